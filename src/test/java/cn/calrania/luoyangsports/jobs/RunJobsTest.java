/*
 * These Robolectric tests drive the run feature end to end against the local backend that
 * AppTestSupport starts for each test: start, pause, finish, resume after the app is killed,
 * auto-pause, voice prompts, history and the run settings. Location is fed in one of two ways.
 * gps() calls an AMapLocationListener directly and moves the system clock. fix() sends the
 * broadcast that LocationService emits. After either, idle() lets the main looper and background
 * work catch up. Most checks then read on-screen text, the polylines and markers of the AMap, the
 * phrases recorded by the SpeechSynthesizer, or the per-user run file read by runFile().
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.Bean.RunHistoryBean;
import cn.calrania.luoyangsports.Bean.RunHistoryListBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity1;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity2;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity2beifen;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity2beifen0506;
import cn.calrania.luoyangsports.acivity.sport.HistoryRunDdetialActivity;
import cn.calrania.luoyangsports.acivity.sport.RunDdetialActivity;
import cn.calrania.luoyangsports.acivity.sport.RundetailActivity;
import cn.calrania.luoyangsports.acivity.sport.RuningJurisdictionSettingActivity;
import cn.calrania.luoyangsports.acivity.sport.RuningSettingActivity;
import cn.calrania.luoyangsports.fragment.PawFragment;
import cn.calrania.luoyangsports.untils.FileUtil;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.positionservice.LocationService;
import cn.calrania.luoyangsports.untils.service.PlayerMusicService;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.baidu.tts.client.SpeechSynthesizer;

import java.time.Duration;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

/** GPS runs with voice, run history and run settings against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunJobsTest {

    Application app;
    /**
     * SpeechSynthesizer.getInstance() is a process-wide instance, so its recorded phrases would
     * carry over from earlier tests unless setUp clears them.
     */
    List<String> spoken = SpeechSynthesizer.getInstance().spoken;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running before loggedIn() in each test logs a user in against it.
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Each test gets a new Application, so these grants are made again before any screen
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        spoken.clear();
        PawOverActivity2.activityStartCount = 0; // a fresh process
    }

    /**
     * Returns the root view of the first PawFragment attached to the main screen. It fails the
     * test if the run tab's fragment has not been added yet.
     */
    static View runTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PawFragment) return f.getView();
        throw new AssertionError("no run tab");
    }

    /**
     * Steps in 50 ms slices, so ms is rounded up to the next multiple of 50 and 0 does nothing.
     * Each slice runs the main looper's pending tasks and then sleeps in real time, so work
     * finished on other threads can post back and be handled in a later slice.
     */
    static void idle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void click(Activity a, int id) throws Exception {
        // Views clicked here are expected to exist, so a wrong id fails with a
        // NullPointerException rather than a silent no-op.
        a.findViewById(id).performClick();
        idle(100);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.map)).getMap();
    }

    static int icon(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Returns 0 when the ImageView has no drawable, so comparisons with a resource id fail
        // instead of throwing.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Waits for the app to start an activity of this class or action (skipping others); returns its intent. */
    static Intent started(String what) throws Exception {
        // This is a one-slot array so the lambda passed to waitFor can store the match.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the queue of started activities until one matches by action or component
            // class name. Intents that don't match are consumed and lost, and the drain stops once
            // found[0] is set, so later intents stay queued.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (what.equals(i.getAction()) || i.getComponent() != null && i.getComponent().getClassName().equals(what)) found[0] = i;
            return found[0] != null;
        });
        // This gives a readable failure when waitFor returns without the wanted activity having
        // been started.
        assertNotNull(what + " not started", found[0]);
        return found[0];
    }

    static Intent started(Class<?> cls) throws Exception {
        return started(cls.getName());
    }

    /**
     * A GPS fix as the AMap location SDK hands it to its listener, 2.1 s after the last. The SDK's own
     * delivery is left out: its threads and static state outlive each test's app, and a client
     * started beside those of earlier tests at times never registered for GPS.
     */
    static void gps(AMapLocationListener service, double lat, double lng) {
        // Advancing the clock 2.1 s per fix lets the run screen's time-based checks see real
        // spacing. For example, 15 m between fixes gives about 7.1 m/s.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        AMapLocation g = new AMapLocation("gps");
        g.setLatitude(lat);
        g.setLongitude(lng);
        g.setAccuracy(5);
        service.onLocationChanged(g);
    }

    /** A fix as LocationService broadcasts it, then at least one second of the run clock. */
    void fix(double lat, double lng) throws Exception {
        // setPackage keeps the broadcast to this app's receivers. Coordinates travel as strings,
        // and result "1" marks the fix as valid for the receiver.
        app.sendBroadcast(new Intent(LocationService.ACTION_LOCATION).setPackage(app.getPackageName())
                .putExtra("result", "1").putExtra("Latitude", "" + lat).putExtra("Longitude", "" + lng));
        // 1300 ms of idling is at least one second on the run clock, so each fix lands in a new
        // second of the run.
        idle(1300);
    }

    RunHistoryListBean runFile() {
        // The unfinished or last run is saved as JSON in a private file named after the user id.
        // Tests read it back here and some write it directly to seed a run.
        return JsonUtils.fromJson(FileUtil.readFile(app, MyApp.appComponent.getUserId() + ".txt"), RunHistoryListBean.class);
    }

    /** Opens the run screen, taps start and skips the countdown. */
    static ActivityController<PawOverActivity2> startRun(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. The first click opens the
        // start panel and the second skips the countdown, so tracking is live when this returns.
        ActivityController<PawOverActivity2> c = Robolectric.buildActivity(PawOverActivity2.class, intent).setup();
        click(c.get(), R.id.rl_start);
        click(c.get(), R.id.btn_startnow);
        return c;
    }

    @Test
    public void runIsTrackedPausedFinishedAndUploaded() throws Exception {
        loggedIn("run_track", "13700000001", "secret1");
        // The run is started from the main screen's run tab so that the intent built by the app,
        // not one made here, opens PawOverActivity2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        runTab(main).findViewById(R.id.bt_start).performClick();
        ActivityController<PawOverActivity2> c = Robolectric.buildActivity(PawOverActivity2.class, started(PawOverActivity2.class)).setup();
        PawOverActivity2 run = c.get();
        // The LocationService that the run screen started is built from its queued intent and used
        // as the listener that gps() feeds.
        LocationService service = Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        click(run, R.id.rl_start);
        click(run, R.id.btn_startnow);

        // Each step adds 0.000135° of latitude, about 15 m. Six fixes make five steps, roughly
        // 0.075 km, which gives the 0.05 km floor below and one polyline per step.
        for (int i = 0; i < 6; i++) {
            gps(service, 34.6197 + i * 0.000135, 112.4539);
            idle(2500);
        }
        assertTrue(text(run, R.id.tv_km), Double.parseDouble(text(run, R.id.tv_km)) >= 0.05);
        assertEquals(5, map(run).polylines.size());

        // Pausing shows the resume button. Resuming, then stopping the activity mid-run, should
        // start PlayerMusicService, which is looked for among all services queued since the
        // LocationService intent was consumed.
        click(run, R.id.rl_suspend);
        assertEquals(View.VISIBLE, run.findViewById(R.id.rl_restart).getVisibility());
        click(run, R.id.rl_restart);
        c.pause().stop();
        List<String> services = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) services.add(i.getComponent().getClassName());
        assertTrue(services.toString(), services.contains(PlayerMusicService.class.getName()));
        // restart().resume() brings the same run screen back to the foreground before the run is
        // finished.
        c.restart().resume();

        click(run, R.id.rl_suspend);
        View stop = run.findViewById(R.id.rl_stop); // held until the ring is full
        // The stop button reacts to a held press. DOWN, then one second of looper time, then UP
        // completes the hold. A plain click would not end the run.
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The summary opens from the intent the run screen sent once the stop hold completed.
        RunDdetialActivity summary = Robolectric.buildActivity(RunDdetialActivity.class, started(RunDdetialActivity.class)).setup().get();
        // Each prompt appears once, in order: the last countdown number, start, pause, resume,
        // pause, end.
        assertEquals(Arrays.asList("3", "运动开始", "运动暂停", "运动继续", "运动暂停", "运动结束"), spoken);
        assertEquals(text(run, R.id.tv_km), text(summary, R.id.tv_kmnum));
        // The two markers are the run's start and end. There are at least four polylines because
        // pause and resume may split or add segments.
        assertEquals(2, map(summary).markers.size());
        assertTrue(map(summary).polylines.size() >= 4);
        summary.findViewById(R.id.rl_ok).performClick();
        waitFor(summary::isFinishing);
        assertTrue(summary.isFinishing());
        // After the summary is confirmed, the run file is no longer marked as an unfinished run.
        // The history call checks that exactly one run reached the server.
        assertFalse(runFile().getIsreaddata());
        assertTrue(post("/walkrun/history", "token=" + MyApp.appComponent.getToken()).contains("\"totalNum\":1"));
        c.destroy(); // the ended run screen no longer keeps the app alive when the screen goes off
        while (shadowOf(app).getNextStartedActivity() != null) ;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unfinishedRunIsResumedFromTheMainScreen() throws Exception {
        loggedIn("run_resume", "13700000002", "secret1");
        // Each step adds 0.00008° of latitude, about 8.9 m. Four fixes give three polylines, and
        // the saved distance is 17.8 m because the first fix only sets the start.
        ActivityController<PawOverActivity2> first = startRun(new Intent(app, PawOverActivity2.class));
        for (int i = 0; i < 4; i++) fix(34.60 + i * 0.00008, 112.40);
        String km = text(first.get(), R.id.tv_km), start = runFile().getTimestart();
        // Destroying without finishing leaves the run file marked unfinished, which is what the
        // main screen checks for on start.
        first.pause().stop().destroy(); // the app is killed mid-run

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否继续走跑？", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the prompt reopens the run screen with first=yes, which tells it to load the
        // saved run instead of starting fresh.
        prompt.findViewById(R.id.rl_btok).performClick();
        Intent again = started(PawOverActivity2.class);
        assertEquals("yes", again.getStringExtra("first"));

        PawOverActivity2 resumed = Robolectric.buildActivity(PawOverActivity2.class, again).setup().get();
        idle(100);
        assertEquals(km, text(resumed, R.id.tv_km));
        // The saved points are redrawn: four points give three polylines, and the distance is
        // shown unchanged before any new fix.
        assertEquals(3, map(resumed).polylines.size());
        fix(34.60032, 112.40);
        fix(34.6004, 112.40);
        // 0.03 km is the saved 17.8 m plus one 8.9 m step (26.7 m). The two new fixes add a single
        // step, not two.
        assertEquals("0.03", text(resumed, R.id.tv_km));
        // Resuming keeps the start time saved with the run rather than stamping a new one.
        assertEquals(start, runFile().getTimestart());
    }

    @Test
    public void distancePaceAndCaloriesFollowTheFixes() throws Exception {
        loggedIn("run_rules", "13700000003", "secret1");
        PawOverActivity2 run = startRun(new Intent(app, PawOverActivity2.class)).get();
        // Distance counts from the second fix on: two 8.9 m steps.
        for (int i = 0; i < 4; i++) fix(34.60 + i * 0.00008, 112.40);
        RunHistoryListBean saved = runFile();
        assertEquals("0.02", text(run, R.id.tv_km));
        // 0.0178 km × 75 kcal/km = 1.335, shown as 1.34.
        assertEquals("1.34", text(run, R.id.tv_calorie)); // 75 kcal per km
        // The expected pace is rebuilt from the saved seconds and distance in the on-screen
        // format: whole minutes, a prime, rounded seconds, a double prime. For example, 600 s/km
        // shows as 10'0".
        double secPerKm = saved.getTimeUsedInsec() / Double.parseDouble(saved.getContendistance());
        assertEquals((int) (secPerKm / 60) + "'" + Math.round(secPerKm % 60) + "\"", text(run, R.id.tv_levelspeed));
        assertEquals(3, map(run).polylines.size());
        // A jump faster than 10 m/s is not drawn.
        fix(34.70, 112.40);
        assertEquals(3, map(run).polylines.size());
    }

    @Test
    public void kilometrePromptIsSpokenOnlyWhenTheFullVoiceIsOff() throws Exception {
        loggedIn("run_km", "13700000004", "secret1");
        // The seeded run is 5 m short of a kilometre and marked unfinished, so resuming it with
        // first=yes continues from 0.995 km.
        String saved = "{\"contendistance\":\"0.995\",\"calories\":\"74.6\",\"speed\":\"5.0\",\"timeUsedInsec\":300,\"isreaddata\":true,"
                + "\"listbean\":[{\"LatLngdata\":{\"latitude\":34.6,\"longitude\":112.4},\"speed\":\"5.0\",\"stute\":1}]}";
        FileUtil.writeFile(saved, app, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
        ActivityController<PawOverActivity2> c = Robolectric.buildActivity(PawOverActivity2.class, new Intent(app, PawOverActivity2.class).putExtra("first", "yes")).setup();
        fix(34.60008, 112.40);
        fix(34.60016, 112.40);
        // 0.995 km plus one 8.9 m step is 1.0039 km, shown as 1.00. The kilometre mark is crossed
        // here without the distance prompt, because the full voice is on by default.
        assertEquals("1.00", text(c.get(), R.id.tv_km));
        assertFalse(spoken.toString(), spoken.toString().contains("您已经走跑")); // the full voice has the say
        c.pause().stop().destroy();

        RuningSettingActivity settings = Robolectric.buildActivity(RuningSettingActivity.class,
                new Intent(app, RuningSettingActivity.class).putExtra("runorwalk", "run")).setup().get();
        // This click turns the full voice off, as the settings test shows. The run file is then
        // seeded again because the first resumed run rewrote it.
        click(settings, R.id.rl_startspeech);
        FileUtil.writeFile(saved, app, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
        PawOverActivity2 run = Robolectric.buildActivity(PawOverActivity2.class, new Intent(app, PawOverActivity2.class).putExtra("first", "yes")).setup().get();
        fix(34.60008, 112.40);
        fix(34.60016, 112.40);
        assertEquals("1.00", text(run, R.id.tv_km));
        // The distance prompt is checked to be the last phrase spoken, and it starts with the
        // distance reached.
        assertTrue(spoken.toString(), spoken.get(spoken.size() - 1).startsWith("您已经走跑1.00"));
    }

    @Test
    public void autoPauseFollowsTheStepSensor() throws Exception {
        loggedIn("run_steps", "13700000005", "secret1");
        RuningSettingActivity settings = Robolectric.buildActivity(RuningSettingActivity.class,
                new Intent(app, RuningSettingActivity.class).putExtra("runorwalk", "run")).setup().get();
        // Turning auto-pause on changes the switch icon to the open state.
        click(settings, R.id.iv_isrun);
        assertEquals(R.drawable.icon_runopen, icon(settings, R.id.iv_isrun));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A step-detector sensor is registered before the run starts, so the run screen can find
        // and listen to it.
        Sensor steps = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(steps);

        PawOverActivity2 run = startRun(new Intent(app, PawOverActivity2.class)).get();
        // With no steps arriving after the start, the run pauses itself and says so. A single step
        // event then resumes it.
        waitFor(() -> spoken.contains("运动暂停"));
        assertEquals(View.VISIBLE, run.findViewById(R.id.rl_restart).getVisibility());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(steps).setValues(new float[] {1f}).build());
        waitFor(() -> spoken.contains("运动继续"));
        // Only the countdown end and start precede the automatic pause and resume, so no other
        // prompt is spoken in between.
        assertEquals(Arrays.asList("3", "运动开始", "运动暂停", "运动继续"), spoken);
    }

    @Test
    public void resumePromptOnlyForAnUnfinishedRun() throws Exception {
        loggedIn("run_prompt", "13700000006", "secret1");
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // With no run file, opening the main screen shows no resume dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // A run file that only carries the unfinished flag, with no points, is enough to bring up
        // the prompt.
        FileUtil.writeFile("{\"isreaddata\":true,\"listbean\":[]}", app, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Declining clears the unfinished flag in both the file and the app state. Pausing and
        // resuming the main screen then does not bring the prompt back up.
        prompt.findViewById(R.id.rl_btcancle).performClick();
        assertFalse(runFile().getIsreaddata());
        assertFalse(MyApp.appComponent.isRunInProgress());
        c.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void historyListsUploadedRunsAndDrawsTheTrail() throws Exception {
        loggedIn("run_history", "13700000007", "secret1");
        String token = "token=" + MyApp.appComponent.getToken();
        // Two runs are uploaded straight to the server. Their trail points are given as longitude,
        // latitude, speed, state, and the text is URL-encoded where it holds a quote or a space.
        post("/walkrun/upload", token + "&distance=1.20&calories=90&average_speed=5'00%22&time_spent=00:06:00&time_start=2024-05-01%2007:00:00"
                + "&trail=[112.40,34.60,0.00,1],[112.40,34.601,5.00,1],[112.40,34.602,5.00,1]");
        post("/walkrun/upload", token + "&distance=2.80&calories=210&average_speed=6'00%22&time_spent=00:16:48&time_start=2024-05-02%2007:00:00"
                + "&trail=[112.41,34.61,0.00,1],[112.41,34.611,6.00,1]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        runTab(main).findViewById(R.id.rl_history).performClick();
        RundetailActivity list = Robolectric.buildActivity(RundetailActivity.class, started(RundetailActivity.class)).setup().get();
        ListView rows = list.findViewById(R.id.swipe_target);
        // The list loads from the server, so the test waits until both runs are in the adapter.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("2", text(list, R.id.tv_num));
        // The header shows totals: 2 runs, 1.20 + 2.80 = 4 km, and a pace of 5'30", the mean of
        // the two uploaded paces 5'00" and 6'00".
        assertEquals("4", text(list, R.id.tv_diatance));
        assertEquals("5'30\"", text(list, R.id.tv_levelspeed));

        // Row 1 is the 1.20 km run uploaded first, so the list puts the later start at the top.
        shadowOf(rows).performItemClick(1);
        HistoryRunDdetialActivity detail = Robolectric.buildActivity(HistoryRunDdetialActivity.class, started(HistoryRunDdetialActivity.class)).setup().get();
        assertEquals("1.20", text(detail, R.id.tv_kmnum));
        waitFor(() -> !map(detail).polylines.isEmpty());
        // The three trail points draw as one polyline, with start and end markers.
        assertEquals(3, map(detail).polylines.get(0).points.size());
        assertEquals(2, map(detail).markers.size());
        assertEquals("5.0", text(detail, R.id.tv_rightlowspeed));
    }

    @Test
    public void theOtherRunScreensRedrawASavedRunWithoutTheStretchFromItsPause() throws Exception {
        loggedIn("run_copies", "13700000009", "secret1");
        List<RunHistoryBean> points = new ArrayList<>();
        // Five points go north in steps of 0.001°. Point i is at 34.600 + 0.001·i and carries its
        // state from this array.
        int[] states = {1, 1, 0, 1, 1}; // the run was paused at the third point
        for (int i = 0; i < states.length; i++) {
            RunHistoryBean point = new RunHistoryBean();
            point.setLatLngdata(new LatLng(34.600 + i * 0.001, 112.40));
            point.setStute(states[i]);
            points.add(point);
        }
        RunHistoryListBean saved = new RunHistoryListBean();
        saved.setListbean(points);
        FileUtil.writeFile(JsonUtils.toJson(saved), app, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
        // The other run screens bind to cn.calrania.luoyangsports.untils.LocationService. The
        // binder is registered here so binding succeeds in the test.
        MyApp.appComponent.setRunning(true);
        cn.calrania.luoyangsports.untils.LocationService locating = Robolectric.buildService(cn.calrania.luoyangsports.untils.LocationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, locating.getClass()), locating.onBind(null));
        for (Class<? extends Activity> copy : Arrays.asList(PawOverActivity2beifen0506.class, PawOverActivity1.class)) {
            Activity run = Robolectric.buildActivity(copy, new Intent()).setup().get();
            List<Long> starts = new ArrayList<>();
            // Lines are identified by their first point's latitude × 1000, rounded. Starts at 600,
            // 601 and 603 mean the segments are 0–1, 1–2 and 3–4. The stretch from the paused
            // point (2) to the next is left out.
            for (Polyline line : map(run).polylines) starts.add(Math.round(line.points.get(0).latitude * 1000));
            assertEquals(copy.getSimpleName(), Arrays.asList(34600L, 34601L, 34603L), starts);
        }
    }

    @Test
    public void theOtherRunScreensContinueASavedRunFromItsLastPointAndKeepItsStart() throws Exception {
        loggedIn("run_continue", "13700000011", "secret1");
        for (Class<? extends Activity> copy : Arrays.asList(PawOverActivity2beifen0506.class, PawOverActivity2beifen.class)) {
            RunHistoryBean point = new RunHistoryBean();
            point.setLatLngdata(new LatLng(34.600, 112.40));
            point.setStute(1);
            RunHistoryListBean saved = new RunHistoryListBean();
            // The same point is listed twice, so the saved run has two points and some used time.
            // One new fix should make it three.
            saved.setListbean(new ArrayList<>(Arrays.asList(point, point)));
            saved.setTimestart("2026-12-18 06:00");
            saved.setTimeUsedInsec(60);
            FileUtil.writeFile(JsonUtils.toJson(saved), app, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
            Activity run = Robolectric.buildActivity(copy, new Intent().putExtra("first", "yes")).setup().get();
            // These screens are their own location listeners, so the fix goes straight to the
            // activity.
            gps((AMapLocationListener) run, 34.6001, 112.40);
            idle(1300);
            // Continuing keeps the saved start time and appends the new fix to the saved points.
            assertEquals(copy.getSimpleName(), "2026-12-18 06:00", runFile().getTimestart());
            assertEquals(copy.getSimpleName(), 3, runFile().getListbean().size());
        }
    }

    @Test
    public void aFixTheOtherRunScreenDropsForItsSpeedAddsNoDistance() throws Exception {
        loggedIn("run_drift", "13700000010", "secret1");
        ActivityController<PawOverActivity2beifen0506> c = Robolectric.buildActivity(PawOverActivity2beifen0506.class, new Intent()).setup();
        click(c.get(), R.id.rl_start);
        click(c.get(), R.id.btn_startnow);
        // 8.9 m steps, one jump of 11 km that is dropped, and the fix after it, dropped as it is measured from the jump
        for (double lat : new double[] {34.60, 34.60008, 34.60016, 34.70, 34.60024, 34.60032}) {
            gps(c.get(), lat, 112.40);
            idle(1300);
        }
        assertEquals(0.0267, Double.parseDouble(runFile().getContendistance()), 0.001);
    }

    @Test
    public void runSettingsDriveTheVoiceAndOpenTheBackgroundScreen() throws Exception {
        loggedIn("run_settings", "13700000008", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The third bottom item brings up a dialog. Confirming it leads to the background-running
        // screen, whose no-kill row opens the system app details settings.
        main.findViewById(R.id.item_03).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok).performClick();
        RuningJurisdictionSettingActivity screen = Robolectric.buildActivity(RuningJurisdictionSettingActivity.class,
                started(RuningJurisdictionSettingActivity.class)).setup().get();
        screen.findViewById(R.id.rl_nokill).performClick();
        started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        runTab(main).findViewById(R.id.rl_setting).performClick();
        RuningSettingActivity settings = Robolectric.buildActivity(RuningSettingActivity.class, started(RuningSettingActivity.class)).setup().get();
        assertEquals("女", text(settings, R.id.tv_sex));
        // The sex setting starts at one value and toggles to the other. The next run then sets the
        // speaker to 8 and loads a model file ending in _male.dat.
        click(settings, R.id.rl_sexopen);
        assertEquals("男", text(settings, R.id.tv_sex));
        startRun(new Intent(app, PawOverActivity2.class));
        assertEquals("8", SpeechSynthesizer.getInstance().params.get(SpeechSynthesizer.PARAM_SPEAKER));
        assertTrue(SpeechSynthesizer.getInstance().params.get(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE).endsWith("_male.dat"));
        assertEquals(Arrays.asList("3", "运动开始"), spoken);

        // Turning the full voice off silences even the countdown and start prompts.
        click(settings, R.id.rl_startspeech);
        spoken.clear();
        startRun(new Intent(app, PawOverActivity2.class));
        assertTrue(spoken.toString(), spoken.isEmpty());

        // Walk mode: showing in the ranking is kept by the server.
        RuningSettingActivity walk = Robolectric.buildActivity(RuningSettingActivity.class,
                new Intent(app, RuningSettingActivity.class).putExtra("runorwalk", "walk")).setup().get();
        // The ranking switch starts from the value the server returns. After it is toggled, a new
        // settings screen reads the changed value back from the server.
        waitFor(() -> icon(walk, R.id.iv_updata) == R.drawable.icon_runopen);
        click(walk, R.id.rl_updata);
        waitFor(() -> icon(walk, R.id.iv_updata) == R.drawable.icon_runclose);
        RuningSettingActivity again = Robolectric.buildActivity(RuningSettingActivity.class,
                new Intent(app, RuningSettingActivity.class).putExtra("runorwalk", "walk")).setup().get();
        waitFor(() -> icon(again, R.id.iv_updata) == R.drawable.icon_runclose);
        assertEquals(R.drawable.icon_runclose, icon(again, R.id.iv_updata));
    }
}
