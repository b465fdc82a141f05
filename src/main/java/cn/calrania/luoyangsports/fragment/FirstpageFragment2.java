/*
 * Builds and drives the app's first page: a rotating banner, a grid of shortcut tiles, a paged
 * news list and a QR-code scan entry. Network callbacks parse JSON into beans and post message
 * codes to the fragment's handler, and onMessage then updates the banner or the news adapter.
 * lastRefreshTime, pageIndex and newsListBean are shared between the full reload in loadNewsList,
 * the pull-to-refresh in onRefresh and the paging in onLoadMore. The inflated root view is cached
 * across view destruction and re-injected each time the view is created again. Scan results come
 * back through onActivityResult and are dispatched by their text prefix to a lookup or to another
 * screen.
 */
package cn.calrania.luoyangsports.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.Bean.EquipmentcodeBean;
import cn.calrania.luoyangsports.Bean.FirstpagenewslistBean;
import cn.calrania.luoyangsports.Bean.Firstviewpagerbean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionActivity;
import cn.calrania.luoyangsports.acivity.fristpage.EquipmentActivity;
import cn.calrania.luoyangsports.acivity.fristpage.NewsDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ScanActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShoppingActivity3;
import cn.calrania.luoyangsports.acivity.fristpage.SiteActivity2;
import cn.calrania.luoyangsports.acivity.fristpage.SportActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.fristpage.WalkRoadActivity;
import cn.calrania.luoyangsports.acivity.fristpage.WebDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.scanEquipregionDetailActivity;
import cn.calrania.luoyangsports.acivity.look.OpenOrStopActivity;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.adapter.FirstPageNewsAdapter;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.NetworkUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.jaltato.log.XLog;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh/load-more callback for the RefreshLoadMoreLayout it initialises in
 * onCreateView.
 */
