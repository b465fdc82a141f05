/*
 * Runs the app's home page: a banner carousel, eight shortcut tiles whose icons and labels come
 * from the server, a paged news list under a header, a QR-code scan entry and a service-phone
 * dialog. Each request goes through MyApp.appInitializer with a PageCallback. The callback parses
 * the JSON into a field and sends a message code to the fragment's handler. onMessage then applies
 * the data to the views (1411 for news, 123128 for the banner, 2332 for icons). onCreateView binds
 * the views before starting any request, and isFirstPage tells message 1411 whether to replace or
 * append the news.
 */
package cn.calrania.luoyangsports.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageFragment;
import cn.calrania.luoyangsports.Bean.EquipmentcodeBean;
import cn.calrania.luoyangsports.Bean.FirstpagenewslistBean;
import cn.calrania.luoyangsports.Bean.Firstviewpagerbean;
import cn.calrania.luoyangsports.Bean.HomeImgBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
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
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.NetworkUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Overrides the base page fragment's hooks (createView, bindListView, countItems, getPageSize,
 * getStartPage, isAutoRefresh, onRefresh, onLoadMore). It uses the base class's handler,
 * pageHelper and swipeLayout for messaging, paging and the pull-to-refresh spinner.
 */
public class FirstpageFragment2beifen extends UniBasePageFragment {
    @InjectView(R.id.iv_site)
    ImageView ivSite;
    @InjectView(R.id.tv_site)
    TextView tvSite;
    @InjectView(R.id.iv_train)
    ImageView ivTrain;
    @InjectView(R.id.tv_train)
    TextView tvTrain;
    @InjectView(R.id.iv_walkway)
    ImageView ivWalkway;
    @InjectView(R.id.tv_walkway)
    TextView tvWalkway;
    @InjectView(R.id.iv_shop)
    ImageView ivShop;
    @InjectView(R.id.tv_shop)
    TextView tvShop;
    @InjectView(R.id.iv_organize)
    ImageView ivOrganize;
    @InjectView(R.id.tv_organize)
    TextView tvOrganize;
    @InjectView(R.id.iv_constitution)
    ImageView ivConstitution;
    @InjectView(R.id.tv_constitution)
    TextView tvConstitution;
    @InjectView(R.id.iv_report)
    ImageView ivReport;
    @InjectView(R.id.tv_report)
    TextView tvReport;
    @InjectView(R.id.top_msg)
    RelativeLayout topMsg;
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.rl_site)
    RelativeLayout rlSite;
    @InjectView(R.id.rl_train)
    RelativeLayout rlTrain;
    @InjectView(R.id.rl_walkway)
    RelativeLayout rlWalkway;
    @InjectView(R.id.rl_shop)
    RelativeLayout rlShop;
    @InjectView(R.id.rl_organize)
    RelativeLayout rlOrganize;
    @InjectView(R.id.rl_constitution)
    RelativeLayout rlConstitution;
    @InjectView(R.id.rl_report)
    RelativeLayout rlReport;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Replaced by the parsed banner list in message 123128. The banner click listener indexes into
     * it by page position, and onResume reads its size to decide whether to auto-scroll.
     */
    List<Firstviewpagerbean.ActivityBean> bannerActivities = new ArrayList<>();
    private FirstPageNewsAdapter newsAdapter;
    /**
     * The news shown so far, across pages. Message 1411 clears it on a first-page load and then
     * appends the new page. The item click handler indexes it at position minus one because of the
     * header.
     */
    private List<FirstpagenewslistBean.ActivityBean.ListBean> newsItems = new ArrayList<>();
    /**
     * The most recently parsed news page. countItems writes it, message 1411 reads its list, and
     * onLoadMore reads its total page count.
     */
    private FirstpagenewslistBean newsListBean;
    /**
     * Time in milliseconds of the last refresh that actually ran. Another refresh within 2000 ms
     * of it is turned away.
     */
    private long lastRefreshTime = 0;
    /**
     * Holds the inflated layout so that createView returns the same view on later calls instead of
     * inflating again.
     */
    private View cachedView;
    /**
     * Set to true by onRefresh and to false by onLoadMore.
     */
    private boolean isFirstPage = true; //是否是第一页

    /**
     * Written by the banner request's callback before it posts 123128, then read in onMessage.
     */
    private Firstviewpagerbean homeBannerBean = null;
    private final int fixedCode = 235;
    /**
     * Each field holds the most recent dialog of its kind, so that the dialog's button listener
     * can dismiss it.
     */
    private CustomDialog singleDialog;
    private CustomDialog callDialog;
    private List<SiteListTitleBean.RecordsBean> siteRecords;

    @Override
    protected void onMessage(Message msg) {
        // Message codes are sent only after the matching field has been filled, so each case may
        // read its bean without checking that a request ran.
        switch (msg.what) {
            case 1411:
                // Example: a refresh loads 10 items, so the list is cleared and then holds 10. A
                // load-more then appends the next 10, leaving 20.
                List<FirstpagenewslistBean.ActivityBean.ListBean> list = newsListBean.getActivity().getList();
                if (isFirstPage) {
                    newsItems.clear();
                }
                newsItems.addAll(list);

                // The adapter receives the whole accumulated list, not just the new page.
                if(newsItems != null && newsItems.size() >0) {
                    newsAdapter.setData(newsItems);
                    newsAdapter.notifyDataSetChanged();
                }
                break;
            case 123128:
                bannerActivities = homeBannerBean.getActivity();
                if (bannerActivities != null && bannerActivities.size() > 0) {
                    // ConvenientBanner makes one BannerImageHolder per page. The two drawables are
                    // the indicator's two states.
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerImageHolder();
                        }
                    }, bannerActivities)
                            .setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // file_id picks the detail screen: 1 opens the web detail with id,
                            // name, creation time and type "0"; 2 a match; 3 a venue; 4 a training
                            // course; 5 an activity. Any other value only shows a toast. For 2 to
                            // 5 the file_details_id is passed as the extra.
                            int file_id = bannerActivities.get(position).getFile_id();

                            if (file_id == 1) {
                                // A web detail needs the item's name and creation time as well as
                                // its id. If either is null, a toast is shown instead of opening
                                // the screen.
                                if (!StringUtils.isEmpty("" + bannerActivities.get(position).getId()) && bannerActivities.get(position).getName() != null && bannerActivities.get(position).getCreate_time() != null) {
                                    Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                                    intent.putExtra("id", "" + bannerActivities.get(position).getId());
                                    intent.putExtra("type", "0");
                                    intent.putExtra("name", "" + bannerActivities.get(position).getName());
                                    intent.putExtra("time", "" + bannerActivities.get(position).getCreate_time());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(getContext(), "无法找到图文内容！");
                                }
                            } else if (file_id == 2) { //赛事
                                if (bannerActivities.get(position).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), SoprtDetailActivity.class);
                                    intent.putExtra("sportid", "" + bannerActivities.get(position).getFile_details_id());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(getContext(), "无法找到赛事内容！");
                                }
                            } else if (file_id == 3) { //场馆
                                if (bannerActivities.get(position).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), VenueDeatilActivity.class);
                                    intent.putExtra("venueid", "" + bannerActivities.get(position).getFile_details_id());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(getContext(), "无法找到场馆内容！");
                                }
                            } else if (file_id == 4) { //培训
                                if (bannerActivities.get(position).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), StudyDetailActivity.class);
                                    intent.putExtra("id", "" + bannerActivities.get(position).getFile_details_id());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(getContext(), "无法找到培训内容！");
                                }
                            } else if (file_id == 5) { //活动
                                if (bannerActivities.get(position).getFile_details_id() != null) {
                                    Intent intent = new Intent(getActivity(), ExerciseDetailActivity.class);
                                    intent.putExtra("sportid", "" + bannerActivities.get(position).getFile_details_id());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(getContext(), "无法找到活动内容！");
                                }
                            } else {
                                ToastUtils.show(getContext(), "无法找到相关内容！");
                            }
                        }
                    });
                    // With a single page nothing is auto-scrolled. With two or more pages the
                    // banner turns every 2000 ms.
                    if (bannerActivities.size() > 1) {
                        banner.startTurning(2000L);
                    }
                } else {
                    // Reached when the parsed bean has an empty activity list. A null list never
                    // posts this message.
                    ToastUtils.show(getContext(), "轮播图片加载失败！");
                }
                break;
            case 2332:

                // Message 2332 is posted only when iconList has at least eight entries, sorted by
                // xh, so indexes 0 to 7 map to the tiles in layout order. A blank URL leaves the
                // tile's current image. Each tile's own drawable serves as both the placeholder
                // and the error image.
                if(!StringUtils.isEmpty(iconList.get(0).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(0).getInactived_url())
                            .placeholder(R.drawable.venue_reserve)
                            .priority(Priority.LOW)
                            .error(R.drawable.venue_reserve)
                            .into(ivSite);
                }

                if(!StringUtils.isEmpty(iconList.get(1).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(1).getInactived_url())
                            .placeholder(R.drawable.sports_exercise)
                            .priority(Priority.LOW)
                            .error(R.drawable.sports_exercise)
                            .into(ivTrain);
                }

                if(!StringUtils.isEmpty(iconList.get(2).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(2).getInactived_url())
                            .placeholder(R.drawable.icon_study)
                            .priority(Priority.LOW)
                            .error(R.drawable.icon_study)
                            .into(ivStudy);
                }

                if(!StringUtils.isEmpty(iconList.get(3).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(3).getInactived_url())
                            .placeholder(R.drawable.intelligent_preach)
                            .priority(Priority.LOW)
                            .error(R.drawable.intelligent_preach)
                            .into(ivWalkway);
                }

                if(!StringUtils.isEmpty(iconList.get(4).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(4).getInactived_url())
                            .placeholder(R.drawable.icon_shop)
                            .priority(Priority.LOW)
                            .error(R.drawable.icon_shop)
                            .into(ivShop);
                }

                if(!StringUtils.isEmpty(iconList.get(5).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(5).getInactived_url())
                            .placeholder(R.drawable.icon_organization)
                            .priority(Priority.LOW)
                            .error(R.drawable.icon_organization)
                            .into(ivOrganize);
                }

                if(!StringUtils.isEmpty(iconList.get(6).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(6).getInactived_url())
                            .placeholder(R.drawable.icon_constitution)
                            .priority(Priority.LOW)
                            .error(R.drawable.icon_constitution)
                            .into(ivConstitution);
                }

                if(!StringUtils.isEmpty(iconList.get(7).getInactived_url())) {
                    Glide.with(getActivity())
                            .load(iconList.get(7).getInactived_url())
                            .placeholder(R.drawable.icon_keepfit)
                            .priority(Priority.LOW)
                            .error(R.drawable.icon_keepfit)
                            .into(ivReport);
                }

                // A blank name leaves the label text that the layout already has.
                if (!StringUtils.isEmpty(iconList.get(0).getName())) {
                    tvSite.setText(iconList.get(0).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(1).getName())) {
                    tvTrain.setText(iconList.get(1).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(2).getName())) {
                    tv_study.setText(iconList.get(2).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(3).getName())) {
                    tvWalkway.setText(iconList.get(3).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(4).getName())) {
                    tvShop.setText(iconList.get(4).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(5).getName())) {
                    tvOrganize.setText(iconList.get(5).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(6).getName())) {
                    tvConstitution.setText(iconList.get(6).getName());
                }
                if (!StringUtils.isEmpty(iconList.get(7).getName())) {
                    tvReport.setText(iconList.get(7).getName());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call produces the view through createView. The injection has to follow it so
        // that topMsg and the other fields are set before they are used.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, v);
        // topMsg is visible on API 19 (KitKat) and later and gone below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topMsg.setVisibility(View.VISIBLE);
        } else {
            topMsg.setVisibility(View.GONE);
        }
        // These start the banner, news and icon requests. onRefresh may decline if there is no
        // network or if the last refresh ran less than 2000 ms ago.
        onRefresh();
        loadHomeIcons();
        return v;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view;
        // After the first inflation, every later call returns the cached layout.
        if (cachedView != null) {
            view = cachedView;
        } else {
            cachedView = inflater.inflate(R.layout.fragment_firstpage3, container, false);
            view = cachedView;
        }

        return view;
    }

    @Override
    protected boolean isAutoRefresh() {
        // Returning false leaves the first load to onCreateView, which calls onRefresh itself.
        return false;
    }

    @Override
    protected void bindListView(ListView listView) {
        // The header occupies list position 0, which shifts every news item down by one.
        listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_firstpage2_title, null));
        newsAdapter = new FirstPageNewsAdapter(getActivity());
        listView.setAdapter(newsAdapter);
        // The list is made non-focusable.
        listView.setFocusable(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position 0 is the header view
                if (newsItems != null && newsItems.size() > 0 && position > 0) {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("id", "" + newsItems.get(position - 1).getId());
                    // The item's url field is relative, so it is appended to the fixed image base
                    // address before being passed to the detail screen.
                    intent.putExtra("img", "https://www.sports-app.example/img/" + newsItems.get(position - 1).getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int countItems(String json) {
        // The page is parsed here, and the list is filled later by message 1411. The method
        // returns 0 whether or not parsing succeeds.
        newsListBean = JsonUtils.fromJson(json, FirstpagenewslistBean.class);
        if (newsListBean != null) {
            // If parsing returns null, no message is sent, and the list keeps what it showed
            // before.
            handler.sendEmptyMessage(1411);
        }
        return 0;
    }

    @Override
    protected int getPageSize() {
        // Both refresh and load-more request 10 items per page.
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Pages are numbered from 1, so resetPage in onRefresh starts at page 1.
        return 1;
    }

    @Override
    public void onLoadMore() {
        // isFirstPage is cleared first, so that the next 1411 appends to the list instead of
        // replacing it.
        isFirstPage = false;
        if (newsListBean != null) {
            // Example: with a total of 3 pages, a current page of 4 shows the last-page toast and
            // stops the spinner, while a current page of 3 requests page 3.
            if (pageHelper.getCurrentPage() > newsListBean.getActivity().getTotalPage()) {
                ToastUtils.show(getContext(), "已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.queryJournalism(getPageSize(), pageHelper.getCurrentPage(), pageHelper);
            }
        } else {
            // No page has been parsed yet, so there is no total to compare against; the spinner is
            // just stopped.
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        isFirstPage = true;
        // A network type of 0 counts as no connection. The spinner is stopped and nothing is
        // requested.
        if (NetworkUtils.getNetworkType(getActivity()) == 0) {
            ToastUtils.show(getActivity(), "无法连接到您的网络，请检查您的网络！");
            swipeLayout.setRefreshing(false);
            return;
        }
        // Example: a refresh at 10000 ms runs. One at 11500 ms is only 1500 ms later and is turned
        // away. One at 12001 ms runs, since the gap must be strictly over 2000 ms.
        if (System.currentTimeMillis() - lastRefreshTime > 2000) {
            lastRefreshTime = System.currentTimeMillis();
            // The page is reset before the news query, so the query asks for the start page. The
            // banner and news requests then run independently.
            pageHelper.resetPage();
            loadBanner();
            MyApp.appInitializer.queryJournalism(getPageSize(), pageHelper.getCurrentPage(), pageHelper);
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * 加载轮播图
     */
    private void loadBanner() {
        // The callback stores the parsed bean in homeBannerBean and posts 123128 only when both
        // the bean and its activity list are non-null.
        MyApp.appInitializer.queryFocusOptimized("0", new PageCallback() {
            @Override
            protected int countItems(String json) {

                homeBannerBean = JsonUtils.fromJson(json, Firstviewpagerbean.class);

                if (homeBannerBean != null && null != homeBannerBean.getActivity()) {
                    // The qualified name sends the message to the fragment's handler explicitly
                    // from inside the anonymous callback.
                    FirstpageFragment2beifen.this.handler.sendEmptyMessage(123128);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {
            }

            @Override
            protected void onMessage(Message message) {
                // Text delivered with the callback's message is shown as a toast through the
                // application context, and blank text is skipped.
                if (!StringUtils.isEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // reset nulls the injected fields. cachedView still keeps the layout, so the next
        // createView reuses it.
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The ids listed here must match the views the injector wires to this method, and each one
     * needs a case in the switch to do anything.
     */
    @OnClick({R.id.rl_site, R.id.rl_train, R.id.rl_walkway, R.id.rl_shop, R.id.rl_organize, R.id.rl_constitution, R.id.rl_report, R.id.iv_scan, R.id.rl_study,R.id.service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_constitution: //体质测试
                startActivity(new Intent(getActivity(), ConstitutionActivity.class));
                break;
            case R.id.rl_site: //场馆预约
                startActivity(new Intent(getActivity(), SiteActivity2.class));
                break;
            case R.id.rl_train: //运动护航
                startActivity(new Intent(getActivity(), SportActivity.class));
                break;
            case R.id.rl_study: //智能教学
                startActivity(new Intent(getActivity(), StudyActivity.class));
                break;
            case R.id.rl_walkway: //智慧徒步
                startActivity(new Intent(getActivity(), WalkRoadActivity.class));
                break;
            case R.id.rl_shop: //运动商城
                startActivity(new Intent(getActivity(), ShoppingActivity3.class));
                break;
            case R.id.rl_organize: //体育指导机构与社体中心
                startActivity(new Intent(getActivity(), OrganizeActivity.class));
                break;
            case R.id.rl_report: //器材运营 智能管理
                startActivity(new Intent(getActivity(), EquipmentActivity.class));
                break;
            case R.id.iv_scan: //扫一扫
                // The scan screen is started for a result, and the result is handled in
                // onActivityResult.
                startScan();
                break;
            case R.id.service_phone:
                // The number is fetched from the server first, and the call dialog appears only if
                // the reply carries one.
                loadServicePhone();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning is stopped before it is restarted, so that the banner runs at most one
        // auto-scroll at a time after each resume.
        banner.stopTurning();
        if (bannerActivities.size() > 1)
            banner.startTurning(2000L);
        // The analytics agent's page start here is paired with the page end in onPause, under the
        // same page name.
        TCAgent.onPageStart(getActivity(), "首页");//（自定义页面名称）
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-scrolling is stopped while the fragment is paused, and onResume starts it again.
        banner.stopTurning();

        TCAgent.onPageEnd(getActivity(), "首页");//（自定义页面名称）

    }

    public void startScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // Request code 1112 is the only code that onActivityResult acts on.
        startActivityForResult(intent, 1112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan that returns RESULT_OK with non-null extras is handled. result_type 1
        // carries the decoded text, result_type 2 means decoding failed, and any other type is
        // ignored.
        if (requestCode == 1112 && resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    if (b.getInt("result_type") == 1) {
                        String result = b.getString("result_string");
                        Log.e("2311313", "result=" + result);
                        if (!StringUtils.isEmpty(result)) {
                            // The prefix routes the code: "4" looks up equipment. "5#" or "6#"
                            // opens the open/stop screen. Any other code is ignored.
                            if (result.startsWith("4", 0)) {
                                Log.e("2311313", "=" + result.startsWith("4", 0));
                                // The equipment lookup opens the equipment detail screen with the
                                // item's id and type image when the reply has an equipment object.
                                // Text from the callback's message is shown in a dialog.
                                MyApp.appInitializer.getEquipmentByQrCode(result, new PageCallback() {
                                    @Override
                                    protected int countItems(String json) {
                                        EquipmentcodeBean equipmentcodeBean = JsonUtils.fromJson(json, EquipmentcodeBean.class);
                                        if (equipmentcodeBean != null && equipmentcodeBean.getEquipment() != null) {
                                            EquipmentcodeBean.EquipmentBean equipment = equipmentcodeBean.getEquipment();

                                            Intent intent = new Intent(getActivity(), scanEquipregionDetailActivity.class);
                                            intent.putExtra("id", "" + equipment.getId());
                                            intent.putExtra("url", equipment.getTypeimage());
                                            startActivity(intent);
                                        }
                                        return 0;
                                    }

                                    @Override
                                    protected void onPageChanged(int page) {

                                    }

                                    @Override
                                    protected void onMessage(Message message) {
                                        if (!StringUtils.isEmpty(message.obj.toString())) {
                                            showMessageDialog("" + message.obj.toString());
                                        }
                                    }
                                });
                            } else if (result.startsWith("5#") || result.startsWith("6#")) {
                                Intent intent = new Intent(getActivity(), OpenOrStopActivity.class);
                                intent.putExtra("result", "" + result);

                                // stute is "1" for a "5#" prefix and "2" for a "6#" prefix.
                                if (result.startsWith("5#")) {
                                    intent.putExtra("stute", "1");
                                } else if (result.startsWith("6#")) {
                                    intent.putExtra("stute", "2");
                                }
                                startActivity(intent);
                            }

                        } else {
                            // A result of type 1 whose text is blank is reported as a failed scan.
                            showMessageDialog("扫描失败!");
                        }
                    } else if (b.getInt("result_type") == 2) {
                        showMessageDialog("解析二维码失败!");
                    }
                }
            }
        }

    }


    /**
     * Holds the image view for one banner page: createView builds an ImageView that stretches to
     * fill the page, and UpdateUI loads that page's picture into it.
     */
    public class BannerImageHolder implements Holder<Firstviewpagerbean.ActivityBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Firstviewpagerbean.ActivityBean data) {
            Glide.with(context).load("https://www.sports-app.example/img/" + data.getUrl())
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .centerCrop()
                    .error(R.drawable.pictures_no)
                    .into(imageView);
        }
    }

    /**
     * Builds a new non-cancellable dialog on each call, four fifths of the screen wide (1080 px
     * gives 864 px), showing msg with a single confirm button that dismisses it.
     */
    public void showMessageDialog(String msg) {

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_single, null);
        singleDialog = new CustomDialog(
                getActivity(), getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, layout, R.style.DialogTheme);
        // 空白处不能取消
        singleDialog.setCancelable(false);
        // 显示窗口
        singleDialog.show();
        TextView buttonok = (TextView) layout.findViewById(R.id.buttonok);
        RelativeLayout rl_b_ok = (RelativeLayout) layout.findViewById(R.id.rl_btok);
        TextView tv_info = (TextView) layout.findViewById(R.id.tv_content);
        tv_info.setText("" + msg);
        buttonok.setText("确定");
        rl_b_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleDialog.dismiss();
            }
        });
    }


    /**
     * Filled by loadHomeIcons with the server icons whose xh is 1 to 8, sorted by xh, and read by
     * index in message 2332.
     */
    private List<HomeImgBean.IconListBean> iconList = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    /**
     * Requests the home icons. The callback filters and sorts them into iconList and posts 2332
     * when at least eight are kept.
     */
    private void loadHomeIcons() {

        MyApp.appInitializer.getIconList("0", new PageCallback() {


            @Override
            protected int countItems(String json) {
                HomeImgBean homeImgBean = JsonUtils.fromJson(json, HomeImgBean.class);

                // A reply with seven or fewer icons leaves iconList and the tiles unchanged.
                if (null != homeImgBean && homeImgBean.getIconList().size() > 7) {

                    // The list is cleared first, so each reply replaces the previous icons instead
                    // of adding to them.
                    iconList.clear();
                    // Each icon with xh from 1 to 8 is appended, and icons with xh outside 1 to 8
                    // are skipped. The list is then sorted by ascending xh, so the server may
                    // list icons in any order.
                    for (int i = 0; i < homeImgBean.getIconList().size(); i++) {
                        if (homeImgBean.getIconList().get(i).getXh() == 1) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 2) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 3) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 4) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 5) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 6) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 7) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        } else if (homeImgBean.getIconList().get(i).getXh() == 8) {
                            iconList.add(homeImgBean.getIconList().get(i));
                        }
                    }
                    // Sorting by ascending xh puts index 0 on xh 1 and so on. Because xh values
                    // here are 1 to 8, the subtraction cannot overflow. Icons with equal xh keep
                    // their reply order, since Collections.sort is stable.
                    Collections.sort(iconList, new Comparator<HomeImgBean.IconListBean>() {
                        @Override
                        public int compare(HomeImgBean.IconListBean a, HomeImgBean.IconListBean b) {
                            return a.getXh() - b.getXh();
                        }
                    });

                    // Example: a reply of 9 icons in which only 7 have an xh from 1 to 8 keeps 7,
                    // so no message is sent and the tiles keep their layout defaults.
                    if (iconList != null && iconList.size() > 7) {
                        FirstpageFragment2beifen.this.handler.sendEmptyMessage(2332);
                    }
                }


                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message message) {

            }
        });
    }
    /**
     * These fields are bound by the same injector as the fields at the top of the class.
     */
    @InjectView(R.id.tv_study)
    TextView tv_study;
    @InjectView(R.id.service_phone)
    ImageView servicePhone;
    @InjectView(R.id.iv_study)
    ImageView ivStudy;
    @InjectView(R.id.rl_study)
    RelativeLayout rlStudy;
    @InjectView(R.id.view_sign)
    View viewSign;

    /**
     * The argument "14" is sent unchanged to getContacts. The parsed contacts value is used as the
     * phone number.
     */
    private  void loadServicePhone() {
        MyApp.appInitializer.getContacts("14", new PageCallback() {
            @Override
            protected int countItems(String json) {

                SiteListTitleBean siteListTitleBean = JsonUtils.fromJson(json, SiteListTitleBean.class);

                // The dialog is shown only when the reply parses and carries a contacts value.
                if (siteListTitleBean != null && siteListTitleBean.getContacts() != null) {
                    Log.e("cookDataJson: ", siteListTitleBean.getContacts());
                    showServicePhoneDialog(siteListTitleBean.getContacts());
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message message) {

            }
        });
    }


    public void showServicePhoneDialog(String name) {
        // The number is copied into a final local so that the button listeners can capture it.
        final String  phone = name;
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_callphone, null);
        // Same shape as showMessageDialog: four fifths of the screen wide and not cancellable, but
        // with a call button and a cancel button.
        callDialog = new CustomDialog(
                getActivity(), getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, layout, R.style.DialogTheme);
        // 空白处不能取消
        callDialog.setCancelable(false);
        // 显示窗口
        callDialog.show();
        TextView buttonok = (TextView) layout.findViewById(R.id.buttonok);
        TextView buttoncancle = (TextView) layout.findViewById(R.id.buttoncancle);
        RelativeLayout rl_b_ok = (RelativeLayout) layout.findViewById(R.id.rl_btok);
        RelativeLayout rl_b_cancle = (RelativeLayout) layout.findViewById(R.id.rl_btcancle);
        TextView tv_info = (TextView) layout.findViewById(R.id.tv_content);
        tv_info.setText("客服电话："+phone);
        buttonok.setText("拨打");
        buttoncancle.setText("取消");
        // The call is attempted before the dialog is dismissed. If the permission is missing, only
        // the permission request starts and the dialog still closes.
        rl_b_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               callPhone(phone);
                callDialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog; no call is attempted.
        rl_b_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });

    }
    /**
     * On API 22 and lower the call is placed directly. On API 23 and later,
     * without the runtime permission it only requests it (request code 1), and the call has to be
     * started again after permission is granted.
     */
    private void callPhone(String phone) {
        // SDK versions above LOLLIPOP_MR1 (API 22) need the runtime check.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                //有权限，调用拨号
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL with a tel: URI places the call directly instead of opening the
                // dialer, which is why the CALL_PHONE permission is needed.
                Uri date = Uri.parse("tel:" + phone);
                intent.setData(date);
                startActivity(intent);
            } else {
                //没有权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

    }

}
