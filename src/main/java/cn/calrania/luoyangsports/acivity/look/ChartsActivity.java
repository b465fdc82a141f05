/*
 * Loads today's ranking and the user's own place as two separate calls on create; each callback
 * parses its reply, stores it in a field and posts a message, and onMessage applies that field to
 * the list or the label. A tap likes the tapped row by its rank_id and then runs loadRank again,
 * so the list shows the server's counts after the like.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.RankTodayBean;
import cn.calrania.luoyangsports.Bean.WalkRoadTodayTopBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.RankTodayAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's walkway ranking with my own place; tapping a row likes it (/walkway/Ilike) and reloads.
 */
public class ChartsActivity extends UniBaseActivity {

    /** Reply of /walkway/getRankToday. */
    static class RankReply {
        List<RankRow> list;
    }

    /** A ranking row plus the rank id the like call sends. */
    static class RankRow extends RankTodayBean {
        /**
         * An int field, so it is 0 unless the reply fills it; the click sends it as text.
         */
        int rank_id;
    }

    private RankTodayAdapter adapter;
    /**
     * Starts empty and is replaced whole by each ranking reply; clicks index into it.
     */
    private List<RankRow> rows = new ArrayList<>();
    private TextView tvTop;
    private String myRownum;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1661:
                // A List<RankRow> is not a List<RankTodayBean> in Java generics, so the rows are
                // copied into a new list of the parent type.
                adapter.setRankList(new ArrayList<RankTodayBean>(rows));
                adapter.notifyDataSetChanged();
                break;
            case 1662:
                // A rownum of "5" shows as 第5名.
                tvTop.setText("第" + myRownum + "名");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        initBackButton();
        tvTop = (TextView) findViewById(R.id.tv_mytop);
        ListView lvCharts = (ListView) findViewById(R.id.lv_charts);
        adapter = new RankTodayAdapter(this);
        lvCharts.setAdapter(adapter);
        lvCharts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The int id becomes text by concatenation, for example 12 gives "12"; a
                // successful like reloads the whole ranking.
                MyApp.appInitializer.likeRank("" + rows.get(position).rank_id, new Callback() {
                    @Override
                    protected int countItems(String json) {
                        loadRank();
                        return 0;
                    }
                });
            }
        });
        loadRank();
        MyApp.appInitializer.getMyToday("", new Callback() {
            @Override
            protected int countItems(String json) {
                WalkRoadTodayTopBean bean = JsonUtils.fromJson(json, WalkRoadTodayTopBean.class);
                // Each level is checked, so a missing myToday or a blank rownum leaves the label
                // as it was.
                if (bean != null && bean.getMyToday() != null && !StringUtils.isEmpty(bean.getMyToday().getRownum())) {
                    myRownum = bean.getMyToday().getRownum();
                    handler.sendEmptyMessage(1662);
                }
                return 0;
            }
        });
    }

    private void loadRank() {
        MyApp.appInitializer.getRankToday("", new Callback() {
            @Override
            protected int countItems(String json) {
                RankReply reply = JsonUtils.fromJson(json, RankReply.class);
                // A failed parse or a reply without a list keeps the previous rows and sends
                // nothing.
                if (reply != null && reply.list != null) {
                    rows = reply.list;
                    handler.sendEmptyMessage(1661);
                }
                return 0;
            }
        });
    }

    /** Toasts any server message. */
    abstract class Callback extends PageCallback {
        /**
         * Ranking calls are not paged, so page changes need no work.
         */
        @Override
        protected void onPageChanged(int page) {

        }

        @Override
        protected void onMessage(Message msg) {
            if (!StringUtils.isEmpty(msg.obj.toString())) {
                ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
            }
        }
    }
}