public class FirstpageFragment2 extends UniBaseFragment implements RefreshLoadMoreLayout.CallBack {


    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.iv_site)
    ImageView ivSite;
    @InjectView(R.id.rl_site)
    RelativeLayout rlSite;
    @InjectView(R.id.iv_train)
    ImageView ivTrain;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.rl_train)
    RelativeLayout rlTrain;
    @InjectView(R.id.iv_study)
    ImageView ivStudy;
    @InjectView(R.id.rl_study)
    RelativeLayout rlStudy;
    @InjectView(R.id.iv_walkway)
    ImageView ivWalkway;
    @InjectView(R.id.rl_walkway)
    RelativeLayout rlWalkway;
    @InjectView(R.id.iv_shop)
    ImageView ivShop;
    @InjectView(R.id.rl_shop)
    RelativeLayout rlShop;
    @InjectView(R.id.iv_organize)
    ImageView ivOrganize;
    @InjectView(R.id.rl_organize)
    RelativeLayout rlOrganize;
    @InjectView(R.id.iv_constitution)
    ImageView ivConstitution;
    @InjectView(R.id.rl_constitution)
    RelativeLayout rlConstitution;
    @InjectView(R.id.iv_report)
    ImageView ivReport;
    @InjectView(R.id.rl_report)
    RelativeLayout rlReport;

    private ListViewForScrollView listView;

    /**
     * bannerBean holds the last parsed banner response. loadBanner replaces bannerList with that
     * response's list rather than copying it, and the banner's click listener reads whichever list
     * is current when the click happens.
     */
    private Firstviewpagerbean bannerBean;
    List<Firstviewpagerbean.ActivityBean> bannerList = new ArrayList<>();

    private final int requestCode = 235;
    @InjectView(R.id.view_sign)
    View viewSign;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    @InjectView(R.id.top_msg)
    RelativeLayout topMsg;
    /**
     * Holds the most recent dialog from showPopup. Each call overwrites it, and the OK handler
     * dismisses whatever this field refers to at click time.
     */
    private CustomDialog popupDialog;



    /**
     * Runs on the handler, so the view updates below happen on the thread that owns the handler,
     * not on the network callback that sent the code. Code 123128 comes from loadBanner and 1411
     * from the news callbacks.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 123128:
                // An empty or null list shows an error toast instead of configuring the banner.
                if (bannerList != null && bannerList.size() > 0) {
                    // setPages builds one BannerHolder per page and feeds each its bean. The two
                    // drawables are the page indicator's unselected and selected states.
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerHolder();
                        }
                    }, bannerList).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            // file_id picks the detail screen. Values 1 to 5 each open a different
                            // activity, and any other value shows a generic not-found toast.
                            int file_id = bannerList.get(i).getFile_id();
                            if (file_id == 1){
                                // Type 1 needs the details, name and creation time all present. It
                                // passes the banner's own id, not file_details_id, together with a
                                // fixed type of 0 and the name and time as strings.
                                if (bannerList.get(i).getFile_details() != null && bannerList.get(i).getName() != null && bannerList.get(i).getCreate_time() != null){
                                    Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                                    intent.putExtra("id", bannerList.get(i).getId() + "");
                                    intent.putExtra("type", "0");
                                    intent.putExtra("name", bannerList.get(i).getName() + "");
                                    intent.putExtra("time",bannerList.get(i).getCreate_time() + "");
                                    startActivity(intent);
                                }else {
                                    ToastUtils.show(getContext(), "无法找到图文内容！");
                                }
                            }else if (file_id == 2){
                                // Types 2 to 5 all require file_details_id and pass it as a
                                // string, but under different extra keys: sportid for types 2 and
                                // 5, venueid for type 3 and id for type 4.
                                if (bannerList.get(i).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), SoprtDetailActivity.class);
                                    intent.putExtra("sportid", bannerList.get(i).getFile_details_id() + "");
                                    startActivity(intent);
                                }else {
                                    ToastUtils.show(getContext(), "无法找到赛事内容！");
                                }
                            }else if (file_id ==3){
                                if (bannerList.get(i).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), VenueDeatilActivity.class);
                                    intent.putExtra("venueid", bannerList.get(i).getFile_details_id() + "");
                                    startActivity(intent);
                                }else {
                                    ToastUtils.show(getContext(), "无法找到场馆内容！");
                                }
                            }else if (file_id ==4){
                                if (bannerList.get(i).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), StudyDetailActivity.class);
                                    intent.putExtra("id", bannerList.get(i).getFile_details_id() + "");
                                    startActivity(intent);
                                }else {
                                    ToastUtils.show(getContext(), "无法找到培训内容！");
                                }
                            }else if (file_id == 5){
                                if (bannerList.get(i).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), ExerciseDetailActivity.class);
                                    intent.putExtra("sportid", bannerList.get(i).getFile_details_id() + "");
                                    startActivity(intent);
                                }else {
                                    ToastUtils.show(getContext(), "无法找到活动内容！");
                                }
                            }else {
                                ToastUtils.show(getContext(), "无法找到相关内容！");
                            }

                        }
                    });
                    // Auto-rotation every 2000 ms starts only when there are at least two pages.
                    // With a single banner the page stays fixed.
                    if (bannerList.size() > 1) {
                        banner.startTurning(2000);
                    }
                } else {

                    ToastUtils.show(getContext(), "轮播图片加载失败！");
                }


                break;
            case 1411:
                // The adapter receives the whole accumulated newsList on every 1411 message, both
                // after a reload and after each appended page.
                if (newsList != null && newsList.size() > 0) {
                    newsAdapter.setData(newsList);
                    newsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The path argument is cast to String, so passing any other object type fails with a
     * ClassCastException.
     */
    private class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide 加载图片简单用法
            Glide
                    .with(context)
                    .load((String) path)
                    .into(imageView);

        }

    }

    /**
     * ConvenientBanner calls createView once per holder and then UpdateUI with each page's bean,
     * so imageView is set before any load targets it.
     */
    public class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<Firstviewpagerbean.ActivityBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the banner in both directions without keeping
            // its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int i, Firstviewpagerbean.ActivityBean activityBean) {
           // The bean's url is a relative path appended to a fixed image base address. The same
           // drawable is shown while loading and when the load fails, and the low priority lets
           // other image loads go first.
           Glide.with(context).load("https://www.sportsportal.example/img/"+activityBean.getUrl()).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(imageView);
        }
    }


    /**
     * Accumulates news items across pages. A full reload clears it, and each load-more page is
     * appended to it.
     */
    private List<FirstpagenewslistBean.ActivityBean.ListBean> newsList = new ArrayList<>();
    private FirstpagenewslistBean newsListBean;
    private FirstPageNewsAdapter newsAdapter;
    /**
     * pageSize is used only by load-more. The first page is requested with literal values in
     * loadNewsList.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private RefreshLoadMoreLayout refreshLayout;
    /**
     * Stamped at every full reload. It drives the 2 s refresh throttle in onRefresh() and the 5 s banner
     * rule in loadBanner.
     */
    private long lastRefreshTime = 0;
    /**
     * Lets the first banner response always reach the UI, whatever its timing against
     * lastRefreshTime.
     */
    private boolean firstLoad=true;
    /**
     * Kept across onDestroyView so that a recreated view reuses the same inflated tree, adapter
     * and loaded data.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view so that returning to this tab does not inflate or fetch again. The
        // view fields are injected again, since onDestroyView clears them.
        if (rootView != null) {
            ButterKnife.inject(this, rootView);
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_firstpage2, container, false);
        ButterKnife.inject(this, rootView);
        // The top bar is shown only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topMsg.setVisibility(View.VISIBLE);
        } else {
            topMsg.setVisibility(View.GONE);
        }
        refreshLayout = (RefreshLoadMoreLayout)rootView.findViewById(R.id.refreshloadmore);
        refreshLayout.init(new RefreshLoadMoreLayout.Config(this));

        // The list and its adapter are set up before the first request, so newsAdapter already
        // exists when the 1411 message arrives.
        initListView();
        loadNewsList();
        return rootView;
    }

    protected void initListView() {
        // Item click positions index newsList directly. The list has no header row before the
        // first news item.
        listView = (ListViewForScrollView) rootView.findViewById(R.id.swipe_target);
        newsAdapter = new FirstPageNewsAdapter(getActivity());
        listView.setAdapter(newsAdapter);
        listView.setFocusable(false);
        // The check guards against clicks while the list is still empty.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (newsList != null && newsList.size() > 0) {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    // The list has no header row, so the position maps straight to the item.
                    intent.putExtra("id", newsList.get(position).getId() + "");
                    intent.putExtra("img", newsList.get(position).getUrl() + "");
                    startActivity(intent);

                }
            }
        });

    }

    protected boolean isRefreshEnabled() {

        return false;
    }

    private void loadNewsList() {
        lastRefreshTime = System.currentTimeMillis();
        // the first page is requested here, so load-more continues from page 2
        pageIndex = 1;
        // The banner request starts right after lastRefreshTime is stamped, so its 5 s comparison
        // measures from this reload.
        loadBanner();
        // Always requests page 1 with 10 items.
        MyApp.appInitializer.queryJournalism(10, 1, new PageCallback() {
            @Override
            protected int countItems(String json) {

                newsListBean = JsonUtils.fromJson(json, FirstpagenewslistBean.class);
                if (newsListBean != null) {
                    // The new page replaces the old items, so a reload does not duplicate news
                    // already shown.
                    List<FirstpagenewslistBean.ActivityBean.ListBean> list = newsListBean.getActivity().getList();
                    newsList.clear();
                    newsList.addAll(list);
                    if (newsList != null && newsList.size() > 0) {
                        handler.sendEmptyMessage(1411);
                    }
                }
                // The return value is always 0. The item count is not used for paging, which
                // relies on getTotalPage in onLoadMore().
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    /**
     * The reload waits 1000 ms and then checks the throttle. For example, with a stamp at t=0 and
     * a pull at t=1.5 s, the check runs at t=2.5 s, 2.5 s is more than 2 s, and the list reloads.
     */
    @Override
    public void onRefresh() {
        XLog.v("onRefresh");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // A network state of 0 only shows a toast, and no request is made.
                if (NetworkUtils.getNetworkState(getActivity()) == 0) {
                    ToastUtils.show(getActivity(), "无法连接到您的网络，请检查您的网络！");
                } else {
                    if (System.currentTimeMillis() - lastRefreshTime > 2 * 1000) // 两秒才能刷新一次
                    {
                        loadNewsList();
                    }
                }


                // The spinner is stopped in every branch, including offline and throttled pulls,
                // and it stops as soon as the request is sent, not when its response arrives.
                refreshLayout.stopRefresh(true, false);
                XLog.v("onRefresh finish");
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the bound check. For example, with totalPage 3 and
        // pageIndex 3, it becomes 4, 4 is greater than 3, and the last-page toast is shown with no
        // request.
        pageIndex++;
        XLog.v("onLoadMore");
        // Until the first response has parsed, there is no page count, so load-more is treated as
        // being at the end.
        if (newsListBean != null) {
            if (pageIndex > newsListBean.getActivity().getTotalPage()) {
                ToastUtils.show(getContext(), "已经到最后一页！");
                refreshLayout.stopLoadMore();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The request reads pageIndex when the runnable runs, after the 1000 ms
                        // delay, not when onLoadMore was called.
                        MyApp.appInitializer.queryJournalism(pageSize, pageIndex, new PageCallback() {
                            @Override
                            protected int countItems(String json) {
                                // The parsed bean replaces newsListBean, so the next bound check
                                // uses the total page count from the latest response.
                                newsListBean = JsonUtils.fromJson(json, FirstpagenewslistBean.class);
                                if (newsListBean != null) {
                                    List<FirstpagenewslistBean.ActivityBean.ListBean> list = newsListBean.getActivity().getList();
                                    // Appended without clearing, which extends the list that the
                                    // item-click positions index into.
                                    newsList.addAll(list);
                                    if (newsList != null && newsList.size() > 0) {
                                        handler.sendEmptyMessage(1411);
                                    }
                                }
                                return 0;

                            }

                            @Override
                            protected void onPageChanged(int page) {

                            }

                            @Override
                            protected void onMessage(Message msg) {

                            }
                        });
                        // The load-more indicator stops once the request is issued, before its
                        // callback has run.
                        refreshLayout.stopLoadMore();
                        XLog.v("onLoadMore finish");
                    }
                }, 1000);
            }
        } else {
            ToastUtils.show(getContext(), "已经到最后一页！");
            refreshLayout.stopLoadMore();
        }


    }

    /**
     * Loads the banner items with the argument "0". Parsing, and the decision whether to post
     * 123128, happen in countItems.
     */
    private void loadBanner() {
        MyApp.appInitializer.queryFocusOptimized("0", new PageCallback() {
            @Override
            protected int countItems(String json) {
                bannerBean = JsonUtils.fromJson(json, Firstviewpagerbean.class);
                if (bannerBean != null && bannerBean.getActivity() != null) {
                    bannerList = bannerBean.getActivity();
                    if (bannerList != null) {
                        // After the first response, the UI is updated only if the response arrives
                        // more than 5000 ms after lastRefreshTime. A response that comes back
                        // sooner still replaces bannerList but posts no message.
                        if (firstLoad){
                            firstLoad=false;
                            handler.sendEmptyMessage(123128);
                        }else if (System.currentTimeMillis()-lastRefreshTime>5*1000){
                            handler.sendEmptyMessage(123128);
                        }
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Error text from the request is shown as a toast with the application context,
                // and only when it is non-empty.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }

            }
        });

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields. The cached rootView is kept, so a later onCreateView
        // returns it and injects it again.
        ButterKnife.reset(this);
    }

    /**
     * One handler serves the eight tiles and the scan icon. Each case opens a fixed screen, and
     * the scan icon goes through startScan so that its result returns to onActivityResult.
     */
    @OnClick({R.id.rl_site, R.id.rl_train, R.id.rl_study, R.id.rl_walkway, R.id.rl_shop, R.id.rl_organize, R.id.rl_constitution, R.id.rl_report,R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_constitution:
                startActivity(new Intent(getActivity(), ConstitutionActivity.class));
                break;
            case R.id.rl_site:
                startActivity(new Intent(getActivity(), SiteActivity2.class));
                break;
            case R.id.rl_train:
                startActivity(new Intent(getActivity(), SportActivity.class));
                break;
            case R.id.rl_study:
                startActivity(new Intent(getActivity(), StudyActivity.class));
                break;
            case R.id.rl_walkway:
                startActivity(new Intent(getActivity(), WalkRoadActivity.class));
                break;
            case R.id.rl_shop:
                startActivity(new Intent(getActivity(), ShoppingActivity3.class));
                break;
            case R.id.rl_organize:
                startActivity(new Intent(getActivity(), OrganizeActivity.class));
                break;
            case R.id.rl_report:
                startActivity(new Intent(getActivity(), EquipmentActivity.class));
                break;
            case R.id.iv_scan:
                startScan();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page label passed to TCAgent is the same in onPageStart and onPageEnd, so the two
        // calls pair up for this screen.
        TCAgent.onPageStart(getActivity(),"首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getActivity(),"首页");
    }

    public void startScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // Request code 1112 is the value onActivityResult checks to recognise the scan's result.
        startActivityForResult(intent, 1112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is done unless the code is 1112, the result is RESULT_OK and both the intent and
        // its extras are present.
        if (requestCode == 1112) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // result_type 1 carries a decoded string in result_string, and result_type
                        // 2 reports a QR code that could not be parsed. Other values are ignored.
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            Log.e("2311313", "result=" + result);
                            if (!StringUtils.isEmpty(result)) {
                                // The text prefix picks the action. 4# looks up equipment by the
                                // full code, 5# and 6# open OpenOrStopActivity, and any other
                                // non-empty result does nothing.
                                if (result.startsWith("4#")) {
                                    Log.e("2311313", "=" + result.startsWith("4", 0));
                                    MyApp.appInitializer.getEquipmentByQrCode(result, new PageCallback() {
                                        @Override
                                        protected int countItems(String json) {
                                            // The detail screen opens only when the lookup returns
                                            // an equipment bean. It gets the equipment id as a
                                            // string and its type image.
                                            EquipmentcodeBean bean = JsonUtils.fromJson(json, EquipmentcodeBean.class);
                                            if (bean != null && bean.getEquipment() != null) {
                                                EquipmentcodeBean.EquipmentBean bean1 = bean.getEquipment();
                                                // The intent is built only when bean and its
                                                // equipment are non-null.
                                                Intent intent = new Intent(getActivity(), scanEquipregionDetailActivity.class);
                                                intent.putExtra("id", bean1.getId() + "");
                                                intent.putExtra("url", bean1.getTypeimage());
                                                startActivity(intent);
                                            }

                                            return 0;
                                        }

                                        @Override
                                        protected void onPageChanged(int page) {

                                        }

                                        @Override
                                        protected void onMessage(Message msg) {
                                            // Lookup errors appear in the modal popup rather than
                                            // as a toast, and only when the text is non-empty.
                                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                                showPopup("" + msg.obj.toString());
                                            }
                                        }
                                    });
                                } else if (result.startsWith("5#") || result.startsWith("6#")) {
                                    Intent intent = new Intent(getActivity(), OpenOrStopActivity.class);
                                    intent.putExtra("result", result + "");
                                    // The full scanned text is forwarded, along with a stute value
                                    // of 1 for 5# or 2 for 6#.
                                    if (result.startsWith("5#")) {
                                        intent.putExtra("stute", "1");
                                    } else if (result.startsWith("6#")) {
                                        intent.putExtra("stute", "2");
                                    }
                                    startActivity(intent);
                                }

                            } else {
                                // Reached when result_type is 1 but the decoded string is empty.
                                showPopup("扫描失败!");
                            }


                        } else if (bundle.getInt("result_type") == 2) {
                            showPopup("解析二维码失败!");
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call from the pop_single layout and shows it before filling in
     * its texts.
     */
    public void showPopup(String message) {
        View upView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_single, null);
        //控制弹框的宽高
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        int heigh = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupDialog = new CustomDialog(getActivity(), width, heigh, upView, R.style.DialogTheme);
        //点击以外的地方不能消失
        popupDialog.setCancelable(false);
        popupDialog.show();
        TextView buttonok = (TextView) upView.findViewById(R.id.buttonok);
        RelativeLayout rl_btok = (RelativeLayout) upView.findViewById(R.id.rl_btok);
        TextView tv_content = (TextView) upView.findViewById(R.id.tv_content);
        tv_content.setText("" + message);
        buttonok.setText("确定");
        // The listener sits on the container rl_btok, not on the buttonok text itself.
        rl_btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });

    }
}
