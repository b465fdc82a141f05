/*
 * Shows the venue sessions handed in by the previous screen together with a total price. On the
 * pay button it asks the server to create one sale for all those sessions. When the server returns
 * an order id, it opens PayTypeActivity. The list is not filled in onCreate directly:
 * initVenueList posts message 1213, and onMessage later hands the records to the adapter.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.PayVenueBean;
import cn.calrania.luoyangsports.Bean.VenueChoseOrderBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueOrderAdapter3;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PayVenueActivity extends UniBaseActivity {

    @InjectView(R.id.venuwname)
    TextView tvDetail;
    @InjectView(R.id.lv_detail)
    ListView lvDetail;
    @InjectView(R.id.btn_gopay)
    RelativeLayout btnGopay;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Session records read from the "orderlist" intent extra; the list shown on screen and the
     * source of the ids sent on payment.
     */
    private List<VenueChoseOrderBean.RecordsBean> venueOrders;
    private VenueOrderAdapter3 venueAdapter;
    /**
     * Ids of the sessions being paid, rebuilt on every pay tap.
     */
    List<String> orderIds = new ArrayList<String>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what){
            // Posted by initVenueList; pushes the whole record list into the adapter and redraws
            // the list.
            case 1213:
                venueAdapter.setRecords(venueOrders);
                venueAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_venue);
        ButterKnife.inject(this);
        // The extra must be a serializable List of session records; the cast is unchecked, so a
        // list of another element type fails only when an element is read.
        venueOrders = (List<VenueChoseOrderBean.RecordsBean>) getIntent().getSerializableExtra("orderlist");//场次信息
        String stringExtra = getIntent().getStringExtra("price");
        if (!StringUtils.isEmpty(stringExtra)){
            tvPrice.setText(stringExtra);
        }
        // Only the first record's venue name titles the page.
        if (venueOrders.size()>0){
            tvDetail.setText(""+venueOrders.get(0).getVenue_name());
        }
        initVenueList();
        initBackButton();
    }

    // 绑定列表适配器并刷新场次
    private void initVenueList() {

        venueAdapter = new VenueOrderAdapter3(PayVenueActivity.this);
        lvDetail.setAdapter(venueAdapter);
        // The refresh goes through the handler, so the adapter is filled on a later turn of the
        // main message loop, after onCreate returns.
        if (venueOrders != null) {
            handler.sendEmptyMessage(1213);
        }

    }


    @OnClick(R.id.btn_gopay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gopay://去支付
                // With no sessions the tap does nothing and no request is sent.
                if( venueOrders!= null&&venueOrders.size()>0){
                    // Cleared first, so tapping pay twice does not send each id twice.
                    orderIds.clear();
                    for (int i = 0; i <venueOrders.size() ; i++) {
                        orderIds.add(""+venueOrders.get(i).getId());
                    }
                    // Ids 12 and 15 become "12,15"; a null join result falls back to an empty
                    // string.
                    MyApp.appInitializer.createSelling(StringUtils.join(orderIds, ",") == null ? "" : StringUtils.join(orderIds, ","),new PageCallback(){

                        @Override
                        protected int countItems(String response) {
                            // Runs on a server response. It navigates only when the parsed order
                            // id is present and always returns 0.
                            PayVenueBean payVenueBean = JsonUtils.parse(response, PayVenueBean.class);
                            if (payVenueBean.getOrder_id()!= null){
                                Intent intent = new Intent(PayVenueActivity.this, PayTypeActivity.class);//支付方式
                                // Price and order id are passed as strings, and the "venue" tag
                                // goes with them to the payment screen.
                                intent.putExtra("price",""+payVenueBean.getTotalPrice());
                                intent.putExtra("orderid",""+payVenueBean.getOrder_id());
                                intent.putExtra("type","venue");
                                PayVenueActivity.this.startActivity(intent);
                            }
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int currItem) {

                        }

                        @Override
                        protected void onMessage(Message message) {
                            // Error path: the message text is toasted only when it is non-empty.
                            if (!StringUtils.isEmpty(message.obj.toString())){
                                ToastUtils.show(MyApp.getAppContext(),message.obj.toString());
                            }
                        }
                    });
                }
                break;
        }
    }
}
