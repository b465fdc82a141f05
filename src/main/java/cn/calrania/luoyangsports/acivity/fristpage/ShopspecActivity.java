/*
 * Lets the user pick one product specification from a grid, set a quantity and request order
 * details for that choice. The spec list and an optional preselected index arrive in the launching
 * Intent. selectedPosition, shared by the grid, quantity and pay handlers, holds the chosen index
 * or -1. Grid refreshes go through handler message 123128, and the pay button sends the spec id
 * and count to the app's product-info call, whose parsed reply opens ConfirmActivity.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ShopDetailBean;
import cn.calrania.luoyangsports.Bean.ShopspecBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ShopSpecGridAdapter;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.NumberView;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopspecActivity extends UniBaseActivity {


    @InjectView(R.id.view_back)
    View viewBack;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.gv_spec)
    GridViewForScrollView gvSpec;
    @InjectView(R.id.addcar_num)
    TextView addcarNum;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.nv_num)
    NumberView nvNum;
    @InjectView(R.id.go_pay)
    Button goPay;

    /**
     * onCreate replaces this with the list from the Intent, which is null when the extra is
     * absent.
     */
    private List<ShopDetailBean.SpecListBean> specList = new ArrayList<>();
    /**
     * Index into specList of the chosen spec, or -1 while none is chosen; the pay button refuses
     * to proceed at -1.
     */
    private int selectedPosition = -1;
    private ShopSpecGridAdapter specAdapter;
    @InjectView(R.id.add2car_buy_framly)
    FrameLayout add2carBuyFramly;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Refresh request: pushes the current list into the adapter, and is skipped when the
            // list is null or empty.
            case 123128:
                if (specList != null && specList.size() > 0) {
                    specAdapter.setItems(specList);
                    specAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopspec);
        ButterKnife.inject(this);
        specList = (List<ShopDetailBean.SpecListBean>) getIntent().getSerializableExtra("specdata");
        String check = getIntent().getStringExtra("check");
        if (check != null) {
            // A check value of "2" selects the third spec and shows its unit price; a value that
            // is not an integer makes Integer.valueOf throw NumberFormatException.
            selectedPosition = Integer.valueOf(check);
            if (selectedPosition != -1) {
                tvPrice.setText("¥" + specList.get(selectedPosition).getPrice());
            }

        }
        if (specList != null) {
            // Posted rather than handled at once, so it runs on a later turn of the main loop,
            // after initSpecGrid has created specAdapter.
            handler.sendEmptyMessage(123128);
        }
        initSpecGrid();
    }

    private void initSpecGrid() {
        // Each quantity change rewrites the total as unit price times count, so a price of 25 with
        // a count of 3 shows 75; nothing changes while no spec is chosen.
        nvNum.setOnNumberChangeListener(new NumberView.OnNumberChangeListener() {
            @Override
            public void onNumberChanged(int num) {
                if (selectedPosition != -1) {
                    if (!StringUtils.isEmpty(specList.get(selectedPosition).getPrice() + "")) {
                        tvPrice.setText("¥" + specList.get(selectedPosition).getPrice() * num);
                    }
                }

            }
        });
        specAdapter = new ShopSpecGridAdapter(this);
        gvSpec.setAdapter(specAdapter);
        gvSpec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a spec resets the quantity to 1, flags only the tapped entry as checked
                // and shows its unit price, then posts the refresh message so the grid redraws
                // with the new flags.
                selectedPosition = i;
                nvNum.setNum(1);
                //将选定的记录标注为true ，其它为false
                for (int j = 0; j < specList.size(); j++) {
                    if (i == j) {
                        specList.get(j).setIscheck(true);
                    } else {
                        specList.get(j).setIscheck(false);
                    }
                }
                if (!StringUtils.isEmpty(specList.get(i).getPrice() + "")) {
                    tvPrice.setText("¥" + specList.get(i).getPrice());
                }


                handler.sendEmptyMessage(123128);
            }
        });


    }


    @OnClick({R.id.view_back, R.id.go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;

            case R.id.go_pay:
                // Checks run in order: first that a spec is chosen, then that the count is above
                // zero; the request is sent only when both pass.
                if (selectedPosition == -1) {
                    ToastUtils.toast(getApplicationContext(), "请选择规格！");
                } else if (nvNum.getnum() <= 0) {
                    ToastUtils.toast(getApplicationContext(), "请选择正确的购物数量！");
                } else {

                    // The spec id and the count are both sent as strings, and the callback below
                    // receives the reply.
                    MyApp.appInitializer.getProductInfo(specList.get(selectedPosition).getId() + "", nvNum.getnum() + "", new PageCallback() {
                        @Override
                        protected void onPageChanged(int item) {

                        }

                        @Override
                        protected void onMessage(Message msg) {
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                ToastUtils.toast(MyApp.getAppContext(), msg.obj.toString());
                            }
                        }

                        // countItems parses the reply into a ShopspecBean; if parsing yields null
                        // no screen opens, otherwise ConfirmActivity receives the bean and the
                        // spec id. The returned 0 carries no count here.
                        @Override
                        protected int countItems(String data) {
                            ShopspecBean shopspecBean = JsonUtils.fromJson(data, ShopspecBean.class);
                            if(shopspecBean!=null){
                                Intent intent=new Intent(ShopspecActivity.this,ConfirmActivity.class);
                                intent.putExtra("Shopspec",shopspecBean);
                                intent.putExtra("Product_id",specList.get(selectedPosition).getId()+"");
                                startActivity(intent);
                            }

                            return 0;
                        }
                    });
                }


                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish, so the closing animation plays on every exit,
        // including the back-arrow path.
        overridePendingTransition(R.anim.activity_close, 0);
    }
}
