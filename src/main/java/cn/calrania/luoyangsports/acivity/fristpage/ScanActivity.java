/*
 * Hosts the zxing CaptureFragment, built with the custom my_camera layout, inside fl_my_container,
 * and returns the scan outcome to the caller through setResult. Both success and failure finish
 * with RESULT_OK. Success sets result_type 1 with the decoded text, and failure sets result_type 2
 * with an empty string, so callers must check result_type to tell them apart.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends UniBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode);

		/*
         * 要实现扫描界面可以自定义，
		 * 关键在于Fragment的处理
		 * 如果没有特殊需求，直接使用默认的创建方法便可。
		 */
        CaptureFragment fragment = new CaptureFragment();

        // 为二维码扫描界面设置定制化界面
         CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);
        // scanCallback is a field initializer, so it is already set when onCreate runs.
        fragment.setAnalyzeCallback(scanCallback);

        // replace puts this fragment in place of anything already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();
        initBackButton();
    }

    /**
     * Each outcome builds a fresh result intent and then finishes, so one scan ends the screen.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Failure also returns RESULT_OK. Only result_type 2 and the empty string mark it as a
            // failed scan.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }
    };


    /**
     * The scan result arrives through scanCallback, so no handler messages are used.
     */
    @Override
    protected void onMessage(Message msg) {

    }
}
