/*
 * Shows a single order, identified by the orderid string extra, and lets the user pay, cancel it
 * or open OrderBackMoney for it. onCreate binds the views, builds the item list and starts the
 * detail request. The request callback parses the response into the shared order field and posts
 * message 1122, and the handling of that message fills in the texts and the list and picks the
 * status background, icon and visible buttons. Tapping a list item stores its index in position
 * and, for status 1 orders with a qrcode, opens a dialog showing that code as text and as a QR
 * image. The button handlers and the dialog all read order, so they depend on the detail response
 * having arrived.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.OrderDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.adapter.OrderDetailAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.uuzuche.lib_zxing.activity.CodeUtils;

public class OrderDetailActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_stute)
    TextView tvStute;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @InjectView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @InjectView(R.id.lv_orderdetaillist)
    ListView lvOrderdetaillist;
    @InjectView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @InjectView(R.id.btn_pay)
    TextView btnPay;
    @InjectView(R.id.btn_detail)
    TextView btnDetail;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.rl_stute)
    RelativeLayout rlStute;
    @InjectView(R.id.ll_stute)
    LinearLayout llStute;
    @InjectView(R.id.view_line)
    View viewLine;
    @InjectView(R.id.tv_contentnum)
    TextView tvContentnum;
    @InjectView(R.id.rl_countprice)
    RelativeLayout rlCountprice;
    @InjectView(R.id.btn_delete)
    TextView btnDelete;
    @InjectView(R.id.iv_topicon)
    ImageView ivTopicon;
    /**
     * Read from the orderid extra in onCreate. When it is null or empty, loadOrderDetail sends no
     * request.
     */
    private String orderId;
    private OrderDetailAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Kept as a field so the confirm button's listener can dismiss the dialog it sits in.
     */
    private CustomDialog dialog;
    /**
     * Set by the detail callback and read by onMessage, the item click listener, showQrCodeDialog
     * and the pay button. It stays null until a response containing an order arrives.
     */
    private OrderDetailBean.OrderBean order;
    /**
     * Index of the last tapped list item. The item click listener writes it just before
     * showQrCodeDialog reads it.
     */
    private int position;


    /**
     * Handles messages posted to the activity's handler. Only 1122 is acted on, and it is sent
     * after a detail response has set order.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            //展示页面信息
            case 1122:
                tvStute.setText(order.getOrder_status_desc() + "");
                tvPrice.setText(order.getTotalprice() + "");
                tvTotalprice.setText("需支付：" + order.getTotalprice());
                tvOrdernum.setText("订单编号：" + order.getOrder_sn());
                tvOrdertime.setText("下单时间：" + order.getCreate_time());
                adapter.setItems(order.getItemList());
                adapter.notifyDataSetChanged();
                // The status picks the header background, the icon and the bottom bar. Status 1
                // shows the delete button and hides the amount due. Status 2 hides the whole
                // bottom bar. Status 0 shows the price row, pay, btn_detail and the amount due.
                // Any other status hides the bottom bar and leaves the background and icon
                // unchanged. A view that a branch does not touch keeps its layout visibility, for
                // example btnPay under status 1.
                if (order.getOrder_status() == 1) {
                    rlStute.setBackgroundResource(R.drawable.bg_order_1);
                    rlBottom.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.VISIBLE);
                    tvTotalprice.setVisibility(View.GONE);
                    ivTopicon.setImageResource(R.drawable.icon_order_complete);
                } else if (order.getOrder_status() == 2) {
                    rlStute.setBackgroundResource(R.drawable.bg_order_5);
                    rlBottom.setVisibility(View.GONE);
                    ivTopicon.setImageResource(R.drawable.icon_order_cancel);
                } else if (order.getOrder_status() == 0) {
                    rlStute.setBackgroundResource(R.drawable.bg_order_0);
                    rlCountprice.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                    btnDetail.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    tvTotalprice.setVisibility(View.VISIBLE);
                    ivTopicon.setImageResource(R.drawable.icon_order_wait);
                } else {
                    rlBottom.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks the views up in
        // the activity's content.
        setContentView(R.layout.activity_order_detail);
        orderId = getIntent().getStringExtra("orderid");
        ButterKnife.inject(this);

        // initList creates the adapter before the request starts, because message 1122 writes into
        // that adapter.
        initList();
        loadOrderDetail();
        initBackButton();
    }


    private void loadOrderDetail() {
        // A null or empty orderId skips the request, so the page keeps its layout defaults and
        // order stays null.
        if (!StringUtils.isEmpty(orderId)) {
            MyApp.appInitializer.getOrderItems(orderId, new PageCallback() {
                @Override
                protected int countItems(String json) {
                    // Returns 0 on every path. The callback is used only to capture order and
                    // trigger the 1122 update.
                    OrderDetailBean orderDetailBean = JsonUtils.fromJson(json, OrderDetailBean.class);
                    if (orderDetailBean == null) {
                        return 0;
                    }
                    order = orderDetailBean.getOrder();
                    if (order == null) {
                        return 0;
                    }
                    // The views are filled in through the handler's onMessage rather than here, so
                    // this callback only stores the parsed order.
                    OrderDetailActivity.this.handler.sendEmptyMessage(1122);
                    return 0;
                }

                @Override
                protected void onPageChanged(int currentPage) {

                }

                @Override
                protected void onMessage(Message msg) {
                    // Text delivered in msg.obj is shown as a toast unless it is empty.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }
            });
        }
    }


    private void initList() {

        adapter = new OrderDetailAdapter(this);
        lvOrderdetaillist.setAdapter(adapter);

        lvOrderdetaillist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only order types 0 and 9 react to taps, and both react the same way. The index
                // is saved for showQrCodeDialog, and the dialog opens only when the order status
                // is 1 and the tapped item's qrcode is non-empty. Taps on orders of any other type
                // do nothing.
                if (order.getType() == 0) {
                    OrderDetailActivity.this.position = position;
                    if (order.getOrder_status() == 1 && !StringUtils.isEmpty(order.getItemList().get(position).getQrcode()))
                        showQrCodeDialog();
                } else if (order.getType() == 9) {
                    OrderDetailActivity.this.position = position;
                    if (order.getOrder_status() == 1 && !StringUtils.isEmpty(order.getItemList().get(position).getQrcode()))
                        showQrCodeDialog();
                }
            }
        });
    }

    /**
     * Bound to all three buttons by the view injector, and the switch on view id chooses the
     * action.
     */
    @OnClick({R.id.btn_detail, R.id.btn_delete, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                Intent intent = new Intent(this, PayTypeActivity.class);
                // Both extras go to PayTypeActivity as strings, converted by concatenation.
                intent.putExtra("price", "" + order.getTotalprice());
                intent.putExtra("orderid", orderId + "");
                startActivity(intent);
                break;
            case R.id.btn_detail:
                // btn_detail sends the cancelOrder request. A successful callback shows a toast
                // and finishes this screen.
                MyApp.appInitializer.cancelOrder(orderId, new PageCallback() {
                    @Override
                    protected int countItems(String json) {
                        ToastUtils.show(getApplicationContext(), "取消成功！");
                        finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int i) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });
                break;
            case R.id.btn_delete:
                // btn_delete opens OrderBackMoney for the same order id.
                Intent intent1 = new Intent(this, OrderBackMoney.class);
                intent1.putExtra("orderid", orderId);
                startActivity(intent1);
                break;
        }
    }

    // 弹出二维码
    private void showQrCodeDialog() {
        View v=LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.pop_orderdetail,null);
        // The dialog is nine tenths of the screen width, computed by multiplying before the
        // integer division: 1080 px gives 1080*9/10 = 972 px. Its height wraps the content.
        dialog = new CustomDialog(OrderDetailActivity.this, getResources().getDisplayMetrics().widthPixels * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT, v, R.style.DialogTheme);
        // Not cancelable, so the back key does not close it and the confirm button's listener is
        // the way out.
        dialog.setCancelable(false);
        dialog.show();
        // These views are looked up in the inflated view v, which is the dialog's content.
        TextView tvCode=(TextView) v.findViewById(R.id.tv_code);
        ImageView imgCode=(ImageView) v.findViewById(R.id.iv_icon);
        RelativeLayout btnConfirm=(RelativeLayout) v.findViewById(R.id.button1);
        tvCode.setText("券码:"+order.getItemList().get(position).getQrcode());
        // Encodes the tapped item's qrcode string into a 400 x 400 bitmap, passing null where the
        // library takes a logo.
        imgCode.setImageBitmap(CodeUtils.createImage(
                order.getItemList().get(position).getQrcode(), 400, 400, null));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }


        });
    }


}
