/*
 * Shows a study detail screen whose one clickable row opens SignUpOverActivity with the
 * "signupstute" extra set to "studysignup". onCreate sets the layout before injecting views,
 * because injection finds them in that layout.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.SignUpOverActivity;

public class StudyOverDetailActivity extends UniBaseActivity {

    @InjectView(R.id.rl_studydetail)
    RelativeLayout rlStudydetail;

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_over_detail);
        ButterKnife.inject(this);
        initBackButton();
    }
    //点击事件
    @OnClick({R.id.rl_studydetail})
    public void onViewClicked(View view) {
        // Any id other than rl_studydetail falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_studydetail://跳转到SignUpOverActivity，标记为学员报名
                Intent intent = new Intent(this, SignUpOverActivity.class);
                // The key and value are plain strings with no shared constant, so they must match
                // exactly what the opened activity reads.
                intent.putExtra("signupstute", "studysignup");
                startActivity(intent);
                break;
        }
    }
}
