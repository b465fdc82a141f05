/*
 * Lists the members of one organization, using the id read from the launching intent's "id" extra
 * and passed to every getPartyMembers request. countItems parses each JSON page, appends its
 * members to people and posts code 123128, and onMessage then gives people to the adapter and
 * redraws it. onRefresh resets the page, clears people and fetches again. onLoadMore fetches the
 * current page only while it is within the last response's total page count. Rows have no click
 * handling.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Message;
import android.widget.ListView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.OrganizePeopleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.OrganizePeopleAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganizePeopleActivity extends UniBasePageActivity {


    /**
     * Accumulates members across pages until onRefresh clears it.
     */
    private List<OrganizePeopleBean.ListBeanX.ListBean> people = new ArrayList<>();
    /**
     * Set in initViews. It is null when the intent carries no "id" extra, and it is sent as-is
     * with each request.
     */
    private String organizeId;
    private OrganizePeopleAdapter adapter;
    /**
     * The latest parsed page, which stays null until the first response parses.
     */
    private OrganizePeopleBean peopleBean;

    @Override
    protected void bindListView(ListView listView) {
        adapter = new OrganizePeopleAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Appends the parsed page to people and signals the handler; always returns 0. As with the
     * organize list, the inner list is null-checked before addAll.
     */
    @Override
    protected int countItems(String json) {


        peopleBean = JsonUtils.fromJson(json, OrganizePeopleBean.class);
        if (peopleBean != null) {
            List<OrganizePeopleBean.ListBeanX.ListBean> pers = peopleBean.getList().getList();
            if (pers != null) {
                people.addAll(pers);
            }
            // The update is posted even when the page has no members, which redraws the unchanged
            // list.
            handler.sendEmptyMessage(123128);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_organize_people);
        organizeId = getIntent().getStringExtra("id");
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
    protected void onMessage(Message message) {
        switch (message.what) {
            case 123128:
                adapter.setPeople(people);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        if (peopleBean != null) {
            // Example: with totalPage 2, current page 2 is fetched, while current page 3 stops the
            // indicator and shows the last-page toast.
            if (pageHelper.getCurrentPage() <= peopleBean.getList().getTotalPage()) {
                MyApp.appInitializer.getPartyMembers(organizeId, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            } else {
                swipeLayout.setLoadingMore(false);
                ToastUtils.showToast(getApplicationContext(), "已经到最后一页！");
            }
        } else {
            // If no page has been parsed yet, the loading indicator is stopped without a toast.
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset and the old rows are cleared and redrawn before the new request, so
        // stale members disappear at once.
        pageHelper.resetPage();
        people.clear();
        adapter.notifyDataSetChanged();
        MyApp.appInitializer.getPartyMembers(organizeId, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

}
