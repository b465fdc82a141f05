/*
 * Shows the account-security screen: the mobile number from MyApp.appComponent, masked, and two
 * rows for phone and password, of which only the password row leads anywhere.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

public class MyAccountSafeActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.rl_psw)
    RelativeLayout rlPsw;


    /**
     * This screen handles no messages.
     */
    @Override
    protected void onMessage(Message msg) {

    }

    /**
     * Sets the layout, injects the views, sets up the back button, then masks the number. With
     * exactly three characters the head and tail overlap, so "123" shows as "123****123". A null
     * or shorter number leaves tvPhone's layout text in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_safe);
        ButterKnife.inject(this);
        initBackButton();
        // 手机号中间部分用星号遮挡
        if (MyApp.appComponent.getMobile() != null && MyApp.appComponent.getMobile().length() >= 3) {
            // Keeps the first and last three characters, e.g. "13812345678" becomes "138****678";
            // numbers shorter than three characters are not shown.
            tvPhone.setText(MyApp.appComponent.getMobile().substring(0, 3) + "****" + MyApp.appComponent.getMobile().substring(MyApp.appComponent.getMobile().length() - 3, MyApp.appComponent.getMobile().length()));
        }
    }

    /**
     * Only rl_psw has a case, which opens PwsChangeActivity with request code 1001. A tap on
     * rl_phone reaches this method through its listener but matches no case.
     */
    @OnClick({R.id.rl_psw, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_psw:
                Intent intent = new Intent(MyAccountSafeActivity.this, PwsChangeActivity.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }
}
