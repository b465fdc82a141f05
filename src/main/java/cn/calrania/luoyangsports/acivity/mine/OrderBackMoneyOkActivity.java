/*
 * Lets the user request a refund for one order: it shows the order price, the fee and the amount
 * left, offers a list of reasons in a popup, and submits the chosen one. onCreate reads the order
 * id and price from the intent, and then loadOrderData starts two server calls. The fee query
 * stores its result in orderBackMoney and posts message 2221, and the reason query fills reasons.
 * onMessage handles the posted codes: 2221 fills the three amounts, 1111 loads reasons into the
 * popup adapter, and 2222 shows the chosen reason. serverpos carries the popup choice into
 * submitRefund, which only sends once a reason is picked.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.OrderBackMoneyOkBean;
import cn.calrania.luoyangsports.Bean.OrderDetailResBean;
import cn.calrania.luoyangsports.Bean.OrderbackMoneyBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.adapter.SitePopHighlightAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBackMoneyOkActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    /**
     * A new popup is built on each click of rl_result. It is kept in a field so the item click
     * listener can dismiss it.
     */
    private PopupWindow popupWindow;
    @InjectView(R.id.rl_result)
    RelativeLayout rlResult;
    @InjectView(R.id.rl_picet)
    RelativeLayout rlPicet;
    @InjectView(R.id.tv_bakmoneymore)
    TextView tvBakmoneymore;
    @InjectView(R.id.rl_backmoneymore)
    RelativeLayout rlBackmoneymore;
    @InjectView(R.id.tv_realmoney)
    TextView tvRealmoney;
    @InjectView(R.id.rl_realback)
    RelativeLayout rlRealback;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.tv_result)
    TextView tvResult;
    /**
     * Raw string from the "price" extra. The 2221 case parses it with Double.valueOf.
     */
    private String price;
    private SitePopHighlightAdapter reasonAdapter;
    /**
     * Filled by the reason query, then read by the adapter and by the 2222 case. Indices in it
     * line up with serverpos.
     */
    List<String> reasons = new ArrayList<String>();
    /**
     * -1 means no reason has been chosen yet. Both submitRefund and the 2222 label check for it.
     */
    private int serverpos = -1;
    private String orderId;
    /**
     * Set by the fee callback, which only posts 2221 when parsing gave a non-null bean, so the
     * 2221 case can read it.
     */
    private OrderbackMoneyBean orderBackMoney;
    @InjectView(R.id.tv_countprice)
    TextView tvCountprice;
    @InjectView(R.id.ll_detail)
    LinearLayout llDetail;
    @InjectView(R.id.rl_all)
    RelativeLayout rlAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_back_money_ok);
        // Must run before loadOrderData, because its callbacks touch rlAll and rlOk.
        ButterKnife.inject(this);
        // Null when the extra is absent. The rl_ok click checks for an empty id before submitting.
        orderId = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        initBackButton();
        loadOrderData();
    }

    private void loadOrderData() {
        // A non-empty error message from the fee query hides rlAll and rlOk, so the user cannot
        // submit without a fee.
        MyApp.appInitializer.queryFee(orderId, new PageCallback() {
            @Override
            protected int countItems(String json) {
                orderBackMoney = JsonUtils.fromJson(json, OrderbackMoneyBean.class);
                if (orderBackMoney != null) {
                    // Only parsing happens here. The view updates wait for message 2221.
                    handler.sendEmptyMessage(2221);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currpage) {
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    rlAll.setVisibility(View.GONE);
                    rlOk.setVisibility(View.GONE);
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
        // Each record's value_desc becomes one list entry. An empty record list leaves whatever
        // reasons already held.
        MyApp.appInitializer.getVenueParams("app_order_item.refund_reason", new PageCallback() {
            @Override
            protected int countItems(String json) {
                OrderBackMoneyOkBean bean = JsonUtils.fromJson(json, OrderBackMoneyOkBean.class);
                if (bean != null) {
                    if (bean.getRecords().size() > 0) {
                        // Cleared before refilling so a repeated callback does not duplicate
                        // entries.
                        reasons.clear();
                        for (int i = 0; i < bean.getRecords().size(); i++) {
                            reasons.add(bean.getRecords().get(i).getValue_desc());
                        }
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currpage) {
            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                // showReasonPopup posts 1111 right after creating a fresh adapter. If the reason
                // query has not returned yet, the popup shows whatever reasons holds at that
                // moment, possibly nothing.
                reasonAdapter.setItems(reasons);
                reasonAdapter.notifyDataSetChanged();
                break;

            case 2222:
                // With -1 the placeholder prompt stays; otherwise the text at the chosen index is
                // shown.
                tvResult.setText(serverpos == -1 ? "请选择退款原因" : reasons.get(serverpos));
                break;
            case 2221:
                // Example: price "100" and fee 5.0 give restmoney 100.0 - 5.0 = 95.0, which is
                // passed to formatMoney as "95.0". The total, fee and rest each get a ¥ prefix.
                // Nothing is written while price is null.
                if (!StringUtils.isEmpty(orderBackMoney.getFee() + "") && price != null) {
                    tvCountprice.setText("¥" + price);
                    tvBakmoneymore.setText("¥" + StringUtils.formatMoney(orderBackMoney.getFee() + ""));
                    double restmoney = Double.valueOf(price) - orderBackMoney.getFee();
                    tvRealmoney.setText("¥" + StringUtils.formatMoney(restmoney + ""));
                }
                break;
        }
    }

    public void submitRefund() {
        // A reason must be picked first. Otherwise only a prompt toast is shown.
        if (serverpos == -1) {
            ToastUtils.show(getApplicationContext(), "请选择退款原因！");
        } else {
            // The reason is sent as its list position in string form, not as its text.
            MyApp.appInitializer.refundOrder(orderId, serverpos + "", new PageCallback() {
                @Override
                protected int countItems(String json) {
                    OrderDetailResBean resBean = JsonUtils.fromJson(json, OrderDetailResBean.class);
                    // The server's msg is shown if present, and a success text otherwise. Either
                    // way the user is sent to OrderListActivity with "orderstute" set to "1", and
                    // finish() removes this screen.
                    if (resBean.getMsg() != null) {
                        ToastUtils.show(getApplicationContext(), resBean.getMsg() + "");
                    } else {
                        ToastUtils.show(getApplicationContext(), "退款成功");
                    }
                    Intent intent = new Intent(OrderBackMoneyOkActivity.this, OrderListActivity.class);
                    intent.putExtra("orderstute", "1");
                    startActivity(intent);
                    finish();
                    return 0;
                }

                @Override
                protected void onPageChanged(int currpage) {
                }

                @Override
                protected void onMessage(Message msg) {
                    // Errors only show a toast, so the user stays here and can retry.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }
            });
        }
    }

    @OnClick({R.id.rl_result, R.id.rl_ok})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, so the view ID picks the action.
        switch (view.getId()) {
            case R.id.rl_result:
                showReasonPopup(view);
                break;
            case R.id.rl_ok:
                // An empty or missing order id shows an error toast instead of calling the server.
                if (!StringUtils.isEmpty(orderId)) {
                    submitRefund();
                } else {
                    ToastUtils.show(getApplicationContext(), "商品编号错误！");
                }
                break;
        }
    }

    private void showReasonPopup(View view) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.siteactivity_popuplayout, null);
        // A focusable popup takes key and touch focus. Combined with outside-touch dismissal and a
        // background drawable, tapping elsewhere closes it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv_listview = (ListView) contentView.findViewById(R.id.lv_siftlist);
        reasonAdapter = new SitePopHighlightAdapter(this);
        lv_listview.setAdapter(reasonAdapter);
        handler.sendEmptyMessage(1111);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before dismissing. Then 2222 updates the reason label
                // from reasons at that index.
                serverpos = position;
                popupWindow.dismiss();
                handler.sendEmptyMessage(2222);
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);

    }

    /**
     * 退款说明
     */
    @OnClick(R.id.ll_detail)
    public void onViewClicked() {
        // Loads the platform settings and opens ShopWebDetailActivity with the refund-instructions
        // URL from them and a fixed title. Nothing opens if parsing gives null, and because
        // onMessage is empty, request errors show nothing to the user.
        MyApp.appInitializer.examinePlatform(new PageCallback() {
            @Override
            protected int countItems(String json) {
                MySetingPlatdormBean mySetingPlatdormBean = JsonUtils.fromJson(json, MySetingPlatdormBean.class);
                if (mySetingPlatdormBean != null) {
                    Intent webDetailActivity = new Intent(OrderBackMoneyOkActivity.this, ShopWebDetailActivity.class);
                    webDetailActivity.putExtra("url", mySetingPlatdormBean.getActivity().getRefund_Instructionscol());
                    webDetailActivity.putExtra("titlename", "退款说明");
                    startActivity(webDetailActivity);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currpage) {
            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }
}
