/*
 * Runs a live walk/run session on an AMap map: a start countdown, a per-second clock, distance,
 * pace and calorie figures, a drawn track, voice announcements, pause and resume (by button, or
 * automatically from a step-detector sensor), a hold-to-confirm stop and a screen lock. Track
 * points arrive as "location_in_background" broadcasts from LocationService. Each accepted fix is
 * appended to listbean, drawn as a polyline segment, and the whole session is rewritten as JSON to
 * a per-user file, which restoreRun reads back to rebuild the session. The countdown, one-second
 * poll and three-second auto-pause timers never change views themselves; they post message codes
 * that onMessage handles, or they use runOnUiThread. The countdown field doubles as the selector
 * for what announce speaks, so it is set right before each announce call.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseMainActivity;
import cn.calrania.luoyangsports.Bean.RunHistoryBean;
import cn.calrania.luoyangsports.Bean.RunHistoryListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.RunDdetialActivity;
import cn.calrania.luoyangsports.speech.TtsEngine;
import cn.calrania.luoyangsports.untils.CircleProgressView;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.DistanceUtil;
import cn.calrania.luoyangsports.untils.FileUtil;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.LocationConverter;
import cn.calrania.luoyangsports.untils.LocationSmoother;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StatusBarUtils;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimeUtil;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.positionservice.LocationService;
import cn.calrania.luoyangsports.untils.positionservice.Utils;
import cn.calrania.luoyangsports.untils.service.PlayerMusicService;
import cn.calrania.luoyangsports.untils.suoping.ScreenManager;
import cn.calrania.luoyangsports.untils.suoping.ScreenReceiverUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.baidu.tts.client.SpeechSynthesizer;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves three roles: SensorEventListener for step detection, AMapLocationListener for the
 * location client, and LocationSource so the map's location layer takes its fixes from this class.
 */
