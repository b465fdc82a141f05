/*
 * Drives a timed outdoor run: a countdown screen, a live map fed by the AMap location client, and
 * running, paused, locked and map layouts switched by button clicks. Location fixes arrive in
 * onLocationChanged, which filters jumps, accumulates distance, pace and calories, draws track
 * segments and rewrites a JSON record file named after the user id. loadRunRecord reads that file
 * back so a reopened screen can continue the run. Timer threads and callbacks post message codes
 * through handler, and onMessage applies them to the views. countdownValue serves both as the
 * countdown and as the cue that speakCountdown speaks, and an optional step-detector sampler
 * pauses and resumes the run on its own.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.Manifest;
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
 * Acts as its own step-sensor listener, location listener and map LocationSource. The map's
 * location layer therefore pulls fixes through activate, and they come back through
 * onLocationChanged, which forwards them to the map's listener.
 */
public class PawOverActivity2beifen0506  extends UniBaseMainActivity implements SensorEventListener, AMapLocationListener, LocationSource{

    /**
     * These fields are bound by the generated ViewInjector. They hold null until
     * ButterKnife.inject runs in onCreate, and again after the injector's reset.
     */
    @InjectView(R.id.rl_addtime)
    RelativeLayout rlAddtime;
    @InjectView(R.id.tv_start)
    TextView tvStart;
    @InjectView(R.id.tv_addnum)
    TextView tvAddnum;
    @InjectView(R.id.map)
    MapView map;
    @InjectView(R.id.btn_startnow)
    Button btnStartnow;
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
    @InjectView(R.id.iv_gpsstar1)
    ImageView ivGpsstar1;
    @InjectView(R.id.iv_gpsstar2)
    ImageView ivGpsstar2;
    @InjectView(R.id.iv_gpsstar3)
    ImageView ivGpsstar3;
    @InjectView(R.id.iv_gpsstar4)
    ImageView ivGpsstar4;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Same view as map, fetched again in onCreate; the map lifecycle calls and initLocationLayer
     * go through this reference.
     */
    private MapView mapView;

    /**
     * Kilometres accumulated from accepted fixes. Below 0.05, the stop ring and the back key treat
     * the run as invalid and offer to discard it.
     */
    private double distanceKm = 0.0;
    /**
     * Pace in minutes.seconds per kilometre. It is displayed with the dot turned into an
     * apostrophe and a double quote appended, so 5.30 reads 5'30".
     */
    private String speedText = "0.00";
    //存放跑步路尽
    private List<RunHistoryBean> runHistory = new ArrayList<>();

    private TtsEngine ttsHelper;
    /**
     * Seconds counted by the sport timer's ticks, plus one extra on rl_start. Pace, calories and
     * the clock labels are all derived from it, and loadRunRecord restores it from the record
     * file.
     */
    private int elapsedSeconds;
    private String timeText;
    private static final int SPORT_STATE_ID = 0x01;
    private String startTime;
    private Timer sampleTimer = null;
    private PowerManager.WakeLock wakeLock;
    /**
     * On each screen-off broadcast, startAlarm makes this fire the 'repeating' broadcast, which
     * LocationRepeatReceiver answers by restarting location.
     */
    private AlarmManager alarmManager;//申明闹钟管理器
    private PendingIntent alarmIntent;//申明延迟意图
    /**
     * True while the map overlay opened by rl_clickmap is up. Messages 1888 and 1889 skip their
     * layout swaps while it is set, so they do not hide the map.
     */
    private boolean showingMap = false;//是否显示地图界面
    private PowerManager.WakeLock screenWakeLock = null;//屏幕睡眠的wakelock
    private Mreceiver screenReceiver;
    private LocationRepeatReceiver repeatReceiver;

    private CustomDialog exitDialog2;//退出消息框
    private CustomDialog invalidDataDialog;//数据无效消息框

    private ScreenReceiverUtil mscreenUtil;
    /**
     * On screen off, the single-pixel activity is launched and the music service started. On
     * screen on, that activity is finished and the service stopped. onUserPresent only restarts
     * the service when the static inBackground flag is set.
     */
    private ScreenReceiverUtil.ScreenStateListener screenListener = new ScreenReceiverUtil.ScreenStateListener() {//锁屏监听
        @Override
        public void onScreenOn() {
            screenLockManager.finishCurrentActivity();
            stopMusicService(true);
            MyApp.appComponent.setScreenOnFlag(true);

        }

        @Override
        public void onScreenOff() {//播放音乐
            screenLockManager.launchSinglePixelActivity();
            startMusicService();

        }

        @Override
        public void onUserPresent() {
            if (inBackground) {
                //开启服务
                startMusicService();
            }
        }
    };
    private ScreenManager screenLockManager;

    /**
     * When false, the next sampling tick only sets it back to true. The tick right after a manual
     * pause or restart therefore cannot immediately undo it.
     */
    private boolean stepEnabled = true;
    /**
     * True while the run is paused. pauseRun sets it; resumeRun and the start paths clear it;
     * resumeRun acts only when it is true. While true with a step sensor, onLocationChanged may
     * take its quick path.
     */
    private boolean locationEnabled = true;
    /**
     * Set to 1 by each step-detector event and cleared by a sampling tick that finds the run
     * moving. A value of 0 at the next tick therefore means no step arrived in the last 3 s.
     */
    private int motionFlag = 1;
    /**
     * 1 while the sampler considers the run moving, and 0 after the sampler or rl_suspend has
     * paused it. The value decides whether the next step activity should resume the run.
     */
    private int walkPhase = 1;

    /**
     * Set in onCreate before the sensor thread starts, and cleared by that thread if registration
     * fails. Every start path checks it together with isCheat before running the step sampler.
     */
    private boolean hasStepSensor = false;
    //关于计步
    private int tempCount = 0;

    /**
     * Static, so it is shared by all instances. onSensorChanged acts only when it holds
     * TYPE_STEP_DETECTOR.
     */
    private static int sensorType = -1; // 传感器类型：-1为无传感器
    private SensorManager sensorManager;
    /**
     * Runs the 50 ms hold-to-fill loops of both rings on the looper of the thread that constructs
     * the activity.
     */
    private Handler handler5 = new Handler();

    // 圆圈进度
    private int circleMax;
    /**
     * Shared by both hold rings and reset to 0 on every press. With circleMax at 100 and steps of
     * 5 every 50 ms, a ring fills in 20 ticks, about one second.
     */
    private int circleProgress;
    private boolean pressing;
    /**
     * Set once the stop ring reaches 100. While it is set, a new press keeps the ring at 0; the
     * cancel button of the invalid-data dialog clears it.
     */
    private boolean fullLeftPressed = false;
    /**
     * Blocks refilling the unlock ring after it completes. rl_lock clears it each time the screen
     * is locked again.
     */
    private boolean fullRightPressed = false;

    /**
     * Counts 3 down to 0 before the start, and rl_addtime can raise it by 10 up to 99. Afterwards
     * it holds cue codes: -2 set on resume, -3 on stop, -4 while paused, -5 for a kilometre
     * announcement.
     */
    private int countdownValue = 3;//倒计时
    private LocationSmoother sportHelper;//轨迹动态平稳
    private AMapLocation lastLocation;
    /**
     * Static so that the static setLightExpendAni can store them and the countdown task can cancel
     * them when it reaches zero.
     */
    private static ScaleAnimation scaleAnim2;
    private static AlphaAnimation alphaAnim2;
    /**
     * These Timers are single-use: a cancelled java.util.Timer accepts no further tasks. That is
     * why startSportTimer builds a new sportTimer instead of reusing the old one.
     */
    Timer countdownTimer = new Timer();
    Timer sportTimer = new Timer();
    Timer delayTimer = new Timer();

