/*
 * Shows a paged list of the user's trainings from getMyTrainings, ten per request, and on tap
 * opens a detail screen with the whole list and the tapped index. Pages are parsed in countItems
 * and appended to exercises, with the adapter refreshed through the handler. onLoadMore keeps
 * requesting until the current page passes the total, and onRefresh clears and restarts. tvFind is
 * bound separately in onCreate to set the screen's title text.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.MyExerciseBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.ExerciseOverDetail;
import cn.calrania.luoyangsports.adapter.MyExerciseAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyStudyActivity extends UniBasePageActivity {
    List<MyExerciseBean.ListBeanX.ListBean> exercises = new ArrayList<>();
    private MyExerciseAdapter studyAdapter;
    private MyExerciseBean exerciseBean;

    @InjectView(R.id.tv_find)
    TextView tvFind;

    @Override
    protected void onMessage(Message msg) {

        switch (msg.what) {
            case 1231:
                studyAdapter.setItems(exercises);
                studyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView lv) {
        studyAdapter = new MyExerciseAdapter(MyStudyActivity.this);
        lv.setAdapter(studyAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyStudyActivity.this, ExerciseOverDetail.class);
                // The entire list is passed as a Serializable extra, and the position as a string,
                // e.g. 2 becomes "2".
                intent.putExtra("listbean", (Serializable) exercises);
                intent.putExtra("position", "" + position);
                startActivity(intent);

            }
        });
    }

    @Override
    protected int countItems(String json) {
        exerciseBean = JsonUtils.fromJson(json, MyExerciseBean.class);
        if (exerciseBean != null) {
            // Any msg field in the response is shown as a toast, on every page that carries one.
            if (exerciseBean.getMsg() != null) {
                ToastUtils.show(getApplicationContext(), exerciseBean.getMsg());
            }
            // Both levels of the nested list are checked, so a page with no list adds nothing but
            // still refreshes the adapter below.
            if (exerciseBean.getList() != null && exerciseBean.getList().getList() != null) {
                exercises.addAll(exerciseBean.getList().getList());
            }
            handler.sendEmptyMessage(1231);
        }

        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_exercise);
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
        // Needs both the last response and its list wrapper, since the total page count lives
        // inside the wrapper.
        if (exerciseBean != null && exerciseBean.getList() != null) {
            // E.g. with totalPage 1, a current page of 2 shows the last-page toast and stops
            // loading.
            if (pageHelper.getCurrentPage() > exerciseBean.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getMyTrainings(pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        } else {
            // With no parsed response yet, only the loading indicator is stopped.
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {

        exercises.clear();
        studyAdapter.notifyDataSetChanged();
        // The page counter goes back to the first page, so load-more continues from page 2. Page 1
        // and size 10 are asked for directly, so they must be kept equal to getStartPage and
        // getPageSize.
        pageHelper.resetPage();
        MyApp.appInitializer.getMyTrainings(1, 10, pageHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and needs tv_find to be in the layout by then;
        // findRequiredView fails otherwise.
        ButterKnife.inject(this);

        tvFind.setText("我的培训");
    }

}
