/*
 * Shows the user's body-test bookings as a paged, pull-to-refresh list. onRefresh and onLoadMore
 * request a page through getMyBodyTestBookings with pageHelper. Each response reaches countItems,
 * which parses it, appends its rows to the shared listData and posts message 1431; onMessage then
 * gives the list to the adapter. Tapping a row with state 0 opens a dialog with its code as text
 * and as an image. Any other row opens WebConstitutionActivity with a report URL built from the
 * row's phone and booking time.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.ConstitutionoverBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ConstitutionOverAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConstitutionOverActivity extends UniBasePageActivity{
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    private ConstitutionOverAdapter adapter;
    private ConstitutionoverBean constitutionBean;
    /**
     * Rows from every loaded page pile up here, and the adapter displays this same list; only
     * onRefresh empties it.
     */
    private List<ConstitutionoverBean.ListBeanX.ListBean> listData = new ArrayList<>();
    /**
     * Set before showCouponDialog runs, because the dialog reads the row's code through this
     * index.
     */
    private int selectedPosition;
    private CustomDialog dialog;

    @Override
    protected void bindListView(ListView realListView) {
        adapter = new ConstitutionOverAdapter(ConstitutionOverActivity.this);
        realListView.setAdapter(adapter);
        realListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // State 0 leads to the code dialog; every other state leads to the web report.
                if(listData.get(position).getState()==0){
                    selectedPosition=position;
                    showCouponDialog();
                }else{
                    // Both mobile and booking time must be non-empty. start_time and end_time both
                    // take the first ten characters of the booking time, so the report covers a
                    // single value of that prefix.
                    if(!StringUtils.isEmpty(listData.get(position).getMobile())&&!StringUtils.isEmpty(listData.get(position).getBooking_time())){
                        String url="http://weixin.acmeway.com/healthWeb/sdk/web/getReportList?phone="
                                +listData.get(position).getMobile()+"&code=YOUR_REPORT_API_CODE&start_time="
                                +listData.get(position).getBooking_time().substring(0, 10)+"&end_time="+listData.get(position).getBooking_time().substring(0, 10) ;
                        Intent intent=new Intent(ConstitutionOverActivity.this,WebConstitutionActivity.class);
                        intent.putExtra("url",url);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(getApplicationContext(), "网络错误，请重新登录！");
                    }
                }

            }
        });
    }

    private void showCouponDialog() {
        View popupView = LayoutInflater.from(ConstitutionOverActivity.this).inflate(R.layout.pop_orderdetail, null);
        // The dialog is four fifths of the screen width, e.g. 1080 px gives 1080*4/5 = 864 px, and
        // its height wraps the content.
        dialog = new CustomDialog(ConstitutionOverActivity.this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, popupView, R.style.DialogTheme);
        // Back and outside taps do not close it, so button1 is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_code = (TextView) popupView.findViewById(R.id.tv_code);
        ImageView iv_icon=(ImageView)popupView.findViewById(R.id.iv_icon);
        RelativeLayout button=(RelativeLayout) popupView.findViewById(R.id.button1);
        tv_code.setText("券码:"+listData.get(selectedPosition).getCode());
        // Draws a 400 by 400 image of the same code shown in tv_code, with no logo bitmap.
        iv_icon.setImageBitmap(CodeUtils.createImage(listData.get(selectedPosition).getCode(), 400, 400, null));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    protected int countItems(String rows) {
        // The parsed bean is kept because onLoadMore reads totalPage from the latest response.
        constitutionBean = JsonUtils.fromJson(rows, ConstitutionoverBean.class);
        if (constitutionBean != null) {
            List<ConstitutionoverBean.ListBeanX.ListBean>  list = constitutionBean.getList().getList();
            listData.addAll(list);
            // The adapter is not touched here; message 1431 hands the update to onMessage.
            handler.sendEmptyMessage(1431);
        }

        // Returns 0 however many rows were parsed.
        return 0;
    }

    @Override
    protected int getPageSize() {
        // Each request asks for 10 rows.
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Page numbering starts at 1, which is where resetPage returns.
        return 1;
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1431:
                // The adapter is handed the same listData list, then notified of the change so rows
                // are rebuilt.
                adapter.setItems(listData);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        if(constitutionBean!=null){
            // Stops once the current page is past the server's total. For example, with totalPage
            // 3 and current page 4, the code shows a last-page toast and ends the loading
            // indicator.
            if (pageHelper.getCurrentPage() > constitutionBean.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getMyBodyTestBookings("", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        }else{
            // No response has been parsed yet, so there is no total to compare against; the code
            // only ends the loading indicator.
            swipeLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // The page and listData are cleared before the request, so the new first page is not
        // appended after old rows.
        pageHelper.resetPage();
        listData.clear();
        adapter.notifyDataSetChanged();
        MyApp.appInitializer.getMyBodyTestBookings("", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    protected void initViews() {
        // The layout must be set before inject, because the injector finds the views inside it.
        setContentView(R.layout.activity_constitution_over);
        ButterKnife.inject(this);
        initBackButton();

    }
}
