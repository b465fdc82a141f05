/*
 * Screen for operating one device whose code and kind arrive as intent extras. The kind picks the
 * title, button labels and picture: a lock gets a single open button, and a light gets on and off
 * buttons. A tap on open or close sends operation "1" or "2" for that code through the app's
 * initializer, if the code is present, and reports the outcome by toast. Cancel closes the screen.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class OpenOrStopActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_img)
    ImageView ivImg;
    @InjectView(R.id.bt_open)
    Button btOpen;
    @InjectView(R.id.bt_close)
    Button btClose;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    private String deviceCode;
    private String deviceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_or_stop);
        ButterKnife.inject(this);
        // The device code comes in the "result" extra and the kind in the "stute" extra. Value "1"
        // is a lock and "2" is a light; anything else shows a failure toast and leaves the
        // layout's defaults.
        deviceCode = getIntent().getStringExtra("result");
        deviceState = getIntent().getStringExtra("stute");
        if (deviceState.equals("1")) {
            //开锁
            tvFind.setText("开锁");
            btOpen.setText("开门");
            // A lock has nothing to close, so the second button is hidden.
            btClose.setVisibility(View.GONE);
            ivImg.setBackgroundResource(R.drawable.open_lock);
        } else if (deviceState.equals("2")) {
            //开灯
            tvFind.setText("开灯");
            btOpen.setText("开灯");
            btClose.setText("关灯");
            btClose.setVisibility(View.VISIBLE);
            ivImg.setBackgroundResource(R.drawable.open_light);
        } else {
            ToastUtils.showToast(MyApp.getAppContext(),"获取设备类型失败");
        }
        initBackButton();
    }

    @Override
    protected void onMessage(Message msg) {

    }

    private void sendOperation(String operation) {
        // The callback's countItems toasts success for the response and returns 0. Its onMessage
        // toasts the message text when that text is not empty.
        MyApp.appInitializer.operateDevice(deviceCode, operation, new PageCallback() {

            @Override
            protected int countItems(String responseText) {
                ToastUtils.showToast(MyApp.getAppContext(), "操作成功！");
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
                }
            }

            @Override
            protected void onPageChanged(int pageIndex) {

            }
        });
    }

    @OnClick({R.id.bt_open, R.id.bt_close, R.id.bt_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_open:
                // Without a device code no request is sent, and the user is told the device code
                // could not be obtained.
                if (!StringUtils.isEmpty(deviceCode)) {
                    sendOperation("1");
                } else {
                    ToastUtils.showToast(MyApp.getAppContext(), "获取设备二维码失败！");
                }
                break;
            case R.id.bt_close:
                if (!StringUtils.isEmpty(deviceCode)) {
                    sendOperation("2");
                } else {
                    ToastUtils.showToast(MyApp.getAppContext(), "获取设备二维码失败！");
                }
                break;
            case R.id.bt_cancle:
                finish();
                break;
        }
    }
}
