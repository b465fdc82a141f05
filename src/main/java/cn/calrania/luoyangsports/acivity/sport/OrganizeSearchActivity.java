/*
 * Searches for organizations by a typed keyword and shows the results in a paged pull-to-refresh
 * list, where a tap opens OrganizeDetailActivity. search, started from the Enter key or the search
 * icon, stores the keyword and requests page 1, and onRefresh and onLoadMore re-request with the
 * stored keyword. Each response comes back through countItems, which appends to resultList and
 * posts messages that onMessage handles: 1122 refreshes the adapter and 1444 shows the no-results
 * text. prepareRequest and resetRequest are called, in that order, before each of the three
 * request paths.
 */
package cn.calrania.luoyangsports.acivity.sport;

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
import cn.calrania.luoyangsports.Bean.OrganizeListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeDetailActivity;
import cn.calrania.luoyangsports.adapter.OrganizeAdapter;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizeSearchActivity extends UniBasePageActivity {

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
    private OrganizeAdapter listAdapter;
    /**
     * Keyword of the last submitted search. refresh, loadMore and the "no results" text use it.
     */
    String keyword = "";
    /**
     * Holds the last parsed response, and onLoadMore compares its totalPage with the current page.
     * It stays null until the first response arrives, and until then load-more only stops the
     * spinner.
     */
    private OrganizeListBean searchResult;
    private SiteListAdapter itemAdapter;
    /**
     * Holds every page received since the last search or refresh. Item clicks index into it by
     * position, so it must match what the adapter shows.
     */
    private List<OrganizeListBean.ListBeanX.ListBean> resultList = new ArrayList<>();

    /**
     * Returns false to the base class; in this class, loading starts only from search, a refresh
     * or load-more.
     */
    @Override
    protected boolean isAutoRefresh() {
        return false;
    }


    @Override
    protected void onMessage(Message message) {
        switch (message.what) {
            case 1122:
                listAdapter.setOrganizes(resultList);
                listAdapter.notifyDataSetChanged();
                break;
            case 1444:
                tvNosearch.setVisibility(View.VISIBLE);
                // Shows the stored keyword in quotes rather than the box's current text, so
                // editing the box without submitting leaves the message unchanged.
                tvNosearch.setText("没有搜索到\""+keyword+"\"相关内容");
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        listAdapter = new OrganizeAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(OrganizeSearchActivity.this, OrganizeDetailActivity.class);
                intent.putExtra("id", "" + resultList.get(i).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String result) {
        // Each page's list is appended rather than replacing the earlier rows, so results build up
        // across load-more calls. A null parse leaves everything as it was and posts nothing.
        searchResult = JsonUtils.fromJson(result, OrganizeListBean.class);
        if (searchResult != null) {
            List<OrganizeListBean.ListBeanX.ListBean> list= searchResult.getList() != null ? searchResult.getList().getList() : null;
            if (searchResult.getList() != null && searchResult.getList().getList() != null) {
                resultList.addAll(list);
            }
            // Emptiness is judged on the whole built-up list. For example, page 1 with 10 items
            // followed by an empty page 2 keeps the rows and only shows the last-page toast, while
            // an empty page 1 shows the no-results text.
            if (resultList.size() <= 0) {
                 String content=textView2.getText().toString().trim();
                handler.sendEmptyMessage(1444);
            } else {
                tvNosearch.setVisibility(View.GONE);
                if (list == null || list.size() == 0) {
                    ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                }
            }
            // Posted for every non-null response so that the adapter sees the updated resultList;
            // the method returns 0 whichever branch ran.
            handler.sendEmptyMessage(1122);
        }

        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_order_search);
        initBackButton();

    }

    /**
     * Ten rows per request; search, onRefresh and onLoadMore all send this value as the page size.
     */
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
        String content = keyword;
        String name = "";
        MyApp.appComponent.prepareRequest();
        MyApp.appComponent.resetRequest();
        if (searchResult != null) {
            // Stops once the current page passes the server's total. For example, totalPage 3 with
            // current page 4 shows the last-page toast and clears the loading state, and a missing
            // list is handled the same way.
            if (searchResult.getList() == null || pageHelper.getCurrentPage() > searchResult.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else if (!StringUtils.isEmpty(content)) {
                // Uses the stored keyword, so editing the box without submitting does not change
                // what later pages search for.
                MyApp.appInitializer.getParties(name, content, "", pageHelper.getCurrentPage(),
                        getPageSize(), pageHelper);
            } else {
                ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
            }
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // The list is cleared and the empty list posted before any request, so stale rows
        // disappear even when the keyword is empty and nothing is requested.
        resultList.clear();
        handler.sendEmptyMessage(1122);
        pageHelper.resetPage();
        MyApp.appComponent.prepareRequest();
        MyApp.appComponent.resetRequest();
        if (!StringUtils.isEmpty(keyword)) {
            MyApp.appInitializer.getParties("", keyword, "", pageHelper.getCurrentPage(), getPageSize(),
                    pageHelper);
        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
            // Clears the refresh spinner here because no request is sent that could end it.
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the content view, which this class sets in initViews, so it comes after
        // super.onCreate.
        ButterKnife.inject(this);

        textView2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean isExecuted = false;
                // Only Enter on key release searches and hides the keyboard, returning true to
                // consume the event. Other keys, and the Enter press itself, return false so the
                // EditText handles them.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    isExecuted = true;
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                return isExecuted;
            }
        });


    }

    private void search() {
        resultList.clear();
        handler.sendEmptyMessage(1122);
        // The keyword is overwritten even when it is empty, so after an empty submit, refresh and
        // load-more also refuse to search until a non-empty keyword is submitted.
        keyword = textView2.getText().toString().trim();
        String name = "";
        MyApp.appComponent.prepareRequest();
        MyApp.appComponent.resetRequest();
        if (!StringUtils.isEmpty(keyword)) {
            // The page is passed as a literal 1, and pageHelper is reset to it, as in refresh.
            pageHelper.resetPage();
            MyApp.appInitializer.getParties(name, keyword, "", 1, getPageSize(),
                    pageHelper);
        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");

        }

    }
    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        search();
    }
}
