/*
 * Runs one walk or run session on a map screen: a spoken countdown starts it, each location fix
 * extends the track and updates distance, pace and calories, and a one-second watchdog timer
 * advances the clock and checks GPS and permission. Timer threads and callbacks mostly send
 * numbered messages that onMessage turns into view changes, speech and saves. A step-detector
 * sensor drives automatic pause and resume, while buttons and two hold-to-fill rings drive manual
 * pause, end and unlock. Track and totals are saved as JSON to a per-user file and read back to
 * continue a session.
 */
package cn.calrania.luoyangsports.acivity.look;

import cn.calrania.luoyangsports.R;
import android.animation.Animator;
import android.animation.ObjectAnimator;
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
import android.view.ViewGroup;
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

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.RunHistoryBean;
import cn.calrania.luoyangsports.Bean.RunHistoryListBean;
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
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimeUtil;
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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.baidu.tts.client.SpeechSynthesizer;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 田径类运动
 *
 */

public class PawOverActivity2beifen extends UniBaseActivity implements SensorEventListener, AMapLocationListener, LocationSource {
    /**
     * Kilometres covered so far. It grows only by segments that start from a moving point, and a
     * value under 0.05 makes ending the run offer to discard it.
     */
    private double totalDistance = 0;
    /**
     * Pace written as minutes, a dot, then rounded seconds per kilometre, e.g. "5.30"; onMessage
     * swaps the dot for an apostrophe for display.
     */
    private String pace = "0.00";
    /**
     * Track points in order: stute 1 marks a moving point and 0 a stop point. The list is written
     * to the save file and replaced wholesale by loadRecord.
     */
    private List<RunHistoryBean> listbean = new ArrayList<RunHistoryBean>();
    /*
    地图的
     */
    private AMap aMap;
    private MapView mapView;
    /*
    高德定位sdk
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Map-side callback handed over in activate. Fixes are forwarded to it to move the location
     * dot, and nulling it in stopLocating makes onLocationChanged ignore every later fix.
     */
    private OnLocationChangedListener locationListener;
    /*
    sensor模块
     */
    private SensorManager sensorManager;//获取实例
    /**
     * Static, so the value outlives a single instance of this screen; onSensorChanged reacts only
     * when it holds TYPE_STEP_DETECTOR, which registerStepSensor sets.
     */
    private static int activeSensorType = -1;
    private static final int ACTIVE_STATE = 1;
    /**
     * Set to 1 when a step event arrives; the state timer sets it back to 0 after reading it, so
     * it means that a step was seen since the last three-second check.
     */
    private int sensorState = ACTIVE_STATE;
    /**
     * When false, the state timer skips exactly one check and then turns it back on; manual pause
     * and restart clear it so the automatic logic does not act on the same tick.
     */
    private boolean checkEnabled = true;
    private boolean hasStepSensor = false;
    /**
     * pauseState is 1 while the automatic logic treats the run as going and 0 once it is paused,
     * whether manually or automatically.
     */
    private int unusedCount = 0, pauseState = ACTIVE_STATE;
    /**
     * Quiet checks counted while running. It is reset only in resumeRun, so quiet checks add up
     * across moving stretches until the next resume.
     */
    private long pauseTicks = 0;
    /**
     * startTime is the formatted wall-clock start stamped on rl_start and saved with the session;
     * elapsedTimeText is refreshed by tick.
     */
    private String elapsedTimeText, startTime;
    /*
    网络
     */
    private ConnectivityManager connectivityManager;
    /*
    与百度语音合成相关的
     */
    private TtsEngine speechHelper;
    /**
     * Taken from speechHelper after each start call and used to speak every phrase.
     */
    private SpeechSynthesizer speechSynthesizer;
    /*
    控件等一些工具类
     */
    private Timer stateTimer = null;
    /**
     * startTimer drives the start countdown, stopTimer is the one-second watchdog and clock
     * (replaced each time startGpsWatchdog runs), and finishTimer delays opening the detail screen
     * after the end ring fills.
     */
    Timer startTimer = new Timer(), stopTimer = new Timer(), finishTimer = new Timer();
    private PowerManager.WakeLock wakeLock = null;
    private LocationRestartReceiver locationRestartReceiver;
    /**
     * Each dialog field is overwritten with a new CustomDialog whenever its show method runs.
     */
    private CustomDialog hintDialog, permissionDialog, gpsDialog, invalidDataDialog, exitConfirmDialog;
    /*
    circle
     */
    private boolean touchHeld;
    /**
     * Shared by both rings: each press restarts progress at 0, out of a maxProgress of 100.
     */
    private int progress, maxProgress;
    /**
     * Created while the activity is built on the main thread, so the ring-fill runnables it runs
     * may update views.
     */
    private Handler handler7 = new Handler();
    /**
     * Once true, any further hold on the end ring keeps it at 0; only the cancel button of the
     * invalid-data dialog clears it.
     */
    private boolean circleFull = false;//结束圆环是否已经满了

