/*
 * Shows a paged list of matches the user has entered, fetched with getEnrolledMatches ten per
 * request, and opens a match detail screen on tap. Parsed pages are appended to sports and the
 * adapter is refreshed through the handler. Load-more stops when the current page passes the
 * response's total page count, and refresh clears the list and restarts from the reset page.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.MySportListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.SportOverDetail;
import cn.calrania.luoyangsports.adapter.MySportAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MySportActivity extends UniBasePageActivity {
    private MySportAdapter sportAdapter;
    private MySportListBean sportListBean;
    List<MySportListBean.ListBeanX.ListBean> sports =new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1231:
                sportAdapter.setItems(sports);
                sportAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        sportAdapter =new MySportAdapter(MySportActivity.this);
        listView.setAdapter(sportAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(MySportActivity.this, SportOverDetail.class);
                    // The IDs, position and charge are all sent as strings, and the whole sports
                    // list also goes along as a Serializable extra together with the tapped index.
                    intent.putExtra("matchid", ""+sports.get(position).getMatchId());
                    intent.putExtra("groupid", ""+sports.get(position).getGroupId());
                    intent.putExtra("listbean", (Serializable) sports);
                    intent.putExtra("position", "" + position);
                    intent.putExtra("money", "" + sports.get(position).getCharge());
                    startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String json) {
        // Kept for onLoadMore, which needs the total page count of the last response.
        sportListBean = JsonUtils.fromJson(json, MySportListBean.class);
        if (sportListBean !=null ){

            List<MySportListBean.ListBeanX.ListBean> listBeanList =sportListBean.getList().getList();
            sports.addAll(listBeanList);
            // onMessage matches this what value; the adapter is handed the same list object each
            // time.
            handler.sendEmptyMessage(1231);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_sport);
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
        if (sportListBean !=null) {
            // E.g. with totalPage 2, a current page of 3 shows the last-page toast and stops
            // loading instead of requesting.
            if (pageHelper.getCurrentPage() > sportListBean.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getEnrolledMatches("",  pageHelper.getCurrentPage(), getPageSize(), pageHelper);

            }
        }else {
            // Before any page has been parsed there is no total, so the loading indicator is
            // simply stopped.
            swipeLayout.setLoadingMore(false);

        }


    }

    @Override
    public void onRefresh() {
        // The rows are cleared and the adapter notified before the counter is reset and the
        // request sent.
        sports.clear();
        sportAdapter.notifyDataSetChanged();
        pageHelper.resetPage();
        MyApp.appInitializer.getEnrolledMatches("",pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }
}
