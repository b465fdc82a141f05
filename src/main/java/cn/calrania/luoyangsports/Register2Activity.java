/*
 * Second step of registration: takes the phone, password and term passed in the intent, lets the
 * user request an SMS code and submit it, then opens the third step. The SMS button starts gray
 * and unclickable with a time of 60, and is given smsHandler. In this class only smsHandler makes
 * it clickable again. Server calls go through MyApp.appInitializer with a PageCallback: countItems
 * receives a string from the call, and onMessage shows any non-empty text in msg.obj.
 */
package cn.calrania.luoyangsports;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;
import cn.calrania.luoyangsports.Bean.LoginBean;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimerButton;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class Register2Activity extends UniBaseNoActivity{

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_getsms)
    TimerButton btnGetsms;
    @InjectView(R.id.v_term)
    View vTerm;
    @InjectView(R.id.bt_login)
    Button btLogin;
    @InjectView(R.id.et_code)
    EditText etcode;
    private String phone;
    private String password;
    private String term;

    /**
     * Messages with what 0 and 1 are handled alike: the button becomes clickable again, shows its
     * send-code label and returns to the blue background. Any other value is ignored.
     */
    Handler smsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    btnGetsms.setClickable(true);
                    btnGetsms.setText("发送验证码");
                    btnGetsms.setBackgroundResource(R.drawable.bg_blue_c);
                    break;
                case 1:
                    btnGetsms.setClickable(true);
                    btnGetsms.setText("发送验证码");
                    btnGetsms.setBackgroundResource(R.drawable.bg_blue_c);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * setContentView：将一个布局文件显示出来的
     * Bundle:俗称:总线  注意，Bundle是序列化
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示第二层布局文件
        setContentView(R.layout.activity_register2);
        //读取上一页传来的值
        phone = getIntent().getStringExtra("user");
        password = getIntent().getStringExtra("password");
        term = getIntent().getStringExtra("term");
        // Must come before initSmsButton, which uses the injected btnGetsms.
        ButterKnife.inject(this);
        setBackListener();
        initSmsButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置白色
        setStatusBarColor("#ffffff");
    }

    /**
     * Puts the button into its waiting state: gray, unclickable, a time of 60, and smsHandler as
     * the handler it is given.
     */
    private void initSmsButton() {
        btnGetsms.setBackgroundResource(R.drawable.bg_gray_c);
        btnGetsms.setClickable(false);
        btnGetsms.setTime(60);
        btnGetsms.setAjaxHandler(smsHandler);
    }

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void setBackListener() {
        // Looked up directly rather than through the rlBack field; if the layout lacks the view,
        // no listener is set.
        RelativeLayout iv_left = (RelativeLayout) findViewById(R.id.rl_back);
        if (iv_left != null) {
            iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    //发送验证码
    private void requestSmsCode() {
        // With no phone from the previous page the request is never sent; only a toast explains
        // why.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getApplication(), "手机号错误请重新设置！");
        }
        else {
            //获取验证码
            MyApp.appInitializer.sendSmsCode(phone, new PageCallback() {
                @Override
                protected int countItems(String str) {
                    // The string is parsed as a LoginBean only to show its message, after the
                    // button is put back into the same waiting state as in initSmsButton.
                    LoginBean loginBean = JsonUtils.fromJson(str, LoginBean.class);
                    btnGetsms.setBackgroundResource(R.drawable.bg_gray_c);
                    btnGetsms.setClickable(false);
                    btnGetsms.setTime(60);
                    btnGetsms.setAjaxHandler(smsHandler);
                    ToastUtils.show(getApplicationContext(), loginBean.getMsg().toString());
                    return 0;
                }

                @Override
                protected void onPageChanged(int index) {

                }

                @Override
                protected void onMessage(Message msg) {
                    // Empty message text produces no toast.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }
            });

        }
    }

    @OnClick({R.id.bt_login, R.id.btn_getsms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Trimmed so spaces typed around the code are not sent.
                String mcode = etcode.getText().toString().trim();

                // Sends term, password, phone and code in that order. The reply string is ignored,
                // Register3Activity is opened, and this activity is not finished here.
                MyApp.appInitializer.register(term, password, phone, mcode, new PageCallback() {
                    @Override
                    protected int countItems(String str) {
                        //Intent意图
                        Intent intent = new Intent(Register2Activity.this, Register3Activity.class);
                        startActivity(intent);
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int index) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });
                break;
            case R.id.btn_getsms:
                requestSmsCode();
                break;
        }
    }
}
