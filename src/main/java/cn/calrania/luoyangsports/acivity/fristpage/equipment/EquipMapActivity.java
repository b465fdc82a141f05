/*
 * Shows sports venues on an AMap map around the user's position, or around a point passed in from
 * the search screen, and lets the user open a venue's details or route to it in an external map
 * app. On resume it either starts location, whose first successful fix loads 30 nearby venues and
 * centers the camera, or marks the passed coordinates and shows that search record in the bottom
 * panel. loadVenues refills venues and posts a handler message that redraws the markers, each
 * venue marker tagged with its index in venues. A marker click shows that venue in the panel, and
 * panning far enough reloads venues around the new center. The more button opens a bottom dialog
 * whose buttons route to the search record until a venue marker is clicked, and to the shown venue
 * after that.
 */
package cn.calrania.luoyangsports.acivity.fristpage.equipment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.EquipmentListBean;
import cn.calrania.luoyangsports.Bean.MapBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.EquipregionActivity;
import cn.calrania.luoyangsports.acivity.sport.EquipeSearchActivity;
import cn.calrania.luoyangsports.untils.AmapCoordUtils;
import cn.calrania.luoyangsports.untils.GeoUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ScreenUtils;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NaviPara;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own listener for location fixes, marker clicks, camera moves, info windows
 * and the dialog's buttons; all of these act on the one map held in aMap.
 */
