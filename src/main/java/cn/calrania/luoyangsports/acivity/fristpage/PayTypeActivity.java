/*
 * Shows the amount for one order, lets the user pick WeChat Pay or Alipay, and starts the chosen
 * payment. onCreate reads the order's price, id, type and time from the launching intent; the type
 * decides whether a 20-minute payment countdown runs and where the page goes when the user gives
 * up. Confirming asks the server for signed payment data for orderId. The WeChat reply is passed
 * to the WeChat SDK, while the Alipay reply is paid on a worker thread whose result comes back as
 * a MSG_PAY_RESULT message to onMessage. The back row, the back key and countdown expiry all lead
 * to a dialog that calls exitPayPage.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.MyCallBack;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.PayTyepOrderBean;
import cn.calrania.luoyangsports.Bean.PayWeiXinBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Random;
import java.util.Timer;

/**
 * 支付方式页面
 */
public class PayTypeActivity extends UniBaseActivity {

    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @InjectView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.iv_weixin)
    ImageView ivWeixin;
    @InjectView(R.id.iv_zhufubao)
    ImageView ivZhufubao;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_timetitle)
    TextView tvTimetitle;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.rl_time)
    RelativeLayout rlTime;
    @InjectView(R.id.tv_price1)
    TextView tvPrice1;
    @InjectView(R.id.rl_price)
    LinearLayout rlPrice;
    @InjectView(R.id.weixinimg)
    ImageView weixinimg;
    @InjectView(R.id.zhifubao)
    ImageView zhifubao;
    /**
     * Selected payment method: 0 means WeChat and 1 means Alipay. It starts at 0, so confirming
     * without tapping a row pays by WeChat.
     */
    private int payType = 0;
    private IWXAPI wxApi;

    /**
     * Copied from the launching intent in onCreate; orderId goes into every payment and cancel
     * request, and type picks the countdown mode and the exit route.
     */
    private String price;
    private String orderId;
    private String time;
    private String type;

    /**
     * Holds whichever dialog was shown last, abandon or timeout; the dialog buttons and
     * exitPayPage dismiss this one.
     */
    private CustomDialog dialog;
    private Timer timer;
    private CountDownTimer countDownTimer;

    @Override
    protected void onMessage(Message msg) {

        // Only MSG_PAY_RESULT is handled here; it carries the Alipay result map posted by the
        // worker thread in startAlipay.
        switch (msg.what) {

            case MSG_PAY_RESULT:

                // 支付宝返回此次支付结果
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    // A caller that started this page for a result sees success before the
                    // page finishes.
                    setResult(RESULT_OK);
                    // On success the page opens MainActivity with the payover flag, broadcasts
                    // pay_over under the broadcast_filter action for any registered listeners,
                    // then closes itself.
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.putExtra("payover","1");
                    startActivity(intent1);

                    Intent intent = new Intent();
                    intent.setAction("broadcast_filter");
                    intent.putExtra("broadcast_intent", "pay_over");
                    sendBroadcast(intent);
                    finish();
                } else {
                    // Any other status only shows the failure toast and keeps the page open, so
                    // the countdown keeps running and the user can pay again.
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private static final int MSG_PAY_RESULT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        ButterKnife.inject(this);
        // Any missing extra stays null: a null price leaves the layout's own amount text, and a
        // null orderId makes the confirm button do nothing.
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        if (price != null) {
            tvPrice.setText("¥" + price);
        }
        // venue starts a fresh 20-minute countdown and order counts down from the order's creation
        // time. Other or empty types start no timer and leave rlTime as the layout sets it.
        if( !StringUtils.isEmpty( type )){
            if( type.equals("venue") ){
                rlTime.setVisibility( View.VISIBLE );
                startCountdown( "" );
            }else if( type.equals("order") ){
                rlTime.setVisibility( View.VISIBLE );
                // The order's creation time is passed through. A null or empty "time" extra also falls
                // back to the 20-minute countdown.
                startCountdown( time );
            }
        }
        // 生成IWXAPI对象
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    //支付宝支付
    private void payByAlipay(String orderNo) {
        // Without an orderId no request is made and the tap has no visible effect.
        if( orderId !=null ){
            MyApp.appInitializer.payOrderAlipay( orderId , new MyCallBack( ) {
                @Override
                protected void onMessage(Message message) {
                    // Shows the message text the callback delivers as a toast; an empty text shows
                    // nothing.
                    String s = message.obj.toString();
                    if (!StringUtils.isEmpty(s)) {
                        ToastUtils.show(MyApp.getAppContext(), s);

                    }
                }

                @Override
                protected int countItems(String json) {
                    // The server reply is parsed into PayTyepOrderBean, and only success equal to
                    // 1 passes its order string to startAlipay. An unparsable or unsuccessful
                    // reply is dropped without a message. The return value is always 0.
                    PayTyepOrderBean orderBean = JsonUtils.fromJson( json , PayTyepOrderBean.class );

                    if( orderBean != null && orderBean.getSuccess() ==1){
                        String orderInfo = orderBean.getOrderinfo();
                        startAlipay( orderInfo);
                    }
                    return 0;
                }

                @Override
                protected void onPageChanged(int totalPages) {

                }
             });
        }
    }

    /**
     * 发起微信支付
     */
    private void payByWechat(String sign, String noncestr, String timestamp, String partnerid, String prepayid) {
        // All five values come from the server reply in requestWxPayOrder; if any is null the
        // payment is silently not started.
        if( sign == null || noncestr == null || timestamp == null || partnerid == null|| prepayid == null )
            return;
        // isWxPayAvailable has already shown the reason as a toast, so returning here needs no
        // further message.
        if (!isWxPayAvailable()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        // packageValue is the fixed value WeChat's app payment expects; every other field is
        // passed through from the server reply unchanged.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        req.extData = "app data";
        // The app is registered with the WeChat client just before sending, and sendReq hands the
        // request to the WeChat app; the payment outcome does not come back through this method.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
    }

    /**
     * 检测微信服务是否可用
     */
    private boolean isWxPayAvailable() {

        // Returns true only when WeChat is installed and its supported API level is at least
        // PAY_SUPPORTED_SDK_INT. Each failing case, including an exception from the SDK, shows a
        // toast and returns false.
        boolean ret = false;

        try {
            if (!wxApi.isWXAppInstalled()) {//检查微信是否安装
                ToastUtils.show(getApplication(), "请安装微信");
            } else if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {//判断当前微信的版本是否支持微信支付
                ToastUtils.show(getApplication(), "微信版本不支持支付！");
            } else {
                ret = true;
            }
        } catch (Exception e) {
            ToastUtils.show(getApplication(), "请安装或升级微信！");
        }

        return ret;
    }

    /**
     * 生成随机字符串
     * @param length 表示生成字符串的长度
     */
    public static String generateNonceStr(int length) {
        // Each character is drawn independently from these 62 letters and digits, so length 32
        // gives a 32-character string; zero or a negative length gives an empty string.
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 获取当前时间戳（秒）
     */
    public String getTimestampSeconds() {
        // Integer division drops the milliseconds: 12345678 ms becomes "12345".
        return "" + System.currentTimeMillis() / 1000;
    }


    @OnClick({R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_ok})
    public void onViewClicked(View view) {
        // The two method rows only record payType and swap the green and gray check marks; the
        // confirm row starts payment for whichever method was picked last.
        switch (view.getId()) {
            case R.id.rl_weixin:
                payType = 0;
                ivWeixin.setImageResource(R.drawable.yes_green);
                ivZhufubao.setImageResource(R.drawable.yes_gray);
                break;
            case R.id.rl_zhifubao:
                payType = 1;
                ivWeixin.setImageResource(R.drawable.yes_gray);
                ivZhufubao.setImageResource(R.drawable.yes_green);
                break;
            case R.id.rl_ok:
                if (payType == 0) {
                    //微信支付
                    requestWxPayOrder();
                } else if (payType == 1) {
                    //支付宝支付
                    payByAlipay(orderId);
                }
                break;
        }
    }

    private void requestWxPayOrder() {

        // As in the Alipay path, nothing is requested when orderId is null.
        if(orderId!=null) {
            MyApp.appInitializer.payOrderApp(orderId, new MyCallBack( ) {
                @Override
                protected void onMessage(Message message) {
                    String s = message.obj.toString();
                    if (!StringUtils.isEmpty(s)) {
                        ToastUtils.show(MyApp.getAppContext(), s);
                    }
                }

                @Override
                protected int countItems(String json) {
                    // A reply with success equal to 1 supplies the prepay fields for payByWechat.
                    // Any other reply, or one that fails to parse, starts nothing. The return
                    // value is always 0.
                    PayWeiXinBean wxBean = JsonUtils.fromJson( json , PayWeiXinBean.class );

                    if( wxBean != null && wxBean.getSuccess()==1 ){
                        String sign = wxBean.getSign();
                        String timestamp  = wxBean.getTimestamp();
                        String noncestr = wxBean.getNoncestr();
                        String partnerid = wxBean.getPartnerid();
                        String prepayid = wxBean.getPrepayid();
                        payByWechat(sign , noncestr , timestamp, partnerid, prepayid );
                    }
                    return 0;
                }

                @Override
                protected void onPageChanged(int totalPages) {

                }
            });
        }
    }

    private void startAlipay(String orderInfo) {

        try {
            // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result
            // map goes back through handler as a MSG_PAY_RESULT message, so onMessage reads it
            // instead of this thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayTypeActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //返回键
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        showAbandonDialog( );
    }

    //dialog
    public void showAbandonDialog( ){
        // Each call builds a new dialog and stores it in dialog, replacing the previous reference.
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        // The dialog is 4/5 of the screen width. Example: 1080 px gives 864 px.
        int contentWidth = getResources().getDisplayMetrics().widthPixels;

        dialog = new CustomDialog( PayTypeActivity.this, contentWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, layout, R.style.DialogTheme);

        // The dialog cannot be closed by back or outside taps, so it closes only through its two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
        final TextView positiveButton = (TextView) layout.findViewById(R.id.buttonok);
        final TextView negativeButton = (TextView) layout.findViewById(R.id.buttoncancle);
        final RelativeLayout rlOk = (RelativeLayout) layout.findViewById(R.id.rl_btok);
        final RelativeLayout rlCancel = (RelativeLayout) layout.findViewById(R.id.rl_btcancle);

        final TextView tvContent = (TextView) layout.findViewById( R.id.tv_content );
        tvContent.setText("您确认放弃本次交易?");
        positiveButton.setText("放弃");
        negativeButton.setText("再看看");

        // The 放弃 button runs exitPayPage, whose route depends on type; the 再看看 button just closes
        // the dialog and the countdown keeps running.
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPayPage( );
            }
        });

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //点击放弃 取消 退出支付页面
    private void exitPayPage( ){
        // Each type has its own exit route. venue and order first cancel orderId on the server,
        // and both the message and the reply callbacks leave the page, so it closes either way.
        // sport, study and shop open their page at once and finish, and an empty type just
        // finishes. A type that matches none of these leaves the page open.
        if( !StringUtils.isEmpty( type ) ){
            if( type.equals("venue") ){
                //退出时去掉订单
                MyApp.appInitializer.cancelOrder( orderId, new MyCallBack( ) {
                    @Override
                    protected void onMessage(Message message) {

                        Intent intent = new Intent( PayTypeActivity.this, VenueDeatilActivity.class );
                        // back to the venue page under this one, which still holds its venueid
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity( intent );
                        finish();
                    }

                    @Override
                    protected int countItems(String json) {
                        // Same route as the message path, taken when the cancel request returns a
                        // reply instead.
                        Intent intent = new Intent( PayTypeActivity.this, VenueDeatilActivity.class );
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity( intent );
                        finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int totalPages) {

                    }
                });

            }else if( type.equals("order") ) {

                //退出时去掉订单
                MyApp.appInitializer.cancelOrder( orderId, new MyCallBack( ) {
                    // The order case only closes this page, returning to whatever screen opened
                    // it.
                    @Override
                    protected void onMessage(Message message) {
                        finish();
                    }

                    @Override
                    protected int countItems(String json) {
                        finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int totalPages) {

                    }
                });
            }else if( type.equals("sport") ) {
                //进入体育页面
                Intent intent = new Intent( this, SportActivity.class );
                // sport and study open a new page without clearing the back stack, unlike venue
                // and shop.
                startActivity(intent);
                finish();
            }else if( type.equals("study") ){
                Intent intent = new Intent( this, StudyActivity.class );
                startActivity(intent);
                finish();
            }else if( type.equals("shop") ){
                Intent intent = new Intent( this, ShopDetailActivity.class );
                // back to the product page under this one, which still holds its shopid
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }else
            finish();
        // For venue and order this runs as soon as the cancel request is started, before its
        // callbacks finish the page, so the dialog closes first.
        dialog.dismiss();
    }

    //物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the abandon dialog and consumes the event, so it never closes the
        // page directly; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showAbandonDialog( );
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    //定时器
    private void startCountdown( String timelimit ) {
        // An empty or null timelimit counts the full 20 minutes, 1,200,000 ms, from now, ticking
        // once per second.
        if( StringUtils.isEmpty( timelimit ) ){
            countDownTimer = new CountDownTimer(20 * 60 * 1000, 1000) {

                //每隔countDownInterval秒会回调一次onTick()方法
                @Override
                public void onTick(long millisUntilFinished) {
                    String minute;
                    // Whole minutes and leftover seconds are padded to two digits: 754,000 ms is
                    // 12 min 34 s and shows 00:12:34, and 65,000 ms shows 00:01:05. The hour part
                    // is always 00 because no countdown runs past 20 minutes.
                    if (millisUntilFinished / 1000 / 60 < 10)
                        minute = "0" + millisUntilFinished / 1000 / 60;
                    else
                        minute = millisUntilFinished / 1000 / 60 + "";

                    String secondStr;
                    if (millisUntilFinished / 1000 % 60 < 10)
                        secondStr = "0" + millisUntilFinished / 1000 % 60;
                    else
                        secondStr = millisUntilFinished / 1000 % 60 + "";

                    tvTime.setText("00:" + minute + ":" + secondStr);
                }

                //倒计时结束
                @Override
                public void onFinish() {
                    // When time runs out, the timeout dialog leads to the same exitPayPage route
                    // as giving up.
                    showTimeoutDialog( );
                }
            }.start();

        }else{
            // The "time" extra is the order's creation time in ms: the 20 minutes count from it.
            // A non-numeric string throws NumberFormatException.
            countDownTimer = new CountDownTimer(  20 * 60 * 1000 - (System.currentTimeMillis() - Long.valueOf( timelimit )), 1000) {

                //每隔countDownInterval秒会回调一次onTick()方法
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: an order created 5 minutes ago gives 1,200,000 − 300,000 = 900,000
                    // ms, so ticks start near 00:15:00. If 20 minutes or more have passed, the
                    // length is zero or negative and Android's CountDownTimer finishes at once,
                    // opening the timeout dialog.
                    String minute;
                    if (millisUntilFinished / 1000 / 60 < 10)
                        minute = "0" + millisUntilFinished / 1000 / 60;
                    else
                        minute = millisUntilFinished / 1000 / 60 + "";

                    String secondStr;
                    if (millisUntilFinished / 1000 % 60 < 10)
                        secondStr = "0" + millisUntilFinished / 1000 % 60;
                    else
                        secondStr = millisUntilFinished / 1000 % 60 + "";

                    tvTime.setText("00:" + minute + ":" + secondStr);
                }

                //倒计时结束
                @Override
                public void onFinish() {
                    showTimeoutDialog( );
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so onFinish cannot open the timeout dialog after the
        // page is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //弹窗
    public void showTimeoutDialog( ){
        // A single-button notice that the payment time has run out; it reuses the dialog field and
        // the 4/5 screen-width sizing of the abandon dialog.
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
        int contentWidth = getResources().getDisplayMetrics().widthPixels;

        dialog = new CustomDialog( PayTypeActivity.this, contentWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, layout, R.style.DialogTheme);

        dialog.setCancelable(false);
        dialog.show();
        final TextView positiveButton = (TextView) layout.findViewById(R.id.buttonok);
        final RelativeLayout rlOk = (RelativeLayout) layout.findViewById(R.id.rl_btok);
        final TextView tvContent = (TextView) layout.findViewById( R.id.tv_content );
        tvContent.setText("支付超时，请重新下单!");
        positiveButton.setText("确定");
        // The 确定 button runs the same exit route as giving up, so a venue or order is cancelled on
        // the server before the page closes.
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPayPage( );
                dialog.dismiss();
            }
        });

    }
}
