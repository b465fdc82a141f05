/*
 * Lists the user's activities page by page on top of UniBasePageActivity. onRefresh and onLoadMore
 * request pages of 10, starting at page 1, through MyApp.appInitializer.getMyActivities with
 * pageHelper as the callback. countItems parses each reply and appends its rows to exerciseList.
 * Message 1231 then refreshes MyExerciseAdapter, and tapping a row opens ExerciseOverDetail.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.MyExerciseBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.ExerciseOverDetail;
import cn.calrania.luoyangsports.adapter.MyExerciseAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyExerciseActivity extends UniBasePageActivity {

    private MyExerciseAdapter adapter;
    private MyExerciseBean exerciseBean;
    /**
     * Holds the rows of every page loaded since the last refresh; the adapter is given this list,
     * and the detail screen receives all of it.
     */
    List<MyExerciseBean.ListBeanX.ListBean> exerciseList = new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1231:
                adapter.setItems(exerciseList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        adapter = new MyExerciseAdapter(this);
        listView.setAdapter( adapter );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyExerciseActivity.this, ExerciseOverDetail.class);
                // Passes the full list plus the tapped index as a string, e.g. tapping the third
                // row sends "2".
                intent.putExtra("listbean", (Serializable) exerciseList);
                intent.putExtra("position", position + "");
                intent.putExtra("name","我的活动");
                startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String data) {
        // Keeps the latest parsed reply, whose page count onLoadMore uses. Message 1231 is posted
        // even when no rows were added, and 0 is returned in every case.
        exerciseBean = JsonUtils.fromJson( data, MyExerciseBean.class );
        if (exerciseBean != null) {
            if (exerciseBean.getMsg() != null) {
                ToastUtils.show(getApplicationContext(), exerciseBean.getMsg());
            }
            // Skips adding rows if the response parses without an inner list.
            if (exerciseBean.getList() != null && exerciseBean.getList().getList() != null) {
                List<MyExerciseBean.ListBeanX.ListBean> list = exerciseBean.getList().getList();
                exerciseList.addAll(list);
            }
            handler.sendEmptyMessage(1231);

        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView( R.layout.activity_my_exercise );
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
        if (exerciseBean!=null && exerciseBean.getList()!=null){
            // Stops once the current page is past the reply's total page count; e.g. with
            // totalPage 3, a current page of 4 shows the last-page toast and ends the loading
            // indicator.
            if (pageHelper.getCurrentPage() > exerciseBean.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getMyActivities(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        }else {
            swipeLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // Clears the rows and notifies the adapter before resetting to the first page and
        // requesting it, so the new first page is not appended after stale rows.
        exerciseList.clear();
        adapter.notifyDataSetChanged();
        pageHelper.resetPage();
        MyApp.appInitializer.getMyActivities(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }
}