    private CustomDialog permissionDialog;//权限消息框
    private long stepCount;

    /**
     * Runs every second once rl_start schedules it. The decrement and the speech call happen on
     * the timer thread, while all view changes are handed to the UI thread through runOnUiThread.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // From the initial 3, the value becomes 2 and then 1, each shown with the pulse
            // animation, and at 0 the run starts. btn_startnow jumps straight to 0 and cancels
            // this timer instead.
            countdownValue--;
            speakCountdown(6);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countdownValue > 0) {
                        tvStart.setText("" + countdownValue);
                        setLightExpendAni(tvStart);
                    } else {
                        if (countdownValue <= 0) {
                            tvStart.setText("");
                            if (scaleAnim2 != null) {
                                scaleAnim2.cancel();
                            }
                            if (alphaAnim2 != null) {
                                alphaAnim2.cancel();
                            }
                            // With a step detector and isCheat set, the sampler takes over
                            // automatic pausing. Otherwise the run is marked not paused and the
                            // location layer is rebuilt.
                            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                startSampling();
                            } else {
                                locationEnabled = false;
                                initLocationLayer();
                            }
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                            }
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
                }
            });
        }
    };
    /**
     * Distance at the last kilometre announcement. Message 1414 announces when distanceKm has
     * grown by more than 1 beyond it.
     */
    private double lastRecordedKm = 0.0;
    /**
     * 首次定位标识：第一次定位时，记录并绘制了第一个点
     */
    private boolean firstFix = true;
    /**
     * Previous fix. It is updated on every fix after the first, even when the jump filter rejects
     * that fix, so the next speed check is measured from the newest position.
     */
    private LatLng lastLatLng = null;
    List<LatLng> pathPoints = new ArrayList<>();
    private double startLat = 0;
    private double startLng = 0;
    /**
     * elapsedSeconds at the last accepted point. The jump filter divides the metres moved by the
     * seconds elapsed since then.
     */
    private double lastTimeSec = 0;
    private double calories = 0.0;
    /**
     * Starts true and is cleared only by rl_start. While it is true, a paused run with a step
     * sensor takes the quick path in onLocationChanged once 10 s have passed since the last pause
     * or resume.
     */
    private boolean locationPending = true;
    /**
     * False while a permission or location-settings dialog is showing, so repeated timer ticks and
     * fixes do not open more dialogs. Either dialog button sets it back to true.
     */
    private boolean permissionOk = true;//点xia不要权限退出后  重新开启
    /**
     * Stamped by pauseRun and resumeRun. It starts the 10 s window that gates the quick path in
     * onLocationChanged.
     */
    private long lastLocationTime = 0;
    private ConnectivityManager connectivityManager;
    /**
     * Set by rl_lock and cleared when the unlock ring completes. While it is set, the back key is
     * swallowed and a pause only hides the restart and stop buttons.
     */
    private boolean lockedFlag = false;
    private long lastSaveTime = 0;
    private CustomDialog extraDialog;
    private CustomDialog locationSettingsDialog;//定位未开启消息框

    /**
     * Applies the codes posted through handler by the timers, the location callback, the sampler
     * and the button paths. Each case touches only views, counters and the record file, so posting
     * a code is how work running off the UI thread changes the screen.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                // 1111 is posted once a second by the sport timer and advances the clock by one
                // second.
                incrementElapsed();
                tvSporttime.setText(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                break;
            // 1414 is posted after each accepted fix. Example: with lastRecordedKm at 0 and
            // distanceKm at 1.02, the difference is above 1, so 1.02 is stored and spoken; the
            // next announcement needs more than 2.02 km.
            case 1414:
                tvCalorie.setText(StringUtils.formatNumber(calories + ""));
                tvKm.setText(StringUtils.formatNumber(distanceKm + ""));
                if (distanceKm - lastRecordedKm > 1) {
                    lastRecordedKm = distanceKm;
                    countdownValue = -5;
                    speakCountdown(6);
                }
                // A null pace shows as 0'00; otherwise 5.30 becomes 5'30".
                tvLevelspeed.setText(speedText == null ? "0'00" : (speedText.replace(".", "'")) + "\"");
                break;

            // 1221 is posted by loadRunRecord to repaint every label from the restored values.
            case 1221:
                tvCalorie.setText(StringUtils.formatNumber(calories + ""));
                tvKm.setText(StringUtils.formatNumber(distanceKm + ""));
                tvLevelspeed.setText(speedText == null ? "0'00" : (speedText.replace(".", "'")) + "\"");
                tvSporttime.setText(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                break;
            // Resume: speaks the -2 cue, starts a fresh sport timer and rebuilds the location
            // layer. Unless the map overlay is up, the running layout returns and
            // animateRestartOut slides the restart and stop buttons home and hides them.
            case 1888:
                countdownValue = -2;
                speakCountdown(6);
                startSportTimer();
                initLocationLayer();//防止恢复后出现蓝点但是点击去定位无显示   等点击暂停之后在恢复就不会出现蓝点 此处必须添加
                if (!showingMap) {
                    rlMap.setVisibility(View.GONE);
                    rlTop.setVisibility(View.VISIBLE);
                    rlBack.setVisibility(View.GONE);
                    rlRun.setVisibility(View.VISIBLE);
                    animateRestartOut();
                }
                break;
            // Pause: speaks the -4 cue and keeps the stats visible. When locked it only hides
            // restart and stop; otherwise, off the map overlay, it swaps in the paused layout and
            // slides restart 200 px left and stop 200 px right over 500 ms.
            case 1889:
                countdownValue = -4;
                speakCountdown(6);
                rlTop.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.VISIBLE);
                if (lockedFlag) {
                    rlRestart.setVisibility(View.GONE);
                    rlStop.setVisibility(View.GONE);
                } else {
                    if (!showingMap) {
                        rlMap.setVisibility(View.GONE);
                        rlSuspend.setVisibility(View.GONE);
                        rlClickmap.setVisibility(View.GONE);
                        rlLock.setVisibility(View.GONE);
                        rlBack.setVisibility(View.GONE);
                        rlRestart.setVisibility(View.VISIBLE);
                        rlStop.setVisibility(View.VISIBLE);
                        float fromX2 = rlRestart.getTranslationX();
                        float toX2 = -200;
                        ObjectAnimator animX2 = ObjectAnimator.ofFloat(rlRestart, "translationX", fromX2, toX2);
                        animX2.setDuration(500);
                        animX2.start();
                        float fromX3 = rlStop.getTranslationX();
                        float toX3 = 200;
                        ObjectAnimator animX3 = ObjectAnimator.ofFloat(rlStop, "translationX", fromX3, toX3);
                        animX3.setDuration(500);
                        animX3.start();

                    }
                }
                // saveRunRecord tags this point with state 0. loadRunRecord uses that tag to skip
                // the segment after it, and onLocationChanged adds no distance until the next
                // moving point.
                saveRunRecord();
                break;

            case 3331:
                ToastUtils.show(getApplicationContext(), "updata" + runHistory.size() + "getLongitude" + lastLocation.getLongitude() + "getLatitude" + lastLocation.getLatitude());
                break;
            case 3332:
                ToastUtils.show(getApplicationContext(), "updata332");
                break;
            case 8811:
                showLocationSettingsDialog();
                break;
            case 9911:
                showPermissionDeniedDialog();
                break;
            // Maps the fix's satellite count to lit bars: 7 lights one, 15 two, 25 three, and 31
            // or more all four. Any other count up to 30 outside those ranges, such as 3 or
            // exactly 10, lights none.
            case 13344:
                int satellites = (int) msg.obj;
                if (!StringUtils.isEmpty(satellites + "")) {
                    if (satellites > 4 && satellites < 10) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar2.setImageResource(R.drawable.icon_nogpssignal);
                        ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);

                    } else if (satellites > 10 && satellites <= 20) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);

                    } else if (satellites > 20 && satellites <= 30) {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar3.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);
                    } else if (satellites <= 30) {
                        ivGpsstar1.setImageResource(R.drawable.icon_nogpssignal);
                        ivGpsstar2.setImageResource(R.drawable.icon_nogpssignal);
                        ivGpsstar3.setImageResource(R.drawable.icon_nogpssignal);
                        ivGpsstar4.setImageResource(R.drawable.icon_nogpssignal);
                    } else {
                        ivGpsstar1.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar2.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar3.setImageResource(R.drawable.icon_gpssignal);
                        ivGpsstar4.setImageResource(R.drawable.icon_gpssignal);
                    }
                }
                break;
        }
    }

    /**
     * onResume calls this each time the screen returns, passing the text on to
     * StatusBarUtils.setStatusBar for this activity.
     */
    protected void showMessage(String message) {
        StatusBarUtils.setStatusBar(this, message);
    }

