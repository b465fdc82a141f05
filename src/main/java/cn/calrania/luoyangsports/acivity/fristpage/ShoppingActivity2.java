/*
 * Runs a paged product grid on top of UniBaseGvPageActivity, with four category titles that filter
 * the list. initData sets the layout and calls loadProducts, which asks MyApp.appInitializer for
 * the "app_product.type" parameters. The callback parses them into records and posts code 123128,
 * and onMessage then copies up to four value_desc labels into the title views. Tapping a title
 * stores that record's value in selectedType and calls onRefresh. onRefresh resets the shared
 * callback's paging and calls queryProducts, while onLoadMore sends the same query for the
 * callback's current page.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseGvPageActivity;
import cn.calrania.luoyangsports.Bean.ShoppingBean;
import cn.calrania.luoyangsports.Bean.ShoppingListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ShoppingGridAdapter;
import cn.calrania.luoyangsports.adapter.ShoppingPageAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class ShoppingActivity2 extends UniBaseGvPageActivity {

    /**
     * Category records from the type parameters; null until the loadProducts callback assigns
     * them, which is why every use checks both null and size.
     */
    private List<ShoppingBean.RecordsBean> records;
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.tv_newshop)
    TextView tvNewshop;
    @InjectView(R.id.gv_newshop)
    GridView lvNewshop;
    @InjectView(R.id.tv_hotshop)
    TextView tvHotshop;
    @InjectView(R.id.iv_classify)
    ImageView ivClassify;
    @InjectView(R.id.tv_title1)
    TextView tvTitle1;
    @InjectView(R.id.tv_title2)
    TextView tvTitle2;
    @InjectView(R.id.tv_title3)
    TextView tvTitle3;
    @InjectView(R.id.tv_title4)
    TextView tvTitle4;
    private ShoppingPageAdapter pagerAdapter;

    /**
     * Category filter sent with every product query; empty until a title is tapped.
     */
    private String selectedType = "";//对应的type
    /**
     * Sort and order are never assigned in this class, so queries carry them as empty strings.
     */
    private String selectedSort = "";//对应的sort
    private String selectedOrder = "";//对应的order
    @Override
    protected void onMessage(Message msg) {
        // Code 123128 arrives after records is stored. Each title is filled only if its index
        // exists; for example, three records fill titles 1 to 3 and leave tv_title4 with its
        // layout text.
        switch (msg.what) {
            // 分类数据已加载
            case 123128:
                //分类导航的栏
                if (records != null && records.size() > 0) {
                    //设置分类标题
                    tvTitle1.setText(records.get(0).getValue_desc());
                }
                if (records != null && records.size() > 1) {
                    //设置分类标题
                    tvTitle2.setText(records.get(1).getValue_desc());

                }
                if (records != null && records.size() > 2) {
                    //设置分类标题

                    tvTitle3.setText(records.get(2).getValue_desc());
                }

                if (records != null && records.size() > 3) {
                    //设置分类标题

                    tvTitle4.setText(records.get(3).getValue_desc());
                }
                break;

        }
    }

    @Override
    protected void initGridView(GridView gridView) {
        //热门
        ShoppingGridAdapter firstgridAdapter = new ShoppingGridAdapter(this);
        LayoutInflater.from(this).inflate(R.layout.fragment_singasong_title, null);

        // gridView is the grid the base class hands in; it and lvNewshop each get their own
        // ShoppingGridAdapter instance.
        gridView.setAdapter(firstgridAdapter);

        //最新
        ShoppingGridAdapter secondgridAdapter = new ShoppingGridAdapter(this);
        lvNewshop.setAdapter(secondgridAdapter);
        // Every item in the lvNewshop grid opens ShopDetailActivity with no extras, so the tapped
        // position is not passed on.
        lvNewshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShoppingActivity2.this, ShopDetailActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected int parseStatus(String result) {
        ShoppingListBean data = JsonUtils.fromJson(result, ShoppingListBean.class);
        if (data != null) {

        }
        return 0;
    }

    @Override
    protected void initData() {
        // The layout is set here, so the ButterKnife.inject call in onCreate finds the views only
        // if initData has already run by then.
        setContentView(R.layout.activity_shopping2);
        loadProducts();

    }



    @Override
    protected int getPageSize() {
        // Ten items per page; this value is also passed to queryProducts as the page size.
        return 10;
    }

    @Override
    protected int getPageStart() {
        // Page numbering starts at 1 rather than 0.
        return 1;
    }

    private void loadProducts() {
        // The "app_product.type" key requests the category parameter list. This PageCallback does
        // its work only in countItems; its other hooks are empty.
        MyApp.appInitializer.getVenueParams("app_product.type", new PageCallback() {
            @Override
            protected int countItems(String responseBody) {
                ShoppingBean shoppingBean = JsonUtils.fromJson(responseBody, ShoppingBean.class);
                if (shoppingBean != null) {
                    // records is assigned before the message is sent, so onMessage sees the new
                    // list when it fills the titles.
                    ShoppingActivity2.this.records = shoppingBean.getRecords();
                    ShoppingActivity2.this.handler.sendEmptyMessage(123128);
                }
                return 0;


            }

            @Override
            protected void onPageChanged(int pageIndex) {
            }

            @Override
            protected void onMessage(Message msg) {
                switch (msg.what) {
                }
            }


        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as ShoppingActivity, so both screens report under one page name.
        TCAgent.onPageStart(this, "商城");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "商城");
    }


    @Override
    public void onLoadMore() {
        // Requests the callback's current page with the current filter; unlike onRefresh, it does
        // not reset paging first.
        MyApp.appInitializer.queryProducts(
                "",
                selectedType,          //类型
                selectedSort,
                selectedOrder,        //排序参数
                callback.getCurrentPage(),
                getPageSize(),
                callback
        );
    }

    @Override
    public void onRefresh() {
        // Resetting first makes a newly chosen category start from the reset page instead of the
        // page reached by earlier load-more calls.
        callback.resetPage();
        MyApp.appInitializer.queryProducts(
                "",
                selectedType,          //类型
                selectedSort,
                selectedOrder,        //排序参数
                callback.getCurrentPage(),
                getPageSize(),
                callback
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the activity_shopping2 layout already set as the content view; any
        // lookup fails otherwise.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4, R.id.iv_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                if (records != null && records.size() > 0) { selectedType= records.get(0).getValue(); onRefresh(); }
                break;
            case R.id.tv_title2:
                if (records != null && records.size() > 1) { selectedType=records.get(1).getValue(); onRefresh(); }
                break;

            case R.id.tv_title3:
                if (records != null && records.size() > 2) { selectedType=records.get(2).getValue(); onRefresh(); }
                break;
            case R.id.tv_title4:
                if (records != null && records.size() > 3) { selectedType=records.get(3).getValue(); onRefresh(); }
                break;

        }
    }
}
