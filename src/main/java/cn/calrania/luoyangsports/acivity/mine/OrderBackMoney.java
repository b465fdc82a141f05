/*
 * Lists the items of one order, whose id comes from the "orderid" intent extra, so that the user
 * can ask for a refund on one of them. After the views are bound and the adapter is attached, the
 * order detail is fetched; its countItems stores the order and posts message 1122, and onMessage
 * then hands the item list to the adapter. Each of the adapter's three refund callbacks, for
 * sport, shop and venue items, opens OrderBackMoneyOkActivity with the chosen item's id and price
 * as strings. Tapping the top detail row fetches the platform settings and opens a web page that
 * holds the refund instructions.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.OrderDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.adapter.OrderBackAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

/**
 * Description:申请退款
 */

public class OrderBackMoney extends UniBaseActivity implements OrderBackAdapter.BackClickListener {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.rl_topdetail)
    RelativeLayout rlTopdetail;
    @InjectView(R.id.lv_detail)
    ListView lvDetail;
    private String orderId;     //订单id
    private OrderBackAdapter adapter;
    /**
     * Null until the detail response arrives; it is set only in the callback of loadOrderDetail.
     */
    private OrderDetailBean.OrderBean order;
    private String orderNumber;

    @Override
    protected void onMessage(Message msg) {

        switch (msg.what) {
            case 1122:
                // Message 1122 is sent only after order was found non-null, so order can be read
                // here.
                adapter.setItems(order.getItemList());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject so that the views exist, and inject
        // must come before initAdapter, which uses lvDetail.
        setContentView(R.layout.activity_order_back_money);
        ButterKnife.inject(this);
        initBackButton();
        orderId = getIntent().getStringExtra("orderid");
        initAdapter();
        // A null id skips the request entirely; an empty id is also rejected inside
        // loadOrderDetail.
        if (orderId != null) {
            loadOrderDetail();
        }
    }

    private void loadOrderDetail() {
        if (!StringUtils.isEmpty(orderId)) {
            MyApp.appInitializer.getOrderItems(orderId, new PageCallback() {
                @Override
                protected void onPageChanged(int currentPage) {
                }

                @Override
                protected int countItems(String json) {
                    OrderDetailBean bean = JsonUtils.fromJson(json, OrderDetailBean.class);
                    if (bean != null) {
                        // A response that parses but has no order leaves the list empty, as no
                        // message is sent.
                        order = bean.getOrder();
                        if (order != null) {
                            handler.sendEmptyMessage(1122);
                        }
                    }
                    return 0;
                }

                @Override
                protected void onMessage(Message msg) {
                    // Shows the text carried by the message as a toast, unless that text is empty.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }

            });

        }
    }

    private void initAdapter() {
        adapter = new OrderBackAdapter(this);
        adapter.setListener(this);
        lvDetail.setAdapter(adapter);
    }

    @Override
    public void OnSportBackMoney(View view) {
        // The tag is taken as the item's index in order.getItemList(); the item's id and price are
        // sent on as strings, e.g. a price of 12.5 becomes "12.5".
        int pos = (int) view.getTag();
        Intent intent = new Intent(OrderBackMoney.this, OrderBackMoneyOkActivity.class);
        intent.putExtra("id", "" + order.getItemList().get(pos).getId());
        intent.putExtra("price", "" + order.getItemList().get(pos).getPrice());
        startActivity(intent);
    }

    @Override
    public void OnShopBackMoney(View view) {
        // Does the same as the sport handler: the shop item's id and price go to the same refund
        // screen.
        int pos = (int) view.getTag();
        Intent intent = new Intent(OrderBackMoney.this, OrderBackMoneyOkActivity.class);
        intent.putExtra("id", "" + order.getItemList().get(pos).getId());
        intent.putExtra("price", "" + order.getItemList().get(pos).getPrice());
        startActivity(intent);
    }

    @Override
    public void OnVenueBackMoney(View view) {
        int pos = (int) view.getTag();
        Intent intent = new Intent(OrderBackMoney.this, OrderBackMoneyOkActivity.class);
        // The extras are put in a different order from the other two handlers, which does not
        // change the intent that is sent.
        intent.putExtra("price", "" + order.getItemList().get(pos).getPrice());
        intent.putExtra("id", "" + order.getItemList().get(pos).getId());
        startActivity(intent);
    }

    @OnClick(R.id.rl_topdetail)
    public void onViewClicked() {
        // The refund instructions are not fixed in the app; the page address is read from the
        // platform settings each time the row is tapped.
        MyApp.appInitializer.examinePlatform(new PageCallback() {
            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected int countItems(String json) {
                MySetingPlatdormBean bean = JsonUtils.fromJson(json, MySetingPlatdormBean.class);
                // If the settings cannot be parsed, the tap does nothing.
                if (bean != null) {
                    Intent intent = new Intent(OrderBackMoney.this, ShopWebDetailActivity.class);
                    intent.putExtra("url", bean.getActivity().getRefund_Instructionscol());
                    // The title passed along is the Chinese for "refund instructions".
                    intent.putExtra("titlename", "退款说明");
                    startActivity(intent);
                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
            }

        });
    }
}
