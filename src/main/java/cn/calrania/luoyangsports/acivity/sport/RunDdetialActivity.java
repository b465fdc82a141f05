/*
 * Shows a finished run that was saved in a per-user local file, and lets the user upload it or
 * throw it away. onCreate binds the views and starts the MapView lifecycle. loadHistory then reads
 * "<userId>.txt", parses it into a RunHistoryListBean, draws the track through initMapTrack and
 * sends message 1221, which onMessage uses to fill in the speed, distance, calorie and time
 * labels. The back key, the back button and the OK button all lead to a dialog or to uploadRecord.
 * After a successful upload or a confirmed discard, the file is overwritten with an empty bean
 * whose isreaddata is false, and the activity finishes. notUploading blocks a second upload while
 * one is pending.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.RunHistoryBean;
import cn.calrania.luoyangsports.Bean.RunHistoryListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.LocationConverter;
import cn.calrania.luoyangsports.untils.LoadingDialog;
import cn.calrania.luoyangsports.untils.FileUtil;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.LocationSmoother;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步记录详情：显示轨迹并上传数据
 */

public class RunDdetialActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.tv_kmnum)
    TextView tvKmnum;
    @InjectView(R.id.tv_km)
    TextView tvKm;
    @InjectView(R.id.user_msg)
    RelativeLayout userMsg;
    @InjectView(R.id.tv_levelspeed)
    TextView tvLevelspeed;
    @InjectView(R.id.tv_calorie)
    TextView tvCalorie;
    @InjectView(R.id.tv_sporttime)
    TextView tvSporttime;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    @InjectView(R.id.view_content)
    View viewContent;
    @InjectView(R.id.tv_lowspeed)
    TextView tvLowspeed;
    @InjectView(R.id.tv_rightlowspeed)
    TextView tvRightlowspeed;
    @InjectView(R.id.tv_quitespeed)
    TextView tvQuitespeed;
    @InjectView(R.id.tv_rightquitspeed)
    TextView tvRightquitspeed;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    /**
     * Holds the run's points in recorded order. loadHistory replaces it with the list from the
     * file, which may be null. Every method that reads it outside the load path checks for null or
     * empty first.
     */
    List<RunHistoryBean> historyBeans = new ArrayList<>();
    private AMap aMap;
    private MapView mapView;
    private Object placeholder;
    private RunHistoryListBean runHistory;
    /**
     * Set in addMarkers to the last point whose status is 1. It stays null when no point has that
     * status.
     */
    private LatLng endPoint = null;
    List<List<LatLng>> segments = new ArrayList<List<LatLng>>();
    List<LatLng> points = new ArrayList<LatLng>();
    private LoadingDialog uploadDialog;
    private CustomDialog popupDialog;
    private long lastTimestamp=0;
    /**
     * When this is false, the exit dialog's confirm button finishes the activity without
     * uploading.
     */
    private boolean uploadEnabled = true;
    /**
     * True while no upload is in flight. It is cleared just before uploadRecord runs and set back
     * on failure or when there is no data, so a second tap cannot start a second upload.
     */
    boolean notUploading=true;

    @Override
    protected void onMessage(Message msg) {
        // Message 1221 arrives only from loadHistory, after runHistory and a non-empty
        // historyBeans have been set.
        switch (msg.what) {
            case 1221:
                // levelspeed ends as the highest speed. quitespeed starts as the first nonzero
                // speed and is then replaced only by later speeds above 3 that are lower. For
                // speeds 6, 2, 5: levelspeed is 6, quitespeed starts at 6, 2 is skipped because it
                // is not above 3, and 5 is lower than 6, so quitespeed ends as 5. Empty speeds are
                // ignored, and a non-numeric speed makes Double.valueOf throw.
                double levelspeed = 0, quitespeed = 0;
                for (int i = 0; i < historyBeans.size(); i++) {
                    if (!StringUtils.isEmpty(historyBeans.get(i).getSpeed())) {
                        if (Double.valueOf(historyBeans.get(i).getSpeed()) > levelspeed) {
                            levelspeed = Double.valueOf(historyBeans.get(i).getSpeed());
                        }
                    }
                    if (!StringUtils.isEmpty(historyBeans.get(i).getSpeed())) {
                        if (Double.valueOf(historyBeans.get(i).getSpeed())!=0) {
                            if (quitespeed == 0) {
                                quitespeed = Double.valueOf(historyBeans.get(i).getSpeed());
                            } else {
                                // After the first nonzero value, speeds of 3 or less never replace
                                // quitespeed.
                                if (Double.valueOf(historyBeans.get(i).getSpeed())<=3) {
                                } else if (Double.valueOf(historyBeans.get(i).getSpeed()) < quitespeed)
                                    quitespeed = Double.valueOf(historyBeans.get(i).getSpeed());
                            }
                        }
                    }
                }
                // The raw double is printed as it is, so a speed of 5 shows as "5.0".
                tvRightlowspeed.setText("" + levelspeed);
                tvRightquitspeed.setText("" + quitespeed);
                if (!StringUtils.isEmpty(runHistory.getContendistance())) {
                    tvKmnum.setText("" + StringUtils.formatValue(runHistory.getContendistance()));
                }
                if (!StringUtils.isEmpty(runHistory.getCalories())) {
                    tvCalorie.setText("" + StringUtils.formatValue(runHistory.getCalories()));
                }
                if (!StringUtils.isEmpty(runHistory.getSpeed())) {
                    // The dot in the pace becomes a minute mark and a second mark is appended, so
                    // "5.30" shows as 5'30".
                    tvLevelspeed.setText(runHistory.getSpeed().replace(".", "'") + "\"");
                }
                if (!StringUtils.isEmpty(runHistory.getTime())) {
                    tvSporttime.setText(runHistory.getTime());
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_ddetial);
        ButterKnife.inject(this);
        // The map view is not among the injected fields, so it is looked up here.
        mapView = (MapView) findViewById(R.id.map);
        userName.setText(MyApp.appComponent.getName());
        // MapView needs onCreate with the saved state before getMap is called in
        // initMapTrack, which loadHistory may reach.
        mapView.onCreate(savedInstanceState);
        if (!StringUtils.isEmpty(MyApp.appComponent.getName())) {
            userName.setText(MyApp.appComponent.getName());
        }
        loadHistory();
        // The avatar is loaded as a bitmap and cropped. On error the bg_my_heardimg drawable is
        // shown instead. DiskCacheStrategy.ALL keeps both the source image and the transformed
        // image on disk.
        if (MyApp.appComponent.getHeadImg() != null) {
            Glide.with(this).load("https://www.sportsapp.example/img/" + MyApp.appComponent.getHeadImg()).asBitmap().centerCrop()
                    .error(R.drawable.bg_my_heardimg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(userIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Wrapping the bitmap in a circular RoundedBitmapDrawable makes the avatar
                    // round instead of square.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    userIcon.setImageDrawable(circularBitmapDrawable);
                }
            });

        }
    }

    /**
     * 加载本地文件
     */
    private void loadHistory() {
        // If the read returns null, the parse fails, or the list is empty, nothing is drawn and
        // the labels stay empty. historyBeans then stays empty or becomes null, so back and OK
        // lead to the discard dialog.
        String filedata = FileUtil.readFile(this, MyApp.appComponent.getUserId() + ".txt");
        if (filedata != null) {
            runHistory = JsonUtils.fromJson(filedata,
                    RunHistoryListBean.class);
            if (runHistory != null) {
                // The list reference comes from the bean itself, so this may set historyBeans to
                // null.
                historyBeans = runHistory.getListbean();
                if (historyBeans != null && historyBeans.size() > 0) {
                    initMapTrack();
                    handler.sendEmptyMessage(1221);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle forwarded to it, so this call and those in
        // onPause, onDestroy and onSaveInstanceState must stay paired with the super calls.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The loading dialog is dismissed here so it does not outlive the activity's window.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is stored in the bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The aMap null check means the track and markers are drawn only on the first call. Later
     * calls only reapply the UI settings and the zoom.
     */
    public void initMapTrack() {
        if (aMap == null) {
            aMap = mapView.getMap();
            if (historyBeans != null && historyBeans.size() > 0) {
                // The loop covers each consecutive pair i to i+1, so a single point draws no line.
                // For statuses 1, 0, 1, 1: the pair 0-1 is drawn, the pair 1-2 is drawn because
                // point 0 has status 1, and the pair 2-3 is skipped because point 1 has status 0.
                for (int i = 0; i < historyBeans.size()-1; i++) {
                    // 上一点状态为0时不连线
                    if (i > 0) {
                        if (historyBeans.get(i - 1).getStute() == 0) {
                        }else{
                            // The line uses coordinates passed through LocationConverter.toLatLng,
                            // while the camera and the markers use getLatLngdata directly.
                            drawSegment(LocationConverter.toLatLng(historyBeans.get(i).getLatLngdata().latitude,historyBeans.get(i).getLatLngdata().longitude), LocationConverter.toLatLng(historyBeans.get(i + 1).getLatLngdata().latitude,historyBeans.get(i + 1).getLatLngdata().longitude));

                        }

                    } else {
                        drawSegment(LocationConverter.toLatLng(historyBeans.get(i).getLatLngdata().latitude,historyBeans.get(i).getLatLngdata().longitude), LocationConverter.toLatLng(historyBeans.get(i + 1).getLatLngdata().latitude,historyBeans.get(i + 1).getLatLngdata().longitude));
                    }
                }

            }
            // Centres the map on the last recorded point. The zoom below keeps that centre.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(historyBeans.get(historyBeans.size() - 1).getLatLngdata()));
            addMarkers();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        aMap.setMyLocationEnabled(false);
        // Zoom 16 is applied on every call, after the centring and the markers.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));


    }

    private void drawSmoothedPath(List<LatLng> latList) {

        LocationSmoother smoother = new LocationSmoother();
        smoother.setSmoothLevel(3);
        List<LatLng> disPlayList = smoother.smoothRoute(latList);
        if (latList != null && latList.size() > 0) {
            aMap.addPolyline((new PolylineOptions()).addAll(disPlayList).color(Color.GREEN));
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(computeBounds(latList), 200));
        }
    }

    /**
     * 计算轨迹范围
     */
    private LatLngBounds computeBounds(List<LatLng> latLngss) {
        //将路程围起来
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (latLngss == null) {

            return b.build();
        }
        // Including each point makes the box the smallest one that contains the whole route.
        for (int i = 0; i < latLngss.size(); i++) {
            b.include(latLngss.get(i));

        }
        return b.build();

    }

    private void drawSegment(LatLng historyBean, LatLng historyBean1) {

        // A null endpoint skips the segment. Each pair gets its own polyline (width 15, geodesic,
        // colour #17B35D), which is how gaps between pairs can appear.
        if (historyBean != null && historyBean1 != null) {
            aMap.addPolyline(new PolylineOptions().add(historyBean, historyBean1).width(15).geodesic(true).color(Color.parseColor("#17B35D")));
        }


    }

    private void addMarkers() {

        if (historyBeans.size() > 0) {

            // The start marker always sits at the first point and carries the object 0, and the
            // end marker carries 1.
            MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_startmark))).position(historyBeans.get(0).getLatLngdata()).draggable(true);
            aMap.addMarker(options).setObject(0);
            // The scan keeps overwriting endPoint, so the last point with status 1 wins. For
            // statuses 0, 1, 0, 1, 0 the end marker goes at index 3.
            for (int i = 0; i < historyBeans.size(); i++) {
                if (historyBeans.get(i).getStute() == 1) {
                    endPoint = historyBeans.get(i).getLatLngdata();
                }
            }
            if (endPoint != null) {
                MarkerOptions options1 = new MarkerOptions().icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_endmark))).position(endPoint).draggable(true);
                aMap.addMarker(options1).setObject(1);
            }

        }
    }

    private void uploadRecord() {
        // With no data, the flag is reset and the loading dialog is closed before the discard
        // prompt, so the user can leave.
        if (runHistory == null || historyBeans == null || historyBeans.size() == 0) {
            notUploading = true;
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
            showDiscardDialog();
            return;
        }
        String newdata = "";
        for (int i = 0; i < historyBeans.size(); i++) {
            // Each point is encoded as [longitude,latitude,speed,status] and a comma, cut from the
            // last, so two points give "[lng,lat,s,st],[lng,lat,s,st]". Longitude comes before latitude.
            String desc = "[" + historyBeans.get(i).getLatLngdata().longitude + "," + historyBeans.get(i).getLatLngdata().latitude + "," + historyBeans.get(i).getSpeed() + "," + historyBeans.get(i).getStute() + "],";
            newdata += desc;
        }
        // The substring removes the trailing comma of the last point. This is safe here because
        // the guard above ensures there is at least one point. The pace gets the same
        // dot-to-minute-mark change as the on-screen label.
        MyApp.appInitializer.uploadWalkRun(runHistory.getContendistance() + "", runHistory.getCalories(),
                runHistory.getSpeed().replace(".", "'") + "\"", runHistory.getTime(), runHistory.getTimestart(), newdata.substring(0, newdata.length() - 1), new PageCallback() {

                    // This callback is the success path. The stored run is replaced by an empty
                    // bean with isreaddata false, so the same run is not shown again, and then the
                    // activity closes.
                    @Override
                    protected int countItems(String json) {

                        RunHistoryListBean historyListBean = new RunHistoryListBean();
                        historyListBean.setIsreaddata(false);
                        FileUtil.writeFile(JsonUtils.toJson(historyListBean), RunDdetialActivity.this, MyApp.appComponent.getUserId() + ".txt", 0);
                        finish();
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }

                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int newPage) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        notUploading=true;
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        ToastUtils.show(getApplicationContext(), msg.obj.toString());
                    }
                });
    }

    private void showExitDialog() {
        View inflate = LayoutInflater.from(RunDdetialActivity.this).inflate(R.layout.pop_backlogin, null);
        // The dialog is four fifths of the screen width and cannot be cancelled, so the user must
        // pick one of its two buttons.
        popupDialog = new CustomDialog(RunDdetialActivity.this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, R.style.DialogTheme);
        popupDialog.setCancelable(false);
        popupDialog.show();
        TextView buttonok = (TextView) inflate.findViewById(R.id.buttonok);
        TextView buttoncancle = (TextView) inflate.findViewById(R.id.buttoncancle);
        RelativeLayout rl_btok = (RelativeLayout) inflate.findViewById(R.id.rl_btok);
        RelativeLayout rl_btcancle = (RelativeLayout) inflate.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_content.setText("您是否要退出当前界面，并上传数据？");
        buttonok.setText("确定");
        buttoncancle.setText("放弃");
        rl_btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploading from this path creates no loading dialog. The dismiss calls in
                // uploadRecord skip uploadDialog when it is null.
                if (uploadEnabled) {
                    if (notUploading){
                        notUploading=false;
                        uploadRecord();
                    }

                } else {
                    ToastUtils.show(getApplicationContext(), "您已放弃上传数据！");
                    finish();
                }
            }
        });
        rl_btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "放弃" discards the run. The stored file is overwritten the same way as after an
                // upload, and the activity finishes without sending anything.
                RunHistoryListBean historyListBean = new RunHistoryListBean();
                historyListBean.setIsreaddata(false);
                FileUtil.writeFile(JsonUtils.toJson(historyListBean), RunDdetialActivity.this, MyApp.appComponent.getUserId() + ".txt", 0);
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean resultuResult = false;
        // A back key press is always consumed here. The exit or discard dialog decides whether the
        // activity closes. Other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            resultuResult = true;
            if (historyBeans != null && historyBeans.size() > 0) {
                showExitDialog();
            } else {
                showDiscardDialog();
            }

        } else {
            resultuResult = super.onKeyDown(keyCode, event);
        }
        return resultuResult;
    }


    @OnClick({R.id.rl_back, R.id.rl_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (historyBeans != null && historyBeans.size() > 0) {
                    showExitDialog();
                } else {
                    showDiscardDialog();
                }

                break;
            case R.id.rl_ok:
                // The loading dialog is shown on every OK tap. notUploading still ensures only one
                // uploadRecord call runs at a time.
                uploadDialog = new LoadingDialog(this);
                uploadDialog.show("正在上传中,请稍等...", this);
                if (notUploading){
                    notUploading=false;
                    uploadRecord();
                }

                break;
        }
    }
    /**
     * Shown when there is no usable run data. Confirming wipes the stored run and closes the
     * activity, while "取消" only closes the dialog and keeps the screen open.
     */
    private void showDiscardDialog() {
        View inflate = LayoutInflater.from(RunDdetialActivity.this).inflate(R.layout.pop_backlogin, null);
        popupDialog = new CustomDialog(RunDdetialActivity.this, getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, R.style.DialogTheme);
        popupDialog.setCancelable(false);
        popupDialog.show();
        TextView buttonok = (TextView) inflate.findViewById(R.id.buttonok);
        TextView buttoncancle = (TextView) inflate.findViewById(R.id.buttoncancle);
        RelativeLayout rl_btok = (RelativeLayout) inflate.findViewById(R.id.rl_btok);
        RelativeLayout rl_btcancle = (RelativeLayout) inflate.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_content.setText("这次走跑是无效数据，您是否要退出当前界面？");
        buttonok.setText("确定");
        buttoncancle.setText("取消");
        rl_btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunHistoryListBean historyListBean = new RunHistoryListBean();
                historyListBean.setIsreaddata(false);
                FileUtil.writeFile(JsonUtils.toJson(historyListBean), RunDdetialActivity.this, MyApp.appComponent.getUserId() + ".txt", 0);
                finish();
            }
        });
        rl_btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
    }
}
