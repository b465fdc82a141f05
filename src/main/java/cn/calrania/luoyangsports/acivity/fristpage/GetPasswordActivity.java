/*
 * Screen for resetting a forgotten password by SMS code: the user enters a phone number, requests
 * a code, then submits the code and a new password. onViewClicked handles both buttons and checks
 * input locally with isValidPhone and non-empty tests. Only when those pass does it call
 * MyApp.appInitializer, whose PageCallback gets the response text in countItems and a message to
 * show in onMessage. The code button turns grey when tapped; after a successful request it is made
 * unclickable and handed a count of 60 and the handler field, whose messages 0 and 1 restore it. A
 * successful reset wipes the stored profile and closes the screen.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;
import cn.calrania.luoyangsports.Bean.LoginBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimerButton;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class GetPasswordActivity extends UniBaseNoActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.et_tphone)
    EditText etTphone;
    @InjectView(R.id.btn_getsms)
    TimerButton btnGetsms;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.et_term)
    EditText etTerm;
    @InjectView(R.id.bt_login)
    Button btLogin;

    /**
     * The layout must be set before ButterKnife.inject, since the injector looks every field's id
     * up in it. The code button starts with the same blue background the handler later restores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_password);
        ButterKnife.inject(this);
        setBackListener();
        btnGetsms.setBackgroundResource(R.drawable.bg_blue_c);
    }

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.setStatusBarColor("#2D87FF");
    }
    /**
     * Both buttons land here and the case is picked by view id. For the submit button the checks
     * run phone, then code, then new password; the first that fails shows its toast and sends no
     * request.
     */
    @OnClick({R.id.bt_login, R.id.btn_getsms})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The three inputs are trimmed, so a field holding only spaces counts as empty.
                String phone = etTphone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String term = etTerm.getText().toString().trim();
                if (isValidPhone(phone)) {
                    if (!StringUtils.isEmpty(code)) {
                        if (!StringUtils.isEmpty(term)) {
                            // Arguments go in the order phone, new password, code.
                            MyApp.appInitializer.editPassword(phone, term, code, new PageCallback() {
                                @Override
                                protected int countItems(String data) {
                                    ToastUtils.show(getApplicationContext(), "找回成功！");
                                    // After a successful reset every stored profile field is
                                    // cleared, so the user has to log in again; the region goes to
                                    // "未知" rather than empty, and so does the sex.
                                    MyApp.appComponent.setToken("");
                                    MyApp.appComponent.setName("");
                                    MyApp.appComponent.setName("");
                                    MyApp.appComponent.setHeadImg("");
                                    MyApp.appComponent.setSex("未知");
                                    MyApp.appComponent.setMobile("");
                                    MyApp.appComponent.setRegion("未知");
                                    MyApp.appComponent.setCity("");
                                    MyApp.appComponent.setArea("");
                                    MyApp.appComponent.setAddress("");
                                    MyApp.appComponent.setEmail("");
                                    MyApp.appComponent.setBirthday("");
                                    MyApp.appComponent.setSignature("");
                                    finish();
                                    return 0;
                                }

                                @Override
                                protected void onPageChanged(int p) {
                                }

                                @Override
                                protected void onMessage(Message message) {
                                    // The message may be null here, so it is checked before its
                                    // text is shown.
                                    if (message != null) {
                                        ToastUtils.show(getApplicationContext(), message.obj.toString());
                                    }
                                }
                            });
                        } else {
                            ToastUtils.show(getApplicationContext(), "密码不能为空！！");
                        }
                    } else {
                        ToastUtils.show(getApplicationContext(), "验证码不能为空！！");
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), "请输入正确的手机号码！");
                }
                break;
            case R.id.btn_getsms:
                btnGetsms.setBackgroundResource(R.drawable.bg_gray_c);
                String phones = etTphone.getText().toString().trim();
                if (isValidPhone(phones)) {
                    // Locking the button and the count of 60 are applied only in the success
                    // callback, so a failed request leaves the button clickable.
                    MyApp.appInitializer.sendSmsCode(phones, new PageCallback() {
                        @Override
                        protected int countItems(String data) {
                            // The response is parsed as a LoginBean only to read its msg text for
                            // the toast.
                            LoginBean loginBean = JsonUtils.fromJson(data, LoginBean.class);
                            btnGetsms.setClickable(false);
                            btnGetsms.setTime(60);
                            btnGetsms.setAjaxHandler(handler);
                            ToastUtils.show(getApplicationContext(), loginBean.getMsg().toString());
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int p) {
                        }

                        @Override
                        protected void onMessage(Message message) {
                            if (!StringUtils.isNullOrEmpty(message.obj.toString())) {
                                ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                            }
                        }
                    });
                } else {
                    ToastUtils.show(getApplicationContext(), "请输入正确的手机号码！");
                }
                break;
        }
    }

    /**
     * 判断手机格式是否正确
     */
    public static boolean isValidPhone(String phone) {
        // Null or empty input is rejected before the regex runs. matches needs the whole string to
        // fit: 11 digits, a leading 1 and a second digit from 3 to 9. For example, 13812345678
        // passes, 12812345678 fails on its second digit, and the 10-digit 1381234567 fails on
        // length.
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            String regex = "[1][3-9]\\d{9}";
            return phone.matches(regex);
        }
    }

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity, the
     * main thread, and can touch the button directly. Messages 0 and 1 both restore the label, the
     * blue background and clickability; any other what value is ignored.
     */
    Handler handler = new Handler() {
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
            }
        }
    };

    private void startCountdown() {
        btnGetsms.setBackgroundResource(R.drawable.bg_gray_c);
        btnGetsms.setClickable(false);
        btnGetsms.setTime(60);
        btnGetsms.setAjaxHandler(handler);
    }
}