    /**
     * Sets up the map, the hold rings, the broadcast receivers, the alarm intent and the step
     * sensor. The screen then either waits on the start screen or, when the 'first' extra equals
     * 'yes', continues a run from the record file straight into the running layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_map);
        ButterKnife.inject(this);
        sportHelper = new LocationSmoother();
        // Applies a font loaded from the app's assets to the four statistics labels.
        Typeface fromAsset = Typeface.createFromAsset(getAssets(), "fonts/bebasneuebold.ttf");
        tvSporttime.setTypeface(fromAsset);
        tvCalorie.setTypeface(fromAsset);
        tvLevelspeed.setTypeface(fromAsset);
        tvKm.setTypeface(fromAsset);
        String from = getIntent().getStringExtra("first");
        mapView = (MapView) this.findViewById(R.id.map);
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocationStyle();
        }
        // The MapView must be handed the activity lifecycle calls. onResume and onDestroy forward
        // the later ones.
        mapView.onCreate(savedInstanceState);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        setupTouchListeners();
        initCircleValues();
        // Runs when the unlock ring reports it is complete. The lock overlay goes away; with
        // motionFlag at 1 the running controls return, otherwise the paused restart and stop pair
        // slides out. lockedFlag is cleared last.
        circleView2.setOnLoadingCompleteListener(new CircleProgressView.LoadingCompleteListener() {
            @Override
            public void onLoadingComplete() {
                circleProgress = 0;
                circleView2.setmCurrent(circleProgress);
                rlDeletelock.setVisibility(View.GONE);
                if (motionFlag == 1) {
                    rlLock.setVisibility(View.VISIBLE);
                    rlSuspend.setVisibility(View.VISIBLE);
                    rlClickmap.setVisibility(View.VISIBLE);
                } else {
                    rlRestart.setVisibility(View.VISIBLE);
                    rlStop.setVisibility(View.VISIBLE);
                    float fromX2 = rlRestart.getTranslationX();
                    float toX2 = -200;
                    ObjectAnimator animX2 = ObjectAnimator.ofFloat(rlRestart, "translationX", fromX2, toX2);
                    animX2.setDuration(500);
                    animX2.start();
                    float fromX3 = rlStop.getTranslationX();
                    float toX3 = 200;
                    ObjectAnimator animX3 = ObjectAnimator.ofFloat(rlStop, "translationX", fromX3, toX3);
                    animX3.setDuration(500);
                    animX3.start();

                }
                lockedFlag = false;

            }
        });
        // Runs when the stop ring fills: speaks the -3 cue and stops the clock and location. Under
        // 0.05 km (50 m) it asks whether to discard the run. Otherwise, after one second on
        // delayTimer, it opens the run detail screen and finishes this one.
        circleView.setOnLoadingCompleteListener(new CircleProgressView.LoadingCompleteListener() {
            @Override
            public void onLoadingComplete() {
                circleProgress = 0;
                countdownValue = -3;
                speakCountdown(6);
                circleView.setmCurrent(circleProgress);
                sportTimer.cancel();
                stopLocation();
                if (distanceKm < 0.05) {
                    showInvalidDataDialog();
                } else {
                    TimerTask sportStopTask = new TimerTask() {
                        @Override
                        public void run() {
                            //跳转运动数据记录
                            Intent intent = new Intent(PawOverActivity2beifen0506.this, RunDdetialActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    };
                    delayTimer.schedule(sportStopTask, 1000);

                }
            }
        });
        // Screen on, off and user-present broadcasts reach Mreceiver, where only screen off
        // triggers work.
        IntentFilter filter = new IntentFilter();
        filter.addAction((Intent.ACTION_SCREEN_ON));
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        screenReceiver = new Mreceiver();
        registerReceiver(screenReceiver, filter);

        // The alarm's PendingIntent broadcasts the 'repeating' action handled by this receiver.
        // startAlarm schedules it, and onDestroy cancels it and unregisters the receiver.
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("repeating");
        repeatReceiver = new LocationRepeatReceiver();
        registerReceiver(repeatReceiver, filter2);
        Intent intent = new Intent();
        intent.setAction("repeating");

        alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);//延迟意图，于某个时刻广播传递过来的意图
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // 传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The step detector needs KitKat. Its presence is checked here on the main thread so
        // hasStepSensor is already true when any start path reads it; the listener registration
        // itself runs on a new thread.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sensorManager != null && sdkVersion >= Build.VERSION_CODES.KITKAT && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null) {
            hasStepSensor = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initSensorAsync();
                }
            }).start();
        }


        // With 'yes', the countdown is skipped and the run continues from the record file.
        // firstFix is cleared so the next fix is measured against the restored last point, the -2
        // cue code is set, and loadRunRecord restores distance, time and the drawn track.
        if (from != null && from.equals("yes")) {
            firstFix = false;
            countdownValue = -2;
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
            startSportTimer();
            initLocationLayer();
            loadRunRecord();
            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                startSampling();
            } else {
                locationEnabled = false;
            }
        }
        mscreenUtil = new ScreenReceiverUtil(this);
        screenLockManager = ScreenManager.getInstance(this);
        mscreenUtil.setScreenStateListener(screenListener);
        initLocationLayer();//防止恢复后出现蓝点但是点击去定位无显示   等点击暂停之后在恢复就不会出现蓝点 此处必须添加
    }

    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getClass()
                    .getCanonicalName());
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Every 3 s, starting at once, compares step activity with the current phase. A tick with
     * motionFlag 0 while moving pauses the run; a tick with motionFlag 1 after a pause resumes it;
     * a tick with motionFlag 1 while moving clears the flag. Example: the last step lands just
     * before the tick at 3 s, which clears the flag, and the tick at 6 s finds 0 and pauses.
     */
    private void startSampling() {
        if (null == sampleTimer) {
            sampleTimer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                if (stepEnabled) {
                    // 当前处于运动状态
                    if (motionFlag == 0) {
                        // 一旦处于运动状态则肯定为原地踏步
                        if (walkPhase == 1) {
                            stepCount++;
                            // 告诉定位，暂停
                            walkPhase = 0;
                            pauseRun();

                        } else {
                            // 原地踏步中，继续保持
                        }
                    }

                    // 当前非运动状态
                    else {

                        if (walkPhase == 0) {
                            // 现在转变为正常走路状态
                            walkPhase = 1;
                            resumeRun();
                        } else {
                            motionFlag = 0;
                        }
                    }
                } else {
                    stepEnabled = true;
                }
            }
        };
        sampleTimer.schedule(timerTask, 0, 3000);
    }

    /**
     * Runs on the thread started in onCreate. It fetches the sensor service again and registers
     * the step detector, or clears hasStepSensor when that is not possible.
     */
    private void initSensorAsync() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            registerStepSensor();
        } else {
            disableStepSensor();
        }
    }

    /**
     * 无可用步数传感器
     */
    private void disableStepSensor() {
        hasStepSensor = false;
    }

    /**
     * 注册Step Sensor监听
     */
    private void registerStepSensor() {
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        // Only the step detector is registered. Its events set motionFlag for the sampler.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

        if (sensor != null) {
            hasStepSensor = true;
            sensorType = Sensor.TYPE_STEP_DETECTOR;

            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            disableStepSensor();
        }
    }

    /**
     * Called on each screen-off broadcast. RTC_WAKEUP with the current time and a 3000 ms interval
     * fires the 'repeating' broadcast right away and then repeatedly, and it can wake the device
     * to do so.
     */
    private void startAlarm() {
        if (screenWakeLock != null) {
            screenWakeLock.acquire();//请求锁
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 3000, alarmIntent);
    }

    /**
     * A step-detector event carries 1.0 for each detected step. Each one marks motion for the next
     * sampling tick.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (sensorType) {
            case Sensor.TYPE_STEP_DETECTOR:
                //步行检测传感器
                if(event.values[0] ==1.0){
                    motionFlag=1;
                }
                break;

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 设置停止按钮和解锁按钮的长按响应
     */
    private void setupTouchListeners() {
        // Returning true on ACTION_DOWN keeps the gesture, so ACTION_UP is still delivered. UP
        // clears pressing, and the running fill loop then resets the ring to 0 and stops.
        rlStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressing = true;
                        circleProgress = 0;
                        startCircle1Hold();
                        return true;
                    case MotionEvent.ACTION_UP:
                        pressing = false;
                        return false;
                }
                return false;
            }

        });
        rlDeletelock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressing = true;
                        circleProgress = 0;
                        startCircle2Hold();
                        return true;
                    case MotionEvent.ACTION_UP:
                        pressing = false;
                        return false;
                }
                return false;
            }
        });

    }

    private void initCircleValues() {
        circleMax = 100;
        circleProgress = 0;
    }

    /**
     * 启动停止按钮加载
     */
    private void startCircle1Hold() {
        // Posts a loop that adds 5 every 50 ms while pressing. At 100 the loop ends because
        // progress is no longer below circleMax, and fullLeftPressed stops later presses from
        // refilling. Example: 20 ticks take the ring from 0 to 100 in about a second.
        handler5.post(new Runnable() {
            @Override
            public void run() {
                if (circleProgress < circleMax) {
                    if (pressing) {
                        if (fullLeftPressed) {
                            circleProgress = 0;
                        } else {
                            circleProgress += 5;
                        }
                        handler5.postDelayed(this, 50); // The bigger the number, the slower the animation

                        circleView.setmCurrent(circleProgress);
                        if (circleProgress == 100) {
                            fullLeftPressed = true;
                        }
                    } else {
                        circleProgress = 0;
                        circleView.setmCurrent(circleProgress);
                    }
                }
            }
        });
    }

    //开启解锁按钮
    private void startCircle2Hold() {
        // Same loop for the unlock ring, gated by fullRightPressed, which rl_lock resets whenever
        // the screen is locked.
        handler5.post(new Runnable() {
            @Override
            public void run() {
                if (circleProgress < circleMax) {
                    if (pressing) {
                        if (fullRightPressed) {
                            circleProgress = 0;
                        } else {
                            circleProgress += 5;
                        }
                        handler5.postDelayed(this, 50); // The bigger the number, the slower the animation
                        circleView2.setmCurrent(circleProgress);
                        if (circleProgress == 100) {
                            fullRightPressed = true;
                        }
                    } else {
                        circleProgress = 0;
                        circleView2.setmCurrent(circleProgress);
                    }
                }
            }
        });
    }

    //  按钮呼吸灯
    public static void setLightExpendAni(View view) {
        // Pulses the view by scaling from 0.98 to 1.3 about its centre while fading from opaque to
        // 0.05 alpha, both over 1 s and repeating until cancelled. Each call replaces the static
        // animation fields, so only the latest pair can be cancelled.
        AnimationSet animationSet = new AnimationSet(true);
        scaleAnim2 = new ScaleAnimation(0.98f, 1.3f, 0.98f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim2.setDuration(1000);
        scaleAnim2.setRepeatMode(Animation.RESTART);
        scaleAnim2.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(scaleAnim2);
        alphaAnim2 = new AlphaAnimation(1.0f, 0.05f);//新建渐变动画对象，参数：渐变效果为从完全不透明（1.0f）到接近透明（0.05f）
        alphaAnim2.setDuration(1000);//设置动画持续时间
        alphaAnim2.setRepeatMode(Animation.RESTART);//设置重复效果为从头开始
        alphaAnim2.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(alphaAnim2);
        view.startAnimation(animationSet);//启动动画
    }


    // ----------------------TTS------------------------------

    private SpeechSynthesizer speechSynthesizer;

    /**
     * 语音提示报数
     */
    private void speakCountdown(int type) {
        // With full speech on, one prompt is chosen by countdownValue: positive counts are spoken
        // as the number, except 2, which has its own branch. 0, -2, -3 and -4 each have a prompt,
        // and -5 stays silent here. With only the milestone option on, just -5 speaks, reading
        // lastRecordedKm.
        if (MyApp.appComponent.isOpenSpeak()) {
            if (this.ttsHelper == null) {
                this.ttsHelper = new TtsEngine();
            }
            // The engine's start is called on every call that reaches this point, not only when
            // the engine is created.
            this.ttsHelper.start(this, MyApp.appComponent.getSexSpeak());
            this.speechSynthesizer = this.ttsHelper.getSynthesizer();

            if (countdownValue == 2) {
                this.speechSynthesizer.speak("");
            } else {
                if (countdownValue > 0) {
                    this.speechSynthesizer.speak(countdownValue + "");

                } else if (countdownValue == 0) {
                    this.speechSynthesizer.speak("");
                } else if (countdownValue == -4) {
                    this.speechSynthesizer.speak("");
                } else if (countdownValue == -2) {
                    this.speechSynthesizer.speak("");
                } else if (countdownValue == -3) {
                    this.speechSynthesizer.speak("");
                }
            }
        }
        else if (MyApp.appComponent.isOpenGoodSpeak()) {
            if (this.ttsHelper == null) {
                this.ttsHelper = new TtsEngine();
            }
            this.ttsHelper.start(this, MyApp.appComponent.getSexSpeak());
            this.speechSynthesizer = this.ttsHelper.getSynthesizer();
            if (countdownValue == -5) {
                this.speechSynthesizer.speak(lastRecordedKm + "");
            }
        }
    }

    /**
     * Registering this activity as the location source and enabling the layer makes the map call
     * activate, which starts the location client the first time. The zoom level of 16 is applied
     * on every call.
     */
    public void initLocationLayer() {
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocationStyle();
        }
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    private LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * Keeps the map's listener for onLocationChanged and builds the client only when none exists.
     * Without an active network it uses device sensors only and shows a toast; otherwise it uses
     * high-accuracy mode, with continuous fixes 3 s apart, GPS first and caching off.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();

            if (connectivityManager.getActiveNetworkInfo() == null) {
                locationOption
                        .setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                Toast.makeText(this, "您没有开启网络,定位较慢，请等待...", Toast.LENGTH_SHORT).show();
            } else {
                locationOption
                        .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }
            //设置连续定位
            locationOption.setOnceLocation(false);
            locationOption.setGpsFirst(true);
            //定位间隔3秒
            locationOption.setInterval(3000);
            //使用传感器
            locationOption.setSensorEnable(true);
            //关闭缓存
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //设置定位监听
            locationClient.setLocationListener(this);
            //启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Nothing is stopped here; stopLocation and onDestroy are what shut the location client down.
     */
    @Override
    public void deactivate() {

    }

    /**
     * Adds one 15 px geodesic polyline in a fixed green between two points. Each accepted fix and
     * each restored pair of points adds its own polyline.
     */
    private void drawSegment(LatLng f, LatLng t) {

        aMap.addPolyline((new PolylineOptions())
                .add(f, t).geodesic(true)
                .width(15).geodesic(true)
                .color(Color.parseColor("#17B35D")));
    }

    // 保存当前跑步记录
    private void saveRunRecord() {
        // Appends the last fix as a pause point (state 0), then rewrites the whole record: totals,
        // the clock text, the start time and elapsed seconds. Nothing is written before the first
        // fix, while lastLatLng is still null.
        RunHistoryBean bean = new RunHistoryBean();
        if (lastLatLng == null || StringUtils.isEmpty(lastLatLng.latitude + "") || StringUtils.isEmpty(lastLatLng.longitude + "")) {
            return;
        }
        bean.setLatLngdata(lastLatLng);
        bean.setSpeed(speedText + "");
        bean.setStute(0);
        runHistory.add(bean);
        RunHistoryListBean listbean = new RunHistoryListBean();
        listbean.setCalories(calories + "");
        listbean.setContendistance(distanceKm + "");
        listbean.setListbean(runHistory);
        listbean.setTime(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
        listbean.setTimestart(startTime + "");
        listbean.setSpeed(speedText + "");
        listbean.setIsreaddata(true);
        listbean.setTimeUsedInsec(elapsedSeconds);
        // The file name is the user id plus .txt, the same name used by loadRunRecord,
        // onLocationChanged and the invalid-data dialog. Every write passes MODE_PRIVATE.
        FileUtil.writeFile(JsonUtils.toJson(listbean), this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
    }


    /**
     * Forwards resume to the map and restyles the location dot. When the app flags a run in
     * progress, it marks the runner as moving and reloads the record so values written while away
     * are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        showMessage("");


        if (mapView != null) {
            initLocationStyle();
        }
        TCAgent.onPageStart(this, "");
        if (MyApp.appComponent.isRunInProgress()) {
            motionFlag = 1;
            walkPhase = 1;
            loadRunRecord();
        }
    }


    /**
     * Restores the totals and the track from the user's file, then redraws the path on a cleared
     * map. The segment from point i to i+1 is drawn only when point i is not a pause point, so
     * each pause leaves a gap. Null calorie or distance strings become 0, while non-numeric text
     * makes Double.valueOf throw.
     */
    private void loadRunRecord() {
        String result = FileUtil.readFile(this, MyApp.appComponent.getUserId() + ".txt");
        if (result != null) {
            RunHistoryListBean runRecord = JsonUtils.fromJson(result, RunHistoryListBean.class);
            if (runRecord != null) {
                elapsedSeconds = runRecord.getTimeUsedInsec();
                calories = Double.valueOf(runRecord.getCalories() == null ? "0" : runRecord.getCalories());
                distanceKm = Double.valueOf(runRecord.getContendistance() == null ? "0" : runRecord.getContendistance());
                speedText = runRecord.getSpeed();
                startTime = runRecord.getTimestart();
                runHistory = runRecord.getListbean();
                if (runHistory.size() > 0) {
                    lastLatLng = runHistory.get(runHistory.size() - 1).getLatLngdata();
                    // Clearing first removes every earlier polyline, so the redraw does not stack
                    // copies on top of them.
                    aMap.clear();
                    for (int i = 0; i < runHistory.size() - 1; i++) {
                        // 暂停点之后的一段不绘制
                        if (runHistory.get(i).getStute() != 0) {
                            drawSegment(LocationConverter.toLatLng(Double.valueOf(runHistory.get(i).getLatLngdata().latitude), Double.valueOf(runHistory.get(i).getLatLngdata().longitude)), LocationConverter.toLatLng(Double.valueOf(runHistory.get(i + 1).getLatLngdata().latitude), Double.valueOf(runHistory.get(i + 1).getLatLngdata().longitude)));
                        }
                    }
                    handler.sendEmptyMessage(1221);
                }
            }
        }
    }

    private void drawPath(List<LatLng> points) {
        LocationSmoother locationSmoother = new LocationSmoother();
        locationSmoother.setSmoothLevel(4);
        if (points != null && points.size() > 0) {
            aMap.addPolyline(new PolylineOptions()
                    .addAll(points).color(Color.GREEN));//设置路线集合，和路线颜色
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(points), 200));//地图显示区域
        }
    }

    /**
     * 设置路线区域
     */
    private LatLngBounds buildBounds(List<LatLng> latlngs) {
        LatLngBounds.Builder boundbuilder = LatLngBounds.builder();
        if (latlngs == null) {
            return boundbuilder.build();
        } else {
            for (int i = 0; i < latlngs.size(); i++) {
                boundbuilder.include(latlngs.get(i));
            }
            return boundbuilder.build();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "");
    }


    // -----------------------onSavaInstanceState--------------------------------------

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    // --------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        // Releases the screen listener, map, location client, speech engine, the four timers, the
        // sensor listener, the alarm and both receivers. It then clears the screen-on flag and
        // stops the music service.
        super.onDestroy();
        if (mscreenUtil != null) {
            mscreenUtil.stopScreenStateListener();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (this.locationClient != null) {
            this.locationClient.onDestroy();
        }

        if (this.ttsHelper != null) {
            this.ttsHelper.release();
        }

        if (delayTimer != null) {
            delayTimer.cancel();
        }

        if (sampleTimer != null) {
            sampleTimer.cancel();
        }
        if (sportTimer != null) {
            sportTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (alarmManager != null && alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }
        if (repeatReceiver != null) {
            unregisterReceiver(repeatReceiver);
        }
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }

        if (screenWakeLock != null) {
            screenWakeLock.release();//释放锁
        }
        MyApp.appComponent.setScreenOnFlag(false);
        stopMusicService(false);
    }

    /**
     * Clearing the listener first makes the tracking branch of onLocationChanged skip later fixes.
     * The client is destroyed and dropped, so activate or the alarm receiver would build a new
     * one.
     */
    public void stopLocation() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Uses a custom marker icon with a 1 px black outline and a translucent blue accuracy circle
     * (alpha 100 of 255).
     */
    private void initLocationStyle() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        style.strokeColor(Color.BLACK);
        style.radiusFillColor(Color.argb(100, 0, 0, 180));
        style.strokeWidth(1.0f);
        aMap.setMyLocationStyle(style);
    }

    /**
     * Handles each fix in one of two ways. In a paused run with a step sensor, while
     * locationPending is set, once 10 s have passed since the last pause or resume, it only moves
     * the dot and the signal bars. Otherwise, when a listener is set, it updates the bars and then
     * either tracks the fix or reports the error.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        lastLocation = aLocation;
        if (aLocation != null)
            Log.d("zhangsan", aLocation.getLatitude() + ":" + aLocation.getLongitude());
        // 自动暂停超过10秒时只刷新定位点和卫星信号
        if (locationPending && hasStepSensor && locationEnabled && (System.currentTimeMillis() - lastLocationTime) > 10 * 1000) {
            // Quick path: no distance, history point or file write happens here.
            if (aLocation != null && aLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aLocation);
                int satellites = aLocation.getSatellites();
                Message msg = new Message();
                msg.obj = satellites;
                msg.what = 13344;
                handler.sendMessage(msg);
            }
        } else if (locationChangedListener != null && aLocation != null) {
            int satellites = aLocation.getSatellites();
            Message msg = new Message();
            msg.obj = satellites;
            msg.what = 13344;
            handler.sendMessage(msg);
            if (aLocation != null && aLocation.getErrorCode() == 0) {
                //新数据派发到渲染链路
                locationChangedListener.onLocationChanged(aLocation);
                LatLng currLatLng = LocationConverter.fromLocation(aLocation);
                // First fix: it becomes the start point and the first history entry, tagged moving
                // (state 1), with no distance added.
                if (firstFix) {
                    lastLatLng = currLatLng;
                    firstFix = false;
                    lastTimeSec = elapsedSeconds;
                    startLat = currLatLng.latitude;
                    startLng = currLatLng.longitude;

                    RunHistoryBean bean = new RunHistoryBean();
                    bean.setLatLngdata(currLatLng);
                    bean.setStute(1);
                    runHistory.add(bean);
                } else {
                    if (lastLatLng == currLatLng) {
                        lastLatLng = currLatLng;
                    } else {
                        // dis is in metres, since distance below is divided by 1000 to give
                        // kilometres. The check divides by seconds since the last accepted point:
                        // 60 m in 3 s is 20 m/s and is rejected, 30 m in 3 s is 10 m/s and passes.
                        // With no seconds elapsed the double division gives infinity or NaN,
                        // neither below 15, so the fix is dropped.
                        double dis = DistanceUtil.calculateDistance(lastLatLng.longitude, lastLatLng.latitude, currLatLng.longitude, currLatLng.latitude);
                        // Distance is added only when the newest history point is a moving point
                        // and there are at least two points. The first fix after a pause therefore
                        // starts a new stretch without bridging the gap.
                        if (runHistory.size() > 1
                                && runHistory.get(runHistory.size() - 1).getStute() == 1
                                && (dis / (elapsedSeconds - lastTimeSec)) < 15) {
                            double sectionDistance = DistanceUtil.calculateDistance(runHistory.get(runHistory.size() - 1).getLatLngdata().longitude,
                                    runHistory.get(runHistory.size() - 1).getLatLngdata().latitude,
                                    currLatLng.longitude, currLatLng.latitude);
                            // The added section runs from the last recorded history point, not
                            // from lastLatLng, so skipped jumps are not counted.
                            distanceKm += sectionDistance / 1000.0;
                            if (distanceKm > 0.0) {
                                // speed is seconds per kilometre over the whole run. Example: 1650
                                // s for 5 km gives 330 s/km; 330 % 60 is 30, and the minute part
                                // comes from StringUtils.integerPart of 5.5.
                                double speed = elapsedSeconds / distanceKm;
                                speedText = StringUtils.integerPart(speed / 60 + "") + "." + Math.round(speed % 60d);
                                if (StringUtils.isEmpty(speed + "")) {
                                    speedText = "0.00";
                                }
                            }
                            double hours = Double.parseDouble(elapsedSeconds + "") / 3600.0;
                            // The time cancels out: 60000·(t/3600)·1800·d/(400·t) reduces to 75 ×
                            // distanceKm. So 5 km gives 375 whatever the elapsed time.
                            calories = 60000.0 * hours * (1800.0 / (400.0 * Double.parseDouble(elapsedSeconds + "") / distanceKm));
                            drawSegment(lastLatLng, currLatLng);
                        }
                        // A passing fix becomes a moving point and the full record is rewritten
                        // after it. 1414 then refreshes the labels and may announce a kilometre.
                        if ((dis / (elapsedSeconds - lastTimeSec)) < 15) {
                            lastTimeSec = elapsedSeconds;
                            RunHistoryBean bean = new RunHistoryBean();
                            bean.setLatLngdata(currLatLng);
                            bean.setSpeed(speedText + "");
                            bean.setStute(1);
                            runHistory.add(bean);
                            RunHistoryListBean listbean = new RunHistoryListBean();
                            listbean.setCalories(calories + "");
                            listbean.setContendistance(distanceKm + "");
                            listbean.setListbean(runHistory);
                            listbean.setTime(formatHours() + ":" + formatMinutes() + ":" + formatSeconds());
                            listbean.setTimestart(startTime + "");
                            listbean.setSpeed(speedText + "");
                            listbean.setIsreaddata(true);
                            listbean.setTimeUsedInsec(elapsedSeconds);
                            FileUtil.writeFile(JsonUtils.toJson(listbean), this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
                            handler.sendEmptyMessage(1414);
                        }
                        // Updated for every non-first fix, accepted or not.
                        lastLatLng = currLatLng;
                    }
                }
            } else {
                // With location services on, only a short toast appears. With them off, API 23 and
                // later shows the permission dialog when fine location is not granted; API 22 and
                // earlier shows the settings dialog and pauses, cancelling the sampler first so it
                // cannot resume the run.
                String message = "" + aLocation.getErrorCode() + ": " + aLocation.getErrorInfo();
                if (isLocationEnabled(this)) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (ContextCompat.checkSelfPermission(MyApp.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (permissionOk) {
                                handler.sendEmptyMessage(9911);
                            }
                        }
                    } else {
                        if (permissionOk) {
                            //设置定位未打开
                            handler.sendEmptyMessage(8811);
                            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                if (sampleTimer != null) {
                                    sampleTimer.cancel();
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

    //----------------------activity管理台--------------------------


    public static int startedCount;                // 启动中数量（用于区分退出和后台启动）
    /**
     * Static, so shared by every instance. startedCount goes up in onStart and down in onStop, and
     * reaching 0 marks the app as in the background.
     */
    public static boolean inBackground;            // 是否在后台运行

    /**
     * 跑到前台的回调
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to the foreground stops the music service that was started when the app went
        // to the background or the screen went off.
        startedCount++;
        inBackground = false;
        MyApp.appComponent.setScreenOnFlag(false);
        stopMusicService(false);
        //关闭服务
        Log.i("ACTIVITY", "程序从后台唤醒");
    }

    /**
     * 跑到后台的回调
     */
    @Override
    protected void onStop() {
        // When the count falls to 0, no tracked activity remains started, so the music service is
        // started.
        startedCount--;
        if (startedCount == 0) {
            inBackground = true;
            Log.i("ACTIVITY", "程序进入后台");
            startMusicService();

        }
        super.onStop();
    }

    /**
     * 停止服务播放
     */
    private void stopMusicService(boolean clearpwd) {
        // clearpwd does not change the behaviour; every call simply stops the service.
        stopService(new Intent(this, PlayerMusicService.class));
    }

    /**
     * 开启服务
     */
    private void startMusicService() {
        //开启服务
        startService(new Intent(this, PlayerMusicService.class));
    }

    /**
     * 显示消息框（权限被永久禁止拒绝）
     */
    public void showPermissionDeniedDialog() {
        // Shows a non-cancellable dialog 4/5 of the screen wide. OK opens this app's details page
        // in system settings. Both buttons dismiss the dialog and set permissionOk back to true.
        permissionOk = false;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        permissionDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        permissionDialog.setCancelable(false);
        permissionDialog.show();
        //2.获取id，设置显示的数据
        TextView mButtonOk = (TextView) view.findViewById(R.id.buttonok);
        TextView mButtonCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout mRlBtok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout mRlBtCancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvContent.setText("获取相关权限失败:" + "获取定位权限失败,将导致功能无法正常使用，需要到设置页面手动授权");
        mButtonOk.setText("");
        mButtonCancle.setText("");
        //设置OK按钮点击事件
        mRlBtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回应用详情界面
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                permissionDialog.dismiss();
                permissionOk = true;
            }
        });
        mRlBtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                permissionOk = true;
            }
        });
    }

    /**
     * 显示消息框（定位未开启）
     */
    public void showLocationSettingsDialog() {
        // Same dialog layout. OK opens the location source settings through startActivityForResult
        // with request code 0, and both buttons restore permissionOk.
        permissionOk = false;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        locationSettingsDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        locationSettingsDialog.setCancelable(false);
        locationSettingsDialog.show();
        //2.获取id，设置显示的数据
        TextView mButtonOk = (TextView) view.findViewById(R.id.buttonok);
        TextView mButtonCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout mRlBtok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout mRlBtCancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvContent.setText("");
        mButtonOk.setText("");
        mButtonCancle.setText("");
        //设置OK按钮点击事件
        mRlBtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                locationSettingsDialog.dismiss();
                permissionOk = true;

            }
        });
        mRlBtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationSettingsDialog.dismiss();
                permissionOk = true;
            }
        });
    }

    /**
     * 判断手机GPS是否开启
     */

    public static final boolean isGpsEnabled(Context context) {

        // Checks the GPS provider only. The sport timer and rl_restart use it, so network-only
        // location still counts as off there.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断GPS或网络定位是否开启
     */

    public static final boolean isLocationEnabled(Context context) {
        // True when either GPS or network location is on. onLocationChanged uses it to decide how
        // to report a failed fix.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Handles the eight clicks wired by the view injector. Each case switches layouts by toggling
     * the visibility of fixed containers.
     */
    @OnClick({R.id.rl_back, R.id.btn_startnow, R.id.rl_addtime, R.id.rl_start, R.id.rl_clickmap, R.id.rl_suspend, R.id.rl_lock, R.id.rl_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                showingMap = false;
                // -4 is the paused code set by message 1889. Closing the map then returns to the
                // paused layout with restart and stop slid out; otherwise the running controls
                // come back.
                if (countdownValue == -4) {
                    rlMap.setVisibility(View.GONE);
                    rlSuspend.setVisibility(View.GONE);
                    rlClickmap.setVisibility(View.GONE);
                    rlLock.setVisibility(View.GONE);
                    rlBack.setVisibility(View.GONE);
                    rlRun.setVisibility(View.VISIBLE);
                    rlRestart.setVisibility(View.VISIBLE);
                    rlStop.setVisibility(View.VISIBLE);
                    float fromX2 = rlRestart.getTranslationX();
                    float toX2 = -200;
                    ObjectAnimator animX2 = ObjectAnimator.ofFloat(rlRestart, "translationX", fromX2, toX2);
                    animX2.setDuration(500);
                    animX2.start();
                    float fromX3 = rlStop.getTranslationX();
                    float toX3 = 200;
                    ObjectAnimator animX3 = ObjectAnimator.ofFloat(rlStop, "translationX", fromX3, toX3);
                    animX3.setDuration(500);
                    animX3.start();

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
            case R.id.rl_addtime:
                // Example: 3 becomes 13. From 95 the next tap gives 99, the cap. The countdown
                // task keeps counting down from the new value.
                if (countdownValue + 10 < 100) {
                    countdownValue += 10;
                } else {
                    countdownValue = 99;
                }
                break;
            // Skips the rest of the countdown: 0 selects the start cue, the countdown timer is
            // cancelled and the running layout is shown, the same as when the countdown task
            // reaches zero.
            case R.id.btn_startnow:
                countdownValue = 0;
                speakCountdown(6);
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
                if (hasStepSensor && MyApp.appComponent.isCheat()) {
                    startSampling();
                } else {
                    locationEnabled = false;
                    initLocationLayer();
                }
                break;
            // Records the start time, marks the run not paused and clears locationPending, so
            // fixes stop taking the quick path. It counts the first second at once, then schedules
            // the countdown every second after 1 s alongside a fresh sport timer, so the clock
            // runs during the countdown.
            case R.id.rl_start:
                startTime = TimeUtil.formatTimestamp(System.currentTimeMillis() + "");
                locationEnabled = false;
                locationPending = false;
                initLocationLayer();
                incrementElapsed();
                speakCountdown(6);
                countdownTimer.schedule(countdownTask, 1000, 1000);
                rlMap.setVisibility(View.GONE);
                rlStart.setVisibility(View.GONE);
                rlAddtime.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.GONE);
                startSportTimer();
                break;
            // Opens the map overlay. showingMap keeps the pause and resume messages from swapping
            // layouts underneath it.
            case R.id.rl_clickmap:
                showingMap = true;
                rlClickmap.setVisibility(View.GONE);
                rlLock.setVisibility(View.GONE);
                rlMap.setVisibility(View.VISIBLE);
                rlTop.setVisibility(View.VISIBLE);
                rlBack.setVisibility(View.VISIBLE);
                rlRun.setVisibility(View.GONE);
                break;
            // Lock shows the unlock ring and hides the running controls. fullRightPressed is reset
            // so the ring can fill.
            case R.id.rl_lock:
                rlDeletelock.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.GONE);
                rlSuspend.setVisibility(View.GONE);
                rlClickmap.setVisibility(View.GONE);
                lockedFlag = true;
                fullRightPressed = false;

                break;
            // walkPhase 0 tells the sampler the run is paused, so later steps can resume it.
            // stepEnabled false makes the next sampling tick skip.
            case R.id.rl_suspend:
                walkPhase = 0;
                stepEnabled = false;
                pauseRun();
                break;

            // Without GPS the settings dialog is shown. Otherwise a paused run resumes, with the
            // next sampling tick skipped.
            case R.id.rl_restart:
                if (!isGpsEnabled(this)) {
                    //判断是否打开了定位
                    handler.sendEmptyMessage(8811);
                }else if (locationEnabled){
                    walkPhase = 1;
                    stepEnabled = false;
                    resumeRun();
                }

                break;
        }
    }

    /**
     * Only a paused run (locationEnabled true) resumes, so a second call does nothing. The time
     * stamp restarts the 10 s window of the quick path, and message 1888 does the view and timer
     * work.
     */
    private void resumeRun() {
        if (locationEnabled) {
            locationEnabled = false;
            lastLocationTime = System.currentTimeMillis();
            stepCount = 0;
            handler.sendEmptyMessage(1888);
        }
    }

    /**
     * Marks the run paused, stamps the time, stops the clock by cancelling sportTimer, and posts
     * 1889. It can run on the sampler or sport-timer thread, which is why the view work goes
     * through handler.
     */
    private void pauseRun() {
        locationEnabled = true;
        lastLocationTime = System.currentTimeMillis();
        if (null != sportTimer) {
            sportTimer.cancel();
        }
        handler.sendEmptyMessage(1889);
    }


    /**
     * Each tick, 1 s apart starting after 1 s, first checks GPS and then posts 1111 to add a
     * second.
     */
    private void startSportTimer() {
        sportTimer = new Timer();
        TimerTask sportStartTask = new TimerTask() {
            @Override
            public void run() {
                // With GPS off, API 23 and later with the permission granted shows the settings
                // dialog and pauses; without the permission it shows the permission dialog only.
                // API 22 and earlier shows the settings dialog and pauses. When the step sampler
                // is active, it is cancelled first.
                if (!isGpsEnabled(PawOverActivity2beifen0506.this)){
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (ContextCompat.checkSelfPermission(MyApp.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                            if (permissionOk) {
                                //设置定位未开启
                                handler.sendEmptyMessage(8811);
                                if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                    if (sampleTimer != null) {
                                        sampleTimer.cancel();
                                    }
                                    pauseRun();
                                } else {
                                    pauseRun();
                                }
                            }

                        } else {
                            if (permissionOk) {
                                handler.sendEmptyMessage(9911);
                            }
                        }
                    } else {
                        if (permissionOk) {
                            // 消息框须在主线程中显示
                            handler.sendEmptyMessage(8811);
                            if (hasStepSensor && MyApp.appComponent.isCheat()) {
                                if (sampleTimer != null) {
                                    sampleTimer.cancel();
                                }
                                pauseRun();
                            } else {
                                pauseRun();
                            }
                        }
                    }
                }
                // pauseRun cancels this same timer, but cancelling lets the running task finish,
                // so this tick's 1111 is still posted.
                handler.sendEmptyMessage(1111);
            }
        };
        sportTimer.schedule(sportStartTask, 1000, 1000);
    }


    /**
     * Slides restart and stop back to translation 0 over 500 ms. When each animation ends, its
     * button is hidden and the running controls are shown.
     */
    private void animateRestartOut() {
        float fromX = rlRestart.getTranslationX();
        float toX = 0;
        ObjectAnimator animX = ObjectAnimator.ofFloat(rlRestart, "translationX", fromX, toX);
        animX.setDuration(500);
        animX.start();
        animX.addListener(new Animator.AnimatorListener() {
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
        float fromX2 = rlStop.getTranslationX();
        float toX2 = -0;
        ObjectAnimator animX2 = ObjectAnimator.ofFloat(rlStop, "translationX", fromX2, toX2);
        animX2.setDuration(500);
        animX2.start();
        animX2.addListener(new Animator.AnimatorListener() {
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
     * Increment elapsed time; compute formatted string for elapsed time.
     */
    public void incrementElapsed() {
        /* use sloppy clock: assume every timer fires exactly 1.0 sec later */
        elapsedSeconds++;
        // timeText keeps the latest clock text; the labels themselves are set by the message
        // handlers.
        timeText = formatHours() + ":" + formatMinutes() + ":" + formatSeconds();
    }

    /**
     * Return elapsed hours as a 0-padded 2-character String.
     */
    public CharSequence formatHours() {
        // Example: 3725 s gives 01. From 100 hours on, the text grows to three digits.
        int hours = elapsedSeconds / 3600;
        return String.valueOf(hours < 10 ? "0" + hours : String.valueOf(hours));
    }

    /**
     * Return elapsed minutes as a 0-padded 2-character String.
     */
    public CharSequence formatMinutes() {
        // For 3725 s, 3725 / 60 is 62 and 62 % 60 is 2, giving 02.
        int minutes = elapsedSeconds / 60 % 60;
        return String.valueOf(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
    }

    /**
     * Return elapsed seconds as a 0-padded 2-character String.
     */
    public CharSequence formatSeconds() {
        // 3725 % 60 is 5, giving 05, so the clock reads 01:02:05.
        int seconds = elapsedSeconds % 60;
        return seconds < 10 ? "0" + seconds : String.valueOf(seconds);
    }

    //--------------------------------------退出确认消息框  -----------------------------------

    /**
     * 退出确认消息框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on every press. While locked it does nothing; otherwise, under 0.05 km
        // it offers to discard the run, and from 0.05 km on it asks to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!lockedFlag) {
                //非锁屏状态
                if (distanceKm < 0.05) {
                    //显示无效数据消息框
                    showInvalidDataDialog();
                } else {
                    //显示退出消息框
                    showExitDialog();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 显示退出消息框
     */
    private void showExitDialog() {
        // OK does what completing the stop ring does, minus the delay: stop cue, clock and
        // location stopped, detail screen opened and this screen finished.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        exitDialog2 = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        exitDialog2.setCancelable(false);
        exitDialog2.show();
        //2.获取id，设置显示的数据
        TextView mButtonOk = (TextView) view.findViewById(R.id.buttonok);
        TextView mButtonCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout mRlBtok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout mRlBtCancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvContent.setText("您是否要退出当前界面，并上传数据？");
        mButtonOk.setText("");
        mButtonCancle.setText("");
        //设置OK按钮点击事件

        mRlBtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circleProgress = 0;
                countdownValue = -3;
                speakCountdown(6);
                circleView.setmCurrent(circleProgress);
                sportTimer.cancel();
                //停止定位
                stopLocation();
                //跳转运动数据记录
                Intent intent = new Intent(PawOverActivity2beifen0506.this, RunDdetialActivity.class);
                startActivity(intent);
                finish();
                exitDialog2.dismiss();//消息框隐藏
            }
        });
        mRlBtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog2.dismiss();//消息框隐藏
            }
        });
    }

    /**
     * 显示无效数据消息框
     */
    private void showInvalidDataDialog() {

        // OK overwrites the user's record with a bean whose read flag is false, then leaves
        // without opening the detail screen. Cancel clears fullLeftPressed so the stop ring can be
        // held again.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        invalidDataDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        invalidDataDialog.setCancelable(false);
        invalidDataDialog.show();
        //2.获取id，设置显示的数据
        TextView mButtonOk = (TextView) view.findViewById(R.id.buttonok);
        TextView mButtonCancle = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout mRlBtok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout mRlBtCancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvContent.setText("这次走跑是无效数据，您是否要退出当前界面？");
        mButtonOk.setText("");
        mButtonCancle.setText("");
        //设置OK按钮点击事件
        mRlBtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunHistoryListBean listbean = new RunHistoryListBean();
                listbean.setIsreaddata(false);
                FileUtil.writeFile(JsonUtils.toJson(listbean), PawOverActivity2beifen0506.this, MyApp.appComponent.getUserId() + ".txt", Context.MODE_PRIVATE);
                //停止定位
                stopLocation();
                finish();
                invalidDataDialog.dismiss();//消息框隐藏
            }
        });
        mRlBtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置停止按钮的长按状态
                fullLeftPressed = false;
                invalidDataDialog.dismiss();//消息框隐藏
            }
        });
    }

    /**
     * 锁屏广播
     */
    public class Mreceiver extends BroadcastReceiver {
        /**
         * Only screen off does work, by starting the repeating location alarm; the other two
         * actions are only logged.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onReceive(Context context, Intent intent) {
            String string = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(string)) {
                Log.d("zhangsan", "");
            } else if (Intent.ACTION_SCREEN_OFF.equals(string)) {
                Log.d("zhangsan", "");
                startAlarm();
            } else if (Intent.ACTION_USER_PRESENT.equals(string)) {
                Log.d("zhangsan", "");
            }
        }
    }

    /**
     * On each alarm tick, an existing client has its option object adjusted and startLocation
     * called again. With no client, for example after stopLocation, a new one is built as in
     * activate, without the toast.
     */
    class LocationRepeatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("zhangsan", "");
            if (null != locationClient) {
                if (null != locationClient) {
                    locationOption.setInterval(3000);
                    locationOption.setSensorEnable(true);
                    locationOption.setLocationCacheEnable(false);
                    locationClient.setLocationListener(PawOverActivity2beifen0506.this);
                    locationClient.startLocation();
                    Log.d("zhangsan", "mlocationClient");
                }
            } else if (null == locationClient) {

                locationClient = new AMapLocationClient(PawOverActivity2beifen0506.this);
                locationOption = new AMapLocationClientOption();
                if (connectivityManager.getActiveNetworkInfo() == null) {// 当前如果没有网络
                    locationOption
                            .setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                } else {
                    locationOption
                            .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                }

                locationOption.setInterval(3000);
                locationOption.setSensorEnable(true);
                locationOption.setLocationCacheEnable(false);
                locationClient.setLocationOption(locationOption);
                locationClient.setLocationListener(PawOverActivity2beifen0506.this);
                locationClient.startLocation();
                Log.d("zhangsan", "");
            }
        }
    }

}
