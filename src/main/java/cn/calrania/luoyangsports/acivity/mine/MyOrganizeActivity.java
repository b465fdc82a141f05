/*
 * Shows a paged list of the user's organizations from getMyParties, ten per request, and opens the
 * detail screen on tap. Each page's JSON is parsed in countItems and appended to organizes, then
 * the adapter is refreshed through the handler. onRefresh starts over from a reset page, and
 * onLoadMore fetches the page pageHelper currently holds until that passes the reported total.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.MyOrganizeListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeDetailActivity;
import cn.calrania.luoyangsports.adapter.MyOrganizeAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrganizeActivity extends UniBasePageActivity {
    private MyOrganizeListBean organizeListBean;
    private MyOrganizeAdapter organizeAdapter;
    private List<MyOrganizeListBean.ListBeanX.ListBean> organizes = new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1233:
                organizeAdapter.setItems(organizes);
                organizeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        organizeAdapter = new MyOrganizeAdapter(MyOrganizeActivity.this);
        listView.setAdapter(organizeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyOrganizeActivity.this, OrganizeDetailActivity.class);
                // The id is sent as a string, e.g. 42 becomes "42".
                intent.putExtra("id", "" + organizes.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String json) {
        // The latest page response is kept because onLoadMore reads its total page count.
        organizeListBean = JsonUtils.fromJson(json, MyOrganizeListBean.class);
        if (organizeListBean != null) {
            List<MyOrganizeListBean.ListBeanX.ListBean> listBeanList = organizeListBean.getList().getList();
            // Items are appended, so rows accumulate across pages until onRefresh clears them.
            organizes.addAll(listBeanList);
            handler.sendEmptyMessage(1233);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_organize);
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
        if (organizeListBean != null) {
            // Stops once the current page exceeds the total; e.g. with totalPage 3, page 4 shows
            // the last-page toast and halts loading.
            if (pageHelper.getCurrentPage() > organizeListBean.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getMyParties(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        } else {
            // No page has been parsed yet, so there is no total to compare; only the loading
            // indicator is stopped.
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        pageHelper.resetPage();
        // The list is cleared and the adapter notified before fetching, so old rows are gone
        // before the first page is appended.
        organizes.clear();
        organizeAdapter.notifyDataSetChanged();
        MyApp.appInitializer.getMyParties(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }
}
