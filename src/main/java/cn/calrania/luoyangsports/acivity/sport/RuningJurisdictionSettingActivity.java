/*
 * Screen with two rows that send the user to system screens that let the app keep running. One row
 * goes through BackgroundKeepAlive; the other opens a specific MIUI power-keeper activity.
 * onCreate must call setContentView before ButterKnife.inject so both rows exist to bind, and
 * onViewClicked picks the action by view id.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.BackgroundKeepAlive;

public class RuningJurisdictionSettingActivity extends UniBaseNoActivity {


    @InjectView(R.id.rl_nokill)
    RelativeLayout rlNokill;
    @InjectView(R.id.rl_nosleep)
    RelativeLayout rlNosleep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runing_jurisdiction_setting);

        ButterKnife.inject(this);
        setBackListener();
    }

    @Override
    protected void onMessage(Message msg) {

    }

    @OnClick({R.id.rl_nokill, R.id.rl_nosleep})
    public void onViewClicked(View view) {
        // Ids other than the two rows do nothing.
        switch (view.getId()) {
            case R.id.rl_nokill:

                BackgroundKeepAlive.openKeepAliveSettings(RuningJurisdictionSettingActivity.this);
                break;
            case R.id.rl_nosleep:
                // MIUI battery saver screen; falls back to the system settings
                try {
                    // An explicit component is set, so on a device without that package
                    // startActivity throws and the catch opens general Settings instead.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    ComponentName comp = ComponentName.unflattenFromString("com.miui.powerkeeper/.ui.HiddenAppsContainerManagementActivity");
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }

                break;


        }
    }
}
