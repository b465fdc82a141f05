/*
 * Shows a list of group results passed in through the launching Intent. When a row whose result
 * flag is "1" is tapped, it asks the server for that group's result before opening a detail
 * screen. onCreate reads the list and a sport name from the extras, then queues message 1111, and
 * onMessage later pushes the list into the adapter. The tap callback either starts
 * LookSportGradeActivity with the group's id, the group's name and the sport name, or, when the
 * response has no usable result entry, shows a one-button dialog with the server message.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;
import cn.calrania.luoyangsports.Bean.MyLookSportGreadBean;
import cn.calrania.luoyangsports.Bean.sportoverbean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.mine.LookSportGradeActivity;
import cn.calrania.luoyangsports.adapter.GroupPublishAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LookSportGradeListActivity extends UniBaseNoActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.rl_myresult)
    RelativeLayout rlMyresult;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.lv_signuplist)
    ListViewForScrollView lvSignuplist;
    @InjectView(R.id.rl_signup)
    RelativeLayout rlSignup;
    private GroupPublishAdapter sportAdapter;
    /**
     * The Intent extra replaces this list in onCreate, so the initial empty list is discarded. It
     * becomes null when the extra is absent, and then no rows are pushed and no click listener is
     * set.
     */
    private List<sportoverbean.ListBean> gradeList = new ArrayList<>();
    private String sportName;


    @Override
    protected void onMessage(Message message) {
        switch (message.what) {
            case 1111:
                sportAdapter.setItems(gradeList);
                sportAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_look_sport_grade_list);
        ButterKnife.inject(this);
        setBackListener();
        gradeList = (List<sportoverbean.ListBean>) getIntent().getSerializableExtra("datalist");
        sportName = getIntent().getStringExtra("soprtname");
        initData();

        // sendEmptyMessage only queues 1111, and onMessage uses sportAdapter, which is assigned
        // below. The adapter must therefore exist before the queue delivers the message, which
        // holds when mHandler runs on this thread after onCreate returns.
        if (gradeList != null) {
            mHandler.sendEmptyMessage(1111);
            setItemClickListener();
        }
        sportAdapter = new GroupPublishAdapter(this);
        lvSignuplist.setAdapter(sportAdapter);

    }

    private void setItemClickListener() {
        lvSignuplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Only rows whose result is "1" react, and other rows ignore taps. The position i
                // is final so that the callback can read the same row after the request completes.
                if (gradeList.get(i).getResult().equals("1")){
                    MyApp.appInitializer.getGroupResult("" + gradeList.get(i).getGroupId(), new PageCallback() {

                        @Override
                        protected int countItems(String result) {
                            MyLookSportGreadBean bean = JsonUtils.fromJson(result, MyLookSportGreadBean.class);
                            // Opens the detail screen only when the result list has a non-null
                            // first entry. A failed parse, an empty list or a null first entry
                            // goes to the dialog, which shows the server's msg, or an empty string
                            // when parsing failed.
                            if (bean != null && bean.getResult() != null && !bean.getResult().isEmpty() && bean.getResult().get(0) != null) {
                                Intent intent = new Intent(LookSportGradeListActivity.this, LookSportGradeActivity.class);
                                intent.putExtra("groupid", "" + gradeList.get(i).getGroupId());
                                intent.putExtra("groupname", "" + gradeList.get(i).getGroupName());
                                // The extra keys must match the ones LookSportGradeActivity reads.
                                // Because of the string concatenation, a missing sport name
                                // arrives as the text "null".
                                intent.putExtra("soprtname", "" + sportName);
                                startActivity(intent);

                            } else {
                                showMessageDialog("" + (bean != null ? bean.getMsg() : ""));
                            }
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int pageNumber) {

                        }

                        @Override
                        protected void onMessage(Message message) {
                            if (!StringUtils.isEmpty(message.obj.toString())) {
                                ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                            }
                        }
                    });
                }
            }
        });
    }

    private void initData() {


    }

    /**
     * Holds the most recently shown dialog; each call to showMessageDialog replaces it, and the
     * close handler dismisses whatever the field holds at click time.
     */
    private CustomDialog messageDialog;

    private void showMessageDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
        int w = getResources().getDisplayMetrics().widthPixels;
        // The width is nine tenths of the screen in integer arithmetic, for example 1080 px gives
        // 1080*9/10 = 972 px; the height wraps the content.
        messageDialog = new CustomDialog(this, w * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        // Because the dialog is not cancelable, back presses and outside touches leave it open,
        // and only tapping tl_distance closes it.
        messageDialog.setCancelable(false);
        messageDialog.show();

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        LinearLayout tl_distance = (LinearLayout) view.findViewById(R.id.tl_distance);

        tv_content.setText("" + msg);
        tv_title.setText("提示");
        tl_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });

    }
}
