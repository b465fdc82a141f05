/*
 * Shows a paged list of organizations fetched with getParties, under a search bar that opens
 * OrganizeSearchActivity. Each raw JSON page arrives in countItems, which parses it and appends
 * its rows to items, then posts code 123128 to handler so onMessage pushes items into the adapter.
 * onRefresh resets the page and clears items before fetching again. onLoadMore requests the
 * current page only while it does not exceed the total page count of the last parsed response.
 * Tapping a row opens OrganizeDetailActivity with that row's id.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.OrganizeListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.OrganizeSearchActivity;
import cn.calrania.luoyangsports.adapter.OrganizeAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizeActivity extends UniBasePageActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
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
     * Holds every row loaded since the last refresh, in load order. Row click positions index
     * straight into this list, so it has to match what the adapter shows.
     */
    private List<OrganizeListBean.ListBeanX.ListBean> items = new ArrayList<>();
    private OrganizeAdapter adapter;

    @Override
    protected void onMessage(Message message) {
        // 123128 is the code countItems sends; any other code is ignored.
        switch (message.what) {
            case 123128:
                // The whole accumulated list is handed over on each update, not just the newest
                // page.
                adapter.setOrganizes(items);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {

        adapter = new OrganizeAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrganizeActivity.this, OrganizeDetailActivity.class);
                // The id is turned into a String by appending "" and passed under the key "id".
                intent.putExtra("id", items.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the most recently parsed page. onLoadMore reads its total page count, and while it is
     * still null, load-more does nothing.
     */
    private OrganizeListBean listBean;

    @Override
    protected int countItems(String j) {
        // If parsing yields null, nothing is appended and no update is posted. The method returns
        // 0 in every case.
        listBean = JsonUtils.fromJson(j, OrganizeListBean.class);
        if (listBean != null) {
            // Both levels are null-checked. A response without an inner list still posts the
            // update, which leaves items unchanged.
            if (listBean.getList() != null && listBean.getList().getList() != null) {
                List<OrganizeListBean.ListBeanX.ListBean> ids = listBean.getList().getList();
                items.addAll(ids);
            }
            handler.sendEmptyMessage(123128);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_organize);
        ButterKnife.inject(this);
        initBackButton();
    }

    @Override
    protected int getPageSize() {
        // Ten rows are requested per page on both refresh and load-more.
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onLoadMore() {
        if (listBean != null) {
            // Example: with totalPage 3, current page 3 is requested, while current page 4 stops
            // the loading indicator and shows the last-page toast. A null getList() takes the same
            // stop path.
            if (listBean.getList() != null && pageHelper.getCurrentPage() <= listBean.getList().getTotalPage()) {
                MyApp.appInitializer.getParties("", "", "", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtils.showToast(getApplicationContext(), "已经到最后一页！");
            }
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset and the rows are cleared and redrawn before the new request, so the
        // old rows vanish before page data comes back.
        pageHelper.resetPage();
        items.clear();
        adapter.notifyDataSetChanged();
        MyApp.appInitializer.getParties("", "", "", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * This method is reached through the debouncing listener that the injector attaches to
     * layout_search_bar.
     */
    @OnClick(R.id.layout_search_bar)
    public void onViewClicked() {
        startActivity(new Intent(this, OrganizeSearchActivity.class));
    }
}
