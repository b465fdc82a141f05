/*
 * Final registration screen that counts down and then opens the login page, or does so at once
 * when the login button is tapped. countdownHandler drives the countdown by re-posting messages to
 * itself each second while updating tvGo. The tap handler and onDestroy both clear its queue.
 */
package cn.calrania.luoyangsports;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;

public class Register3Activity extends UniBaseNoActivity {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.bt_login)
    Button btLogin;
    @InjectView(R.id.tv_go)
    TextView tvGo;
    private String phone;
    private String password;
    private String term;

    /**
     * Post-decremented each time a message is re-posted. Starting from 4, the handled messages
     * carry 4, 4, 3, 2, and the label reads 3, 2, 1 at about 0, 1 and 2 seconds. The message with
     * what 2 arrives near 3 seconds and opens the login page.
     */
    private int countdown = 4;

    Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Values above 2 keep counting, 2 ends the countdown, and anything lower is ignored.
            if (msg.what > 2) {
                sendEmptyMessageDelayed(countdown--, 1000);
                tvGo.setText(countdown + "秒后跳转登录");
            }else if(msg.what ==2){
                Intent intent = new Intent(Register3Activity.this, LoginActivity.class);
                startActivity(intent);
                // finish() removes this page. The button path in onViewClicked does not finish,
                // but it stops the handler.
                finish();
            }
        }
    };

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        ButterKnife.inject(this);
        setBackListener();
        startCountdown();
    }

    private void startCountdown() {
        countdownHandler.sendEmptyMessage(4);
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        // Cleared first so a pending countdown message cannot open the login page a second time.
        countdownHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(Register3Activity.this, LoginActivity.class);
        startActivity(intent);
    }
    //设置背景
    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor("#ffffff");
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages so none updates tvGo or starts an activity after the page is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
