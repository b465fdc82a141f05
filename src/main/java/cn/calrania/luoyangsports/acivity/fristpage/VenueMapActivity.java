/*
 * Shows sports venues as markers on an AMap map and hands a chosen one to an external navigation
 * app. onCreate reads the intent extras. onResume either centers on a single venue passed in
 * (fromactivity "1" with coordinates) or starts location. Each successful fix calls searchSites,
 * which fills mapBeans from the MapList extra or a venue query and posts message 1222, so the
 * handler draws markers through addMarkers. Tapping a marker highlights it and fills the detail
 * panel. The tv_more dialog then navigates to the current venue, which jumpMode picks from
 * siteRecords[position] or mapBeans[currentIndex]. Moving the camera more than half a screen width
 * clears the map and searches again around the new center.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.MapBean;
import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.SiteSearchActivity;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ScreenUtils;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.GeoUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.AmapCoordUtils;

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
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 高德地图页面
 */
public class VenueMapActivity extends FragmentActivity
        implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private MapView mapView;
    private AMap aMap;
    /**
     * True until the first location fix after it is set. That fix zooms to zoomLevel and centers
     * on the user; later fixes leave the camera alone. The location button sets it again.
     */
    private boolean firstLocate = true;
    private float zoomLevel = 17;
    private EditText searchEditText;
    private RelativeLayout poiDetailLayout;
    private TextView poiNameText;
    private TextView poiAddressText;
    private TextView distanceText;
    private ImageView backMoneyIcon, videoIcon, iconImage;
    private CustomDialog helper;
    private AMapLocationClientOption locationOption;

    private TextView areaText;
    private RatingBar ratingBar;
    /**
     * Venues behind the markers. Each venue marker stores its index in this list, so the list must
     * keep its order while those markers are shown. searchSites clears it at the start of every
     * search.
     */
    private List<MapBean> mapBeans = new ArrayList<>();
    private List<MapBean> filteredBeans;
    /**
     * Coordinates and list position of a single venue sent by the caller. position is an index
     * into siteRecords held as a string, e.g. "2" selects siteRecords.get(2).
     */
    private String longitude, latitude, position;

    /**
     * Created on the main thread while the activity is constructed. Sending 1222 from the query
     * callback therefore runs addMarkers from the main thread's queue after the current work ends.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1222:
                    if (mapBeans != null) {
                        addMarkers();
                    }
                    break;
            }
        }
    };
    /**
     * Last successful location fix. Both stay 0 until one arrives. They place the user's marker
     * and give the origin for Baidu navigation.
     */
    private double currentLatitude, currentLongitude;
    private String fromActivity = "0";//"0"检索"1"（跳转）
    /**
     * True while the panel shows siteRecords[position] set up by onResume. showMapBeanInfo clears
     * it, after which navigation and the venue panel use mapBeans.
     */
    private boolean jumpMode = false;
    private List<SiteListBean.RecordsBean.ListBean> siteRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_venue_map);
        ButterKnife.inject(this);
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView must receive the saved state before initMap calls getMap on it.
        mapView.onCreate(arg0);
        initViews();
        initMap();
        // Each extra is null when the caller did not set it. onResume checks fromActivity with
        // StringUtils.isEmpty before calling equals on it.
        fromActivity = getIntent().getStringExtra("fromactivity");
        longitude = getIntent().getStringExtra("longtitude");
        latitude = getIntent().getStringExtra("latitude");
        position = getIntent().getStringExtra("position");
        // Replaces the empty default list, so siteRecords is null when the extra is missing.
        // onResume tests for that before using it.
        siteRecords = (List<SiteListBean.RecordsBean.ListBean>) getIntent().getSerializableExtra("searchrecords");
        // The filtered venues of the list screens; when given, they are shown instead of a query.
        filteredBeans = (List<MapBean>) getIntent().getSerializableExtra("MapList");

    }

    /**
     * The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and
     * FLAG_TRANSLUCENT_STATUS off, which is why both flags change before the transparent color is
     * set. Below API 21 nothing happens.
     */
    private void setTransparentStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Fills the detail panel from siteRecords[position] by the same rules showMapBeanInfo uses on
     * mapBeans. A flag value of 1 shows the fund or video icon and any other value hides it. The
     * distance is formatted with a "km" suffix, or shown as 未知 when empty. The grade is rounded up
     * for the stars, e.g. 3.2 becomes 4 stars.
     */
    private void showSiteInfo(int position) {
        poiNameText.setText(siteRecords.get(position).getName());
        if (!StringUtils.isEmpty("" + siteRecords.get(position).getFund())) {
            if (siteRecords.get(position).getFund() == 1) {
                backMoneyIcon.setVisibility(View.VISIBLE);
            } else {
                backMoneyIcon.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty("" + siteRecords.get(position).getVideo())) {
            if (siteRecords.get(position).getVideo() == 1) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty(siteRecords.get(position).getUrl())) {
            // Glide loads the stored file name under a fixed image path as a center-cropped bitmap
            // and caches it on disk. On failure it shows pictures_no. A loaded bitmap is wrapped
            // in a drawable with 15 px rounded corners before display.
            Glide.with(this).load("https://www.venues.example/img/" + siteRecords.get(position).getUrl()).asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(iconImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(15);
                    iconImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            iconImage.setImageResource(R.drawable.pictures_no);
        }
        if (!StringUtils.isEmpty(siteRecords.get(position).getDistance())) {
            distanceText.setText(StringUtils.formatDistance(siteRecords.get(position).getDistance()) + "km");
        } else {
            distanceText.setText("未知");
        }
        areaText.setText(siteRecords.get(position).getArea_name() + "");
        if (!StringUtils.isEmpty(siteRecords.get(position).getGrade() + "")) {
            float a = (float) java.lang.Math.ceil(siteRecords.get(position).getGrade());
            ratingBar.setRating(a);
        }
    }

    /**
     * Hides the panel and empties mapBeans. It then either copies the MapList extra and posts 1222
     * at once with no request, or queries venues around the given coordinates, in which case
     * markers appear only when the callback posts 1222.
     */
    private void searchSites(String latitude, String longitude) {
        setPoiDetailVisible(false);
        mapBeans.clear();
        if (filteredBeans != null) {
            mapBeans.addAll(filteredBeans);
            pb.setVisibility(View.GONE);
            messageHandler.sendEmptyMessage(1222);
            return;
        }
        MyApp.appInitializer.queryVenues("", longitude == "" ? "" : longitude, latitude == "" ? "" : latitude, "", "", "3", -1, 1, 30, new PageCallback() {
            @Override
            protected int countItems(String json) {
                // Each site with both latitude and longitude non-empty becomes a MapBean; others
                // are skipped, so a marker index counts only plotted venues. With 5 sites where
                // the 2nd lacks coordinates, the 3rd site gets index 1. The progress bar is hidden
                // and 1222 posted only when the list is non-empty. The method returns 0 in every
                // case.
                SiteListBean siteBean = JsonUtils.fromJson(json, SiteListBean.class);
                if (siteBean != null) {
                    if (siteBean.getRecords() != null) {
                        List<SiteListBean.RecordsBean.ListBean> sites = siteBean.getRecords().getList();
                        if (sites != null && sites.size() > 0) {
                            for (int i = 0; i < sites.size(); i++) {
                                if (!StringUtils.isEmpty(sites.get(i).getLatitude()) && !StringUtils.isEmpty(sites.get(i).getLongitude())) {
                                    MapBean mapBean = new MapBean();
                                    mapBean.setLongitude(sites.get(i).getLongitude());
                                    mapBean.setLatitude(sites.get(i).getLatitude());
                                    mapBean.setName(sites.get(i).getName());
                                    mapBean.setAddress(sites.get(i).getAddress());
                                    mapBean.setPicUrls(sites.get(i).getUrl());
                                    mapBean.setFund(sites.get(i).getFund());
                                    mapBean.setVideo(sites.get(i).getVideo());
                                    mapBean.setDistance(sites.get(i).getDistance());
                                    mapBean.setApp_area_name(sites.get(i).getArea_name());
                                    mapBean.setGrade(sites.get(i).getGrade());
                                    mapBean.setId(sites.get(i).getId());
                                    mapBeans.add(mapBean);
                                }
                            }
                            pb.setVisibility(View.GONE);
                            messageHandler.sendEmptyMessage(1222);
                        }
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int p) {
            }

            @Override
            protected void onMessage(Message msg) {
                // Hides the progress bar shown before the search and sets searchReady back to
                // true.
                searchReady = true;
                pb.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Runs its body once per activity, since aMap is only fetched while null. Zoom controls are
     * hidden, and the activity is registered for marker taps, info windows and camera moves before
     * any of those events can arrive.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();

            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnCameraChangeListener(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // A caller that sends fromactivity "1" with both coordinates gets that venue centered with
        // the active marker icon instead of a location search. For example, latitude "34.6" and
        // longitude "112.4" move the camera there. Resetting fromActivity to "0" makes a later
        // resume start location instead of adding the marker again.
        if (!StringUtils.isEmpty(fromActivity) && fromActivity.equals("1") && !StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)) {
            fromActivity = "0";
            setPoiDetailVisible(true);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))));
            aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_mark_active)))
                    .position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).draggable(true));
            // The panel is filled and jumpMode set only when siteRecords and position were both
            // passed. Otherwise the panel is made visible but not filled here.
            if (siteRecords != null) {
                if (!StringUtils.isEmpty(position)) {
                    showSiteInfo(Integer.valueOf(position));
                    jumpMode = true;
                }
            }
        } else {
            // Every resume outside the jump case starts a fresh location client, since onPause
            // destroys the current one.
            startLocation();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The client is destroyed but the field keeps its reference. The next resume outside the
        // jump case builds a new client in startLocation.
        mapView.onPause();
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
        // The MapView must be told to destroy so the map releases its resources. The location
        // client is destroyed only if stopLocation has not already nulled the field.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * Venue markers in the order addMarkers added them. onMarkerClick compares the tapped index
     * only with this list's size.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Adds one marker per MapBean, with its name as title and its list index as the marker object.
     * Double.valueOf throws NumberFormatException for a coordinate string that is not a number.
     * The hue-210 default marker at the user's position carries no object, so onMarkerClick treats
     * a tap on it as leaving the venues and hides the panel.
     */
    private void addMarkers() {
        for (int i = 0; i < mapBeans.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_mark)))
                    .title(mapBeans.get(i).getName())
                    .position(new LatLng(Double.valueOf(mapBeans.get(i).getLatitude()), Double.valueOf(mapBeans.get(i).getLongitude()))).draggable(true);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(i);
            markers.add(marker);
            aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .defaultMarker(210.0F))
                    .position(new LatLng(currentLatitude, currentLongitude)).draggable(true));
        }
    }

    protected Bitmap drawLabelBitmap(String label) {
        Bitmap bmp = BitmapDescriptorFactory.fromResource(R.drawable.map_mark).getBitmap();
        Bitmap temp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth() + label.length(), bmp.getHeight());
        Canvas canvas = new Canvas(temp);
        TextPaint tp = new TextPaint();
        tp.setAntiAlias(true);
        tp.setTextSize(22);
        tp.setColor(getResources().getColor(R.color.textcolor));
        canvas.drawText(label, bmp.getWidth(), 0, tp);
        return bmp;
    }

    /**
     * Marker currently showing the active icon. The next venue tap restores its normal icon.
     */
    private Marker lastSelectedMarker;

    private Marker selectedMarker;


    /**
     * A venue marker shows the panel. The index from its object is compared with each position in
     * markers, so the highlight block runs at most once, and only when the index is below
     * markers.size(). Example: tapping index 3 among 10 markers restores the old highlight, gives
     * this marker the active icon and fills the panel from mapBeans[3]. Any exception from the
     * cast or lookup is caught and ignored.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (marker.getObject() != null) {
            setPoiDetailVisible(true);
            try {
                selectedIndex = (Integer) marker.getObject();
                for (int i = 0; i < markers.size(); i++) {
                    if (selectedIndex == i) {
                        if (lastSelectedMarker == null) {
                            lastSelectedMarker = marker;
                        } else {
                            restoreMarkerIcon(lastSelectedMarker);
                            lastSelectedMarker = marker;
                        }
                        selectedMarker = marker;
                        selectedMarker
                                .setIcon(BitmapDescriptorFactory
                                        .fromBitmap(BitmapFactory
                                                .decodeResource(getResources(),
                                                        R.drawable.map_mark_active)));
                    }
                }
                showMapBeanInfo(selectedIndex);
            } catch (Exception e) {
            }
        } else {
            setPoiDetailVisible(false);
        }
        return true;//false,默认点击显示InfoWindow(弹出poi名称),设置true则点击不显示
    }

    private int selectedIndex;

    private int currentIndex = 0;

    /**
     * The parameter hides the field of the same name. The method resets that marker's icon to
     * map_mark and sets the field to null, leaving the caller to store the new selection.
     */
    private void restoreMarkerIcon(Marker lastSelectedMarker) {
        lastSelectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.map_mark)));
        this.lastSelectedMarker = null;
    }

    /**
     * Drops a marker onto its position. The start point is the marker's screen point moved 100 px
     * up, turned back into a LatLng with the current projection. Every 16 ms the runnable maps
     * elapsed/1500 through a BounceInterpolator and places the marker at t times the real position
     * plus (1 - t) times the start, so t = 0 is the start and t = 1 the real spot. It stops
     * reposting once t reaches 1.0.
     */
    public void animateMarkerBounce(final Marker marker) {
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Projection proj = aMap.getProjection();
        final LatLng markerLatLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = (long) 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Asks PackageManager for the package by name. NameNotFoundException leaves packageInfo null,
     * which makes the method return false.
     */
    public boolean isAmapInstalled() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Stores index as currentIndex and clears jumpMode, so the navigation buttons then use
     * mapBeans[index]. The fields are filled by the same rules as showSiteInfo.
     */
    private void showMapBeanInfo(int index) {
        currentIndex = index;
        jumpMode = false;
        poiNameText.setText(mapBeans.get(index).getName());
        if (!StringUtils.isEmpty("" + mapBeans.get(index).getFund())) {
            if (mapBeans.get(index).getFund() == 1) {
                backMoneyIcon.setVisibility(View.VISIBLE);
            } else {
                backMoneyIcon.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty("" + mapBeans.get(index).getVideo())) {
            if (mapBeans.get(index).getVideo() == 1) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty(mapBeans.get(index).getPicUrls())) {
            Glide.with(this).load("https://www.venues.example/img/" + mapBeans.get(index).getPicUrls()).asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(iconImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(15);
                    iconImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            iconImage.setImageResource(R.drawable.pictures_no);
        }
        if (!StringUtils.isEmpty(mapBeans.get(index).getDistance())) {
            distanceText.setText(StringUtils.formatDistance(mapBeans.get(index).getDistance()) + "km");
        } else {
            distanceText.setText("未知");
        }
        areaText.setText(mapBeans.get(index).getApp_area_name() + "");
        if (!StringUtils.isEmpty(mapBeans.get(index).getGrade() + "")) {
            float a = (float) java.lang.Math.ceil(mapBeans.get(index).getGrade());
            ratingBar.setRating(a);
        }
    }

    /**
     * Opens AMap navigation to the marker's position through AMapUtils. When that throws
     * AMapException, it calls getLatestAMapApp instead.
     */
    public void navigateToMarker(Marker marker) {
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
     * Returning null from both adapter methods leaves AMap's default info window in place.
     * onMarkerClick returns true, so taps do not open it.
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
     * Fields bound by the generated injector. poi_detail, poi_name, tv_more, tv_site,
     * input_edittext and the rating bar are also looked up in initViews, so each of those views is
     * held by two fields.
     */
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.btn_search)
    TextView btnSearch;
    @InjectView(R.id.input_edittext)
    EditText inputEdittext;
    @InjectView(R.id.search_bar_layout)
    RelativeLayout searchBarLayout;
    @InjectView(R.id.poi_name)
    TextView poiName;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.poi_detail)
    RelativeLayout poiDetail;
    @InjectView(R.id.rl_venue)
    RelativeLayout rlVenue;
    @InjectView(R.id.iv_shop_pf_shanghupingfen)
    RatingBar ivShopPfShanghupingfen;
    @InjectView(R.id.tv_site)
    TextView tvSite;
    @InjectView(R.id.rl_style)
    RelativeLayout rlStyle;
    @InjectView(R.id.tv_venuestyle)
    TextView tvVenuestyle;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.iv_location)
    RelativeLayout ivLocation;

    /**
     * Looks up the panel widgets by id, so it must run after setContentView. The tv_more view gets
     * a listener here that opens the navigation dialog.
     */
    private void initViews() {
        poiDetailLayout = (RelativeLayout) findViewById(R.id.poi_detail);
        TextView openAMapButton = ((TextView) findViewById(R.id.tv_more));
        openAMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionSheet();
            }
        });
        poiNameText = (TextView) findViewById(R.id.poi_name);
        poiAddressText = (TextView) findViewById(R.id.poi_address);
        distanceText = (TextView) findViewById(R.id.tv_km);
        areaText = (TextView) findViewById(R.id.tv_site);
        searchEditText = (EditText) findViewById(R.id.input_edittext);
        iconImage = (ImageView) findViewById(R.id.iv_icon);
        backMoneyIcon = (ImageView) findViewById(R.id.iv_backmoney);
        videoIcon = (ImageView) findViewById(R.id.iv_lookvideo);
        ratingBar = (RatingBar) findViewById(R.id.iv_shop_pf_shanghupingfen);
    }

    /**
     * GONE removes the panel from the layout rather than only hiding it.
     */
    private void setPoiDetailVisible(boolean visible) {
        if (visible) {
            poiDetailLayout.setVisibility(View.VISIBLE);
        } else {
            poiDetailLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Null before the first startLocation and after stopLocation; onPause and onDestroy destroy it
     * only when non-null. startLocation requests a fix every 3000 ms, but onLocationChanged stops
     * the client after the first successful fix, so each start yields one used fix. Failed fixes
     * keep it running and show a toast each time.
     */
    private AMapLocationClient locationClient;

    //开始定位
    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        // 设置为连续定位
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
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 is a successful fix: its coordinates are stored, the progress bar is
        // shown and a search runs around the fix. Any other code is logged and shown as a toast
        // while the client keeps running.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                currentLatitude = amapLocation.getLatitude();//获取纬度
                currentLongitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                pb.setVisibility(View.VISIBLE);
                searchSites(currentLatitude + "", currentLongitude + "");
                // Zoom is applied before the camera is centered, and only on the first fix after
                // firstLocate was set.
                if (firstLocate) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                    firstLocate = false;
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentLatitude, currentLongitude)));
                }
                // Stopping after a used fix means the user's later movement is not followed until
                // the location button restarts location.
                stopLocation();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }

        }
    }

    private Dialog actionSheetDialog;

    /**
     * 显示导航方式选择对话框
     */
    public void showActionSheet() {

        // Builds a new dialog on each call and keeps the latest in actionSheetDialog, which the
        // cancel button dismisses. Its three buttons report to onClick. The window sits at the
        // bottom, 20 px up, and is 9/10 of the screen width, e.g. 972 px on a 1080 px screen.
        actionSheetDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        Button choosePhoto = (Button) inflate.findViewById(R.id.choosePhoto);
        Button takePhoto = (Button) inflate.findViewById(R.id.takePhoto);
        Button cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        choosePhoto.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
        actionSheetDialog.setContentView(inflate);
        Window window = actionSheetDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 20;
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        params.width = displayWidth * 9 / 10;
        window.setAttributes(params);
        actionSheetDialog.show();
    }


    @Override
    public void onClick(View v) {
        // takePhoto opens AMap and choosePhoto opens the Baidu map app for the current venue,
        // picked by jumpMode. Neither branch dismisses the dialog. Coordinates are parsed from the
        // venue strings with Double.valueOf.
        double target[];
        switch (v.getId()) {
            case R.id.takePhoto:
                if (jumpMode) {
                    openAmapNavi(Double.valueOf(longitude), Double.valueOf(latitude), siteRecords.get(Integer.valueOf(position)).getName(), siteRecords.get(Integer.valueOf(position)).getName());
                } else {
                    openAmapNavi(Double.valueOf(mapBeans.get(currentIndex).getLongitude()), Double.valueOf(mapBeans.get(currentIndex).getLatitude()), mapBeans.get(currentIndex).getName(), mapBeans.get(currentIndex).getName());
                }
                break;
            case R.id.choosePhoto:
                // Both ends go through GeoUtils.gcj02ToBd09. The arrays are read as [latitude,
                // longitude], as the swapped argument order into openBaiduNavi shows.
                double myLocation[] = GeoUtils.gcj02ToBd09(currentLatitude, currentLongitude);
                if (jumpMode) {
                    target = GeoUtils.gcj02ToBd09(Double.valueOf(siteRecords.get(Integer.valueOf(position)).getLatitude()), Double.valueOf(siteRecords.get(Integer.valueOf(position)).getLongitude()));
                    openBaiduNavi(myLocation[1], myLocation[0], target[1], target[0], siteRecords.get(Integer.valueOf(position)).getName());
                } else {
                    target = GeoUtils.gcj02ToBd09(Double.valueOf(mapBeans.get(currentIndex).getLatitude()), Double.valueOf(mapBeans.get(currentIndex).getLongitude()));
                    openBaiduNavi(myLocation[1], myLocation[0], target[1], target[0], mapBeans.get(currentIndex).getName());
                }
                break;
            case R.id.btn_cancel:
                actionSheetDialog.dismiss();
                break;
        }
    }

    /**
     * 跳转百度导航
     *
     * @param startLon
     * @param startLat
     * @param endLon
     * @param endLat
     * @param name
     */
    private void openBaiduNavi(double startLon, double startLat, double endLon, double endLat, String name) {
        // Builds an intent URI in driving mode, with the origin labelled 我的位置 and the destination
        // labelled with name. The activity starts only when GeoUtils.isAppInstalled reports the
        // package; otherwise nothing happens. Parsing or start failures are printed and ignored.
        String API = "intent://map/direction?origin=latlng:" + startLat + "," + startLon +
                "|name:我的位置&destination=latlng:" + endLat + "," + endLon + "|name:" + name +
                "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(API);
            if (GeoUtils.isAppInstalled("com.baidu.BaiduMap")) {
                startActivity(intent);
                Log.e("GasStation", "百度地图客户端已经安装");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转高德导航
     *
     * @param longitude
     * @param latitude
     * @param address
     * @param name
     */
    private void openAmapNavi(double longitude, double latitude, String address, String name) {
        // Converts the point with AmapCoordUtils.toAmapCoordinates(longitude, latitude) and reads
        // the result as [lat, lon] into the viewMap URI. With no app to handle the URI, the start
        // fails and the exception is printed.
        try {
            double target[] = AmapCoordUtils.toAmapCoordinates(longitude, latitude);
            String str = "androidamap://viewMap?" + "sourceApplication=XX" + "&poiname=" + name +
                    "&lat=" + target[0] + "&lon=" + target[1] + "&dev=0";
            Intent intent = Intent.getIntent(str);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Center of the camera after the last finished move.
     */
    private LatLng cameraTarget;

    /**
     * Required by OnCameraChangeListener. Work happens only when a move finishes.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * -1 marks that no reference center has been recorded yet. The first finished camera move
     * stores one without searching.
     */
    private double lastLatitude = -1;
    private double lastLongitude = -1;
    private float distance1 = 0, distance2 = 0, distance3 = 0, distance4 = 0, distance5 = 0, distance6 = 0;
    private boolean searchReady = true;//默认可以搜索设施

    /**
     * Projects the new center and the reference center with the current projection and sums the x
     * and y pixel gaps. Above half the screen width, it clears the map, searches around the new
     * center and makes it the reference. Example: on a 1080 px wide screen the limit is 540, so a
     * 300 px pan right plus 300 px down (600) searches again, while 300 px right alone does not.
     * Because the current projection is used, the same geographic gap counts for more pixels after
     * zooming in.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cameraTarget = cameraPosition.target;
        if (aMap != null) {
            Projection proj = aMap.getProjection();
            Point latLng0 = proj.toScreenLocation(new LatLng(cameraTarget.latitude, cameraTarget.longitude));
            Point oldLatLng0 = proj.toScreenLocation(new LatLng(lastLatitude, lastLongitude));
            float lastx = latLng0.x;
            float lasty = latLng0.y;
            float newx = oldLatLng0.x;
            float newy = oldLatLng0.y;
            if (lastLatitude == -1 && lastLatitude == -1) {
                lastLatitude = cameraTarget.latitude;
                lastLongitude = cameraTarget.longitude;
            } else {
                // 地图移动超过半个屏幕时重新搜索
                if ((Math.abs(lasty - newy) + Math.abs(lastx - newx)) > ScreenUtils.getScreenWidth(this) / 2) {
                    // clear also removes the user's marker and any jump-mode marker. addMarkers
                    // adds a user marker again only alongside venues.
                    aMap.clear();
                    pb.setVisibility(View.VISIBLE);
                    searchSites(cameraTarget.latitude + "", cameraTarget.longitude + "");
                    lastLatitude = cameraTarget.latitude;
                    lastLongitude = cameraTarget.longitude;
                }
            }
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Nulling the field keeps onPause and onDestroy from destroying the same client again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * rl_back closes the screen. The search bar opens SiteSearchActivity with fromactivity "1" and
     * closes this one. The location button sets firstLocate and replaces the client, so the next
     * fix recenters and zooms the camera.
     */
    @OnClick({R.id.rl_back, R.id.layout_search_bar, R.id.iv_location, R.id.rl_venue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.layout_search_bar:
                Intent intent = new Intent(this, SiteSearchActivity.class);
                intent.putExtra("fromactivity", "1");
                startActivity(intent);
                finish();
                break;
            case R.id.iv_location:
                firstLocate = true;
                stopLocation();
                startLocation();
                break;
            case R.id.rl_venue:
                Intent intent2 = new Intent(this, VenueDeatilActivity.class);
                // Uses the site shown in jump mode, otherwise selectedIndex from the last marker
                // tap when mapBeans still holds it.
                if (jumpMode) {
                    intent2.putExtra("venueid", siteRecords.get(Integer.valueOf(position)).getId() + "");
                } else if (selectedIndex < mapBeans.size()) {
                    // selectedIndex starts at 0, so without a tap the first venue is sent when
                    // mapBeans is not empty. An index past the list end sends nothing.
                    intent2.putExtra("venueid", mapBeans.get(selectedIndex).getId() + "");
                } else {
                    break;
                }
                startActivity(intent2);
                break;
        }
    }
}
