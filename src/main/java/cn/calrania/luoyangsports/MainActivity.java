/*
 * Hosts the app's main screen: a view pager with three fragment pages and a bottom bar of three
 * tabs whose icons and label colours are restyled on every page change. onCreate runs a fixed
 * sequence: bind views, request runtime permissions, take a single location fix that is stored in
 * MyApp.appComponent, build the pager, then start version and icon requests. Those callbacks may
 * open update dialogs or send message 2331 through handler, and onMessage then relabels the tabs
 * from the server icon list. onResume offers to resume a stored run and acts on a pay_over
 * broadcast caught by the receiver that onStart registers. Back must be pressed twice within two
 * seconds to leave.
 */
package cn.calrania.luoyangsports;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseMainActivity;
import cn.calrania.luoyangsports.Bean.HomeImgBean;
import cn.calrania.luoyangsports.Bean.RunHistoryListBean;
import cn.calrania.luoyangsports.Bean.UpDataBean;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity2;
import cn.calrania.luoyangsports.acivity.mine.OrderListActivity;
import cn.calrania.luoyangsports.acivity.sport.RuningJurisdictionSettingActivity;
import cn.calrania.luoyangsports.adapter.MainActivityFragmentAdapter;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.fragment.MineFragment;
import cn.calrania.luoyangsports.fragment.PawFragment;
import cn.calrania.luoyangsports.untils.ChannelHelper;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.FileUtil;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MarketUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.NoScrollHorizontalViewPager;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Implements AMapLocationListener so that initLocation can register this activity as the receiver
 * of location results.
 */
public class MainActivity extends UniBaseMainActivity implements AMapLocationListener {
    private static final String PACKAGE_NAME = "cn.calrania.luoyangsports";
    /**
     * Created in initLocation and set back to null by stopLocation, or by onLocationChanged after
     * a successful fix; the null checks in both places let either run after the other.
     */
    public AMapLocationClient locationClient;
    private MainActivityFragmentAdapter fragmentAdapter;
    /**
     * createFragments appends to this list and passes the same list to the adapter, so pager pages
     * 0, 1 and 2 follow the order in which fragments are added there.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @InjectView(R.id.vp)
    NoScrollHorizontalViewPager vp;
    @InjectView(R.id.iv_look)
    ImageView ivLook;
    @InjectView(R.id.tv_look)
    TextView tvLook;
    @InjectView(R.id.item_01)
    LinearLayout item01;
    @InjectView(R.id.v_first)
    ImageView vFirst;
    @InjectView(R.id.tv_first)
    TextView tvFirst;
    @InjectView(R.id.item_03)
    LinearLayout item03;
    @InjectView(R.id.item_04)
    LinearLayout item04;
    @InjectView(R.id.iv_me)
    ImageView ivMe;
    @InjectView(R.id.tv_me)
    TextView tvMe;
    private CustomDialog permissionDialog;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long time;
    private AppBroadcastReceiver broadcastReceiver;
    private CustomDialog updateDialog;
    private UpDataBean upDataBean;
    /**
     * Server icons whose xh is 1, 2 or 3, sorted by xh. Index 0 styles the tab for page 0, index 1
     * the tab for page 1, and index 2 the tab for page 2. Every reader checks size() > 2 before
     * indexing.
     */
    List<HomeImgBean.IconListBean> iconList = new ArrayList<>();
    private HomeImgBean homeImgBean;
    private CustomDialog continueRunDialog;
    private String payOverFlag;
    /**
     * Set by AppBroadcastReceiver on pay_over and cleared by the next onResume, which acts on it
     * once.
     */
    private boolean payover = false;
    public AMapLocationClientOption locationOption = null;
    private CustomDialog jurisdictionDialog;
    private boolean isfirst = false;
    @Override
    protected void onMessage(Message msg) {
        // Both codes come through handler: 2331 is sent by loadHomeImages after iconList is
        // sorted, and 1144 is sent by onViewClicked when the first tab is tapped.
        switch (msg.what) {
            case 2331:
                // At least three entries are needed because indices 0 to 2 are read; with fewer,
                // the tabs keep their layout labels. A label is replaced only when the server name
                // is non-empty, so a blank name keeps the current text.
                if (iconList!=null&&iconList.size()>2){
                    if (!StringUtils.isEmpty(iconList.get(0).getName())){
                        tvLook.setText(iconList.get(0).getName());
                    }
                    if (!StringUtils.isEmpty(iconList.get(2).getName())){
                        tvMe.setText(iconList.get(2).getName());
                    }
                    if (!StringUtils.isEmpty(iconList.get(1).getName())){
                        tvFirst.setText(iconList.get(1).getName());
                    }
                }
                // The images applied here match pager page 1, the start page: the middle tab gets
                // its active image and the outer tabs their inactive ones. The bundled blue or
                // gray drawable is used as placeholder and as fallback when loading fails.
                if (iconList!=null&&iconList.size()>2){
                    if (!StringUtils.isEmpty(iconList.get(2).getInactived_url())){
                        Glide.with(this).load(iconList.get(2).getInactived_url())
                                .error(R.drawable.main_botton_mine_gray)
                                .priority(Priority.LOW)
                                .placeholder(R.drawable.main_botton_mine_gray)
                                .into(ivMe);
                    }

                    if (!StringUtils.isEmpty(iconList.get(1).getActived_url())){
                        Glide.with(this).load(iconList.get(1).getActived_url())
                                .error(R.drawable.main_botton_home_blue)
                                .priority(Priority.LOW)
                                .placeholder(R.drawable.main_botton_home_blue)
                                .into(vFirst);
                    }
                    if (!StringUtils.isEmpty(iconList.get(0).getInactived_url())){
                        Glide.with(this).load(iconList.get(0).getInactived_url())
                                .error(R.drawable.main_botton_run_gray)
                                .priority(Priority.LOW)
                                .placeholder(R.drawable.main_botton_run_gray)
                                .into(ivLook);
                    }
                }


                break;
            case 1144:
                Log.e("cece",MyApp.appComponent.isShowBackgroundTip()+"");
                // The dialog opens only while appComponent reports the background tip as enabled.
                // Both of its buttons turn the tip off, so later taps on the first tab do not show
                // it again unless something re-enables it.
                if (MyApp.appComponent.isShowBackgroundTip()){
                    showJurisdictionDialog();
                }
                break;
        }
    }

