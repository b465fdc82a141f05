/*
 * Receives the pay result from the WeChat SDK: onCreate and onNewIntent hand the launching intent
 * to the SDK, which calls onResp. Error code 0 opens MainActivity with payover "1" and broadcasts
 * pay_over; the activity finishes after either outcome.
 */
package cn.calrania.luoyangsports.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.calrania.luoyangsports.MainActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay result entry: success ends like PayTypeActivity's Alipay success (MainActivity plus
 * the "pay_over" broadcast); anything else says the payment failed.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent returns false for an intent the SDK cannot parse, and the activity then
        // closes at once.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when a running instance is reused for a new result.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only code 0 counts as paid; every other code shows the failure toast.
        if (resp.errCode == 0) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.putExtra("payover", "1");
            startActivity(intent1);
            Intent intent = new Intent();
            // The broadcast has no package or component, so it goes to any receiver registered for
            // this action.
            intent.setAction("broadcast_filter");
            intent.putExtra("broadcast_intent", "pay_over");
            sendBroadcast(intent);
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
