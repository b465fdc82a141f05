/*
 * Lists the user's orders of one kind, chosen by the "type" extra: "0" venues, "1" events, "2"
 * activities, "3" trainings. onCreate sets up the adapter first. loadOrdersByType then sets the
 * title and sends one queryOrders request for page 1 with size 10. The response callback parses
 * the JSON into orderList and posts message 1221, whose handler passes the list to the adapter.
 * Only event orders open a detail screen when tapped.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.SportOrderListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.SignupOverAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.List;

public class SignUpOverDetailActivity extends UniBaseActivity {

    private String type;

    @InjectView(R.id.lv_sportsigupover)
    ListView lvSportsigupover;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    private SignupOverAdapter adapter;
    /**
     * Each response replaces this list outright instead of appending to it. The click handler
     * indexes it by list position.
     */
    private List<SportOrderListBean.RecorsBean.ListBean> orderList;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1221://订单列表
                adapter.setItems(orderList);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_over_detail);
        type = getIntent().getStringExtra("type");
        ButterKnife.inject(this);
        // The adapter must exist before loadOrdersByType runs, because a response posts 1221 and
        // onMessage then calls adapter.setItems.
        setupAdapter();
        // Without a type extra, nothing is requested and the list stays empty; an unrecognised
        // value has the same effect inside loadOrdersByType.
        if (type != null) {
            loadOrdersByType();
        }
        initBackButton();

    }

    private void loadOrdersByType() {
        if (type.equals("0")) {
            //场馆
            requestOrders("0", "", "");
            tvFind.setText("我的场馆");
        } else if (type.equals("1")) {
            //赛事
            tvFind.setText("我的赛事");
            requestOrders("1", "", "");
        } else if (type.equals("2")) {
            //活动
            requestOrders("2", "", "");
            tvFind.setText("我的活动");
        } else if (type.equals("3")) {
            //培训
            tvFind.setText("我的培训");
            requestOrders("3", "", "");
        }
    }

    private void setupAdapter() {
        adapter = new SignupOverAdapter(this);
        lvSportsigupover.setAdapter(adapter);
        lvSportsigupover.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on type "0" do nothing, and types "2" and "3" have no branch. Only "1"
                // opens SportOverDetail, passing the item name and the position as a string, e.g.
                // position 0 becomes "0".
                if (type.equals("0")) {

                } else if (type.equals("1")) {
                    //详情
                    Intent intent = new Intent(SignUpOverDetailActivity.this, SportOverDetail.class);
                    intent.putExtra("name", orderList.get(position).getItem_name());
                    intent.putExtra("position", "" + position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Asks for the first page of 10 items. date and item_id are passed straight through; the
     * callers here pass empty strings.
     */
    private void requestOrders(String type1, String date, String item_id) {
        MyApp.appInitializer.queryOrders(type1, date, item_id, "", 1, 10,
                new PageCallback() {
                    @Override
                    protected int countItems(String data) {

                        SportOrderListBean sportOrderListBean = JsonUtils.fromJson(data, SportOrderListBean.class);
                        if (sportOrderListBean != null) {
                            // The list reaches the adapter through the handler message rather than
                            // directly, so setItems runs inside onMessage.
                            orderList = sportOrderListBean.getRecors().getList();
                            SignUpOverDetailActivity.this.handler.sendEmptyMessage(1221);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int currentPage) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        // Shows the message object's text as a toast, but only when that text is
                        // non-empty.
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                }
        );
    }
}
