/*
 * Collects a real name and an ID number and submits them for real-name verification for the
 * current user. When the caller passes a saved name, the form is pre-filled and the verified
 * marker is shown. When a response has a message and success equals 1, it stores state 2, a sex
 * read from the ID number, the name and the ID in MyApp.appComponent. It then closes the screen.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponseBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class RealNameActivity extends UniBaseActivity {

    @InjectView(R.id.rl_ok)
    Button rlOk;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_phone)
    EditText etidcard;
    @InjectView(R.id.is_real)
    RelativeLayout isReal;
    private String savedName;
    private String savedIdCard;
    /**
     * Kept as a field, not a local, so the response callback can read the submitted number.
     */
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.inject(this);
        savedIdCard = getIntent().getStringExtra("IdCard");
        savedName = getIntent().getStringExtra("realname");
        // Only the name decides pre-fill; a null saved ID number leaves the ID field empty.
        if (savedName != null) {
            etName.setText(savedName);
            etidcard.setText(savedIdCard);
            isReal.setVisibility(View.VISIBLE);
        }
        initBackButton();
    }

    @Override
    protected void onMessage(Message msg) {
    }

    @OnClick(R.id.rl_ok)
    public void onViewClicked() {
        final String name = etName.getText().toString().trim();
        idCard = etidcard.getText().toString().trim();
        // Both fields must be non-empty after trimming, or the "cannot be empty" toast is shown.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(idCard)) {
            // Only length is checked: "12345" is rejected, and any text of 15 or more characters
            // is sent.
            if (idCard.length() < 15) {
                ToastUtils.show(getApplicationContext(), "请输入正确的身份证信息！");
            } else {
                MyApp.appInitializer.realNameAuth(MyApp.appComponent.getUserId(), name, idCard, new PageCallback() {
                    @Override
                    protected int countItems(String response) {
                        BaseResponseBean baseResponseBean = JsonUtils.parse(response, BaseResponseBean.class);
                        // A success flag counts only when the response also carries a message;
                        // otherwise nothing is stored.
                        if (baseResponseBean.getMsg() != null) {
                            if (baseResponseBean.getSuccess()==1){
                                ToastUtils.show(getApplicationContext(), "提交成功！");
                                MyApp.appComponent.setRealNameState(2);
                                if (StringUtils.isEmpty(idCard)) {
                                    MyApp.appComponent.setSex("未知");
                                } else if (Integer.valueOf(idCard.substring(idCard.length() - 2, idCard.length() - 1)) % 2 == 1) {//奇数 男
                                    MyApp.appComponent.setSex("男");
                                } else if (Integer.valueOf(idCard.substring(idCard.length() - 2, idCard.length() - 1)) % 2 == 0) {//偶数 女
                                    MyApp.appComponent.setSex("女");
                                } else {
                                    MyApp.appComponent.setSex("未知");
                                }
                                if (name != null && idCard != null) {
                                    MyApp.appComponent.setRealName(name);
                                    MyApp.appComponent.setIdcard(idCard + "");
                                }
                            }
                        }
                        // Closes the screen after any parsed response, including one whose success
                        // flag is not 1.
                        RealNameActivity.this.finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int currItem) {

                    }

                    @Override
                    protected void onMessage(Message message) {
                        if (!StringUtils.isEmpty(message.obj.toString())){
                            ToastUtils.show(MyApp.getAppContext(),message.obj.toString());
                        }
                    }
                });

            }
        } else {
            ToastUtils.show(getApplicationContext(), "信息不能为空！");
        }
    }
}
