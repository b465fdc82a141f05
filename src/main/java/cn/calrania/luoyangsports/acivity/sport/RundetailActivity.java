/*
 * Shows a paged list of run records above three totals: record count, distance and average speed.
 * The base activity supplies handler, pageHelper and swipeLayout. Each response arrives as JSON in
 * countItems, which parses it, appends its records to listItems and posts message 1231. onMessage
 * then hands the list to the adapter and fills the totals. onRefresh clears the list and reloads
 * from the first page. onLoadMore asks for more pages until the current page passes the reported
 * total page count. Tapping a row opens HistoryRunDdetialActivity with that record's values as
 * string extras.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.RundetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.RunDetailAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RundetailActivity extends UniBasePageActivity {


    private RunDetailAdapter adapter;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_diatance)
    TextView tvDiatance;
    @InjectView(R.id.tv_levelspeed)
    TextView tvLevelspeed;
    /**
     * Latest parsed response, null until one parses; onMessage reads the totals from it and
     * onLoadMore reads the page count.
     */
    private RundetailBean detailBean;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // records loaded
            case 1231:
                adapter.setItems(listItems);
                adapter.notifyDataSetChanged();
                // Each total is set only when present, so a response lacking one leaves the
                // earlier text shown.
                if (detailBean.getAverage_speed() != null) {
                    tvLevelspeed.setText(detailBean.getAverage_speed());
                }
                if (detailBean.getTotalNum() != null) {
                    tvNum.setText(detailBean.getTotalNum());
                }
                if (detailBean.getTotalDistance() != null) {
                    tvDiatance.setText(detailBean.getTotalDistance());
                }
                break;
        }
    }

    /**
     * Shared by the adapter and the click handler, which reads the clicked position from it; it
     * keeps growing across pages until onRefresh clears it.
     */
    List<RundetailBean.RecordsBean.ListBean> listItems = new ArrayList<>();

    @Override
    protected void bindListView(ListView lv) {


        adapter = new RunDetailAdapter(this);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent historydetailactivity = new Intent(RundetailActivity.this, HistoryRunDdetialActivity.class);
                // Appending to an empty string turns each value into a String extra, whatever type
                // the getter returns.
                historydetailactivity.putExtra("id", listItems.get(position).getId() + "");
                historydetailactivity.putExtra("speed", listItems.get(position).getAverage_speed() + "");
                historydetailactivity.putExtra("contendistance", listItems.get(position).getDistance() + "");
                historydetailactivity.putExtra("time", listItems.get(position).getTime_spent() + "");
                historydetailactivity.putExtra("calories", listItems.get(position).getCalories() + "");
                startActivity(historydetailactivity);


            }
        });
    }

    @Override
    protected int countItems(String json) {

        // Records are appended, not replaced, which is how successive pages build up one list; the
        // method returns 0 whether or not parsing succeeds.
        detailBean = JsonUtils.fromJson(json, RundetailBean.class);
        if (detailBean != null) {
            List<RundetailBean.RecordsBean.ListBean> records = detailBean.getRecords().getList();
            listItems.addAll(records);
            handler.sendEmptyMessage(1231);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_rundetail);

        initBackButton();

    }

    @Override
    protected int getPageSize() {
        // Ten records are requested per page, starting from page 1, and both values go to
        // getRunHistory.
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onLoadMore() {
        if (detailBean != null) {
            // Loading stops once the current page exceeds totalPage: with totalPage 3, a current
            // page of 4 shows the last-page toast and stops the spinner instead of requesting.
            if (pageHelper.getCurrentPage() > detailBean.getRecords().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getRunHistory(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }

        } else {
            // Nothing has parsed yet, so there is no page count to compare against and only the
            // loading spinner is stopped.
            swipeLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {

        // Clearing before the request keeps the first page from being appended after stale rows.
        listItems.clear();
        adapter.notifyDataSetChanged();
        pageHelper.resetPage();
        MyApp.appInitializer.getRunHistory(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.inject(this);

        Typeface mtypeFace;
        // Runs after inject, because the three fields are null until ButterKnife binds them.
        mtypeFace = Typeface.createFromAsset(getAssets(), "fonts/bebasneuebold.ttf");
        tvLevelspeed.setTypeface(mtypeFace);
        tvDiatance.setTypeface(mtypeFace);
        tvNum.setTypeface(mtypeFace);
    }
}
