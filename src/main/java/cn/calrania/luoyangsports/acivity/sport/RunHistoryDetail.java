/*
 * Activity that only inflates activity_run_history_detail when created. Its onMessage ignores
 * every message, so no data is bound to that layout.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.os.Bundle;
import android.os.Message;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;

public class RunHistoryDetail extends UniBaseActivity{
    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_history_detail);
    }
}
