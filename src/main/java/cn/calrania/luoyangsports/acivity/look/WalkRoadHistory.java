/*
 * Shows a seven-point walking history chart from data passed by the caller, plus a paged ranking
 * list loaded from the server. initViews fills the chart from the "datas" and "description"
 * extras, and bindListView attaches the list adapter. Each page response reaches countItems, which
 * appends its entries to rankList and posts message 1133 so onMessage pushes the list into the
 * adapter. onRefresh clears the list and starts again from the first page. onLoadMore asks for the
 * current page unless it is past the reported total.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.os.Message;
import android.widget.ListView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.WalkRoadHistoryBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.WalkHistoryAdapter;
import cn.calrania.luoyangsports.untils.LineChartAll.ChartConfig;
import cn.calrania.luoyangsports.untils.LineChartAll.LineChart;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WalkRoadHistory extends UniBasePageActivity {
    private LineChart chart;
    private String[] descriptions;
    /**
     * Seven slots, one per chart point. Extras with fewer values leave the rest at 0.
     */
    float[] values = new float[7];

    private String userId;
    private WalkRoadHistoryBean historyBean;
    /**
     * Grows with every page until onRefresh clears it; the adapter is handed this same list.
     */
    List<WalkRoadHistoryBean.DaysRankBean.ListBean> rankList = new ArrayList<>();
    private WalkHistoryAdapter adapter;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Posted by countItems after a page is appended.
            case 1133:
                adapter.setHistoryList(rankList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        adapter = new WalkHistoryAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int countItems(String resp) {
        // A response that does not parse gives null and adds nothing. Either way, 0 is returned.
        historyBean = JsonUtils.fromJson(resp, WalkRoadHistoryBean.class);
        if (historyBean != null) {
            List<WalkRoadHistoryBean.DaysRankBean.ListBean> rank = historyBean.getDaysRank().getList();
            rankList.addAll(rank);
            handler.sendEmptyMessage(1133);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_walk_road_history);
        // Both lists must be present for the chart to be drawn; the back button is set up in
        // either case.
        List datas = (List) getIntent().getSerializableExtra("datas");
        List description = (List) getIntent().getSerializableExtra("description");
        userId = getIntent().getStringExtra("userid");
        if (datas != null && description != null) {
            descriptions = new String[description.size()];
            for (int i = 0; i < description.size(); i++)
                descriptions[i] = (String) description.get(i);
            for (int i = 0; i < datas.size(); i++) {
                // Each element goes through its string form, so a Double 0.8 becomes "0.8" and
                // then 0.8f. datas may hold at most seven entries, the size of values.
                values[i] = Float.parseFloat("" + datas.get(i));
            }
            chart = (LineChart) findViewById(R.id.cv_chartView);
            // Seven x labels with a step of 1 put one label under each of the seven values.
            ChartConfig chartConfig = ChartConfig.builder()//图表初始化配置builder
                    .setLabels(descriptions)//横轴线文字说明
                    .setValues(values)//纵轴线数据
                    .setLineColor(getResources().getColor(android.R.color.holo_orange_dark))//数据线条颜色
                    .setXCount(7)//横轴旁边文字数量
                    .setLineWidth(20)
                    .setXLabelStep(1)
                    .build();
            chart.setChartData(chartConfig);
        }

        initBackButton();
    }

    private void resetValues() {
        // Zeroes every chart value in place.
        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }
    }

    private void buildSampleData() {
        List datas = new ArrayList<>();
        datas.add(0d);
        datas.add(0d);
        datas.add(0.8d);
        datas.add(0d);
        datas.add(1d);
        datas.add(0d);
        datas.add(0d);
        List description = new ArrayList<>();
        description.add("one");
        description.add("two");
        description.add("three");
        description.add("four");
        description.add("five");
        description.add("five");
        description.add("five");
    }

    @Override
    protected int getPageSize() {
        // Each request asks for 10 rows, starting at page 1.
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onLoadMore() {
        if (historyBean != null) {
            // A page number past the server's totalPage ends loading. For example, with totalPage
            // 3, page 4 shows the last-page toast and stops the load-more spinner.
            if (pageHelper.getCurrentPage() > historyBean.getDaysRank().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                // Requests the current page for the user id held by the app component, not the
                // "userid" extra, with empty strings for the two remaining parameters.
                MyApp.appInitializer.getDaysRank(pageHelper.getCurrentPage(), getPageSize(), MyApp.appComponent.getUserId(), "", "", pageHelper);
            }
        } else
            swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request empties the list on screen, and resetting the
        // page makes the next request start over.
        rankList.clear();
        adapter.notifyDataSetChanged();
        pageHelper.resetPage();
        MyApp.appInitializer.getDaysRank(pageHelper.getCurrentPage(), getPageSize(), MyApp.appComponent.getUserId(), "", "", pageHelper);
    }

}