public class PawOverActivity2 extends UniBaseMainActivity implements SensorEventListener, AMapLocationListener, LocationSource {
    @InjectView(R.id.tv_addnum)
    TextView tvAddnum;
    @InjectView(R.id.tv_start)
    TextView tvStart;
    @InjectView(R.id.rl_addtime)
    RelativeLayout rlAddtime;
    @InjectView(R.id.map)
    MapView map;
    @InjectView(R.id.btn_startnow)
    Button btnStartnow;
    /**
     * Set to Sensor.TYPE_STEP_DETECTOR once the detector listener is registered, and
     * onSensorChanged ignores events until then. Being static, it keeps its value across instances
     * of this activity.
     */
    private static int sensorType = -1;
    /**
     * Full value of both hold-to-confirm circles, set to 100 in initCircleProgress; the fill
     * runnables stop reposting once circleProgress reaches it.
     */
    private int maxProgress;
    private Handler uiHandler = new Handler();
    /**
     * True from ACTION_DOWN to ACTION_UP on the stop or unlock button; the fill runnables read it
     * every 50 ms and reset their circle as soon as it turns false.
     */
    private boolean touchHeld;
    /**
     * Latched once the stop circle reaches 100. While it is true a new hold keeps the circle at 0,
     * so the stop completes only once until the invalid-data dialog's cancel button clears it.
     */
    private boolean circleOneFilled = false;
    /**
     * Same latch for the unlock circle; it is cleared each time the lock button is pressed.
     */
    private boolean circleTwoFilled = false;
    @InjectView(R.id.rl_map)
    RelativeLayout rlMap;
    @InjectView(R.id.rl_start)
    RelativeLayout rlStart;
    @InjectView(R.id.rl_suspend)
    RelativeLayout rlSuspend;
    @InjectView(R.id.rl_restart)
    RelativeLayout rlRestart;
    @InjectView(R.id.rl_stop)
    RelativeLayout rlStop;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.rl_run)
    RelativeLayout rlRun;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_clickmap)
    RelativeLayout rlClickmap;
    @InjectView(R.id.rl_lock)
    RelativeLayout rlLock;
    @InjectView(R.id.circle_view)
    CircleProgressView circleView;
    @InjectView(R.id.tv_sporttime)
    TextView tvSporttime;
    @InjectView(R.id.tv_calorie)
    TextView tvCalorie;
    @InjectView(R.id.tv_km)
    TextView tvKm;
    @InjectView(R.id.tv_levelspeed)
    TextView tvLevelspeed;
    @InjectView(R.id.rl_deletelock)
    RelativeLayout rlDeletelock;
    /**
     * Runs the one-second delayed jump to RunDdetialActivity after a valid stop; cancelled in
     * onDestroy.
     */
    Timer timerFinish = new Timer();
    @InjectView(R.id.tv_over)
    TextView tvOver;
    private CustomDialog uploadExitDialog;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Pace per kilometre as "minutes.seconds". onMessage shows it with the dot replaced by an
     * apostrophe and a trailing quote, so "5.30" appears as 5'30".
     */
    private String times = "0.00";
    /**
     * Recorded track points in order. Stute 1 marks a point joined to the one before it; stute 0
     * marks a break, written on pause or after a jump that is too fast, and restoreRun leaves a
     * gap there.
     */
    private List<RunHistoryBean> listbean = new ArrayList<>();


    @InjectView(R.id.iv_suspend_background)
    ImageView ivSuspendBackground;

    @InjectView(R.id.iv_stop_background)
    ImageView ivStopBackground;
    @InjectView(R.id.iv_restart_background)
    ImageView ivRestartBackground;

    @InjectView(R.id.iv_deletelock_background)
    ImageView ivDeletelockBackground;
    @InjectView(R.id.iv_deletelock)
    ImageView ivDeletelock;
    @InjectView(R.id.circle_view2)
    CircleProgressView circleView2;

    @InjectView(R.id.iv_start)
    ImageView ivStart;
    @InjectView(R.id.iv_lookdetail)
    ImageView ivLookdetail;
    @InjectView(R.id.iv_showmap)
    ImageView ivShowmap;
    @InjectView(R.id.tv_showmap)
    TextView tvShowmap;
    @InjectView(R.id.iv_lock)
    ImageView ivLock;
    @InjectView(R.id.tv_lock)
    TextView tvLock;

    private static final int STATE_IDLE = 1;

    /**
     * Kilometres covered, summed from per-fix distances divided by 1000 in the broadcast receiver.
     */
    private double totalDistance = 0;
    /**
     * Value of totalDistance at the last kilometre announcement; message 1414 announces again once
     * the total passes it by more than 1.
     */
    private double lastDistance = 0;

    private MapView mapView;
    private AMap aMap;

    /**
     * The map's callback for the blue location dot; handed over in activate and cleared by
     * stopLocationClient.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Latest result from the location client, stored even when that fix failed.
     */
    private AMapLocation location;

    private TtsEngine engineTest;
    private SpeechSynthesizer mSpeechSynthesizer;
    private ConnectivityManager mConnectivityManager;
    @InjectView(R.id.iv_gpsstar1)
    ImageView ivGpsstar1;
    @InjectView(R.id.iv_gpsstar2)
    ImageView ivGpsstar2;
    @InjectView(R.id.iv_gpsstar3)
    ImageView ivGpsstar3;
    @InjectView(R.id.iv_gpsstar4)
    ImageView ivGpsstar4;

    /**
     * Elapsed session seconds, advanced by tick on each 1111 message and restored from the saved
     * file.
     */
    private int runTime;
    private String runTimeText;
    private String startTime;
    private SensorManager sensorManager;
    /**
     * Set to false by the pause and restart buttons so that the next auto-pause tick is skipped
     * and does not at once undo the manual choice; that tick sets it back to true.
     */
    private boolean sampling = true;
    /**
     * 1 when a step was detected since the last three-second check. The check resets it to 0 while
     * moving, so one full period without steps leads to a pause.
     */
    private int sensorState = 1;
    /**
     * 1 while the auto-pause logic treats the session as moving, 0 after it or the pause button
     * paused it. This keeps consecutive ticks from calling pauseRun or resumeRun again.
     */
    private int pauseState = 1;
    /**
     * True when a step detector exists on API 19 or later. Together with isCheat it turns on auto
     * pause, and it is one condition of the receiver's drop rule.
     */
    private boolean hasStepSensor = false;
    private int count = 0;
    /**
     * True while paused and before the session starts: pauseRun sets it, resumeRun and the start
     * paths clear it, and resumeRun does nothing unless it is true.
     */
    private boolean running = true;
    private double calorie = 0;
    /**
     * Last fix handled by the receiver, whether or not it was drawn. The next fix's speed check
     * measures from here, and saveRun stores it as a break point.
     */
    private LatLng lastLatLng = null;
    List<LatLng> latLngList = new ArrayList<>();
    private double lastLat = 0;
    private double lastLng = 0;
    /**
     * runTime when the previous broadcast arrived; runTime minus this is the time base of the
     * drift check.
     */
    private double lastRunSeconds = 0;
    /**
     * Time in ms of the last pause or resume; the receiver's drop rule compares against it with a
     * 10 000 ms window.
     */
    private long pauseStartMs = 0;
    /**
     * True while the screen lock is on; it keeps restart and stop hidden on pause and makes the
     * back key do nothing.
     */
    private boolean locked = false;
    private long lastCheckMs = 0;
    private long pauseCount = 0;

    @Override
    protected void onMessage(Message msg) {
        // Codes this class sends through handler: 1111 clock tick, 1221 restored figures, 1414 new
        // fix, 1888 resume, 1889 pause, 9911 permission prompt, 8811 GPS prompt and 13344
        // satellite count.
        if (1111 == msg.what) {
            // tick advances runTime before the label is built, so the label shows the new second.
            tick();
            tvSporttime.setText(getHourText() + ":" + getMinuteText() + ":" + getSecondText());
        } else if (1221 == msg.what) {
            // Code 1221 comes from restoreRun and repaints every figure from the values just read
            // back.
            tvCalorie.setText(StringUtils.formatDecimal(calorie + ""));
            tvKm.setText(StringUtils.formatDecimal(totalDistance + ""));
            tvLevelspeed.setText(times == null ? "0'00" : times.replace(".", "'") + "\"");
            tvSporttime.setText(getHourText() + ":" + getMinuteText() + ":" + getSecondText());
        } else if (1414 == msg.what) {
            tvCalorie.setText(StringUtils.formatDecimal(calorie + ""));
            tvKm.setText(StringUtils.formatDecimal(totalDistance + ""));
            //每走一公里
            if (totalDistance - lastDistance > 1) {
                // Example: with lastDistance 0, a total of 1.02 km announces and moves the mark to
                // 1.02, so the next announcement needs more than 2.02 km.
                lastDistance = totalDistance;
                // -5 selects the distance phrase, which announce speaks only in its
                // isOpenGoodSpeak branch.
                countdown = -5;
                announce(6);
            }
            tvLevelspeed.setText(times == null ? "0'00" : times.replace(".", "'") + "\"");

        } else if (1888 == msg.what) {
            // Resume: -2 selects the resume phrase. pauseRun cancelled the poll timer, so a new
            // one is started here to restart the clock and the GPS checks.
            countdown = -2;
            announce(6);
            startLocationPoll();
            initLocationLayer();

            // While the map panel is open the buttons are left untouched; rl_back rearranges them
            // when the panel closes.
            if (mapShow == false) {
                rlMap.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.GONE);
                rlRun.setVisibility(View.VISIBLE);
                animateButtonsBack();
            }
        } else if (1889 == msg.what) {
            // Pause: -4 selects the pause phrase, and rl_back also reads -4 to tell that the
            // session is paused.
            countdown = -4;
            announce(6);
            rlTop.setVisibility(View.VISIBLE);
            rlRun.setVisibility(View.VISIBLE);
            // While locked, restart and stop stay hidden; completing the unlock circle brings them
            // back.
            if (locked){
                rlRestart.setVisibility(View.GONE);
                rlStop.setVisibility(View.GONE);
            }else if (mapShow == false) {
                rlMap.setVisibility(View.GONE);
                rlSuspend.setVisibility(View.GONE);
                rlClickmap.setVisibility(View.GONE);
                rlLock.setVisibility(View.GONE);
                rlBack.setVisibility(View.GONE);
                rlRestart.setVisibility(View.VISIBLE);
                rlStop.setVisibility(View.VISIBLE);
                // Restart slides 200 px left and stop 200 px right from their current offsets over
                // 500 ms; animateButtonsBack returns both to 0.
                float currentX = rlRestart.getTranslationX();
                float toX = -200;
                ObjectAnimator transAinm = ObjectAnimator.ofFloat(rlRestart, "translationX",
                        currentX, toX);
                transAinm.setDuration(500);
                transAinm.start();
                float currentX2 = rlStop.getTranslationX();
                float toX2 = 200;
                ObjectAnimator transAinm2 = ObjectAnimator.ofFloat(rlStop, "translationX",
                        currentX2, toX2);
                transAinm2.setDuration(500);
                transAinm2.start();
            }
            // saveRun appends the last fix as a break point, so the track restored later is not
            // joined across this pause.
            saveRun();

        } else if (9911 == msg.what) {
            showPermissionDeniedDialog();
        } else if (8811 == msg.what) {
            showGpsDialog();

        } else if (3332 == msg.what) {
            // These two codes only show a toast built from the text given here.
            ToastUtils.show(getApplicationContext(), "updata332");
        } else if (3331 == msg.what) {
            ToastUtils.show(getApplicationContext(), "updata" + listbean.size() + "getLongitude" + location.getLongitude() + "getLatitude" + location.getLatitude());
        } else if (13344 == msg.what) {
            // 根据卫星数显示GPS信号格数
            int star = (int) msg.obj;
            // Satellite bands: 5 to 9 light one bar, 11 to 20 two, 21 to 30 three and above 30 all
            // four; every other count lights none. The Integer placed in msg.obj by
            // onLocationChanged is unboxed by the cast above.
            if (!StringUtils.isEmpty(star + "")) {
                if (star > 4 && star < 10) {
                    ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar2.setImageResource(R.drawable.icon_nogpssignal);
                    ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);
                    ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);
                } else if (star > 10 && star <= 20) {
                    ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);
                    ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);
                } else if (star > 20 && star <= 30) {
                    ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar3.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);
                } else if (star > 30) {
                    ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar3.setImageResource(R.drawable.icon_gpssignal);
                    ivGpsstar4.setImageResource(R.drawable.icon_gpssignal);
                } else {
                    ivGpsstar1.setImageResource(R.drawable.icon_nogpssignal);
                    ivGpsstar2.setImageResource(R.drawable.icon_nogpssignal);
                    ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);
                    ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);
                }
            }
        }

    }

    /**
     * Called from onResume with the page's blue; StatusBarUtils applies it to this activity.
     */
    protected void setStatusColor(String color) {
        StatusBarUtils.setColor(this, color);
    }


    /**
     * Static so that countdownTask can cancel the pulse started by setLightExpendAni; each call of
     * that method replaces both.
     */
    private static AlphaAnimation alphaAnim;
    private static ScaleAnimation scaleAnim;

    private PowerManager.WakeLock wl = null;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRunPageActive(true) here is paired with false at the end of onDestroy.
        setContentView(R.layout.fragment_map);
        MyApp.appComponent.setRunPageActive(true);
        // ButterKnife.inject binds every @InjectView field, so it has to run before the typeface
        // calls below touch those views.
        ButterKnife.inject(this);
        locationSmoother = new LocationSmoother();
        Typeface mtype = Typeface.createFromAsset(getAssets(), "fonts/bebasneuebold.ttf");
        tvSporttime.setTypeface(mtype);
        tvCalorie.setTypeface(mtype);
        tvLevelspeed.setTypeface(mtype);
        tvKm.setTypeface(mtype);
        final String isFormCountdown = getIntent().getStringExtra("first");

        // The MapView lifecycle is forwarded: onCreate here, onResume in onResume and onDestroy in
        // onDestroy. The map and its marker style are set up before mapView.onCreate.
        mapView = (MapView) findViewById(R.id.map);
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }
        mapView.onCreate(savedInstanceState);

        // activate reads this to pick the location mode, so it is set before initLocationLayer
        // turns the location layer on.
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        initLocationLayer();
        setupTouchListeners();
        initCircleProgress();
        // Completing the unlock hold resets the circle, hides the unlock button and restores the
        // controls for the current state.
        circleView2.setOnLoadingCompleteListener(new CircleProgressView.LoadingCompleteListener() {
            @Override
            public void onLoadingComplete() {
                circleProgress = 0;
                circleView2.setmCurrent(circleProgress);
                rlDeletelock.setVisibility(View.GONE);

                // sensorState, not running, chooses what comes back: 1 restores the moving
                // controls, any other value shows restart and stop slid apart.
                if (sensorState == 1) {
                    rlLock.setVisibility(View.VISIBLE);
                    rlSuspend.setVisibility(View.VISIBLE);
                    rlClickmap.setVisibility(View.VISIBLE);
                } else {
                    rlRestart.setVisibility(View.VISIBLE);
                    rlStop.setVisibility(View.VISIBLE);
                    float currentX2 = rlRestart.getTranslationX();
                    float toX2 = -200;
                    ObjectAnimator transAinm2 = ObjectAnimator.ofFloat(rlRestart, "translationX",
                            currentX2, toX2);
                    transAinm2.setDuration(500);
                    transAinm2.start();

                    float currentX = rlStop.getTranslationX();
                    float toX = 200;
                    ObjectAnimator transAinm = ObjectAnimator.ofFloat(rlStop, "translationX",
                            currentX, toX);
                    transAinm.setDuration(500);
                    transAinm.start();
                }
                locked = false;

            }
        });
        // Completing the stop hold ends the session: it speaks the end phrase (-3), freezes the
        // clock and stops the location client.
        circleView.setOnLoadingCompleteListener(new CircleProgressView.LoadingCompleteListener() {
            @Override
            public void onLoadingComplete() {
                circleProgress = 0;
                countdown = -3;
                announce(6);
                circleView.setmCurrent(circleProgress);
                // Cancelling the poll timer stops tick, so runTime is frozen at the value the
                // result screen reads.
                locationPollTimer.cancel();
                stopLocationClient();
                //跑步少于0.05就无效
                if (totalDistance < 0.05) {
                    // 0.05 km is 50 m. Below that, the dialog offers to discard the run instead of
                    // opening the details screen.
                    showInvalidDataDialog();
                } else {
                    TimerTask timerTaskFinish = new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(PawOverActivity2.this, RunDdetialActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    };
                    // The details screen opens from the timerFinish thread one second later, and
                    // this activity then finishes.
                    timerFinish.schedule(timerTaskFinish, 1000);
                }
            }
        });

        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        // Step detection needs API 19 and a step-detector sensor; registration runs on a new
        // thread through initStepSensor.
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sensorManager != null && sdkVersion >= 19
                && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null) {
            hasStepSensor = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initStepSensor();
                }
            }).start();
        }
        // An extra "first" equal to "yes" continues a session begun earlier. The countdown is
        // skipped, firstLat is cleared so the first fix takes the lastLatLng == null branch, the
        // poll timer starts, and restoreRun reloads the saved figures and track.
        if (isFormCountdown != null && isFormCountdown.equals("yes")) {
            firstLat = false;
            countdown = -2;
            rlMap.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
            rlRun.setVisibility(View.VISIBLE);
            rlSuspend.setVisibility(View.VISIBLE);
            rlRestart.setVisibility(View.GONE);
            rlStop.setVisibility(View.GONE);
            rlClickmap.setVisibility(View.VISIBLE);
            rlLock.setVisibility(View.VISIBLE);
            rlBack.setVisibility(View.GONE);
            rlStart.setVisibility(View.GONE);
            startLocationPoll();
            initLocationLayer();
            restoreRun();
            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                startStateTimer();
            } else {
                running = false;
                initLocationLayer();
            }
        }
        // A partial wake lock keeps the CPU running with the screen off. With reference counting
        // off, a single release undoes any number of acquire calls.
        wl = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mywakrlock");
        wl.setReferenceCounted(false);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Screen on, off and user-present events are routed to screenListener below.
        mScreenListener = new ScreenReceiverUtil(this);
        screenStateHelper = ScreenManager.getInstance((Context) this);
        mScreenListener.setScreenStateListener(screenListener);
        // Track points arrive by this broadcast from LocationService, which is started just after;
        // the receiver is unregistered in onDestroy.
        IntentFilter myfilter = new IntentFilter();
        myfilter.addAction("location_in_background");
        registerReceiver(locationBroadcastReceiver, myfilter);
        startLocationService();
    }

    // 每3秒根据计步传感器的状态自动暂停或继续
    private void startStateTimer() {
        // A new Timer is created only when none exists yet.
        if (stateTimer == null) {
            stateTimer = new Timer();
        }
        TimerTask stateTask = new TimerTask() {
            public void run() {
                // Trace: a step sets sensorState to 1; the next tick, while moving, resets it to
                // 0; if no further step comes in the following three seconds, the tick after finds
                // 0 and pauses. A step during a pause makes the next tick resume.
                if (sampling) {
                    if (sensorState == 0) {
                        if (pauseState == 1) {
                            pauseCount++;
                            pauseState = 0;
                            pauseRun();
                        }
                    } else {
                        if (pauseState == 0) {
                            pauseState = 1;
                            resumeRun();
                        } else {
                            sensorState = 0;
                        }
                    }
                } else {
                    // This is the tick skipped after the pause or restart button; the following
                    // tick evaluates the step state again.
                    sampling = true;
                }
            }
        };
        // The first check runs at once, then every 3000 ms on the timer thread, so pauseRun and
        // resumeRun are called off the UI thread.
        stateTimer.schedule(stateTask, 0, 3000);
    }

    /**
     * Runs on the thread started in onCreate. It fetches the SensorManager again and turns step
     * detection off below API 19.
     */
    private void initStepSensor() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 19) {
            disableStepSensor();
            return;
        }
        registerStepSensor();
    }

    private void disableStepSensor() {
        hasStepSensor = false;
    }

    private void registerStepSensor() {
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Only the step detector is listened to. Without one, hasStepSensor goes false, which
        // disables auto pause.
        if (detectorSensor != null) {
            hasStepSensor = true;
            sensorType = Sensor.TYPE_STEP_DETECTOR;
            // Registered with normal delay; onDestroy unregisters this listener.
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            disableStepSensor();
        }
    }

    private void startKeepAlive() {
        wl.acquire();
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 3000, alarmIntent);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The step detector reports 1.0 for each detected step, and any such event marks movement
        // for the three-second check.
        if (sensorType == Sensor.TYPE_STEP_DETECTOR && event.values[0] == 1.0) {
            sensorState = 1;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListeners() {
        // Holding stop fills circleView. Returning true on ACTION_DOWN keeps the gesture on this
        // view, so its ACTION_UP also arrives here.
        rlStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchHeld = true;
                        circleProgress = 0;
                        fillCircleOne();
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchHeld = false;
                        return false;
                    default:
                        return false;
                }
            }
        });
        // Holding the unlock button fills circleView2 the same way; both buttons share touchHeld
        // and circleProgress.
        rlDeletelock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchHeld = true;
                        circleProgress = 0;
                        fillCircleTwo();
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchHeld = false;
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Fill level from 0 to 100 shared by both hold circles; reset to 0 on each press and on
     * completion.
     */
    private int circleProgress;

    private void initCircleProgress() {
        maxProgress = 100;
        circleProgress = 0;
    }

    // 按住时每50毫秒推进一次进度圈
    private void fillCircleOne() {
        // Each run adds 5 and reposts itself after 50 ms, so a fill from 0 to 100 takes 20 steps,
        // about one second. Once the level reaches maxProgress the chain stops, and releasing
        // resets the circle to 0 and also ends it.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (circleProgress < maxProgress) {
                    if (touchHeld) {
                        // After a completed fill the latch pins the level at 0, so holding again
                        // does not complete the stop a second time.
                        if (circleOneFilled) {
                            circleProgress = 0;
                        } else {
                            circleProgress = circleProgress + 5;
                        }

                        uiHandler.postDelayed(this, 50);
                        circleView.setmCurrent(circleProgress);
                        // Exact equality works because the level moves in steps of 5 from 0.
                        if (circleProgress == 100) {
                            circleOneFilled = true;
                        }
                    } else {
                        circleProgress = 0;
                        circleView.setmCurrent(circleProgress);
                    }
                }
            }
        });
    }

    /**
     * Same loop as fillCircleOne, driving circleView2 and its latch circleTwoFilled.
     */
    private void fillCircleTwo() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (circleProgress < maxProgress) {
                    if (touchHeld) {
                        if (circleTwoFilled) {
                            circleProgress = 0;
                        } else {
                            circleProgress = circleProgress + 5;
                        }
                        uiHandler.postDelayed(this, 50);
                        circleView2.setmCurrent(circleProgress);
                        if (circleProgress == 100) {
                            circleTwoFilled = true;
                        }
                    } else {
                        circleProgress = 0;
                        circleView2.setmCurrent(circleProgress);
                    }
                }
            }
        });
    }

    /**
     * Pulses the view by scaling it from 0.98 to 1.3 around its centre while fading from 1.0 to
     * 0.05 over one second. Both parts restart forever until the static scaleAnim and alphaAnim
     * are cancelled.
     */
    public static void setLightExpendAni(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        scaleAnim = new ScaleAnimation(0.98f, 1.3f, 0.98f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatMode(Animation.RESTART);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(scaleAnim);
        alphaAnim = new AlphaAnimation(1.0f, 0.05f);
        alphaAnim.setDuration(1000);
        alphaAnim.setRepeatMode(Animation.RESTART);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(alphaAnim);
        view.startAnimation(animationSet);
    }


    /**
     * Speaks the phrase chosen by countdown: 2 as a Chinese numeral, other positive values as
     * digits, 0 start, -4 pause, -2 resume and -3 end. When the main voice option is off but
     * isOpenGoodSpeak is on, only -5 speaks, giving lastDistance in kilometres. The engine is
     * built once, but start runs on every call.
     */
    private void announce(int length) {/*语音报数*/
        if (MyApp.appComponent.isOpenSpeak()) {
            if (engineTest == null) {
                engineTest = new TtsEngine();
            }
            engineTest.start(this, MyApp.appComponent.getSexSpeak());
            mSpeechSynthesizer = engineTest.getSynthesizer();
            if (countdown == 2) {
                mSpeechSynthesizer.speak("二");
            } else if (countdown > 0) {
                mSpeechSynthesizer.speak(countdown + "");
            } else if (countdown == 0) {

                mSpeechSynthesizer.speak("运动开始");
            } else if (countdown == -4) {

                mSpeechSynthesizer.speak("运动暂停");
            } else if (countdown == -2) {

                mSpeechSynthesizer.speak("运动继续");
            } else if (countdown == -3) {

                mSpeechSynthesizer.speak("运动结束");
            }

        }else if(MyApp.appComponent.isOpenGoodSpeak()){
            if (engineTest == null) {
                engineTest = new TtsEngine();
            }
            engineTest.start(this, MyApp.appComponent.getSexSpeak());
            mSpeechSynthesizer = engineTest.getSynthesizer();
            if (countdown == -5) {
                mSpeechSynthesizer.speak("您已经走跑"+lastDistance+"公里");
            }
        }

    }

    /**
     * Seconds left before the start (3 by default, raised by add-time up to 99), then reused as
     * the announcement code: 0 start, -2 resume, -3 end, -4 pause and -5 kilometre.
     */
    private int countdown = 3;

    Timer countdownTimer = new Timer();
    /**
     * Replaced by a new Timer in every startLocationPoll call, because a cancelled java.util.Timer
     * accepts no new tasks.
     */
    Timer locationPollTimer = new Timer();

    /**
     * A TimerTask can be scheduled only once, so rl_start, which hides itself after being pressed,
     * is the only place that schedules it.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // The decrement and the announcement run on the timer thread, while view changes go
            // through runOnUiThread. Starting from 3, the ticks speak 2, then 1, then the start
            // phrase and show GO.
            countdown--;
            announce(6);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0) {
                        tvStart.setText(countdown + "");
                        setLightExpendAni(tvStart);

                    } else if (countdown <= 0) {
                        tvStart.setText("GO");
                        if(scaleAnim!=null)
                            scaleAnim.cancel();
                        if(alphaAnim!=null)
                            alphaAnim.cancel();
                        // With auto pause the step timer decides from now on; otherwise running is
                        // cleared so the session counts as moving.
                        if (hasStepSensor && MyApp.appComponent.isCheat()) {
                            startStateTimer();
                        } else {

                            running = false;
                            initLocationLayer();
                        }
                        // Cancelling stops further decrements once GO is shown.
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                        rlMap.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        rlRun.setVisibility(View.VISIBLE);
                        rlSuspend.setVisibility(View.VISIBLE);
                        rlClickmap.setVisibility(View.VISIBLE);
                        rlLock.setVisibility(View.VISIBLE);
                        rlStart.setVisibility(View.GONE);
                        rlAddtime.setVisibility(View.GONE);
                        rlBack.setVisibility(View.GONE);
                    }
                }
            });
        }
    };
    /**
     * True while the map panel opened by rl_clickmap is showing; pause and resume messages then
     * leave the buttons alone.
     */
    private boolean mapShow = false;
    /**
     * True until the receiver stores the first fix, which starts the track without measuring any
     * distance.
     */
    private boolean firstLat = true;

    /**
     * Acts only while paused (running true). Resetting pauseStartMs opens a new 10 s window for
     * the receiver's drop rule, and 1888 announces, restarts the poll timer and restores the
     * controls.
     */
    private void resumeRun() {
        if (running == true) {
            running = false;
            pauseStartMs = System.currentTimeMillis();
            pauseCount = 0;
            handler.sendEmptyMessage(1888);
        }
    }

    /**
     * Can run on timer threads, so all view changes go through message 1889. Cancelling the poll
     * timer freezes the clock until resumeRun starts a new one.
     */
    private void pauseRun() {
        running = true;
        pauseStartMs = System.currentTimeMillis();
        if (locationPollTimer != null) {
            locationPollTimer.cancel();
        }
        handler.sendEmptyMessage(1889);
    }

    // 每秒计时，并检查GPS是否打开
    private void startLocationPoll() {
        // The first run comes after 1 s, then one per second. If pauseRun cancels this timer from
        // inside its own task, that run still finishes, so the 1111 below is sent once more.
        locationPollTimer = new Timer();
        locationPollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // promptAllowed is false while a dialog is up, so the prompt and the pause happen
                // once per dialog instead of every second.
                if (!isGpsEnabled(PawOverActivity2.this)) {
                    // On API 23 and later, a granted location permission leads to the GPS dialog
                    // and a pause; without it only the permission dialog opens and the run goes
                    // on.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (ContextCompat.checkSelfPermission(MyApp.getAppContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            if (promptAllowed) {
                                handler.sendEmptyMessage(8811);
                                // In auto-pause mode the step timer is cancelled first, so steps
                                // cannot resume the run while GPS is off.
                                if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                    if (stateTimer != null) {
                                        stateTimer.cancel();
                                    }
                                    pauseRun();
                                } else {
                                    pauseRun();
                                }
                            }

                        } else {
                            if (promptAllowed) {
                                handler.sendEmptyMessage(9911);
                            }

                        }


                    } else {
                        if (promptAllowed) {
                            //弹出Gps设置提示框
                            handler.sendEmptyMessage(8811);
                            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                if (stateTimer != null) {
                                    stateTimer.cancel();
                                }
                                pauseRun();
                            } else {
                                pauseRun();
                            }

                        }
                    }

                }
                // Sent on every run whether GPS is on or not, so the clock also advances during
                // the countdown.
                handler.sendEmptyMessage(1111);
            }
        }, 1000, 1000);

    }

    /**
     * Makes this class the map's location source and turns the layer on, after which AMap calls
     * activate; the camera zooms to level 16. aMap is fetched only if it is missing, since several
     * paths call this.
     */
    public void initLocationLayer() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Only the first activation builds the client; later calls just replace mListener, so
        // options chosen here, such as the network-based mode, stay until stopLocationClient
        // clears locationClient.
        mListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 没有网络时只用设备定位
            if (mConnectivityManager.getActiveNetworkInfo() == null) {
                // A null active network means no connection right now, so only device positioning
                // is used.
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                Toast.makeText(this, "您没有开启网络,定位较慢，请等待...", Toast.LENGTH_SHORT).show();
            } else {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }

            locationOption.setOnceLocation(false);
            // GPS first, a 3000 ms interval, sensors on and the cache off, so each fix is freshly
            // measured.
            locationOption.setGpsFirst(true);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(3000);

            locationOption.setSensorEnable(true);
            locationOption.setLocationCacheEnable(false);

            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(this);
            //启动
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
    }

    /**
     * Each pair of fixes gets its own 15 px green geodesic polyline.
     */
    private void drawSegment(LatLng startPoint, LatLng endPoint) {
        aMap.addPolyline(new PolylineOptions()
                .add(startPoint,
                        endPoint)
                .geodesic(true)
                .width(15).geodesic(true)
                .color(Color.parseColor("#17B35D")));
    }

    /**
     * Appends lastLatLng as a break point (stute 0) with the current pace, then rewrites the whole
     * session as JSON to the user's file. Nothing is written before the first fix arrives.
     */
    private void saveRun() {

        RunHistoryBean list = new RunHistoryBean();
        if (lastLatLng != null && !StringUtils.isEmpty(lastLatLng.latitude + "") && !StringUtils.isEmpty(lastLatLng.longitude + "")) {
            list.setLatLngdata(lastLatLng);
            list.setSpeed(times + "");
            list.setStute(0);
            listbean.add(list);
            RunHistoryListBean allData = new RunHistoryListBean();
            allData.setCalories(calorie + "");
            allData.setContendistance(totalDistance + "");
            allData.setListbean(listbean);
            allData.setTime(getHourText() + ":" + getMinuteText() + ":" + getSecondText());
            allData.setTimestart(startTime + "");
            allData.setSpeed(times + "");
            allData.setIsreaddata(true);
            allData.setTimeUsedInsec(runTime);
            FileUtil.writeFile(JsonUtils.toJson(allData), this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
        }
    }

    /**
     * Forwards onResume to the MapView. When MyApp reports a run in progress, the step states are
     * set to moving, so auto pause waits a full period, and restoreRun reloads from file.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        setStatusColor("#47A9FF");
        if (mapView != null) {
            setupLocationStyle();
        }
        TCAgent.onPageStart(PawOverActivity2.this, "走跑");
        if (MyApp.appComponent.isRunInProgress()) {
            sensorState = 1;
            pauseState = 1;
            restoreRun();
        }
    }

    // 从本地文件恢复跑步数据并重绘轨迹
    private void restoreRun() {
        // When the read yields null or the JSON does not parse to an object, the session in memory
        // is kept as it is.
        String strdata=FileUtil.readFile(this,MyApp.appComponent.getUserId()+".txt");
        if (strdata!=null){

            RunHistoryListBean s = JsonUtils.fromJson(strdata, RunHistoryListBean.class);
            if (s!=null){

                runTime=s.getTimeUsedInsec();
                startTime=s.getTimestart();
                // Missing calories or distance are read as 0.
                calorie=Double.valueOf(s.getCalories()==null?"0":s.getCalories());
                totalDistance= Double.valueOf(s.getContendistance()==null?"0":s.getContendistance());
                times = s.getSpeed();
                listbean=s.getListbean();

                if (listbean.size() > 0) {
                    // The map is cleared before the redraw so that repeated resumes do not stack
                    // duplicate polylines.
                    aMap.clear();
                    // Segment i to i+1 is drawn unless entry i-1 is a break. For stutes 1,1,0,1,1
                    // it draws 0-1, 1-2 and 2-3 and skips 3-4. Points pass through
                    // LocationConverter.toLatLng first.
                    for (int i = 0; i < listbean.size() - 1; i++) {

                        if (!(i > 0 && listbean.get(i - 1).getStute() == 0))
                            drawSegment(LocationConverter
                                            .toLatLng(Double.valueOf(listbean
                                                    .get(i).getLatLngdata().latitude), Double
                                                    .valueOf(listbean
                                                            .get(i).getLatLngdata().longitude)),
                                    LocationConverter
                                            .toLatLng(
                                                    Double.valueOf(listbean
                                                            .get(i + 1).getLatLngdata().latitude),
                                                    Double.valueOf(listbean
                                                            .get(i + 1).getLatLngdata().longitude)
                                            )
                            );
                    }
                    // Repaints calorie, distance, pace and time from the restored values.
                    handler.sendEmptyMessage(1221);
                }
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(PawOverActivity2.this, "走跑");
    }

    private ScreenReceiverUtil mScreenListener;
    private ScreenReceiverUtil.ScreenStateListener screenListener = new ScreenReceiverUtil.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            screenStateHelper.finishCurrentActivity();
        }

        @Override
        public void onScreenOff() {

            screenStateHelper.launchSinglePixelActivity();

        }

        @Override
        public void onUserPresent() {
        }

    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Cancels every timer, unregisters the step listener and both receivers, stops the background
     * music service, broadcasts Utils' stop intent and clears the run-page flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScreenListener != null) {
            mScreenListener.stopScreenStateListener();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        // 销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (engineTest != null) {
            engineTest.release();
        }
        if (timerFinish != null) {
            timerFinish.cancel();
        }
        if (stateTimer != null) {
            stateTimer.cancel();
        }
        if (locationPollTimer != null) {
            locationPollTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // PlayerMusicService is started by onStop when no instance remains started.
        stopMusicService();
        if (restartReceiver != null) {
            unregisterReceiver(restartReceiver);
        }
        if (locationBroadcastReceiver != null) {
            unregisterReceiver(locationBroadcastReceiver);
        }
        sendStopBroadcast();
        MyApp.appComponent.setRunPageActive(false);
    }

    /**
     * Restarts location on demand: an existing client is restarted with the 3 s, no-cache options,
     * and otherwise a new one is built with the same network-based mode choice as activate,
     * without the toast.
     */
    class LocationRestartReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("devuser", "定位重新获取");

            if (locationClient != null) {
                locationOption.setInterval(3000);
                locationOption.setSensorEnable(true);
                locationOption.setLocationCacheEnable(false);
                locationClient.setLocationListener(PawOverActivity2.this);
                locationClient.startLocation();
                Log.d("devuser", "mlocationClient");
            } else if (locationClient == null) {
                locationClient = new AMapLocationClient(PawOverActivity2.this);
                locationOption = new AMapLocationClientOption();

                if (mConnectivityManager.getActiveNetworkInfo() == null) {
                    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);

                } else {
                    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                }

                locationOption.setInterval(3000);
                locationOption.setSensorEnable(true);
                locationOption.setLocationCacheEnable(false);
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                locationClient.setLocationListener(PawOverActivity2.this);
                locationClient.startLocation();

                Log.d("devuser", "xin");
            }
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stored before the error check, so location may hold a failed fix.
        location = amapLocation;
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            Log.d("devuser", "定位成功" + amapLocation.getLatitude() + ":" + amapLocation.getLongitude());
            // Feeds only the map's blue dot; the recorded track comes solely from
            // locationBroadcastReceiver.
            mListener.onLocationChanged(amapLocation);

            // The satellite count goes in msg.obj as an Integer to code 13344, which sets the
            // signal bars.
            int star = amapLocation.getSatellites();
            Message msg = new Message();
            msg.obj=star;
            msg.what=13344;
            handler.sendMessage(msg);
        }
    }


    private CustomDialog tipDialog;

    private LocationRestartReceiver restartReceiver;

    @Override
    protected void onStart() {
        super.onStart();
        // Static counter shared by all instances; it drops to 0 in onStop only when none is
        // started, which marks the app as in the background.
        activityStartCount++;
        inBackground = false;
        Log.i("ACTIVITY", "程序从后台唤醒");
    }

    @Override
    protected void onStop() {
        activityStartCount--;
        if (activityStartCount == 0) {
            inBackground = true;
            Log.i("ACTIVITY", "程序进入后台");
            startMusicService();

        }
        super.onStop();
    }

    /**
     * Static, so every instance of this activity adds to and subtracts from the same count.
     */
    public static int activityStartCount;

    public static boolean inBackground;

    private PowerManager.WakeLock runWakeLock;
    private LocationSmoother locationSmoother;
    /**
     * Extras: "result" equal to "1" means success, with Latitude and Longitude as strings. A
     * missing or blank result changes nothing but lastRunSeconds.
     */
    private BroadcastReceiver locationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("location_in_background")) {
                String str = intent.getStringExtra("result");
                String Longitude = intent.getStringExtra("Longitude");
                String Latitude = intent.getStringExtra("Latitude");

                if (str != null && !str.trim().equals("")) {

                    Log.e("dad", str);
                    Log.e("dad", Longitude);
                    Log.e("dad", Latitude);
                    // 未点开始、有计步传感器且暂停超过10秒时，忽略本次定位结果
                    if ((!notStarted || !hasStepSensor || !running
                            || System.currentTimeMillis() - pauseStartMs <= 10000) && str != null) {
                        // A fix is dropped only when all of these hold: start not yet pressed, a
                        // step sensor present, running true, and more than 10 000 ms since
                        // pauseStartMs. Any result other than "1" goes to the failure branches
                        // below: a weak-signal toast when some provider is on; otherwise on API 23
                        // and later a prompt only for a missing permission; on older versions the
                        // GPS dialog plus a pause.
                        if (str.equals("1")) {
                            //定位成功
                            LatLng lat = new LatLng(Double.valueOf(Latitude), Double.valueOf(Longitude));
                            Log.e("dad", "newtrue");

                            // The first fix seeds lastLatLng and starts the track with a connected
                            // point; no distance is added yet.
                            if (firstLat) {

                                firstLat = false;
                                lastLatLng = lat;

                                lastLat = lat.latitude;
                                lastLng = lat.longitude;

                                RunHistoryBean list = new RunHistoryBean();
                                list.setLatLngdata(lat);
                                list.setStute(1);
                                listbean.add(list);


                            } else {
                                if (lastLatLng == null) {
                                    lastLatLng = lat;

                                    lastLat = lat.latitude;
                                    lastLng = lat.longitude;
                                    RunHistoryBean list2 = new RunHistoryBean();
                                    list2.setLatLngdata(lat);
                                    list2.setStute(1);
                                    listbean.add(list2);
                                } else if (lastLatLng != lat) {

                                    // Measured from lastLatLng and used only for the drift check
                                    // below.
                                    double distance =
                                            DistanceUtil.calculateDistance(lastLatLng.longitude,
                                                    lastLatLng.latitude,
                                                    lat.longitude,
                                                    lat.latitude);

                                    // Distance is added only when the track has more than one
                                    // point and the last one is connected, and it is measured from
                                    // that last stored point, not from lastLatLng.
                                    if (listbean.size() > 1 && listbean.get(listbean.size() - 1).getStute() == 1) {
                                        double dis = DistanceUtil.calculateDistance(listbean.get(listbean.size() - 1).getLatLngdata().longitude,
                                                listbean.get(listbean.size() - 1).getLatLngdata().latitude,
                                                lat.longitude,
                                                lat.latitude) / 1000;
                                        totalDistance = dis + totalDistance;
                                        if (totalDistance > 0) {
                                            // Seconds per km. For 600 s over 2 km this is 300;
                                            // speed/60 gives the minutes part 5.0 and
                                            // Math.round(300 % 60) gives 0 seconds.
                                            double speed = runTime / totalDistance;
                                            String pace = StringUtils.toIntString(speed / 60 + "") + "." + Math.round(speed % 60);
                                            times = StringUtils.isEmpty(speed + "") ? "0.00" : pace;
                                        }
                                        // runTime cancels out: 60000 × (t/3600) × 1800 × d / (400
                                        // × t) = 75 × d, so 2 km gives 150 whatever the time.
                                        calorie = 60000.0 * (Double.parseDouble(runTime + "") / 3600.0) *
                                                (1800.0 / (400.0 * Double.parseDouble(runTime + "") / totalDistance));

                                    }
                                    // 速度低于每秒10米才画线，否则视为漂移点断开轨迹
                                    if (distance / (runTime - lastRunSeconds) < 10) {
                                        // Example: 25 m in 3 s is about 8.3 per second and is
                                        // drawn; 60 m in 3 s is 20 and is not. If runTime has not
                                        // moved since the last broadcast, the divisor is 0, the
                                        // double result is infinite or NaN, and the test fails.
                                        drawSegment(lastLatLng, lat);
                                        Log.e("2121", distance + "nowdistance" + (runTime - lastRunSeconds) + "===" + distance / (runTime - lastRunSeconds));

                                        // The accepted fix is stored as connected and the whole
                                        // session is rewritten, so restoreRun can rebuild it after
                                        // a restart.
                                        RunHistoryBean list = new RunHistoryBean();
                                        list.setLatLngdata(lat);
                                        list.setSpeed(times + "");
                                        list.setStute(1);
                                        listbean.add(list);
                                        RunHistoryListBean allData = new RunHistoryListBean();
                                        allData.setCalories(calorie + "");
                                        allData.setContendistance(totalDistance + "");
                                        allData.setListbean(listbean);
                                        allData.setTime(getHourText() + ":" + getMinuteText() + ":" + getSecondText());
                                        allData.setTimestart(startTime + "");
                                        allData.setSpeed(times + "");
                                        allData.setIsreaddata(true);
                                        allData.setTimeUsedInsec(runTime);
                                        FileUtil.writeFile(JsonUtils.toJson(allData), PawOverActivity2.this,
                                                MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);

                                    } else if (listbean != null && listbean.size() > 0 &&
                                            listbean.get(listbean.size() - 1).getStute() == 1) {

                                        // A rejected jump adds a break point only when the last
                                        // entry is connected, so a run of rejected fixes adds one
                                        // break.
                                        RunHistoryBean list = new RunHistoryBean();
                                        list.setLatLngdata(lat);
                                        list.setSpeed(times + "");
                                        list.setStute(0);
                                        listbean.add(list);
                                        RunHistoryListBean allData = new RunHistoryListBean();
                                        allData.setCalories(calorie + "");
                                        allData.setContendistance(totalDistance + "");
                                        allData.setListbean(listbean);
                                        allData.setTime(getHourText() + ":" + getMinuteText() + ":" + getSecondText());
                                        allData.setTimestart(startTime + "");
                                        allData.setSpeed(times + "");
                                        allData.setIsreaddata(true);
                                        allData.setTimeUsedInsec(runTime);
                                        FileUtil.writeFile(JsonUtils.toJson(allData), PawOverActivity2.this,
                                                MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
                                    }
                                }
                                // 1414 repaints the figures and checks for a new kilometre.
                                handler.sendEmptyMessage(1414);
                                // Moves on to this fix whether it was drawn or not, so the next
                                // speed check measures from here.
                                lastLatLng = lat;
                            }

                        } else if (isLocationEnabled(PawOverActivity2.this)) {
                            //定位失败
                            ToastUtils.show(PawOverActivity2.this, "GPS信号弱，定位失败！");
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            if (ContextCompat.checkSelfPermission(MyApp.getAppContext(),
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && promptAllowed) {
                                handler.sendEmptyMessage(9911);
                            }
                        } else if (promptAllowed) {
                            handler.sendEmptyMessage(8811);
                            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                if (stateTimer != null) {
                                    stateTimer.cancel();
                                }
                                pauseRun();
                            } else {
                                pauseRun();
                            }
                        }
                    }
                }
                // Updated on every broadcast of this action, including failures and dropped fixes.
                lastRunSeconds = runTime;
            }


        }
    };
    /**
     * False while the permission or GPS dialog is showing; both of their buttons set it back, so
     * the poll and the receiver raise at most one dialog at a time.
     */
    private boolean promptAllowed = true;

    /**
     * True only when the GPS provider is enabled; network location alone does not count.
     */
    public static final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = ((LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = ((LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE));
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsProvider || networkProvider) return true;
        else return false;
    }

    private CustomDialog permissionDialog;
    private ScreenManager screenStateHelper;
    private Timer stateTimer = null;

    /**
     * Non-cancelable dialog at four fifths of the screen width, e.g. 864 px on a 1080 px screen.
     * OK opens this app's system details page; either button allows prompts again.
     */
    public void showPermissionDeniedDialog() {
        promptAllowed = false;
        //弹框提示
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        permissionDialog = new CustomDialog(this, getResources()
                .getDisplayMetrics().widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        permissionDialog.setCancelable(false);
        permissionDialog.show();
        TextView btnOk = (TextView) view.findViewById(R.id.buttonok);
        TextView btnCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout buttonok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout buttoncancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("获取相关权限失败:" + "获取定位权限失败,将导致功能无法正常使用，需要到设置页面手动授权");
        btnOk.setText("确定");
        btnCancle.setText("取消");


        buttonok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null));
                startActivity(intent);
                permissionDialog.dismiss();
                promptAllowed = true;
            }
        });
        buttoncancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                permissionDialog.dismiss();
                promptAllowed = true;
            }
        });

    }

    private CustomDialog gpsDialog;

    /**
     * Same dialog layout; OK opens the system location settings with request code 0, and either
     * button allows prompts again.
     */
    public void showGpsDialog() {
        promptAllowed = false;
        //弹框提示
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        gpsDialog = new CustomDialog(this, getResources()
                .getDisplayMetrics().widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        gpsDialog.setCancelable(false);
        gpsDialog.show();
        TextView btnOk = (TextView) view.findViewById(R.id.buttonok);
        TextView btnCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout buttonok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout buttoncancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("请打开GPS，选择高精度定位!");
        btnOk.setText("确定");
        btnCancle.setText("取消");


        buttonok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                gpsDialog.dismiss();
                promptAllowed = true;
            }
        });
        buttoncancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                gpsDialog.dismiss();
                promptAllowed = true;
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.btn_startnow, R.id.rl_suspend, R.id.rl_restart, R.id.rl_start, R.id.rl_clickmap, R.id.rl_lock, R.id.rl_addtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Lock hides the moving controls and shows the unlock circle; clearing circleTwoFilled
            // lets a new hold complete.
            case R.id.rl_lock:
                rlDeletelock.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.GONE);
                rlSuspend.setVisibility(View.GONE);
                rlClickmap.setVisibility(View.GONE);
                locked = true;
                circleTwoFilled = false;
                break;
            // Opens the map panel; mapShow keeps pause and resume messages from rearranging
            // buttons until rl_back.
            case R.id.rl_clickmap:
                mapShow = true;
                rlClickmap.setVisibility(View.GONE);
                rlLock.setVisibility(View.GONE);
                rlMap.setVisibility(View.VISIBLE);
                rlTop.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.GONE);
                break;
            case R.id.rl_addtime:
                // Adds ten seconds to the pre-start countdown, capped at 99: 3 becomes 13, and 95
                // becomes 99.
                if (countdown + 10 < 100) {
                    countdown = countdown + 10;
                } else {
                    countdown = 99;
                }
                break;
            case R.id.rl_back:
                mapShow = false;
                // -4 means the last event was a pause, so restart and stop return slid apart
                // instead of the moving controls.
                if (countdown == -4) {
                    rlMap.setVisibility(View.GONE);
                    rlSuspend.setVisibility(View.GONE);
                    rlClickmap.setVisibility(View.GONE);
                    rlLock.setVisibility(View.GONE);
                    rlBack.setVisibility(View.GONE);
                    rlRun.setVisibility(View.VISIBLE);

                    rlRestart.setVisibility(View.VISIBLE);
                    rlStop.setVisibility(View.VISIBLE);
                    float currentX = rlRestart.getTranslationX();
                    float toX = -200;
                    ObjectAnimator transAinm = ObjectAnimator.ofFloat(rlRestart, "translationX",
                            currentX, toX);
                    transAinm.setDuration(500);
                    transAinm.start();

                    float currentX2 = rlStop.getTranslationX();
                    float toX2 = 200;
                    ObjectAnimator transAinm2 = ObjectAnimator.ofFloat(rlStop, "translationX",
                            currentX2, toX2);
                    transAinm2.setDuration(500);
                    transAinm2.start();


                } else {
                    rlMap.setVisibility(View.GONE);
                    rlTop.setVisibility(View.VISIBLE);
                    rlRun.setVisibility(View.VISIBLE);
                    rlSuspend.setVisibility(View.VISIBLE);
                    rlClickmap.setVisibility(View.VISIBLE);
                    rlLock.setVisibility(View.VISIBLE);
                    rlBack.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_startnow:
                // Skips the rest of the countdown: 0 speaks the start phrase, and cancelling the
                // timer stops further decrements.
                countdown = 0;
                announce(6);
                countdownTimer.cancel();
                rlTop.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.VISIBLE);
                rlSuspend.setVisibility(View.VISIBLE);
                rlClickmap.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.VISIBLE);
                rlMap.setVisibility(View.GONE);
                rlStart.setVisibility(View.GONE);
                rlAddtime.setVisibility(View.GONE);
                rlBack.setVisibility(View.GONE);

                // Same choice as at the end of the countdown: auto pause by steps, or running
                // cleared so the session counts as moving.
                if (hasStepSensor && MyApp.appComponent.isCheat()) {
                    startStateTimer();
                } else {

                    running = false;
                    initLocationLayer();
                }
                break;
            case R.id.rl_suspend:
                // pauseState 0 and a skipped tick: in auto-pause mode, steps after the skipped
                // tick make the next check resume the run.
                pauseState = 0;
                sampling = false;
                pauseRun();

                break;
            case R.id.rl_restart:
                // Restart needs the GPS provider on, otherwise the GPS dialog opens; it acts only
                // while paused.
                if (isGpsEnabled(PawOverActivity2.this)) {
                    if (running) {
                        pauseState = 1;
                        sampling = false;
                        resumeRun();
                    }
                } else {
                    handler.sendEmptyMessage(8811);
                }
                break;

            case R.id.rl_start:
                // Records the start time and clears notStarted, which ends the receiver's drop
                // rule for fixes. tick makes runTime 1, announce speaks the current countdown
                // value, and the countdown and poll timers both start, so the clock runs during
                // the countdown too.
                startTime = TimeUtil.formatTime(System.currentTimeMillis() + "");
                running = false;
                notStarted = false;
                initLocationLayer();
                tick();
                announce(6);
                countdownTimer.schedule(countdownTask, 1000, 1000);
                rlMap.setVisibility(View.GONE);
                rlStart.setVisibility(View.GONE);
                rlAddtime.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.GONE);
                startLocationPoll();
                break;

        }
    }

    /**
     * True until rl_start is pressed; only the receiver's drop rule reads it.
     */
    private boolean notStarted = true;

    /**
     * Started from the application context; its fixes come back through locationBroadcastReceiver.
     */
    private void startLocationService() {
        Intent startIntent = new Intent((Context) this, LocationService.class);
        getApplicationContext().startService(startIntent);
    }

    private void sendStopBroadcast() {
        Intent intent = Utils.getStopIntent();
        sendBroadcast(intent);
    }

    /**
     * 停止语音播放服务
     */
    private void stopMusicService() {
        Intent intent = new Intent(PawOverActivity2.this, PlayerMusicService.class);
        stopService(intent);

    }

    /**
     * 开启语音播放服务
     */
    private void startMusicService() {
        Intent intent = new Intent(PawOverActivity2.this, PlayerMusicService.class);
        startService(intent);

    }


    /**
     * Slides restart and stop back to offset 0 over 500 ms. Each listener hides its button and
     * shows the moving controls only when its slide ends, so the layout changes after the motion.
     */
    private void animateButtonsBack() {

        float currentX = rlRestart.getTranslationX();
        float toX = 0;
        ObjectAnimator transAinm = ObjectAnimator.ofFloat(rlRestart, "translationX",
                currentX, toX);
        transAinm.setDuration(500);
        transAinm.start();
        transAinm.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlRestart.setVisibility(View.GONE);
                rlSuspend.setVisibility(View.VISIBLE);
                rlClickmap.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        float currentX2 = rlStop.getTranslationX();
        float toX2 = -0.0f;
        ObjectAnimator transAinm2 = ObjectAnimator.ofFloat(rlStop, "translationX",
                currentX2, toX2);
        transAinm2.setDuration(500);
        transAinm2.start();
        transAinm2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlStop.setVisibility(View.GONE);
                rlSuspend.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Called for each 1111 message and once by rl_start.
     */
    public void tick() {
        runTime++;
        runTimeText = getHourText() + ":" + getMinuteText() + ":" + getSecondText();
    }


    /**
     * Example: runTime 3725 gives 01:02:05, since 3725/3600 is 1, 3725/60 % 60 is 2 and 3725 % 60
     * is 5. Hours are not wrapped, so 100 hours show as 100.
     */
    public CharSequence getHourText() {
        int h = runTime / 3600;
        return String.valueOf(h < 10 ? "0" + h : String.valueOf(h));
    }

    public CharSequence getMinuteText() {
        int m = runTime / 60 % 60;
        return String.valueOf(m < 10 ? "0" + m : String.valueOf(m));
    }

    /**
     * 返回当前秒钟，带格式
     */
    public CharSequence getSecondText() {
        int s = runTime % 60;
        return s < 10 ? "0" + s : String.valueOf(s);
    }

    /**
     * The back key is always consumed, so it never closes the screen directly; the session ends
     * only through a dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**禁掉返回键**/
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While locked, the key does nothing; otherwise the same 0.05 km rule as the stop
            // circle picks the dialog.
            if (!locked){

                if (totalDistance < 0.05) {
                    showInvalidDataDialog();
                } else {
                    showUploadExitDialog();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * OK ends the session like the stop circle, but opens the details screen at once without the
     * one-second delay.
     */
    private void showUploadExitDialog() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        uploadExitDialog = new CustomDialog(this, getResources()
                .getDisplayMetrics().widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        uploadExitDialog.setCancelable(false);
        uploadExitDialog.show();
        TextView btnOk = (TextView) view.findViewById(R.id.buttonok);
        TextView btnCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout buttonok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout buttoncancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("您是否要退出当前界面，并上传数据？");
        btnOk.setText("确定");
        btnCancle.setText("取消");


        buttonok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                circleProgress = 0;
                countdown = -3;
                announce(6);
                circleView.setmCurrent(circleProgress);
                locationPollTimer.cancel();
                stopLocationClient();

                Intent intent = new Intent(PawOverActivity2.this, RunDdetialActivity.class);
                startActivity(intent);
                finish();
                uploadExitDialog.dismiss();

            }
        });
        buttoncancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                uploadExitDialog.dismiss();

            }
        });
    }

    /**
     * OK overwrites the user's file with an empty session flagged isreaddata false, replacing the
     * stored run, then stops location and finishes. Cancel clears circleOneFilled so the stop hold
     * works again.
     */
    private void showInvalidDataDialog() {

        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        invalidDataDialog = new CustomDialog(this, getResources()
                .getDisplayMetrics().widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        invalidDataDialog.setCancelable(false);
        invalidDataDialog.show();
        TextView btnOk = (TextView) view.findViewById(R.id.buttonok);
        TextView btnCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout buttonok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout buttoncancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("这次走跑是无效数据，您是否要退出当前界面？");
        btnOk.setText("确定");
        btnCancle.setText("取消");


        buttonok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RunHistoryListBean allData = new RunHistoryListBean();
                allData.setIsreaddata(false);
                FileUtil.writeFile(JsonUtils.toJson(allData), PawOverActivity2.this, MyApp.appComponent.getUserId() + ".txt",
                        Context.MODE_PRIVATE);
                stopLocationClient();
                finish();
                invalidDataDialog.dismiss();

            }
        });
        buttoncancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                circleOneFilled = false;

                invalidDataDialog.dismiss();

            }
        });
    }

    private CustomDialog invalidDataDialog;

    /**
     * Nulling locationClient lets a later activate build a fresh client; with mListener null,
     * activate must run again before the map's dot is fed.
     */
    public void stopLocationClient() {
        mListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    /**
     * 设置一些amap的属性
     */
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        // Called from onCreate and onResume, and from initLocationLayer when aMap was missing;
        // aMap must be set before this runs.
        aMap.setMyLocationStyle(myLocationStyle);
    }
}
