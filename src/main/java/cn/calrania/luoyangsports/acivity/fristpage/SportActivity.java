/*
 * Shows a paged list of sports matches and activities under four filters: category, project type,
 * region and registration status. Tapping a filter row copies the matching name list into
 * popupItems and opens a popup. Picking an item stores its position in tabIndex, styleIndex,
 * regionIndex or sportIndex and calls onRefresh, which clears the loaded pages and queries the
 * server for the chosen category. Each response reaches countItems, which appends the page to that
 * category's accumulator, mirrors it into displayItems and posts message 122 so onMessage redraws
 * the list and the filter labels. Region and type names load at start-up, and the type list
 * reloads after every page for the current category.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import cn.calrania.luoyangsports.Bean.ErciseListBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListMatchTypeBean;
import cn.calrania.luoyangsports.Bean.SportAndErciseListBean;
import cn.calrania.luoyangsports.Bean.SportAndErcisecommendBean;
import cn.calrania.luoyangsports.Bean.SportListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SportSearchActivity;
import cn.calrania.luoyangsports.adapter.SportListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopHighlightAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动页
 */
public class SportActivity extends UniBasePageActivity {
    /**
     * 运动和赛事
     */
    @InjectView(R.id.tv_sportandexercise)
    TextView tvSportandexercise;
    @InjectView(R.id.rl_sportandexercise)
    RelativeLayout rlSportandexercise;
    @InjectView(R.id.rl_allstype)
    RelativeLayout rlAllstype;
    @InjectView(R.id.rl_allregion)
    RelativeLayout rlAllregion;
    /**
     * This is the registration-status filter row; its label is tvSport, and a pick here is stored
     * in sportIndex.
     */
    @InjectView(R.id.rl_isall)
    RelativeLayout rlIsall;


