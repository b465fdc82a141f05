/*
 * Searches equipment areas by keyword and lists the results in a paged, pull-to-refresh list.
 * search() starts page 1 from the typed text, onRefresh repeats the stored keyword, and onLoadMore
 * asks for the current page until it passes the reported total. countItems parses each page and
 * appends it to resultList. It then posts 1444 for an empty result and 1122 to redraw, and
 * onMessage turns these into the no-result text and an adapter update. Tapping an item opens
 * either the map screen or the area detail screen, depending on the fromactivity extra.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.EquipmentListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.EquipregionActivity;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipMapActivity;
import cn.calrania.luoyangsports.adapter.EquipmentListAdapter;
import cn.calrania.luoyangsports.adapter.OrganizeAdapter;
import cn.calrania.luoyangsports.adapter.SiteListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场地搜索
 */
public class EquipeSearchActivity extends UniBasePageActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_search)
    ImageView rlSearch;
    @InjectView(R.id.textView2)
    EditText textView2;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.btn_detail)
    TextView btnDetail;
    @InjectView(R.id.ivArrow)
    ImageView ivArrow;
    @InjectView(R.id.tvRefresh)
    TextView tvRefresh;
    @InjectView(R.id.swipe_target)
    ListView swipeTarget;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.ivSuccess)
    ImageView ivSuccess;
    @InjectView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.tv_nosearch)
    TextView tvNosearch;
    private OrganizeAdapter areaAdapter;

    private EquipmentListAdapter listAdapter;
    private EquipmentListBean searchResult;
    /**
     * This holds the last submitted keyword. onRefresh and onLoadMore both reuse it.
     */
    String searchKey = "";
    private SiteListAdapter searchAdapter;
    /**
     * Holds all pages for the current keyword in order. search() and onRefresh clear it, and
     * countItems appends to it. The adapter and the item-click handler both index into it.
     */
    private List<EquipmentListBean.AreasBean.ListBean> resultList = new ArrayList<>();

    /**
     * Returns false, so no query runs when the screen opens; the first one starts from a keyword
     * the user submits.
     */
    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    /**
     * Holds the fromactivity extra. Only the value "1" sends item taps to the map screen.
     */
    private String fromActivity;

    /**
     * Item positions map straight onto resultList, because 1122 gives the adapter that same list.
     */
    @Override
    protected void bindListView(ListView listview) {
        listAdapter = new EquipmentListAdapter(this);
        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A null or empty value, or any value but "1", takes the else branch to the area
                // detail screen.
                if (!StringUtils.isEmpty(fromActivity) && fromActivity.equals("1")){
                    Intent intent = new Intent(EquipeSearchActivity.this, EquipMapActivity.class);
                    // The map screen gets the whole accumulated list plus the tapped index as
                    // text, e.g. "3", and the tapped entry's coordinates.
                    intent.putExtra("searchrecords", (Serializable) resultList);
                    intent.putExtra("position", "" + position);
                    intent.putExtra("fromactivity", "1");
                    intent.putExtra("latitude", "" + resultList.get(position).getLatitude());
                    intent.putExtra("longtitude", "" + resultList.get(position).getLongitude());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(EquipeSearchActivity.this, EquipregionActivity.class);
                    intent.putExtra("id", "" + resultList.get(position).getId());
                    intent.putExtra("video", "" + resultList.get(position).getHas_camera());
                    startActivity(intent);
                }

            }
        });


    }

    @Override
    protected int countItems(String content) {
        searchResult = JsonUtils.parseObject(content, EquipmentListBean.class);
        if (searchResult != null) {
            // A missing areas object or list is treated as an empty page.
            List<EquipmentListBean.AreasBean.ListBean> list = searchResult.getAreas() != null ? searchResult.getAreas().getList() : null;
            // A missing areas object or list adds nothing, so earlier pages stay intact.
            if (list != null){
                resultList.addAll(list);
            }
            if (resultList.size()<=0){
                textView2.getText().toString().trim();
                handler.sendEmptyMessage(1444);
            }else{
                tvNosearch.setVisibility(View.GONE);
                if (list == null || list.size() == 0) {
                    ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                }
            }
            handler.sendEmptyMessage(1122);
        }

        return 0;
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1122:      //搜索结果列表展示
                listAdapter.setData(resultList);
                listAdapter.notifyDataSetChanged();
                break;
            case 1444:  //无搜索记录
                tvNosearch.setVisibility(View.VISIBLE);
                // For the keyword abc the text reads 没有搜索到"abc"相关内容. It uses the stored searchKey,
                // not the text currently in the box.
                tvNosearch.setText("没有搜索到" + "\"" + searchKey + "\"" + "相关内容");
                break;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_equip_search);
        initBackButton();
        fromActivity = getIntent().getStringExtra("fromactivity");

    }

    @Override
    protected int getPageSize() {
        // search() passes the literals 1 and 10 instead of calling these, so a change here must
        // also be made there.
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onLoadMore() {
        String word = searchKey;
        MyApp.appComponent.getLatitude();
        MyApp.appComponent.getLongitude();
        if (searchResult != null) {

            // Stops once the current page is past the server's total. With totalPage 3, pages 1 to
            // 3 are requested and page 4 gets the last-page toast. With no result yet, the else
            // branch just stops the spinner.
            if (searchResult.getAreas() == null || pageHelper.getCurrentPage() > searchResult.getAreas().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                if (!StringUtils.isEmpty(word)) {
                    MyApp.appInitializer.getEquipmentAreas("", word,
                            MyApp.appComponent.getLatitude() == "" ? "" : MyApp.appComponent.getLatitude(),
                            MyApp.appComponent.getLongitude() == "" ? "" : MyApp.appComponent.getLongitude(),
                            pageHelper.getCurrentPage(), getPageSize(), pageHelper);
                } else {
                    ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
                }
            }
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        pageHelper.resetPage();
        resultList.clear();
        listAdapter.notifyDataSetChanged();
        MyApp.appComponent.getLatitude();
        MyApp.appComponent.getLongitude();
        // An empty stored keyword (nothing searched yet, or an empty search) shows a toast and
        // ends the refresh spinner without a request.
        if (!StringUtils.isEmpty(searchKey)) {

            MyApp.appInitializer.getEquipmentAreas("", searchKey,
                    MyApp.appComponent.getLatitude() == "" ? "" : MyApp.appComponent.getLatitude(),
                    MyApp.appComponent.getLongitude() == "" ? "" : MyApp.appComponent.getLongitude(),
                    pageHelper.getCurrentPage(), getPageSize(), pageHelper);
        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");
            swipeToLoadLayout.setRefreshing(false);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject runs after super.onCreate because it needs the layout that initViews sets;
        // otherwise the required-view lookup fails.
        ButterKnife.inject(this);
        textView2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                //点击搜索按钮后的操作
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

//得到InputMethodManager的实例
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Returning true consumes the Enter key, so the EditText does not also act on
                    // it. Other keys return false and reach the EditText as usual.
                    result = true;
                }

                return result;
            }
        });
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        search();
    }

    /**
     * Starts a new query from page 1. It resets pageHelper, as onRefresh does.
     */
    private void search() {
        pageHelper.resetPage();
        resultList.clear();
        listAdapter.notifyDataSetChanged();
        // The trimmed text is stored even when empty, so a later refresh or load-more after an
        // empty search shows the empty-input toast.
        searchKey = textView2.getText().toString().trim();
        MyApp.appComponent.getLatitude();
        MyApp.appComponent.getLongitude();
        if (!StringUtils.isEmpty(searchKey)) {
            MyApp.appInitializer.getEquipmentAreas("", searchKey,
                    MyApp.appComponent.getLatitude() == "" ? "" : MyApp.appComponent.getLatitude(),
                    MyApp.appComponent.getLongitude() == "" ? "" : MyApp.appComponent.getLongitude(),
                    1, 10, pageHelper);

        } else {
            ToastUtils.show(getApplicationContext(), "搜索内容不能为空！");

        }
    }

}
