/*
 * Checks the form locally first: phone, user name and password must be non-empty after trimming,
 * and the password must equal its repeat. Then it chains two server calls, validateUserName and,
 * only from its success callback, sendSmsCode, whose own success callback toasts the server text
 * and opens the next step. Both callbacks share ToastCallback, so any non-empty message reported
 * through onMessage is toasted and the user stays on this form.
 */
package cn.calrania.luoyangsports;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.LoginBean;
import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

/**
 * Sign-up step 1: phone, user name and password. The name is checked with the server and the SMS
 * code is sent, then Register2Activity asks for the code with the extras "user" (phone), "password"
 * and "term" (the user name that register() sends as its name).
 */
public class RegisterActivity extends UniBaseNoActivity {

    private EditText etPhone;
    private EditText etName;
    private EditText etPassword;
    /**
     * Only compared with the password; its value is never sent on.
     */
    private EditText etPassword2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etName = (EditText) findViewById(R.id.et_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPassword2 = (EditText) findViewById(R.id.et_password2);
        setBackListener();
        ((Button) findViewById(R.id.bt_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Each check returns after its toast, so at most one warning shows per tap; for example an
     * empty phone toasts before the passwords are compared.
     */
    private void next() {
        final String phone = etPhone.getText().toString().trim();
        final String name = etName.getText().toString().trim();
        // Trimmed, so surrounding spaces are dropped from the password that is carried forward.
        final String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(name) || StringUtils.isEmpty(password)) {
            ToastUtils.show(getApplicationContext(), "请填写手机号、用户名和密码");
            return;
        }
        if (!password.equals(etPassword2.getText().toString().trim())) {
            ToastUtils.show(getApplicationContext(), "两次输入的密码不一致");
            return;
        }
        // Built before the name check so the nested callback below can reach it; it is final so
        // the anonymous class can capture it.
        final PageCallback codeSent = new ToastCallback() {
            @Override
            protected int countItems(String str) {
                ToastUtils.show(getApplicationContext(), JsonUtils.fromJson(str, LoginBean.class).getMsg());
                Intent intent = new Intent(RegisterActivity.this, Register2Activity.class);
                intent.putExtra("user", phone);
                intent.putExtra("password", password);
                intent.putExtra("term", name);
                startActivity(intent);
                return 0;
            }
        };
        // The SMS request is made only after the name check reports success through countItems.
        MyApp.appInitializer.validateUserName(name, new ToastCallback() {
            @Override
            protected int countItems(String str) {
                // Register2Activity opens with its 60 s resend countdown running: the code is sent here.
                MyApp.appInitializer.sendSmsCode(phone, codeSent);
                return 0;
            }
        });
    }

    /**
     * Static, so it holds no reference to this activity and toasts with the application context.
     */
    private abstract static class ToastCallback extends PageCallback {
        @Override
        protected void onMessage(Message msg) {
            if (!StringUtils.isEmpty(msg.obj.toString())) {
                ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
            }
        }
    }

    /**
     * This screen sends no handler messages of its own.
     */
    @Override
    protected void onMessage(Message msg) {
    }
}
