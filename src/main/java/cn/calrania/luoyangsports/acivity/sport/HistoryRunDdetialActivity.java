/*
 * Shows one past run: summary figures passed in as intent extras, the user's name and round
 * avatar, and the recorded trail drawn on an AMap map. onCreate fills the text views and, when an
 * "id" extra is present, requests the trail points. The callback stores them in runList and sends
 * handler message 1221. onMessage then calls initMapRoute, which builds routePoints, draws the
 * line, centres and zooms the map and adds the start and end markers, and then scans runList for
 * the highest and lowest speeds. aMap is obtained only inside initMapRoute, so the map drawing
 * methods rely on it having run first.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.HistoryRunBean;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.LocationSmoother;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class HistoryRunDdetialActivity extends UniBaseActivity {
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
    private MapView mapView; //展示地图的控件
    private AMap aMap;  // 地图对象
    /**
     * Trail id read from the "id" extra. An empty or absent value means no trail is fetched and
     * the map stays blank.
     */
    private String historyId;
    /**
     * Trail records from the last successful fetch. countItems replaces the contents as a whole,
     * and onMessage, initMapRoute and addRouteMarkers read them.
     */
    List<HistoryRunBean.ListBean> runList = new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {
        // 1221 is the code loadHistoryRun's callback sends once runList holds at least one record,
        // so get(0) below has an element.
        switch (msg.what) {
            case 1221:
                initMapRoute();
                if (runList != null && runList.get(0) != null) {
                    // The lowest speed starts at the first record's speed, or at 0 when that is
                    // empty. A 0 start lets the first non-zero speed in the loop take its place.
                    double speedleast = 0;
                    if (!StringUtils.isEmpty(runList.get(0).getReal_time_speed())) {
                        speedleast = Double.valueOf(runList.get(0).getReal_time_speed());
                    }
                    // The highest speed starts at 0, so it stays 0 when every speed is empty or
                    // none is above 0.
                    double speedrest = 0;
                    for (int y = 0; y < runList.size(); y++) {
                              //取到最大速度
                        if (!StringUtils.isEmpty(runList.get(y).getReal_time_speed())) {
                            double speedone=Double.valueOf(runList.get(y).getReal_time_speed());
                            if (speedone > speedrest) {
                                speedrest = speedone;
                            }
                        }
                        //取到最慢速度
                        if (!StringUtils.isEmpty(runList.get(y).getReal_time_speed())) {
                            double speedtwo=Double.valueOf(runList.get(y).getReal_time_speed());
                            if (speedtwo != 0) {
                                if (speedleast == 0) {
                                    speedleast = Double.valueOf(runList.get(y).getReal_time_speed());
                                } else {
                                    // Once a lowest speed is set, later speeds of 3 or less are
                                    // skipped; the continue comes after the maximum was already
                                    // updated for this record. With speeds "5", "2", "4", the
                                    // lowest starts at 5, 2 is skipped and 4 replaces it, giving a
                                    // lowest of 4 and a highest of 5. A first speed of 2 would
                                    // stay the lowest, because the start value is never checked
                                    // against 3.
                                    if (!StringUtils.isEmpty(runList.get(y).getReal_time_speed()) && speedtwo <= 3) {
                                        continue;
                                    } else if (!StringUtils.isEmpty(runList.get(y).getReal_time_speed()) && speedtwo < speedleast) {
                                        if (speedtwo > 0) {
                                            speedleast = Double.valueOf(runList.get(y).getReal_time_speed());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // tvRightlowspeed shows the highest speed and tvRightquitspeed the lowest,
                    // each in a double's string form such as "5.0".
                    tvRightlowspeed.setText(speedrest + "");
                    tvRightquitspeed.setText(speedleast + "");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up every bound id in it
        // and throws if one is missing.
        setContentView(R.layout.activity_hsitoryrun_detail);
        ButterKnife.inject(this);
        initBackButton();
        mapView = (MapView) findViewById(R.id.map);
        // AMap's MapView has to receive the activity's lifecycle calls. This starts with onCreate
        // here and continues in onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        historyId = getIntent().getStringExtra("id");
        if (!StringUtils.isEmpty(historyId)) {
            loadHistoryRun();
        }
        // The summary values come already formatted from the caller. Each view keeps its layout
        // text when its extra is missing or empty.
        String speed=getIntent().getStringExtra("speed");
        String conten=getIntent().getStringExtra("contendistance");
        String time=getIntent().getStringExtra("time");
        String reltime=getIntent().getStringExtra("calories");
        if(!StringUtils.isEmpty(conten)) {
            tvKmnum.setText(""+conten);
        }
        if(!StringUtils.isEmpty(reltime)) {
            tvCalorie.setText(reltime);
        }
        if(!StringUtils.isEmpty(speed)) {
            tvLevelspeed.setText(speed);
        }
        if(!StringUtils.isEmpty(time)) {
            tvSporttime.setText(time);
        }

        if (MyApp.appComponent.getName() != null) {
            userName.setText(MyApp.appComponent.getName());
        }
        if (MyApp.appComponent.getHeadImg() != null) {
            // Glide loads the avatar named by the app component as a bitmap, crops it to the view
            // and caches it on disk. It falls back to bg_my_heardimg on error.
            Glide.with(this).load("https://www.sportsapp.example/img/" + MyApp.appComponent.getHeadImg()).asBitmap().centerCrop().error(R.drawable.bg_my_heardimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(userIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Wraps the loaded bitmap in a circular drawable so the avatar appears round
                    // instead of square.
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                    roundedBitmapDrawable.setCircular(true);
                    userIcon.setImageDrawable(roundedBitmapDrawable);
                }
            });
        }
    }

    private void loadHistoryRun() {
             MyApp.appInitializer.getTrails("" + historyId, new PageCallback() {

                 @Override
                 protected int countItems(String body) {
                     // Records are copied into runList only when the body parses and holds at
                     // least one. Otherwise runList keeps its earlier contents and no message is
                     // sent.
                     HistoryRunBean bean = JsonUtils.fromJson(body, HistoryRunBean.class);
                     if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                         runList.clear();
                         runList.addAll(bean.getList());
                         if (runList != null && runList.size() > 0) {
                             handler.sendEmptyMessage(1221);
                         }
                         return 0;
                     }
                     return 0;
                 }

                 @Override
                 protected void onPageChanged(int page) {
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
     * Position of the last record whose run_state is 1. It stays null when no record has that
     * state, and then no end marker is drawn.
     */
    private LatLng endPoint = null;

    private void addRouteMarkers() {
        if (runList.size() > 0) {
                // The start marker sits at the first record. Latitude and longitude are stored as
                // strings and parsed here.
                MarkerOptions ooA = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_startmark))).position(new LatLng(Double.valueOf(runList.get(0).getLatitude()), Double.valueOf(runList.get(0).getLongtiude()))).draggable(true);
                Marker marker = aMap.addMarker(ooA);
                // The start marker is tagged 0 and the end marker 1, so a marker's object tells
                // which one it is.
                marker.setObject(0);
            // Scans the whole list, so a later record with run_state 1 replaces an earlier one.
            // With states 0, 1, 0, 1 the end is the fourth record.
            for(int g=0;g<runList.size();g++){
                if(runList.get(g).getRun_state()==1){
                    endPoint=new LatLng(Double.valueOf(runList.get(g).getLatitude()), Double.valueOf(runList.get(g).getLongtiude()));
                }
            }
            if(endPoint!=null) {
                MarkerOptions ooa = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_endmark))).position(endPoint).draggable(true);
                Marker mark2 = aMap.addMarker(ooa);
                mark2.setObject(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void initMapRoute() {
        // The route is built only on the first call, while aMap is still null. Later calls skip
        // straight to the map settings below, so routePoints and the markers are added once. If
        // runList is empty on that first call, aMap is still set and the route is never drawn
        // afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
            if (runList != null && runList.size() > 0) {
                // The first record is always added. Any later record is added only when the
                // record before it has a non-zero run_state.
                for (int j = 0; j < runList.size(); j++) {
                    if (j > 0) {
                        if (runList.get(j - 1).getRun_state() != 0) {
                            LatLng point = new LatLng(Double.parseDouble(runList.get(j).getLatitude()),
                                    Double.parseDouble(runList.get(j).getLongtiude()));
                            routePoints.add(point);
                        }
                    } else {
                        LatLng point = new LatLng(Double.parseDouble(runList.get(j).getLatitude()),
                                Double.parseDouble(runList.get(j).getLongtiude()));
                        routePoints.add(point);
                    }

                }
                // drawPolyline first fits the camera to the route's bounds. The next line then
                // recentres on the last record and keeps that zoom until zoomTo(16) overrides it.
                drawPolyline(routePoints);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(runList.get(runList.size() - 1).getLatitude()), Double.parseDouble(runList.get(runList.size() - 1).getLongtiude()))));
                addRouteMarkers();
            }

        }
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Runs on every call, so the view ends centred on the last record at zoom 16, whatever
        // zoom the bounds fit chose.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    private Polyline routePolyline;
    List<List<LatLng>> routeSegments = new ArrayList<>();
    /**
     * Points picked from runList in initMapRoute. The list is filled once, because that loop only
     * runs while aMap is null.
     */
    List<LatLng> routePoints = new ArrayList<>();

    private void drawPolyline(List<LatLng> path) {
        LocationSmoother smoother = new LocationSmoother();
        smoother.setSmoothLevel(3);

        if (path != null && path.size() > 0) {
            PolylineOptions options = new PolylineOptions().addAll(path).width(15f).color(Color.parseColor("#17B35D"));
            routePolyline = aMap.addPolyline(options);
            // Fits the camera so every point of the path is visible, with 200 pixels of padding.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(path), 200));
        }
    }

    private LatLngBounds buildBounds(List<LatLng> path) {
        LatLngBounds bounds;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Each point widens the bounds. drawPolyline only calls this with a non-empty path.
        if (path == null) {
            bounds = builder.build();
        } else {
            for (int i = 0; i < path.size(); i++) {
                builder.include(path.get(i));
            }
            bounds = builder.build();
        }
        return bounds;
    }

    private void drawSegment(LatLng start, LatLng end) {
        if (start != null && end != null) {
            // Draws one geodesic segment between two points, in the same width and colour as the
            // full route. Nothing is drawn when either end is null.
            aMap.addPolyline(new PolylineOptions().add(start, end).width(15f).geodesic(true).color(Color.parseColor("#17B35D")));
        }
    }

    /**
     * Builds a custom location-dot style: the location_marker icon and a black 1-pixel accuracy
     * ring with a translucent blue fill. It then applies the style to aMap, which must already be
     * set.
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        // 自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location_marker));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.BLACK);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1.0f);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }
}
