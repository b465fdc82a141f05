/*
 * Shows the sign-up completion screen and navigates onward from it. onCreate reads the kind of
 * sign-up from the "signupstute" extra. The look-detail button uses that value to open the
 * matching personal list for study, sport or exercise sign-ups. The go-back button opens the main
 * screen. Both the title back control and the hardware back key open SportActivity.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.SportActivity;
import cn.calrania.luoyangsports.acivity.mine.MyExerciseActivity;
import cn.calrania.luoyangsports.acivity.mine.MySportActivity;
import cn.calrania.luoyangsports.acivity.mine.MyStudyActivity;

public class SignUpOverActivity extends UniBaseActivity {

    /**
     * The default is overwritten in onCreate by the intent extra when that extra is present.
     */
    private String signupState="studysignup";
    @InjectView(R.id.bt_goback)
    Button btGoback;
    @InjectView(R.id.bt_lookdetail)
    Button btLookdetail;
    /**
     * Read from the "ischarge" extra; it is null when that extra is absent.
     */
    private String chargeFlag;

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_over);
        String itemIDnumber = getIntent().getStringExtra("");
        ButterKnife.inject(this);
        String state = getIntent().getStringExtra("signupstute");
        if (state != null) {
            signupState = state;
        }
        chargeFlag = getIntent().getStringExtra("ischarge");
    }

    @OnClick({R.id.bt_goback,  R.id.bt_lookdetail, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.rl_back:
                startActivity(new Intent(SignUpOverActivity.this, SportActivity.class));
                break;
            case R.id.bt_goback:
                startActivity(new Intent(SignUpOverActivity.this, MainActivity.class));
                break;
            case R.id.bt_lookdetail:
                // signupState cannot be null here, because onCreate only replaces the default with
                // a non-null extra. Any value other than the three known ones makes this button do
                // nothing.
                if (signupState.equals("studysignup")) {
                    startActivity(new Intent(SignUpOverActivity.this, MyStudyActivity.class));
                } else if (signupState.equals("sportsignup")) {
                    startActivity(new Intent(SignUpOverActivity.this, MySportActivity.class));
                } else if (signupState.equals("exercisesign")) {
                    startActivity(new Intent(SignUpOverActivity.this, MyExerciseActivity.class));
                }
                break;
        }
    }

    private long lastClickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // A back key-down is consumed and opens SportActivity, so super.onKeyDown and its default
        // back handling are skipped. Other keys fall through to super.
        if (keyCode == event.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(SignUpOverActivity.this, SportActivity.class));
            b = true;
        } else

        {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