    /**
     * Gate for the GPS and permission dialogs: false while one is open, so the watchdog's
     * once-a-second checks don't stack more copies; either button sets it back to true.
     */
    private boolean permissionGranted = true;//是否允许弹出提示
    /**
     * While true, back presses are swallowed and pausing hides the restart and end buttons.
     */
    private boolean locked = false;//是否已锁屏
    /*
    界面控件
     */
    @InjectView(R.id.tv_addnum)
    TextView tvAddnum;//加的时间
    @InjectView(R.id.tv_start)
    TextView tvStart;//START
    @InjectView(R.id.rl_addtime)
    RelativeLayout rlAddtime;//+号按钮
    @InjectView(R.id.map)
    MapView map;//地图
    @InjectView(R.id.btn_startnow)
    Button btnStartnow;//地图页面的按钮
    @InjectView(R.id.rl_map)
    RelativeLayout rlMap;//地图
    @InjectView(R.id.rl_start)
    RelativeLayout rlStart;//开始按钮，点击后隐藏
    @InjectView(R.id.rl_suspend)
    RelativeLayout rlSuspend;//暂停
    @InjectView(R.id.rl_restart)
    RelativeLayout rlRestart;//继续
    @InjectView(R.id.rl_stop)
    RelativeLayout rlStop;//结束
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.rl_run)
    RelativeLayout rlRun;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;//地图页面返回按钮
    @InjectView(R.id.rl_clickmap)
    RelativeLayout rlClickmap;//点击地图
    @InjectView(R.id.rl_lock)
    RelativeLayout rlLock;//锁屏
    @InjectView(R.id.circle_view)
    CircleProgressView circleView;//结束所在的大圆
    @InjectView(R.id.tv_sporttime)
    TextView tvSporttime;
    @InjectView(R.id.tv_calorie)
    TextView tvCalorie;
    @InjectView(R.id.tv_km)
    TextView tvKm;
    @InjectView(R.id.tv_levelspeed)
    TextView tvLevelspeed;
    @InjectView(R.id.rl_deletelock)
    RelativeLayout rlDeletelock;//解锁view
    @InjectView(R.id.tv_over)
    TextView tvOver;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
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
    CircleProgressView circleView2;//解锁的circle
    @InjectView(R.id.iv_start)
    ImageView ivStart;

    @InjectView(R.id.iv_lookdetail)
    ImageView ivLookdetail;//查看详情
    @InjectView(R.id.iv_showmap)
    ImageView ivShowmap;//查看地图
    @InjectView(R.id.tv_showmap)
    TextView tvShowmap;//查看地图
    @InjectView(R.id.iv_lock)
    ImageView ivLock;//锁屏
    @InjectView(R.id.tv_lock)
    TextView tvLock;//锁屏
    @InjectView(R.id.iv_gpsstar1)
    ImageView ivGpsstar1;
    @InjectView(R.id.iv_gpsstar2)
    ImageView ivGpsstar2;
    @InjectView(R.id.iv_gpsstar3)
    ImageView ivGpsstar3;
    @InjectView(R.id.iv_gpsstar4)
    ImageView ivGpsstar4;
    /**
     * Distance at the last kilometre announcement; the next announcement fires once totalDistance
     * is more than 1 beyond it.
     */
    private double lastNotifiedDistance = 0;
    /**
     * True until the first successful fix of a fresh run, which becomes the start point; the
     * resume path sets it to false so that new fixes join the saved track.
     */
    private boolean firstFix = true;

    @Override
    protected void onMessage(Message msg) {
        // Codes handled: 1414 new fix, 1221 restored data, 1111 clock tick, 1888 resume, 1889
        // pause, 13344 satellite count, 8811 GPS dialog, 9911 permission dialog.
        switch (msg.what) {
            case 1414://定位坐标变化时
                tvCalorie.setText(StringUtils.formatNumber("" + calories));
                tvKm.setText(StringUtils.formatNumber("" + totalDistance));
                // Example: with lastNotifiedDistance at 0, a fix that takes totalDistance to 1.02
                // announces 1.02 km, and the next announcement needs more than 2.02.
                if (totalDistance - lastNotifiedDistance > 1) {//每多走1km，播报已经走跑了多少公里
                    lastNotifiedDistance = totalDistance;
                    // -5 is the code speakCountdown reads as the kilometre announcement. It is
                    // spoken only in the kilometre-only voice mode; with full voice on, -5 matches
                    // no case and nothing is said.
                    countdown = -5;
                    speakCountdown(6);
                }
                // A null pace shows 0'00; otherwise, e.g., "5.30" is shown as 5'30".
                tvLevelspeed.setText(pace == null ? "0'00" : pace.replace(".", "'") + "\"");
                break;
            case 1221://恢复数据的时候
                tvCalorie.setText(StringUtils.formatNumber("" + calories));
                tvKm.setText(StringUtils.formatNumber("" + totalDistance));
                String s1 = pace == null ? "0'00" : pace.replace(",", "'") + "\"";
                tvLevelspeed.setText(s1);
                tvSporttime.setText(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                break;
            case 1111://1s刷新一次
                // The clock advances only here, so elapsed time stops whenever the watchdog timer
                // that sends 1111 is cancelled.
                tick();
                tvSporttime.setText(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                break;
            case 1888://恢复运动
                rlMap.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);

                rlBack.setVisibility(View.GONE);
                rlRun.setVisibility(View.VISIBLE);
                countdown = -2;//中文语音继续提示
                speakCountdown(6);
                animateResumeButtons();
                // Pausing cancelled the watchdog timer, so a new one is started to resume the
                // clock and the GPS checks.
                startGpsWatchdog();
                initLocationLayer();
                break;
            case 1889://暂停运动
                countdown = -4;//中文语音暂停提示
                speakCountdown(6);
                rlMap.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.VISIBLE);
                rlSuspend.setVisibility(View.GONE);
                //按钮出现动画
                if (locked) {
                    // When locked, restart and end stay hidden; the unlock ring's handler later
                    // chooses which controls to show, based on sensorState.
                    rlRestart.setVisibility(View.GONE);
                    rlStop.setVisibility(View.GONE);
                } else {
                    rlRestart.setVisibility(View.VISIBLE);
                    rlStop.setVisibility(View.VISIBLE);
                    //继续按钮位移
                    float x1 = rlRestart.getTranslationX();
                    // Moves restart 200 px left and end 200 px right from their current offsets
                    // over 500 ms; animateResumeButtons moves both back to 0.
                    ObjectAnimator w1 = ObjectAnimator.ofFloat(rlRestart, "translationX", x1, -200);
                    w1.setDuration(500);
                    w1.start();
                    //结束按钮位移
                    float x2 = rlStop.getTranslationX();
                    ObjectAnimator w2 = ObjectAnimator.ofFloat(rlStop, "translationX", x2, 200);
                    w2.setDuration(500);
                    w2.start();
                }
                rlClickmap.setVisibility(View.GONE);
                rlLock.setVisibility(View.GONE);
                // After these controls are hidden, saveRecord appends a stop point at the last fix
                // and rewrites the save file, so a session resumed later shows where the pause
                // happened.
                rlBack.setVisibility(View.GONE);
                //存储数据
                saveRecord();

                break;
            case 13344:
                // msg.obj is the boxed satellite count from onLocationChanged. Bars: 5 to 9 lights
                // one, 11 to 20 two, 21 to 30 three, over 30 all four; other counts light none.
                int i = (int) msg.obj;
                if (!StringUtils.isEmpty(i + "")) {
                    if (i > 4 && i < 10) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);//最多1格
                        ivGpsstar2.setImageResource(R.drawable.icon_nogpssignal);//最多1格
                        ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);//最多1格
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);//最多1格
                    } else if (i > 10 && i <= 20) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);//最多2格
                        ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);//最多2格
                        ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);//最多2格
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);//最多2格
                    } else if (i > 20 && i <= 30) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);//最多3格
                        ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);//最多3格
                        ivGpsstar3.setImageResource(R.drawable.icon_gpssignal);//最多3格
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);//最多3格
                    } else if (i > 30) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);//都是亮的
                        ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);//都是亮的
                        ivGpsstar3.setImageResource(R.drawable.icon_gpssignal);//都是亮的
                        ivGpsstar4.setImageResource(R.drawable.icon_gpssignal);//都是亮的
                    } else {
                        ivGpsstar1.setImageResource(R.drawable.icon_nogpssignal);//都是灭的
                        ivGpsstar2.setImageResource(R.drawable.icon_nogpssignal);//都是灭的
                        ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);//都是灭的
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);//都是灭的
                    }
                }
                break;
            case 8811://提示打开GPS
                showGpsDialog();
                break;
            case 9911://提示定位权限
                showPermissionDeniedDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_map);
        // Must follow setContentView, because the injector finds the views in the installed layout
        // and throws if any required id is missing.
        ButterKnife.inject(this);
        // Filters each new fix against the previous point before distances are measured.
        locationSmoother = new LocationSmoother();

        // "yes" means continuing the session in the save file instead of starting a new one.
        String stringExtra = getIntent().getStringExtra("first");

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/bebasneuebold.ttf");
        tvSporttime.setTypeface(face);
        tvCalorie.setTypeface(face);
        tvLevelspeed.setTypeface(face);
        tvKm.setTypeface(face);

        // mapView is what later code uses for the map; the injected map field refers to the same
        // layout view.
        mapView = (MapView) findViewById(R.id.map);

        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }
        // The MapView lifecycle is forwarded by hand: onCreate here, and onResume and onDestroy in
        // the matching callbacks.
        mapView.onCreate(savedInstanceState);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        setupTouchListeners();
        resetProgress();
        // Unlock ring filled: restores the running controls if the last sensor reading was active,
        // otherwise slides out the paused controls, and in both cases clears the lock flag.
        circleView2.setOnLoadingCompleteListener(new CircleProgressView.LoadingCompleteListener() {
            @Override
            public void onLoadingComplete() {
                progress = 0;
                circleView2.setmCurrent(progress);
                rlDeletelock.setVisibility(View.GONE);
                if (sensorState == ACTIVE_STATE) {//状态正常
                    rlLock.setVisibility(View.VISIBLE);
                    rlSuspend.setVisibility(View.VISIBLE);
                    rlClickmap.setVisibility(View.VISIBLE);
                } else {
                    //按钮出现动画
                    rlRestart.setVisibility(View.VISIBLE);
                    rlStop.setVisibility(View.VISIBLE);
                    //继续按钮位移
                    float x1 = rlRestart.getTranslationX();
                    ObjectAnimator w1 = ObjectAnimator.ofFloat(rlRestart, "translationX", x1, -200);
                    w1.setDuration(500);
                    w1.start();
                    //结束按钮位移
                    float x2 = rlStop.getTranslationX();
                    ObjectAnimator w2 = ObjectAnimator.ofFloat(rlStop, "translationX", x2, 200);
                    w2.setDuration(500);
                    w2.start();

                }
                locked = false;//解锁
            }
        });

        // End ring filled: announces the end and stops the clock and location, then either offers
        // to discard a run under 0.05 km or opens the detail screen after one second and closes
        // this one.
        circleView.setOnLoadingCompleteListener(new CircleProgressView.LoadingCompleteListener() {
            @Override
            public void onLoadingComplete() {
                progress = 0;
                countdown = -3;//中文语音报结束
                speakCountdown(6);

                circleView.setmCurrent(progress);

                //关闭计时和定位，不再计算成绩
                stopTimer.cancel();
                stopLocating();
                //总距离小于0.05km视为无效数据

                if (totalDistance < 0.05) {
                    showInvalidDataDialog();
                } else {
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(PawOverActivity2beifen.this, RunDdetialActivity.class);
                            PawOverActivity2beifen.this.startActivity(intent);
                            finish();
                        }
                    };
                    // The 1000 ms delay keeps this screen up for a second after the ring fills
                    // before the detail screen replaces it.
                    finishTimer.schedule(task, 1000);

                }
            }
        });//圆点中间环形转完

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off, so timers and location go
        // on; it is held from here until onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "mywakrlock");
        wakeLock.setReferenceCounted(false);//不计引用次数，release一次即释放

        wakeLock.acquire();//wakeLock锁屏获取

        IntentFilter screen_filter = new IntentFilter();//注册一个广播接收者，通过它监听锁屏广播、解锁广播
        screen_filter.addAction(Intent.ACTION_SCREEN_ON);
        screen_filter.addAction(Intent.ACTION_SCREEN_OFF);
        screen_filter.addAction(Intent.ACTION_USER_PRESENT);
        screenReceiver = new Mreceiver();
        // Screen-off broadcasts from this receiver arm the repeating location-restart alarm.
        registerReceiver(screenReceiver, screen_filter);

        //再初始化一个广播接收者locationRestartReceiver，用于监听闹钟定时广播,重新获取定位的
        IntentFilter restart_filter = new IntentFilter();
        restart_filter.addAction("repeating");
        locationRestartReceiver = new LocationRestartReceiver();
        registerReceiver(locationRestartReceiver, restart_filter);

        Intent intent = new Intent();
        intent.setAction("repeating");
        // Broadcasts the "repeating" action that locationRestartReceiver listens for;
        // scheduleLockAlarm and onDestroy use this same object to start and cancel the alarm.
        alarmIntent = PendingIntent.getBroadcast(PawOverActivity2beifen.this, 0, intent, 0);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        /*带first=yes进入时，读取已保存的数据继续运动*/
        if (stringExtra != null && stringExtra.equals("yes")) {
            // Resume path: the screen goes straight to the running layout, the watchdog restarts
            // the clock, and loadRecord restores totals, time and track from the save file.
            firstFix = false;//沿用已保存的轨迹
            countdown = -4;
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
            startGpsWatchdog();
            stopped = false;//没暂停
            initLocationLayer();

            loadRecord();

        }

        /*运行时判断是否有 传感器*/
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        int version = android.os.Build.VERSION.SDK_INT;
        // The step detector needs API 19 (KITKAT). Its presence is decided here, on the main
        // thread, so the checks just below see it, while the listener is registered on a separate
        // thread.
        if (sensorManager != null) {
            if (version >= android.os.Build.VERSION_CODES.KITKAT) {
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                if (sensor != null) {
                    hasStepSensor = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initSensorCheck();
                        }
                    }).start();
                }
            }
        }
        // With a step sensor, a resumed run also starts the auto-pause timer, and a fresh run
        // starts it when the countdown ends. Without one, location starts right away, for fresh
        // runs too.
        if (hasStepSensor && "yes".equals(stringExtra)) {
            startStateTimer();
        } else if (!hasStepSensor) {
            stopped = false;
            initLocationLayer();
        }

        //进行亮屏、锁屏的监听
        mScreenListener = new ScreenReceiverUtil(this);
        // Screen on and off events also reach ScreenManager through this listener, separately from
        // the Mreceiver broadcasts.
        screenLockHelper = ScreenManager.getInstance(this);
        mScreenListener.setScreenStateListener(screenListener);

    }

    //------------------------------------以下为sensor距离变化相关代码-----------------------------------------
    /*每3秒检查传感器状态，连续无变化则自动暂停，重新有变化则自动继续*/
    private void startStateTimer() {
        // The Timer is created on first use, and each call adds another repeating task to it.
        if (stateTimer == null) {
            stateTimer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (checkEnabled) {//sensor变化状态
                    if (sensorState == 0) {//传感器无变化时
                        if (pauseState == ACTIVE_STATE) {
                            pauseTicks++;
                            // Example: running with no steps, checks fall at 1, 4, 7, 10 and 13 s,
                            // and the fifth quiet one (pauseTicks 5) pauses the run.
                            if (pauseTicks > 4) {//超过4次后自动暂停
                                pauseState = 0;
                                pauseRun();
                            }
                        }
                    } else {
                        // Steps seen while paused resume the run; steps seen while running only
                        // reset sensorState, so the next check needs a fresh step.
                        if (pauseState == 0) {
                            pauseState = ACTIVE_STATE;
                            resumeRun();
                        } else {
                            sensorState = 0;
                        }
                    }
                } else {
                    checkEnabled = true;
                }
            }
        };
        stateTimer.schedule(task, 1000, 3000);

    }

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /*initSensorCheck->registerStepSensor*/
    private void initSensorCheck() {
        // Runs on the worker thread started in onCreate: it fetches the sensor service again, then
        // registers for step events or marks the sensor as missing.
        if (sensorManager != null) {
            sensorManager = null;
        }
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        int version = android.os.Build.VERSION.SDK_INT;
        if (version >= android.os.Build.VERSION_CODES.KITKAT) {
            registerStepSensor();
        } else {
            disableStepSensor();
        }
    }

    private void disableStepSensor() {
        hasStepSensor = false;
    }

    private void registerStepSensor() {
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);//计步感应-有效减少误差
        if (detector != null) {
            hasStepSensor = true;
            activeSensorType = Sensor.TYPE_STEP_DETECTOR;
            // Registering this activity as listener delivers the events to onSensorChanged;
            // onDestroy unregisters it.
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);

        } else {
            disableStepSensor();
        }
    }

    /*  要设定每隔一段时间执行的Alarm，使用Method
    setRepeating(int type,long startTime, long intervalTime,PendingIntent pendingIntent)
    */
    /*1、指定唤醒Alarm类型 AlarmManager.RTC_WAKEUP
    2、开始执行Alarm起始时刻，立即执行 System.currentTimeMillis()
    3、Alarm执行间隔 2*1000（ms）
    4、Alarm触发时发送"repeating"广播，重新获取定位*/
    private void scheduleLockAlarm() {
        // Reference counting is off, so acquiring again on each screen-off does not stack, and the
        // single release in onDestroy frees the lock.
        wakeLock.acquire();
        // Repeats every 2000 ms starting now. Each firing broadcasts "repeating" to
        // LocationRestartReceiver. It is set on screen off and cancelled in onDestroy.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 2000, alarmIntent);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {//步伐走动改变事件
        if (activeSensorType == Sensor.TYPE_STEP_DETECTOR) {
            // A step-detector event carries 1.0 for a detected step; any other value counts as
            // quiet.
            if (event.values[0] == 1) {
                sensorState = ACTIVE_STATE;
            } else {
                sensorState = 0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {//精度变化事件


    }

    //------------------------------------以上为——sensor距离变化相关---------------------------------------




    //------------------------------------以下为关于circleview的动画相关代码-----------------------------------------
    private void setupTouchListeners() {//监听触摸事件

        // Holding the end button fills the end ring. Returning true on ACTION_DOWN is what lets
        // the view receive the later ACTION_UP that stops the fill.
        rlStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchHeld = true;
                        progress = 0;
                        runCircleProgress();
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchHeld = false;
                        return false;
                }
                return false;
            }
        });
        //解锁页面的circleview的触摸事件监听
        rlDeletelock.setOnTouchListener(new View.OnTouchListener() {
            // The same hold-to-fill scheme for the unlock ring, sharing progress and touchHeld
            // with the end ring.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchHeld = true;
                        progress = 0;
                        runCircleProgressSecond();
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchHeld = false;
                        return false;
                }
                return false;
            }
        });

    }

    private void resetProgress() {
        maxProgress = 100;
        progress = 0;
    }

    private boolean circle2Full = false;//解锁圆环是否已经满了

    /* 结束圆环循环执行 */
    private void runCircleProgress() {
        // While held, each pass adds 5 every 50 ms, so an uninterrupted hold reaches 100 in 20
        // steps, about one second. Posting stops once progress reaches maxProgress or the finger
        // lifts, and a lift before 100 empties the ring.
        handler7.post(new Runnable() {
            @Override
            public void run() {
                if (progress < maxProgress) {
                    if (touchHeld) {//按住圆
                        // After a completed fill, circleFull keeps a new hold at 0 until the
                        // invalid-data dialog's cancel clears it.
                        if (circleFull) {
                            progress = 0;
                        } else {
                            progress += 5;
                        }
                        handler7.postDelayed(this, 50);
                        circleView.setmCurrent(progress);
                        if (progress == 100) {//progress走满100
                            circleFull = true;
                        }
                    } else {
                        //松开后进度归零
                        progress = 0;
                        circleView.setmCurrent(progress);
                    }
                }
            }
        });
    }

    private void runCircleProgressSecond() {
        handler7.post(new Runnable() {
            @Override
            public void run() {
                if (progress < maxProgress) {
                    if (touchHeld) {
                        // circle2Full is cleared each time the lock button is pressed, so every
                        // lock can be undone with a fresh hold.
                        if (circle2Full) {
                            progress = 0;
                        } else {
                            progress += 5;
                        }
                        handler7.postDelayed(this, 50);
                        circleView2.setmCurrent(progress);
                        if (progress == 100) {
                            circle2Full = true;
                        }
                    } else {
                        progress = 0;
                        circleView2.setmCurrent(progress);
                    }

                }
            }
        });
    }

    //------------------------------------以上为关于circleview的动画相关代码-----------------------------------------


    private boolean stopped = true;

    /* 让控件循环缩放并渐隐 */
    public static void setLightExpendAni(View view) {
        // Scales from 0.98 to 1.3 around the view's centre while fading from full to 5% opacity,
        // each over 1 s and repeating without end (-1); used on the countdown digits.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.98f, 1.3f, 0.98f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(-1);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.05f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(-1);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * countdown picks the phrase: positive numbers are spoken as digits (2 as a written word), 0
     * starts, -2 continues, -3 ends, -4 pauses and -5 announces kilometres. Full voice mode covers
     * every code but -5, kilometre-only mode speaks only -5, and with neither on nothing is said.
     * The engine is created once, but start is called on every announcement.
     */
    private void speakCountdown(int from) {
        if (MyApp.appComponent.isOpenSpeak()) {//全部播报
            if (speechHelper == null) {
                speechHelper = new TtsEngine();
            }
            speechHelper.start(this, MyApp.appComponent.getSexSpeak());
            speechSynthesizer = speechHelper.getSynthesizer();
            if (countdown == 2) {
                speechSynthesizer.speak("二");
            } else if (countdown > 0) {
                speechSynthesizer.speak(countdown + "");
            } else if (countdown == 0) {
                speechSynthesizer.speak("运动开始");
            } else if (countdown == -4) {
                speechSynthesizer.speak("运动暂停");
            } else if (countdown == -2) {
                speechSynthesizer.speak("运动继续");
            } else if (countdown == -3) {
                speechSynthesizer.speak("运动结束");
            }
        } else if (MyApp.appComponent.isOpenGoodSpeak()) {//仅播报公里数
            if (speechHelper == null) {
                speechHelper = new TtsEngine();
            }
            speechHelper.start(this, MyApp.appComponent.getSexSpeak());
            speechSynthesizer = speechHelper.getSynthesizer();
            if (countdown == -5) {
                speechSynthesizer.speak("您已经走跑" + lastNotifiedDistance + "公里");
            }
        }
    }

    /**
     * Shared by the countdown, the add-time button and the voice codes; the negative values set
     * before speakCountdown select a phrase and are not a time.
     */
    private int countdown = 3;
    //开始前的倒计时，每秒执行一次，结束后取消startTimer
    TimerTask countdownTask = new TimerTask() {
        // Runs on the startTimer thread and moves view work onto the UI thread. Example: from 3,
        // rl_start speaks 3, then each second gives 2, 1, and finally 0, which shows GO and
        // switches to the running layout.
        @Override
        public void run() {
            countdown--;
            speakCountdown(6);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0) {
                        tvStart.setText(countdown + "");
                        setLightExpendAni(tvStart);
                    } else if (countdown <= 0) {
                        tvStart.setText("GO");
                        if (hasStepSensor) {
                            startStateTimer();
                        } else {
                            stopped = false;
                            initLocationLayer();
                        }
                        //结束倒计时
                        if (startTimer != null) {
                            // Cancelling startTimer stops further runs of this task after the 0
                            // step.
                            startTimer.cancel();
                        }

                        //页面显示
                        rlMap.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        rlRun.setVisibility(View.VISIBLE);
                        rlSuspend.setVisibility(View.VISIBLE);
                        rlClickmap.setVisibility(View.VISIBLE);
                        rlLock.setVisibility(View.VISIBLE);
                        rlBack.setVisibility(View.GONE);

                        rlStart.setVisibility(View.GONE);
                        rlAddtime.setVisibility(View.GONE);
                    }
                }
            });

        }
    };
    /**
     * Elapsed seconds at the previous stored fix; the speed test divides the new segment by the
     * time since then.
     */
    private double lastFixSeconds = 0;//之前的时间
    /**
     * Filled only by loadRecord, with the restored points that it draws.
     */
    List<LatLng> routePoints = new ArrayList<>();//定位的经纬度
    private double startLat = 00;//开始点的经纬度
    private double startLng = 0;//开始点的经纬度
    private double calories = 0;//千卡路里
    private LocationSmoother locationSmoother;

    private LatLng lastLatLng = null;

    /**
     * Draws one geodesic green segment per accepted fix; the whole track is redrawn only by
     * drawRoute on restore.
     */
    private void drawSegment(LatLng latLng, LatLng latLng2) {
        aMap.addPolyline((new PolylineOptions()).add(latLng, latLng2).geodesic(true).color(Color.GREEN));
    }


    private ScreenManager screenLockHelper;
    private ScreenReceiverUtil mScreenListener;
    private ScreenReceiverUtil.ScreenStateListener screenListener = new ScreenReceiverUtil.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            screenLockHelper.handleScreenOn();
        }
        @Override
        public void onScreenOff() {
            screenLockHelper.handleScreenOff();
        }
        @Override
        public void onUserPresent() {
        }
    };


    /**
     * Appends the last fix as a stop point and writes the full session to the user's .txt file;
     * does nothing before the first fix.
     */
    private void saveRecord() {

        RunHistoryBean runfildeBean = new RunHistoryBean();
        if (lastLatLng == null || StringUtils.isEmpty(lastLatLng.latitude + "") || StringUtils.isEmpty(lastLatLng.longitude + "")) {
        } else {
            runfildeBean.setLatLngdata(lastLatLng);
            runfildeBean.setSpeed(pace + "");
            runfildeBean.setStute(0);
            listbean.add(runfildeBean);

            RunHistoryListBean listbean2 = new RunHistoryListBean();
            listbean2.setCalories(calories + "");
            listbean2.setContendistance(totalDistance + "");
            listbean2.setListbean(listbean);
            listbean2.setTime(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
            listbean2.setTimestart(startTime + "");
            listbean2.setSpeed(pace + "");
            listbean2.setIsreaddata(true);//配合着清理用的
            listbean2.setTimeUsedInsec(elapsedSeconds);
            String jsonstring = JsonUtils.toJson(listbean2);
            FileUtil.writeFile(jsonstring, PawOverActivity2beifen.this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
        }

    }

    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Enabling the location layer makes the map call activate, which starts the location client.
     */
    public void initLocationLayer() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }
        // Repeated calls do not start extra location clients, because activate builds one only
        // when none exists; the camera goes back to zoom 16 on each call.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));  //设置地图初始化默认显示
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // When a client already exists, only the callback is replaced; a new client is built after
        // stopLocating has cleared the old one.
        locationListener = listener;
        if (locationClient == null) {// 初始化定位
            locationClient = new AMapLocationClient(this);
            // 初始化定位参数
            locationOption = new AMapLocationClientOption();

            // With no active network, positioning is device-only and a toast warns of slow fixes;
            // otherwise high-accuracy mode is used. The check runs only when the client is built.
            if (connectivityManager.getActiveNetworkInfo() == null) {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                Toast.makeText(PawOverActivity2beifen.this, "您没有开启网络,定位较慢，请等待...", Toast.LENGTH_SHORT).show();
            } else {
                // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }
            // 设置是否单次定位
            locationOption.setOnceLocation(false);
            //设置是否优先返回GPS定位结果
            locationOption.setGpsFirst(true);
            // 设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
            locationOption.setInterval(1000);
            // 设置是否使用设备传感器
            locationOption.setSensorEnable(true);
            // 设置是否开启缓存
            locationOption.setLocationCacheEnable(true);
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(this);//高德地图接口
            // 启动定位
            locationClient.startLocation();
        }

    }

    @Override
    public void deactivate() {
    }

    /**
     * 停止定位
     */
    public void stopLocating() {
        // Clearing the callback first makes onLocationChanged drop any fix still arriving; the
        // destroyed client is set to null so that activate or the restart receiver can build a
        // fresh one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Permission dialog: OK opens this app's system settings page; both buttons dismiss it and
     * allow the next prompt.
     */
    public void showPermissionDeniedDialog() {
        permissionGranted = false;//弹窗显示中，不再重复提示
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        // Width is 4/5 of the screen width in pixels; e.g. 1080 px gives 864.
        permissionDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);

        permissionDialog.setCancelable(false);
        permissionDialog.show();

        final TextView rightbt = (TextView) contentView.findViewById(R.id.buttonok);
        final TextView leftbt = (TextView) contentView.findViewById(R.id.buttoncancle);

        final RelativeLayout rightrl = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        final RelativeLayout leftrl = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText("获取相关权限失败:获取定位权限失败,将导致功能无法正常使用，需要到设置页面手动授权");
        rightbt.setText("确定");
        leftbt.setText("取消");

        rightrl.setOnClickListener(new View.OnClickListener() {//确定按钮点击事件
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri mUri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                mIntent.setData(mUri);
                startActivity(mIntent);
                permissionDialog.dismiss();

                permissionGranted = true;//允许再次提示
            }
        });

        leftrl.setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();

                permissionGranted = true;//允许再次提示
            }
        });
    }

    public void showGpsDialog() {
        permissionGranted = false;//弹窗显示中，不再重复提示
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        gpsDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);

        gpsDialog.setCancelable(false);
        gpsDialog.show();

        final TextView rightbt = (TextView) contentView.findViewById(R.id.buttonok);
        final TextView leftbt = (TextView) contentView.findViewById(R.id.buttoncancle);
        final RelativeLayout rightrl = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        final RelativeLayout leftrl = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText("请打开GPS，选择高精度定位!");
        rightbt.setText("确定");
        leftbt.setText("取消");

        rightrl.setOnClickListener(new View.OnClickListener() {//确定按钮点击事件
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);

                gpsDialog.dismiss();

                permissionGranted = true;//允许再次提示
            }
        });

        leftrl.setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                gpsDialog.dismiss();

                permissionGranted = true;//允许再次提示
            }
        });
    }

    /**
     * Checks only whether the GPS provider is enabled; network positioning being on does not
     * count.
     */
    public static final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Sends a broadcast to the system settings widget provider through a PendingIntent; a
     * cancelled PendingIntent is only logged.
     */
    public static final void toggleGpsWidget(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory("android.intent.category.ALTERNATIVE");
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

    }

    private long lastTickMillis = 0L;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onLocationChanged(AMapLocation amapLocation) {
        // Nothing is done while paused or after stopLocating, not even updating the satellite
        // bars.
        if (stopped || locationListener == null || amapLocation == null) {//暂停或无回调时不刷新界面
        } else {
            //定位到星数
            int satellites = amapLocation.getSatellites();
            // The satellite count goes to onMessage for the signal bars before the error code is
            // checked, so failed fixes update the bars too.
            Message msg = new Message();
            msg.obj = satellites;
            msg.what = 13344;
            handler.sendMessage(msg);

            // amapLocation is already known to be non-null here, so only the error code decides
            // between the success and failure paths.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {//正常定位回调
                //定位成功回调信息，设置相关消息
                locationListener.onLocationChanged(amapLocation);// 交给地图显示定位点
                LatLng latLng = LocationConverter.toLatLng(amapLocation);
                // 之前的点
                if (firstFix) {
                    // First fix: stored as the start point and as the first moving point, with no
                    // distance added.
                    this.lastLatLng = latLng;
                    firstFix = false;
                    lastFixSeconds = elapsedSeconds;
                    // 存放起始点坐标
                    startLat = latLng.latitude;
                    startLng = latLng.longitude;

                    //第一个点
                    RunHistoryBean runfildeBean = new RunHistoryBean();
                    runfildeBean.setLatLngdata(latLng);
                    runfildeBean.setStute(1);
                    listbean.add(runfildeBean);

                } else {
                    if (lastLatLng != latLng) {//只有经纬度发生变化时才去计算总里程
                        // The smoothed point, not the raw fix, is used for distance, drawing and
                        // storage, and becomes lastLatLng.
                        latLng = locationSmoother.filterPoint(this.lastLatLng, latLng);
                        double currentSegmentLength = DistanceUtil.calculateDistance((lastLatLng).longitude, (lastLatLng).latitude, latLng.longitude, latLng.latitude);
                        // Distance is added only when the track has at least two points and the
                        // newest is a moving one, and it is measured from that stored point. After
                        // a stop point the next fix adds nothing, so jumps while stopped are not
                        // counted.
                        if (listbean.size() > 1 && listbean.get(listbean.size() - 1).getStute() == 1) {
                            // Calories, computed further down in this branch, simplify because
                            // time cancels: 60000·(t/3600)·1800·d/(400·t) = 75·d, i.e. 75 per
                            // kilometre; 2 km gives 150.
                            totalDistance += DistanceUtil.calculateDistance(listbean.get(listbean.size() - 1).getLatLngdata().longitude, listbean.get(listbean.size() - 1).getLatLngdata().latitude, latLng.longitude, latLng.latitude) / 1000;//只运动状态下才计算公里数
                            // Pace from seconds per kilometre. Example: 1800 s over 5 km is 360
                            // s/km, 360/60 = 6.0 and 360 % 60 rounds to 0, giving "6.0"; 330 s/km
                            // gives "5.30".
                            if (totalDistance > 0) {//防止被零除

                                double steptime = elapsedSeconds / totalDistance;
                                pace = StringUtils.integerPart(steptime / 60 + "") + "." + Math.round(steptime % 60);
                                if (StringUtils.isEmpty(steptime + "")) {
                                    pace = "0.00";
                                }
                            }

                            //卡路里估算
                            calories = 60000.0 * (Double.parseDouble(elapsedSeconds + "") / 3600.0)
                                    * (1800.0 / (400.0 * Double.parseDouble(elapsedSeconds + "") / totalDistance));
                            // 绘制轨迹
                            drawSegment(this.lastLatLng, latLng);
                        }

                        // 速度小于10时记为运动点，否则记为停止点
                        if ((currentSegmentLength / (elapsedSeconds - lastFixSeconds)) < 10) {
                            // Speed is the segment length per second since the previous stored
                            // fix; under 10, the point is stored as moving and the session saved.
                            // If no second has passed, the divisor is 0, the quotient is infinite
                            // or NaN, and the point goes to the stop branch.
                            lastFixSeconds = elapsedSeconds;
                            RunHistoryBean runfildeBean4 = new RunHistoryBean();//这个是正常数据
                            runfildeBean4.setLatLngdata(latLng);
                            runfildeBean4.setSpeed(pace + "");
                            runfildeBean4.setStute(1);
                            listbean.add(runfildeBean4);

                            RunHistoryListBean listbean2 = new RunHistoryListBean();
                            listbean2.setCalories(calories + "");
                            listbean2.setContendistance(totalDistance + "");
                            listbean2.setListbean(listbean);
                            listbean2.setTime(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                            listbean2.setTimestart(startTime + "");
                            listbean2.setSpeed(pace + "");
                            listbean2.setIsreaddata(true);//配合着清理用的
                            listbean2.setTimeUsedInsec(elapsedSeconds);
                            String jsonstring = JsonUtils.toJson(listbean2);
                            FileUtil.writeFile(jsonstring, PawOverActivity2beifen.this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
                        } else {
                            lastFixSeconds = elapsedSeconds;
                            // Consecutive stop points collapse into one: a new stop point is
                            // stored, and the session saved, only if the track is empty or its
                            // last point is moving.
                            if (listbean == null || listbean.size() <= 0 || listbean.get(listbean.size() - 1).getStute() != 0) {
                                RunHistoryBean runfildeBean2 = new RunHistoryBean();
                                runfildeBean2.setLatLngdata(latLng);
                                runfildeBean2.setSpeed(pace + "");
                                runfildeBean2.setStute(0);
                                listbean.add(runfildeBean2);

                                RunHistoryListBean listbean2 = new RunHistoryListBean();
                                listbean2.setCalories(calories + "");
                                listbean2.setContendistance(totalDistance + "");
                                listbean2.setListbean(listbean);
                                listbean2.setTime(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                                listbean2.setTimestart(startTime + "");
                                listbean2.setSpeed(pace + "");
                                listbean2.setIsreaddata(true);//配合着清理用的
                                listbean2.setTimeUsedInsec(elapsedSeconds);
                                String jsonstring = JsonUtils.toJson(listbean2);
                                FileUtil.writeFile(jsonstring, PawOverActivity2beifen.this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
                            }

                        }

                        // Sent for every changed fix, stop points included, so the distance,
                        // calorie and pace text refresh.
                        handler.sendEmptyMessage(1414);
                    }

                    // Updated even when no distance was added, so the next segment is measured
                    // from this point.
                    this.lastLatLng = latLng;
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();

                // With GPS on, a failed fix only shows a toast. With GPS off on Android 6 and
                // later, only a missing fine-location permission prompts here; below 6, the GPS
                // dialog is shown and the run paused.
                if (isGpsEnabled(this)) {
                    Toast.makeText(PawOverActivity2beifen.this, "GPS信号弱，定位失败！", Toast.LENGTH_SHORT).show();
                } else {//GPS未打开
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (!(ContextCompat.checkSelfPermission(MyApp.getAppContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {//明显，没权限
                            if (permissionGranted) {
                                handler.sendEmptyMessage(9911);
                            }
                        }
                    } else {//6.0以下
                        if (permissionGranted) {
                            handler.sendEmptyMessage(8811);//提示打开GPS
                            if (hasStepSensor) {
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
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {

        super.onResume();
        mapView.onResume();
        // Page tracking start and end are paired across onResume and onPause under the same page
        // name.
        TCAgent.onPageStart(this, "走跑");

        // When the app reports a run in progress, the sensor and pause states are forced to active
        // and the saved session is reloaded on every resume of this screen.
        if (MyApp.appComponent.isRunInProgress()) {
            sensorState = 1;
            pauseState = 1;
            loadRecord();//恢复已保存的记录
        }

    }

    private void loadRecord() {
        String json = FileUtil.readFile(PawOverActivity2beifen.this, MyApp.appComponent.getUserId() + ".txt");
        // A missing file leaves the current session as it is; otherwise totals, time, start time
        // and track replace the in-memory values.
        if (json != null) {
            RunHistoryListBean runhuigui = JsonUtils.fromJson(json, RunHistoryListBean.class);
            if (runhuigui != null) {
                // The clock continues from the saved seconds rather than from zero.
                elapsedSeconds = runhuigui.getTimeUsedInsec();
                pace = runhuigui.getSpeed();
                calories = Double.valueOf(runhuigui.getCalories() == null ? "0" : runhuigui.getCalories());
                totalDistance = Double.valueOf(runhuigui.getContendistance() == null ? "0" : runhuigui.getContendistance());
                pace = runhuigui.getSpeed();
                startTime = runhuigui.getTimestart();
                listbean = runhuigui.getListbean();
                // Redraw: the map is cleared, then every point except the last is collected,
                // skipping any point whose predecessor is a stop point, and drawn as one polyline.
                // Example: moving A, stop B, moving C, moving D gives A and B, since C follows a
                // stop and D is last.
                if (listbean.size() > 0) {
                    // The last stored point becomes lastLatLng, so the next fix is measured from
                    // where the saved track ended.
                    lastLatLng = listbean.get(listbean.size() - 1).getLatLngdata();
                    aMap.clear();
                    for (int i = 0; i < listbean.size() - 1; i++) {
                        if (i > 0 && listbean.get(i - 1).getStute() == 0)
                            continue;
                        routePoints.add(listbean.get(i).getLatLngdata());
                    }
                    drawRoute(routePoints);
                    handler.sendEmptyMessage(1221);

                }
            }
        }

    }
    /**
     * Draws the collected points in one call and moves the camera to fit them with 200 px of
     * padding; an empty list draws nothing.
     */
    private void drawRoute(List<LatLng> routePoints) {
        LocationSmoother mSmoother = new LocationSmoother();
        mSmoother.setSmoothLevel(4);
        if (routePoints != null && routePoints.size() > 0) {
            List<LatLng> pts = routePoints;
            aMap.addPolyline((new PolylineOptions()).addAll(pts).color(Color.GREEN));
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(pts), 200));
        }

    }

    /* 建立边界 */
    private LatLngBounds buildBounds(List<LatLng> latLngs) {
        // Includes every point, so the bounds cover the whole restored track.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (latLngs == null) {
            return builder.build();
        }
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        return builder.build();
    }

    @Override
    public void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "走跑");
    }

    @Override
    public void onSaveInstanceState(Bundle Bundle) {
        super.onSaveInstanceState(Bundle);

    }

    @Override
    public void onDestroy() {
        // Releases the map, location client, voice engine, timers, the receivers and the wake
        // lock, all created in onCreate or later.
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (speechHelper != null) speechHelper.release();
        if (startTimer != null) startTimer.cancel();
        if (stopTimer != null) stopTimer.cancel();
        if (finishTimer != null) finishTimer.cancel();
        if (sensorManager != null) sensorManager.unregisterListener(this);
        // Cancels the repeating alarm with the same PendingIntent it was set with.
        if (alarmManager != null && alarmIntent != null) alarmManager.cancel(alarmIntent);
        if (stateTimer != null) stateTimer.cancel();
        if (locationRestartReceiver != null) unregisterReceiver(locationRestartReceiver);
        if (screenReceiver != null) unregisterReceiver(screenReceiver);
        if (mScreenListener != null) mScreenListener.stopScreenStateListener();
        if (wakeLock != null) wakeLock.release();

    }


    @OnClick({R.id.rl_start, R.id.rl_suspend, R.id.rl_restart, R.id.rl_back, R.id.rl_lock, R.id.rl_clickmap, R.id.btn_startnow, R.id.rl_addtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start:
                // Start: the start time is stamped and location and the watchdog clock begin at
                // once, so elapsed time counts from this press, countdown included; tick here
                // makes it 1 immediately.
                startTime = TimeUtil.formatTime(System.currentTimeMillis() + "");

                stopped = false;
                initLocationLayer();

                tick();
                speakCountdown(6);
                // Countdown steps come every second after a 1 s delay; rl_start is hidden right
                // afterwards, so this task is scheduled once.
                startTimer.schedule(countdownTask, 1000, 1000);

                rlMap.setVisibility(View.GONE);
                rlStart.setVisibility(View.GONE);
                rlAddtime.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.GONE);
                startGpsWatchdog();
                break;
            case R.id.btn_startnow:
                // Skips the countdown: announces the start at once and cancels the countdown
                // timer, whether or not the countdown task has already run.
                countdown = 0;//中文-开始
                speakCountdown(6);
                startTimer.cancel();
                rlTop.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.VISIBLE);
                rlSuspend.setVisibility(View.VISIBLE);
                rlClickmap.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.VISIBLE);

                rlMap.setVisibility(View.GONE);
                rlStart.setVisibility(View.GONE);
                rlAddtime.setVisibility(View.GONE);
                rlBack.setVisibility(View.GONE);
                if (hasStepSensor) {
                    startStateTimer();
                } else {
                    stopped = false;
                    initLocationLayer();
                }
                break; //立即开始
            case R.id.rl_suspend://暂停

                // Manual pause: pauseState 0 lets the state timer resume the run as soon as a step
                // is seen after the one check skipped because checkEnabled is false.
                pauseState = 0;
                checkEnabled = false;
                pauseRun();
                break;
            case R.id.rl_restart:
                // Restart needs GPS on; otherwise the GPS dialog message is sent. pauseState 1
                // makes the state timer count quiet checks again.
                boolean gpsEnabled = isGpsEnabled(this);
                if (gpsEnabled) {
                    if (stopped) {
                        stopped = false;
                        pauseState = 1;
                        checkEnabled = false;
                        resumeRun();
                    }
                } else {
                    handler.sendEmptyMessage(8811);

                }
                break;
            case R.id.rl_addtime:
                // Each press adds 10 seconds to the countdown, capped at 99; e.g. 3 becomes 13,
                // and 95 becomes 99.
                if (countdown + 10 < 100) {
                    countdown = countdown + 10;

                } else {
                    countdown = 99;

                }
                break;
            case R.id.rl_clickmap:
                // Map view: hides the running panel and the lock and map buttons; rl_back restores
                // them.
                rlClickmap.setVisibility(View.GONE);
                rlLock.setVisibility(View.GONE);

                rlMap.setVisibility(View.VISIBLE);
                rlTop.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.GONE);

                break;
            case R.id.rl_back:
                rlMap.setVisibility(View.GONE);
                rlTop.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.VISIBLE);
                rlSuspend.setVisibility(View.VISIBLE);
                rlClickmap.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.VISIBLE);

                rlBack.setVisibility(View.GONE);
                break;
            case R.id.rl_lock:

                // Locking hides the controls and shows only the unlock ring, which must be held
                // until full to undo the lock.
                rlDeletelock.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.GONE);
                rlSuspend.setVisibility(View.GONE);
                rlClickmap.setVisibility(View.GONE);
                locked = true;//锁屏
                circle2Full = false;//重置解锁圆环
                break;

        }
    }

    private void resumeRun() {

        // Clearing pauseTicks restarts the auto-pause count; the view and timer work happens in
        // the 1888 message.
        pauseTicks = 0;
        stopped = false;
        handler.sendEmptyMessage(1888);
    }

    private void pauseRun() {
        // stopped makes onLocationChanged ignore fixes, and cancelling stopTimer freezes the clock
        // until the 1888 message starts a new watchdog.
        stopped = true;
        if (stopTimer != null) stopTimer.cancel();
        handler.sendEmptyMessage(1889);
    }

    //每秒检查GPS和定位权限，并刷新运动时间
    private void startGpsWatchdog() {
        // Each call builds a new Timer; its task both checks location availability and sends 1111,
        // so this timer is also the run clock.
        stopTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (!isGpsEnabled(PawOverActivity2beifen.this)) {
                    // On Android 6 and later, a missing fine-location permission prompts without
                    // pausing, while permission granted with GPS off shows the GPS dialog and
                    // pauses, cancelling the step timer first. Below 6, GPS off prompts and
                    // pauses. Prompts fire only while permissionGranted is true.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (!(ContextCompat.checkSelfPermission(MyApp.getAppContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {//明显，没权限
                            if (permissionGranted) {
                                handler.sendEmptyMessage(9911);
                            }
                        } else {//明显gps没打开
                            if (permissionGranted) {
                                handler.sendEmptyMessage(8811);//提示打开GPS
                                //作了暂停
                                if (hasStepSensor) {
                                    if (stateTimer != null) {
                                        stateTimer.cancel();
                                    }
                                    pauseRun();
                                } else {
                                    pauseRun();
                                }
                            }
                        }
                    } else {//6.0以下
                        if (permissionGranted) {
                            handler.sendEmptyMessage(8811);//提示打开GPS
                            if (hasStepSensor) {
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
                // Sent on every run of this task whatever the checks above found; once pauseRun
                // has cancelled the timer, no further ticks follow.
                handler.sendEmptyMessage(1111);
            }
        };
        stopTimer.schedule(task, 1000, 1000);//1秒后开始执行，每秒执行一次
    }

    /**
     * Seconds of activity, advanced by tick and restored by loadRecord; the time display and the
     * pace and calorie figures read it.
     */
    private int elapsedSeconds = 0;

    private void animateResumeButtons() {//点击继续按钮后的动画执行
        //继续按钮位移回
        float x1 = rlRestart.getTranslationX();
        ObjectAnimator w1 = ObjectAnimator.ofFloat(rlRestart, "translationX", x1, 0);
        w1.setDuration(500);
        w1.start();
        // The listener is attached after start, yet its end callback still fires, because a 500 ms
        // animation cannot finish before this method returns on the main thread.
        w1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restart and end are hidden only after their slide back to 0 completes.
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
        //结束按钮位移回
        float x2 = rlStop.getTranslationX();
        ObjectAnimator w2 = ObjectAnimator.ofFloat(rlStop, "translationX", x2, -0.0f);
        w2.setDuration(500);
        w2.start();
        w2.addListener(new Animator.AnimatorListener() {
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
     * Advances the clock by one second and refreshes elapsedTimeText; called from the 1111 message
     * and once when the run starts.
     */
    public void tick() {
        elapsedSeconds++;
        elapsedTimeText = formatHours() + ":" + formatMinutes() + ":" + formatSeconds();
    }

    /**
     * Example for 3725 s: hours 1 gives "01", minutes 62 % 60 = 2 gives "02" and seconds 5 gives
     * "05", shown as 01:02:05. Hours of 100 or more print three digits.
     */
    public CharSequence formatHours() {
        int hours = (elapsedSeconds / 3600);
        return String.valueOf(hours < 10 ? "0" + hours : String.valueOf(hours));
    }

    public CharSequence formatMinutes() {
        int minutes = (elapsedSeconds / 60) % 60;
        return String.valueOf(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
    }

    public CharSequence formatSeconds() {
        int seconds = elapsedSeconds % 60;
        return seconds < 10 ? "0" + seconds : String.valueOf(seconds);
    }

    /*
     * 返回键：锁屏时不处理；总距离小于0.05km提示无效数据，否则确认退出并上传
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key-down keeps the default back handling from closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (locked) {

            } else if (totalDistance < 0.05) {
                showInvalidDataDialog();
            } else {
                showExitConfirmDialog();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /*展示退出的dialog*/
    private void showExitConfirmDialog() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        exitConfirmDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);

        exitConfirmDialog.setCancelable(false);
        exitConfirmDialog.show();


        final RelativeLayout rightrl = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        final RelativeLayout leftrl = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        final TextView rightbt = (TextView) contentView.findViewById(R.id.buttonok);
        final TextView leftbt = (TextView) contentView.findViewById(R.id.buttoncancle);
        tv_content.setText("您是否要退出当前界面，并上传数据？");
        rightbt.setText("确定");
        leftbt.setText("取消");

        rightrl.setOnClickListener(new View.OnClickListener() {//确定按钮点击事件
            @Override
            public void onClick(View view) {
                // Confirm: the same shutdown as a filled end ring, but the detail screen opens at
                // once and the save file is left as last written.
                progress = 0;
                countdown = -3;//中文结束提示语
                speakCountdown(6);
                circleView.setmCurrent(progress);
                stopTimer.cancel();
                stopLocating();

                Intent intent = new Intent(PawOverActivity2beifen.this, RunDdetialActivity.class);
                PawOverActivity2beifen.this.startActivity(intent);
                finish();
                exitConfirmDialog.dismiss();


            }
        });

        leftrl.setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                exitConfirmDialog.dismiss();
            }
        });

    }

    /* 显示无效数据Dialog */
    private void showInvalidDataDialog() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        invalidDataDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);

        invalidDataDialog.setCancelable(false);
        invalidDataDialog.show();


        final RelativeLayout rightrl = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        final RelativeLayout leftrl = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        final TextView rightbt = (TextView) contentView.findViewById(R.id.buttonok);
        final TextView leftbt = (TextView) contentView.findViewById(R.id.buttoncancle);
        tv_content.setText("这次走跑是无效数据，您是否要退出当前界面？");
        rightbt.setText("确定");
        leftbt.setText("取消");

        rightrl.setOnClickListener(new View.OnClickListener() {//确定按钮点击事件
            @Override
            public void onClick(View view) {
                //清理数据
                RunHistoryListBean listbean2 = new RunHistoryListBean();
                // Overwrites the save file with an empty session whose isreaddata flag is false,
                // replacing the discarded track and totals.
                listbean2.setIsreaddata(false);
                String jsonstring = JsonUtils.toJson(listbean2);
                FileUtil.writeFile(jsonstring, PawOverActivity2beifen.this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);

                stopLocating();
                finish();
                invalidDataDialog.dismiss();

            }
        });

        leftrl.setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog and clears circleFull so the end ring can be
                // filled again; if the end ring opened the dialog, the clock and location stay
                // stopped.
                circleFull = false;
                invalidDataDialog.dismiss();
            }
        });

    }

    //监听亮屏、锁屏、解锁广播
    public class Mreceiver extends BroadcastReceiver {
        /**
         * Handles the screen broadcasts registered in onCreate: only screen-off acts, by arming
         * the alarm, while screen-on and user-present are just logged.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                Log.d("tracklog", "开屏");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                Log.d("tracklog", "锁屏");
                scheduleLockAlarm();

            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                Log.d("tracklog", "解锁");
            }

        }

    }

    private Mreceiver screenReceiver;

    //闹钟广播接收者，间隔触发时重新启动定位
    class LocationRestartReceiver extends BroadcastReceiver {

        /**
         * Each "repeating" alarm restarts the existing client or, after stopLocating, builds one
         * with the same options as activate. It does not restore locationListener, so after
         * stopLocating the new fixes are still ignored by onLocationChanged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("tracklog", "定位重新获取");
            if (locationClient != null) {
                locationClient.startLocation();
            } else {
                if (locationClient == null) {// 初始化定位
                    locationClient = new AMapLocationClient(PawOverActivity2beifen.this);
                    // 初始化定位参数
                    locationOption = new AMapLocationClientOption();

                    if (connectivityManager.getActiveNetworkInfo() == null) {
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                    } else {
                        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    }
                    // 设置是否单次定位
                    locationOption.setOnceLocation(false);
                    //设置是否优先返回GPS定位结果
                    locationOption.setGpsFirst(true);
                    // 设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
                    locationOption.setInterval(1000);
                    // 设置是否使用设备传感器
                    locationOption.setSensorEnable(true);
                    // 设置是否开启缓存
                    locationOption.setLocationCacheEnable(true);
                    locationClient.setLocationOption(locationOption);
                    locationClient.setLocationListener(PawOverActivity2beifen.this);//高德地图接口
                    // 启动定位
                    locationClient.startLocation();
                }
            }


        }
    }

}
