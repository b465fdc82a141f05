/*
 * Shows a paged product list that can be narrowed by three dropdown filters (type, order and time)
 * and opens a product's detail screen on tap. initViews reads an optional starting type index from
 * the intent, fills the fixed order and time options, and requests the type dictionary. The
 * dictionary reply fills globalTypes and calls onRefresh, which starts the first load. onRefresh
 * and onLoadMore turn the three filter indices into query arguments, and -1 means no filter for
 * that field. Each page reply goes through countItems, which appends rows to shopItems and posts
 * handler messages that refresh the adapter and the filter labels.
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
import cn.calrania.luoyangsports.Bean.ShoppingBean;
import cn.calrania.luoyangsports.Bean.ShoppingListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.ShopSearchActivity;
import cn.calrania.luoyangsports.adapter.ShoppingListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListMoreActivity extends UniBasePageActivity {

    @InjectView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @InjectView(R.id.btn_distance)
    RelativeLayout btnDistance;
    @InjectView(R.id.btn_sequence)
    RelativeLayout btnSequence;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.tv_global)
    TextView tvGlobal;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_more)
    TextView tvMore;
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
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.ivSuccess)
    ImageView ivSuccess;
    @InjectView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    // popuplayout
    private PopupWindow popupWindow;
    private SitePopAdapter siftAdapter;
    private ShoppingListAdapter shopAdapter;

    /**
     * Holds rows from every loaded page, in list order, so a list click position indexes straight
     * into it; only onRefresh empties it.
     */
    private List<ShoppingListBean.RecordsBean.ListBean> shopItems = new ArrayList<>();
    /**
     * Stays null until the dictionary reply arrives; globalIndex is an index into this list.
     */
    private List<ShoppingBean.RecordsBean> globalTypes;
    private ShoppingListBean shoppingList;
    /**
     * globalIndex can be preset from the intent before globalTypes exists, which is why onRefresh
     * checks both values.
     */
    private int globalIndex = -1;
    private int orderIndex = -1;
    private int timeIndex = -1;
    /**
     * A copy of whichever option list the open popup is showing; the popup's adapter is filled
     * from it.
     */
    List<String> currentOptions = new ArrayList<>();
    List<String> globalOptions = new ArrayList<>();
    List<String> orderOptions = new ArrayList<>();
    List<String> timeOptions = new ArrayList<>();
    /**
     * Tells the popup's click handler which index to write; the exact strings set in onViewClicked
     * must match the ones tested there.
     */
    private String currentFilter = "";


    @Override
    protected void bindListView(ListView list) {
        shopAdapter = new ShoppingListAdapter(this);
        list.setAdapter(shopAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ShoppingListMoreActivity.this, ShopDetailActivity.class);
                // Position i is used directly as an index into shopItems, and the id is sent as a
                // string extra.
                intent.putExtra("shopid", "" + shopItems.get(i).getId());
                startActivity(intent);

            }
        });

    }

    @Override
    protected boolean isAutoRefresh() {
        // The first load does not start here but from the dictionary reply in initFilterOptions,
        // which calls onRefresh.
        return false;
    }

    @Override
    protected void onMessage(Message msg) {
        // Message codes: 123128 pushes shopItems into the list adapter, 1112 pushes currentOptions
        // into the popup adapter, and 1444 redraws the three filter labels.
        switch (msg.what) {
            case 123128:
                shopAdapter.setItems(shopItems);
                shopAdapter.notifyDataSetChanged();
                break;
            case 1112:
                siftAdapter.setItems(currentOptions);
                siftAdapter.notifyDataSetChanged();
                break;
            case 1444:
                // show the selected filter values in the top bar
                String global = globalIndex == -1 || globalTypes == null ? "" : globalTypes.get(globalIndex).getValue_desc();
                String time = timeIndex == -1 ? "" : "" + timeOptions.get(timeIndex);
                String order = orderIndex == -1 ? "" : "" + orderOptions.get(orderIndex);
                // Each label is set only when its value is non-empty, so with index -1 it keeps
                // whatever text it already had. For example, globalIndex 2 shows the third
                // dictionary entry's description.
                if (!StringUtils.isEmpty(global))
                    tvGlobal.setText(global);
                if (!StringUtils.isEmpty(time))
                    tvMore.setText(time);
                if (!StringUtils.isEmpty(order))
                    tvPrice.setText(order);

                break;
            default:
                break;
        }
    }

    @Override
    protected int countItems(String result) {
        // Always returns 0. If parsing yields null, nothing is appended and no refresh is posted;
        // a non-null reply must also have non-null records.
        shoppingList = JsonUtils.fromJson(result, ShoppingListBean.class);
        if (shoppingList != null) {
            List<ShoppingListBean.RecordsBean.ListBean> record = shoppingList.getRecords().getList();
            shopItems.addAll(record);
            // The adapter is updated through the handler rather than directly from here.
            handler.sendEmptyMessage(123128);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shopping_list_more);
        String golobal = getIntent().getStringExtra("golobal");
        // A non-numeric extra makes Integer.valueOf throw. The number is not checked against the
        // size of the dictionary list.
        if (!StringUtils.isEmpty(golobal))
            globalIndex = Integer.valueOf(golobal);
        // Sets up the option lists and starts the dictionary request, whose reply triggers the
        // first onRefresh.
        initFilterOptions();
        initBackButton();
    }


    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onLoadMore() {
        // The time filter is sent zero-based and the order filter one-based. For example, choosing
        // "最新上架" (index 1) sends group "2", and choosing "今日" (index 0) sends status "0".
        String type = globalIndex == -1 || globalTypes == null ? "" : globalTypes.get(globalIndex).getValue();
        String status = timeIndex == -1 ? "" : "" + timeIndex;
        String group = orderIndex == -1 ? "" : "" + (orderIndex + 1);
        if (shoppingList != null) {
            // Stops once the current page number is greater than the reported total. For example,
            // with totalPage 3, page 4 shows the last-page toast and stops the spinner.
            if (pageHelper.getCurrentPage() > shoppingList.getRecords().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.queryProducts("", type, status, group, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        } else {
            // No page has been parsed yet, so there is no total to page against; the spinner is
            // simply stopped.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        if (globalIndex != -1 && globalTypes == null) {
            // The dictionary reply calls onRefresh once globalTypes is loaded.
            swipeToLoadLayout.setRefreshing(false);
            return;
        }
        // The list is cleared and redrawn before the request goes out, and the page counter is
        // reset, so the reply starts again from page 1.
        shopItems.clear();
        shopAdapter.notifyDataSetChanged();
        pageHelper.resetPage();
        // The guard above makes globalTypes non-null here whenever globalIndex is not -1.
        String type = globalIndex == -1 ? "" : globalTypes.get(globalIndex).getValue();
        String status = timeIndex == -1 ? "" : "" + timeIndex;
        String group = orderIndex == -1 ? "" : "" + (orderIndex + 1);
        MyApp.appInitializer.queryProducts("", type, status, group, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }


    private void showFilterPopup(View parent) {
        View namelayout = LayoutInflater.from(this).inflate(R.layout.siteactivity_popuplayout, null);
        popupWindow = new PopupWindow(namelayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(namelayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView listView = (ListView) namelayout.findViewById(R.id.lv_siftlist);
        siftAdapter = new SitePopAdapter(this);
        listView.setAdapter(siftAdapter);
        // The options reach the new adapter through the handler's 1112 case, after the list has
        // been given its adapter.
        handler.sendEmptyMessage(1112);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (currentFilter.equals("golobal")) {
                    globalIndex = i;
                } else if (currentFilter.equals("order")) {
                    orderIndex = i;
                } else if (currentFilter.equals("time")) {
                    timeIndex = i;
                }
                // The chosen index is stored before the reload so onRefresh queries with it; the
                // 1444 message then updates the labels.
                onRefresh();
                popupWindow.dismiss();
                handler.sendEmptyMessage(1444);

            }
        });

        // Focusable and touchable outside, so tapping elsewhere closes the popup without changing
        // the filter.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(parent);
    }

    private void initFilterOptions() {
        orderOptions.add("热销");
        orderOptions.add("最新上架");
        orderOptions.add("最近开场");

        timeOptions.add("今日");
        timeOptions.add("明天");
        timeOptions.add("一周内");
        timeOptions.add("一月内");

        // Requests the "app_product.type" dictionary. Only this callback's countItems does any
        // work; its other two overrides are empty.
        MyApp.appInitializer.getVenueParams("app_product.type", new PageCallback() {
            @Override
            protected int countItems(String json) {
                ShoppingBean shoppingBean = JsonUtils.fromJson(json, ShoppingBean.class);
                if (shoppingBean != null) {
                    // Clearing first keeps globalOptions from gaining duplicates if this reply
                    // arrives more than once.
                    globalOptions.clear();
                    globalTypes = shoppingBean.getRecords();
                    for (int i = 0; i < globalTypes.size(); i++) {
                        globalOptions.add(globalTypes.get(i).getValue_desc());
                    }
                    // With auto refresh turned off, this call is what loads the first page,
                    // including for a type index preset from the intent.
                    onRefresh();
                    handler.sendEmptyMessage(1444);
                    handler.sendEmptyMessage(123128);


                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {

            }

            @Override
            protected void onPageChanged(int page) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields stay null until this call returns.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.btn_global, R.id.btn_distance, R.id.btn_sequence})
    public void onViewClicked(View view) {
        // Each button records which filter it edits and copies that filter's options. The type
        // popup is empty if the dictionary has not arrived yet.
        switch (view.getId()) {
            case R.id.btn_global:
                currentFilter = "golobal";
                currentOptions.clear();
                currentOptions.addAll(globalOptions);
                showFilterPopup(view);
                break;
            case R.id.btn_distance:
                currentFilter = "order";
                currentOptions.clear();
                currentOptions.addAll(orderOptions);
                showFilterPopup(view);
                break;
            case R.id.btn_sequence:
                currentFilter = "time";
                currentOptions.clear();
                currentOptions.addAll(timeOptions);
                showFilterPopup(view);
                break;
        }
    }

    @OnClick(R.id.layout_search_bar)
    public void onViewClicked() {
        // The search bar does not filter this list; it only opens the separate search screen.
        startActivity(new Intent(this, ShopSearchActivity.class));
    }
}
