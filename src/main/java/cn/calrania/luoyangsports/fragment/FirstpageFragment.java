/*
 * Shows the app's home screen: an auto-turning image banner, eight navigation tiles, a news list
 * and a QR-scan entry that reports its result. onCreateView inflates the layout once, injects the
 * views and starts two network queries through MyApp.appInitializer. Their callbacks parse the
 * JSON into bannerList or newsList and post a message code to the inherited handler, and onMessage
 * reacts to those codes by filling the banner or the news adapter. Banner taps dispatch on the
 * item's file_id, tile taps go through onViewClicked by view id, and news taps open
 * NewsDetailActivity with the item id. onResume and onPause start and stop banner turning and
 * report the page to TCAgent.
 */
package cn.calrania.luoyangsports.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.Bean.FirstpagenewslistBean;
import cn.calrania.luoyangsports.Bean.Firstviewpagerbean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionActivity;
import cn.calrania.luoyangsports.acivity.fristpage.EquipmentActivity;
import cn.calrania.luoyangsports.acivity.fristpage.NewsDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ScanActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShoppingActivity;
import cn.calrania.luoyangsports.acivity.fristpage.SiteActivity2;
import cn.calrania.luoyangsports.acivity.fristpage.SportActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.fristpage.WebDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.adapter.FirstPageNewsAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class FirstpageFragment extends UniBaseFragment {
    /**
     * The injected fields are package-private so the injector in this package can assign them; all
     * of them are null between onDestroyView and the next onCreateView.
     */
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.iv_site)
    ImageView ivSite;
    @InjectView(R.id.rl_site)
    RelativeLayout rlSite;
    @InjectView(R.id.iv_shop)
    ImageView ivEShop;
    @InjectView(R.id.rl_shop)
    RelativeLayout rlshop;
    @InjectView(R.id.iv_study)
    ImageView ivStudy;
    @InjectView(R.id.rl_study)
    RelativeLayout rlStudy;
    @InjectView(R.id.iv_train)
    ImageView ivTrain;
    @InjectView(R.id.rl_train)
    RelativeLayout rlTrain;
    @InjectView(R.id.iv_organize)
    ImageView ivOrganize;
    @InjectView(R.id.rl_organize)
    RelativeLayout rlOrganize;
    @InjectView(R.id.iv_constitution)
    ImageView ivConstitution;
    @InjectView(R.id.rl_constitution)
    RelativeLayout rlConstitution;
    @InjectView(R.id.iv_walkway)
    ImageView ivWalkway;
    @InjectView(R.id.rl_walkway)
    RelativeLayout rlWalkway;
    @InjectView(R.id.iv_report)
    ImageView ivReport;
    @InjectView(R.id.rl_report)
    RelativeLayout rlReport;
    @InjectView(R.id.lv_firstlist)
    ListViewForScrollView lvFirstlist;
    /**
     * Non-null after the first onCreateView; its presence is what makes later onCreateView calls
     * skip loadData and the adapter setup.
     */
    private View rootView;
    //轮播图片的集合
    List<Firstviewpagerbean.ActivityBean> bannerList = new ArrayList<>();

    //新闻资讯的集合
    private FirstPageNewsAdapter newsAdapter;
    /**
     * Stays null until the news callback assigns it; each response replaces the whole list rather
     * than adding to it.
     */
    private List<FirstpagenewslistBean.ActivityBean.ListBean> newsList;

    /**
     * Handles the codes posted by the loadData callbacks: 123128 after bannerList is replaced,
     * 1411 after newsList is. Any other code is ignored.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            //轮播图片加载成功
            case 123128:

                // The callback posts 123128 whenever getActivity() is non-null, so an empty list
                // also arrives here and takes the failure-toast branch.
                if (bannerList != null && bannerList.size() > 0) {
                    //设置是否可以手动滑动,若图片只有1张时则设置为false，否则设置为true
                    banner.setManualPageable(bannerList.size() == 1 ? false : true);
                    // The creator makes one BannerImageHolder per page and the banner binds
                    // bannerList entries to it. The indicator drawables go in the order the banner
                    // library expects: the white one for unselected pages, then the blue one for
                    // the selected page.
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new FirstpageFragment.BannerImageHolder();
                        }

                    }, bannerList).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});

                    // bannerList is read at click time, so position indexes the list as it is
                    // then. file_id picks the target: for example 3 opens VenueDeatilActivity with
                    // extra venueid, and values outside 1 to 5 do nothing.
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            int fileid = bannerList.get(position).getFile_id();
                            // Type 1 requires details, name and time all non-null; the details
                            // string is passed as the url extra to WebDetailActivity.
                            if (fileid == 1) {
                                // 自定义文章
                                if (bannerList.get(position).getFile_details() != null && bannerList.get(position).getName() != null && bannerList.get(position).getCreate_time() != null) {
                                    Intent i = new Intent(getActivity(), WebDetailActivity.class);
                                    // Prefixing with "" stores each extra as a String, whatever
                                    // type the getter returns.
                                    i.putExtra("url", "" + bannerList.get(position).getFile_details());
                                    i.putExtra("name", "" + bannerList.get(position).getName());
                                    i.putExtra("time", "" + bannerList.get(position).getCreate_time());
                                    startActivity(i);
                                }
                            } else if (fileid == 2) {
                                //当为运动时为运动详情页的id
                                if (bannerList.get(position).getFile_details_id() != null) {

                                }
                                Intent i = new Intent(getActivity(), SoprtDetailActivity.class);
                                i.putExtra("sportid", "" + bannerList.get(position).getFile_details_id());
                                startActivity(i);
                            } else if (fileid == 3) {
                                //当为场地时为场地详情页的id
                                if (bannerList.get(position).getFile_details_id() != null) {
                                    Intent i = new Intent(getActivity(), VenueDeatilActivity.class);
                                    i.putExtra("venueid", "" + bannerList.get(position).getFile_details_id());
                                    startActivity(i);
                                }
                            } else if (fileid == 4) {
                                //当为学习训练指导
                                if (bannerList.get(position).getFile_details_id() != null) {
                                    Intent i = new Intent(getActivity(), StudyDetailActivity.class);
                                    i.putExtra("id", "" + bannerList.get(position).getFile_details_id());
                                    startActivity(i);
                                }
                            } else if (fileid == 5) {
                                //当为健身锻炼指导
                                if (bannerList.get(position).getFile_details_id() != null) {
                                    // Exercise guidance reuses the sportid key but targets
                                    // ExerciseDetailActivity, not SoprtDetailActivity.
                                    Intent i = new Intent(getActivity(), ExerciseDetailActivity.class);
                                    i.putExtra("sportid", "" + bannerList.get(position).getFile_details_id());
                                    startActivity(i);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(getContext(), "轮播图片加载失败！");
                }
                break;
            case 1411:
                // The adapter receives the whole replaced list and redraws; nothing is merged with
                // rows shown earlier.
                newsAdapter.setData(newsList);
                newsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so returning to this fragment reuses it without reloading
        // data. Injection runs again on the cached view.
        if (rootView != null) {
            ButterKnife.inject(this, rootView);
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_firstpage, container, false);
        ButterKnife.inject(this, rootView);
        // loadData runs only on first creation. Case 1411 in onMessage depends on newsAdapter,
        // which is assigned on the next line.
        loadData();
        newsAdapter = new FirstPageNewsAdapter(getActivity());
        lvFirstlist.setAdapter(newsAdapter);
        // The list is made non-focusable so it does not take focus when the layout is first shown.
        lvFirstlist.setFocusable(false);
        lvFirstlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // position is used directly as an index into newsList, so the adapter must show
                // its rows in newsList order.
                intent.putExtra("id", "" + newsList.get(position).getId());
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Starts two independent requests. Each callback only parses the response, stores its list and
     * posts a code, leaving every view update to onMessage.
     */
    private void loadData() {
        //加载轮播图
        MyApp.appInitializer.queryFocusOptimized("0", new PageCallback() {
            @Override
            protected int countItems(String response) {
                // 解析页面数据
                Firstviewpagerbean viewpagerbean = JsonUtils.fromJson(response, Firstviewpagerbean.class);
                // When fromJson yields null or the bean has no activity list, bannerList keeps its
                // previous value and nothing is posted, so no failure toast appears either.
                if (viewpagerbean != null && viewpagerbean.getActivity() != null) {
                    bannerList = viewpagerbean.getActivity();
                    handler.sendEmptyMessage(123128);
                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                // 网络响应错误信息
                String message = msg.obj.toString();
                // Only a non-empty error text is shown, and it uses the application context from
                // MyApp rather than the fragment's.
                if (!StringUtils.isEmpty(message))
                    ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
            }

            @Override
            protected void onPageChanged(int page) {
                // 页面数据改变
            }
        });

        //加载新闻资讯列表
        MyApp.appInitializer.queryJournalism(10, 1, new PageCallback() {
            @Override
            protected int countItems(String response) {
                FirstpagenewslistBean newslistBean = JsonUtils.fromJson(response, FirstpagenewslistBean.class);
                if (newslistBean != null && newslistBean.getActivity() != null) {
                    // newsList is replaced by the list inside the response's activity object, and
                    // 1411 is posted even if that inner list is null.
                    newsList = newslistBean.getActivity().getList();
                    handler.sendEmptyMessage(1411);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {
                // 页面数据改变

            }

            @Override
            protected void onMessage(Message msg) {
                // 网络响应错误信息
                String message = msg.obj.toString();
                if (!StringUtils.isEmpty(message))
                    ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields. The cached rootView survives, so a later
        // onCreateView injects into it again before returning it.
        ButterKnife.reset(this);
    }

    /**
     * The annotation lists the same eight container ids that the injector wires. In the switch,
     * the id names do not match the targets: for example, rl_report opens EquipmentActivity and
     * rl_train opens SportActivity.
     */
    @OnClick({R.id.rl_site, R.id.rl_train, R.id.rl_study, R.id.rl_shop, R.id.rl_organize, R.id.rl_constitution, R.id.rl_walkway, R.id.rl_report})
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
            case R.id.rl_shop:
                startActivity(new Intent(getActivity(), ShoppingActivity.class));
                break;
            case R.id.rl_organize:
                startActivity(new Intent(getActivity(), OrganizeActivity.class));
                break;
            case R.id.rl_report:
                startActivity(new Intent(getActivity(), EquipmentActivity.class));
                break;

        }

    }

    /**
     * Serves one banner page: createView builds the ImageView once and UpdateUI reloads it for
     * each bound position, so createView must run before UpdateUI.
     */
    public class BannerImageHolder implements Holder<Firstviewpagerbean.ActivityBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the page bounds, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Firstviewpagerbean.ActivityBean data) {
            // The bean holds only a relative path, which is appended to a fixed image base
            // address. The same drawable shows while loading and on failure, and LOW priority lets
            // other Glide loads go first.
            Glide.with(context).load("https://www.sports-portal.example/img/" + data.getUrl())
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .error(R.drawable.pictures_no)
                    .into(imageView);
        }
    }

    /**
     * 扫码功能
     */

    private final int scanRequestCode = 0xeb;

    /**
     * The scan's reply comes back through onActivityResult, tagged with scanRequestCode so it can
     * be told apart from other results.
     */
    public void startScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivityForResult(intent, scanRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or from a cancelled scan, only reach super.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string, and 2 means decoding
                // failed. A bundle without result_type reads as 0 and is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.e("", "result=" + result);
                    if (!StringUtils.isEmpty(result)) {
                        ToastUtils.showToast(getActivity(), result + "");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败！", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.startTurning(2000L);
        TCAgent.onPageStart(getActivity(), "首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        banner.stopTurning();
        TCAgent.onPageEnd(getActivity(), "首页");
    }
}
