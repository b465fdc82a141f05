/*
 * Shows the result screen after a repair request or a booking, choosing its wording and its detail
 * target from the "activitysign" intent extra. onCreate binds the views, reads the extra, and then
 * calls showResultTexts, which swaps in booking wording only for "constitution". onViewClicked
 * opens EquipListActivity for "repair" and ConstitutionOverActivity for "constitution" on the
 * detail button, and MainActivity on the home button.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;

/***
 * 报修完成界面
 */
public class RepaircOverActivity extends UniBaseActivity {

    @InjectView(R.id.bt_lookdetail)
    Button btLookdetail;
    @InjectView(R.id.bt_goback)
    Button btGoback;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.tv_success)
    TextView tvSuccess;
    /**
     * The "repair" default is replaced in onCreate by whatever the launching intent carries under
     * "activitysign".
     */
    private  String activitySign="repair";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairc_over);
        // Must follow setContentView so the injector can find the bound views in the layout.
        ButterKnife.inject(this);
        activitySign=getIntent().getStringExtra("activitysign");
        initBackButton();
        // Runs after activitySign is read, so the wording matches the launching flow.
        showResultTexts();
    }

    /**
     * Any sign other than "constitution" keeps the layout's repair wording.
     */
    private void showResultTexts() {
        // 预约流程使用预约结果的文案
        if(activitySign.equals("constitution")){
            tvFind.setText("预约结果");
            tvSuccess.setText("预约成功！");
        }
    }



    /**
     * This screen posts no messages, so there is nothing to handle.
     */
    @Override
    protected void onMessage(Message msg) {

    }

    @OnClick({R.id.bt_lookdetail, R.id.bt_goback})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_lookdetail://查看详情
                // For a sign other than "repair" or "constitution", the detail button opens
                // nothing.
                if(activitySign.equals("repair")){
                    startActivity(new Intent(this, EquipListActivity.class));
                }else if(activitySign.equals("constitution")){
                    startActivity(new Intent(this,ConstitutionOverActivity.class));
                }

                break;
            // Opens the main screen as a new activity; this screen is not finished here.
            case R.id.bt_goback://返回首页
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
