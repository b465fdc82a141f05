/*
 * Runs the fitness-equipment flows under Robolectric against BackendServer. The flows are the area
 * list and its region filter, an area's equipment and cameras, map markers and search, QR scans
 * that route by code to equipment, device control or error dialogs, and repair reports with photos
 * and their later status. Screens hand off through started Intents: next waits for the head of the
 * started-activity queue and pops it, and open checks its target and builds it. scan plays a
 * bitmap into ScanActivity's CaptureFragment and returns the result to the host. Because the
 * started-activity queue is app-wide, any start left unconsumed would be returned by a later next,
 * so each step pops exactly what it caused.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.locate;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.EquipListActivity;
import cn.calrania.luoyangsports.acivity.fristpage.EquipmentActivity;
import cn.calrania.luoyangsports.acivity.fristpage.EquipregionActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RepairActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RepaircOverActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ScanActivity;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipMapActivity;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipVideoActivity;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.scanEquipregionDetailActivity;
import cn.calrania.luoyangsports.acivity.look.OpenOrStopActivity;
import cn.calrania.luoyangsports.acivity.look.VenueVideoActivity;
import cn.calrania.luoyangsports.acivity.sport.EquipeSearchActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.untils.MyApp;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fitness equipment, cameras, QR scan, repair reports and devices against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentJobsTest {

    /**
     * The application gives access to permission grants, the started-activity queue, the latest
     * popup window and the cache directory used for photos.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        // Grants storage, location and camera permissions up front, as the photo, map-locate and
        // scanner flows use them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Logs in through LoginActivity, then forgets the screens started so far (the queue is app-wide). */
    private void signedIn(String name, String mobile) throws Exception {
        // Drains the queue after loggedIn, so the first next() in a test returns the test's own
        // screen, not one left from logging in.
        loggedIn(name, mobile, "secret1");
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    private static void click(View v) {
        // Clicks the view, then runs the main looper so that posted work such as dialogs, toasts
        // and started screens has happened before returning.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks the view up through the decor view, so any id within the activity's window is
        // found.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for the screen to start another one and returns its intent. */
    private static Intent next(Activity a) throws Exception {
        // Peeks so that polling consumes nothing, then pops the same Intent once it has appeared.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the target class first, so a wrong screen fails with both class names rather than
        // later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Row i of a list as the adapter draws it. */
    private static View row(ListView list, int i) {
        // Builds the row fresh from the adapter with no convertView. This works whether or not the
        // ListView has laid out that row.
        return list.getAdapter().getView(i, null, list);
    }

    private static List<String> titles(ListView list) {
        List<String> r = new ArrayList<>();
        // A missing adapter gives an empty list, so waitFor on the size can poll before the screen
        // has set its adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) r.add(text(row(list, i), R.id.tv_title));
        return r;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    private static View home(MainActivity main) {
        // Searches the support fragment manager's fragments for the home tab. It throws if no home
        // tab fragment is found.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FirstpageFragment2beifen) return f.getView();
        throw new AssertionError("no home tab");
    }

    /** The scanner the host started sees the image; its answer goes back to the host. */
    private static void scan(Activity host, Bitmap image) {
        // Pops the for-result request and checks it targets the scanner. The plain queue is then
        // popped too, so a later next() returns the screen the scan leads to, not the scanner.
        ShadowActivity.IntentForResult req = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), req.intent.getComponent().getClassName());
        shadowOf(host).getNextStartedActivity();
        // Builds the scanner from the request Intent, then feeds the bitmap straight into its
        // CaptureFragment in place of a camera frame.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, req.intent).setup().get();
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).analyze(image);
        // A decoded or failed image both end the scanner. Its result code and result Intent then
        // reach the host as an activity result.
        assertTrue(scanner.isFinishing());
        shadowOf(host).receiveResult(req.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Taps the home tab's scan icon and shows the scanner a QR code of text. */
    private static void scanFromHome(MainActivity main, String text) {
        click(home(main).findViewById(R.id.iv_scan));
        // Makes a 300 by 300 QR bitmap of the text with no logo and passes it to the scanner that
        // the tap started.
        scan(main, CodeUtils.createImage(text, 300, 300, null));
    }

    /** Taps a device screen's button; returns the toast of the server's answer. */
    private static String operate(View button) throws Exception {
        // Clears earlier toasts, so the wait below returns the server's reply to this tap and not
        // a toast from a previous one.
        ShadowToast.reset();
        click(button);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one is dismissed. This lets waitFor
        // poll until a message dialog is showing.
        return d == null || !d.isShowing() ? null : text(d.getWindow().getDecorView(), R.id.tv_content);
    }

    /** Taps "从相册选择" on the photo dialog; the gallery hands back one photo. */
    private void addPhoto(RepairActivity repair) throws Exception {
        // The photo button opens an alert dialog of choices, and item 1 picks from the gallery.
        click(repair.findViewById(R.id.imageView));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Pops the gallery request, and pops the plain queue too, so the next screen's Intent is
        // not hidden behind it.
        ShadowActivity.IntentForResult pick = shadowOf(repair).getNextStartedActivityForResult();
        shadowOf(repair).getNextStartedActivity();
        // A cache file named with System.nanoTime keeps each added photo distinct.
        File photo = new File(app.getCacheDir(), "fault" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes the embedded base64 bytes as the photo's contents.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        // Hands back RESULT_OK with the file path in the "data" string list extra, which is how
        // the form receives picked photos.
        shadowOf(repair).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(photo.getPath()))));
    }

    @Test
    public void areaListShowsItsEquipmentAndCameras() throws Exception {
        signedIn("equip_list", "13388000001");
        // The stored location sits on the first area, so its distance reads 0.00km.
        MyApp.appComponent.setLatitude("34.6632");
        MyApp.appComponent.setLongitude("112.3925");
        EquipmentActivity areas = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        ListView list = areas.findViewById(R.id.swipe_target);
        waitFor(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("体育中心健身点", "中州路健身点"), titles(list));
        assertEquals("0.00km", text(row(list, 0), R.id.tv_km));
        // The first area has cameras, so its row shows the video icon.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_video).getVisibility());
        View window = areas.getWindow().getDecorView();
        // Measures and lays out the whole window at screen size, so the ListView gets a real
        // height and child views. This proves the first area is actually drawn on screen, not only
        // held by the adapter.
        int width = areas.getResources().getDisplayMetrics().widthPixels, height = areas.getResources().getDisplayMetrics().heightPixels;
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);
        assertTrue(list.getHeight() > 0);
        assertEquals("体育中心健身点", text(list.getChildAt(0), R.id.tv_title));
        assertTrue(list.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));

        // A one-slot array lets the lambda hand the popup's list out to the test.
        ListView[] popup = new ListView[1];                         // the regions come in their own reply
        waitFor(() -> {
            // The tap is repeated on each poll because the popup may have been built before the
            // region reply arrived. Waiting stops once more than two regions are listed.
            click(areas.findViewById(R.id.rl_region));
            popup[0] = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_siftlist);
            return popup[0].getAdapter().getCount() > 2;
        });
        ListView regions = popup[0];
        // Entry 2 of the popup is 西工区, and picking it leaves only the second area in the list.
        assertEquals("西工区", ((TextView) regions.getAdapter().getView(2, null, regions).findViewById(R.id.tv_siftcondition)).getText().toString());
        shadowOf(regions).performItemClick(2);
        waitFor(() -> titles(list).equals(Arrays.asList("中州路健身点")));
        click(areas.findViewById(R.id.rl_region));
        // Entry 0 brings back both areas.
        shadowOf((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_siftlist)).performItemClick(0);
        waitFor(() -> titles(list).size() == 2);

        // Calls the item-click listener directly with no view, which starts the area's equipment
        // screen.
        list.performItemClick(null, 0, 0);
        EquipregionActivity area = open(EquipregionActivity.class, next(areas));
        ListView equipment = area.findViewById(R.id.lv_equipregion);
        waitFor(() -> titles(equipment).size() == 2);
        assertEquals(Arrays.asList("太空漫步机", "单杠"), titles(equipment));
        assertEquals("品牌：奥康", text(row(equipment, 0), R.id.tv_style));

        // The video button on an area with cameras opens its camera list.
        click(area.findViewById(R.id.rl_video));
        EquipVideoActivity cameras = open(EquipVideoActivity.class, next(area));
        ListView videos = cameras.findViewById(R.id.lv_video);
        waitFor(() -> titles(videos).size() == 1);
        // Picking the single camera opens the player with the stream URL in the "url" extra. Its
        // progress bar shows while the stream loads.
        videos.performItemClick(null, 0, 0);
        VenueVideoActivity video = open(VenueVideoActivity.class, next(cameras));
        assertEquals("https://www.server.example/img/live1.m3u8", video.getIntent().getStringExtra("url"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.pb).getVisibility());
    }

    /** Types the word, searches and taps the single result; returns what the search screen starts. */
    private static Intent searchAndPick(EquipeSearchActivity search, String word) throws Exception {
        ((TextView) search.findViewById(R.id.textView2)).setText(word);
        // The search needs the rl_search tap. The test then waits for exactly one result before
        // tapping it.
        click(search.findViewById(R.id.rl_search));
        ListView found = search.findViewById(R.id.swipe_target);
        waitFor(() -> titles(found).size() == 1);
        found.performItemClick(null, 0, 0);
        return next(search);
    }

    @Test
    public void mapAndSearchFindAnArea() throws Exception {
        signedIn("equip_map", "13388000002");
        EquipmentActivity areas = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        // The address icon on the area list opens the equipment map.
        click(areas.findViewById(R.id.iv_address));
        EquipMapActivity map = open(EquipMapActivity.class, next(areas));
        MapView mapView = map.findViewById(R.id.mapView);
        List<Marker> markers = new ArrayList<>();
        // locate sets the device location and polls until exactly two markers carry an attached
        // object. Markers without one are skipped, as they are not areas.
        locate(34.6701, 112.4202, () -> {
            markers.clear();
            for (Marker m : mapView.getMap().markers) if (m.getObject() != null) markers.add(m);
            return markers.size() == 2;
        });
        // Marker 0 is the area nearest the located point. Tapping it shows the detail panel with
        // its name and distance.
        mapView.performMarkerClick(markers.get(0));
        waitFor(() -> map.findViewById(R.id.poi_detail).getVisibility() == View.VISIBLE);
        assertEquals("中州路健身点", text(map, R.id.poi_name));
        // Distances under a kilometre show as 0 and two decimals, such as 0.35km.
        assertTrue(text(map, R.id.tv_km).matches("0\\.\\d\\dkm"));
        click(map.findViewById(R.id.rl_venue));
        Intent area = next(map);
        assertEquals(EquipregionActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("2", area.getStringExtra("id"));
        // Area 2 has no cameras, so the "video" extra is "0".
        assertEquals("0", area.getStringExtra("video"));
        // Two pans in a row: the map shows each area once, nearest to the last centre first.
        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(34.6701, 112.45)));
        // After the second pan, the markers must list each area once, with the one nearest the
        // final centre first.
        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(34.6632, 112.37)));
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            for (Marker m : mapView.getMap().markers) if (m.getObject() != null) shown.add(m.title);
            return shown.equals(Arrays.asList("体育中心健身点", "中州路健身点"));
        });
        assertEquals(Arrays.asList("体育中心健身点", "中州路健身点"), shown);

        // The search and the route below use this stored position, not the map's last pan.
        MyApp.appComponent.setLatitude("34.6701"); // the fix the home screen stored
        MyApp.appComponent.setLongitude("112.4202");
        click(map.findViewById(R.id.layout_search_bar));
        // Searching from the map starts a new map screen focused on the chosen area, not its
        // equipment list.
        EquipMapActivity found = open(EquipMapActivity.class, searchAndPick(open(EquipeSearchActivity.class, next(map)), "体育中心"));
        assertEquals("体育中心健身点", text(found, R.id.poi_name));
        // Installs a package under this name so the route dialog offers it. The choosePhoto view
        // in that dialog is the option the test taps.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        click(found.findViewById(R.id.tv_more));
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        // The route Intent's data starts from the stored position set above.
        assertTrue(next(found).getDataString().contains("origin=latlng:34.67")); // Baidu's route starts where the user is
        click(found.findViewById(R.id.rl_venue));
        Intent camerasArea = next(found);
        // Area 1 has cameras, so its "video" extra is "1".
        assertEquals("1", camerasArea.getStringExtra("id"));
        assertEquals("1", camerasArea.getStringExtra("video"));

        // Searching from the area list instead leads straight to that area's equipment screen with
        // its id.
        click(areas.findViewById(R.id.layout_search_bar));
        Intent chosen = searchAndPick(open(EquipeSearchActivity.class, next(areas)), "中州");
        assertEquals(EquipregionActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("2", chosen.getStringExtra("id"));
    }

    @Test
    public void scanEquipmentReportAFaultWithAPhotoAndFollowIt() throws Exception {
        signedIn("equip_repair", "13388000003");
        MainActivity main = main();
        // A code of the form "4#" followed by an equipment number opens that equipment's detail
        // screen.
        scanFromHome(main, "4#0001");
        scanEquipregionDetailActivity detail = open(scanEquipregionDetailActivity.class, next(main));
        waitFor(() -> text(detail, R.id.tv_title).equals("太空漫步机"));
        assertEquals("正常", text(detail, R.id.tv_rightstute));
        assertEquals("涧西区体育路1号", text(detail, R.id.tv_rightaddress));

        // The repair button opens the repair form, filled with the equipment and area names.
        click(detail.findViewById(R.id.rl_repair));
        RepairActivity repair = open(RepairActivity.class, next(detail));
        assertEquals("太空漫步机", text(repair, R.id.tv_equipname));
        assertEquals("体育中心健身点", text(repair, R.id.tv_title));
        addPhoto(repair);
        // The progress bar shows while the photo uploads. The description is typed only after it
        // is gone.
        waitFor(() -> repair.findViewById(R.id.pb).getVisibility() == View.GONE);
        ((TextView) repair.findViewById(R.id.et_question)).setText("扶手松动");
        // Submitting shows the 报修成功 toast, closes the form and opens the confirmation screen.
        click(repair.findViewById(R.id.tv_ok));
        RepaircOverActivity over = open(RepaircOverActivity.class, next(repair));
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        assertTrue(repair.isFinishing());

        click(over.findViewById(R.id.bt_lookdetail));
        EquipListActivity mine = open(EquipListActivity.class, next(over));
        ListView repairs = mine.findViewById(R.id.ls_equiplist);
        waitFor(() -> titles(repairs).size() == 1);
        View report = row(repairs, 0);
        assertEquals("太空漫步机", text(report, R.id.tv_title));
        assertEquals("待接单", text(report, R.id.tv_stute));
        // The ticket number is tv_code's text without its label, and BackendServer.review takes it
        // as the key.
        String ticket = text(report, R.id.tv_code).replace("工单号：", "");

        // review returns true for a known ticket. Status 3 is then shown as 已修复.
        assertTrue(BackendServer.review("repair", ticket, 3));
        // A new list screen is built so the changed state is fetched again, not read from the old
        // adapter.
        EquipListActivity later = Robolectric.buildActivity(EquipListActivity.class).setup().get();
        ListView again = later.findViewById(R.id.ls_equiplist);
        waitFor(() -> titles(again).size() == 1);
        assertEquals("已修复", text(row(again, 0), R.id.tv_stute));
    }

    @Test
    public void scanALockAndALightToOperateThem() throws Exception {
        signedIn("equip_device", "13388000004");
        MainActivity main = main();
        // A "5#" code opens the device screen as a lock. It has a single open button, and the
        // close button is hidden.
        scanFromHome(main, "5#0001");
        Intent lockIntent = next(main);
        OpenOrStopActivity lock = open(OpenOrStopActivity.class, lockIntent);
        assertEquals("开锁", text(lock, R.id.tv_find));
        assertEquals(View.GONE, lock.findViewById(R.id.bt_close).getVisibility());
        assertEquals("操作成功！", operate(lock.findViewById(R.id.bt_open)));

        // A "6#" code opens it as a light, with both buttons. The server answers each tap with a
        // toast.
        scanFromHome(main, "6#0001");
        OpenOrStopActivity light = open(OpenOrStopActivity.class, next(main));
        assertEquals("开灯", text(light, R.id.bt_open));
        assertEquals("操作成功！", operate(light.findViewById(R.id.bt_close)));
        assertEquals("操作成功！", operate(light.findViewById(R.id.bt_open)));

        // Copies the lock's Intent but swaps in an unknown device code, so the server replies
        // 未找到该设备.
        OpenOrStopActivity unknown = open(OpenOrStopActivity.class, new Intent(lockIntent).putExtra("result", "5#9999"));
        assertEquals("未找到该设备", operate(unknown.findViewById(R.id.bt_open)));
    }

    @Test
    public void scannedCodePrefixesChooseTheScreen() throws Exception {
        signedIn("equip_codes", "13388000005");
        MainActivity main = main();
        // An equipment code the server does not know shows a message dialog instead of a screen.
        // Its confirm button closes it.
        scanFromHome(main, "4#9999");
        waitFor(() -> dialogText() != null);
        assertEquals("未找到该器材", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok).performClick();

        // Codes without the expected prefix form start no screen. The code is the assertion
        // message, so a failure names it.
        for (String code : new String[]{"5001", "60#01", "7#0001"}) {
            scanFromHome(main, code);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(code, shadowOf(main).getNextStartedActivity());
        }

        click(home(main).findViewById(R.id.iv_scan));
        // A plain white bitmap holds no QR code, so the scanner's failure shows the 解析二维码失败!
        // dialog.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        scan(main, blank);
        assertEquals("解析二维码失败!", dialogText());

        EquipmentActivity areas = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        // The area list's scan button routes codes the same way as the home tab.
        click(areas.findViewById(R.id.rl_ok));
        scan(areas, CodeUtils.createImage("6#0001", 300, 300, null));
        Intent light = next(areas);
        assertEquals(OpenOrStopActivity.class.getName(), light.getComponent().getClassName());
        // A light code opens the device screen with "stute" set to "2".
        assertEquals("2", light.getStringExtra("stute"));
        click(areas.findViewById(R.id.rl_ok));
        scan(areas, CodeUtils.createImage("4#0003", 300, 300, null));
        // An equipment code opens its detail with the equipment id "3" in the "id" extra.
        assertEquals("3", next(areas).getStringExtra("id"));
    }

    @Test
    public void repairFormLimitsPhotosAndNeedsADescription() throws Exception {
        signedIn("equip_form", "13388000006");
        // Opens the repair form directly with the equipment id and name extras, skipping the scan.
        Intent form = new Intent(app, RepairActivity.class).putExtra("id", "2").putExtra("name", "单杠");
        RepairActivity repair = Robolectric.buildActivity(RepairActivity.class, form).setup().get();
        // Adds three photos, each showing the progress bar until its upload ends.
        for (int i = 0; i < 3; i++) {
            addPhoto(repair);
            assertEquals(View.VISIBLE, repair.findViewById(R.id.pb).getVisibility());
            waitFor(() -> repair.findViewById(R.id.pb).getVisibility() == View.GONE);
        }
        // Clears the alert dialog record, so the null check below covers only the fourth tap.
        ShadowAlertDialog.reset();
        // With three photos chosen, the photo button shows a count toast and no longer opens the
        // choice dialog.
        click(repair.findViewById(R.id.imageView));
        assertEquals("已选择3张图片", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Submitting without a description only shows a toast. No screen starts and the form stays
        // open.
        click(repair.findViewById(R.id.tv_ok));
        waitFor(() -> "请描述故障".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(repair).getNextStartedActivity());
        assertTrue(!repair.isFinishing());
    }
}
