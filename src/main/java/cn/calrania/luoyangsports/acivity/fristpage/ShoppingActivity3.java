/*
 * Runs a shop screen that fills itself from four network requests started in onCreate: categories,
 * banners, page 1 of the hot list and the new list. Each callback parses JSON into beans, stores
 * the result in a field and sends a code through handler. onMessage switches on those same codes
 * to fill the titles, the banner, the popup list or both grids. Load-more reads the last stored
 * hot-list response to decide whether to request nextPage, and each new page is appended to
 * hotShops. Clicks on titles, grid items, banner pages and popup rows open other activities with
 * extras, and banner turning follows onResume and onPause.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.Firstviewpagerbean;
import cn.calrania.luoyangsports.Bean.ShoppingBean;
import cn.calrania.luoyangsports.Bean.ShoppingListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.sport.ShopSearchActivity;
import cn.calrania.luoyangsports.adapter.ShoppingGridAdapter;
import cn.calrania.luoyangsports.adapter.ShoppingPageAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.jaltato.log.XLog;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop home screen: a banner, four category titles, a "new" grid and a paged "hot" grid. It is
 * itself the load-more listener for the refresh layout, so onRefresh() and onLoadMore() below are its pull
 * callbacks.
 */
public class ShoppingActivity3 extends UniBaseActivity implements RefreshLoadMoreLayout.CallBack{

