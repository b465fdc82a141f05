/*
 * Displays the settings layout and calls the base class's initBackButton. onMessage is left empty,
 * so any message the base handler passes on is ignored.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.os.Bundle;
import android.os.Message;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;

public class WalkRoadSettingActivity extends UniBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_road_setting);

        initBackButton();

    }

    @Override
    protected void onMessage(Message msg) {

    }

}
