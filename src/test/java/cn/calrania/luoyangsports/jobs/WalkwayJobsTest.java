/*
 * Drives the walkway screens end to end under Robolectric against a backend started in setUp, and
 * feeds iBeacon advertisements straight into the shadow Bluetooth adapter's scan callback. Each
 * test logs a user in and, when it needs to, seeds earlier check-ins through the
 * walkway/updateData endpoint. It then opens the detail screen and follows the intents it starts,
 * checking labels, list rows and spoken prompts against what the backend reports. The helpers
 * share one adapter and the application's started-activity queue. The beacon SDK's listeners, the
 * beacon cache and the synthesizer's spoken list outlive a test, so setUp resets them, and each
 * test that builds a detail or monitor controller tears it down in finally.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.WalkRoadActivity;
import cn.calrania.luoyangsports.acivity.look.ChartsActivity;
import cn.calrania.luoyangsports.acivity.look.MonitorActivity;
import cn.calrania.luoyangsports.acivity.look.WalkRoadDetaiActivitybeifen;
import cn.calrania.luoyangsports.acivity.look.WalkRoadHistory;
import cn.calrania.luoyangsports.acivity.sport.RuningSettingActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.untils.MyApp;

import com.baidu.tts.client.SpeechSynthesizer;
import com.privilin.sdk.locate.BeaconCache;
import com.privilin.sdk.locate.PriviLinManager;
import com.privilin.sdk.locate.SKYRegion;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Smart walkways: the trail's BLE beacons are fed to Robolectric's Bluetooth adapter. */
@RunWith(RobolectricTestRunner.class)
public class WalkwayJobsTest {
    private static final String TRAIL_UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825"; // seed.json, walkway 1, major 10001
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched again in every setUp, after BLE is enabled, and used by advertise to find the scan
     * callback the screen under test registered.
     */
    private BluetoothAdapter radio;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Declares the BLE feature and switches the adapter on before any screen is built, so a
        // screen that checks for BLE support and an enabled radio goes on to start its LE scan.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        radio = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(radio).setState(BluetoothAdapter.STATE_ON);
        // Grants coarse location because LE scan results on this platform need it, and a screen
        // that checks the permission would otherwise not scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The SDK and the TTS stand-in are process-wide: drop what earlier tests' screens left there.
        PriviLinManager.getInstance().setRangingBeaconsListener(null);
        BeaconCache.getInstance().processScanResults(); // packets heard after the last scan tick
        BeaconCache.getInstance().clear();
        SpeechSynthesizer.getInstance().spoken.clear();
    }

    /** One iBeacon advertisement (flags, Apple 02 15, UUID, major, minor, -59 dBm at 1 m) heard at rssi. */
    private void advertise(String address, String uuid, int major, int minor, int rssi) {
        // Fixed 30-byte record: 9 header bytes, then 16 UUID bytes at indices 9 to 24 filled in
        // below, major at 25 to 26, minor at 27 to 28 and the power byte at 29. Major and minor
        // are big-endian; for major 10001, (major >> 8) gives 0x27 and the (byte) cast keeps the
        // low byte 0x11.
        byte[] r = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                (byte) (major >> 8), (byte) major, (byte) (minor >> 8), (byte) minor, -59};
        String hex = uuid.replace("-", "");
        // Each pair of hex digits becomes one byte, so "FD" parses to 253 and the cast stores it
        // as -3. The dashes are stripped first, so the UUID must have exactly 32 hex digits.
        for (int i = 0; i < 16; i++) r[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        // Delivers the packet synchronously to the one LE scan callback the adapter holds, so a
        // screen must already be scanning when this runs.
        shadowOf(radio).getSingleLeScanCallback().onLeScan(radio.getRemoteDevice(address), rssi, r);
    }

    private void trailBeacon(String address, int minor, int rssi) {
        // Every trail beacon shares the trail UUID and major 10001, and only the minor tells the
        // beacons apart.
        advertise(address, TRAIL_UUID, 10001, minor, rssi);
    }

    /** Clears the started-activity queue, runs the click and returns the screen it started. */
    private Intent opens(Runnable click) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Drains any intents left over from earlier steps first, so the intent returned afterwards
        // is one this click started.
        click.run();
        // Polls until the click has started an activity, because some screens only start one after
        // a backend reply. The peek leaves the intent queued for the line below to consume.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void tap(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, so a test can assert right after tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of view id in row i of the list. */
    private static String row(ListView list, int i, int id) {
        // Passing null as the convert view makes the adapter inflate a fresh row, so the text
        // reflects the adapter's data at that moment rather than a recycled view.
        return text(list.getAdapter().getView(i, null, list), id);
    }

    private static String field(String json, String key) {
        // The greedy leading .* makes the last occurrence of the key win. The value is taken after
        // an optional quote and runs up to a quote, comma or brace, so {"rownum":3} yields "3". If
        // the key is missing, nothing matches and the whole JSON comes back unchanged.
        return json.replaceAll("(?s).*\"" + key + "\":\"?([^\",}]*).*", "$1");
    }

    private static String token() {
        // Reads the token of whichever user loggedIn set up most recently, so any backend call
        // made after a second loggedIn acts as that second user.
        return "token=" + MyApp.appComponent.getToken();
    }

    /** The walkway detail as WalkRoadActivity opens it for the first row, once its beacons are known. */
    private static ActivityController<WalkRoadDetaiActivitybeifen> detail() throws Exception {
        // Id "1" and position "0" match the single trail row. The desc extra is what the region
        // page later echoes back.
        Intent open = new Intent().putExtra("id", "1").putExtra("desc", "全长3公里").putExtra("getposition", "0");
        ActivityController<WalkRoadDetaiActivitybeifen> c = Robolectric.buildActivity(WalkRoadDetaiActivitybeifen.class, open).setup();
        // Waiting for the region name means the screen's walkway request has returned, which is
        // what "once its beacons are known" relies on.
        waitFor(() -> text(c.get(), R.id.tv_region).equals("洛浦公园智慧步道"));
        return c;
    }

    @Test
    public void walkTrailFromHomeChecksInAtEachNearestBeacon() throws Exception {
        loggedIn("walk_trail", "13495270001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View home = null;
        // Leaves home null if no attached fragment is a FirstpageFragment2beifen, so the test
        // depends on MainActivity attaching that fragment during setup.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FirstpageFragment2beifen) home = f.getView();
        View walkway = home.findViewById(R.id.rl_walkway);
        Intent open = opens(() -> tap(walkway));
        WalkRoadActivity trails = Robolectric.buildActivity(WalkRoadActivity.class, open).setup().get();
        ListView list = trails.findViewById(R.id.tv_walkroad);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("地址：洛浦公园北岸", row(list, 0, R.id.tv_address));
        Intent walk = opens(() -> shadowOf(list).performItemClick(0));
        ActivityController<WalkRoadDetaiActivitybeifen> c = Robolectric.buildActivity(WalkRoadDetaiActivitybeifen.class, walk).setup();
        WalkRoadDetaiActivitybeifen d = c.get();
        try {
            waitFor(() -> text(d, R.id.tv_region).equals("洛浦公园智慧步道"));
            trailBeacon("AA:BB:22:00:00:01", 1, -65);
            // The rank label starting with its prefix character shows that the first beacon heard
            // counted as a check-in.
            waitFor(() -> text(d, R.id.tv_top).startsWith("第"));
            assertEquals("正在走跑", text(d, R.id.tv_leftexplain));
            assertTrue(SpeechSynthesizer.getInstance().spoken.contains("您已进入洛阳市体育中心智能环湖健身步道"));
            assertEquals("0.00", text(d, R.id.tv_km));

            // RSSI values nearer zero are stronger, so at -55 beacon 3 outranks beacon 1, which is
            // heard at -85 straight after.
            trailBeacon("AA:BB:22:00:00:03", 3, -55); // further on, beacon 3 (1000 m along) is the nearest
            trailBeacon("AA:BB:22:00:00:01", 1, -85);
            waitFor(() -> text(d, R.id.tv_km).equals("1.00"));
            // Builds the expected label from the backend's own row number, so the check holds
            // whatever place other tests' walkers took today.
            String rank = "第" + field(post("/walkway/getMyToday", token()), "rownum") + "名";
            waitFor(() -> text(d, R.id.tv_top).equals(rank));
            assertEquals(rank, text(d, R.id.tv_top));
            // The backend stores the distance in metres: 1000 here against the 1.00 km the screen
            // shows.
            assertEquals("1000", field(post("/walkway/getMyToday", token()), "distance"));

            // Off the trail: only another beacon is heard; the trail's drop out of the cache after 5 s.
            for (int i = 0; i < 50 && !text(d, R.id.tv_leftexplain).equals("不在步道范围内"); i++) {
                // Keeps the scan callback fed with a non-trail major, so the screen keeps ticking
                // while the trail beacons age out. Fifty rounds of 200 ms give up to 10 s, twice
                // the 5 s expiry.
                advertise("AA:BB:22:00:00:09", TRAIL_UUID, 999, 1, -60);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(200);
            }
            assertEquals("不在步道范围内", text(d, R.id.tv_leftexplain));
            assertTrue(SpeechSynthesizer.getInstance().spoken.contains("您已离开洛阳市体育中心智能环湖健身步道"));
        } finally {
            c.pause().stop().destroy();
        }
    }

    /** Check-ins the logged-in user made on the trail earlier today, as the app uploads them. */
    private static void walked(int... minors) throws Exception {
        // Posts each minor as a separate check-in in order, so walked(1, 3) records beacon 1 and
        // then beacon 3 for the current token's user.
        for (int m : minors) post("/walkway/updateData", token() + "&major=10001&minor=" + m);
    }

    @Test
    public void todayRankingListsWalkersAndTogglesLikes() throws Exception {
        // User b walks beacons 1 to 2 and user a walks 1 to 3. Because a logs in last, every later
        // token() call acts as a, and the like taps are a liking b.
        loggedIn("walk_rank_b", "13495270002", "secret1");
        walked(1, 2);
        loggedIn("walk_rank_a", "13495270003", "secret1");
        walked(1, 3);
        ActivityController<WalkRoadDetaiActivitybeifen> c = detail();
        try {
            Intent open = opens(() -> tap(c.get().findViewById(R.id.rl_km)));
            ChartsActivity charts = Robolectric.buildActivity(ChartsActivity.class, open).setup().get();
            String mine = "第" + field(post("/walkway/getMyToday", token()), "rownum") + "名";
            waitFor(() -> text(charts, R.id.tv_mytop).equals(mine));
            assertEquals(mine, text(charts, R.id.tv_mytop));
            ListView list = charts.findViewById(R.id.lv_charts);
            waitFor(() -> list.getAdapter().getCount() > 1);
            int at = 0;
            while (!row(list, at, R.id.name).equals("walk_rank_b")) at++;
            // Beacons 1 to 2 are expected to count as half a kilometre.
            assertEquals("0.50公里", row(list, at, R.id.tv_km));
            assertEquals("0", row(list, at, R.id.tv_likecount));
            int b = at;
            // Tapping b's row toggles a's like: the count goes 0 to 1 here and back to 0 on the
            // second tap, and the icon turns blue while the like stands.
            shadowOf(list).performItemClick(b);
            waitFor(() -> row(list, b, R.id.tv_likecount).equals("1"));
            assertEquals("1", row(list, b, R.id.tv_likecount));
            assertEquals(R.drawable.icon_heard_blue, icon(list.getAdapter().getView(b, null, list).findViewById(R.id.iv_good)));
            shadowOf(list).performItemClick(b); // a second tap takes the like back
            waitFor(() -> row(list, b, R.id.tv_likecount).equals("0"));
            assertEquals("0", row(list, b, R.id.tv_likecount));
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void sevenDayHistoryChartsTodayAndListsDays() throws Exception {
        loggedIn("walk_history", "13495270004", "secret1");
        walked(2, 3);
        ActivityController<WalkRoadDetaiActivitybeifen> c = detail();
        try {
            Intent[] open = {null};
            // The tap is repeated until the history intent carries seven days of data. Each retry
            // goes through opens, so intents from earlier attempts are drained and not mistaken
            // for the latest one.
            waitFor(() -> {
                open[0] = opens(() -> tap(c.get().findViewById(R.id.rl_history)));
                return ((List<?>) open[0].getSerializableExtra("datas")).size() == 7;
            });
            List<?> km = (List<?>) open[0].getSerializableExtra("datas");
            List<?> days = (List<?>) open[0].getSerializableExtra("description");
            // Index 6 is today, the last of the seven; beacons 2 to 3 are expected to give 0.5 km.
            assertEquals(0.5, (Double) km.get(6), 1e-9);
            // substring(5) drops the year and its dash from the ISO date, leaving the month-day
            // form the chart labels use.
            assertEquals(LocalDate.now().toString().substring(5), days.get(6));
            WalkRoadHistory history = Robolectric.buildActivity(WalkRoadHistory.class, open[0]).setup().get();
            ListView list = history.findViewById(R.id.swipe_target);
            // Only today has a check-in for this user, so the day list holds a single row.
            waitFor(() -> list.getAdapter().getCount() == 1);
            assertEquals("0.50公里", row(list, 0, R.id.tv_distance));
            assertEquals(LocalDate.now().toString(), row(list, 0, R.id.tv_day));

            // The chart as it draws itself: the seven days under the X axis, then the Y axis up to 1 km.
            List<String> drawn = new ArrayList<>();
            // The anonymous Canvas captures every drawText call in order instead of drawing it, so
            // the assertions read the labels exactly as the chart view emits them.
            history.findViewById(R.id.cv_chartView).draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    drawn.add(text);
                }
            });
            assertEquals(days, drawn.subList(0, 7));
            // After the seven day labels, the remaining texts are five Y-axis ticks in steps of
            // 0.2 up to 1.000.
            assertEquals(Arrays.asList("0.200", "0.400", "0.600", "0.800", "1.000"), drawn.subList(7, drawn.size()));
        } finally {
            c.pause().stop().destroy();
        }
    }

    /** The icon's resource, 0 while it has none (before the screen's reply sets it). */
    private static int icon(View image) {
        // Relies on the drawable Robolectric recorded when it was created from a resource id, so
        // it works only for drawables set from resources.
        return ((ImageView) image).getDrawable() == null ? 0 : shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void walkSettingsHideMeFromRankingAndLeaveOnlyKilometrePrompts() throws Exception {
        loggedIn("walk_settings", "13495270005", "secret1");
        // Seeds 1 km ending at beacon 3, so hearing beacon 1 again below adds the next kilometre.
        walked(1, 3); // 1 km walked earlier today, ending at beacon 3
        ActivityController<WalkRoadDetaiActivitybeifen> c = detail();
        WalkRoadDetaiActivitybeifen d = c.get();
        try {
            Intent open = opens(() -> tap(d.findViewById(R.id.rl_settting)));
            RuningSettingActivity settings = Robolectric.buildActivity(RuningSettingActivity.class, open).setup().get();
            View shown = settings.findViewById(R.id.iv_updata);
            waitFor(() -> icon(shown) == R.drawable.icon_runopen);
            tap(settings.findViewById(R.id.rl_updata));
            waitFor(() -> icon(shown) == R.drawable.icon_runclose);
            // The backend's own record must show this user hidden, not just the icon on screen.
            assertEquals("0", field(post("/walkway/getNotShow", token()), "isShow"));
            tap(settings.findViewById(R.id.rl_startspeech)); // full voice prompts off
            assertEquals(R.drawable.icon_runclose, icon(settings.findViewById(R.id.iv_startspeech)));

            trailBeacon("AA:BB:22:00:00:11", 1, -60); // back at beacon 1: 2 km today
            waitFor(() -> text(d, R.id.tv_km).equals("2.00"));
            assertEquals("2.00", text(d, R.id.tv_km));
            List<String> spoken = SpeechSynthesizer.getInstance().spoken;
            // With full prompts off, the kilometre prompt is the last thing spoken, and the entry
            // announcement is not spoken at all.
            assertTrue(spoken.get(spoken.size() - 1).startsWith("您已经走跑2.0公里用时"));
            assertFalse(spoken.contains("您已进入洛阳市体育中心智能环湖健身步道"));
        } finally {
            c.pause().stop().destroy();
        }
        loggedIn("walk_settings_b", "13495270006", "secret1");
        // The quotes around the name stop a match on "walk_settings_b", the second user's own
        // name, so only the hidden user's absence is tested.
        assertFalse(post("/walkway/getRankToday", token()).contains("\"walk_settings\""));
    }

    @Test
    public void rulesPagesShowTrailGuideAndDescription() throws Exception {
        loggedIn("walk_rules", "13495270007", "secret1");
        WalkRoadActivity trails = Robolectric.buildActivity(WalkRoadActivity.class, new Intent()).setup().get();
        Intent guide = opens(() -> tap(trails.findViewById(R.id.runintroduce)));
        assertEquals("使用说明", guide.getStringExtra("titlename"));
        ShopWebDetailActivity page = Robolectric.buildActivity(ShopWebDetailActivity.class, guide).setup().get();
        // The guide page loads its HTML through loadDataWithBaseURL, so the check reads the data
        // Robolectric recorded rather than a URL.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("靠近步道信标自动计程"));
        ActivityController<WalkRoadDetaiActivitybeifen> c = detail();
        try {
            Intent rules = opens(() -> tap(c.get().findViewById(R.id.rl_explain)));
            // The rules page receives the HTML itself in the "url" extra.
            assertEquals("<p>靠近步道信标自动计程。</p>", rules.getStringExtra("url"));
            Intent about = opens(() -> tap(c.get().findViewById(R.id.rl_region)));
            assertEquals("步道说明", about.getStringExtra("titlename"));
            // Shows that the region page returns the desc extra that detail() put on the opening
            // intent.
            assertEquals("全长3公里", about.getStringExtra("url"));
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void monitorScreenListsBeaconsOfItsRegionOnEntering() throws Exception {
        ActivityController<MonitorActivity> c = Robolectric.buildActivity(MonitorActivity.class).setup();
        MonitorActivity monitor = c.get();
        try {
            ListView entered = monitor.findViewById(R.id.lv_llist2);
            for (int i = 0; i < 50 && entered.getAdapter().getCount() == 0; i++) {
                // Uses a different UUID and major from the trail, matching the region this screen
                // monitors. The loop re-advertises until region entry fills the list or about 10 s
                // pass.
                advertise("AA:BB:22:00:00:21", "A8A86E37-31A5-487D-A501-37275EA35B1C", 16128, 5, -62);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(200);
            }
            assertEquals(1, entered.getAdapter().getCount());
            // Entry is reported with the region id rid_test, followed by CRLF line breaks.
            assertTrue(text(monitor, R.id.text_view2).startsWith("onEnteredRgion: 1\r\nrid_test\r\n"));
            String beacon = text(entered.getAdapter().getView(0, null, entered), R.id.text_view);
            assertTrue(beacon, beacon.contains("设备macAA:BB:22:00:00:21组别16128编号5距离"));
        } finally {
            c.pause().stop().destroy();
            PriviLinManager.getInstance().stopScanService(); // the screen leaves its scan and region running
            // The region passed here must match the one the screen registered, by id, UUID and
            // major, for monitoring to stop.
            PriviLinManager.getInstance().stopMonitoringBeacons(new SKYRegion("rid_test", null, "A8A86E37-31A5-487D-A501-37275EA35B1C", 16128, null));
            // Clears the listener so later tests' beacons are not sent to this destroyed screen.
            PriviLinManager.getInstance().setMonitoringBeaconsListener(null);
        }
    }
}
