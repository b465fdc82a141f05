/*
 * Confirms a purchase before payment. onCreate reads a ShopspecBean and a product id from the
 * Intent and, when the bean is present, posts 123128 so that onMessage copies its name, address,
 * time, count, ticket address and total price into the injected views. Tapping rl_shopping creates
 * an order through createProduct and, once an order id comes back, opens PayTypeActivity and
 * closes this screen. The two text links each fetch platform settings through examinePlatform and
 * open ShopWebDetailActivity on one of the returned URLs.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ConfirmBean;
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.ShopspecBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

public class ConfirmActivity extends UniBaseActivity {

    /**
     * Set once in onCreate from the Serializable extra; it is null when the extra is absent, which
     * stops both the field display and order creation.
     */
    private ShopspecBean shopSpec;
    /**
     * Product id passed to createProduct; the purchase button does nothing while it is null.
     */
    private String productId;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 123128:
                // shopSpec is non-null here because onCreate posts 123128 only after checking it;
                // each view is written only for a non-empty value and otherwise keeps its layout
                // text.
                if (!StringUtils.isEmpty(shopSpec.getName())) {
                    tvTop.setText(shopSpec.getName());
                }
                if (!StringUtils.isEmpty(shopSpec.getPerformances_address())) {
                    tvEcperoenceAddr.setText(shopSpec.getPerformances_address());
                }
                if (!StringUtils.isEmpty(shopSpec.getStart_time())) {
                    tvEcperoenceTime.setText(shopSpec.getStart_time());
                }
                // The check sees the concatenated string, so a null reference would become the
                // text null and pass, while a count of 2 shows as 2.
                if (!StringUtils.isEmpty(""+shopSpec.getNum())) {
                    tvNum.setText(""+shopSpec.getNum());
                }
                if (!StringUtils.isEmpty(shopSpec.getTicket_address())) {
                    ticketAddress.setText("兑换地址："+shopSpec.getTicket_address());
                }
                if (!StringUtils.isEmpty(""+shopSpec.getTotalPrice())) {
                    // Prefixes the total with a yen sign, so a total of 25.5 shows as ¥25.5.
                    tvRightmoney.setText("¥"+shopSpec.getTotalPrice());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view fields below are filled by ButterKnife.inject in onCreate and are null before it
     * runs.
     */
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_ecperoence_time)
    ImageView ivEcperoenceTime;
    @InjectView(R.id.tv_ecperoence_time)
    TextView tvEcperoenceTime;
    @InjectView(R.id.iv_ecperoence_addr)
    ImageView ivEcperoenceAddr;
    @InjectView(R.id.tv_ecperoence_addr)
    TextView tvEcperoenceAddr;
    @InjectView(R.id.iv_num)
    ImageView ivNum;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.ll_message)
    LinearLayout llMessage;
    @InjectView(R.id.iv_type)
    ImageView ivType;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.ll_service)
    LinearLayout llService;
    @InjectView(R.id.view_bottom)
    View viewBottom;
    @InjectView(R.id.tv_shouldmoney)
    TextView tvShouldmoney;
    @InjectView(R.id.rl_go)
    RelativeLayout rlGo;
    @InjectView(R.id.rl_shopping)
    RelativeLayout rlShopping;
    @InjectView(R.id.tv_top)
    TextView tvTop;
    @InjectView(R.id.ticket_address)
    TextView ticketAddress;
    @InjectView(R.id.tv_rightmoney)
    TextView tvRightmoney;
    @InjectView(R.id.tv_negotiate)
    TextView tvNegotiate;
    @InjectView(R.id.tv_backmoney)
    TextView tvBackmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject looks up the views, and inject must come before the
        // message because onMessage writes to those views.
        setContentView(R.layout.activity_confirm);
        ButterKnife.inject(this);
        initBackButton();
        shopSpec = (ShopspecBean) getIntent().getSerializableExtra("Shopspec");
        productId=getIntent().getStringExtra("Product_id");
        if (shopSpec!=null) {
            handler.sendEmptyMessage(123128);
        }
        checkPhonePermission();

    }

    private void checkPhonePermission() {

    }

    @OnClick({R.id.tv_negotiate, R.id.tv_backmoney,R.id.rl_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shopping:
                // Both values are needed; without either one the tap is ignored and no order is
                // requested.
                if (shopSpec!=null&&productId!=null) {
                    // The count is sent in its string form and the third argument as an empty
                    // string.
                    MyApp.appInitializer.createProduct(productId,""+shopSpec.getNum(),"",new PageCallback() {
                        @Override
                        protected int countItems(String result) {
                            ConfirmBean confirmBean = JsonUtils.fromJson(result, ConfirmBean.class);
                            // Without a parsed confirmBean or an order id
                            // nothing happens.
                            if (confirmBean != null && !StringUtils.isEmpty(confirmBean.getOrder_id())) {
                                Intent intent = new Intent(ConfirmActivity.this, PayTypeActivity.class);
                                // Both extras are turned into strings by concatenation, so a null
                                // value would reach PayTypeActivity as the text null.
                                intent.putExtra("price", "" + confirmBean.getTotalPrice());
                                intent.putExtra("orderid", "" + confirmBean.getOrder_id());
                                intent.putExtra("type", "shop");
                                startActivity(intent);
                                // finish removes this screen from the back stack, so leaving the
                                // payment screen does not return to the confirmation.
                                finish();
                            }
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int currentPage) {

                        }

                        @Override
                        protected void onMessage(Message msg) {

                        }
                    });
                }
                break;
            case R.id.tv_negotiate:
                // Fetches the platform settings on every tap; when JsonUtils.fromJson returns
                // null, nothing opens.
                MyApp.appInitializer.examinePlatform(new PageCallback() {
                    @Override
                    protected int countItems(String result) {
                        MySetingPlatdormBean bean = JsonUtils.fromJson(result, MySetingPlatdormBean.class);
                        if (bean != null) {
                            Intent intent = new Intent(ConfirmActivity.this, ShopWebDetailActivity.class);
                            // The URL comes from the agreement field of the settings' activity
                            // object and is shown under a fixed title.
                            intent.putExtra("url", bean.getActivity().getPlatform_agreement());
                            intent.putExtra("titlename", "平台协议");
                            startActivity(intent);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int currentPage) {

                    }

                    @Override
                    protected void onMessage(Message msg) {

                    }
                });
                break;
            case R.id.tv_backmoney:
                // This sends the same request as tv_negotiate; only the URL field, the refund
                // instructions one, and the title differ.
                MyApp.appInitializer.examinePlatform(new PageCallback() {
                    @Override
                    protected int countItems(String result) {
                        MySetingPlatdormBean bean = JsonUtils.fromJson(result, MySetingPlatdormBean.class);
                        if (bean != null) {
                            Intent intent = new Intent(ConfirmActivity.this, ShopWebDetailActivity.class);
                            intent.putExtra("url", bean.getActivity().getRefund_Instructionscol());
                            intent.putExtra("titlename", "退换款约定");
                            startActivity(intent);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int currentPage) {

                    }

                    @Override
                    protected void onMessage(Message msg) {

                    }
                });

                break;
        }
    }
}