    @InjectView(R.id.gv_hotshop)
    GridViewForScrollView gvHotshop;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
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
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.tv_newshop)
    TextView tvNewshop;
    @InjectView(R.id.gv_newshop)
    GridViewForScrollView gvNewshop;
    @InjectView(R.id.tv_hotshop)
    TextView tvHotshop;
    @InjectView(R.id.sc_loadmore)
    ScrollView scLoadmore;
    @InjectView(R.id.refreshloadmore)
    RefreshLoadMoreLayout mRefreshloadmore;

    /**
     * loadCategories replaces categories wholesale, then clears and refills categoryNames from it.
     * Index i in both lists is therefore the same category, and a popup row click relies on that.
     */
    private List<ShoppingBean.RecordsBean> categories = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();

    /**
     * Both grid adapters are refreshed by the one message code 1233, so both grids are re-set
     * together whenever either list arrives.
     */
    private ShoppingGridAdapter hotShopAdapter;
    private ShoppingGridAdapter newShopAdapter;
    private ShoppingPageAdapter pageAdapter;

    /**
     * These four values go unchanged into every hot-list request. Only shopType is ever
     * reassigned, by a popup row click, and that value is used only by later loadShops calls.
     */
    private int pageSize = 10;
    private String shopType = "";
    private String filterKey = "";
    private String filterValue = "";
    /**
     * hotShops only grows, because each hot page is appended. After pages 1 and 2 with pageSize
     * 10, it holds up to 20 items. newShops is instead replaced by each new-list response.
     */
    private List<ShoppingListBean.RecordsBean.ListBean> hotShops = new ArrayList<>();
    private List<ShoppingListBean.RecordsBean.ListBean> newShops = new ArrayList<>();

    private SitePopAdapter classifyAdapter;
    private PopupWindow classifyPopup;
    /**
     * Set only by the hot-list load, so it holds the latest hot-list response. onLoadMore() reads its
     * total page count to decide whether another page exists.
     */
    private ShoppingListBean shoppingList;
    /**
     * handler2 is used only to delay the pull callbacks. Data messages go through the inherited
     * handler.
     */
    private Handler handler2 = new Handler();
    /**
     * onCreate requests page 1 itself, so load-more starts at 2 and increments after each page it
     * requests.
     */
    private int nextPage = 2;
    /**
     * Replaced only by a banner response whose activity list is non-null.
     */
    private List<Firstviewpagerbean.ActivityBean> banners = new ArrayList<>();



    /**
     * The list fields have already been replaced or appended by the time a code arrives. Here the
     * adapters are only handed the current lists and notified, and the titles and banner are only
     * set.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1112://分类列表
                // classifyAdapter exists only after showClassifyPopup has created it, and that
                // method sends 1112 right after doing so.
                classifyAdapter.setItems(categoryNames);
                classifyAdapter.notifyDataSetChanged();
                break;
            case 1233://商品列表
                hotShopAdapter.setItems(hotShops);
                hotShopAdapter.notifyDataSetChanged();
                // newShops is handed over on every 1233, so a hot page arriving also re-sets the
                // new grid with whatever list newShops currently points to.
                newShopAdapter.setItems(newShops);
                newShopAdapter.notifyDataSetChanged();
                break;
            case 123128://分类标题
                // Up to four titles are filled in list order. With two categories, tvTitle3 and
                // tvTitle4 keep their layout text.
                if (categories != null && categories.size() > 0) {
                    tvTitle1.setText(categories.get(0).getValue_desc());
                }
                if (categories != null && categories.size() > 1) {
                    tvTitle2.setText(categories.get(1).getValue_desc());
                }
                if (categories != null && categories.size() > 2) {
                    tvTitle3.setText(categories.get(2).getValue_desc());
                }
                if (categories != null && categories.size() > 3) {
                    tvTitle4.setText(categories.get(3).getValue_desc());
                }
                break;
            case 1555://轮播图
                if (banners!=null&&banners.size()>0) {
                    // Manual swiping is off for a single banner: a size of 1 gives false, and any
                    // larger size gives true.
                    banner.setManualPageable(banners.size() == 1 ? false : true);
                    // The creator makes one BannerImageHolder per page. The two drawables are the
                    // indicator's unselected and selected dots.
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerImageHolder();
                        }
                    },banners).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // file_id picks the destination. A value of 1 opens WebDetailActivity
                            // with the id, type, name and create time, but only when the name and
                            // create time are non-null. A value of 6 opens ShopDetailActivity with
                            // file_details_id as shopid. Any other value shows a toast.
                            int file_id = banners.get(position).getFile_id();
                            if (file_id==1){
                                if (!StringUtils.isEmpty(banners.get(position).getId()+"")&&banners.get(position).getName()!=null&&banners.get(position).getCreate_time()!=null) {
                                    Intent intent = new Intent(ShoppingActivity3.this, WebDetailActivity.class);
                                    intent.putExtra("id",banners.get(position).getId()+"");
                                    intent.putExtra("type", "1");
                                    intent.putExtra("name", banners.get(position).getName()+"");
                                    intent.putExtra("time",banners.get(position).getCreate_time()+"");
                                    startActivity(intent);
                                }else{
                                    ToastUtils.show(getApplicationContext(),"\u65e0\u6cd5\u627e\u5230\u56fe\u6587\u5185\u5bb9\uff01");
                                }
                            }else if (file_id==6){
                                Intent intent=new Intent(ShoppingActivity3.this,ShopDetailActivity.class);
                                intent.putExtra("shopid", banners.get(position).getFile_details_id() + "");
                                startActivity(intent);
                            }else{
                                ToastUtils.show(getApplicationContext(),"\u65e0\u6cd5\u627e\u5230\u5546\u54c1\u5185\u5bb9\uff01");
                            }
                        }
                    });
                }else{
                    // Reached when the stored banner list is empty.
                    ToastUtils.show(this,"\u8f6e\u64ad\u56fe\u7247\u52a0\u8f7d\u5931\u8d25\uff01");
                }
                break;
        }
    }

    @Override
    @TargetApi(23)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject can find views, and inject must run before
        // initAdapters touches the grids.
        setContentView(R.layout.activity_shopping3);
        ButterKnife.inject(this);

        // The adapters are created before any load starts, so a 1233 message always finds them.
        initAdapters();
        loadCategories();
        loadBanners();
        loadShops(1);
        loadNewShops();

        mRefreshloadmore.init(new RefreshLoadMoreLayout.Config(this));
        // Only pull-up load-more is enabled. Pull-to-refresh is off, so onRefresh() should not fire from a
        // gesture.
        mRefreshloadmore.setCanRefresh(false);
        mRefreshloadmore.setCanLoadMore(true);
        initBackButton();

    }

    /**
     * Both grids use ShoppingGridAdapter. Item clicks look the item up by position in hotShops or
     * newShops, which are the lists the adapters were last given.
     */
    private void initAdapters() {
        hotShopAdapter = new ShoppingGridAdapter(this);
        gvHotshop.setAdapter(hotShopAdapter);

        newShopAdapter = new ShoppingGridAdapter(this);
        gvNewshop.setAdapter(newShopAdapter);

        gvNewshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShoppingActivity3.this, ShopDetailActivity.class);
                intent.putExtra("shopid", newShops.get(position).getId() + "");
                ShoppingActivity3.this.startActivity(intent);
            }
        });

        gvHotshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShoppingActivity3.this, ShopDetailActivity.class);
                intent.putExtra("shopid", hotShops.get(position).getId() + "");
                ShoppingActivity3.this.startActivity(intent);
            }
        });

        // Keeps the grids from taking focus, which inside a ScrollView can make it scroll to the
        // grid.
        gvHotshop.setFocusable(false);
        gvNewshop.setFocusable(false);
    }

    /**
     * Requests the "app_product.type" parameter list. countItems receives the raw response and
     * always returns 0 here, and the other two callbacks do nothing.
     */
    private void loadCategories() {
        MyApp.appInitializer.getVenueParams("app_product.type", new PageCallback() {
            @Override
            protected int countItems(String result) {
                ShoppingBean shopping = JsonUtils.fromJson(result, ShoppingBean.class);
                if (shopping != null) {
                    categoryNames.clear();
                    // If the response has records, categories becomes that list, and the names are
                    // copied in the same order.
                    categories = shopping.getRecords();
                    for (int i = 0; i < categories.size(); i++) {
                        categoryNames.add(categories.get(i).getValue_desc());
                    }
                    handler.sendEmptyMessage(123128);
                }
                return 0;
            }

            protected void onStatus(int status) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    /**
     * Requests the given page with the current filters. The parsed response is stored in
     * shoppingList even when parsing gives null. In that case the next load-more stops without
     * requesting anything.
     */
    private void loadShops(int page) {
        MyApp.appInitializer.queryProducts("",
                shopType,
                filterKey,
                filterValue,
                page, pageSize, new PageCallback() {
                    @Override
                    protected int countItems(String result) {
                        shoppingList = JsonUtils.fromJson(result, ShoppingListBean.class);
                        if (shoppingList != null) {
                            List<ShoppingListBean.RecordsBean.ListBean> shopss = shoppingList.getRecords().getList();
                            // Appends rather than replaces, which is how later pages add to the
                            // grid.
                            hotShops.addAll(shopss);
                            handler.sendEmptyMessage(1233);
                        }
                        return 0;
                    }

                    protected void onStatus(int status) {

                    }

                    @Override
                    protected void onMessage(Message msg) {

                    }
                });
    }

    /**
     * Always asks for page 1 with 10 items and its own fixed filters. It never touches
     * shoppingList or nextPage, so it cannot affect load-more.
     */
    private void loadNewShops() {
        MyApp.appInitializer.queryProducts("",
                "",
                "", "2",
                1, 10, new PageCallback() {
                    @Override
                    protected int countItems(String result) {
                        ShoppingListBean newList = JsonUtils.fromJson(result, ShoppingListBean.class);
                        if (newList != null) {
                            newShops = newList.getRecords().getList();
                            handler.sendEmptyMessage(1233);
                        }
                        return 0;
                    }

                    protected void onStatus(int status) {

                    }

                    @Override
                    protected void onMessage(Message msg) {

                    }
                });
    }

    /**
     * createView builds one full-stretch ImageView per page. UpdateUI reloads into it the image at
     * the item's url path, joined to a fixed base address, at low priority, with pictures_no shown
     * while loading and on error.
     */
    public  class BannerImageHolder implements Holder<Firstviewpagerbean.ActivityBean> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int position, Firstviewpagerbean.ActivityBean data) {
            Glide.with(context).load("https://www.shop.example/img/" + data.getUrl()).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(imageView);
        }
    }

    /**
     * Auto-turning every 2000 ms is paired with stopTurning in onPause, so the banner only turns
     * while the screen is visible. onPageStart is paired with onPageEnd in onDestroy, using the
     * same page label.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动轮播
        banner.startTurning(2000L);
        TCAgent.onPageStart(this,"\u5546\u57ce");

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();//暂停轮播
    }

    /**
     * The four titles open ShoppingListMoreActivity with "golobal" set to 0 to 3, each title's
     * index in categories. Popup rows send their position under the same key, so title 2 and popup
     * row 1 both send "1".
     */
    @OnClick({R.id.layout_search_bar, R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4, R.id.rv_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search_bar:
                startActivity(new Intent(ShoppingActivity3.this, ShopSearchActivity.class));
                break;
            case R.id.tv_title1:
                Intent intent = new Intent(ShoppingActivity3.this, ShoppingListMoreActivity.class);
                intent.putExtra("golobal", "0");
                startActivity(intent);
                break;
            case R.id.tv_title2:
                Intent intent1 = new Intent(ShoppingActivity3.this, ShoppingListMoreActivity.class);
                intent1.putExtra("golobal", "1");
                startActivity(intent1);
                break;
            case R.id.tv_title3:
                Intent intent2 = new Intent(ShoppingActivity3.this, ShoppingListMoreActivity.class);
                intent2.putExtra("golobal", "2");
                startActivity(intent2);
                break;
            case R.id.tv_title4:
                Intent intent3 = new Intent(ShoppingActivity3.this, ShoppingListMoreActivity.class);
                intent3.putExtra("golobal", "3");
                startActivity(intent3);
                break;
            case R.id.rv_classify:
                showClassifyPopup(view);
                break;
            default:
                break;
        }
    }
    //下拉刷新回调
    @Override
    public void onRefresh() {
        // Logs immediately and again after 1000 ms; it loads nothing.
        XLog.v("onRefresh", new Object[0]);
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                XLog.v("onRefresh finish", new Object[0]);
            }
        }, 1000);
    }

    //上拉加载下一页
    @Override
    public void onLoadMore() {
        // After a 1000 ms delay, the decision has three outcomes. With no stored response, loading
        // ends with false. If nextPage is within totalPage, that page is requested, nextPage is
        // incremented, and loading ends with true before the page's response arrives. Otherwise a
        // toast is shown and loading ends with false. For example, a totalPage of 3 lets pages 2
        // and 3 load, and the next pull finds nextPage 4 above 3.
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shoppingList == null) {
                    mRefreshloadmore.stopLoadMore(false);
                } else if (nextPage <= shoppingList.getRecords().getTotalPage()) {
                    loadShops((nextPage++));
                    mRefreshloadmore.stopLoadMore(true);
                } else {
                    ToastUtils.show(ShoppingActivity3.this, "\u5df2\u7ecf\u5230\u6700\u540e\u4e00\u9875\uff01");
                    mRefreshloadmore.stopLoadMore(false);
                }
                XLog.v("onLoadMore finish", new Object[0]);
            }
        }, 1000);
    }

    /**
     * Builds a new popup and a new adapter on every call, replacing both fields. It then sends
     * 1112 so onMessage fills the list with categoryNames.
     */
    private void showClassifyPopup(View view) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.siteactivity_popuplayout, null);
        classifyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        classifyPopup.setContentView(popupView);
        classifyPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lvSiftlist = (ListView) popupView.findViewById(R.id.lv_siftlist);
        classifyAdapter = new SitePopAdapter(this);
        lvSiftlist.setAdapter(classifyAdapter);
        handler.sendEmptyMessage(1112);
        lvSiftlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes categories, which is valid because categoryNames was
                // built in the same order.
                shopType = categories.get(position).getValue();
                Intent intent = new Intent(ShoppingActivity3.this, ShoppingListMoreActivity.class);
                intent.putExtra("golobal", position + "");
                ShoppingActivity3.this.startActivity(intent);
                classifyPopup.dismiss();
            }
        });
        // With a background drawable set and outside touches enabled, a tap outside the popup
        // dismisses it.
        classifyPopup.setOutsideTouchable(true);
        classifyPopup.setFocusable(true);
        classifyPopup.showAsDropDown(view);
    }
    private void loadBanners(){
        // A response without an activity list sends no message, so neither the banner nor its
        // empty-list toast is updated.
        MyApp.appInitializer.queryFocusOptimized("1", new PageCallback() {
            @Override
            protected int countItems(String result) {
                Firstviewpagerbean bean=JsonUtils.fromJson(result, Firstviewpagerbean.class);
                if (bean!=null&&bean.getActivity()!=null){
                    banners=bean.getActivity();
                    handler.sendEmptyMessage(1555);
                }
                return 0;
            }
            protected void onStatus(int status) {

            }
            @Override
            protected void onMessage(Message msg) {
                // Any non-empty text carried in msg.obj is shown as a toast.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the page timing opened by onPageStart in onResume.
        TCAgent.onPageEnd(this,"\u5546\u57ce");
    }
}
