/*
 * Provides a keyword product search with a paged, pull-to-refresh result list. A search starts
 * from the Enter key in textView2 or a tap on rl_search. search() stores the trimmed text in
 * searchKeyword, clears shopList and asks queryProducts for the first page, with pageHelper as the
 * callback. Each response arrives in countItems, which appends the page to shopList and posts
 * message 1122 to redraw the list, or also 1444 to show the no-result notice when the list stays
 * empty. onRefresh and onLoadMore reuse searchKeyword, so paging follows the last submitted
 * search.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.ShoppingListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity;
import cn.calrania.luoyangsports.adapter.ShoppingListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchActivity extends UniBasePageActivity {


    @InjectView(R.id.textView2)
    EditText textView2;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.btn_detail)
    TextView btnDetail;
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
    @InjectView(R.id.rl_search)
    ImageView rlSearch;
    @InjectView(R.id.tv_nosearch)
    TextView tvNosearch;
    /**
     * Holds the last submitted search term, which paging, refresh and the no-result message read
     * instead of the edit box. It starts empty, so a refresh before any search only shows the
     * empty-input toast.
     */
    String searchKeyword = "";
    private ShoppingListAdapter shopAdapter;
    private ShoppingListBean shoppingListBean;
    /**
     * Accumulates every page of the current search in order. It is cleared by search() and
     * onRefresh and is indexed by the list's click positions.
     */
    private List<ShoppingListBean.RecordsBean.ListBean> shopList = new ArrayList<>();

    @Override
    protected void onMessage(Message message) {
        // Both messages are posted from countItems. When a response leaves shopList empty, 1444 is
        // sent before 1122, so the notice appears and the list is then redrawn empty.
        switch (message.what) {
            case 1122://商品
                shopAdapter.setItems(shopList);
                shopAdapter.notifyDataSetChanged();
                break;
            case 1444://搜索未查到

                tvNosearch.setVisibility(View.VISIBLE);
                tvNosearch.setText("没有搜索到\"" + searchKeyword + "\"相关内容");
                break;
        }
    }

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected void bindListView(ListView listView) {
        shopAdapter = new ShoppingListAdapter(this);
        listView.setAdapter(shopAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //传商品ID
                Intent intent = new Intent(ShopSearchActivity.this, ShopDetailActivity.class);
                // The click position indexes shopList, which was handed to the adapter with
                // setItems. The id is passed as a string, e.g. id 42 becomes "42".
                intent.putExtra("shopid", "" + shopList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String data) {
        // The parse result is stored even when null, and onLoadMore reads it for totalPage. A null
        // result leaves shopList and the screen unchanged.
        shoppingListBean = JsonUtils.fromJson(data, ShoppingListBean.class);
        if (shoppingListBean != null) {
            // A missing records part or list is treated as an empty page.
            List<ShoppingListBean.RecordsBean.ListBean> tempInfo = shoppingListBean.getRecords() != null ? shoppingListBean.getRecords().getList() : null;
            if (tempInfo != null) {
                shopList.addAll(tempInfo);
            }
            // An empty list after appending means nothing was found at all for this keyword,
            // because earlier pages are still held in shopList. A non-empty list with an empty new
            // page, e.g. page 3 of a two-page result, only gets the last-page toast.
            if (shopList.size() <= 0) {
                String text = textView2.getText().toString().trim();
                handler.sendEmptyMessage(1444);
            } else {
                tvNosearch.setVisibility(View.GONE);
                if (tempInfo == null || tempInfo.size() == 0) {
                    ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                }
            }
            handler.sendEmptyMessage(1122);
        }
        // The return value is 0 no matter how many items arrived.
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shop_search);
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

    /**
     * Requests the next page for searchKeyword, the last submitted search, not the box's current
     * text.
     */
    @Override
    public void onLoadMore() {
        String searchtext = searchKeyword;
        MyApp.appComponent.prepareRequest();
        MyApp.appComponent.resetRequest();
        // shoppingListBean is null until the first response arrives, so load-more before any
        // search only stops the loading indicator.
        if (shoppingListBean != null) {
            // A current page past totalPage is refused. For example, with totalPage 2, current
            // page 3 shows the last-page toast, while current page 2 is still requested.
            if (shoppingListBean.getRecords() == null || pageHelper.getCurrentPage() > shoppingListBean.getRecords().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                // This test matters when the last submitted search was blank while an earlier
                // response is still held in shoppingListBean.
                if (!StringUtils.isEmpty(searchtext)) {
                    MyApp.appInitializer.queryProducts(searchtext, "", "", "", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
                } else {
                    ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
                }
            }
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the first page of the same keyword and drops all loaded items
        // before the new request.
        pageHelper.resetPage();
        shopList.clear();
        shopAdapter.notifyDataSetChanged();
        MyApp.appComponent.prepareRequest();
        MyApp.appComponent.resetRequest();
        if (!StringUtils.isEmpty(searchKeyword)) {
            MyApp.appInitializer.queryProducts(searchKeyword, "", "", "", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
            // No request means no callback will come, so the refresh indicator is stopped here.
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        //软件盘搜索按钮
        textView2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one Enter press search once, rather than on both
                // the down and the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The decor view's window token is used, so the keyboard request targets the
                    // whole window rather than one particular child view.
                    imm.hideSoftInputFromWindow(ShopSearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // The page counter and old items are cleared before the request is made, so results of a
        // previous keyword are not mixed into the new list.
        pageHelper.resetPage();
        shopList.clear();
        shopAdapter.setItems(shopList);
        shopAdapter.notifyDataSetChanged();
        searchKeyword = textView2.getText().toString().trim();
        MyApp.appComponent.prepareRequest();
        MyApp.appComponent.resetRequest();
        if (!StringUtils.isEmpty(searchKeyword)) {
            // Page 1 and size 10 are literals here; they equal what getStartPage and getPageSize
            // return.
            MyApp.appInitializer.queryProducts(searchKeyword, "", "", "", 1, 10, pageHelper);

        } else {
            // A blank keyword still cleared the list and is kept in searchKeyword, so later
            // refreshes show this toast as well.
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
        }
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {

        //搜索
        search();
    }
}
