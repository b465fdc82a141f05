/*
 * Activity that shows a real name and an ID card number, passed in the starting intent, in two
 * edit fields bound by Butter Knife. onCreate inflates the layout, injects the views, then fills
 * the fields from the "realname" and "IdCard" extras. validateInput checks the two fields and
 * deviceId in order and stops at the first failure with a toast. The button handler onViewClicked
 * has no cases, so pressing the button changes nothing.
 */
package cn.calrania.luoyangsports;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class RealNameChange extends FragmentActivity {

    /**
     * Assigned by ButterKnife.inject in onCreate from the matching ids, and null before that call.
     */
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.et_user)
    EditText etUser;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.bt_login)
    Button ivDenglu;
    @InjectView(R.id.hello)
    TextView hello;
    @InjectView(R.id.v_user)
    View vUser;
    @InjectView(R.id.v_password)
    View vPassword;
    /**
     * Copies of the intent extras, null when the starting intent lacks them.
     */
    private String idCard;
    private String realName;
    /**
     * Read by validateInput, which reports a null value as a failure to read phone info.
     */
    private String deviceId;
    private CustomDialog progressDialog;
    private CustomDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_change);
        // Must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.inject(this);

        // Logs only whether each extra is present, as true or false, not its value.
        Log.d("getVersioncodeid33===",(getIntent().getStringExtra("IdCard")!=null)+"");
        Log.d("getVersioncodename11===",(getIntent().getStringExtra("realname")!=null)+"");

        idCard=getIntent().getStringExtra("IdCard");
        realName=getIntent().getStringExtra("realname");
        // The user field shows the real name and the password field shows the ID card number. A
        // null extra leaves its field empty.
        etUser.setText(realName);
        etPassword.setText(idCard);
    }

    private void noop() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed only if a progress dialog was ever created.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked(View view) {
        // The switch has no cases, so the click ends here with no effect.
        switch (view.getId()) {

        }
    }

    private void validateInput() {
        String username = etUser.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in order, and the first failure shows its toast and returns. Whitespace-only
        // input trims to empty and fails. Passing all three checks leads to nothing further.
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showToast(getApplicationContext(), "用户名不能为空！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast(getApplicationContext(), "密码不能为空！");
            return;
        }
        if (deviceId == null) {
            ToastUtils.showToast(getApplicationContext(), "获取手机信息失败！");
            return;
        }

    }

}
