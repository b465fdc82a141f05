/*
 * Searches matches and activities by a typed keyword, ten per page from page 1, and appends each
 * reply page to resultList. search() stores the trimmed keyword and calls onRefresh, which clears
 * the list, resets pageHelper and sends the first query; onLoadMore asks for further pages with
 * the same keyword until the current page passes totalPage of the last reply. Replies parsed in
 * countItems post message 1122, and onMessage then redraws the list and the empty-state text.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.SportAndErciseListBean;
import cn.calrania.luoyangsports.Bean.SportAndErcisecommendBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.SportListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged search of matches and activities by name; rows open the match or activity page.
 */
public class SportSearchActivity extends UniBasePageActivity {

    private EditText textView2;
    private TextView tvNosearch;
    private SportListAdapter listAdapter;
    /** Keyword of the last submitted search; onRefresh and onLoadMore reuse it. */
    private String keyword = "";
    /**
     * Reply of the latest page; onLoadMore reads its totalPage and treats null as nothing to load.
     */
    private SportAndErciseListBean searchResult;
    /**
     * Holds every page fetched since the last refresh, in arrival order.
     */
    private List<SportAndErcisecommendBean> resultList = new ArrayList<>();

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected void onMessage(Message message) {
        switch (message.what) {
            case 1122:
                // Shown only when no rows are held; a keyword of "run" with no hits reads
                // 没有搜索到"run"相关内容.
                tvNosearch.setVisibility(resultList.size() <= 0 ? View.VISIBLE : View.GONE);
                tvNosearch.setText("没有搜索到\"" + keyword + "\"相关内容");
                listAdapter.setItems(resultList);
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_sport_search);
        initBackButton();
    }

    @Override
    protected void bindListView(ListView listView) {
        listAdapter = new SportListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 1 match, 2 activity, as on SportActivity's mixed list.
                SportAndErcisecommendBean item = resultList.get(position);
                // Any other kind gives no target, so the tap does nothing.
                Class<?> target = item.getWhat() == 1 ? SoprtDetailActivity.class
                        : item.getWhat() == 2 ? ExerciseDetailActivity.class : null;
                if (target != null) {
                    Intent intent = new Intent(SportSearchActivity.this, target);
                    // Both values are sent as strings via concatenation, whatever their type.
                    intent.putExtra("sportid", "" + item.getId());
                    intent.putExtra("Constitution", "" + item.getSituation());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int countItems(String result) {
        // Kept for onLoadMore; a null parse leaves the list and the view untouched.
        searchResult = JsonUtils.fromJson(result, SportAndErciseListBean.class);
        if (searchResult != null) {
            List<SportAndErcisecommendBean> list = searchResult.getRecords() != null ? searchResult.getRecords().getList() : null;
            if (list != null) {
                resultList.addAll(list);
            }
            // Only a later empty page toasts: with 20 rows held and a page of 0, the last-page
            // toast shows, while an empty first page instead shows the empty-state text.
            if (resultList.size() > 0 && (list == null || list.size() == 0)) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
            }
            // Sent even when this page added nothing, so the empty-state text is refreshed.
            handler.sendEmptyMessage(1122);
        }
        return 0;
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
        // No prior reply, no records block or an empty keyword just stops the loading spinner.
        if (searchResult == null || searchResult.getRecords() == null || StringUtils.isEmpty(keyword)) {
            swipeLayout.setLoadingMore(false);
        } else if (pageHelper.getCurrentPage() > searchResult.getRecords().getTotalPage()) {
            ToastUtils.show(getApplicationContext(), "已经到最后一页！");
            swipeLayout.setLoadingMore(false);
        } else {
            // pageHelper is handed over as the reply callback.
            MyApp.appInitializer.queryActivitiesAndMatches(keyword, "", "", "",
                    pageHelper.getCurrentPage(), getPageSize(), pageHelper);
        }
    }

    @Override
    public void onRefresh() {
        // Cleared and redrawn first so old hits vanish while the new query runs.
        resultList.clear();
        listAdapter.notifyDataSetChanged();
        pageHelper.resetPage();
        if (!StringUtils.isEmpty(keyword)) {
            MyApp.appInitializer.queryActivitiesAndMatches(keyword, "", "", "",
                    pageHelper.getCurrentPage(), getPageSize(), pageHelper);
        } else {
            // An empty keyword sends nothing; the refresh spinner is stopped by hand.
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups rely on the layout set in initViews being in place once super.onCreate
        // returns.
        textView2 = (EditText) findViewById(R.id.textView2);
        tvNosearch = (TextView) findViewById(R.id.tv_nosearch);
        textView2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter searches, so one press sends one search; returning true
                // consumes it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard so the results are not covered.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /** Starts a new search from the first page with the typed name. */
    private void search() {
        // Trimmed, so "  run " searches "run", and spaces alone count as empty, which onRefresh
        // rejects with a toast.
        keyword = textView2.getText().toString().trim();
        onRefresh();
    }
}
