/*
 * Shows the grading details for one sport group. onCreate reads the group id and sport name from
 * the intent, and with an id loadGrades starts two independent requests: one for the group's own
 * result and one for the grading list. Each reply is parsed and posted to the handler. 1111 fills
 * the name, term and grade texts, and 2222 feeds the list adapter, so the two replies can arrive
 * in either order.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.LookSportGreadBean;
import cn.calrania.luoyangsports.Bean.MyLookSportGreadBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.LookSportGradeAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育科目评分细则
 */
public class LookSportGradeActivity extends UniBaseActivity {
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_sign)
    TextView tvSign;
    @InjectView(R.id.tv_trem)
    TextView tvTrem;
    @InjectView(R.id.tv_grade)
    TextView tvGrade;
    @InjectView(R.id.lv_lookgrade)
    ListView lvLookgrade;
    private String groupId;
    private String sportName;
    private LookSportGradeAdapter gradeAdapter;
    private List<LookSportGreadBean.ResultBean> gradeList = new ArrayList<>();
    private List<MyLookSportGreadBean.ResultBean> resultList = new ArrayList<>();
    private MyLookSportGreadBean gradeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_sport_grade);
        ButterKnife.inject(this);
        initBackButton();
        groupId = getIntent().getStringExtra("groupid");
        // The extra keys "groupid" and "soprtname" must match what the launching screen puts in.
        sportName = getIntent().getStringExtra("soprtname");
        initGradeList();
        // Without a group id nothing is fetched, and only the name, if any, is shown.
        if (!StringUtils.isEmpty(groupId)) {
            loadGrades();
        }
        if (!StringUtils.isEmpty(sportName)) {
            tvName.setText(sportName);
        }
    }

    /**
     * Attaches the list adapter; it must run before the 2222 message arrives.
     */
    private void initGradeList() {
        gradeAdapter = new LookSportGradeAdapter(this);
        lvLookgrade.setAdapter(gradeAdapter);
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                // gradeResponse is non-null here, since 1111 is only sent after it parsed. The
                // list can still be empty, which leaves the texts unchanged.
                if (resultList != null && resultList.size() > 0) {
                    if (!StringUtils.isEmpty(gradeResponse.getNames())) {
                        tvSign.setText(gradeResponse.getNames() + "");
                    }
                    // Only the first result entry fills the grade and term texts; any others are
                    // ignored.
                    if (!StringUtils.isEmpty(resultList.get(0).getResult())) {
                        tvGrade.setText(resultList.get(0).getResult());
                    }
                    if (!StringUtils.isEmpty(resultList.get(0).getSort())) {
                        tvTrem.setText(resultList.get(0).getSort() + "");
                    }
                }
                break;
            case 2222:
                // The list from the latest reply is handed over each time, because the reply
                // replaces gradeList with a new object.
                gradeAdapter.setItems(gradeList);
                gradeAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadGrades() {
        MyApp.appInitializer.getGroupResult(groupId, new PageCallback() {
            @Override
            protected int countItems(String jsonStr) {
                // Stored in a field so message 1111 can read the names from it on the handler
                // side.
                gradeResponse = JsonUtils.fromJson(jsonStr, MyLookSportGreadBean.class);
                if (gradeResponse != null) {
                    resultList = gradeResponse.getResult();
                    // A null result list skips the message, so the header texts keep their layout
                    // defaults.
                    if (resultList != null) {
                        handler.sendEmptyMessage(1111);
                    }

                }
                return 0;
            }

            @Override
            protected void onPageChanged(int totalPages) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Only a non-empty text is shown as a toast.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.showToast(MyApp.getAppContext(),msg.obj.toString());
                }
            }
        });
        MyApp.appInitializer.getResultListNew(groupId, new PageCallback() {
            @Override
            protected int countItems(String jsonStr) {
                LookSportGreadBean lookSportGreadBean = JsonUtils.fromJson(jsonStr, LookSportGreadBean.class);
                if (lookSportGreadBean != null) {
                    gradeList = lookSportGreadBean.getResult();
                    // Posted whenever the reply parses, even if getResult gave null.
                    handler.sendEmptyMessage(2222);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int totalPages) {
            }

            @Override
            protected void onMessage(Message msg) {
            }
        });
    }

}
