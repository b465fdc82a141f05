/*
 * Runs a live walking session on one walkway. It loads the walkway's beacon identity from the
 * server, ranges nearby Bluetooth beacons through PriviLinManager, uploads each change of nearest
 * beacon, and shows the returned distance, time, calories, daily rank and lit map position.
 * Ranging and network callbacks store their results in fields such as walkRoadUpdate, myToday and
 * currentMinor, then post a code to handler; onMessage turns each code into view updates, speech,
 * notifications or dialogs. Scanning starts only after loadRoadDetail has set major, region and
 * lastMajor. Uploads are serialized through pendingBeacons and readyToUpload, and onDestroy stops
 * scanning, speech and the screen listener.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BlueToothUpDataBean;
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.WalkRoadBean;
import cn.calrania.luoyangsports.Bean.WalkRoadDetailBean;
import cn.calrania.luoyangsports.Bean.WalkRoadDetailupdataBean;
import cn.calrania.luoyangsports.Bean.WalkRoadHistory7Bean;
import cn.calrania.luoyangsports.Bean.WalkRoadTodayTopBean;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.RuningSettingActivity;
import cn.calrania.luoyangsports.adapter.SignListAdapter;
import cn.calrania.luoyangsports.speech.TtsEngine;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ScreenUtils;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimeUtil;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.suoping.ScreenManager;
import cn.calrania.luoyangsports.untils.suoping.ScreenReceiverUtil;
import cn.calrania.luoyangsports.untils.walk.ImageLayout;

import com.baidu.tts.client.SpeechSynthesizer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.privilin.sdk.RangingBeaconsListener;
import com.privilin.sdk.ScanServiceStateCallback;
import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinManager;
import com.privilin.sdk.locate.PriviLinNearbyThreshold;
import com.privilin.sdk.locate.SKYRegion;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WalkRoadDetaiActivitybeifen extends UniBaseActivity {

    @InjectView(R.id.rl_settting)
    RelativeLayout rlSettting;
    @InjectView(R.id.rl_km)
    RelativeLayout rlKm;
    @InjectView(R.id.rl_history)
    RelativeLayout rlHistory;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_region)
    TextView tvRegion;
    @InjectView(R.id.tv_rightrejion)
    TextView tvRightrejion;
    @InjectView(R.id.rl_region)
    RelativeLayout rlRegion;
    @InjectView(R.id.tv_leftexplain)
    TextView tvLeftexplain;
    @InjectView(R.id.tv_rightexplain)
    TextView tvRightexplain;
    @InjectView(R.id.tv_explain)
    TextView tvExplain;
    @InjectView(R.id.iv_righticon)
    ImageView ivRighticon;
    @InjectView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_history)
    TextView tvHistory;
    @InjectView(R.id.tv_km)
    TextView tvKm;
    @InjectView(R.id.tv_sporttime)
    TextView tvSporttime;
    @InjectView(R.id.tv_calorie)
    TextView tvCalorie;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_top)
    TextView tvTop;
    @InjectView(R.id.iv_kmicon)
    ImageView ivKmicon;
    @InjectView(R.id.lv_list)
    ListViewForScrollView lvList;
    private SignListAdapter roadAdapter;
    private BluetoothAdapter bluetoothAdapter;
    //步道信息
    private WalkRoadDetailBean walkRoadDetail;
    private CustomDialog permissionDialog;
    /**
     * Beacon major of the walkway, taken from the first walkway_bluetooth entry. onRangedBeacons
     * compares each beacon's major, turned into a string with "" +, against it, so while it is
     * null no beacon counts as on the walkway.
     */
    private String major;
    /**
     * Built in loadRoadDetail from the first walkway_bluetooth entry; startMonitoring and
     * stopScanning pass it to the beacon manager.
     */
    private SKYRegion region;
    private int beaconCount;
    private String roadId;
    private WalkRoadTodayTopBean.MyTodayBean myToday;
    private String jsonText;
    private WalkRoadBean distanceData;
    private ImageLayout mapLayout;
    private String position;
    private String description;
    /**
     * Every beacon handed to uploadBeacon is appended here before the request is sent. A head that
     * failed and is sent again later is therefore appended again.
     */
    List<BlueToothUpDataBean> uploadedBeacons = new ArrayList<>();
    /**
     * Km value at which distance was last announced. Case 1221 announces only when the new
     * distance exceeds it by more than 1.
     */
    private double totalKm = 0;
    /**
     * Badge number for the enter and leave notifications; it is post-incremented, so the first
     * notification carries 0.
     */
    private int stepCount = 0;
    private ScreenManager screenWatcher;
    private SpeechSynthesizer speechSynthesizer;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onMessage(Message msg) {
        // Each case except 1111 matches a code that this class posts with
        // handler.sendEmptyMessage. No data travels with the message, so every field a case reads
        // must be assigned before its code is posted.
        switch (msg.what) {
            case 1111:
                ToastUtils.show(getApplicationContext(), "121212112");
                break;
            case 1331:
                tvName.setText("" + MyApp.appComponent.getName());
                break;
            // Posted only from uploadBeacon after walkRoadUpdate has been parsed. Distance is
            // divided by 1000.0 for the km label, and the seconds go through TimeUtil for the time
            // label.
            case 1221:
                //经过步道
                if (!StringUtils.isEmpty("" + walkRoadUpdate.getDistance())) {
                    tvKm.setText(StringUtils.isEmpty("" + walkRoadUpdate.getDistance()) ? "0" : StringUtils.formatDecimal("" + (walkRoadUpdate.getDistance() / 1000.0)));
                }
                if (!StringUtils.isEmpty("" + walkRoadUpdate.getSeconds())) {
                    tvSporttime.setText("" + TimeUtil.formatDuration(walkRoadUpdate.getSeconds()));
                }
                if (!StringUtils.isEmpty("" + walkRoadUpdate.getDistance())) {
                    if (!StringUtils.isEmpty("" + walkRoadUpdate.getDistance()) && !StringUtils.isEmpty("" + walkRoadUpdate.getSeconds())) {
                        // Worked example: seconds 1800 and distance 3000 give 60 × 0.5 × (1800 /
                        // (400 × 1800 / 3000)) = 30 × 7.5 = 225. For any nonzero seconds the
                        // expression reduces to 0.075 × distance.
                        double rate = 60 * (Double.parseDouble("" + walkRoadUpdate.getSeconds()) / 3600) * (1800 / (400 * Double.parseDouble("" + walkRoadUpdate.getSeconds()) / walkRoadUpdate.getDistance()));
                        // With seconds 0 the inner quotient is 1800/0, which is Infinity, and 0 ×
                        // Infinity is NaN; both zero also yields NaN. The NaN check turns either
                        // case into "0".
                        tvCalorie.setText(StringUtils.isEmpty("" + rate) ? "0" : ("" + rate).equals("NaN") ? "0" : StringUtils.formatDecimal("" + rate));
                    }
                }
                if (!StringUtils.isEmpty("" + walkRoadUpdate.getDistance())) {
                    // Example: totalKm 0 and a formatted distance of 1.2 km give 1.2 − 0 > 1, so
                    // totalKm becomes 1.2 and the next announcement needs more than 2.2 km.
                    // Exactly 1 km above totalKm does not trigger.
                    if (Double.valueOf(StringUtils.formatDecimal("" + (walkRoadUpdate.getDistance() / 1000.0))) - totalKm > 1) {
                        totalKm = Double.valueOf(StringUtils.formatDecimal("" + (walkRoadUpdate.getDistance() / 1000.0)));
                        // voiceState must be set before speakStatus, because speakStatus chooses
                        // its sentence from the field, not from its argument.
                        voiceState = 3;
                        //播报提示
                        speakStatus(6);
                    }
                }

                break;
            // myToday is assigned in loadTodayTop just before this code is posted; the label reads
            // 第N名.
            case 1233:
                //今日排名
                if (!StringUtils.isEmpty("" + myToday.getRownum())) {
                    tvTop.setText("第" + myToday.getRownum() + "名");
                }
                break;
            // Posted once from onCreate. The loaded bitmap is center-cropped, and setResource
            // wraps it in a circular RoundedBitmapDrawable before it reaches ivTitle.
            // bg_my_heardimg is shown if loading fails.
            case 123128:
                if (MyApp.appComponent.getHeadImg() != null) {
                    Glide.with(this).load("https://media.example/img/" + MyApp.appComponent.getHeadImg())
                            .asBitmap().centerCrop().error(R.drawable.bg_my_heardimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(ivTitle) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivTitle.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
                break;
            // Posted by loadRoadDetail only after it has checked that walkway_bluetooth is
            // non-empty, so get(0) has an entry.
            case 1423:
                //步道名称
                if (!StringUtils.isEmpty(walkRoadDetail.getWalkway_bluetooth().get(0).getWalkway_name() + "")) {
                    tvRegion.setText("" + walkRoadDetail.getWalkway_bluetooth().get(0).getWalkway_name());
                }
                break;
            // Posted when a ranging pass finds no beacon with the walkway's major after one had
            // been found. The sequence is: speak the leave sentence, set the label, then post the
            // leave notification.
            case 2222:
                //离开
                voiceState = 2;
                speakStatus(6);

                tvLeftexplain.setText("不在步道范围内");
                notifyLeaveRoad();
                break;
            // currentMinor holds a beacon minor as a string; it is parsed here and drawPoint uses
            // it as a 1-based index into the distance table.
            case 1444:
                //调用点亮区域图表功能
                if (!StringUtils.isEmpty(currentMinor)) {
                    drawPoint(Integer.valueOf(currentMinor));
                    tvLeftexplain.setText("正在走跑");

                }
                break;

            // Posted on the first ranging pass that finds a walkway beacon while outOfRange is
            // true. That includes the first pass after loadRoadDetail, which sets outOfRange to
            // true before ranging starts.
            case 3333:
                //进入
                voiceState = 1;
                speakStatus(6);
                tvLeftexplain.setText("正在走跑");
                notifyWalkwayEntered();
                showEnterDialog();
                break;

        }
    }

    /**
     * Both this and notifyLeaveRoad post under NOTIFY_ID, so each replaces whichever of the two is
     * showing. Tapping either one reopens this activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void notifyWalkwayEntered() {
        Notification.Builder builder = new Notification.Builder(MyApp.getAppContext());
        // 设置通知栏顶部显示的图标
        builder.setSmallIcon(R.drawable.icon_logo);
        builder.setContentTitle("云动洛阳");
        builder.setContentText("您已进入洛阳市体育中心智能环湖健身步道");
        builder.setNumber(stepCount++);
        builder.setAutoCancel(true);
        Intent intent2 = new Intent(MyApp.getAppContext(), WalkRoadDetaiActivitybeifen.class);
        // 设置点击通知后动作
        builder.setContentIntent(PendingIntent.getActivity(MyApp.getAppContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        // 弹出通知
        NotificationManager manager = (NotificationManager) MyApp.getAppContext().getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, notification);
    }

    /**
     * Shared id for the enter and leave notifications; reusing it is what makes a new notification
     * replace the previous one.
     */
    private static final int NOTIFY_ID = 1;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void notifyLeaveRoad() {
        Notification.Builder builder = new Notification.Builder(MyApp.getAppContext());
        // 设置通知栏顶部显示的图标
        builder.setSmallIcon(R.drawable.icon_logo);
        builder.setContentTitle("云动洛阳");
        builder.setContentText("您已离开洛阳市体育中心智能环湖健身步道");
        builder.setNumber(stepCount++);
        builder.setAutoCancel(true);
        Intent intent2 = new Intent(MyApp.getAppContext(), WalkRoadDetaiActivitybeifen.class);
        // 设置点击通知后动作
        builder.setContentIntent(PendingIntent.getActivity(MyApp.getAppContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        // 弹出通知
        NotificationManager manager = (NotificationManager) MyApp.getAppContext().getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, notification);
    }

    /**
     * Order matters here: the distance table and the map sizes must exist before any 1444 message
     * calls drawPoint. The beacon manager is configured before loadRoadDetail's callback can start
     * scanning.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_road_detai);
        ButterKnife.inject(this);
        setStatusBarColor("#2D87FF");
        // Loaded first so that drawPoint already has coordinates when the first beacon arrives.
        loadDistanceData();
        mapLayout = (ImageLayout) findViewById(R.id.layoutContent);
        // Starts the avatar load in case 123128 of onMessage.
        handler.sendEmptyMessage(123128);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = ScreenUtils.getScreenWidth(this);  // 屏幕宽度（像素）
        //屏幕宽高 发送给图片制定大小
        Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.run_map1);
        bitmapHeight = localBitmap.getHeight();
        bitmapWidth = localBitmap.getWidth();
        scaledHeight = (screenWidth * bitmapHeight) / bitmapWidth;
        mapLayout.setImgBg(screenWidth, scaledHeight);
        // Extras: id selects the walkway to load, and desc is the URL opened when rl_region is
        // tapped.
        roadId = getIntent().getStringExtra("id");
        position = getIntent().getStringExtra("getposition");
        description = getIntent().getStringExtra("desc");
        // Without an id no detail is loaded, so major and region stay null and scanning never
        // starts.
        if (!StringUtils.isEmpty(roadId)) {
            loadRoadDetail();
        }
        if (MyApp.appComponent.getName() != null) {
            handler.sendEmptyMessage(1331);
        }
        // Configures the beacon manager: a scan every 1000 ms, a reference power of -55 for
        // distance estimates, and the MIDDLE nearby threshold.
        PriviLinManager.getInstance().init(this);
        PriviLinManager.getInstance().setScanTimerIntervalMillisecond(1000);
        PriviLinManager.getInstance().setPhoneMeasuredPower(-55);
        PriviLinManager.getInstance().setNearbyTriggerThreshold(PriviLinNearbyThreshold.MIDDLE);
        // Fills historyDates and historyDistances, which the rl_history click later passes on.
        loadHistory();
        // Runs independently of loadRoadDetail; scanning still depends only on the detail
        // callback.
        checkBluetoothPermission();
        // Registers screen on and off callbacks that forward to ScreenManager; onDestroy stops
        // them.
        mScreenListener = new ScreenReceiverUtil(this);
        screenWatcher = ScreenManager.getInstance(this);
        mScreenListener.setScreenStateListener(screenListener);
    }

    private int screenWidth;
    private int bitmapHeight;
    private int bitmapWidth;
    private int scaledHeight;

    /**
     * 加载距离
     */
    private void loadDistanceData() {

        // Reads the whole asset into a buffer sized by available() and parses it as JSON into
        // WalkRoadBean. On IOException the error is printed, distanceData stays null, and
        // drawPoint then does nothing.
        try {
            InputStream inputStream = getAssets().open("bluethooldiatance.txt");
            // bluethooldiatance处理读取的内容
            byte[] b = new byte[inputStream.available()];
            //读取文本文件
            inputStream.read(b);
            jsonText = new String(b, "utf8");
            distanceData = JsonUtils.fromJson(jsonText, WalkRoadBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点亮步道
     */
    private void drawPoint(int currentMinor2) {
        // Lights the map point for a beacon. The minor is a 1-based index into the distance list,
        // so minor 3 reads entry 2, and only when the list has at least 3 entries.
        if (distanceData != null) {
            if (distanceData.getDiistance().size() >= currentMinor2) {
                double x = distanceData.getDiistance().get(currentMinor2 - 1).getDistancex();
                double y = distanceData.getDiistance().get(currentMinor2 - 1).getDistancey();
                // x and y are divided by fixed constants into fractions, and mapLayout maps those
                // fractions onto the scaled map size computed in onCreate.
                mapLayout.setPoints(x / 1840, y / 2131, screenWidth, scaledHeight);
            }
        }

    }

    /**
     * True until the first beacon change, which sets currentMinor and draws the first point.
     */
    private boolean firstEnter = true;
    /**
     * Tracks whether the last ranging pass saw no walkway beacon; only a change in this state
     * posts 3333 or 2222, so enter and leave fire once per transition.
     */
    private boolean outOfRange = false;
    //当前扫描到的属于本步道的信标minor
    List nearbyMinors = new ArrayList<>();
    /**
     * 1 means entered, 2 means left, 3 means a km milestone; speakStatus reads it to pick the
     * sentence.
     */
    private int voiceState = 0;
    /**
     * Set to the walkway's major in loadRoadDetail; a nearest beacon with any other major is
     * ignored.
     */
    private long lastMajor = -1;
    /**
     * Starts at -1, so the first nearest walkway beacon always counts as a change.
     */
    private long lastMinor = -1;
    /**
     * Minor of the beacon currently drawn on the map; set on first entry and then after each
     * successful upload.
     */
    private String currentMinor;

    int counter = 0;
    private CustomDialog exitDialog4;

    /**
     * Starts a second scan service connection that ranges beacons, and registers the listener that
     * drives enter and leave detection, map updates and uploads. Only onRangedBeacons does any
     * work.
     */
    private void startRanging() {
        //蓝牙扫描配置

        PriviLinManager.getInstance().startScanService(new ScanServiceStateCallback() {
            @Override
            public void onServiceConnected() {
                PriviLinManager.getInstance().startRangingBeacons(null);
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
        PriviLinManager.getInstance().setRangingBeaconsListener(new RangingBeaconsListener() {
            @Override
            public void onRangedBeacons(SKYRegion skyRegion, List list) {
                // Rebuilt on every pass, so it only ever reflects the latest scan.
                nearbyMinors.clear();
                beaconCount = list.size();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (("" + ((PriviLin) list.get(i)).getMajor()).equals(major)) {
                            nearbyMinors.add(((PriviLin) list.get(i)).getMinor());
                        }
                    }
                }
                Log.e("1111", nearbyMinors.size() + "====" + TimeUtil.formatTime("" + System.currentTimeMillis()));
                // Example: outOfRange true and two walkway minors in range gives enter (3333);
                // then a pass with none gives leave (2222); repeated empty passes post nothing
                // more.
                if (nearbyMinors.size() > 0 && outOfRange) {
                    outOfRange = false;
                    handler.sendEmptyMessage(3333);
                } else if (nearbyMinors.size() < 1 && !outOfRange) {
                    outOfRange = true;
                    handler.sendEmptyMessage(2222);
                }
                // Picks the closest beacon of any major whose distance is below 100. If none is
                // that close, selectMajor and selectMinor stay 0, which never equals a real
                // lastMajor.
                double min = 100;
                long selectMajor = 0;
                long selectMinor = 0;
                long minArray = 0;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PriviLin) list.get(i)).getDistance() < min) {
                            selectMajor = ((PriviLin) list.get(i)).getMajor();
                            selectMinor = ((PriviLin) list.get(i)).getMinor();
                            minArray = ((PriviLin) list.get(i)).getMinor();
                            min = ((PriviLin) list.get(i)).getDistance();
                        }
                    }
                    // Same nearest beacon as last time: nothing is queued.
                    if (lastMajor == selectMajor && lastMinor == selectMinor) {

                    } else if (lastMajor == selectMajor && lastMinor != selectMinor) {
                        // Reached only when the nearest beacon has the walkway's major and a
                        // different minor. Any other case, including a nearest beacon from a
                        // different major, changes nothing.
                        lastMinor = selectMinor;

                        BlueToothUpDataBean bluetoothTemp = new BlueToothUpDataBean();
                        bluetoothTemp.setNewmajor("" + selectMajor);
                        bluetoothTemp.setNewminor("" + selectMinor);
                        bluetoothTemp.setNewminor("" + minArray);
                        // Queued rather than sent directly, so beacon changes that arrive during
                        // an upload are kept in order.
                        pendingBeacons.add(bluetoothTemp);
                        //第一次进来
                        if (firstEnter) {
                            // On the first change the queue holds just this beacon, so its minor
                            // becomes currentMinor and the first point is drawn.
                            firstEnter = false;
                            if (pendingBeacons != null && pendingBeacons.size() > 0) {
                                currentMinor = pendingBeacons.get(0).getNewminor();
                            }
                            //第一次进入画点
                            handler.sendEmptyMessage(1444);
                        }
                        // Only one upload chain runs at a time; uploadBeacon drains the queue and
                        // sets the flag back when the queue is empty.
                        if (readyToUpload) {
                            readyToUpload = false;
                            uploadBeacon();

                        }


                    }
                } else {
                    // Shown on every pass in which the scan returns no beacons at all,
                    // independently of the walkway-based leave message.
                    ToastUtils.show(getApplicationContext(), "离开步道");
                }
            }

            @Override
            public void onRangedBeaconsMultiIDs(SKYRegion skyRegion, List list) {

            }

            @Override
            public void onRangedNearbyBeacons(SKYRegion skyRegion, List list) {

            }
        });
    }

    /**
     * Created lazily by speakStatus, reused for later announcements, and released in onDestroy.
     */
    TtsEngine mTtsEngineDemo;

    /**
     * 语音
     */
    private void speakStatus(int voiceState) {
        // The argument only goes to TtsEngine.start; the sentence comes from the voiceState field.
        // When isOpenSpeak is true, only states 1 and 2 speak. Otherwise the engine starts with
        // getSexSpeak, and only state 3 speaks.
        if (MyApp.appComponent.isOpenSpeak()) {
            if (mTtsEngineDemo == null) {
                mTtsEngineDemo = new TtsEngine();
            }
            mTtsEngineDemo.start(WalkRoadDetaiActivitybeifen.this, voiceState);
            speechSynthesizer = mTtsEngineDemo.getSynthesizer();
            // The nested check on the first walkway_bluetooth entry has no body, so the enter
            // sentence is spoken regardless of its result.
            if (this.voiceState == 1) {
                if (walkRoadDetail != null) {
                    if (!StringUtils.isEmpty("" + String.valueOf(walkRoadDetail.getWalkway_bluetooth().get(0)))) {

                    }
                }
                speechSynthesizer.speak("您已进入洛阳市体育中心智能环湖健身步道");
            } else if (this.voiceState == 2) {
                speechSynthesizer.speak("您已离开洛阳市体育中心智能环湖健身步道");
            }
        } else {
            //设置语音包
            if (mTtsEngineDemo == null) {
                mTtsEngineDemo = new TtsEngine();
            }
            mTtsEngineDemo.start(WalkRoadDetaiActivitybeifen.this, MyApp.appComponent.getSexSpeak());
            speechSynthesizer = mTtsEngineDemo.getSynthesizer();
            if (this.voiceState == 3) {
                // Example: totalKm 1.2 with a duration gives 您已经走跑1.2公里 followed by 用时 and the
                // spoken duration. Reads walkRoadUpdate, which is set before any state 3 is
                // raised.
                speechSynthesizer.speak("您已经走跑" + totalKm + "公里" + (StringUtils.isEmpty("" + walkRoadUpdate.getSeconds()) ? "" : "用时" + TimeUtil.formatSpeakDuration(walkRoadUpdate.getSeconds())));
            }
        }

    }

    /**
     * Runs the base teardown first, then stops the screen listener, releases speech, and stops the
     * beacon scan and monitoring.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScreenListener != null) {
            mScreenListener.stopScreenStateListener();
        }
        if (mTtsEngineDemo != null) {
            mTtsEngineDemo.release();
        }
        stopScanning();
    }

    /**
     * 加载步道
     */
    private void loadRoadDetail() {
        // Fetches the walkway's beacon list and keeps only the first entry: its major, and a
        // monitoring region built from its name, uuid and major. Scanning starts from this
        // callback, so no beacon work happens until the detail has loaded.
        MyApp.appInitializer.listBluetooth(roadId, new PageCallback() {
            @Override
            protected int countItems(String content) {
                walkRoadDetail = JsonUtils.fromJson(content, WalkRoadDetailBean.class);
                if (walkRoadDetail != null) {
                    if (walkRoadDetail.getWalkway_bluetooth().size() > 0) {
                        major = walkRoadDetail.getWalkway_bluetooth().get(0).getMajor();
                        region = new SKYRegion(walkRoadDetail.getWalkway_bluetooth().get(0).getWalkway_name(), null, "" + walkRoadDetail.getWalkway_bluetooth().get(0).getUuid(), Integer.valueOf(walkRoadDetail.getWalkway_bluetooth().get(0).getMajor()), null);
                        //开启监听
                        if (!StringUtils.isEmpty(walkRoadDetail.getWalkway_bluetooth().get(0).getMajor())) {
                            lastMajor = Long.valueOf(walkRoadDetail.getWalkway_bluetooth().get(0).getMajor());
                            // Order: lastMajor is set before ranging so the first nearest beacon
                            // can match. outOfRange is set to true so the first walkway beacon
                            // seen posts the enter message.
                            startMonitoring();
                            outOfRange = true;
                            startRanging();
                        } else {
                            ToastUtils.show(getApplicationContext(), "请求失败");
                        }

                        // Posted whenever the list is non-empty, even when major was empty and
                        // scanning did not start.
                        handler.sendEmptyMessage(1423);
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected void onMessage(Message msg) {
                // Request errors arrive with their text in msg.obj and are shown as a toast.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * 今日排名
     */
    private void loadTodayTop() {
        // Called after each successful upload, so the rank refreshes as distance grows. The result
        // is stored in myToday and shown through code 1233.
        MyApp.appInitializer.getMyToday("", new PageCallback() {
            @Override
            protected int countItems(String content) {
                WalkRoadTodayTopBean temp = JsonUtils.fromJson(content, WalkRoadTodayTopBean.class);
                if (temp != null) {
                    myToday = temp.getMyToday();

                    handler.sendEmptyMessage(1233);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * FIFO queue of beacon changes; index 0 is the one being uploaded, and it is removed only
     * after its upload succeeds.
     */
    List<BlueToothUpDataBean> pendingBeacons = new ArrayList<>();

    /**
     * True when no upload is in flight; onRangedBeacons clears it before starting a chain.
     */
    private boolean readyToUpload = true;

    /**
     * 及时上传蓝牙
     */
    private void uploadBeacon() {
        // Precondition: pendingBeacons is non-empty. The head is sent with its major and minor,
        // and the response becomes walkRoadUpdate.
        uploadedBeacons.add(pendingBeacons.get(0));
        MyApp.appInitializer.updateWalkwayData("" + pendingBeacons.get(0).getNewmajor(), "" + pendingBeacons.get(0).getNewminor(), new PageCallback() {
            @Override
            protected int countItems(String content) {
                walkRoadUpdate = JsonUtils.fromJson(content, WalkRoadDetailupdataBean.class);
                if (walkRoadUpdate != null) {
                    loadTodayTop();
                    //地图不走了，就停留在原地
                    if (!(walkRoadUpdate.getGiveup() != null && walkRoadUpdate.getGiveup().equals("1"))) {
                        // When giveup is "1" the map point stays where it is; otherwise the drawn
                        // minor follows the uploaded beacon. The move is skipped while
                        // currentMinor is empty, and first entry is what fills it.
                        if (!StringUtils.isEmpty(currentMinor)) {
                            currentMinor = pendingBeacons.get(0).getNewminor();
                            //调用点亮区域图表功能
                            handler.sendEmptyMessage(1444);
                        }
                    }


                    //实时更新数字
                    handler.sendEmptyMessage(1221);
                    // Removing the head only on success means a failed head remains first and is
                    // retried when the next chain starts.
                    if (pendingBeacons.size() > 0) {
                        pendingBeacons.remove(0);
                    }
                    // Sends the next queued change immediately; only an empty queue releases
                    // readyToUpload.
                    if (pendingBeacons.size() > 0) {
                        uploadBeacon();
                    } else {
                        readyToUpload = true;
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected void onMessage(Message msg) {
                // On failure the head is kept in the queue and is sent again when the next
                // beacon change starts an upload.
                readyToUpload = true;
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    //上传后返回的走跑数据
    WalkRoadDetailupdataBean walkRoadUpdate;

    /**
     * Taps arrive through the listeners that the view injector attaches, and are told apart by
     * view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_region, R.id.rl_settting, R.id.rl_explain, R.id.rl_history, R.id.rl_km})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                showExitDialog();
                break;
            case R.id.rl_region:
                //步道说明
                Intent region = new Intent(WalkRoadDetaiActivitybeifen.this, ShopWebDetailActivity.class);
                // description comes from the desc extra in onCreate.
                region.putExtra("url", description);
                region.putExtra("titlename", "步道说明");
                startActivity(region);

                break;
            case R.id.rl_settting:
                Intent intent = new Intent(WalkRoadDetaiActivitybeifen.this, RuningSettingActivity.class);
                intent.putExtra("runorwalk", "walk");
                startActivity(intent);
                break;
            case R.id.rl_explain:
                //使用说明
                showUsageExplain();
                break;
            case R.id.rl_history:
                // The history lists are passed as filled so far; if loadHistory has not returned
                // yet they are empty.
                if (!StringUtils.isEmpty("" + MyApp.appComponent.getUserId())) {
                    Intent history = new Intent(WalkRoadDetaiActivitybeifen.this, WalkRoadHistory.class);
                    history.putExtra("userid", "" + MyApp.appComponent.getUserId());
                    history.putExtra("datas", (Serializable) historyDistances);
                    history.putExtra("description", (Serializable) historyDates);
                    startActivity(history);
                }
                break;
            case R.id.rl_km:
                startActivity(new Intent(WalkRoadDetaiActivitybeifen.this, ChartsActivity.class));
                break;
        }
    }

    /**
     * Fetches seven days of rank data for the current user and appends to historyDistances and
     * historyDates in step, so index i of both lists describes the same day.
     */
    private void loadHistory() {
        MyApp.appInitializer.get7DaysRank(MyApp.appComponent.getUserId(), new PageCallback() {
            @Override
            protected int countItems(String content) {
                WalkRoadHistory7Bean history = JsonUtils.fromJson(content, WalkRoadHistory7Bean.class);
                if (history != null) {
                    List<WalkRoadHistory7Bean._7daysRankBean> list = history.get_7daysRank();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getDistance() != null) {
                                // Distance arrives as a string in metres and is stored in km:
                                // "2500" becomes 2.5. A missing distance is stored as 0.0 so the
                                // two lists stay aligned.
                                historyDistances.add(Double.valueOf(Double.valueOf(list.get(i).getDistance())) / 1000);
                            } else {
                                historyDistances.add(0.0);
                            }
                            // For a yyyy-MM-dd value, characters 5 to 10 give the MM-dd part used
                            // as the axis label.
                            historyDates.add(list.get(i).getThe_date().substring(5, 10));
                        }
                    }
                }

                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected void onMessage(Message msg) {
            }
        });
    }

    //X轴
    List<String> historyDates = new ArrayList<>();
    List<Double> historyDistances = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Starts monitoring the walkway region, but only when no running service has the class name
     * given below.
     */
    private void startMonitoring() {
        //扫描服务未运行时，开启扫描并监听步道区域
        if (!isServiceRunning(WalkRoadDetaiActivitybeifen.this, "com.privilin.sdk.locate.PriviLinManager")) {
            try {
                PriviLinManager.getInstance().startScanService(new ScanServiceStateCallback() {
                    @Override
                    public void onServiceConnected() {
                        // Monitoring can only begin after the scan service has connected, hence
                        // the call inside the callback.
                        PriviLinManager.getInstance().startMonitoringBeacons(region);
                    }

                    @Override
                    public void onServiceDisconnected() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ScreenReceiverUtil mScreenListener;
    /**
     * Forwards screen on and off events to ScreenManager; user-present events are ignored.
     */
    private ScreenReceiverUtil.ScreenStateListener screenListener = new ScreenReceiverUtil.ScreenStateListener() {   // 创建锁屏和解锁广播监听对象
        @Override
        public void onScreenOn() {
            screenWatcher.handleScreenOn();
        }

        @Override
        public void onScreenOff() {
            screenWatcher.handleScreenOff();
        }

        @Override
        public void onUserPresent() {
        }
    };
    /**
     * Stops the scan service, then monitoring of region; called from onDestroy.
     */
    private void stopScanning() {
        //停止扫描服务
        PriviLinManager.getInstance().stopScanService();
        //停止监听
        PriviLinManager.getInstance().stopMonitoringBeacons(region);
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        /**获取应用的进程控制器*/
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        /**获取系统中正在运行的30个service服务*/
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);

        // Only the first 30 running services returned by getRunningServices are checked; a match
        // must equal the full class name exactly.
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    private static final int NOTIFICATION_ID = 1;
    private CustomDialog enterDialog;

    /**
     * On API levels above 22 it checks coarse location permission, which Bluetooth scanning needs
     * there. With permission it makes sure an adapter exists and is enabled; without it, it
     * requests the permission. Lower API levels skip every check.
     */
    private void checkBluetoothPermission() {
        //判断当前版本在6.0以上
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int checkCode = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkCode == PackageManager.PERMISSION_GRANTED) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                //判断设备是否支持蓝牙
                if (bluetoothAdapter == null) {
                    Toast.makeText(getApplicationContext(), "对不起，您的设备不支持蓝牙,即将退出", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Request code 123 is also used for the permission request; the enable
                        // result is not handled in this class.
                        startActivityForResult(enableBtIntent, 123);
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // deniedPermission stays true only when no result is PERMISSION_DENIED, including
                // an empty result array; the first denial ends the loop.
                boolean deniedPermission = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_DENIED) {//选择了“始终允许”
                    } else {
                        // shouldShowRequestPermissionRationale returns false after the user has
                        // chosen not to be asked again, so only then is the settings dialog shown.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            //用户选择了禁止不再询问
                            showPermissionDeniedDialog();
                            deniedPermission = false;
                            break;
                        } else {
                            deniedPermission = false;
                            break;
                        }
                    }
                }
                // Same adapter checks as checkBluetoothPermission, run once the permission is
                // granted.
                if (deniedPermission) {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        Toast.makeText(getApplicationContext(), "对不起，您的设备不支持蓝牙,即将退出", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        if (!bluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 123);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes this device discoverable for time seconds by calling setDiscoverableTimeout and
     * setScanMode through reflection. Any failure is printed and ignored.
     */
    public void makeDiscoverable(int time) {//time是时长
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            //通过反射获取setDiscoverableTimeout方法
            Method setDiscoverableTimeout = BluetoothAdapter.class.getMethod("setDiscoverableTimeout", int.class);
            setDiscoverableTimeout.setAccessible(true);
            Method setScanMode = BluetoothAdapter.class.getMethod("setScanMode", int.class, int.class);
            setScanMode.setAccessible(true);
            setDiscoverableTimeout.invoke(btAdapter, time);//调用setDiscoverableTimeoutAPI
            // SCAN_MODE_CONNECTABLE_DISCOVERABLE lets other devices both find and connect to this
            // one for the given time.
            setScanMode.invoke(btAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, time);//调用setScanModeAPI
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when location permission was denied with "don't ask again". It cannot be dismissed by
     * back or outside taps, only by its buttons.
     */
    public void showPermissionDeniedDialog() {
        View popcontentView = LayoutInflater.from(WalkRoadDetaiActivitybeifen.this).inflate(R.layout.pop_backlogin, null);
        permissionDialog = new CustomDialog(WalkRoadDetaiActivitybeifen.this, (getResources().getDisplayMetrics().widthPixels * 4) / 5, FrameLayout.LayoutParams.WRAP_CONTENT, popcontentView, R.style.DialogTheme);
        permissionDialog.setCancelable(false);
        permissionDialog.show();
        TextView tv_ok = (TextView) popcontentView.findViewById(R.id.buttonok);
        TextView tv_cancle = (TextView) popcontentView.findViewById(R.id.buttoncancle);
        RelativeLayout rl_btok = (RelativeLayout) popcontentView.findViewById(R.id.rl_btok);
        RelativeLayout rl_btcancle = (RelativeLayout) popcontentView.findViewById(R.id.rl_btcancle);
        TextView tv_finish = (TextView) popcontentView.findViewById(R.id.tv_content);
        tv_finish.setText("获取相关权限失败:获取蓝牙信息失败,将导致智能步道功能无法正常使用，需要到设置页面手动授权");
        tv_ok.setText("确定");
        tv_cancle.setText("取消");
        rl_btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's system details page, where the permission can be granted by
                // hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                permissionDialog.dismiss();
            }
        });
        rl_btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();

            }
        });
    }

    /**
     * 使用说明
     */
    private void showUsageExplain() {
        // Fetches the platform settings and opens the smart_trails page from its activity section
        // in the web view; a failed request shows nothing.
        MyApp.appInitializer.examinePlatform(new PageCallback() {
            @Override
            protected int countItems(String content) {
                MySetingPlatdormBean temp = JsonUtils.fromJson(content, MySetingPlatdormBean.class);
                if (temp != null) {
                    Intent region = new Intent(WalkRoadDetaiActivitybeifen.this, ShopWebDetailActivity.class);
                    region.putExtra("url", temp.getActivity().getSmart_trails());
                    region.putExtra("titlename", "使用说明");
                    startActivity(region);

                }

                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    /**
     * Creates a new dialog on each call and keeps the latest in exitDialog4 so the button
     * listeners can dismiss it.
     */
    private void showExitDialog() {

        View popcontentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin_cancle, null);
        exitDialog4 = new CustomDialog(this, (getResources().getDisplayMetrics().widthPixels * 4) / 5, FrameLayout.LayoutParams.WRAP_CONTENT, popcontentView, R.style.DialogTheme);
        exitDialog4.setCancelable(false);
        exitDialog4.show();
        TextView tv_ok = (TextView) popcontentView.findViewById(R.id.buttonok);
        TextView tv_cancle = (TextView) popcontentView.findViewById(R.id.buttoncancle);
        RelativeLayout rl_btok = (RelativeLayout) popcontentView.findViewById(R.id.rl_btok);
        RelativeLayout rl_btcancle = (RelativeLayout) popcontentView.findViewById(R.id.rl_btcancle);
        RelativeLayout closePop = (RelativeLayout) popcontentView.findViewById(R.id.rl_popcancle);
        TextView tv_finish = (TextView) popcontentView.findViewById(R.id.tv_content);
        tv_finish.setText("是否退出智能走跑？");
        tv_ok.setText("最小化");
        tv_cancle.setText("确定");
        rl_btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog4.dismiss();
                // Moves the task to the background without finishing, so onDestroy does not run
                // and scanning continues.
                moveTaskToBack(true);
            }
        });
        rl_btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog4.dismiss();
                // Finishing leads to onDestroy, which stops scanning and speech.
                finish();
            }
        });
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the session goes on.
                exitDialog4.dismiss();

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and opens the exit dialog instead of closing the activity;
        // other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    /**
     * Shown on every enter transition as a new dialog at nine tenths of the screen width. It
     * cannot be dismissed by back or outside taps.
     */
    private void showEnterDialog() {
        View popcontentView = LayoutInflater.from(WalkRoadDetaiActivitybeifen.this).inflate(R.layout.pop_single, null);
        enterDialog = new CustomDialog(WalkRoadDetaiActivitybeifen.this, (getResources().getDisplayMetrics().widthPixels * 9) / 10, FrameLayout.LayoutParams.WRAP_CONTENT, popcontentView, R.style.DialogTheme);
        enterDialog.setCancelable(false);
        enterDialog.show();
        TextView tv_hint = (TextView) popcontentView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) popcontentView.findViewById(R.id.tv_title);
        ImageView iv_icon = (ImageView) popcontentView.findViewById(R.id.iv_icon);
        LinearLayout tl_distance = (LinearLayout) popcontentView.findViewById(R.id.tl_distance);
        tv_hint.setText("您已进入洛阳市体育中心智能环湖健身步道");
        tv_title.setText("提示");
        tl_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping tl_distance is the only way this dialog is dismissed.
                enterDialog.dismiss();

            }
        });
    }
}
