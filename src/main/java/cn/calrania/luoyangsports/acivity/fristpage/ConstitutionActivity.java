/*
 * Shows a paged, pull-to-refresh list of constitution test entries, with paging driven by the base
 * page activity through pageHelper and handler. Each response string arrives in countItems, which
 * parses it, appends its items to the accumulated list and posts message 1351. onMessage then
 * hands that list to the adapter on the handler. Tapping a row opens a detail screen. A control
 * inside a row reports back through setOnCliceConstitution, whose view tag is the row index, and
 * this opens an appointment screen with that entry's fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.ConstutionListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ConstitutionAdapter;
import cn.calrania.luoyangsports.adapter.MainActivityFragmentAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConstitutionActivity extends UniBasePageActivity implements ConstitutionAdapter.OnConstitutionClickListener {
    @InjectView(R.id.img_back) ImageView imgBack;
    @InjectView(R.id.rl_back) RelativeLayout rlBack;
    @InjectView(R.id.tv_find) TextView tvFind;
    @InjectView(R.id.layout_category_topbar) RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.rl_constitution) RelativeLayout rlConstitution;
    @InjectView(R.id.tvRefresh) TextView tvRefresh;
    @InjectView(R.id.swipe_target) ListView swipeTarget;
    @InjectView(R.id.progressbar) ProgressBar progressbar;
    @InjectView(R.id.ivSuccess) ImageView ivSuccess;
    @InjectView(R.id.tvLoadMore) TextView tvLoadMore;
    @InjectView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    private MainActivityFragmentAdapter mainAdapter;
    private ConstutionListBean constitutionData;
    /**
     * Holds the items of every page loaded so far. countItems replaces it with a merged copy, and
     * onRefresh empties it.
     */
    private List<ConstutionListBean.ListBeanX.ListBean> constitutionList = new ArrayList<ConstutionListBean.ListBeanX.ListBean>();
    private ConstitutionAdapter listAdapter;


    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Sent only by countItems. It pushes the current accumulated list to the adapter and
            // redraws it.
            case 1351:
                listAdapter.setItems(constitutionList);
                listAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        listAdapter = new ConstitutionAdapter(ConstitutionActivity.this, this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ConstitutionActivity.this, ConstitutionDetailActivity.class);
                // Appending to "" turns each value into a String extra, whatever its original
                // type.
                intent.putExtra("limit_day",""+constitutionList.get(position).getLimit_day());
                intent.putExtra("id",""+constitutionList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int countItems(String result) {
        //解析json数据
        constitutionData = JsonUtils.fromJson(result, ConstutionListBean.class);
        // When parsing yields null, the list is left unchanged and no refresh message is sent.
        if (constitutionData != null) {
            // Any non-null message from the server is shown as a toast, not only error messages.
            if (constitutionData.getMsg() != null) {
                ToastUtils.show(getApplicationContext(), constitutionData.getMsg());
            }
            //得到list集合数据
            List<ConstutionListBean.ListBeanX.ListBean> merged = new ArrayList<ConstutionListBean.ListBeanX.ListBean>(constitutionList);
            merged.addAll(constitutionData.getList().getList());
            constitutionList = merged;
            handler.sendEmptyMessage(1351);
        }
        // Always returns 0, whatever the number of items parsed.
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_constitution);
        ButterKnife.inject(this);
        initBackButton();
    }

    @Override
    protected int getPageSize() {
        // Each request asks for 10 items per page.
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Page numbering starts at 1, which is also where pageHelper.resetPage() returns.
        return 1;
    }

    @Override
    public void onLoadMore() {
        if (constitutionData != null) {
            int page = pageHelper.getCurrentPage();
            // Load-more is stopped once the helper's current page goes past the server's
            // totalPage. With totalPage 3, pages 1 to 3 are requested and page 4 stops here.
            if (page > constitutionData.getList().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                // Requests the current page with the configured size and passes pageHelper along
                // with the request.
                MyApp.appInitializer.getBodyTestById("", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        } else {
            // If no response has been parsed yet, there is no page total to check against, so the
            // spinner is simply stopped.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // The page number is reset and the list emptied and redrawn before the new request, so the
        // first page replaces the old items instead of being appended to them.
        pageHelper.resetPage();
        constitutionList.clear();
        listAdapter.notifyDataSetChanged();
        MyApp.appInitializer.getBodyTestById("", pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.rl_constitution)
    public void onViewClicked() {
        Intent intent = new Intent(ConstitutionActivity.this, ConstitutionOverActivity.class);
        startActivity(intent);

    }

    @Override
    public void setOnCliceConstitution(View v) {
        // The adapter stores the row position in the view's tag. The cast unboxes it, so the tag
        // must be an Integer.
        int  id = (int)v.getTag();
        Intent intent = new Intent(ConstitutionActivity.this, ConstitutionAppointmentActivity.class);
        intent.putExtra("test_id",""+constitutionList.get(id).getId());
        //按逗号拆分成list集合
        List<String> days = StringUtils.split(constitutionList.get(id).getWork_day(), ",");
        // The cast selects the Serializable overload of putExtra, so the list returned by split
        // must be serializable at run time.
        intent.putExtra("listdata", (Serializable)days);
        intent.putExtra("limit_day",""+constitutionList.get(id).getLimit_day());
        // The morning and afternoon values are passed as strings under the keys "am" and "pm".
        intent.putExtra("am",""+constitutionList.get(id).getAm_business());
        intent.putExtra("pm",""+constitutionList.get(id).getPm_business());
        startActivity(intent);
    }
}
