/*
 * Base fragment whose main-thread handler passes every message, unchanged, to the subclass's
 * onMessage, so subclasses handle results in one place.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

public abstract class UniBaseFragment extends Fragment {
    protected final String TAG = "UniBaseFragment";
    private boolean isLoaded =false;
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            onMessage(msg);
        }
    };

    protected abstract void onMessage(Message message);
}
