/*
 * Screen for setting a new password with an SMS code sent to the mobile number already stored in
 * MyApp.appComponent. The code button asks the server for a code, and the submit button checks
 * both fields before sending mobile, new password and code. On success the stored session is
 * wiped, an exit broadcast goes out, and MainActivity is opened while this screen finishes. Views
 * must be injected in onCreate before any click can arrive.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.LoginBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimerButton;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class PwsChangeActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.btn_getsms)
    TimerButton btnGetsms;
    @InjectView(R.id.v_term)
    View vTerm;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.et_term)
    EditText etTerm;
    @InjectView(R.id.bt_login)
    Button btLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pws_change);
        // Injection comes right after setContentView, since the injector looks up its ids in that
        // layout.
        ButterKnife.inject(this);
        initBackButton();
    }

    @Override
    protected void onMessage(Message msg) {

    }

    @OnClick({R.id.bt_login, R.id.btn_getsms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Both inputs are trimmed, so input of only spaces counts as empty and shows the
                // prompt; the new password is checked before the code.
                String pws = etTerm.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (StringUtils.isEmpty(pws)) {
                    ToastUtils.show(getApplicationContext(), "请输入新密码！");
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtils.show(getApplicationContext(), "请输入验证码！");
                } else {
                    // The mobile is taken from the stored profile, not typed on this screen, and
                    // the password goes to the server as entered, with no length or strength check
                    // here.
                    MyApp.appInitializer.editPassword(MyApp.appComponent.getMobile(), pws, code, new PageCallback() {
                        @Override
                        protected int countItems(String str) {
                            // countItems is the success path: it clears every stored profile field
                            // and sets login state 0, leaving the user logged out, with sex reset
                            // to the default 未知 rather than to an empty string.
                            ToastUtils.show(getApplicationContext(), "修改成功！");
                            MyApp.appComponent.setUserId("");
                            MyApp.appComponent.setToken("");
                            MyApp.appComponent.setName("");
                            MyApp.appComponent.setMobile("");
                            MyApp.appComponent.setLoginState(0);
                            MyApp.appComponent.setHeadImg("");
                            MyApp.appComponent.setSex("未知");
                            MyApp.appComponent.setBirthday("");
                            MyApp.appComponent.setAddress("");
                            MyApp.appComponent.setRealName("");
                            MyApp.appComponent.setIdcard("");
                            MyApp.appComponent.setEmail("");
                            MyApp.appComponent.setSignature("");
                            Intent intent1 = new Intent();
                            intent1.setAction("broadcast_filter");
                            intent1.putExtra("broadcast_intent", "exit_app");
                            sendBroadcast(intent1);//销毁所有activity然后重启
                            Intent intent = new Intent(PwsChangeActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int arg0) {
                        }

                        @Override
                        protected void onMessage(Message message) {
                            // Failures arrive here, and the text in message.obj is shown as it
                            // came.
                            if (message != null) {
                                ToastUtils.show(getApplicationContext(), message.obj.toString());
                            }
                        }
                    });
                }
                break;
            case R.id.btn_getsms:
                // Without a stored mobile there is nowhere to send the code, so the user is told
                // to log in again instead.
                if (StringUtils.isEmpty(MyApp.appComponent.getMobile())) {
                    ToastUtils.show(getApplicationContext(), "手机号有误请重新登录！");
                } else {
                    MyApp.appInitializer.sendSmsCode(MyApp.appComponent.getMobile(), new PageCallback() {
                        @Override
                        protected int countItems(String str) {
                            // The button is locked only after a successful reply: it is made
                            // unclickable, set to 60 and given the activity's handler, then the
                            // server's msg text is shown.
                            LoginBean loginbean = JsonUtils.fromJson(str, LoginBean.class);
                            btnGetsms.setClickable(false);
                            btnGetsms.setTime(60);
                            btnGetsms.setAjaxHandler(handler);
                            ToastUtils.show(getApplicationContext(), loginbean.getMsg().toString());
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int arg0) {
                        }

                        @Override
                        protected void onMessage(Message message) {
                            // Failure text is shown through the application context rather than
                            // the activity.
                            if (!StringUtils.isEmpty(message.obj.toString())) {
                                ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                            }
                        }
                    });
                }
                break;
        }
    }
}
