/*
 * Shows a paged list of sports venues with three filters (category, distance-or-region and sort
 * order), plus category tiles, a map shortcut and a one-shot device location. Server replies
 * arrive in countItems callbacks, which store the parsed bean in a field and post a message id.
 * onMessage then updates adapters and labels, so the ids 222, 111, 3333, 1112, 1113 and 1114 link
 * the network side to the UI side. Popup choices write sortIndex, categoryIndex, filterMode and
 * distanceIndex and then call onRefresh. onRefresh and onLoadMore turn those indexes into query
 * parameters for MyApp.appInitializer.queryVenues. The location fix only stores coordinates in
 * MyApp.appComponent, and the next query reads them from there.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.MapBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.SiteSearchActivity;
import cn.calrania.luoyangsports.adapter.SiftConditionAdapter;
import cn.calrania.luoyangsports.adapter.SiteFilterAdapter;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopHighlightAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.squareup.picasso.Picasso;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses handler, pageHelper and swipeLayout, which it does not declare and so inherits. This class
 * supplies the parsing, the query parameters and the filter popups.
 */
public class SiteActivity2 extends UniBasePageActivity implements AMapLocationListener {


    /**
     * Filled by ButterKnife.inject in onCreate from the ids in the annotations, and null before
     * that call.
     */
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.et_search)
    TextView etSearch;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_map)
    RelativeLayout rlMap;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.iv_table0)
    ImageView ivTable0;
    @InjectView(R.id.tv_table0)
    TextView tvTable0;
    @InjectView(R.id.rl_table0)
    RelativeLayout rlTable0;
    @InjectView(R.id.iv_table1)
    ImageView ivTable1;
    @InjectView(R.id.tv_table1)
    TextView tvTable1;
    @InjectView(R.id.rl_table1)
    RelativeLayout rlTable1;
    @InjectView(R.id.iv_table2)
    ImageView ivTable2;
    @InjectView(R.id.tv_table2)
    TextView tvTable2;
    @InjectView(R.id.rl_table2)
    RelativeLayout rlTable2;
    @InjectView(R.id.iv_table3)
    ImageView ivTable3;
    @InjectView(R.id.tv_table3)
    TextView tvTable3;
    @InjectView(R.id.rl_table3)
    RelativeLayout rlTable3;
    @InjectView(R.id.iv_table4)
    ImageView ivTable4;
    @InjectView(R.id.tv_table4)
    TextView tvTable4;
    @InjectView(R.id.rl_table4)
    RelativeLayout rlTable4;
    @InjectView(R.id.tv_global)
    TextView tvGlobal;
    @InjectView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_distance)
    RelativeLayout btnDistance;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @InjectView(R.id.btn_sequence)
    RelativeLayout btnSequence;
    @InjectView(R.id.ll_item_center)
    LinearLayout llItemCenter;
    @InjectView(R.id.ll_topheight)
    LinearLayout llTopheight;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.banner)
    ConvenientBanner banner;


    /**
     * rightAdapter and leftAdapter back the two panes of the distance popup, and siftAdapter backs
     * the single list of the category/sort popup. All three are recreated each time their popup
     * opens.
     */
    private SiftConditionAdapter rightAdapter;
    private PopupWindow distancePopup;
    private SitePopHighlightAdapter unusedAdapter;
    private PopupWindow sortPopup;
    private SiteFilterAdapter leftAdapter;
    private SitePopAdapter siftAdapter;
    private int unusedIndex;
    private SiteListAdapter siteAdapter;
    /**
     * Last parsed page of results. Message 222 reads its rows, and onLoadMore reads its total page
     * count to decide whether to ask for more.
     */
    private SiteListBean siteList;
    private SiftListRegionBean siftRegion;
    /**
     * Records which list the shared popup is showing: "allstyle" for categories, "recommend" for
     * sort order, "distance" for the distance popup. The sort popup's click handler reads it to
     * decide which index to set.
     */
    private String sortType;

    private AMapLocationClient locationClient;
    /**
     * True for a refresh and false for a load-more. Case 222 reads it to decide whether to replace
     * the rows or append to them.
     */
    private boolean isRefresh = true;
    /**
     * All rows shown so far, across pages. A list position minus one (for the header) indexes into
     * it.
     */
    private List<SiteListBean.RecordsBean.ListBean> siteItems = new ArrayList<>();
    List<String> extraOptions = new ArrayList<>();
    /**
     * Items in the shared category/sort popup, refilled on each button tap from categoryTitles or
     * sortTypeItems.
     */
    List<String> sortOptions = new ArrayList<>();
    List<String> leftMenuItems = new ArrayList<>();
    List<String> distanceItems = new ArrayList<>();
    /**
     * Region names in server order, so a position in this list is also an index into
     * siftRegion.getRecords().
     */
    List<String> regionItems = new ArrayList<>();
    List<String> sortTypeItems = new ArrayList<>();
    /**
     * "全部" followed by each category record's value_desc, so title position p maps to
     * categoryRecords.get(p - 1).
     */
    private List<String> categoryTitles = new ArrayList<>();
    private List< MapBean> mapBeans = new ArrayList<>();

    int[] viewLocation = new int[2];
    int[] windowLocation = new int[2];
    /**
     * Both start at "0" and are overwritten from MyApp.appComponent before every query, so they
     * only hold the last values sent.
     */
    private String latitude = "0";
    private String longitude = "0";
    /**
     * -1 means never chosen. sortIndex -1 sends an empty sort, categoryIndex -1 or 0 sends
     * category -1, and distanceIndex -1 in distance mode sends no distance.
     */
    private int sortIndex = -1;
    private int categoryIndex = -1;
    private int distanceIndex = -1;
    /**
     * filterMode is the committed filter kind (0 distance, 1 region) that queries and labels use.
     * paneMode is the pane shown in the open distance popup, and it becomes filterMode only when a
     * right-hand item is picked.
     */
    private int filterMode = 0;
    private int paneMode = 0;

    /**
     * Server categories in order, replaced as a whole by loadCategories' callback.
     */
    private List<SiteListTitleBean.RecordsBean> categoryRecords = new ArrayList<>();
    /**
     * Handles messages posted to handler. Senders store their data in fields first and post only
     * an id, so each case reads those fields.
     */
    @Override
    protected void onMessage(Message message) {
        switch (message.what) {
            case 222:
                // Reads the page that countItems stored in siteList just before it posted 222.
                List<SiteListBean.RecordsBean.ListBean> list = siteList.getRecords().getList();
                // A refresh starts from page one, so it drops the old rows; a load-more keeps
                // them and appends.
                if (isRefresh) {
                    siteItems.clear();
                }
                mapBeans.clear();
                siteItems.addAll(list);

                // mapBeans is rebuilt from every accumulated row, not only the new page, so it
                // is emptied first on every page.
                if (siteItems != null && siteItems.size() > 0) {
                    for (int i = 0; i < siteItems.size(); i++) {
                        // Rows with an empty latitude or longitude are left off the map list but
                        // still appear in the venue list.
                        if (!StringUtils.isEmpty(siteItems.get(i).getLatitude()) &&
                        !StringUtils.isEmpty(siteItems.get(i).getLongitude())){
                            MapBean mapBean = new MapBean();
                            mapBean.setLongitude(siteItems.get(i).getLongitude());
                            mapBean.setLatitude(siteItems.get(i).getLatitude());
                            mapBean.setName(siteItems.get(i).getName());
                            mapBean.setAddress(siteItems.get(i).getAddress());
                            mapBean.setId(siteItems.get(i).getId());
                            mapBean.setPicUrls(siteItems.get(i).getUrl());
                            mapBean.setFund(siteItems.get(i).getFund());
                            mapBean.setVideo(siteItems.get(i).getVideo());
                            mapBean.setDistance(siteItems.get(i).getDistance());
                            mapBean.setApp_area_name(siteItems.get(i).getArea_name());
                            mapBean.setGrade(siteItems.get(i).getGrade());
                            mapBeans.add(mapBean);
                        }

                    }
                }

                // Hands the whole accumulated list to the adapter each time, not just the new
                // page.
                siteAdapter.setItems(siteItems);
                siteAdapter.notifyDataSetChanged();

                // Label for the sort button is sortIndex, or 0 ("综合排序") when no sort was chosen,
                // so tvMore is also set on the first load.
                int i = 0;
                if(sortIndex!=-1){
                 i = sortIndex;
                } else {
                    i = 0;
                }

                String category = "";
                // categoryIndex is a position in categoryTitles, which has "全部" first. For
                // example, categoryIndex 2 reads categoryRecords.get(1). With -1 the label is left
                // unchanged.
                if(categoryIndex==-1){
                    category = "";
                } else if (categoryIndex == 0){
                    category = "全部";
                } else {
                    category = "" + categoryRecords.get(categoryIndex - 1).getValue_desc();
                }
                String distance = "";
                String region = "";
                // In distance mode the label follows distanceItems, e.g. distanceIndex 3 gives
                // "5km". Region mode shows the name of the region at distanceIndex instead.
                if(filterMode==0){
                    if (distanceIndex == 0) {
                    distance = "附近";
                } else if (distanceIndex == 1) {
                    distance = "1km";
                } else if (distanceIndex == 2) {
                    distance = "3km";
                } else if (distanceIndex == 3) {
                    distance = "5km";
                } else if (distanceIndex == 4) {
                    distance = "10km";
                } else if (distanceIndex == 5) {
                    distance = "全城";
                } else {
                    distance = "";
                }
                    region = "";
                } else if(filterMode == 1 && hasRegion()){
                    // Only read once siftRegion is loaded and distanceIndex is in range.
                    region = "" + siftRegion.getRecords().get(distanceIndex).getName();
                    distance = "";
                } else {
                    distance = "";
                    region = "";
                }


                // Empty labels leave the current text alone, so a filter that was never set keeps
                // its existing text.
                if (!StringUtils.isEmpty(category)) {

                    tvGlobal.setText(category);

                }
                // tvPrice shows the region when there is one, and otherwise the distance.
                if (!StringUtils.isEmpty(region)) {

                    tvPrice.setText(region);

                } else {
                    if (!StringUtils.isEmpty(distance)) {

                        tvPrice.setText(distance);

                    }
                }

                if (!StringUtils.isEmpty(sortTypeItems.get(i))) {

                    tvMore.setText(sortTypeItems.get(i));

                }

                break;
            case 111:
                // Fills the sort popup. showSortPopup posts this after creating siftAdapter, and
                // the button tap has already set sortOptions.
                siftAdapter.setItems(sortOptions);
                siftAdapter.notifyDataSetChanged();
                break;
            case 3333:
                // Only the first four records fill tiles 0 to 3, and with fewer records the
                // remaining tiles keep their layout content. Each image URL is the record's url
                // appended to a fixed base, with pictures_no shown while loading and on error.
                if (categoryRecords != null) {
                    if (categoryRecords.size() > 0) {
                        tvTable0.setText(categoryRecords.get(0).getValue_desc());
                        Glide.with(SiteActivity2.this).load("https://www.sports-venues.example/img/" + (categoryRecords.get(0).getUrl())).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(ivTable0);
                    }
                    if (categoryRecords.size() > 1) {
                        tvTable1.setText(categoryRecords.get(1).getValue_desc());
                        Glide.with(SiteActivity2.this).load("https://www.sports-venues.example/img/" + (categoryRecords.get(1).getUrl())).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(ivTable1);
                    }
                    if (categoryRecords.size() > 2) {
                        tvTable2.setText(categoryRecords.get(2).getValue_desc());
                        Glide.with(SiteActivity2.this).load("https://www.sports-venues.example/img/" + (categoryRecords.get(2).getUrl())).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(ivTable2);
                    }
                    if (categoryRecords.size() > 3) {
                        tvTable3.setText(categoryRecords.get(3).getValue_desc());
                        Glide.with(SiteActivity2.this).load("https://www.sports-venues.example/img/" + (categoryRecords.get(3).getUrl())).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(ivTable3);
                    }
                }
                break;
            case 1112:
                // Initial state of the distance popup: the left pane highlights the committed
                // filterMode, and the right pane shows that mode's list.
                leftAdapter.setItems(leftMenuItems);
                leftAdapter.setSelectedPosition(filterMode);
                leftAdapter.notifyDataSetChanged();
                if (filterMode == 0) {
                    rightAdapter.setItems(distanceItems);
                    rightAdapter.notifyDataSetChanged();
                } else {
                    rightAdapter.setItems(regionItems);
                    rightAdapter.notifyDataSetChanged();
                }
                break;
            // Left menu switched to region mode (paneMode 1).
            case 1113:
                rightAdapter.setItems(regionItems);
                rightAdapter.notifyDataSetChanged();
                leftAdapter.setSelectedPosition(paneMode);
                leftAdapter.notifyDataSetChanged();
                break;
            // Left menu switched to distance mode (paneMode 0).
            case 1114:
                rightAdapter.setItems(distanceItems);
                rightAdapter.notifyDataSetChanged();
                leftAdapter.setSelectedPosition(paneMode);
                leftAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * The first load here is made by the onRefresh call in onCreate.
     */
    @Override
    protected boolean isAutoRefresh() {
        return false;
    }


    /**
     * Parses one page of venues into siteList and posts 222 only when the reply has records. A
     * reply that fails to parse or has no records changes no view. It returns 0 in every case.
     */
    @Override
    protected int countItems(String jsonString) {

        siteList = JsonUtils.fromJson(jsonString, SiteListBean.class);
        if (siteList != null) {
            if (siteList.getRecords() != null) {
                handler.sendEmptyMessage(222);
            }

        }
        return 0;


    }

    /**
     * Sets the layout, prepares the filter lists and starts the region and category requests, then
     * asks for a location fix. The fix does not reload the list by itself.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_site2);
        initFilterData();
        initBackButton();
        startLocation();

    }

    /**
     * Adds the header layout as list row 0 before setting the adapter, so venue rows start at list
     * position 1.
     */
    @Override
    protected void bindListView(ListView listView) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_site2_title, null);
        listView.addHeaderView(view);

        siteAdapter = new SiteListAdapter(SiteActivity2.this);
        listView.setAdapter(siteAdapter);
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SiteActivity2.this, VenueDeatilActivity.class);
                // Tapping the header gives position 0, which has no row, so it is ignored.
                if (position == 0) {
                    return;
                }
                // position - 1 skips the header. The venue id goes to the detail screen as a
                // string extra.
                String id1 = "" + siteItems.get(position - 1).getId();
                i.putExtra("venueid", id1);
                startActivity(i);

            }
        });
    }


    /**
     * 初始化各个下拉框的数据
     */
    private void initFilterData() {

        // Order matters here because the chosen position is sent as the sort parameter. For
        // example, "离我最近" at index 3 sends sort "3".
        sortTypeItems.add("综合排序");
        sortTypeItems.add("好评优先");
        sortTypeItems.add("人气优先");
        sortTypeItems.add("离我最近");

        leftMenuItems.add("附近");
        leftMenuItems.add("区域");

        // Positions match the distance codes built in onRefresh and onLoadMore: 0 gives "0.5", 1
        // gives "1", 2 gives "3", 3 gives "5", 4 gives "10", and 5 ("全城") sends no distance.
        distanceItems.add("附近");
        distanceItems.add("1km");
        distanceItems.add("3km");
        distanceItems.add("5km");
        distanceItems.add("10km");
        distanceItems.add("全城");
        // Their results arrive in callbacks. Until then regionItems and categoryTitles stay empty,
        // and the popups show nothing for them.
        loadRegions();
        loadCategories();
       handler.sendEmptyMessage(123128);

    }

    /**
     * Requests the area list and appends each region's name to regionItems in server order,
     * keeping each name's position equal to its record's index in siftRegion.getRecords().
     */
    private void loadRegions() {
        PageCallback callback = new PageCallback() {
            @Override
            protected int countItems(String jsonString) {
                siftRegion = JsonUtils.fromJson(jsonString, SiftListRegionBean.class);
                if (siftRegion != null) {
                    for (int i = 0; i < siftRegion.getRecords().size(); i++) {
                        regionItems.add(siftRegion.getRecords().get(i).getName());
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int startPage) {

            }

            @Override
            protected void onMessage(Message message) {

                // Shows the callback's message text as a toast unless that text is empty.
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }

            }
        };
        MyApp.appInitializer.getAreaList(callback);
    }

    /**
     * Requests the venue categories under the key app_venue.category, keeps the records, rebuilds
     * categoryTitles with "全部" first and posts 3333 to fill the tiles.
     */
    private void loadCategories() {
        PageCallback callback = new PageCallback() {
            @Override
            protected int countItems(String jsonString) {

                SiteListTitleBean siteTitle = JsonUtils.fromJson(jsonString, SiteListTitleBean.class);
                if (siteTitle != null) {
                    if (siteTitle.getRecords() != null) {
                        categoryRecords = siteTitle.getRecords();
                        categoryTitles.clear();
                        categoryTitles.add("全部");
                        for (int i = 0; i < siteTitle.getRecords().size(); i++) {
                            categoryTitles.add(siteTitle.getRecords().get(i).getValue_desc());
                        }
                        handler.sendEmptyMessage(3333);
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int startPage) {

            }

            @Override
            protected void onMessage(Message message) {
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        };


        MyApp.appInitializer.getVenueParams("app_venue.category", callback);

    }


    /**
     * Pages are numbered from 1.
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Page holder for a ConvenientBanner of image URLs. createView makes one stretched ImageView,
     * and UpdateUI loads a URL into that same view, so createView must run first for each holder.
     */
    public class ImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;

        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Picasso.with(context).load(data).into(imageView);

        }
    }

    /**
     * Ten venues per request.
     */
    @Override
    protected int getPageSize() {
        return 10;
    }


    /**
     * Builds the same parameters as onRefresh but keeps the current page and appends the results.
     * It queries only while the current page is no more than the last reply's totalPage. For
     * example, with totalPage 3 and current page 4 it shows "已经到最后一页！" and stops the loading
     * spinner. If no reply has arrived yet, it only stops the spinner.
     */
    @Override
    public void onLoadMore() {

        isRefresh = false;
        String regionId = "";
        String distance = "";

        int category = -1;
        String sort = "";
        if(sortIndex == -1){
            sort = "";
        } else {
            sort = "" + sortIndex;
        }

        if (categoryIndex == -1) {
            category = -1;
        } else if (categoryIndex == 0) {
            category = -1;
        } else {
            // Sends the record's value, not its position. A value that is not an integer makes
            // Integer.valueOf throw NumberFormatException.
            category = Integer.valueOf(categoryRecords.get(categoryIndex - 1).getValue());
        }

        // In region mode with a missing or out-of-range region, both distance and regionId stay
        // empty.
        if(filterMode==0){
            if (distanceIndex == 0) {
            distance = "0.5";
        } else if (distanceIndex == 1) {

            distance = "1";
        } else if (distanceIndex == 2) {
            distance = "3";
        } else if (distanceIndex == 3) {
            distance = "5";
        } else if (distanceIndex == 4) {
            distance = "10";
        } else {
            distance = "";
        }
            regionId = "";
        } else if(filterMode==1 && hasRegion()){
            distance = "";
            regionId = "" + siftRegion.getRecords().get(distanceIndex).getId();
        }

        // The coordinates come from MyApp.appComponent, where onLocationChanged stores the latest
        // fix.
        latitude = MyApp.appComponent.getLatitude();
        longitude = MyApp.appComponent.getLongitude();

        if (siteList != null && siteList.getRecords() != null) {

            if (pageHelper.getCurrentPage() > siteList.getRecords().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.queryVenues("", longitude + "", latitude + "", regionId, distance, sort, category, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }

        } else {
            swipeLayout.setLoadingMore(false);
        }
    }


    /**
     * Restarts at the first page and marks the reply to replace the list. sort is the sort
     * position as text, or empty. category is the chosen record's value, or -1 for none or 全部. In
     * distance mode distance is a radius code; in region mode regionId is the region's id. For
     * example, distance mode with distanceIndex 1 sends distance "1" and regionId "".
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        pageHelper.resetPage();
        String regionId = "";
        String distance = "";

        int category = -1;
        String sort = "";
        if(sortIndex == -1){
            sort = "";
        } else {
            sort = "" + sortIndex;
        }



        if (categoryIndex == -1) {
            category = -1;
        } else if (categoryIndex == 0) {
            category = -1;
        } else {
            category = Integer.valueOf(categoryRecords.get(categoryIndex - 1).getValue());
        }


        if(filterMode==0){
            if (distanceIndex == 0) {
            distance = "0.5";
        } else if (distanceIndex == 1) {
            distance = "1";
        } else if (distanceIndex == 2) {
            distance = "3";
        } else if (distanceIndex == 3) {
            distance = "5";
        } else if (distanceIndex == 4) {
            distance = "10";
        } else {
            distance = "";
        }
            regionId = "";
        } else if(filterMode==1 && hasRegion()){
            distance = "";
            regionId = "" + siftRegion.getRecords().get(distanceIndex).getId();
        }

        latitude = MyApp.appComponent.getLatitude();
        longitude = MyApp.appComponent.getLongitude();


        MyApp.appInitializer.queryVenues("", longitude + "", latitude + "", regionId, distance, sort, category, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    /**
     * ButterKnife.inject looks views up in the activity's current content, so it must come after
     * the layout is set. The injected fields are null before this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

        // The first request is made before a location fix, so it uses whatever coordinates
        // MyApp.appComponent already holds.
        onRefresh();
    }

    /**
     * Both copies of each filter button share a case. Category and sort use the same popup, told
     * apart by sortType. Tiles 0 to 3 open SiftListActivity with the tile's position and the full
     * record list, and tile 4 opens VenueDetailMoreActivity with the records and titles.
     */
    @OnClick({R.id.btn_global1, R.id.btn_distance1, R.id.btn_sequence1, R.id.rl_table0, R.id.rl_table1,
            R.id.rl_table2, R.id.rl_table3, R.id.rl_table4, R.id.btn_global, R.id.btn_distance, R.id.btn_sequence,
            R.id.layout_search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search_bar:
                startActivity(new Intent(SiteActivity2.this, SiteSearchActivity.class));
                break;

            case R.id.btn_global:
            case R.id.btn_global1:
                sortType = "allstyle";
                // sortOptions is shared by both popup kinds, so it is cleared before each refill.
                sortOptions.clear();
                if (categoryTitles != null) {
                    sortOptions.addAll(categoryTitles);
                    showSortPopup(view);
                }
                break;
            case R.id.btn_distance:
            case R.id.btn_distance1:
                sortType = "distance";
                sortOptions.clear();
                showDistancePopup(view);
                break;
            case R.id.btn_sequence:
            case R.id.btn_sequence1:
                sortType = "recommend";
                sortOptions.clear();
                sortOptions.addAll(sortTypeItems);
                showSortPopup(view);
                break;

            case R.id.rl_table0:
                Intent intent = new Intent(SiteActivity2.this, SiftListActivity.class);
                // categoryid is the tile position, which matches categoryRecords order because
                // case 3333 filled the tiles from records 0 to 3.
                intent.putExtra("categoryid", "" + 0);
                intent.putExtra("recordlist", (Serializable) categoryRecords);

                startActivity(intent);

                break;
            case R.id.rl_table1:
                Intent intent1 = new Intent(SiteActivity2.this, SiftListActivity.class);
                intent1.putExtra("categoryid", "" + 1);
                intent1.putExtra("recordlist", (Serializable) categoryRecords);
                startActivity(intent1);
                break;
            case R.id.rl_table2:
                Intent intent2 = new Intent(SiteActivity2.this, SiftListActivity.class);
                intent2.putExtra("categoryid", "" + 2);
                intent2.putExtra("recordlist", (Serializable) categoryRecords);
                startActivity(intent2);

                break;
            case R.id.rl_table3:
                Intent intent3 = new Intent(SiteActivity2.this, SiftListActivity.class);
                intent3.putExtra("categoryid", "" + 3);
                intent3.putExtra("recordlist", (Serializable) categoryRecords);
                startActivity(intent3);

                break;

            case R.id.rl_table4:

                Intent intent4 = new Intent(SiteActivity2.this, VenueDetailMoreActivity.class);

                intent4.putExtra("recordlist", (Serializable) categoryRecords);
                intent4.putExtra("titledata", (Serializable) categoryTitles);
                startActivity(intent4);

                break;
        }
    }

    /**
     * 筛选窗口
     */
    private void showSortPopup(View parentView) {
        // Builds a new popup on every open, full width (-1 is MATCH_PARENT) and focusable. Message
        // 111 is posted only after siftAdapter exists, so the handler fills this popup's adapter.
        View contentView = LayoutInflater.from(SiteActivity2.this).inflate(R.layout.siteactivity_popuplayout, null);
        sortPopup = new PopupWindow(contentView,
                -1, WindowManager.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setContentView(contentView);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        ListView lv_siftlist = (ListView) contentView.findViewById(R.id.lv_siftlist);
        siftAdapter = new SitePopAdapter(SiteActivity2.this);
        lv_siftlist.setAdapter(siftAdapter);

        handler.sendEmptyMessage(111);


        lv_siftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores its position as categoryIndex or sortIndex according to sortType,
                // then reloads from page one.
                if (sortType.equals("allstyle")) {
                    categoryIndex = position;
                } else if (sortType.equals("recommend")) {
                    sortIndex = position;
                }

                onRefresh();
                sortPopup.dismiss();
            }
        });

        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);

        sortPopup.showAsDropDown(parentView);

    }


    private void showDistancePopup(View parentView) {
        View contentView = LayoutInflater.from(SiteActivity2.this).inflate(R.layout.sitedistance_popolayout, null);
        distancePopup = new PopupWindow(contentView,
                -1, WindowManager.LayoutParams.WRAP_CONTENT, true);
        distancePopup.setContentView(contentView);
        distancePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        final ListView lv_leftlist = (ListView) contentView.findViewById(R.id.lv_leftlist);
        final ListView lv_right = (ListView) contentView.findViewById(R.id.lv_right);
        leftAdapter = new SiteFilterAdapter(SiteActivity2.this);
        rightAdapter = new SiftConditionAdapter(SiteActivity2.this);
        lv_leftlist.setAdapter(leftAdapter);
        lv_right.setAdapter(rightAdapter);
        // Opens on the committed mode, so the right pane shows the list that the current
        // distanceIndex refers to.
        paneMode = filterMode;
        handler.sendEmptyMessage(1112);
        lv_leftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching the pane only changes the list shown; filterMode and distanceIndex
                // change together when a right-hand item is picked.
                if (position == 0) {
                    paneMode = 0;
                    handler.sendEmptyMessage(1114);

                } else if (position == 1) {
                    paneMode = 1;
                    handler.sendEmptyMessage(1113);
                }
            }


        });
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Commits pane and position together, so distanceIndex always indexes the
                // committed mode's list. For example, region pane position 2 sets filterMode 1 and
                // distanceIndex 2, and the query then sends the id of siftRegion record 2.
                filterMode = paneMode;
                distanceIndex = position;
                onRefresh();
                distancePopup.dismiss();
            }
        });

        distancePopup.setOutsideTouchable(true);
        distancePopup.setFocusable(true);

        distancePopup.showAsDropDown(parentView);

    }

    /**
     * Handles rl_map. The list it sends holds only the rows that had coordinates.
     */
    @OnClick(R.id.rl_map)
    public void onViewClicked() {
        Intent intent = new Intent(SiteActivity2.this, VenueMapActivity.class);
        // Passes the map points gathered from the loaded rows.
        intent.putExtra("MapList", (Serializable) mapBeans);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Releases the location client if no fix arrived. After a successful fix, onLocationChanged
     * has already released it and set it to null.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Guards every read of siftRegion.getRecords().get(distanceIndex). It returns false before the
     * area list loads, for distanceIndex -1, and for an index past the end, e.g. 6 with 5 regions.
     */
    private boolean hasRegion() {
        return siftRegion != null && siftRegion.getRecords() != null
                && distanceIndex >= 0 && distanceIndex < siftRegion.getRecords().size();
    }

    /**
     * 定位
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        // Requests a high-accuracy fix from the AMap client with this activity as the listener.
        // The 2000 ms interval spaces repeated updates, which stop once onLocationChanged releases
        // the client.
        AMapLocationClientOption mLocationOption = null;
//设置定位回调监听
        locationClient.setLocationListener(this);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        locationClient.setLocationOption(mLocationOption);
//单次定位
        mLocationOption.setOnceLocation(true);
        locationClient.startLocation();

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {

            // Error code 0 means success. Other codes are only logged, and the client keeps
            // running.
            if (aMapLocation.getErrorCode() == 0) {
//解析定位结果
                aMapLocation.getLocationType();

                String lat = aMapLocation.getLatitude() + "";
                String lng = aMapLocation.getLongitude() + "";
                // Stored as text in MyApp.appComponent. The list is not reloaded here, so the new
                // position is used from the next refresh or load-more.
                MyApp.appComponent.setLatitude(lat);
                MyApp.appComponent.setLongitude(lng);

                aMapLocation.getAccuracy();

                //定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = df.format(new Date(aMapLocation.getTime()));


                // Once both coordinates are non-empty, the client is stopped, destroyed and
                // cleared, so onDestroy finds nothing to release.
                if (!StringUtils.isEmpty(MyApp.appComponent.getLatitude()) && !StringUtils.isEmpty(MyApp.appComponent.getLongitude())) {

                    if (locationClient != null) {
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                    }
                    locationClient = null;
                }


            } else {

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }

    }
}
