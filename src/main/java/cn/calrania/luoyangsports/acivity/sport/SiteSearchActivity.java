/*
 * Searches venues by keyword and pages through the results. Pressing Enter in textView2 or tapping
 * the search icon runs doSearch. doSearch resets paging, clears records, saves the trimmed text as
 * keyword and calls queryVenues with pageHelper as the callback. countItems appends each parsed
 * page to records and posts 1122 to refresh the adapter, or 1444 when nothing was found. onRefresh
 * and onLoadMore repeat the query with the saved keyword. fromActivity decides whether a tap opens
 * the map or the venue detail screen.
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
import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueMapActivity;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场馆搜索
 */

public class SiteSearchActivity extends UniBasePageActivity {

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
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_nosearch)
    TextView tvNosearch;
    /**
     * The most recent parsed response. onLoadMore reads its total page count to decide whether to
     * stop, and while it is null load-more only stops the spinner.
     */
    private SiteListBean siteList;
    private SiteListAdapter adapter;
    /**
     * The value "1" sends taps to the map screen, and any other value, including a missing extra,
     * sends them to venue detail.
     */
    private String fromActivity = "";

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Rebinds the adapter to the shared records list, which holds every page loaded so
            // far.
            case 1122:
                adapter.setItems(records);
                adapter.notifyDataSetChanged();
                break;
            // No results: shows the message with the saved keyword, for example the keyword "pool"
            // appears in quotes.
            case 1444:
                tvNosearch.setVisibility(View.VISIBLE);
                tvNosearch.setText("没有搜索到\"" + keyword + "\"相关内容");
                break;
        }
    }

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected void bindListView(final ListView listView) {
        adapter = new SiteListAdapter(this);
        listView.setAdapter(adapter);
        // In map mode a tap passes the tapped venue's coordinates and the whole result list to
        // VenueMapActivity. The position and the coordinates are sent as strings.
        if (!StringUtils.isEmpty(fromActivity) && fromActivity.equals("1")) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(SiteSearchActivity.this, VenueMapActivity.class);
                    intent.putExtra("latitude", "" + records.get(position).getLatitude());
                    intent.putExtra("longtitude", "" + records.get(position).getLongitude());
                    // The cast selects the Serializable overload of putExtra. The list is an
                    // ArrayList, and serializing it also requires each element to be serializable.
                    intent.putExtra("searchrecords", (Serializable) records);
                    intent.putExtra("position", position + "");
                    intent.putExtra("fromactivity", "1");
                    startActivity(intent);
                }
            });
        } else {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Otherwise only the venue id is passed, as a string.
                    Intent intent = new Intent(SiteSearchActivity.this, VenueDeatilActivity.class);
                    intent.putExtra("venueid", ""+records.get(position).getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Accumulates every loaded page. doSearch and onRefresh clear it, and it is the same list
     * object that the adapter shows and the taps index.
     */
    private List<SiteListBean.RecordsBean.ListBean> records = new ArrayList<>();

    @Override
    protected int countItems(String result) {
        //获取对象
        siteList = JsonUtils.fromJson(result, SiteListBean.class);
        if (siteList != null) {
            if (siteList.getRecords() != null) {
                List<SiteListBean.RecordsBean.ListBean> list = siteList.getRecords().getList();
                if (list != null) {
                    records.addAll(list);
                }
                if (records.size() <= 0) {
                    textView2.getText().toString().trim();
                    handler.sendEmptyMessage(1444);
                } else {
                    tvNosearch.setVisibility(View.GONE);
                    if (list == null || list.size() == 0) {
                        ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                    }
                }
                // Posted whenever getRecords() is non-null, even when records is empty, so the
                // adapter always reflects the list.
                handler.sendEmptyMessage(1122);
            }
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_site_search);
        fromActivity = getIntent().getStringExtra("fromactivity");
    }

    @Override
    protected int getPageSize() {
        // Ten venues per page, matching the literal 10 that doSearch passes.
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Paging starts at 1, matching the literal page that doSearch passes.
        return 1;
    }

    @Override
    public void onLoadMore() {
        String keyword = this.keyword;
        // coordX holds latitude and coordY longitude, and queryVenues receives longitude first,
        // then latitude.
        String coordX = MyApp.appComponent.getLatitude();
        String coordY = MyApp.appComponent.getLongitude();
        if (siteList != null) {
            // Stops once the current page exceeds the server's total. With totalPage 3, current
            // page 3 is still requested, while page 4 shows the toast and stops the spinner.
            if (siteList.getRecords() == null || pageHelper.getCurrentPage() > siteList.getRecords().getTotalPage()) {
                ToastUtils.show(this.getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                if (!StringUtils.isEmpty(keyword)) {
                    // Uses the keyword saved by doSearch, not the text currently in the box.
                    MyApp.appInitializer.queryVenues(keyword, coordY + "", coordX + "", "", "", "", -1, pageHelper.getCurrentPage(),getPageSize(), pageHelper);
                } else {
                    ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
                }
            }
        } else {
            // No response has been parsed yet, so there is no page count to compare against. The
            // spinner is simply stopped.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Like doSearch, this restarts from the first page with an empty list, but it reuses the
        // saved keyword instead of reading the input box.
        pageHelper.resetPage();
        records.clear();
        adapter.notifyDataSetChanged();
        String coordX = MyApp.appComponent.getLatitude();
        String coordY = MyApp.appComponent.getLongitude();
        if (!StringUtils.isEmpty(keyword)) {
            MyApp.appInitializer.queryVenues(keyword, coordY + "", coordX + "", "", "", "", -1, pageHelper.getCurrentPage(),getPageSize(), pageHelper);
        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
            // Nothing can be searched, so the refresh spinner is stopped here. No callback will
            // arrive to stop it.
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Empty until the first search. Only doSearch assigns it, and the no-results message also
     * reads it.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be injected before the key listener is attached to textView2.
        ButterKnife.inject(this);
        textView2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean issearch;
                // Only the release of Enter starts a search and is consumed. The press and all
                // other keys return false, so the field handles them normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    doSearch();
                    // Hides the soft keyboard after submitting so that the results are visible.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    issearch = true;
                } else {
                    issearch = false;
                }
                return issearch;
            }
        });
    }

    private void doSearch() {
        // The list is cleared and the adapter notified before the text is read, so even an empty
        // keyword leaves the screen empty.
        pageHelper.resetPage();
        records.clear();
        adapter.notifyDataSetChanged();
        keyword = textView2.getText().toString().trim();
        String coordX = MyApp.appComponent.getLatitude();
        String coordY = MyApp.appComponent.getLongitude();
        if (!StringUtils.isEmpty(keyword)) {
            // The literal page 1 and size 10 equal getStartPage and getPageSize.
            MyApp.appInitializer.queryVenues(keyword, coordY + "", coordX + "", "", "", "", -1,1,10, pageHelper);
        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
        }
    }

    @OnClick({R.id.rl_search, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                doSearch();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
