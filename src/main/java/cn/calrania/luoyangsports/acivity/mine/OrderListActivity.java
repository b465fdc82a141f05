/*
 * Lists the user's orders ten per page, filtered by the orderstute extra, and sends taps to the
 * detail, payment or comment screen. Each onResume calls onRefresh, which empties orderItems,
 * resets the page helper and calls queryOrders with the four filter flags. countItems parses each
 * page's JSON, appends its rows to orderItems and posts 1221, and onMessage then hands the list to
 * the adapter. onLoadMore requests further pages until the current page number passes the last
 * response's total page count. Adapter callbacks pass a position that indexes into orderItems.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.OrderListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.adapter.OrderListAdapter2;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.TimeUtil;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends UniBasePageActivity implements OrderListAdapter2.OnOrderItemClickListener {
    @InjectView(R.id.tv_find)
    TextView tvFind;
    private String orderStatus;
    private OrderListAdapter2 adapter;
    /**
     * The last parsed response. onLoadMore reads its total page count and treats null as nothing
     * loaded yet.
     */
    private OrderListBean orderList;
    /**
     * Collects rows across pages and is cleared only in onRefresh. The adapter's positions index
     * into this list.
     */
    private List<OrderListBean.RecorsBean.ListBean> orderItems = new ArrayList<>();


    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Posted from countItems after rows were appended. The adapter receives the whole
            // accumulated list, not only the new page.
            case 1221:
                if (databaseList() != null) {
                    adapter.setData(orderItems, orderStatus);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected void bindListView(ListView listView) {
        adapter = new OrderListAdapter2(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int countItems(String json) {
        // A failed parse leaves orderItems unchanged and posts nothing. The return value is 0 on
        // every path.
        orderList = JsonUtils.fromJson(json, OrderListBean.class);
        Log.e("@@@@@", json + "");
        if (orderList == null) {
            return 0;
        }
        List<OrderListBean.RecorsBean.ListBean> list = orderList.getRecors().getList();
        // Rows are appended, so page 2 follows page 1 in the same list.
        orderItems.addAll(list);
        handler.sendEmptyMessage(1221);
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_order_list);
        ButterKnife.inject(this);
        orderStatus = this.getIntent().getStringExtra("orderstute");
        // Without the extra, the four flags stay empty strings and the title is not set.
        if (orderStatus != null) {
            applyOrderFilter();
        }
        initBackButton();

    }


    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Filter values sent with every queryOrders call, both on refresh and on load-more.
     * applyOrderFilter sets them.
     */
    String ownerFlag = "";
    String payFlag = "";
    String refundFlag = "";
    String commentFlag = "";

    /**
     * Maps orderstute values "1" to "6" onto a flag combination and a title. For example, "5" sets
     * ownerFlag "0" and commentFlag "1" and titles the page 待评论, while "6" sets only ownerFlag
     * "0". Any other value changes nothing.
     */
    private void applyOrderFilter() {

        if (orderStatus.equals("1")) {
            ownerFlag = "";
            payFlag = "";
            refundFlag = "";
            commentFlag = "";
            tvFind.setText("全部订单");
        } else if (orderStatus.equals("2")) {
            ownerFlag = "";
            payFlag = "0";
            refundFlag = "";
            commentFlag = "";
            tvFind.setText("待支付");
        } else if (orderStatus.equals("3")) {
            ownerFlag = "";
            payFlag = "1";
            refundFlag = "";
            commentFlag = "";
            tvFind.setText("已支付");
        } else if (orderStatus.equals("4")) {
            ownerFlag = "";
            payFlag = "";
            refundFlag = "1";
            commentFlag = "";
            tvFind.setText("退款");
        } else if (orderStatus.equals("5")) {
            ownerFlag = "0";
            payFlag = "";
            refundFlag = "";
            commentFlag = "1";
            tvFind.setText("待评论");
        } else if (orderStatus.equals("6")) {
            ownerFlag = "0";
            payFlag = "";
            refundFlag = "";
            commentFlag = "";
            tvFind.setText("我的场馆");
        }

    }


    @Override
    public void onDetailClick(View view, int position) {
        Log.e("@@@@@", position + "");
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderid", orderItems.get(position).getId() + "");
        startActivity(intent);
    }

    @Override
    public void onPayClick(View view, int position) {
        Intent intent = new Intent(this, PayTypeActivity.class);
        intent.putExtra("price", "" + orderItems.get(position).getTotalprice());
        intent.putExtra("orderid", "" + orderItems.get(position).getId());
        // Only type 0 orders pass the "order" type and the creation time in ms.
        if (orderItems.get(position).getType() == 0) {
            intent.putExtra("type", "order");
            if (orderItems.get(position).getCreate_time() != null) {
                intent.putExtra("time", TimeUtil.formatTime(orderItems.get(position).getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
            }

        }
        startActivity(intent);
    }

    @Override
    public void onCommentClick(View view, int position) {
        Intent intent = new Intent(this, OrderCpmmentActivity.class);
        intent.putExtra("id", orderItems.get(position).getId() + "");
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        if (orderList != null) {
            // Stops once the current page exceeds the total from the last response. With totalPage
            // 3 and currentPage 4, it shows the last-page toast and ends the loading indicator
            // instead of sending a request.
            if (pageHelper.getCurrentPage() > orderList.getRecors().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.queryOrders(ownerFlag, payFlag, refundFlag, commentFlag, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        } else {
            // No response has been parsed yet, so there is nothing to page through and only the
            // loading indicator is ended.
            swipeLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // The rows are cleared and the empty list is pushed to the adapter before the query is
        // sent again, so old rows do not stay on screen while waiting. The adapter can still be
        // null here if bindListView has not run yet.
        orderItems.clear();
        if (adapter != null) {
            adapter.setData(orderItems, orderStatus);
            adapter.notifyDataSetChanged();
        }
        pageHelper.resetPage();
        MyApp.appInitializer.queryOrders(ownerFlag, payFlag, refundFlag, commentFlag, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the start each time the screen comes back to the front, for example after
        // paying or cancelling on a screen opened from here.
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
