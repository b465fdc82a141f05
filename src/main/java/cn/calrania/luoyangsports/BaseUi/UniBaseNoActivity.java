/*
 * Base FragmentActivity offering a back button that finishes the activity, a status-bar color
 * setter, and a Handler, bound to the constructing thread's Looper, that forwards every message it
 * receives to the subclass's onMessage.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.StatusBarUtils;

public abstract class UniBaseNoActivity extends FragmentActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState,
						 @Nullable PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);

	}


	/**
	 * 设置返回按钮
	 */
	protected void setBackListener() {
		RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		// Layouts without an rl_back view are allowed; the listener is simply not set.
		if (rl_back != null) {
			rl_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	protected void setStatusBarColor(String color) {
		StatusBarUtils.setStatusBarColor(this, color);
	}

	private CustomDialog dialog;

	/**
	 * 更新信息
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The switch has only a default branch, so every message reaches onMessage unchanged.
			switch (msg.what) {
				default:
					break;
			}
			onMessage(msg);
		}

	};

	protected abstract void onMessage(Message msg);

}