    /**
     * Labels inside the filter rows. onMessage writes the chosen value into each one, and the
     * popup listener colours it.
     */
    @InjectView(R.id.tv_style)
    TextView tvStyle;
    @InjectView(R.id.tv_allregion)
    TextView tvAllregion;
    @InjectView(R.id.tv_sport)
    TextView tvSport;
    @InjectView(R.id.rl_search)
    RelativeLayout rlSearch;
    @InjectView(R.id.ivArrow)
    ImageView ivArrow;
    @InjectView(R.id.tvRefresh)
    TextView tvRefresh;
    @InjectView(R.id.swipe_target)
    ListView swipeTarget;

    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.ivSuccess)
    ImageView ivSuccess;
    @InjectView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * 筛选弹窗列表
     */

    private SitePopHighlightAdapter siftAdapter;


    /**
     * 区域
     */
    private SiftListRegionBean regionResult;
    /**
     * 项目类型
     */
    private List<SiteListMatchTypeBean.RecordsBean> matchTypes;

    /**
     * Holds the last parsed page for each category. onLoadMore reads its total page count, so each
     * one stays null until its category has loaded once.
     */
    private SportListBean sportResult;
    private ErciseListBean exerciseResult;
    private SportAndErciseListBean sportAndExerciseResult;

    /**
     * Tells the shared popup listener which filter the open popup edits; onViewClicked sets it
     * before the popup is built.
     */
    private String filterKey = "";

    //显示ui
    private SportListAdapter listAdapter;
    /**
     * Holds the rows the adapter shows. countItems rebuilds it from the current category's
     * accumulator.
     */
    private List<SportAndErcisecommendBean> displayItems = new ArrayList<>();
    /**
     * Holds the entries of the open popup; onViewClicked fills it and message 111 hands it to the
     * popup adapter.
     */
    List<String> popupItems = new ArrayList<>();

    /**
     * 活动赛事类别 0 全部 1 赛事 2 活动
     */
    private int tabIndex = 0;
    /**
     * 项目类型
     */
    private int styleIndex = -1;
    /**
     * 区域
     */
    private int regionIndex = -1;

    /**
     * 报名状态 0 全部
     */
    private int sportIndex = -1;

    /**
     * Category names, indexed by tabIndex. initTabNames fills it once.
     */
    List<String> tabNames = new ArrayList<>();
    /**
     * Status names, indexed by sportIndex. Position 0 is 全部, and any other position is sent to the
     * server as the number itself, e.g. 报名中 at position 2 is sent as "2".
     */
    List<String> statusNames = new ArrayList<>();

    /**
     * Popup names for regions. Position 0 is 全部区域 and position i is region record i-1, which is
     * why code reading regionIndex subtracts one.
     */
    List<String> regionNames = new ArrayList<>();
    /**
     * Popup names for project types, rebuilt on every type load. Position i maps to matchTypes
     * entry i-1.
     */
    private List<String> typeNames = new ArrayList<>();

    //各类别已加载的数据
    List<SportAndErcisecommendBean> sportAndExerciseItems = new ArrayList<>();
    /**
     * Each list holds every page loaded so far for one category; onRefresh empties all three.
     */
    List<SportAndErcisecommendBean> sportItems = new ArrayList<>();
    List<SportAndErcisecommendBean> exerciseItems = new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Fills the popup adapter. showFilterPopup sends this after it creates the adapter, so
            // the adapter starts empty and receives popupItems through the handler.
            case 111://点击具体popwindow更新
                siftAdapter.setItems(popupItems);
                siftAdapter.notifyDataSetChanged();
                break;
            // Sent by countItems after parsing a page. It redraws the list rows first, then the
            // four filter labels.
            case 122:
                if (displayItems != null) {
                    listAdapter.setItems(displayItems);
                    listAdapter.notifyDataSetChanged();
                }
                String seatText = "";//区域
                String shopText = "";//项目
                String spoTypeText = "";//状态
                // An index of -1 means the filter was never chosen and 0 means 全部. A higher value
                // steps back one to skip that first entry, e.g. regionIndex 3 reads region record
                // 2.
                if (regionIndex == -1) {
                    seatText = "";
                } else if (regionIndex == 0) {
                    seatText = "全部区域";
                } else {
                    seatText = "" + regionResult.getRecords().get(regionIndex - 1).getName();
                }

                if (styleIndex == -1) {
                    shopText = "";
                } else if (styleIndex == 0) {
                    shopText = "全部类型";
                } else {
                    shopText = "" + matchTypes.get(styleIndex - 1).getValue_desc();
                }
                // Status names need no offset, because statusNames itself starts with 全部.
                if (sportIndex == -1) {
                    spoTypeText = "";
                } else {
                    spoTypeText = statusNames.get(sportIndex);
                }
                String sportandexerciseText = tabNames.get(tabIndex);//运动和赛事

                // Empty texts are skipped, so a filter that was never chosen keeps its current
                // label.
                if (!StringUtils.isEmpty(sportandexerciseText)) {
                    tvSportandexercise.setText(sportandexerciseText);
                }
                if (!StringUtils.isEmpty(shopText)) {
                    tvStyle.setText(shopText);
                }
                if (!StringUtils.isEmpty(seatText)) {
                    tvAllregion.setText(seatText);
                }
                if (!StringUtils.isEmpty(spoTypeText)) {
                    tvSport.setText(spoTypeText);
                }
                break;
        }
    }


    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.inject can find the views.
        setContentView(R.layout.fragment_sport);
        ButterKnife.inject(this);
        // Tab and status names are built locally, while region and type names arrive later through
        // callbacks.
        initTabNames();
        loadRegions();
        loadMatchTypes();
        initBackButton();
    }

    /**
     * 页容量
     *
     * @return
     */
    @Override
    protected int getPageSize() {
        // Ten rows per request; every query is sent with this as its page size.
        return 10;
    }

    /**
     * 开始页
     *
     * @return
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Fills the fixed lists once. Positions in these lists are the values stored in tabIndex and
     * sportIndex.
     */
    private void initTabNames() {
        tabNames.add("活动赛事");
        tabNames.add("赛事");
        tabNames.add("活动");

        statusNames.add("全部");
        statusNames.add("未开始报名");
        statusNames.add("报名中");
        statusNames.add("未开始");
        statusNames.add("进行中");
        statusNames.add("已结束");
    }

    /**
     * 条件筛选弹窗
     *
     * @param view
     */
    private void showFilterPopup(View view) {
        View popupView = LayoutInflater.from(this).inflate(
                R.layout.siteactivity_popuplayout, null);
        // The popup spans the full width and wraps its list in height; the true argument makes it
        // focusable.
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 下拉框列表视图
        ListView lv_siftlist = (ListView) popupView.findViewById(R.id.lv_siftlist);
        // Each popup gets a fresh adapter, stored in siftAdapter so the 111 handler case can fill
        // it.
        siftAdapter = new SitePopHighlightAdapter(this);
        lv_siftlist.setAdapter(siftAdapter);

        // The adapter starts empty; message 111 hands it popupItems.
        handler.sendEmptyMessage(111);

        lv_siftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // filterKey, set by the row that opened the popup, decides which filter this pick
                // updates. Position 0, the 全部 or first entry, turns the label black, and any other
                // position turns it blue.
                if (filterKey.equals("sportandexercise")) {
                    if (position != 0) {
                        tvSportandexercise.setTextColor(Color.BLUE);
                    } else {
                        tvSportandexercise.setTextColor(Color.BLACK);
                    }
                    //活动赛事类别 0 全部 1 赛事 2 活动
                    tabIndex = position;
                    // Every pick reloads from the start page with all the current filters applied.
                    onRefresh();
                } else if (filterKey.equals("allstype")) {
                    if (position != 0) {
                        tvStyle.setTextColor(Color.BLUE);
                    } else {
                        tvStyle.setTextColor(Color.BLACK);
                    }
                    styleIndex = position;
                    onRefresh();
                } else if (filterKey.equals("allregion")) {
                    if (position != 0) {
                        tvAllregion.setTextColor(Color.BLUE);
                    } else {
                        tvAllregion.setTextColor(Color.BLACK);
                    }
                    regionIndex = position;
                    onRefresh();

                } else if (filterKey.equals("isall")) {
                    if (position != 0) {
                        tvSport.setTextColor(Color.BLUE);
                    } else {
                        tvSport.setTextColor(Color.BLACK);
                    }
                    sportIndex = position;
                    onRefresh();
                }
                // The popup is dismissed after every pick, whichever filter was updated.
                popupWindow.dismiss();
            }
        });
        // 点击外部可关闭
        popupWindow.setOutsideTouchable(true);
        // 设置可获取焦点
        popupWindow.setFocusable(true);

        // 显示在view下面
        popupWindow.showAsDropDown(view);
    }

    /**
     * Each filter row copies its name list into popupItems before opening the popup, so the popup
     * shows that list as it is at tap time. If the region or type load has not returned yet, the
     * popup is empty.
     */
    @OnClick({R.id.rl_sportandexercise, R.id.rl_allstype, R.id.rl_allregion, R.id.rl_isall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sportandexercise://运动和赛事
                filterKey = "sportandexercise";
                popupItems.clear();
                popupItems.addAll(tabNames);
                showFilterPopup(view);
                break;
            case R.id.rl_allstype://所有类型
                filterKey = "allstype";
                popupItems.clear();
                popupItems.addAll(typeNames);
                showFilterPopup(view);
                break;
            case R.id.rl_allregion://所有区域
                filterKey = "allregion";
                popupItems.clear();
                popupItems.addAll(regionNames);
                showFilterPopup(view);
                break;
            case R.id.rl_isall://状态
                filterKey = "isall";
                popupItems.clear();
                popupItems.addAll(statusNames);
                showFilterPopup(view);
                break;
        }
    }

    /**
     * 加载区域
     */
    private void loadRegions() {
        // Called once, from initViews. Names are appended without clearing the list first.
        MyApp.appInitializer.getAreaList(new PageCallback() {
            @Override
            protected int countItems(String json) {
                // Keeps the parsed result so regionIndex can later be mapped back to a region's
                // name and id.
                regionResult = JsonUtils.fromJson(json, SiftListRegionBean.class);
                if (regionResult != null) {
                    regionNames.add("全部区域");
                    for (int i = 0; i < regionResult.getRecords().size(); i++) {
                        regionNames.add(regionResult.getRecords().get(i).getName());
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message message) {
                // Shows any non-empty callback message text as a toast.
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });
    }

    /**
     * 查询项目类型
     */
    private void loadMatchTypes() {
        Log.e("sportandexercise==", tabIndex + "");
        // Type counts depend on the category, so the current tabIndex is sent with the request.
        MyApp.appInitializer.getMatchTypeList(tabIndex, new PageCallback() {
            @Override
            protected int countItems(String json) {
                SiteListMatchTypeBean result = JsonUtils.fromJson(json, SiteListMatchTypeBean.class);
                if (result != null && result.getRecords() != null) {
                    matchTypes = result.getRecords();
                    // The list is cleared before rebuilding so that repeated loads do not
                    // duplicate entries.
                    typeNames.clear();

                    // With no types the first entry reads 暂无类型 instead of 全部类型, and position 0
                    // still means no type filter.
                    if (result.getRecords().size() == 0) {
                        typeNames.add("暂无类型");
                    } else {
                        typeNames.add("全部类型");
                    }

                    for (int i = 0; i < result.getRecords().size(); i++) {
                        // The label shows the type name followed by its count, e.g. a value_desc
                        // of 篮球 with num 5 becomes 篮球(5).
                        typeNames.add(result.getRecords().get(i).getValue_desc() +"("+result.getRecords().get(i).getNum() + ")");
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message message) {
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });
    }

    @Override
    protected void bindListView(ListView listView) {
        // The adapter starts empty and is filled later by message 122.
        listAdapter = new SportListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setDividerHeight(0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category decides the detail screen: 1 opens the match detail and 2 opens the
                // activity detail.
                if (tabIndex == 1) {
                    //赛事
                    Intent intent = new Intent(SportActivity.this, SoprtDetailActivity.class);
                    // Both extras are sent as strings: the id as sportid and the situation as
                    // Constitution.
                    intent.putExtra("sportid", "" + displayItems.get(position).getId());
                    intent.putExtra("Constitution", "" + displayItems.get(position).getSituation());
                    startActivity(intent);
                } else if (tabIndex == 2) {
                    //活动
                    Intent intent = new Intent(SportActivity.this, ExerciseDetailActivity.class);
                    intent.putExtra("sportid", "" + displayItems.get(position).getId());
                    intent.putExtra("Constitution", "" + displayItems.get(position).getSituation());
                    startActivity(intent);
                } else if (tabIndex == -1 || tabIndex == 0) {

                    //混合列表，按条目类型跳转
                    if (displayItems.get(position).getWhat() == 1) {
                        Intent intent = new Intent(SportActivity.this, SoprtDetailActivity.class);
                        intent.putExtra("sportid", "" + displayItems.get(position).getId());
                        intent.putExtra("Constitution", "" + displayItems.get(position).getSituation());
                        startActivity(intent);
                    } else if (displayItems.get(position).getWhat() == 2) {
                        Intent intent = new Intent(SportActivity.this, ExerciseDetailActivity.class);
                        intent.putExtra("sportid", "" + displayItems.get(position).getId());
                        intent.putExtra("Constitution", "" + displayItems.get(position).getSituation());
                        startActivity(intent);
                    }

                }

            }
        });

    }

    @Override
    protected int countItems(String json) {
        // Only the branch for the current tabIndex parses the response, so the JSON must fit that
        // category's bean.
        if (tabIndex == 0) {
            sportAndExerciseResult = JsonUtils.fromJson(json, SportAndErciseListBean.class);
            if (sportAndExerciseResult != null) {
                //清空显示列表
                displayItems.clear();
                //合并新数据
                List<SportAndErcisecommendBean> subitem = sportAndExerciseResult.getRecords().getList();
                // Appending and then copying makes displayItems hold every page loaded since the
                // last refresh, e.g. after pages 1 and 2 of size 10 it has 20 rows.
                sportAndExerciseItems.addAll(subitem);
                //刷新后的赋值item
                displayItems.addAll(sportAndExerciseItems);
                if (sportAndExerciseResult.getMsg() != null) {
                    ToastUtils.show(getApplicationContext(), "" + sportAndExerciseResult.getMsg());
                }
                // The redraw is posted through the handler instead of being done here.
                handler.sendEmptyMessage(122);
            }
        } else if (tabIndex == 1) {
            sportResult = JsonUtils.fromJson(json, SportListBean.class);
            if (sportResult != null) {
                //清空显示列表
                displayItems.clear();
                //合并新数据
                List<SportAndErcisecommendBean> subitem = sportResult.getList().getList();
                sportItems.addAll(subitem);
                //刷新后的赋值item
                displayItems.addAll(sportItems);
                if (sportResult.getMsg() != null) {
                    ToastUtils.show(getApplicationContext(), "" + sportResult.getMsg());
                }
                handler.sendEmptyMessage(122);
            }
        } else if (tabIndex == 2) {
            exerciseResult = JsonUtils.fromJson(json, ErciseListBean.class);
            if (exerciseResult != null) {
                //清空显示列表
                displayItems.clear();
                //合并新数据
                List<SportAndErcisecommendBean> subitem = exerciseResult.getRecords().getList();
                exerciseItems.addAll(subitem);
                //刷新后的赋值item
                displayItems.addAll(exerciseItems);
                if (exerciseResult.getMsg() != null) {
                    ToastUtils.show(getApplicationContext(), "" + exerciseResult.getMsg());
                }
                handler.sendEmptyMessage(122);
            }
        }
        // Reloads the project types for the current category after every page, which also keeps
        // typeNames in step after a category change.
        loadMatchTypes();

        return 0;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        String keywords = "";
        String district_ids = "";
        // Filter values are built the same way as in onRefresh: -1 and 0 both send an empty
        // string, meaning no filter.
        if (regionIndex == -1) {
            district_ids = "";
        } else if (regionIndex == 0) {
            district_ids = "";
        } else {
            // The region's id is sent, not its name; the record sits at regionIndex-1 because
            // position 0 is 全部区域.
            district_ids = "" + regionResult.getRecords().get(regionIndex - 1).getId();
        }
        String value = "";
        if (styleIndex == -1) {
            value = "";
        } else if (styleIndex == 0) {
            value = "";
        } else {
            // The type's value is sent, while onMessage shows its value_desc.
            value = "" + matchTypes.get(styleIndex - 1).getValue();
        }
        String extra = "";
        if (sportIndex == -1) {
            extra = "";
        } else if (sportIndex == 0) {
            extra = "";

        } else {
            // The status position itself is the code, e.g. 已结束 at position 5 sends "5".
            extra = "" + sportIndex;
        }

        // Nothing is requested until this category's first page has loaded, because the total page
        // count comes from that page.
        if (tabIndex == 0) {
            if (sportAndExerciseResult != null) {
                // Once the helper's current page passes the server's total, e.g. page 4 with 3
                // total pages, loading stops and the load-more indicator is cleared.
                if (pageHelper.getCurrentPage() > sportAndExerciseResult.getRecords().getTotalPage()) {
                    ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                    swipeToLoadLayout.setLoadingMore(false);
                } else {
                    // keywords is always empty here; only the mixed query takes it.
                    MyApp.appInitializer.queryActivitiesAndMatches(keywords, district_ids, value, extra,
                            pageHelper.getCurrentPage(), getPageSize(), pageHelper);
                }
            }
        } else if (tabIndex == 1) {
            if (sportResult != null) {
                if (pageHelper.getCurrentPage() > sportResult.getList().getTotalPage()) {
                    ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                    swipeToLoadLayout.setLoadingMore(false);
                } else {
                    MyApp.appInitializer.queryMatches(district_ids, value, extra,
                            pageHelper.getCurrentPage(), getPageSize(), pageHelper);
                }
            }
        } else if (tabIndex == 2) {
            if (exerciseResult != null) {
                if (pageHelper.getCurrentPage() > exerciseResult.getRecords().getTotalPage()) {
                    ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                    swipeToLoadLayout.setLoadingMore(false);
                } else {
                    MyApp.appInitializer.queryActivities(district_ids, value, extra,
                            pageHelper.getCurrentPage(), getPageSize(), pageHelper);
                }
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        //刷新
        sportAndExerciseItems.clear();
        // All three accumulators are cleared, not just the current one, so a later category switch
        // also starts from nothing.
        sportItems.clear();
        exerciseItems.clear();
        // The page is reset before building the query, so the request asks for the start page.
        pageHelper.resetPage();
        String keywords = "";
        String district_ids = "";
        if (regionIndex == -1) {
            district_ids = "";
        } else if (regionIndex == 0) {
            district_ids = "";
        } else {
            district_ids = "" + regionResult.getRecords().get(regionIndex - 1).getId();
        }
        String value = "";
        if (styleIndex == -1) {
            value = "";
        } else if (styleIndex == 0) {
            value = "";
        } else {
            value = "" + matchTypes.get(styleIndex - 1).getValue();
        }
        String extra = "";
        if (sportIndex == -1) {
            extra = "";
        } else if (sportIndex == 0) {
            extra = "";

        } else {
            extra = "" + sportIndex;
        }
        // Only the current category is queried, and only the mixed query takes keywords.
        if (tabIndex == 0) {//全部
            MyApp.appInitializer.queryActivitiesAndMatches(keywords, district_ids, value, extra,
                    pageHelper.getCurrentPage(), getPageSize(), pageHelper);

        } else if (tabIndex == 1) {//赛事
            MyApp.appInitializer.queryMatches(district_ids, value, extra,
                    pageHelper.getCurrentPage(), getPageSize(), pageHelper);

        } else if (tabIndex == 2) {//活动
            MyApp.appInitializer.queryActivities(district_ids, value, extra,
                    pageHelper.getCurrentPage(), getPageSize(), pageHelper);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    /**
     * The search row is registered separately because its handler needs no view argument; it only
     * opens the search screen.
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        startActivity(new Intent(this, SportSearchActivity.class));
    }
}
