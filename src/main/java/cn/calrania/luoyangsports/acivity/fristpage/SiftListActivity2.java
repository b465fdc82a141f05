/*
 * Shows a list of venues that can be narrowed by category, by distance or region, and by sort
 * order. onCreate reads a category position and the category list from the intent. initData then
 * fills fixed label lists and starts the region and venue requests. Each of the three header
 * buttons opens a drop-down popup, and picking an item stores an index (globalIndex,
 * recommendIndex, or filterMode with distanceIndex) and calls loadVenues, which turns those
 * indexes into request parameters. Popup contents and venue responses are applied in onMessage by
 * message code, which also rewrites the header labels from the same indexes.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.SiftListRecordsRegionBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.SiftConditionAdapter;
import cn.calrania.luoyangsports.adapter.SiteFilterAdapter;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SiftListActivity2 extends UniBaseActivity {
    /**
     * The seven view fields are filled by the generated injector during ButterKnife.inject and
     * stay null until then.
     */
    @InjectView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @InjectView(R.id.btn_distance)
    RelativeLayout btnDistance;
    @InjectView(R.id.btn_sequence)
    RelativeLayout btnSequence;
    @InjectView(R.id.lv_siftlist)
    ListView lvSiftlist;
    @InjectView(R.id.tv_global)
    TextView tvGlobal;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_more)
    TextView tvMore;


    /**
     * A new popup is built on every button press; these fields hold the latest one so its item
     * click can dismiss it.
     */
    private PopupWindow sortPopup ;//下拉框
    private PopupWindow distancePopup;
    /**
     * Set by onViewClicked to "allstyle", "distance" or "recommend". The sort popup's item click
     * reads it to decide whether a pick changes the category or the sort order.
     */
    private String sortType;

    /**
     * Rebuilt each time a popup opens; message 111 fills globalAdapter and messages 1112 to 1114
     * fill rightAdapter.
     */
    private SitePopAdapter globalAdapter ;
    private SiftConditionAdapter rightAdapter;//附近，或区域的右边的listview
    private SiteListAdapter venueAdapter;


    /**
     * Replaced as a whole by each venue response. Item clicks read ids from it by list position,
     * so it must be the same list that venueAdapter shows.
     */
    private List<SiteListBean.RecordsBean.ListBean> venueList;//场馆列表
    /**
     * Item list shared by the category popup and the sort popup. onViewClicked refills it before
     * the popup opens.
     */
    List<String> globalItems = new ArrayList<>();


    /**
     * -1 means nothing chosen. Otherwise recommendIndex is a position in sortItems and globalIndex
     * is a position in titleRecords.
     */
    private int recommendIndex = -1;
    private int globalIndex = -1;
    /**
     * Index into the right-hand list. It means a distance when filterMode is 0 and a region when
     * filterMode is 1. Both are set together when a right-hand item is picked; the left pane
     * only changes paneMode.
     */
    private int distanceIndex = -1;
    /**
     * filterMode is the mode used for requests and labels. paneMode is the side highlighted while
     * the distance popup is open, and it is copied into filterMode only when a right-hand item is
     * picked.
     */
    private int filterMode = 0; // 过滤模式（0:距离;1:按商圈）
    private int paneMode = 0;
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 111:
                // Shows whichever category names or sort labels onViewClicked put into globalItems
                // just before the popup opened.
                globalAdapter.setItems(globalItems);
                globalAdapter.notifyDataSetChanged();
                break;
            case 222:
                venueAdapter.setItems(venueList);
                venueAdapter.notifyDataSetChanged();

                // With no sort chosen, tvMore shows the first sort label.
                int moreIndex = recommendIndex == -1?0:recommendIndex;

                // An empty string here leaves tvGlobal's current text unchanged.
                String gloabelStr = globalIndex==-1?"" : ""+titleRecords.get(globalIndex).getValue_desc();
                String disStr="",priceStr="";
                // The branches match loadVenues. For example, distanceIndex 2 shows "3km" here and
                // sends distance "3". Index 5 shows the last label but sends no distance value.
                if (filterMode == 0) {
                    if (distanceIndex == 0) {
                        disStr = "附近";
                    } else if (distanceIndex == 1) {
                        disStr = "1km";
                    } else if (distanceIndex == 2) {
                        disStr = "3km";
                    } else if (distanceIndex == 3) {
                        disStr = "5km";
                    } else if (distanceIndex == 4) {
                        disStr = "10km";
                    } else if (distanceIndex == 5) {
                        disStr = "全城";
                    }
                } else if (filterMode == 1 && isRegionIndexValid()) {
                    // Only read once regionBean is loaded and distanceIndex is a valid region
                    // position.
                    priceStr = "" + regionBean.getRecords().get(distanceIndex).getName();
                }

                if (!StringUtils.isEmpty(gloabelStr)) {
                    tvGlobal.setText(gloabelStr);
                }
                // A region name wins over a distance label. When both are empty, tvPrice keeps its
                // previous text.
                if (!StringUtils.isEmpty(priceStr)) {
                    tvPrice.setText(priceStr);
                } else if (!StringUtils.isEmpty(disStr)) {
                    tvPrice.setText(disStr);
                }
                tvMore.setText(sortItems.get(moreIndex));

                break;
            // First fill of the distance popup. It shows the list for the current mode and
            // highlights that mode on the left.
            case 1112:
                leftAdapter.setItems(leftItems);
                leftAdapter.setSelectedPosition(filterMode);
                leftAdapter.notifyDataSetChanged();

                rightAdapter.setItems(filterMode == 1 ? regionItems : distanceItems);
                rightAdapter.notifyDataSetChanged();
                break;
            // The left pane was switched to regions. The right list shows region names and the
            // left highlights paneMode, but filterMode stays unchanged until a right-hand item is
            // picked.
            case 1113:
                rightAdapter.setItems(regionItems);
                rightAdapter.notifyDataSetChanged();

                leftAdapter.setSelectedPosition(paneMode);
                leftAdapter.notifyDataSetChanged();

                break;
            // Same as 1113, but for the distance labels.
            case 1114:
                rightAdapter.setItems(distanceItems);
                rightAdapter.notifyDataSetChanged();

                leftAdapter.setSelectedPosition(paneMode);
                leftAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * typeNames holds the titleRecords names in the same order, so a position in the category
     * popup is also a position in titleRecords.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<SiteListTitleBean.RecordsBean> titleRecords = new ArrayList<>();//分类实体类
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sift_list);
        ButterKnife.inject(this);
        // The extra is parsed as a position in titleRecords, not as an id. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        categoryId = getIntent().getStringExtra("categoryid");
        // The loop below calls size() on this list, so the "recordlist" extra must be present.
        titleRecords = (List<SiteListTitleBean.RecordsBean>) getIntent().getSerializableExtra("recordlist");
        if (!StringUtils.isEmpty(categoryId)) {
            globalIndex = Integer.valueOf(categoryId);
        }
        if (titleRecords.size() > 0) {
            for (int i = 0; i < titleRecords.size(); i++) {
                typeNames.add(titleRecords.get(i).getValue_desc());
            }
        }

        initBackButton();
        // Creates venueAdapter, which message 222 uses, before initData starts any request.
        initVenueList();
        initData();
    }

    private SiteFilterAdapter leftAdapter;

    private void initVenueList() {
        venueAdapter = new SiteListAdapter(this);
        lvSiftlist.setAdapter(venueAdapter);
        lvSiftlist.setFocusable(false);

        lvSiftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(SiftListActivity2.this, VenueDeatilActivity.class);
                // position indexes venueList, and the venue id is passed on as a string extra.
                intent.putExtra("venueid",""+venueList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.btn_global, R.id.btn_distance, R.id.btn_sequence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_global:
                sortType = "allstyle";
                globalItems.clear();
                if(typeNames!=null){
                    globalItems.addAll(typeNames);
                    showSortPopup(view);
                }
                break;
            case R.id.btn_distance:
                // The distance popup uses its own lists, so globalItems is only emptied here.
                sortType = "distance";
                globalItems.clear();
                showDistancePopup(view);
                break;
            case R.id.btn_sequence:
                sortType = "recommend";
                globalItems.clear();
                globalItems.addAll(sortItems);
                showSortPopup(view);
                break;

        }
    }

    /**
     * Fixed labels are added once by initData. Positions in distanceItems match the distanceIndex
     * branches in onMessage and loadVenues.
     */
    List<String> sortItems = new ArrayList<>();
    List<String> leftItems = new ArrayList<>();
    List<String> distanceItems = new ArrayList<>();
    /**
     * Filled from the region response in the order of regionBean's records, so a right-hand
     * position also indexes regionBean.getRecords().
     */
    List<String> regionItems = new ArrayList<>();

    private void initData() {

        sortItems.add("综合排序");
        sortItems.add("好评优先");
        sortItems.add("人气优先");

        leftItems.add("附近");
        leftItems.add("区域");

        distanceItems.add("附近");
        distanceItems.add("1km");
        distanceItems.add("3km");
        distanceItems.add("5km");
        distanceItems.add("10km");
        distanceItems.add("全城");

        // Region picks can become a region id only after this response arrives, which
        // isRegionIndexValid checks.
        loadRegions();//商圈
        loadVenues();//场馆列表
        handler.sendEmptyMessage(123128);
    }

    /**
     * Builds the request from the current indexes. With filterMode 0 and distanceIndex -1 or 5,
     * distance stays empty.
     */
    private void loadVenues() {

        String region = "";//区域
        String distance = "";//距离

        if (filterMode == 0) {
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
            }
        } else if (filterMode == 1 && isRegionIndexValid()) {
            // Uses the id of the record at the same position as the picked region name.
            region = "" + regionBean.getRecords().get(distanceIndex).getId();
        }

        // The sort value is the sortItems position as text; for example, the second label sends
        // "1".
        String sort = recommendIndex == -1?"":""+recommendIndex;//排序
        // The chosen category is sent as that record's id, so a category position selects the
        // request's category id.
        String category = globalIndex ==-1?"-1":""+titleRecords.get(globalIndex).getId();//分类
        // With no category chosen, category is "-1", which queryVenues leaves out of the request.
        // The request asks for page 1 with 10 items.
        MyApp.appInitializer.queryVenues("","","",region,distance,sort, Integer.valueOf(category),1,10, new PageCallback() {
            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected int countItems(String pager) {
                // Parses the page, replaces venueList and posts 222 so the list and labels
                // refresh. The count returned is 0 in every case.
                SiteListBean venueListBean = JsonUtils.fromJson(pager, SiteListBean.class);
                if (venueListBean != null) {
                    if (venueListBean.getRecords() != null) {
                        venueList = venueListBean.getRecords().getList();
                        handler.sendEmptyMessage(222);
                    }
                }
                return 0;
            }

            @Override
            protected void onMessage(Message message) {
                // Shows any non-empty text the request reports as a toast.
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });
    }

    private SiftListRegionBean regionBean;

    /**
     * Guards every region lookup. For example, with 4 regions loaded, distanceIndex 4 fails this
     * check, so no region is sent or shown.
     */
    private boolean isRegionIndexValid() {
        return regionBean != null && regionBean.getRecords() != null
                && distanceIndex >= 0 && distanceIndex < regionBean.getRecords().size();
    }

    //商圈,listview的数据
    private void loadRegions() {
        MyApp.appInitializer.getAreaList(new PageCallback() {
            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected int countItems(String pager) {
                // regionBean stays null if parsing fails. regionItems is only appended to, and
                // loadRegions is called once, from initData.
                regionBean = JsonUtils.fromJson(pager, SiftListRegionBean.class);
                if (regionBean != null) {
                    for (int i = 0; i < regionBean.getRecords().size(); i++) {
                        regionItems.add(regionBean.getRecords().get(i).getName());
                    }
                }
                return 0;
            }

            @Override
            protected void onMessage(Message message) {
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });
    }

    /**
     * 距离选择popupwindow
     *
     * @param view
     */
    private void showDistancePopup(View view) {
        // Each opening builds new popup content and new adapters, and the left and right adapter
        // fields are replaced.
        View contentView = LayoutInflater.from(SiftListActivity2.this).inflate(R.layout.sitedistance_popolayout, null);
        distancePopup = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        distancePopup.setContentView(contentView);
        distancePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        ListView lvleftListview = (ListView) contentView.findViewById(R.id.lv_leftlist);
        ListView lvRightListView = (ListView) contentView.findViewById(R.id.lv_right);
        leftAdapter = new SiteFilterAdapter(this);
        rightAdapter = new SiftConditionAdapter(this);

        lvleftListview.setAdapter(leftAdapter);
        lvRightListView.setAdapter(rightAdapter);

        // The popup opens on the current mode, so the left highlight and the right list match the
        // current filter.
        paneMode = filterMode;
        handler.sendEmptyMessage(1112);


        lvleftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Left picks only switch paneMode and swap the right list; they send no request.
                if (position == 0) {
                    paneMode = 0;
                    handler.sendEmptyMessage(1114);
                } else if (position == 1) {
                    paneMode = 1;
                    handler.sendEmptyMessage(1113);
                }

            }
        });

        lvRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //value   0.5 1 3 5 10

                filterMode = paneMode;
                // The same position means a distance or a region, depending on the paneMode just
                // copied into filterMode.
                distanceIndex = position;
                loadVenues();
                distancePopup.dismiss();
            }
        });

        // Touching outside closes the popup without changing any index.
        distancePopup.setOutsideTouchable(true);
        distancePopup.setFocusable(true);

        distancePopup.showAsDropDown(view);
    }

    /**
     * 排序popwindow
     *
     * @param v
     */
    private void showSortPopup(View v) {

        View contentView = LayoutInflater.from(SiftListActivity2.this).inflate(R.layout.siteactivity_popuplayout, null);
        sortPopup = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        sortPopup.setContentView(contentView);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        ListView lvListView = (ListView) contentView.findViewById(R.id.lv_siftlist);
        globalAdapter = new SitePopAdapter(this);
        lvListView.setAdapter(globalAdapter);
        // Fills the new adapter from globalItems, which onViewClicked set up before calling this.
        handler.sendEmptyMessage(111);

        lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category popup sets globalIndex and the sort popup sets recommendIndex.
                if (sortType.equals("allstyle")) {
                    globalIndex = position;
                } else if (sortType.equals("recommend")) {
                    recommendIndex = position;
                }
                // Each pick reloads page 1 using all the current indexes, so category, area and
                // sort choices combine.
                loadVenues();

                sortPopup.dismiss();
            }
        });

        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);

        sortPopup.showAsDropDown(v);
    }


}
