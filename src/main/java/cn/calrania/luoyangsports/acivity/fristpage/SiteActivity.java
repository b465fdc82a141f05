/*
 * Shows a venue list under a photo banner and category shortcuts, with a filter bar for category,
 * distance or region, and sort order; picking a filter reloads the list. Network callbacks store
 * parsed data in fields and send a numbered message, and onMessage reads those fields to update
 * adapters and labels, so each field must be written before its message goes out. The filter state
 * is four fields where -1 means unset; loadShops turns them into request arguments, case 222 into
 * labels. A touch-driven poll shows the pinned copy of the filter bar once the inline copy reaches
 * it.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.SiteSearchActivity;
import cn.calrania.luoyangsports.adapter.SiftConditionAdapter;
import cn.calrania.luoyangsports.adapter.SiteFilterAdapter;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.adapter.VenueGridAdapter2;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.MyScrollView;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.squareup.picasso.Picasso;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteActivity extends UniBaseActivity {


    /**
     * Reused buffers for getLocationOnScreen; index 1 holds the on-screen y of the inline filter
     * bar (llItemCenter) and of the pinned one (llItemCenter1), which the scroll poll compares.
     */
    int[] llItemCenterLocation ={0,0};
    int[] llItemCenter1Location ={0,0};

    @InjectView(R.id.sv_list)
    MyScrollView svList;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.lv_shoplist)
    ListViewForScrollView lvShoplist;
    @InjectView(R.id.ll_item_center1)
    LinearLayout llItemCenter1;
    @InjectView(R.id.ll_item_center)
    LinearLayout llItemCenter;
    @InjectView(R.id.rl_goods_topcheck)
    LinearLayout llgoodstopcheck;
    @InjectView(R.id.ll_topheight)
    LinearLayout lltopheight;
    @InjectView(R.id.ll_list)
    LinearLayout llList;
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    //popuplayout
    private PopupWindow stylePopup;
    /**
     * Recreated on each showStylePopup call; case 111 fills whichever instance is current, so it
     * has to be assigned before message 111 is sent.
     */
    private SitePopAdapter styleAdapter;


    private VenueGridAdapter2 venueGridAdapter;
    /**
     * Left-tab and right-choice adapters of the distance popup, replaced on each opening; cases
     * 1112 to 1114 write into them.
     */
    private SiteFilterAdapter site_adapter;
    private SiftConditionAdapter site_rightadapter;

    private SiteListAdapter shopAdapter;

    List<String> bannerUrls = new ArrayList<>();
    /**
     * Rows of the style popup, copied from categoryNames for the category button or from sortItems
     * for the sort button, so a row position is also an index into that source list.
     */
    List<String> styleItems = new ArrayList<>();
    List<String> leftItems = new ArrayList<>();
    /**
     * Order must match the distanceIndex branches in loadShops and case 222: position 1 is sent as
     * "1" and shown as "1km", and position 5 sends an empty distance.
     */
    List<String> distanceItems = new ArrayList<>();
    /**
     * Built from regionBean's records in order, so a right-list position in the region tab is also
     * an index into regionBean.getRecords().
     */
    List<String> regionNames = new ArrayList<>();
    List<String> sortItems = new ArrayList<>();    //综合排序
    /**
     * Replaced whole by each loadShops reply; item clicks read venue ids from it by position,
     * which matches the rows the adapter received in case 222.
     */
    private List<SiteListBean.RecordsBean.ListBean> shopList = new ArrayList<>();
    private PopupWindow distancePopup;
    private int topHeight;
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.et_search)
    TextView etSearch;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;

    @InjectView(R.id.rl_map)
    RelativeLayout rlMap;

    @InjectView(R.id.tv_global)
    TextView tvGlobal;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.tv_global1)
    TextView tvGlobal1;
    @InjectView(R.id.tv_price1)
    TextView tvPrice1;
    @InjectView(R.id.tv_more1)
    TextView tvMore1;

    @InjectView(R.id.tv_table0)
    TextView tvTable0;
    @InjectView(R.id.iv_table0)
    ImageView ivTable0;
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
    @InjectView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @InjectView(R.id.btn_distance)
    RelativeLayout btnDistance;
    @InjectView(R.id.btn_global1)
    RelativeLayout btnGlobal1;
    @InjectView(R.id.btn_distance1)
    RelativeLayout btnDistance1;
    @InjectView(R.id.btn_sequence)
    RelativeLayout btnSequence;
    @InjectView(R.id.btn_sequence1)
    RelativeLayout btnSequence1;

    /**
     * Records which popup is open: "allstyle" for category, "distance", or "recommend" for sort;
     * the style popup's row click reads it to decide which index to set.
     */
    private String sortType;
    private SiftListRegionBean regionBean;
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Overwritten from MyApp.appComponent at the start of each query in loadShops, so these
     * starting values are never sent.
     */
    private String latitude="0";
    private String longitude="0";
    /**
     * -1 means nothing picked; recommendIndex indexes sortItems, styleIndex indexes
     * categoryRecords, and distanceIndex indexes distanceItems when distanceTab is 0 or the region
     * records when it is 1.
     */
    private int recommendIndex=-1;
    private int styleIndex=-1;
    private int distanceIndex=-1;
    /**
     * 0 selects the distance tab and 1 the region tab; the value persists across popup openings,
     * so case 1112 reopens the popup on the last tab used.
     */
    private int distanceTab=0;
    /**
     * Kept parallel to categoryNames: one position gives both a category's value, sent as the
     * filter, and its display text.
     */
    private List<SiteListTitleBean.RecordsBean> categoryRecords=new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {

            case 222:
                // Gives the adapter the list the last loadShops reply stored, then rebuilds the
                // filter labels from the current selection.
                shopAdapter.setItems(shopList);
                shopAdapter.notifyDataSetChanged();
                // With no sort chosen, the sort label falls back to the first entry of sortItems.
                int j=0;
                if(recommendIndex!=-1){
                    j=recommendIndex;
                }
                String search1 = "";
                String search2 = "";
                String search3 = "";
                // Mirrors the distance mapping in loadShops but yields display text: for example
                // distanceTab 0 with distanceIndex 2 gives search2 "3km", while loadShops sends
                // "3".
                if(distanceTab==0){
                    if(distanceIndex==0){
                        search2=  "附近";
                    }else if(distanceIndex==1){
                        search2= "1km";
                    }else if(distanceIndex==2){
                        search2= "3km";
                    }else if(distanceIndex==3){
                        search2="5km";
                    }else if(distanceIndex==4){
                        search2="10km";
                    }else if(distanceIndex==5){
                        search2= "全城";
                    }

                }else if(distanceTab==1 && distanceIndex!=-1){
                    // In the region tab the label is the picked region's name, read from the same
                    // record whose id loadShops sent.
                    search1 += regionBean.getRecords().get(distanceIndex).getName();
                }


                if(styleIndex==-1){
                    search3 = "";
                }else{
                    search3 += categoryRecords.get(styleIndex).getValue_desc();
                }


                // Labels change only when there is text, so with nothing picked they keep their
                // current text; search1 and search2 come from different tabs, so at most one of
                // them is non-empty.
                if(!StringUtils.isEmpty(search3)){
                    tvGlobal.setText(search3);
                }
                if(!StringUtils.isEmpty(search1)){
                    tvPrice.setText(search1);
                }else if(!StringUtils.isEmpty(search2)){
                    tvPrice.setText(search2);
                }

                tvMore.setText(sortItems.get(j));


                break;


            case 111:
                // styleAdapter was created in showStylePopup just before this message was sent,
                // and styleItems already holds the copied rows.
                styleAdapter.setItems(styleItems);
                styleAdapter.notifyDataSetChanged();
                break;



            case 1112:
                // First fill after the distance popup opens: the left list highlights distanceTab
                // and the right list shows distances or region names to match it.
                site_adapter.setItems(leftItems);
                site_adapter.setSelectedPosition(distanceTab);
                site_adapter.notifyDataSetChanged();
                if(distanceTab == 0){
                    site_rightadapter.setItems(distanceItems);
                    site_rightadapter.notifyDataSetChanged();
                }else{
                    site_rightadapter.setItems(regionNames);
                    site_rightadapter.notifyDataSetChanged();
                }

                break;

            case 1113:
                // Region tab picked: the right list switches to region names and the left
                // highlight follows distanceTab, which is already 1.
                site_rightadapter.setItems(regionNames);
                site_rightadapter.notifyDataSetChanged();
                site_adapter.setSelectedPosition(distanceTab);
                site_adapter.notifyDataSetChanged();

                break;
            case 1114:
                // Distance tab picked: the right list switches back to the distance steps and the
                // left highlight follows distanceTab, which is already 0.
                site_rightadapter.setItems(distanceItems);
                site_rightadapter.notifyDataSetChanged();
                site_adapter.setSelectedPosition(distanceTab);
                site_adapter.notifyDataSetChanged();
                break;

            case 3333:
                // Runs only when there are more than four category names, and then fills the first
                // four shortcuts; with four or fewer the shortcuts keep their current text and
                // icons.
                if(categoryNames.size()>4){
                    tvTable0.setText(categoryNames.get(0));
                    tvTable1.setText(categoryNames.get(1));
                    tvTable2.setText(categoryNames.get(2));
                    tvTable3.setText(categoryNames.get(3));

                    // Icons are matched on the exact display text, so a name that matches none of
                    // the four strings leaves that slot's image unchanged.
                    if(categoryNames.get(0).equals("足球")){
                        ivTable0.setImageResource(R.drawable.icon_football);
                    }else if(categoryNames.get(0).equals("篮球")){
                        ivTable0.setImageResource(R.drawable.icon_basketball);
                    }else if(categoryNames.get(0).equals("健身房")){
                        ivTable0.setImageResource(R.drawable.icon_sporthome);
                    }else if(categoryNames.get(0).equals("羽毛球")){
                        ivTable0.setImageResource(R.drawable.icon_contains);
                    }


                    if(categoryNames.get(1).equals("足球")){
                        ivTable1.setImageResource(R.drawable.icon_football);
                    }else if(categoryNames.get(1).equals("篮球")){
                        ivTable1.setImageResource(R.drawable.icon_basketball);
                    }else if(categoryNames.get(1).equals("健身房")){
                        ivTable1.setImageResource(R.drawable.icon_sporthome);
                    }else if(categoryNames.get(1).equals("羽毛球")){
                        ivTable1.setImageResource(R.drawable.icon_contains);
                    }

                    if(categoryNames.get(2).equals("足球")){
                        ivTable2.setImageResource(R.drawable.icon_football);
                    }else if(categoryNames.get(2).equals("篮球")){
                        ivTable2.setImageResource(R.drawable.icon_basketball);
                    }else if(categoryNames.get(2).equals("健身房")){
                        ivTable2.setImageResource(R.drawable.icon_sporthome);
                    }else if(categoryNames.get(2).equals("羽毛球")){
                        ivTable2.setImageResource(R.drawable.icon_contains);
                    }

                    if(categoryNames.get(3).equals("足球")){
                        ivTable3.setImageResource(R.drawable.icon_football);
                    }else if(categoryNames.get(3).equals("篮球")){
                        ivTable3.setImageResource(R.drawable.icon_basketball);
                    }else if(categoryNames.get(3).equals("健身房")){
                        ivTable3.setImageResource(R.drawable.icon_sporthome);
                    }else if(categoryNames.get(3).equals("羽毛球")){
                        ivTable3.setImageResource(R.drawable.icon_contains);
                    }

                }
                break;

            case 123128:
                // With no URLs the method returns after the toast, and the banner gets no pages.
                if (bannerUrls == null || bannerUrls.size() <= 0) {
                    ToastUtils.show(SiteActivity.this, "轮播图片加载失败！");
                    return;
                }
                // With exactly one image swiping is turned off; with two or more it is allowed.
                this.banner.setManualPageable(bannerUrls.size() != 1);
                // Each page gets a new BannerImageHolder that loads the URL at its position; the
                // two drawables are the indicator dots for the page states.
                this.banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BannerImageHolder();
                    }
                }, bannerUrls)
                        .setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue})
                ;
                //set listener
                this.banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        // Injection needs the layout set first and must happen before initVenueList and the touch
        // listener use the bound views.
        ButterKnife.inject(this);
        // This must run before initData, because a 222 result calls shopAdapter.
        initVenueList();
        initData();

        initBackButton();

        // while scrolling, show the pinned filter bar once the inline one has scrolled up to it
        svList.setOnTouchListener(new View.OnTouchListener() {
            // Scroll position at the previous poll; visibility is recomputed only when the
            // position has changed.
            private int lastY=0;
            // What code that tags this listener's poll messages, so its handler acts on nothing
            // else.
            private int touchEventId=-9983761;
            // A Handler local to this listener runs the poll, apart from the activity's own
            // message handling.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    if(msg.what==touchEventId){
                        // When the scroll position has moved since the last poll, it polls again
                        // in 5 ms, records the new position and recomputes which bar is shown.
                        if(lastY!=svList.getScrollY()){
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, svList),5);
                            lastY=svList.getScrollY();
                            llItemCenter.getLocationOnScreen(llItemCenterLocation);
                            llItemCenter1.getLocationOnScreen(llItemCenter1Location);
                            // Example: the inline bar at screen y 600 and the pinned bar at y 120
                            // hides the pinned copy; once scrolling brings the inline bar to y 120
                            // or less, the test fails and the pinned copy shows.
                            if(llItemCenterLocation[1]>llItemCenter1Location[1]){
                                llItemCenter1.setVisibility(View.GONE);
                            }else{
                                llItemCenter1.setVisibility(View.VISIBLE);
                            }
                        }else{
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, svList),1);
                            lastY=svList.getScrollY();
                        }
                    }


                }
            };


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both MOVE and UP start a poll, so the check keeps running while the list coasts
                // after the finger lifts.
                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v),5);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v),5);
                }
                // Returning false leaves the event to the scroll view, so scrolling itself is
                // unaffected.
                return false;
            }



        });

    }



    private void initVenueList() {
        shopAdapter = new SiteListAdapter(this);
        lvShoplist.setAdapter(shopAdapter);
        lvShoplist.setFocusable(false);
        // Opens the venue detail for the tapped row, passing its id as a string under "venueid";
        // the position indexes shopList, which holds the same list the adapter was last given.
        lvShoplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SiteActivity.this,VenueDeatilActivity.class);
                intent.putExtra("venueid","" + shopList.get(position).getId());
                startActivity(intent);
            }
        });

    }


    //查询场馆

    private void loadShops() {
        // Request filters built from the selection fields: search1 is a region id, search3 a
        // distance, search4 a sort index, search5 a category value, each left empty or -1 when
        // nothing is picked.
        String search1 = "";
        String search3 = "";
        String search4="";
        int search5=-1;
        if(recommendIndex==-1){
           search4= "";
        }else{
            search4= "" + recommendIndex;
        }
        if(styleIndex==-1){
            search5 = -1;
        }else{
            // The category value must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            search5 = Integer.valueOf("" + categoryRecords.get(styleIndex).getValue());
        }
        // Example: distanceTab 0 with distanceIndex 3 sends search3 "5"; distanceTab 1 with
        // distanceIndex 2 sends the id of the third region record and no distance.
        if(distanceTab==0){
            if(distanceIndex==0){
                search3=  "0.5";
            }else if(distanceIndex==1){
                search3= "1";
            }else if(distanceIndex==2){
                search3= "3";
            }else if(distanceIndex==3){
                search3="5";
            }else if(distanceIndex==4){
                search3="10";
            }else if(distanceIndex==5){
                search3= "";
            }

        }else if(distanceTab==1 && distanceIndex!=-1){
            search1 = "" + regionBean.getRecords().get(distanceIndex).getId();
        }
        latitude = MyApp.appComponent.getLatitude();
        longitude = MyApp.appComponent.getLongitude();

        // Longitude comes before latitude in the argument list; the first argument is empty, and
        // the fixed 1 and 10 follow the filters.
        MyApp.appInitializer.queryVenues("", "" + longitude, "" + latitude, search1, search3,search4,search5, 1, 10, new PageCallback() {
            @Override
            protected int countItems(String bodyStr) {
                // On a parsed reply with records, shopList is replaced, not appended to, and
                // message 222 refreshes the list; a reply that fails to parse changes nothing.
                SiteListBean siteListBean = JsonUtils.fromJson(bodyStr, SiteListBean.class);
                if (siteListBean != null && siteListBean.getRecords() != null) {
                    shopList = siteListBean.getRecords().getList();
                    handler.sendEmptyMessage(222);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Shows any non-empty message text from the request as a toast.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(getApplicationContext(), msg.obj.toString());
                }
            }
        });
    }



    private void initData() {
        // The banner sources are fixed here, and case 123128 hands them to the banner.
        bannerUrls.add("https://gss2.bdstatic.com/9fo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike220%2C5%2C5%2C220%2C73/sign=57111e4c0ff41bd5ce5ee0a630b3eaae/aa64034f78f0f73685ccb5660b55b319ebc413a2.jpg");
        bannerUrls.add("http://pic15.nipic.com/20110628/1369025_000046377000_2.jpg");
        bannerUrls.add("http://pic.58pic.com/58pic/14/35/36/60Q58PICq83_1024.jpg");
        bannerUrls.add("http://img2.imgtn.bdimg.com/it/u=1675708565,3891978943&fm=27&gp=0.jpg");
        // Order matters: a sort row's position is sent as search4 and also picks the tvMore label.
        sortItems.add("综合排序");
        sortItems.add("好评优先");
        sortItems.add("人气优先");

        // Left tabs of the distance popup; their positions become distanceTab.
        leftItems.add("附近");
        leftItems.add("区域");

        distanceItems.add("附近");
        distanceItems.add("1km");
        distanceItems.add("3km");
        distanceItems.add("5km");
        distanceItems.add("10km");
        distanceItems.add("全城");

        // The requests are started in turn without waiting for replies; loadShops and
        // loadCategories send messages with their results, while loadRegions only fills fields
        // that the distance popup and later queries read.
        loadRegions();
        loadShops();
        loadCategories();
        // The banner message can go out at once because bannerUrls is already filled.
        handler.sendEmptyMessage(123128);
    }




    private void loadRegions() {
        MyApp.appInitializer.getAreaList(new PageCallback() {
            @Override
            protected int countItems(String bodyStr) {
                // regionBean is kept for loadShops, which needs ids, and case 222, which needs
                // names; only initData calls this, so regionNames is built once, in record order.
                regionBean = JsonUtils.fromJson(bodyStr, SiftListRegionBean.class);
                if (regionBean != null ) {
                    for(int i=0;i<regionBean.getRecords().size();i++){
                        regionNames.add(regionBean.getRecords().get(i).getName());
                    }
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

    private void loadCategories() {
        MyApp.appInitializer.getVenueParams("app_venue.category", new PageCallback() {
            @Override
            protected int countItems(String bodyStr) {
                SiteListTitleBean titleBean = JsonUtils.fromJson(bodyStr, SiteListTitleBean.class);
                if (titleBean != null && titleBean.getRecords() != null) {
                    // categoryRecords is replaced and categoryNames rebuilt from it in the same
                    // order, which keeps the two lists aligned by index.
                    categoryRecords = titleBean.getRecords();
                    categoryNames.clear();
                    for(int i=0;i<titleBean.getRecords().size();i++){
                        categoryNames.add(titleBean.getRecords().get(i).getValue_desc());
                    }
                    handler.sendEmptyMessage(3333);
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


    @OnClick({R.id.layout_search_bar, R.id.btn_global, R.id.btn_distance, R.id.btn_sequence, R.id.rl_table0, R.id.rl_table1, R.id.rl_table2, R.id.rl_table3, R.id.btn_global1, R.id.btn_distance1, R.id.btn_sequence1, R.id.rl_table4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search_bar:
                startActivity(new Intent(this, SiteSearchActivity.class));
                break;
            case R.id.btn_global:
                sortType = "allstyle";
                // styleItems is cleared and refilled before the popup opens, so the rows come from
                // categoryNames here.
                styleItems.clear();
                if(categoryNames!=null) {
                    styleItems.addAll(categoryNames);
                    showStylePopup(view);
                }
                break;
            case R.id.btn_distance:
                // The distance popup uses its own lists, so styleItems is only emptied.
                sortType = "distance";
                styleItems.clear();
                showDistancePopup(view);
                break;
            case R.id.btn_sequence:
                sortType = "recommend";

                styleItems.clear();
                styleItems.addAll(sortItems);
                showStylePopup(view);
                break;
            case R.id.rl_table0:
                // Each category shortcut passes its slot position as a string and the whole
                // category record list, which the cast requires to be Serializable.
                Intent it=new Intent(this,SiftListActivity.class);
                it.putExtra("categoryid","0");
                it.putExtra("recordlist", (Serializable) categoryRecords);

                startActivity(it);
                break;
            case R.id.rl_table1:
                Intent it1=new Intent(this,SiftListActivity.class);
                it1.putExtra("categoryid","1");
                it1.putExtra("recordlist", (Serializable) categoryRecords);

                startActivity(it1);
                break;
            case R.id.rl_table2:
                Intent it2=new Intent(this,SiftListActivity.class);
                it2.putExtra("categoryid","2");
                it2.putExtra("recordlist", (Serializable) categoryRecords);

                startActivity(it2);
                break;
            case R.id.rl_table3:
                Intent it3=new Intent(this,SiftListActivity.class);
                it3.putExtra("categoryid","3");
                it3.putExtra("recordlist", (Serializable) categoryRecords);

                startActivity(it3);
                break;

            case R.id.btn_global1:
                sortType = "allstyle";
                styleItems.clear();
                if(categoryNames!=null) {
                    styleItems.addAll(categoryNames);
                    showStylePopup(view);
                }
                break;
            case R.id.btn_distance1:
                sortType = "distance";
                styleItems.clear();
                showDistancePopup(view);
                break;
            case R.id.btn_sequence1:
                sortType = "recommend";
                styleItems.clear();
                styleItems.addAll(sortItems);
                showStylePopup(view);
                break;
        }
    }

    private void scrollBelowTopBar() {
        topHeight=lltopheight.getHeight();
        svList.scrollTo(0,topHeight+20);
    }


    @OnClick(R.id.rl_map)
    public void onViewClicked() {
        startActivity(new Intent(this, VenueMapActivity.class));
    }

    private void showStylePopup(View v) {
        // A new popup and adapter are built on every call; the true constructor flag makes the
        // popup focusable so it takes input first.
        View popupView = LayoutInflater.from(this).inflate(R.layout.siteactivity_popuplayout, null);
        stylePopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        stylePopup.setContentView(popupView);
        stylePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv_siftlist = (ListView) popupView.findViewById(R.id.lv_siftlist);
        styleAdapter = new SitePopAdapter(this);
        lv_siftlist.setAdapter(styleAdapter);
        // The rows are filled by case 111 rather than here; styleAdapter is already assigned, so
        // that case finds this instance.
        handler.sendEmptyMessage(111);
        lv_siftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: in the sort popup sortType is "recommend", so tapping row 2 sets
                // recommendIndex 2, loadShops sends "2", and after the reply tvMore shows
                // sortItems entry 2.
                if(sortType.equals("allstyle")){
                    styleIndex=position;

                }else if(sortType.equals("recommend")){
                    recommendIndex=position;
                }
                loadShops();
                stylePopup.dismiss();
            }
        });
        stylePopup.setOutsideTouchable(true);
        stylePopup.setFocusable(true);

        // Anchored below the tapped button, which may be the inline copy or the pinned copy.
        stylePopup.showAsDropDown(v);
    }


    private void showDistancePopup(View v) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.sitedistance_popolayout, null);
        distancePopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        distancePopup.setContentView(popupView);
        distancePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv_leftlist = (ListView) popupView.findViewById(R.id.lv_leftlist);
        ListView lv_right = (ListView) popupView.findViewById(R.id.lv_right);
        // Adapters are replaced on each opening, and messages 1112 to 1114 fill the ones assigned
        // here.
        site_adapter = new SiteFilterAdapter(this);
        site_rightadapter = new SiftConditionAdapter(this);
        lv_leftlist.setAdapter(site_adapter);
        lv_right.setAdapter(site_rightadapter);
        handler.sendEmptyMessage(1112);
        lv_leftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Switching tabs clears distanceIndex. A later tap in the right list sets it for
                // whichever tab is active then.
                if(position!=distanceTab){
                    distanceIndex=-1;
                }
                // Switching tabs only swaps the right list; no query is made until a row there is
                // picked.
                if(position==0){
                    distanceTab = 0;
                    handler.sendEmptyMessage(1114);
                }else if(position==1){
                    distanceTab = 1;
                    handler.sendEmptyMessage(1113);
                }
            }
        });
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The picked position is read against distanceTab: a distance step in tab 0, a
                // region record in tab 1.
                distanceIndex=position;
                loadShops();
                distancePopup.dismiss();
            }
        });
        distancePopup.setOutsideTouchable(true);
        distancePopup.setFocusable(true);

        distancePopup.showAsDropDown(v);
    }







    @Override
    public void onResume() {
        super.onResume();
        // Banner pages turn every 2000 ms while the screen is in front, and turning stops in
        // onPause.
        this.banner.startTurning(2000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.banner.stopTurning();
    }

    /**
     * Page view holder for the banner: createView must run before UpdateUI, because UpdateUI loads
     * into the ImageView that createView made.
     */
    public class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Picasso loads the page's URL into this holder's view asynchronously.
            Picasso.with(context)
                    .load(data)
                    .into(imageView);
        }
    }
}