public class EquipMapActivity extends FragmentActivity implements View.OnClickListener,
        AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener,AMap.OnMarkerClickListener {
    private MapView mapView;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * User position, used as the routing origin and for the current-location marker. A fix sets
     * it, or, when opened from search, the values the app stored, with 0 when those are empty.
     */
    private double currentLat;
    private double currentLng;
    /**
     * Venue markers in the order they were added; onMarkerClick only acts on a tag below its size.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Venues that have both coordinates, replaced on each load; marker tags and currentPosition
     * are indexes into it.
     */
    private List<MapBean> venues = new ArrayList<>();
    /**
     * Message 1222 is sent from the list callback after venues is filled, so the markers are
     * replaced on the main thread that owns the map.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1222:
                    if (venues != null) {
                        aMap.clear();
                        addVenueMarkers();
                    }
                    break;
            }
        }
    };

    //点击更多时弹出的导航选择对话框
    private Dialog actionDialog;
    /**
     * Index into venues of the entry last shown by showVenue; the dialog's routing buttons read
     * it.
     */
    private int currentPosition = 0;

    /**
     * True until a location fix has zoomed and centered the camera; the location button sets it
     * again so the next fix recenters.
     */
    private boolean followLocation = true;
    private float zoomLevel = 17f;

    //地图中心区域改变时
    private LatLng cameraTarget;
    /**
     * Camera center at the last reload. The pair -1, -1 means no reference point has been taken
     * yet, so the first camera stop only records the center.
     */
    private double lastLat = -1;
    private double lastLng = -1;

    private float bufferA = 0;
    private float bufferB = 0;
    private float bufferC = 0;
    private float bufferD = 0;

    private float scrollX = 0;
    private float scrollY = 0;
    /**
     * Tag of the last clicked venue marker, read by the venue row click.
     */
    private int selectedIndex;
    /**
     * True while the detail panel shows an entry of venues rather than the search record.
     */
    private boolean venueShown = false;

    /**
     * Intent extras from the search screen: an index into searchRecords, that record's coordinates
     * as strings, and fromActivity, which is "1" for a launch from search.
     */
    private String position;
    private String longitude;
    private String latitude;
    private String fromActivity;
    private List<EquipmentListBean.AreasBean.ListBean> searchRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_map);
        // ButterKnife binds the annotated fields and click handlers here, which needs the content
        // view set first; bindViews then looks up the remaining views by hand.
        ButterKnife.inject(this);
        mapView = (MapView) findViewById(R.id.mapView);
        // MapView must receive the activity's lifecycle calls for the map to work, so onResume,
        // onPause, onSaveInstanceState and onDestroy below forward theirs too.
        mapView.onCreate(savedInstanceState);
        bindViews();

        // initMap must run before onResume, which moves the camera and adds markers through aMap.
        initMap();

        // The extras are read here because onResume depends on them, and it runs after onCreate.
        fromActivity = getIntent().getStringExtra("fromactivity");
        searchRecords = (List<EquipmentListBean.AreasBean.ListBean>) getIntent().getSerializableExtra("searchrecords");
        position = getIntent().getStringExtra("position");
        longitude = getIntent().getStringExtra("longtitude");
        latitude = getIntent().getStringExtra("latitude");
    }

    private boolean initialized = true;

    /**
     * Asks for page 1 with 30 items near lat/lng; the reply replaces the list and the markers.
     * Only entries that have both a latitude and a longitude become MapBeans, so marker index i
     * always matches venues.get(i).
     */
    private void loadVenues(String lat, String lng) {
        // The panel is hidden before the request because the index it was shown with refers to the
        // list about to be replaced.
        poiDetailView.setVisibility(View.GONE);
        // The arguments are two empty strings, the center coordinates, page 1 and a page size of
        // 30.
        MyApp.appInitializer.getEquipmentAreas("", "", (lat == "" ? "" : lat), (lng == "" ? "" : lng), 1, 30, new PageCallback() {
            @Override
            protected void onPageChanged(int newPage) {
            }

            @Override
            protected void onMessage(Message s) {
                // onMessage only hides the progress bar; the list itself is handled in countItems.
                pb.setVisibility(View.GONE);
            }

            @Override
            protected int countItems(String result) {
                EquipmentListBean data = JsonUtils.fromJson(result, EquipmentListBean.class);
                // A reply that fails to parse leaves venues and the markers as they were. A reply
                // with no entries empties venues but sends no redraw message.
                if (data != null) {
                    venues.clear();
                    List<EquipmentListBean.AreasBean.ListBean> listBeen = data.getAreas().getList();
                    if (listBeen != null && listBeen.size() > 0) {
                        for (int i = 0; i < listBeen.size(); i++) {
                            // Entries missing either coordinate are skipped. For example, 5
                            // entries where one lacks a latitude give 4 MapBeans and 4 markers
                            // tagged 0 to 3.
                            if (StringUtils.isEmpty(listBeen.get(i).getLatitude()) ||
                                    StringUtils.isEmpty(listBeen.get(i).getLongitude())) {
                            } else {
                                MapBean mapBean = new MapBean();
                                mapBean.setLongitude(listBeen.get(i).getLongitude());
                                mapBean.setLatitude(listBeen.get(i).getLatitude());
                                mapBean.setName(listBeen.get(i).getName());
                                mapBean.setAddress(listBeen.get(i).getAddress());
                                mapBean.setApp_area_name(listBeen.get(i).getApp_area_name());
                                mapBean.setDistance(listBeen.get(i).getDistance());
                                mapBean.setPicUrls(listBeen.get(i).getPicUrls());
                                mapBean.setHas_camera(listBeen.get(i).getHas_camera());
                                mapBean.setId(listBeen.get(i).getId());
                                venues.add(mapBean);
                            }
                        }
                        pb.setVisibility(View.GONE);
                        // scrollX and scrollY go back to 0 with each new list.
                        scrollX = 0;
                        scrollY = 0;
                        // The redraw is posted to the handler rather than done here, so the map is
                        // only touched from the handler's thread.
                        handler.sendEmptyMessage(1222);
                    }
                }
                return 0;
            }
        });
    }

    private AMap aMap;
    private AMap bMap;


    private void initMap() {

        // aMap is fetched once; later calls keep the same map and listeners.
        if (aMap == null) {

            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);

            //设置marker的点击事件
            aMap.setOnMarkerClickListener(this);
            //设置信息窗口适配器
            aMap.setInfoWindowAdapter(this);
            aMap.setOnCameraChangeListener(this);

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Location starts unless fromactivity is "1" and both coordinate extras are present. When
        // all of those hold, the camera goes to the passed point and no fix is requested.
        if (StringUtils.isEmpty(fromActivity) || !fromActivity.equals("1") || StringUtils.isEmpty(latitude) ||
                StringUtils.isEmpty(longitude)){
            startLocation();
        }else {
            //说明是从搜索界面跳过来的
            // Location is not started here, so the user's position is the last one the app stored.
            currentLat = StringUtils.isEmpty(MyApp.appComponent.getLatitude()) ? 0 : Double.valueOf(MyApp.appComponent.getLatitude());
            currentLng = StringUtils.isEmpty(MyApp.appComponent.getLongitude()) ? 0 : Double.valueOf(MyApp.appComponent.getLongitude());
           // The passed coordinates are parsed with Double.valueOf, so a non-numeric extra throws
           // here.
           aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(latitude),Double.valueOf(longitude))));
            // This marker has no object tag, so clicking it closes the detail panel rather than
            // opening a venue.
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource
                            (getResources(), R.drawable.map_mark_active)))
                    .position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)))
                    .draggable(true));
            // position is parsed as an int and used as an index into searchRecords.
            if (searchRecords != null && !StringUtils.isEmpty(position)){
                showSearchRecord(Integer.valueOf(position));
            }
        }
    }

    /**
     * Fills the bottom panel from a search record the same way showVenue does from venues. It
     * leaves currentPosition alone and clears venueShown, so the dialog and the venue row use the
     * search record.
     */
    private void showSearchRecord(Integer index) {
        poiDetailView.setVisibility(View.VISIBLE);
        venueShown = false;
        nameText.setText(searchRecords.get(index).getName());
        addressText.setText(searchRecords.get(index).getAddress());

        // A null or empty distance is shown as unknown.
        if (!StringUtils.isEmpty(searchRecords.get(index).getDistance())) {
            // The distance string is divided by 1000 before formatting. For example, "2350"
            // becomes 2.35, which goes through formatDecimal and gets a km suffix.
            double km = Double.parseDouble(searchRecords.get(index).getDistance());
            distanceText.setText(StringUtils.formatDecimal((km / 1000) + "") + "km");
        } else {
            distanceText.setText("未知");
        }
        regionText.setText(searchRecords.get(index).getApp_area_name());

        // Only has_camera equal to 1 shows the video badge; any other value hides it.
        if (searchRecords.get(index).getHas_camera() == 1) {
            videoImage.setVisibility(View.VISIBLE);
        } else {
            videoImage.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(searchRecords.get(index).getPicUrls())) {
            iconImage.setImageResource(R.drawable.pictures_no);
        } else {
            // Glide loads the picture as a center-cropped bitmap, falls back to the placeholder on
            // error and caches on disk. The target then swaps in a copy with 15 px rounded
            // corners.
            Glide.with(this)
                    .load("https://img.venues.example/img/" + searchRecords.get(index).getPicUrls())
                    .asBitmap()
                    .centerCrop()
                    .error(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(iconImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // super.setResource shows the plain bitmap first; the rounded drawable
                            // then replaces it.
                            super.setResource(resource);
                            RoundedBitmapDrawable roundedDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            roundedDrawable.setCornerRadius(15);
                            iconImage.setImageDrawable(roundedDrawable);
                        }
                    });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // The location client is destroyed on pause; onResume builds a new one through
        // startLocation when it needs a fix.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }


    /**
     * Adds one plain-icon marker per venue, in venues order; the handler clears the map before
     * calling it.
     */
    private void addVenueMarkers() {
        //创建Marker的配置项
        for (int i = 0; i < venues.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_mark)))
                    .title(venues.get(i).getName())
                    .position(new LatLng(Double.valueOf(venues.get(i).getLatitude()),
                            Double.valueOf(venues.get(i).getLongitude())))
                    .draggable(true);

            //往地图上添加Maker特殊符号标记
            Marker marker = aMap.addMarker(markerOption);
            // The tag is the venue's index in venues, which onMarkerClick reads back to pick the
            // entry to show.
            marker.setObject(i);
            markers.add(marker);

            //添加当前位置的marker
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.defaultMarker(210f))
                    .position(new LatLng(currentLat, currentLng))
                    .draggable(true));
        }




    }

    //把标题画到marker图标的副本上，返回的仍是原图标
    protected Bitmap createLabelBitmap(String title) {
        Bitmap raw = BitmapDescriptorFactory.fromResource(R.drawable.map_mark).getBitmap();
        int extra = title.length();
        Bitmap result = Bitmap.createBitmap(raw, 0, 0, raw.getWidth() + extra,
                raw.getHeight());
        Canvas canvas = new Canvas(result);
        TextPaint textPaint = new TextPaint();

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(22f);
        textPaint.setColor(getResources().getColor(R.color.textcolor));

        canvas.drawText(title, raw.getWidth(), 0, textPaint);
        return raw;
    }



    private Marker selectedMarker;
    private Marker activeMarker;
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null){

        }
        // Only markers with an object tag, the venue markers, open the panel. The current-location
        // and search markers have none, so clicking them closes it.
        if (marker.getObject()!= null){
            //显示poi详细信息
            setPoiDetailVisible(true);
            try {

                // A tag that is not an Integer throws here; the catch swallows it and closes the
                // panel.
                selectedIndex = (int) marker.getObject();
                // The loop only acts when selectedIndex is below markers.size(). In that case the
                // previously active marker gets the plain icon back and the clicked one gets the
                // active icon.
                for(int i=0;i<markers.size();i++){
                    if(selectedIndex == i){

                        if(activeMarker == null){
                            activeMarker = marker;
                        }else{
                            resetMarkerIcon(activeMarker);
                            activeMarker = marker;
                        }

                        selectedMarker = marker;
                        selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_mark_active)));




                    }
                }
                // After this, the dialog and the venue row use venues instead of the search
                // record, until showSearchRecord runs again.
                showVenue(selectedIndex);//这个是poi详细显示的界面
                venueShown = true;
            }
            catch (Exception e){
                setPoiDetailVisible(false);
            }
        }else{
            //消失掉poi详情
            setPoiDetailVisible(false);
        }
        // Returning true marks the click as handled, so the map skips its own default marker-click
        // handling.
        return true;
    }
    //恢复默认的marker样式
    private void resetMarkerIcon(Marker prevMarker) {
        // The caller overrides the null set here straight away by assigning the clicked marker.
        prevMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_mark)));
        activeMarker = null;
    }

    /**
     * Drops the marker from a point 100 screen pixels above its position back onto it over 1500
     * ms, with a bounce.
     */
    public void animateMarkerBounce(final Marker marker){
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Projection proj = aMap.getProjection();
        final LatLng markerLatLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // t comes from the bounce curve applied to the elapsed fraction; at 750 ms, for
                // example, the input is 0.5. The position is a linear blend: t = 0 is the raised
                // start point and t = 1 is the real position.
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Reposting stops once the curve reaches 1, which leaves the marker at its real
                // position.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    //拖拽地图时的中心切换事件

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Called when a pan or zoom ends. It reloads venues around the new center only once the center
     * has moved far enough from the last reload point.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cameraTarget = cameraPosition.target;
        if (aMap != null) {


            Projection proj = aMap.getProjection();

            Point p1 = proj.toScreenLocation(new LatLng(cameraTarget.latitude, cameraTarget.longitude));
            // With the -1 sentinel this point is computed but not used, because the first branch
            // below only records the center.
            Point p2 = proj.toScreenLocation(new LatLng(lastLat, lastLng));

            float xx = p1.x;
            float yy = p1.y;
            float pp = p2.x;
            float qq = p2.y;

            if (lastLat == -1 && lastLng == -1) {
                lastLat = cameraTarget.latitude;
                lastLng = cameraTarget.longitude;
            } else {

                // Distance is measured in screen pixels as |dx| + |dy|. On a 1080 px wide screen
                // the threshold is 540, so moving 300 px right and 300 px down (600) reloads,
                // while 200 and 200 (400) does not.
                if ((Math.abs(yy - qq) + Math.abs(xx - pp)) > (ScreenUtils.getScreenWidth(this) / 2)) {
                    // The map is cleared before the request, so no markers show until the reply
                    // arrives and the handler redraws them.
                    aMap.clear();
                    pb.setVisibility(View.VISIBLE);
                    loadVenues(cameraTarget.latitude + "", cameraTarget.longitude + "");
                    // The reference point only moves when a reload starts, so several small moves
                    // add up against the old point.
                    lastLat = cameraTarget.latitude;
                    lastLng = cameraTarget.longitude;
                }


            }


        }
    }

    /**
     * Returns whether a package with that name is installed. When it is not, the lookup throws
     * NameNotFoundException, which leaves packageInfo null.
     */
    public boolean isAmapInstalled() {

        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(
                    "com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false; //尚未安装
        } else {
            return true;

        }
    }

    //在底部显示所选场馆的详情
    private void showVenue(int index) {
        // currentPosition is set first so the dialog routes to the venue now on screen.
        currentPosition = index;
        nameText.setText(venues.get(index).getName());
        addressText.setText(venues.get(index).getAddress());

        // A null or empty distance is shown as unknown.
        if (!StringUtils.isEmpty(venues.get(index).getDistance())) {
            // Same conversion as in showSearchRecord: the distance string divided by 1000, shown
            // with a km suffix.
            double km = Double.parseDouble(venues.get(index).getDistance());
            distanceText.setText(StringUtils.formatDecimal((km / 1000) + "") + "km");
        } else {
            distanceText.setText("未知");
        }
        regionText.setText(venues.get(index).getApp_area_name());

        if (venues.get(index).getHas_camera() == 1) {
            videoImage.setVisibility(View.VISIBLE);
        } else {
            videoImage.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(venues.get(index).getPicUrls())) {
            iconImage.setImageResource(R.drawable.pictures_no);
        } else {
            Glide.with(this)
                    .load("https://img.venues.example/img/" + venues.get(index).getPicUrls())
                    .asBitmap()
                    .centerCrop()
                    .error(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(iconImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable roundedDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            roundedDrawable.setCornerRadius(15);
                            iconImage.setImageDrawable(roundedDrawable);
                        }
                    });
        }
    }

    //用高德地图导航到marker的位置，失败时打开高德地图的下载
    public void startAmapNavi(Marker marker) {
        // The route target is the marker's map position.
        NaviPara naviPara = new NaviPara();
        naviPara.setTargetPoint(marker.getPosition());
        naviPara.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    /**
     * Both adapter methods return null, so no custom view is supplied for info windows.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }



    /**
     * Bound by the generated injector; searchInput below looks up the same view by id.
     */
    @InjectView(R.id.input_edittext)
    EditText inputEdittext;

    /**
     * Panel views that bindViews looks up by id, instead of the injector binding them.
     */
    private TextView nameText;
    private TextView addressText;
    private ImageView iconImage;
    private ImageView videoImage;
    private TextView regionText;
    private TextView distanceText;
    private RelativeLayout poiDetailView;
    private EditText searchInput;

    @InjectView(R.id.tv_more)
    TextView tvMore;

    /**
     * Must run after setContentView. It also gives tv_more the click listener that opens the
     * routing dialog, which the injector does not set.
     */
    private void bindViews(){
        poiDetailView = (RelativeLayout)findViewById(R.id.poi_detail);

        ((TextView)(findViewById(R.id.tv_more))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPhotoDialog();
            }
        });

        nameText = (TextView)findViewById(R.id.poi_name);
        addressText = (TextView)findViewById(R.id.poi_address);
        regionText = (TextView) findViewById(R.id.tv_regoin);
        distanceText = (TextView) findViewById(R.id.tv_km);
        searchInput = (EditText) findViewById(R.id.input_edittext);


        iconImage = (ImageView)findViewById(R.id.iv_icon);
        videoImage = (ImageView)findViewById(R.id.iv_video);
    }


    private void setPoiDetailVisible(boolean visible) {
        if (visible){
            poiDetailView.setVisibility(View.VISIBLE);
        }else{
            poiDetailView.setVisibility(View.GONE);
        }
    }

    //自动开始定位
    private void startLocation() {

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(3000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();

    }


    /**
     * Handles each fix from the repeating 3-second request built in startLocation. The first
     * successful fix loads venues and stops location, so at most one fix is used per start; a
     * failed fix shows a toast and leaves the client running.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means a successful fix; any other code is logged with its info
            // and shown as a toast.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                currentLat = aMapLocation.getLatitude();//获取纬度
                currentLng = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                // Venues are requested around the fix; the progress bar is shown right after and
                // hidden again by the reply.
                loadVenues(currentLat + "", currentLng + "");
                pb.setVisibility(View.VISIBLE);


                if (followLocation) {
                    // The zoom and centering only apply to the first fix after followLocation was
                    // set.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                    followLocation = false;
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentLat, currentLng)));
                }

                // stopLocation destroys the client and nulls it, so no further fixes arrive until
                // startLocation runs again.
                this.stopLocation();//定位成功后停止定位
            }  else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Builds a new bottom-anchored dialog on each call, with its three buttons routed to onClick
     * below.
     */
    public void showPhotoDialog() {
        actionDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        Button choosePhoto = (Button) inflate.findViewById(R.id.choosePhoto);
        Button takePhoto = (Button) inflate.findViewById(R.id.takePhoto);
        Button cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        choosePhoto.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
        actionDialog.setContentView(inflate);
        Window dialogWindow = actionDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取窗口属性
        lp.y = 20;  //设置y坐标
        // The dialog spans nine tenths of the screen width, so 1080 px gives 972 px; lp.y lifts it
        // 20 px from the bottom edge.
        lp.width = getResources().getDisplayMetrics().widthPixels * 9 / 10;
        dialogWindow.setAttributes(lp);
        actionDialog.show();
    }
    @Override
    public void onClick(View v) {
        // Both routing buttons pick the destination the same way. They use the search record at
        // position while the screen was opened from search and no venue marker has been shown, and
        // venues at currentPosition otherwise.
        switch (v.getId()) {
            case R.id.takePhoto:
                //导航到我们场馆的位置
                if (!StringUtils.isEmpty(fromActivity) && fromActivity.equals("1") && !venueShown){
                    //说明是从搜索界面跳转过来的
                    openAmap(Double.valueOf(longitude),Double.valueOf(latitude),
                            searchRecords.get(Integer.valueOf(position)).getName(),searchRecords.get(Integer.valueOf(position)).getName());
                }else{
                    // The venue name fills both name arguments; openAmap only puts the last one in
                    // its URL.
                    openAmap(Double.valueOf(venues.get(currentPosition).getLongitude()),
                            Double.valueOf(venues.get(currentPosition).getLatitude())
                            , venues.get(currentPosition).getName(),venues.get(currentPosition).getName());

                }


                break;
            // Both ends pass through gcj02ToBd09 before the request. The origin is the current
            // position, which stays 0,0 until a fix or a stored value sets it.
            case R.id.choosePhoto:
                //导航到百度地图
                double[] myLocation = GeoUtils.gcj02ToBd09(currentLat, currentLng);

                if (!StringUtils.isEmpty(fromActivity) && fromActivity.equals("1") && !venueShown){
                    double[] toLocation = GeoUtils.gcj02ToBd09(Double.valueOf(searchRecords.get(Integer.valueOf(position)).getLatitude())
                            , Double.valueOf(searchRecords.get(Integer.valueOf(position)).getLongitude()));
                    // Array index 1 goes in as the longitude and index 0 as the latitude, for both
                    // the origin and the destination.
                    openBaiduMap(myLocation[1], myLocation[0], toLocation[1], toLocation[0], searchRecords.get(Integer.valueOf(position)).getName());

                }else {
                     //导航到我们场馆的位置
                    double[] venuesLocation = GeoUtils.gcj02ToBd09(Double.valueOf((venues.get(currentPosition).getLatitude())),
                            Double.valueOf(venues.get(currentPosition).getLongitude()));

                    openBaiduMap(myLocation[1], myLocation[0], venuesLocation[1], venuesLocation[0], venues.get(currentPosition).getName());
                }
                break;
            case R.id.btn_cancel:
                // Only cancel dismisses the dialog.
                actionDialog.dismiss();
                break;
        }
    }


    /**
     * Builds an intent URI for a driving route from origin to destination, each written latitude
     * first. It starts the route only when GeoUtils reports the package as installed; otherwise,
     * or on any exception, nothing happens beyond the printed stack trace.
     */
    private void openBaiduMap(double fromLongt, double fromLadt, double toLongt, double toLadt, String title) {
        try {
            String url = "intent://map/direction?origin=latlng:" +
                    fromLadt + "," + fromLongt +
                    "|name:我的位置&destination=latlng:" +
                    toLadt + "," + toLongt +
                    "|name:" + title + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";


            // Intent.getIntent parses the intent string into scheme, package and data; a malformed
            // string throws URISyntaxException, which the catch below handles.
            Intent intent = Intent.getIntent(url);
            if (GeoUtils.isAppInstalled("com.baidu.BaiduMap")) {//如果设备已经安装了百度地图APP，就直接调用百度地图的路线规划
                startActivity(intent);
                Log.e("GasStation", "百度地图客户端已经安装");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Opens the AMap app's map view at the destination under the given name. The coordinates go
     * through AmapCoordUtils first, with index 0 written as lat and index 1 as lon, and
     * sourceApplication never reaches the URL. Any exception, including no app for the scheme, is
     * printed and ignored.
     */
    private void openAmap(double currentLongt,double currentLadt,String sourceApplication,String poiname) {
        try {
            double[] myLocation = AmapCoordUtils.convertCoordinate(currentLongt, currentLadt);
            String url = "androidamap://viewMap?sourceApplication=XX" +
                    "&poiname=" + poiname +
                    "&lat=" + myLocation[0] +
                    "&lon=" + myLocation[1] +
                    "&dev=0";

            Intent intent = Intent.getIntent(url);

                //直接进入到了高德地图的poi兴趣点界面
                startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 停止定位
     */
    public void stopLocation(){
        // 停止定位
        if (locationClient != null) {
            // The client is destroyed after stopping and the field is nulled, so onPause and
            // onDestroy skip it and startLocation must build a new one.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }



    /**
     * Fields bound by the generated injector, which also nulls them in reset and wires the clicks
     * for rl_back, iv_location, rl_venue and layout_search_bar.
     */
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.btn_search)
    TextView btnSearch;
    @InjectView(R.id.search_bar_layout)
    RelativeLayout searchBarLayout;
    @InjectView(R.id.poi_name)
    TextView poiName;
    @InjectView(R.id.poi_address)
    TextView poiAddress;
    @InjectView(R.id.poi_detail)
    RelativeLayout poiDetail;
    @InjectView(R.id.rl_venue)
    RelativeLayout rl_venue;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.iv_location)
    RelativeLayout ivLocation;

    /**
     * Dispatches the four injected click targets by view id.
     */
    @OnClick({R.id.rl_back, R.id.iv_location, R.id.rl_venue, R.id.layout_search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.layout_search_bar:
                // Sets the same fromactivity extra that this screen reads in onCreate.
                Intent intent = new Intent(this, EquipeSearchActivity.class);
                intent.putExtra("fromactivity","1");
                startActivity(intent);
                break;
            case R.id.iv_location://重新开始定位
                // followLocation is set so the next fix zooms and recenters. The client is stopped
                // and rebuilt, so a fresh request starts even if one was already running.
                followLocation = true;
                stopLocation();
                startLocation();
                break;
            case R.id.rl_venue:
                Intent intent1 = new Intent(this, EquipregionActivity.class);
                // selectedIndex is used as it stands; after a reload it may point past the new
                // list. Opened from search, the search record at position is used until a venue
                // marker is shown.
                boolean fromSearch = !StringUtils.isEmpty(fromActivity) && fromActivity.equals("1") && !venueShown;
                // Both extras are sent as strings by concatenating each value onto an empty
                // string.
                intent1.putExtra("id",""+(fromSearch ? searchRecords.get(Integer.valueOf(position)).getId() : venues.get(selectedIndex).getId()));
                intent1.putExtra("video",""+(fromSearch ? searchRecords.get(Integer.valueOf(position)).getHas_camera() : venues.get(selectedIndex).getHas_camera()));
                startActivity(intent1);
                break;
        }
    }
}
