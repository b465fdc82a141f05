/*
 * Shows a paged list of venues narrowed by a category, a distance or region, and a sort order, and
 * opens venue detail, search or a map of the loaded venues. The three filter buttons open popups
 * whose item clicks store the choice as an index field and call onRefresh. onRefresh and
 * onLoadMore turn those indices into query parameters for MyApp.appInitializer.queryVenues,
 * passing pageHelper for paging. countItems parses a page of JSON, appends venues and map markers,
 * and posts message 222, which refreshes the list and the three filter labels in onMessage. Popup
 * adapters are likewise filled through handler messages, so each popup must create its adapter
 * before sending its message.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.MapBean;
import cn.calrania.luoyangsports.Bean.SiftListRecordsRegionBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.SiteSearchActivity;
import cn.calrania.luoyangsports.adapter.SiftConditionAdapter;
import cn.calrania.luoyangsports.adapter.SiteFilterAdapter;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiftListActivity extends UniBasePageActivity {

    /**
     * These view fields are package-private, not private, because the generated ViewInjector in
     * this package assigns them directly.
     */
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.ll_item_center)
    LinearLayout llItemCenter;
    @InjectView(R.id.rl_goods_topcheck)
    LinearLayout rlGoodsTopcheck;
    @InjectView(R.id.ivArrow)
    ImageView ivArrow;
    @InjectView(R.id.tvRefresh)
    TextView tvRefresh;
    @InjectView(R.id.swipe_target)
    ListView swipeTarget;
    @InjectView(R.id.ivSuccess)
    ImageView ivSuccess;
    @InjectView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.rl_map)
    RelativeLayout rlMap;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @InjectView(R.id.btn_distance)
    RelativeLayout btnDistance;
    @InjectView(R.id.btn_sequence)
    RelativeLayout btnSequence;
    @InjectView(R.id.tv_global)
    TextView tvGlobal;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * pw backs the category and sort popup, popupWindow the two-pane distance popup; each show
     * method builds a new instance and overwrites the field.
     */
    private PopupWindow pw, popupWindow;

    /**
     * Recreated on every popup show; onMessage dereferences these adapters, so codes 111 and 1112
     * to 1114 must only be sent after the matching popup has built them.
     */
    private SitePopAdapter adapter;
    private SiteFilterAdapter leftAdapter;
    private SiftConditionAdapter rightAdapter;

    /**
     * Records which button opened the shared popup: "allstyle" for category, "recommend" for sort
     * order, "distance" for the distance popup. The sort popup's item click reads it to decide
     * which index to write.
     */
    private String sortType;

    /**
     * Grows by one page at a time and is cleared by onRefresh; its positions match the list
     * adapter's, which the item click relies on to find the venue id.
     */
    private List<SiteListBean.RecordsBean.ListBean> venueList = new ArrayList<>();

    /**
     * Last parsed page; onLoadMore reads its total page count to stop paging.
     */
    private SiteListBean siteListBean;
    /**
     * Filled when the area list request completes; in region mode distanceIndex indexes its
     * records for both the label and the region id.
     */
    private SiftListRegionBean regionListBean;
    private SiteListAdapter venueAdapter;

    private String categoryId;

    private String userId;
    private String userToken;

    /**
     * Holds "全部" (all) followed by each category's description, so popup position p maps to
     * categoryRecords entry p - 1.
     */
    private List<String> allCategoryNames = new ArrayList<>();


    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Fills both panes of a freshly opened distance popup: the left pane highlights the
            // committed mode and the right pane shows that mode's options.
            case 1112: {
                leftAdapter.setItems(categoryNames);
                leftAdapter.setSelectedPosition(filterMode);
                leftAdapter.notifyDataSetChanged();
                if (filterMode == 0){
                    rightAdapter.setItems(distanceNames);
                    rightAdapter.notifyDataSetChanged();
                }else {
                    rightAdapter.setItems(regionNames);
                    rightAdapter.notifyDataSetChanged();
                }
                break;
            }
            // Sent when the left pane switches to region mode; paneMode is set to 1 before the
            // message is sent.
            case 1113:{
                rightAdapter.setItems(regionNames);
                rightAdapter.notifyDataSetChanged();
                leftAdapter.setSelectedPosition(paneMode);
                leftAdapter.notifyDataSetChanged();
                break;
            }
            // Sent when the left pane switches back to distance mode; paneMode is set to 0
            // before the message is sent.
            case 1114:{
                rightAdapter.setItems(distanceNames);
                rightAdapter.notifyDataSetChanged();
                leftAdapter.setSelectedPosition(paneMode);
                leftAdapter.notifyDataSetChanged();
                break;
            }
            // Runs after each parsed page: the list is redrawn, then each filter label is rebuilt
            // from the stored indices.
            case 222: {
                venueAdapter.setItems(venueList);
                venueAdapter.notifyDataSetChanged();
                // -1 means no sort chosen yet, so the label shows the first sort name.
                int sortPos = sortIndex == -1 ? 0 : sortIndex;
                String s;
                // categoryIndex -1 leaves the label unchanged; otherwise, for example,
                // categoryIndex 3 shows the description of categoryRecords entry 2.
                if (categoryIndex == -1) {
                    s = "";
                } else if (categoryIndex == 0) {
                    s = "全部";
                } else {
                    s = "" + categoryRecords.get(categoryIndex-1).getValue_desc();
                }
                String dis;
                String region;
                if (filterMode == 0){
                    // Indices 0 to 5 follow the order of distanceNames; any other value gives an
                    // empty string, so the label is left as it was.
                    if (distanceIndex == 0) { // 0.5
                        dis = "附近";
                    } else if (distanceIndex == 1) {
                        dis = "1km";
                    } else if (distanceIndex == 2) {
                        dis = "3km";
                    } else if (distanceIndex == 3) {
                        dis = "5km";
                    } else if (distanceIndex == 4) {
                        dis = "10km";
                    } else if (distanceIndex == 5) {
                        dis = "全城";
                    } else {
                        dis = "";
                    }
                    region = "";
                }else if(filterMode == 1){
                    // In region mode distanceIndex is a position in the region list, not in
                    // distanceNames.
                    region = "" + regionListBean.getRecords().get(distanceIndex).getName();
                    dis = "";
                }else {
                    dis = "";
                    region = "";
                }
                // Blank values skip setText so the label keeps its layout text or earlier choice.
                if (!StringUtils.isBlank(s)) {
                    tvGlobal.setText(s);
                }
                // Each branch above blanks either region or dis, so at most one of them can reach
                // tvPrice.
                if (!StringUtils.isBlank(region)) {
                    tvPrice.setText(region);
                } else if (!StringUtils.isBlank(dis)) {
                    tvPrice.setText(dis);
                }
                tvMore.setText(sortNames.get(sortPos));

                break;
            }
            case 111:
                // sortOptions was filled by onViewClicked just before the popup opened.
                adapter.setItems(sortOptions);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void bindListView(ListView lv) {
        // The list adapter is created here and receives venueList in onMessage case 222, which
        // keeps list positions and venueList indices in step.
        venueAdapter = new SiteListAdapter(this);
        lv.setAdapter(venueAdapter);
        lv.setFocusable(false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SiftListActivity.this, VenueDeatilActivity.class);
                // The detail screen receives the venue id as a string extra under "venueid".
                intent.putExtra("venueid", "" + venueList.get(position).getId());
                SiftListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String json) {
        // If parsing fails or records is missing, nothing is appended and no 222 message is sent,
        // so the list and labels stay as they were; the return value is 0 either way.
        siteListBean = JsonUtils.fromJson(json, SiteListBean.class);
        if (siteListBean != null && siteListBean.getRecords() != null) {
            List<SiteListBean.RecordsBean.ListBean> list = siteListBean.getRecords().getList();
            // Only the venues of this page are walked, so mapList gets each venue once.
            this.venueList.addAll(list);
            if (venueList != null && venueList.size() > 0) {
                // The loop starts at the first newly appended index: with 10 venues already held
                // and a page of 10, i runs from 10 to 19.
                for (int i = venueList.size() - list.size(); i < venueList.size(); i++) {
                    // A venue missing either coordinate still appears in the list but gets no map
                    // marker.
                    if (!StringUtils.isBlank(venueList.get(i).getLatitude()) && !StringUtils.isBlank(venueList.get(i).getLongitude())) {
                        MapBean bean = new MapBean();
                        bean.setLongitude(venueList.get(i).getLongitude());
                        bean.setLatitude(venueList.get(i).getLatitude());
                        bean.setName(venueList.get(i).getName());
                        bean.setAddress(venueList.get(i).getAddress());
                        bean.setId(venueList.get(i).getId());
                        bean.setPicUrls(venueList.get(i).getUrl());
                        bean.setFund(venueList.get(i).getFund());
                        bean.setVideo(venueList.get(i).getVideo());
                        bean.setDistance(venueList.get(i).getDistance());
                        bean.setApp_area_name(venueList.get(i).getArea_name());
                        bean.setGrade(venueList.get(i).getGrade());
                        mapList.add(bean);
                    }

                }
            }
            handler.sendEmptyMessage(222);
        }

        return 0;
    }

    @Override
    protected void initViews() {
        // The layout must be set before injection, since the views are looked up in it.
        setContentView(R.layout.activity_sift_list);
        ButterKnife.inject(this);
        categoryId = getIntent().getStringExtra("categoryid");
        // Replaces the empty default list with the caller's category records from the "recordlist"
        // extra; the code after this expects that extra to be present.
        categoryRecords = (List<SiteListTitleBean.RecordsBean>) getIntent().getSerializableExtra("recordlist");
        if (!StringUtils.isBlank(categoryId)) {
            // The id is shifted by one because popup position 0 is "all": categoryid "2" gives
            // categoryIndex 3, which reads categoryRecords entry 2. A non-numeric id throws
            // NumberFormatException.
            categoryIndex = Integer.valueOf(categoryId)+1;
        }
        // With no category records the category popup stays empty.
        if (categoryRecords.size() > 0) {
            allCategoryNames.add("全部");
            for (int i = 0; i < categoryRecords.size(); i++) {
                allCategoryNames.add(categoryRecords.get(i).getValue_desc());
            }
        }

        initBackButton();

        initData();

    }

    @Override
    protected int getPageSize() {
        // Sent as the page size on every venue query.
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Page numbering starts at 1.
        return 1;
    }

    @OnClick({R.id.layout_search_bar, R.id.btn_global, R.id.btn_distance, R.id.btn_sequence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search_bar:
                Intent intent = new Intent(SiftListActivity.this, SiteSearchActivity.class);
                this.startActivity(intent);
                break;
            case R.id.btn_global:
                sortType = "allstyle";
                sortOptions.clear();
                if (allCategoryNames != null) {
                    sortOptions.addAll(allCategoryNames);
                    showSortPopup(view);
                }
                break;
            case R.id.btn_distance:
                sortType = "distance";
                sortOptions.clear();
                // The distance popup builds its panes from categoryNames, distanceNames and
                // regionNames, not from sortOptions.
                showDistancePopup(view);
                break;
            case R.id.btn_sequence:
                sortType = "recommend";
                sortOptions.clear();
                sortOptions.addAll(sortNames);
                showSortPopup(view);
                break;
        }
    }

    List<String> sortOptions = new ArrayList<>();
    /**
     * Left-pane modes of the distance popup; positions 0 and 1 match the paneMode and filterMode
     * values for distance and region.
     */
    List<String> categoryNames = new ArrayList<>();
    List<String> distanceNames = new ArrayList<>();
    /**
     * Filled by loadRegions; it stays empty if the distance popup opens before the area list
     * arrives.
     */
    List<String> regionNames = new ArrayList<>();

    List<String> sortNames = new ArrayList<>();
    private List<SiteListTitleBean.RecordsBean> categoryRecords = new ArrayList<>();
    /**
     * -1 means no sort chosen; otherwise the position in sortNames, sent as a string to the venue
     * query.
     */
    private int sortIndex = -1;

    /**
     * Category popup position: -1 none, 0 all (no category filter), k above 0 selects
     * categoryRecords entry k - 1.
     */
    private int categoryIndex = -1;
    /**
     * Right-pane position of the distance popup; it means a distance in mode 0 and a region in
     * mode 1.
     */
    private int distanceIndex = -1;

    private int filterMode = 0;             //0显示距离，1显示商圈
    /**
     * Left-pane choice while the distance popup is open; it is copied to filterMode only when a
     * right-pane item is picked, so switching panes and closing the popup leaves the filter
     * unchanged.
     */
    private int paneMode = 0;

    /**
     * Markers for loaded venues that have coordinates; cleared on refresh and handed to the map
     * screen.
     */
    private List<MapBean> mapList = new ArrayList<>();

    private void initData() {

        // The position of each sort name is what is sent as the sort parameter.
        sortNames.add("综合排序");
        sortNames.add("好评优先");
        sortNames.add("人气优先");
        sortNames.add("离我最近");

        categoryNames.add("附近");
        categoryNames.add("区域");

//        区域列表是从项目接口获取

        distanceNames.add("附近");
        // The order of these entries must match the index ladders in onMessage, onRefresh and
        // onLoadMore.
        distanceNames.add("1km");
        distanceNames.add("3km");
        distanceNames.add("5km");
        distanceNames.add("10km");
        distanceNames.add("全城");

        // The area list is requested here, once per screen creation; region names are appended
        // when it arrives.
        loadRegions();

        initStub();

        handler.sendEmptyMessage(123128);

    }

    private void initStub(){

    }

    private void loadRegions() {

        // The callback parses the area list, appends each region's name and keeps the parsed bean
        // for id lookups.
        MyApp.appInitializer.getAreaList(new PageCallback() {
            @Override
            protected int countItems(String json) {
                regionListBean = JsonUtils.fromJson(json, SiftListRegionBean.class);
                if(regionListBean != null){
                    for (int i = 0; i < regionListBean.getRecords().size(); i++) {
                        regionNames.add(regionListBean.getRecords().get(i).getName());
                    }
                }

                return 0;
            }

            protected void onResultCode(int code) {
            }

            @Override
            protected void onMessage(Message message) {
                // A non-blank message object is shown to the user as a toast.
                if (!StringUtils.isBlank(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });

    }

    private void showDistancePopup(View view) {
        // A new popup and new pane adapters are built on every open, so no pane state carries over
        // between openings.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.sitedistance_popolayout, null);
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv = (ListView) contentView.findViewById(R.id.lv_leftlist);
        ListView siftLv = (ListView) contentView.findViewById(R.id.lv_right);
        leftAdapter = new SiteFilterAdapter(this);
        rightAdapter = new SiftConditionAdapter(this);
        lv.setAdapter(leftAdapter);
        siftLv.setAdapter(rightAdapter);

        // The popup opens on the mode currently in effect, not on the pane last browsed.
        paneMode = filterMode;
        // The panes are filled only after both adapters exist.
        handler.sendEmptyMessage(1112);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match categoryNames: 0 switches the right pane to distances, 1 to
                // regions.
                if (position == 0){
                    paneMode = 0;
                    handler.sendEmptyMessage(1114);
                }else if(position == 1){
                    paneMode = 1;
                    handler.sendEmptyMessage(1113);
                }

            }
        });
        siftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Commits the choice: picking region position 2 sets filterMode 1 and
                // distanceIndex 2, so the next query uses the id of region record 2.
                filterMode = paneMode;
                distanceIndex = position;
                // The list is reloaded before the popup closes.
                onRefresh();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    /**
     * 分类或排序方式
     */

    private void showSortPopup(View view) {
        // One popup serves both the category list and the sort list; sortOptions and sortType
        // decide which.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.siteactivity_popuplayout, null);
        pw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setContentView(contentView);
        pw.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv = (ListView) contentView.findViewById(R.id.lv_siftlist);
        adapter = new SitePopAdapter(this);
        lv.setAdapter(adapter);

        handler.sendEmptyMessage(111);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "distance" never reaches here because that button opens the other popup.
                if (sortType.equals("allstyle")) {
                    categoryIndex = position;
                } else if (sortType.equals("recommend")) {
                    sortIndex = position;
                }
                onRefresh();
                pw.dismiss();
            }
        });
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.showAsDropDown(view);
    }

    @Override
    public void onLoadMore() {
        int category = -1;
        if (categoryRecords.size() > 0) {
            // Requests go out only while categoryIndex fits the category list plus its "all" entry;
            // with no categories, nothing loads.
            if (categoryRecords.size() >= categoryIndex) {

                String region = "";
                String distance = "";
                String sort = "";
                // The sort position goes out as a string, or empty when none is chosen.
                sort = sortIndex == -1 ? "" : "" + sortIndex;
                if (categoryIndex != -1 && categoryIndex != 0) {
                    // index 0 of the popup is "all", so category records are shifted by one
                    category = Integer.valueOf(categoryRecords.get(categoryIndex-1).getValue());
                }

                userId = MyApp.appComponent.getUserId();
                userToken = MyApp.appComponent.getToken();
                if (filterMode == 0){
                    region = "";
                    // Index 5 ("全城"), like -1, sends an empty distance, so no radius is applied.
                    if (distanceIndex == 0) { // 0.5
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
                }else if (filterMode == 1 ){
                    region = ""+regionListBean.getRecords().get(distanceIndex).getId();
                    distance = "";
                }
                if (siteListBean != null ){
                    // Past the total page count, paging stops: a last-page toast is shown and the
                    // loading indicator is cleared.
                    if (pageHelper.getCurrentPage() > siteListBean.getRecords().getTotalPage()){
                        ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                        swipeToLoadLayout.setLoadingMore(false);
                    }else {
                        MyApp.appInitializer.queryVenues("", MyApp.appComponent.getLongitude(), MyApp.appComponent.getLatitude(), region, distance, sort, category, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
                    }
                }else {
                    // Before any page has been parsed there is no total to check, so the loading
                    // indicator is simply cleared.
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        int category = -1;
        pageHelper.resetPage();

        if (categoryRecords.size() > 0) {
            if (categoryRecords.size() >= categoryIndex) {
                // The lists are cleared before the request so the next page parsed in countItems
                // fills them from empty.
                venueList.clear();
                mapList.clear();
                userId = MyApp.appComponent.getUserId();
                userToken = MyApp.appComponent.getToken();
                String region = "";
                String distance = "";
                String sort = sortIndex == -1 ? "" : "" + sortIndex;

                if (categoryIndex != -1 && categoryIndex != 0) {
                    category = Integer.valueOf(categoryRecords.get(categoryIndex-1).getValue());
                }
                if (filterMode == 0){
                    region = "";
                    if (distanceIndex == 0) { // 0.5
                        distance = "0.5";
                    } else if (distanceIndex == 1) {
                        distance = "1";
                    } else if (distanceIndex == 2) {
                        distance = "3";
                    } else if (distanceIndex == 3) {
                        distance = "5";
                    } else if (distanceIndex == 4) {
                        distance = "10";
                    }
                }else if(filterMode == 1){
                    region = ""+regionListBean.getRecords().get(distanceIndex).getId();
                    distance = "";
                }

                MyApp.appInitializer.queryVenues("", MyApp.appComponent.getLongitude(), MyApp.appComponent.getLatitude(), region, distance, sort, category, pageHelper.getCurrentPage(), getPageSize(), pageHelper);

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.rl_map)
    public void onViewClicked() {
        Intent intent = new Intent(SiftListActivity.this, VenueMapActivity.class);
        intent.putExtra("MapList", (Serializable) mapList);
        startActivity(intent);
    }
}