    /**
     * Adds the three pages in pager order and returns the shared list. onViewClicked and selectTab
     * rely on this order: page 0 is the first tab, 1 the middle, 2 the last.
     */
    public List<Fragment> createFragments() {
        fragments.add(new PawFragment());
        fragments.add(new FirstpageFragment2beifen());
        fragments.add(new MineFragment());
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the views are looked up in the content just set, and
        // must precede setupViewPager, which uses the bound fields.
        ButterKnife.inject(this);
        // The permission request is asynchronous; location starts right after it without waiting
        // for the user's answer.
        requestPermissions();
        initLocation();
        setupViewPager();
        payOverFlag = getIntent().getStringExtra("payover");
        // Both requests answer later through callbacks. Until the icon response arrives, the tabs
        // show the bundled drawables set in setupViewPager.
        checkUpdate();
        loadHomeImages();
    }

    private void loadHomeImages() {
        // Parsing and sorting happen in countItems. The tab update is not applied there but sent
        // as message 2331, so onMessage applies it.
        MyApp.appInitializer.getIconList( "1",new PageCallback() {

            @Override
            protected int countItems(String result) {
                // The parsed bean is kept in a field; a null parse leaves iconList and the tabs
                // unchanged.
                homeImgBean = JsonUtils.fromJson(result, HomeImgBean.class);
                if (homeImgBean!=null){

                    // With fewer than three server icons, the earlier iconList content is kept and
                    // no message is sent.
                    if (homeImgBean.getIconList().size()>2){
                        iconList.clear();
                        // Items with xh 1, 2 or 3 are collected and then sorted by xh, so the
                        // order the server sends them in does not matter. Icons with any other xh
                        // are ignored.
                        for (int i=0;i<homeImgBean.getIconList().size();i++){
                            if (homeImgBean.getIconList().get(i).getXh()==1){
                                iconList.add(homeImgBean.getIconList().get(i));
                            }else if (homeImgBean.getIconList().get(i).getXh()==2){
                                iconList.add(homeImgBean.getIconList().get(i));
                            }else if (homeImgBean.getIconList().get(i).getXh()==3){
                                iconList.add(homeImgBean.getIconList().get(i));
                            }
                        }
                        // Ascending order by xh. For example, server order xh 3, 1, 2 becomes 1,
                        // 2, 3, so index 0 always holds the lowest xh collected.
                        Collections.sort(iconList, new Comparator<HomeImgBean.IconListBean>() {
                            @Override
                            public int compare(HomeImgBean.IconListBean a, HomeImgBean.IconListBean b) {
                                return a.getXh() - b.getXh();
                            }
                        });
                        handler.sendEmptyMessage(2331);
                    }
                }
                // PageCallback receives 0 as the item count whatever the response contained.
                return 0;
            }

            @Override
            protected void onPageChanged(int pageNumber) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    private void checkUpdate() {

        MyApp.appInitializer.getAndroidVersion(new PageCallback() {
            @Override
            protected int countItems(String result) {
                // Stored in a field because showUpdateDialog reads update_content from it, so this
                // must be assigned before any dialog opens.
                upDataBean=JsonUtils.fromJson(result,UpDataBean.class);
                if (upDataBean!=null){
                    // Prompts only when the server version is strictly greater than the installed
                    // code. For example, server 12 against installed 11 shows the dialog; 11
                    // against 11 does not. A force_update of 1 makes the dialog's buttons close
                    // the activity.
                    if (upDataBean.getServer_version()>getVersionCode()){
                        if (upDataBean.getForce_update()==1){
                            showUpdateDialog(true);
                        }else {
                            showUpdateDialog(false);
                        }
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageNumber) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });

    }

    private void checkRunHistory() {
        // The file is named after the current user id plus .txt, so each user has a separate run
        // record. When readFile returns null, the running flag is left as it was.
        String content=FileUtil.readFile(this,MyApp.appComponent.getUserId()+".txt");
        if(content!=null){
            RunHistoryListBean bean=JsonUtils.fromJson(content,RunHistoryListBean.class);
            // A true isreaddata opens the resume prompt. An unparseable file or a false flag sets
            // running to false instead.
            if (bean!=null&&bean.getIsreaddata()){
                showContinueRunDialog();
            }else {
                MyApp.appComponent.setRunning(false);
            }
        }

    }

    /**
     * 关闭定位
     */
    public void stopLocation() {
        // Stops and destroys the client if there is one, then nulls the field, so a second call or
        // a later onLocationChanged shutdown finds no client to release.
        if(null!=locationClient){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient=null;
    }

    /**
     * 判断APP存储的某个文件是否存在
     *
     * @param strFile 文件名称
     * @return boolean 是否存在
     */
    public boolean fileExists(String strFile) {
        // Joins the internal files directory and the name with a double slash. java.io.File
        // collapses the repeated separator, so the path checked is the files directory plus the
        // name.
        String fullName = getFilesDir().getPath() + "//" + strFile;
        File tmp = new File(fullName);
        return tmp.exists();
    }

    private void setupViewPager() {
        fragmentAdapter = new MainActivityFragmentAdapter(getSupportFragmentManager(), createFragments());
        // A limit of three with three pages keeps every fragment alive once it has been created,
        // so switching tabs does not recreate them.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(fragmentAdapter);
        // The page is set before the change listener is attached, so no onPageSelected fires for
        // it. That is why the styling below repeats selectTab(1) by hand: middle tab blue, outer
        // tabs gray.
        vp.setCurrentItem(1);
        ivMe.setImageResource(R.drawable.main_botton_mine_gray);
        vFirst.setImageResource(R.drawable.main_botton_home_blue);
        ivLook.setImageResource(R.drawable.main_botton_run_gray);
        tvLook.setTextColor(Color.parseColor("#8E8E93"));
        tvFirst.setTextColor(Color.parseColor("#2D87FF"));
        tvMe.setTextColor(Color.parseColor("#8E8E93"));

        // Every page change, whether from swiping or from setCurrentItem in onViewClicked or
        // onResume, restyles the tabs through selectTab.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageSelected(int currentItem) {
                selectTab(currentItem);
            }

            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Called from checkRunHistory on each resume while the stored flag is true. The dialog cannot
     * be cancelled, so the user must pick a button.
     */
    public void showContinueRunDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        // The width is four fifths of the screen width, multiplied before dividing. For example,
        // 1080 px gives 1080 * 4 / 5 = 864 px.
        continueRunDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4
                / 5,  RelativeLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        continueRunDialog.setCancelable(false);
        continueRunDialog.show();
        TextView buttonok = (TextView) view.findViewById(R.id.buttonok);
        final TextView buttoncancle = (TextView) view.findViewById(R.id.buttoncancle);
        final RelativeLayout rl_bt_ok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        final RelativeLayout rl_bt_cancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("是否继续走跑？");
        buttonok.setText("确定");
        buttoncancle.setText("取消");
        rl_bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming marks a run as in progress and opens PawOverActivity2 with extra
                // first=yes; the run file is not rewritten.
                MyApp.appComponent.setRunning(true);
                Intent pawover=new Intent(MainActivity.this,PawOverActivity2.class);
                pawover.putExtra("first","yes");
                startActivity(pawover);
                continueRunDialog.dismiss();
            }
        });

        rl_bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Declining writes an isreaddata=false record to the user's file, so the prompt
                // does not return on the next onResume. It then stops any location client still
                // running.
                MyApp.appComponent.setRunning(false);
                RunHistoryListBean bean=new RunHistoryListBean();
                bean.setIsreaddata(false);
                FileUtil.writeFile(JsonUtils.toJson(bean),MainActivity.this,MyApp.appComponent.getUserId()+".txt",0);
                stopLocation();
                continueRunDialog.dismiss();

            }
        });

    }

    /**
     * Each of the three pages has exactly one active tab: its icon uses actived_url and its label
     * the highlight colour #2D87FF, while the other two use inactived_url and #8E8E93. Server
     * images are used only when iconList holds at least three entries; otherwise bundled drawables
     * are set directly. Any index other than 0, 1 or 2 changes nothing.
     */
    private void selectTab(int currentItem) {
        if (currentItem == 0) {
            if (iconList!=null&&iconList.size()>2){
                // A blank URL skips the load and leaves whatever image the view already shows, so
                // a partly filled server entry can mix server and bundled images.
                if (!StringUtils.isEmpty(iconList.get(2).getInactived_url())){
                    Glide.with(this).load(iconList.get(2).getInactived_url())
                            .error(R.drawable.main_botton_mine_gray)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_mine_gray)
                            .into(ivMe);
                }

                if (!StringUtils.isEmpty(iconList.get(1).getInactived_url())){
                    Glide.with(this).load(iconList.get(1).getInactived_url())
                            .error(R.drawable.main_botton_home_gray)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_home_gray)
                            .into(vFirst);
                }
                if (!StringUtils.isEmpty(iconList.get(0).getActived_url())){
                    Glide.with(this).load(iconList.get(0).getActived_url())
                            .error(R.drawable.main_botton_run_blue)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_run_blue)
                            .into(ivLook);
                }
            }else {

                ivMe.setImageResource(R.drawable.main_botton_mine_gray);
                vFirst.setImageResource(R.drawable.main_botton_home_gray);
                ivLook.setImageResource(R.drawable.main_botton_run_blue);
            }

            tvFirst.setTextColor(Color.parseColor("#8E8E93"));
            tvLook.setTextColor(Color.parseColor("#2D87FF"));
            tvMe.setTextColor(Color.parseColor("#8E8E93"));
        } else if (currentItem == 1) {
            if (iconList!=null&&iconList.size()>2){
                if (!StringUtils.isEmpty(iconList.get(2).getInactived_url())){
                    Glide.with(this).load(iconList.get(2).getInactived_url())
                            .error(R.drawable.main_botton_mine_gray)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_mine_gray)
                            .into(ivMe);
                }

                if (!StringUtils.isEmpty(iconList.get(1).getActived_url())){
                    Glide.with(this).load(iconList.get(1).getActived_url())
                            .error(R.drawable.main_botton_home_blue)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_home_blue)
                            .into(vFirst);
                }
                if (!StringUtils.isEmpty(iconList.get(0).getInactived_url())){
                    Glide.with(this).load(iconList.get(0).getInactived_url())
                            .error(R.drawable.main_botton_run_gray)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_run_gray)
                            .into(ivLook);
                }
            }else {
                ivMe.setImageResource(R.drawable.main_botton_mine_gray);
                vFirst.setImageResource(R.drawable.main_botton_home_blue);
                ivLook.setImageResource(R.drawable.main_botton_run_gray);
            }

            tvLook.setTextColor(Color.parseColor("#8E8E93"));
            tvFirst.setTextColor(Color.parseColor("#2D87FF"));
            tvMe.setTextColor(Color.parseColor("#8E8E93"));
        } else if (currentItem == 2) {
            if (iconList!=null&&iconList.size()>2){
                if (!StringUtils.isEmpty(iconList.get(2).getActived_url())){
                    Glide.with(this).load(iconList.get(2).getActived_url())
                            .error(R.drawable.main_botton_mine_blue)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_mine_blue)
                            .into(ivMe);
                }

                if (!StringUtils.isEmpty(iconList.get(1).getInactived_url())){
                    Glide.with(this).load(iconList.get(1).getInactived_url())
                            .error(R.drawable.main_botton_home_gray)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_home_gray)
                            .into(vFirst);
                }
                if (!StringUtils.isEmpty(iconList.get(0).getInactived_url())){
                    Glide.with(this).load(iconList.get(0).getInactived_url())
                            .error(R.drawable.main_botton_run_gray)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.main_botton_run_gray)
                            .into(ivLook);
                }
            }else {
                ivMe.setImageResource(R.drawable.main_botton_mine_blue);
                vFirst.setImageResource(R.drawable.main_botton_home_gray);
                ivLook.setImageResource(R.drawable.main_botton_run_gray);
            }
            tvFirst.setTextColor(Color.parseColor("#8E8E93"));
            tvLook.setTextColor(Color.parseColor("#8E8E93"));
            tvMe.setTextColor(Color.parseColor("#2D87FF"));
        }
    }

    @OnClick({R.id.item_03, R.id.item_01, R.id.item_04})
    public void onViewClicked(View view) {
        // Tabs map to pages by container id: item_03 to page 0, item_01 to page 1, item_04 to page
        // 2. The true argument animates the switch.
        switch (view.getId()) {
            case R.id.item_03:
                vp.setCurrentItem(0, true);
                // Only the first tab also sends 1144, which can raise the background tip dialog.
                handler.sendEmptyMessage(1144);
                break;
            case R.id.item_01:
                vp.setCurrentItem(1, true);
                break;
            case R.id.item_04:
                vp.setCurrentItem(2, true);
                break;
        }
    }

    private void requestPermissions() {
        // If any of the three permissions is missing, all three are requested together under
        // request code 1. The answer arrives in onRequestPermissionsResult, where code 1 takes the
        // general branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //Android6.0的系统使用系统权限的授权方式
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //申请写的权限、定位权限、相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, 1);
            }
        }
    }

    /**
     * 高德定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        // Set to high accuracy with a 2000 ms interval. Results arrive in onLocationChanged, which
        // shuts the client down after the first successful fix, so each start stores at most one
        // fix.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位参数
        locationOption.setOnceLocation(true);
        // 启动定位
        locationClient.startLocation();

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means success. Any other code is only logged, and the client is
            // left running to try again.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int locationType = amapLocation.getLocationType();
                String latitude = amapLocation.getLatitude() + "";//获取纬度
                String longitude = amapLocation.getLongitude() + "";//获取经度
                // Coordinates are stored as decimal strings, for example a latitude of 34.62
                // becomes "34.62".
                MyApp.appComponent.setLatitude(latitude);
                MyApp.appComponent.setLongitude(longitude);
                float accuracy = amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                // Once appComponent holds both coordinates, the client is stopped and destroyed
                // the same way stopLocation does it. Because the strings come from converting
                // doubles, they are non-empty, so the first successful fix ends location updates.
                if (!StringUtils.isEmpty(MyApp.appComponent.getLongitude()) && !StringUtils.isEmpty(MyApp.appComponent.getLatitude())) {
                    if (null != locationClient) {
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                    }
                    locationClient = null;
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        broadcastReceiver=new AppBroadcastReceiver();
        IntentFilter intentFilter=new IntentFilter("broadcast_filter");
        // From API 33, a receiver registered at runtime must declare whether it is exported;
        // NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver,intentFilter);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the resume-run prompt reappears each time the activity returns
        // to the foreground while the stored flag is true; onPause dismisses the previous one.
        checkRunHistory();
        // The flag is cleared before anything else, so the order list opens once per pay_over
        // broadcast. Page 2 is selected first, so the last tab is showing beneath the order list.
        if (payover){
            payover=false;
            vp.setCurrentItem(2, true);
            Intent pawover=new Intent(this,OrderListActivity.class);
            pawover.putExtra("orderstute","1");
            startActivity(pawover);
        }

    }

    /**
     * 按渠道跳转到对应的应用市场，无法跳转时打开下载页面
     */
    public void openAppStore() {
        // The channel string selects a market-specific helper, and each helper's boolean result is
        // passed to openDownloadPage. An unknown channel, including the "default channel"
        // fallback, goes straight to the web download page.
        String channel = ChannelHelper.getChannel(this,"default channel");
        if (channel.equals("samsungapps")) {
            this.openDownloadPage(MarketUtils.openSamsungMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("360cn")) {
            this.openDownloadPage(MarketUtils.openQihooMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("xiaomi")) {
            this.openDownloadPage(MarketUtils.openXiaomiMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("meizu")) {
            this.openDownloadPage(MarketUtils.openMeizuMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("baidu")) {
            this.openDownloadPage(MarketUtils.openBaiduMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("ali")) {
            this.openDownloadPage(MarketUtils.openWandoujiaMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("oppo")) {
            this.openDownloadPage(MarketUtils.openOppoMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("huawei")) {
            this.openDownloadPage(MarketUtils.openHuaweiMarket(this,"cn.calrania.luoyangsports"));
        } else if (channel.equals("vivo")) {
            // This channel uses the generic helper with a null market package instead of a
            // dedicated one.
            this.openDownloadPage(MarketUtils.openMarketWithPackage(this,"cn.calrania.luoyangsports", null));
        } else if (channel.equals("yingyongbao")) {
            this.openDownloadPage(MarketUtils.openTencentMarket(this, "cn.calrania.luoyangsports"));
        } else {
            this.openDownloadPage(false);
        }

    }

    private void openDownloadPage(boolean result) {
        // Only a false result opens the download page in a viewing app; a true result ends here.
        if (!result) {
            Uri uri = Uri.parse("https://www.sports-app.example/app-download.html");
            Intent viewIntent = new Intent();
            viewIntent.setData(uri);
            viewIntent.setAction("android.intent.action.VIEW");

            // startActivity throws when no installed app handles the view intent. The exception is
            // caught and logged, so the activity keeps running.
            try {
                this.startActivity(viewIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 is handled on its own. The scan stops at the first denial, and
        // PawOverActivity2 opens only when nothing was denied. requestPermissions in this class
        // uses code 1, which falls through to the loop below.
        if (requestCode == 2) {
            boolean gotoPawOver = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    gotoPawOver = false;
                    // shouldShowRequestPermissionRationale returns false when the user has chosen
                    // not to be asked again, so only then is the settings dialog offered on this
                    // path.
                    boolean showRequestPermission = ActivityCompat.
                            shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!showRequestPermission) {
                        //跳转到设置界面去开启权限
                        showPermissionDeniedDialog();
                    }
                    break;
                }
            }
            if (gotoPawOver) {
                startActivity(new Intent(this, PawOverActivity2.class));
            }
            return;
        }
        // For any other code, the first denied permission opens the settings dialog whatever the
        // rationale check returns, and the method then returns, so at most one dialog appears per
        // result. An empty result array shows nothing.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                boolean showRequestPermission = ActivityCompat.
                        shouldShowRequestPermissionRationale(this, permissions[i]);
                if (!showRequestPermission) {
                    //跳转到设置界面去开启权限
                    showPermissionDeniedDialog();
                } else {
                    showPermissionDeniedDialog();
                }
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Two presses within 2000 ms leave the app. For example, a press at t=10000 shows the
        // toast and records 10000; a press at 11500 (gap 1500) goes home, while one at 12500 (gap
        // 2500) shows the toast again and records the new time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - time) > 2000) {
                Toast.makeText(getApplicationContext(), "再点一次退出当前应用", Toast.LENGTH_SHORT).show();
                time = System.currentTimeMillis();
            } else {
                // Leaving launches the home screen instead of calling finish, so this activity
                // stays in its task with its state.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // Back is consumed in both cases, so the default back handling never runs from this
            // key.
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    /**
     * Builds a new non-cancelable dialog on every call and stores it in permissionDialog, so the
     * button listeners dismiss the one they belong to.
     */
    public void showPermissionDeniedDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        permissionDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4
                / 5,  RelativeLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        permissionDialog.setCancelable(false);
        permissionDialog.show();
        TextView buttonok = (TextView) view.findViewById(R.id.buttonok);
        final TextView buttoncancle = (TextView) view.findViewById(R.id.buttoncancle);
        final RelativeLayout rl_bt_ok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        final RelativeLayout rl_bt_cancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("获取相关权限失败:获取手机地图权限或读取信息失败,将导致走跑功能无法正常使用，需要到设置页面手动授权");
        buttonok.setText("确定");
        buttoncancle.setText("取消");
        rl_bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI makes the settings screen open on this app's details page,
                // where permissions can be granted by hand.
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                permissionDialog.dismiss();
            }
        });

        rl_bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
    }
    /**
     * Reads the broadcast_intent extra of broadcast_filter intents. Comparing the literal first
     * means a missing extra is treated like any unknown value and ignored.
     */
    class AppBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentFlag=intent.getStringExtra("broadcast_intent");
            if ("exit_app".equals(intentFlag)){
                MainActivity.this.finish();
            }else if ("pay_over".equals(intentFlag)){
                // Only a flag is set here; the page switch and the order list wait for onResume.
                payover=true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with checkRunHistory in onResume, which builds a new dialog each time, so the one
        // from the previous resume is closed first.
        if (continueRunDialog!=null){
            continueRunDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onStart, so it does not keep delivering to a
        // destroyed activity.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK answer to request code 1132 closes this screen; any other code or result is
        // ignored.
        if (requestCode == 1132&&resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * 需要关闭当前Activity是否更新
     */
    public void showUpdateDialog(final boolean iskill) {
        // iskill decides what the buttons do beyond dismissing. When it is set, confirming
        // finishes the activity and opens the market, and declining leads to
        // showForceUpdateDialog. When it is not set, confirming opens the market and declining
        // only closes. Requires upDataBean to be set already, as checkUpdate does before calling.
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_web, null);
        updateDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4
                / 5,  RelativeLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        updateDialog.setCancelable(false);
        updateDialog.show();
        TextView buttonok =  (TextView) view.findViewById(R.id.buttonok);

        final TextView tv_title =  (TextView)view.findViewById(R.id.tv_title);
        final TextView buttoncancle =  (TextView) view.findViewById(R.id.buttoncancle);
        final RelativeLayout rl_bt_ok =  (RelativeLayout) view.findViewById(R.id.rl_btok);
        final RelativeLayout rl_bt_cancle =  (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        final WebView tv_content =  (WebView) view.findViewById(R.id.tv_content);
        tv_title.setText("新的更新");

        // The release notes are HTML shown in a WebView that is scaled to fit its width, with
        // JavaScript on, pinch zoom without on-screen controls, and mixed content allowed from API
        // 21.
        tv_content.getSettings().setUseWideViewPort(true);
        tv_content.getSettings().setLoadWithOverviewMode(true);
        tv_content.getSettings().setJavaScriptEnabled(true);
        tv_content.getSettings().setBuiltInZoomControls(true);
        tv_content.getSettings().setDisplayZoomControls(false);
        tv_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        tv_content.setWebChromeClient(new WebChromeClient());
        tv_content.setWebViewClient(new WebViewClient());
        tv_content.getSettings().setDefaultTextEncodingName("UTF-8");
        tv_content.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tv_content.getSettings().setMixedContentMode(tv_content.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // From API 19, the notes are wrapped in a page with a viewport tag and a 320 px cap on
        // image width. Older versions load the raw HTML with a fixed base URL. When the notes are
        // null, the WebView stays empty.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (upDataBean.getUpdate_content() != null) {
                tv_content.loadDataWithBaseURL(null, "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style><style>img{max-width:320px !important;}</style></header><body>" + upDataBean.getUpdate_content() + "</body></html>", "text/html", "utf-8", null);
            }
        } else {
            if (upDataBean.getUpdate_content() != null) {
                tv_content.loadDataWithBaseURL("http://avatar.csdn.net",upDataBean.getUpdate_content(),"text/html","UTF-8",null);
            }
        }
        buttonok.setText("确定");
        buttoncancle.setText("取消");
        rl_bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iskill){
                    updateDialog.dismiss();
                    MainActivity.this.finish();
                }else {
                    updateDialog.dismiss();
                }
                // Runs after dismissal in both branches, so the market or download page opens even
                // when the activity has just been finished.
                openAppStore();
            }
        });

        rl_bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iskill){
                    updateDialog.dismiss();
                    showForceUpdateDialog();
                }else {
                    updateDialog.dismiss();
                }
            }
        });

    }

    /**
     * Second step of a forced update. It reuses the updateDialog field and cannot be cancelled.
     * Both buttons finish the activity, and only confirming also opens the market.
     */
    public void showForceUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        updateDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4
                / 5,  RelativeLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        updateDialog.setCancelable(false);
        updateDialog.show();
        TextView buttonok =  (TextView) view.findViewById(R.id.buttonok);

        final TextView tv_title =  (TextView)view.findViewById(R.id.tv_title);
        final TextView buttoncancle =  (TextView) view.findViewById(R.id.buttoncancle);
        final RelativeLayout rl_bt_ok =  (RelativeLayout) view.findViewById(R.id.rl_btok);
        final RelativeLayout rl_bt_cancle =  (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        final TextView tv_content =  (TextView) view.findViewById(R.id.tv_content);
        tv_title.setText("提示");
        tv_content.setText("此次更新为重要更新，请更新后使用！");
        buttonok.setText("立即更新");
        buttoncancle.setText("退出应用");
        rl_bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                MainActivity.this.finish();
                //跳到市场
                openAppStore();
            }
        });

        rl_bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                MainActivity.this.finish();
            }
        });
    }
    public int getVersionCode() {
        // Falls back to 1 when the package lookup fails, so in that case any server version above
        // 1 triggers the update dialog.
        int versionCode = 1;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Reached from message 1144 while the background tip is enabled. The dialog is built anew on
     * each call and cannot be cancelled.
     */
    public void showJurisdictionDialog() {
        isfirst=false;
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_backlogin, null);
        jurisdictionDialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4
                / 5,  RelativeLayout.LayoutParams.WRAP_CONTENT, view,
                R.style.DialogTheme);
        jurisdictionDialog.setCancelable(false);
        jurisdictionDialog.show();
        TextView buttonok = (TextView) view.findViewById(R.id.buttonok);
        final TextView buttoncancle = (TextView) view.findViewById(R.id.buttoncancle);
        final RelativeLayout rl_bt_ok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        final RelativeLayout rl_bt_cancle = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("云动洛阳刚刚被系统杀掉中途退出了。为了让云动洛阳可以记录你完整的运动轨迹，请在设置中把云动洛阳加入到后台保护名单中。");
        buttonok.setText("去设置");
        buttoncancle.setText("不设置");
        rl_bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent=new Intent(MainActivity.this,RuningJurisdictionSettingActivity.class);
                startActivity(intent);
                // Both buttons turn the tip off, so this dialog does not return until the setting
                // is switched back on.
                MyApp.appComponent.setShowBackgroundTip(false);
                jurisdictionDialog.dismiss();
            }
        });

        rl_bt_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MyApp.appComponent.setShowBackgroundTip(false);
                jurisdictionDialog.dismiss();

            }
        });
    }
}
