/*
 * Shows the current user's venue orders as a paged list and, when an item is tapped, a dialog with
 * that item's voucher code as text and as a QR image. Each page of JSON that arrives in countItems
 * is added to recordList, and itemList is rebuilt from the items of every record loaded so far.
 * The adapter update is then posted through the handler to onMessage. onRefresh starts again from
 * the first page, while onLoadMore asks for further pages until the server's page count is passed.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.OrderListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueOrderAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVenueActivity extends UniBasePageActivity implements VenueOrderAdapter.VenueDetailListener {

    private CustomDialog detailDialog;
    private VenueOrderAdapter adapter;
    private OrderListBean orderListBean;
    /**
     * Flattened items of all loaded records, in record order; the adapter shows this list and
     * click positions index into it.
     */
    private List<OrderListBean.RecorsBean.ListBean.ItemListBean> itemList = new ArrayList<>();
    /**
     * Accumulates records across pages until onRefresh clears it.
     */
    private List<OrderListBean.RecorsBean.ListBean> recordList = new ArrayList<>();
    private int selectedPosition;
    private String qrContent;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1221:
                if (databaseList() != null) {
                    adapter.setItems(itemList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        adapter = new VenueOrderAdapter(this);
        adapter.setDetailListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int countItems(String json) {
        orderListBean = JsonUtils.fromJson(json, OrderListBean.class);
        if (orderListBean != null) {
            List<OrderListBean.RecorsBean.ListBean> list = orderListBean.getRecors().getList();
            // Appends rather than replaces, so page 2 adds to the records of page 1.
            recordList.addAll(list);
            if (recordList != null) {
                // Rebuilt from scratch each time: with two records of 3 and 2 items, itemList ends
                // with 5 entries, the first record's items first.
                itemList.clear();
                for (int i = 0; i < recordList.size(); i++) {
                    if (recordList.get(i).getItemList() != null) {
                        itemList.addAll(recordList.get(i).getItemList());
                    }
                }
            }
            // The adapter is not touched here; the rebuilt list reaches it through onMessage.
            handler.sendEmptyMessage(1221);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_venue);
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

    @Override
    public void onLoadMore() {
        if (orderListBean != null) {
            // Loading stops only once the current page is beyond the total, e.g. page 4 with
            // totalPage 3; page 3 of 3 is still requested.
            if (pageHelper.getCurrentPage() > orderListBean.getRecors().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.queryOrders("0", "", "", "", pageHelper.getCurrentPage(), getPageSize(),
                        pageHelper);
            }

        } else {
            // Nothing has loaded yet, so there is no page count to check and only the spinner is
            // stopped.
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page and clearing recordList makes the next countItems rebuild itemList
        // from the first page alone.
        pageHelper.resetPage();
        recordList.clear();
        MyApp.appInitializer.queryOrders("0", "", "", "", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    private void showQrDialog() {
        View viewDetail = LayoutInflater.from(MyVenueActivity.this).inflate(R.layout.pop_orderdetail, null);
        // The dialog is four fifths of the screen width, e.g. 864 px on a 1080 px screen, with a
        // height that wraps its content.
        detailDialog = new CustomDialog(this, (this.getResources().getDisplayMetrics().widthPixels * 4) / 5, ActionBar.LayoutParams.WRAP_CONTENT, viewDetail, R.style.DialogTheme);
        // The dialog cannot be cancelled with the back key or an outside tap, so button1 is the
        // only way to close it.
        detailDialog.setCancelable(false);
        detailDialog.show();

        TextView tv_code = (TextView) viewDetail.findViewById(R.id.tv_code);
        ImageView iv_icon = (ImageView) viewDetail.findViewById(R.id.iv_icon);
        RelativeLayout button1 = (RelativeLayout) viewDetail.findViewById(R.id.button1);


        tv_code.setText("券码:" + itemList.get(selectedPosition).getItem_qrcode());
        // Draws qrContent as a 400 x 400 bitmap with no logo; ondetail must have set qrContent
        // before this runs.
        iv_icon.setImageBitmap(CodeUtils.createImage(qrContent, 400, 400, null));


        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    @Override
    public void ondetail(View v) {
        // The clicked view's tag must be an Integer holding the item's position in itemList, or
        // this cast throws.
        selectedPosition = (int) v.getTag();
        //生成二维码图片并显示
        qrContent = itemList.get(selectedPosition).getItem_qrcode();

        showQrDialog();
    }

}
