/*
 * Shows one venue's detail screen: image carousel, name, address, rating, opening hours, service
 * tags, bookable areas with their time slots, and comments, plus actions to call, navigate and
 * book. onCreate reads the venue id from the intent, sets up the adapters and starts three
 * requests. Each request callback parses JSON in countItems, stores the result in fields and posts
 * a numbered message. onMessage then fills the views for that number: 1122 for details, 123128 for
 * banner images, 1111 for area slots and 1332 for comments. selectedPosition, sellingRecords and
 * selectedTimeList are shared by the area grid taps, the slot list and the booking handler.
 * Calling the venue goes through a confirmation dialog and the CALL_PHONE runtime permission flow.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseStatuActivity;
import cn.calrania.luoyangsports.Bean.VenueDetailBean;
import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.Bean.VenueSellingsBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueAreaAdapter;
import cn.calrania.luoyangsports.adapter.VenueCommentAdapter2;
import cn.calrania.luoyangsports.adapter.VenueDetailPagerAdapter;
import cn.calrania.luoyangsports.adapter.VenueSellingsAdapter;
import cn.calrania.luoyangsports.adapter.VenueServiceTagAdapter;
import cn.calrania.luoyangsports.fragment.VenueDeatilFragment;
import cn.calrania.luoyangsports.untils.AmapCoordUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.GeoUtils;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VenueDeatilActivity extends UniBaseStatuActivity implements VenueCommentAdapter2.OnCommentClickListener, VenueSellingsAdapter.OnReserveListener {

    /**
     * Bundle key under which newInstance stores the position argument.
     */
    private static final String POSITION_KEY = "position";
    private List<VenueDetailCommentListBean.RecordsBean.ListBean> commentList;//评论列表数据

    /**
     * Replaced as a whole by the parsed detail's area list, which is why onMessage checks it for
     * null before use.
     */
    private List<VenueDetailBean.VenueAreaBean> venueAreas = new ArrayList<>();// 场区 数据
    private VenueDetailBean venueDetail;// 场馆详情 数据
    /**
     * Row in the slot list footer; it hides itself once the full slot list is shown.
     */
    private RelativeLayout btnMore;
    private RelativeLayout btnMoreVenue;
    /**
     * Set from sellingRecords.get(selectedPosition), both when slots load and when an area is
     * tapped. The booking screen receives it whole.
     */
    private List<VenueSellingsBean.RecordsBean.ListBean> selectedTimeList;//选中场区,对应的座位信息
    /**
     * Paging record from the latest comment response; its total row count feeds the comment
     * heading.
     */
    private VenueDetailCommentListBean.RecordsBean commentRecords;

    private Dialog actionSheetDialog;
    private String venueId;//传递过来的场馆id
    /**
     * The same index picks the highlighted grid item and the sellingRecords entry, so the two
     * lists pair up by position.
     */
    private int selectedPosition = 0;// 选中的第几个场区
    private List<VenueSellingsBean.RecordsBean> sellingRecords = new ArrayList<>();
    private VenueAreaAdapter venueAreaAdapter;// 场区 适配器
    /**
     * Shows the selected area's slots. It is created with this activity as its reserve listener,
     * so booking taps arrive in OnReservelistener.
     */
    private VenueSellingsAdapter commentAdapter;// 场区 对应的座位 适配器
    private VenueServiceTagAdapter serviceAdapter;//场馆标签 适配器
    private VenueCommentAdapter2 venueListAdapter;// 评论列表，适配器
    private VenueDetailPagerAdapter pagerAdapter;// 场馆图片轮播，适配器
    @InjectView(R.id.iv_video)
    ImageView ivVideo;
    @InjectView(R.id.ll_video)
    LinearLayout llVideo;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Set true by the footer button and never set back to false here. Every later slot refresh
     * passes it to updateSellings, so switching areas keeps the expanded state.
     */
    private boolean allCommentsShown = false;
    @InjectView(R.id.tv_commetnnum)
    TextView tvCommetnnum;
    @InjectView(R.id.sv_move)
    ScrollView svMove;

    @InjectView(R.id.gv_server)
    GridViewForScrollView gvServer;
    @InjectView(R.id.tv_day1)
    TextView tvDay1;
    @InjectView(R.id.tv_day2)
    TextView tvDay2;
    private CustomDialog callPhoneDialog;//拨打电话对话框
    @InjectView(R.id.lv_detail)
    ListViewForScrollView lvDetail;
    @InjectView(R.id.lv_venuelist)
    ListViewForScrollView lvVenuelist;
    @InjectView(R.id.hs)
    HorizontalScrollView hs;
    @InjectView(R.id.ll_hscroll)
    LinearLayout llHscroll;
    @InjectView(R.id.gv_horizontal_gridview_line)
    GridViewForScrollView gvHorizontalGridviewLine;
    @InjectView(R.id.iv_shop_pf_shanghupingfen)
    RatingBar ivShopPfShanghupingfen;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.rl_right)
    RelativeLayout rlRight;

    @InjectView(R.id.tv_venuetitle)
    TextView tvVenuetitle;
    @InjectView(R.id.iv_blackmoney)
    ImageView ivBlackmoney;
    @InjectView(R.id.iv_icon)
    ImageView ivIcon;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.opentime)
    TextView opentime;
    @InjectView(R.id.tv_server)
    TextView tvServer;
    @InjectView(R.id.rl_server)
    RelativeLayout rlServer;
    float startX = 0;
    float startY = 0;
    float endX = 0;
    float endY = 0;
    @InjectView(R.id.rl_venueintroduce)
    RelativeLayout rlVenueintroduce;

    /**
     * Runs the view updates for the message numbers posted by the request callbacks. Each case
     * reads fields that its callback set just before posting.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1122:// 场馆详情，监听
                // The area grid is refilled and resized only when at least one area came back; an
                // empty list leaves the grid as it was.
                if (venueAreas != null && venueAreas.size() > 0) {
                    venueAreaAdapter.setItems(venueAreas);
                    venueAreaAdapter.notifyDataSetChanged();
                }
                if (venueAreas != null && venueAreas.size() > 0) {
                    adjustGridLayout();
                }
                if (venueDetail != null) {
                    String address = "";
                    if (venueDetail.getVenue().getAddress() != null) {
                        address = venueDetail.getVenue().getAddress();
                    }
                    tvAddress.setText(address);

                    String title = "";
                    if (venueDetail.getVenue().getName() != null) {
                        title = venueDetail.getVenue().getName();
                    }
                    tvVenuetitle.setText(title);
                    // Math.ceil rounds the grade up to a whole star, e.g. a grade of 3.2 shows 4
                    // stars.
                    ivShopPfShanghupingfen.setRating((float) Math.ceil(venueDetail.getVenue().getGrade()));
                    // The fund and video badges are toggled only when the venue has areas;
                    // otherwise they keep their layout visibility. A value of 1 shows a badge and
                    // any other value hides it.
                    if (venueDetail.getVenueArea() != null && venueDetail.getVenueArea().size() > 0) {
                        if (venueDetail.getVenue().getFund() == 1) {
                            ivBlackmoney.setVisibility(View.VISIBLE);
                        } else {
                            ivBlackmoney.setVisibility(View.GONE);
                        }
                        if (venueDetail.getVenue().getVideo() == 1) {
                            ivVideo.setVisibility(View.VISIBLE);
                        } else {
                            ivVideo.setVisibility(View.GONE);
                        }
                    }
                }
                //周一到周五
                tvDay1.setText("周一到周五：" + venueDetail.getVenue().getWeekday_begin() + "--" + venueDetail.getVenue().getWeekday_end());
                //周六到周日
                tvDay2.setText("周六到周日：" + venueDetail.getVenue().getWeekend_begin() + "--" + venueDetail.getVenue().getWeekend_end());
                //场馆服务和设施
                if (venueDetail.getVenue() != null && !StringUtils.isEmpty(venueDetail.getVenue().getServiceDesc())) {
                    // The service description is one string split on commas, giving one tag per
                    // entry.
                    List<String> serviceList =StringUtils.split(venueDetail.getVenue().getServiceDesc(), ",");
                    serviceAdapter.setServices(serviceList);
                    serviceAdapter.notifyDataSetChanged();
                }
                break;
            case 1111:// 场区 对应的座位 监听
                // Slots are pushed only when the selected area has any. The grid highlight moves
                // either way, so an area with no slots still shows as selected.
                if (selectedTimeList != null && selectedTimeList.size() > 0) {
                    commentAdapter.updateSellings(allCommentsShown, selectedTimeList);
                }
                venueAreaAdapter.setSelectedIndex(selectedPosition);
                venueAreaAdapter.notifyDataSetChanged();
                break;
            case 1332:// 评论列表 监听
                venueListAdapter.setComments(commentList);
                venueListAdapter.notifyDataSetChanged();
                // getTotalRow comes from the response's paging record, so the heading can show
                // more comments than the list holds.
                tvCommetnnum.setText("评论（" + commentRecords.getTotalRow() + "）");
                break;
            case 123128://轮播
                // With a null or empty image list, setup is skipped and the code falls through to
                // the failure toast. The break inside the if is what keeps the toast from showing
                // on success.
                if (images != null && images.size() > 0) {
                    // setPages takes a factory so the banner can create one ImageHolder per page.
                    // The two drawables are the dot for unselected and for selected pages.
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<ImageHolder>() {
                        @Override
                        public ImageHolder createHolder() {
                            return new ImageHolder();
                        }
                    }, images)
                            //设置两个点图片作为翻页指示器
                            .setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});

                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });
                    // Auto-scroll runs every 2000 ms only when there is more than one image; a
                    // single image stays still.
                    if (images.size() > 1)
                        //设置轮播
                        banner.startTurning(2000);
                    break;
                }
                ToastUtils.show(this, "轮播图片加载失败！");
                break;
            default:
                break;

        }

    }

    /**
     * Banner page holder. createView makes the ImageView and UpdateUI loads a page's image into
     * it, so createView must run before UpdateUI on the same holder.
     */
    public class ImageHolder implements Holder<VenueDetailBean.ImagesBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, VenueDetailBean.ImagesBean data) {
            // The image address is a fixed prefix plus the relative path from data.getUrl().
            // pictures_no shows while loading and on failure, and low priority lets other Glide
            // loads go first.
            Glide.with(context)
                    .load("https://www.sports-app.example/img/" + data.getUrl())
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .error(R.drawable.pictures_no)
                    .into(imageView);

        }
    }

    /**
     * Starts empty rather than null because onResume reads its size before the detail response may
     * have arrived.
     */
    List<VenueDetailBean.ImagesBean> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must run after setContentView and before initAdapters, which uses the
        // injected grids and lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_detail);
        // 绑定黄油刀
        ButterKnife.inject(this);
        // The id arrives as the string extra "venueid". When it is empty, the detail and slot
        // requests are skipped, but comments are still requested.
        venueId = getIntent().getStringExtra("venueid");
        initAdapters();
        loadVenueDetail();//加载场馆详情
        setBackListener();

        // View.setOnScrollChangeListener exists only from API 23, hence SDK_INT > LOLLIPOP_MR1
        // (22). On older devices the back bar is never toggled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            svMove.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The back bar shows while the scroll offset is within its own bottom edge,
                    // e.g. a bar ending at 120 px stays visible until scrollY passes 120.
                    if (scrollY <= rlBack.getBottom()) {
                        rlBack.setVisibility(View.VISIBLE);
                    } else {
                        rlBack.setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // 第一区域，场区适配器
        venueAreaAdapter = new VenueAreaAdapter(this);
        gvHorizontalGridviewLine.setAdapter(venueAreaAdapter);
        // A tap records the index and, once slot data has arrived, swaps in that area's slots.
        // Before that, only selectedPosition changes, and loadSellings uses it when the response
        // comes.
        gvHorizontalGridviewLine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                if (sellingRecords.size() > 0) {
                    selectedTimeList = sellingRecords.get(selectedPosition).getList();
                    mHandler.sendEmptyMessage(1111);//发送消息，更新场区对应的数据
                }
            }
        });
        // 第二区域，场区对应的座位信息注册数据适配器
        commentAdapter = new VenueSellingsAdapter(this, this);
        // 给场区对应的座位信息，listview添加更多按钮
        View footer = LayoutInflater.from(this).inflate(R.layout.footview_venuedetail, null);
        // The footer is added before setAdapter, since ListView on older platform versions rejects
        // addFooterView after an adapter is set.
        lvDetail.addFooterView(footer);
        btnMore = (RelativeLayout) footer.findViewById(R.id.bt_more);
        lvDetail.setAdapter(commentAdapter);
        lvDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
        // 场区对应的座位信息，更多按钮点击监听
        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button expands the list only when there are slots to show, then hides itself
                // so it can't be triggered again.
                if (selectedTimeList != null && selectedTimeList.size() > 0) {
                    allCommentsShown = true;//点击了查看更多
                    if (selectedTimeList != null) {
                        commentAdapter.updateSellings(allCommentsShown, selectedTimeList);
                    }
                    btnMore.setVisibility(View.GONE);//点击后将更多按钮，隐藏
                }
            }
        });

        // 第三区域，场馆标签，注册适配器
        serviceAdapter = new VenueServiceTagAdapter(this);
        gvServer.setAdapter(serviceAdapter);
        // 第四区域，场馆评论显示，注册适配器
        venueListAdapter = new VenueCommentAdapter2(this, this, this);
        View footer2 = LayoutInflater.from(this).inflate(R.layout.footview_venuedetailmore, null);
        lvVenuelist.addFooterView(footer2);
        lvVenuelist.setAdapter(venueListAdapter);
        // 评论列表，更多按钮跳转到评论列表页
        btnMoreVenue = (RelativeLayout) footer2.findViewById(R.id.bt_more_venue);
        btnMoreVenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full comment list for the same venue id.
                Intent intent = new Intent(VenueDeatilActivity.this, CommentListActivity.class);
                intent.putExtra("venueid", venueId);
                startActivity(intent);
            }
        });

    }

    /**
     * 加载场馆详情
     */
    private void loadVenueDetail() {
        // Only a non-empty id is sent. It is parsed with Integer.valueOf, so the extra has to be
        // numeric.
        if (!StringUtils.isEmpty(venueId)) {
            MyApp.appInitializer.getVenueDetail(Integer.valueOf(venueId), new PageCallback() {
                @Override
                protected void onPageChanged(int page) {
                }

                // Posts 1122 when a detail is parsed, and separately 123128 when it also carries
                // images. A detail without images leaves the banner unset, and no toast is shown
                // in that case.
                @Override
                protected int countItems(String result) {
                    // 场馆信息、场区信息、场馆图片、场馆标签，返回数据解析
                    venueDetail = JsonUtils.parse(result, VenueDetailBean.class);
                    if (venueDetail != null) {
                        venueAreas = venueDetail.getVenueArea();
                        mHandler.sendEmptyMessage(1122);// 加载场馆详情
                    }
                    //加载轮播图数据
                    if (venueDetail != null && venueDetail.getImages() != null) {
                        images = venueDetail.getImages();
                        mHandler.sendEmptyMessage(123128);// 填充轮播
                    }
                    return 0;
                }

                @Override
                protected void onMessage(Message msg) {
                    // Shows the text the request layer puts in msg.obj as a toast when it is not
                    // empty.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }
            });
        }
        // Slots and comments are requested whether or not the id was present. Nothing here orders
        // the three responses; each one posts its own message.
        loadSellings();// 加载场区对应的座位信息
        loadComments();// 加载评论
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // Requests comments for this venue with the arguments "0", 1 and 10. It runs again from
        // onResume and after each like, so the list refreshes when the user returns from other
        // screens.
        MyApp.appInitializer.getComments("0", venueId, 1, 10, new PageCallback() {
            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected int countItems(String result) {
                VenueDetailCommentListBean venueDetailCommentListBean = JsonUtils.parse(result,
                        VenueDetailCommentListBean.class);
                if (venueDetailCommentListBean != null) {
                    commentRecords = venueDetailCommentListBean.getRecords();
                    commentList = venueDetailCommentListBean.getRecords().getList();
                    // Only a non-empty list is posted, so an empty response leaves the previous
                    // comments and count on screen.
                    if (commentList.size() > 0) {
                        mHandler.sendEmptyMessage(1332);// 评论列表 监听
                    }

                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * 加载场区对应的座位信息
     */
    private void loadSellings() {
        if (!StringUtils.isEmpty(venueId)) {
            MyApp.appInitializer.getVenueSellings(Integer.valueOf(venueId), new PageCallback() {
                @Override
                protected void onPageChanged(int page) {

                }

                @Override
                protected int countItems(String result) {
                    VenueSellingsBean venueSellingsBeans = JsonUtils.parse(result, VenueSellingsBean.class);
                    if (venueSellingsBeans != null) {
                        sellingRecords = venueSellingsBeans.getRecords();
                        // The first load uses the current selectedPosition, which is 0 unless an
                        // area was tapped before the response came.
                        if (sellingRecords.size() > 0) {
                            selectedTimeList = sellingRecords.get(selectedPosition).getList();
                            mHandler.sendEmptyMessage(1111);// 加载场区对应的座位信息
                        }
                    }
                    return 0;
                }

                @Override
                protected void onMessage(Message msg) {
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //先停止滚动
        banner.stopTurning();
        if (images.size() > 1)
            //设置轮播
            banner.startTurning(2000);
        loadComments();// 加载评论
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止滚动
        banner.stopTurning();
        if (backLoginDialog != null) {
            backLoginDialog.dismiss();
        }
    }

    /**
     * Builds a VenueDeatilFragment whose arguments carry position under POSITION_KEY; no activity
     * state is read or changed.
     */
    public static VenueDeatilFragment newInstance(int position) {
        VenueDeatilFragment fragment = new VenueDeatilFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 预约 监听
     *
     * @param view
     */
    @Override
    public void OnReservelistener(View view) {
        // The slot adapter stores the row index in the view's tag. The booking screen gets the
        // area id from sellingRecords at selectedPosition, the whole selectedTimeList, and the row
        // index as a string.
        int position = (int) view.getTag();
        Intent intent = new Intent(VenueDeatilActivity.this, VenuChoseActivity1.class);
        intent.putExtra("venueid", "" + sellingRecords.get(selectedPosition).getId());
        intent.putExtra("timelist", (Serializable) selectedTimeList);
        intent.putExtra("position", "" + position);
        startActivity(intent);
    }

    /**
     * 点赞 监听
     *
     * @param view
     */
    @Override
    public void OnGoodClickLister(View view) {
        // The tag holds the row index into commentList. Once the like request answers,
        // loadComments refetches so the list shows the new state.
        int position = (int) view.getTag();
        MyApp.appInitializer.thumbUpComment("" + commentList.get(position).getId(), new PageCallback() {
            @Override
            protected void onPageChanged(int page) {
            }

            @Override
            protected int countItems(String result) {
                loadComments();
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * 举报 监听
     *
     * @param view
     */
    @Override
    public void OnReportClickLister(View view) {
        // Reports the comment at the tagged row by passing its id as the string extra "id".
        int position = (int) view.getTag();
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("id", "" + commentList.get(position).getId());
        startActivity(intent);
    }

    @OnClick({R.id.rl_right, R.id.rl_address, R.id.rl_venueintroduce, R.id.ll_video})
    public void onViewClicked(View view) {
        // @OnClick lists the same four ids that get click listeners at injection; the switch
        // dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_right:
                showCallDialog();
                break;
            case R.id.rl_address:
                showMapChooser();
                break;
            case R.id.rl_venueintroduce:
                // Before the detail response arrives there is no remark to open, so the tap is
                // ignored.
                if (venueDetail == null) {
                    break;
                }
                Intent intent = new Intent(this, ShopWebDetailActivity.class);
                // The remark is sent as the page url. Appending "" makes a null remark arrive as
                // the text "null" rather than as a null extra.
                intent.putExtra("url", venueDetail.getVenue().getRemark() + "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //显示选择地图导航的对话框
    public void showMapChooser() {
        // A new bottom sheet is built on every call. In dialog_layout, btnBaiduMap is the
        // choosePhoto button and btnAmap is the takePhoto button.
        actionSheetDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View waitDialogView = mLayoutInflater.inflate(R.layout.dialog_layout, null);
        Button btnBaiduMap = (Button) waitDialogView.findViewById(R.id.choosePhoto);
        Button btnAmap = (Button) waitDialogView.findViewById(R.id.takePhoto);
        Button btnCancel = (Button) waitDialogView.findViewById(R.id.btn_cancel);
        //高德地图
        btnAmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The venue coordinates are strings. Both must be non-empty before they are parsed
                // and passed to openAmap, with the venue name as both name and poi name.
                if (!StringUtils.isEmpty(venueDetail.getVenue().getLongitude()) && !StringUtils.isEmpty(venueDetail.getVenue().getLatitude())) {
                    openAmap(Double.valueOf(venueDetail.getVenue().getLongitude()), Double.valueOf(venueDetail.getVenue().getLatitude()), venueDetail.getVenue().getName(), venueDetail.getVenue().getName());
                } else {
                    ToastUtils.show(getApplicationContext(), "地址获取错误！");
                }
            }
        });

        //百度地图
        btnBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the venue coordinates and a non-null device latitude; an empty device
                // latitude or longitude string counts as 0.0.
                if (!StringUtils.isEmpty(venueDetail.getVenue().getLongitude()) && !StringUtils.isEmpty(venueDetail.getVenue().getLatitude()) && MyApp.appComponent.getLatitude() != null) {
                    double lat = MyApp.appComponent.getLatitude().equals("") ? 0.0 : Double.valueOf(MyApp.appComponent.getLatitude());
                    double lng = MyApp.appComponent.getLongitude().equals("") ? 0.0 : Double.valueOf(MyApp.appComponent.getLongitude());
                    // gcj02ToBd09 takes latitude first, for both the device point and the venue
                    // point.
                    double[] doubles = GeoUtils.gcj02ToBd09(lat, lng);
                    double[] doubles1 = GeoUtils.gcj02ToBd09(Double.valueOf(venueDetail.getVenue().getLatitude()), Double.valueOf(venueDetail.getVenue().getLongitude()));
                    // The two swaps cancel out: openBaiduMap writes its second argument before its
                    // first, so the URI gets doubles[0] then doubles[1], in the order gcj02ToBd09
                    // returned them.
                    openBaiduMap(doubles[1], doubles[0], doubles1[1], doubles1[0], venueDetail.getVenue().getName());
                } else {
                    ToastUtils.show(getApplicationContext(), "地址获取错误！");
                }

            }
        });
        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                actionSheetDialog.dismiss();
            }
        });

        actionSheetDialog.setContentView(waitDialogView);

        Window dialogWindow = actionSheetDialog.getWindow();
        // The sheet sits at the bottom, raised 20 px by params.y, and is nine tenths of the screen
        // wide, e.g. 1080 * 9 / 10 = 972 px.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.y = 20;
        //获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = dm.widthPixels * 9 / 10; // 宽度为屏幕的十分之九

        dialogWindow.setAttributes(params);
        actionSheetDialog.show();
    }

    //百度地图
    private void openBaiduMap(double sLatitude, double sLongitude, double eLatitude, double eLongitude, String name) {
        try {
            // Intent.getIntent parses this intent: URI, taking the scheme and target package from
            // the #Intent;...;end suffix. The activity starts only if GeoUtils.isAppInstalled
            // finds that package; otherwise nothing happens, and parse errors are only printed.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + sLongitude + "," + sLatitude + "|name:我的位置" + "&" +
                    "destination=latlng:" + eLongitude + "," + eLatitude + "|name:" + name +         //终点
                    "&mode=driving&" +          //导航路线方式
                    "referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (GeoUtils.isAppInstalled("com.baidu.BaiduMap")) {
                startActivity(intent);
                Log.e("GasStation", "百度地图客户端已经安装");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //高德地图
    private void openAmap(double longitude, double latitude, String name, String poiname) {
        try {
            // The venue point goes through AmapCoordUtils.convert; index 0 of the result is
            // written as lat and index 1 as lon. startActivity throws when no app handles the
            // scheme, and the catch only prints the error, so the user sees nothing.
            double[] doubles = AmapCoordUtils.convert(longitude, latitude);
            Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=XX&poiname="
                    + poiname + "&lat=" + doubles[0] + "&lon=" + doubles[1] + "&dev=0");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调整gridview的列数、宽度，以及外框布局的居中属性
    private void adjustGridLayout() {
        int itemCount = venueAreas.size();//列数
        // Three or fewer areas are centred; more are left-aligned so the row can scroll
        // horizontally.
        if (itemCount <= 3) {
            //这是列数小于设定的3列
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(llHscroll.getLayoutParams());
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;//设置居中
            llHscroll.setLayoutParams(layoutParams);
        } else {
            //这是列数大于设定的3列
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(llHscroll.getLayoutParams());
            layoutParams.gravity = Gravity.NO_GRAVITY;//设置靠左
            llHscroll.setLayoutParams(layoutParams);
        }

        //计算dp转换px系数
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density converts dp to px, e.g. 1.0 at 160 dpi and 3.0 at 480 dpi.
        float densityDpi = dm.density;

        //设置gridview宽度
        int width = (int) (itemCount * 100 * densityDpi);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        gvHorizontalGridviewLine.setLayoutParams(params);
        //设置列宽
        gvHorizontalGridviewLine.setColumnWidth((int) (100 * densityDpi));
        //设置每列间隔
        gvHorizontalGridviewLine.setHorizontalSpacing(0);
        //设置拉伸模式
        gvHorizontalGridviewLine.setStretchMode(GridView.NO_STRETCH);
        //设置列数
        gvHorizontalGridviewLine.setNumColumns(itemCount);
    }

    /**
     * 检测拨打电话权限，并拨打电话
     */
    private void callPhone() {
        // From API 23 CALL_PHONE needs a runtime grant. Below that, the call is placed directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Reads venueDetail without a check; showCallDialog, its only caller here, returns
            // early while venueDetail is null.
            if (ContextCompat.checkSelfPermission(VenueDeatilActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent(Intent.ACTION_CALL);
                intent1.setData(Uri.parse("tel:" + venueDetail.getVenue().getMobile()));
                startActivity(intent1);
            } else {
                // onRequestPermissionsResult does not look at request code 1, so any permission
                // result is handled as this call request.
                ActivityCompat.requestPermissions(VenueDeatilActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            Intent intent1 = new Intent(Intent.ACTION_CALL);
            intent1.setData(Uri.parse("tel:" + venueDetail.getVenue().getMobile()));
            startActivity(intent1);
        }
    }


    /**
     * Stops at the first denied permission. If the platform reports that no rationale should be
     * shown, it offers the settings dialog. When nothing was denied, including an empty result
     * array, it places the call only after a fresh permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean boo = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                boo = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //用户选中了禁止拨打电话权限，需要去权限界面手动开启
                    showPermissionDeniedDialog();
                }
                break;
            }
        }
        if (boo) {
            Intent intent1 = new Intent(Intent.ACTION_CALL);
            intent1.setData(Uri.parse("tel:" + venueDetail.getVenue().getMobile()));
            //检查是否获得了权限（Android6.0运行时权限）
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent1);
            }
        }
    }


    /**
     * Permission dialog, kept in a field so onPause can dismiss it.
     */
    private CustomDialog backLoginDialog;

    /**
     * 显示权限提示对话框
     */
    public void showPermissionDeniedDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View mDialogView = inflater.inflate(R.layout.pop_backlogin, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A non-cancelable dialog 4/5 of the screen wide, e.g. 864 px on a 1080 px screen; only
        // its two buttons close it.
        backLoginDialog = new CustomDialog(this, dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, mDialogView, R.style.DialogTheme);
        backLoginDialog.setCancelable(false);
        backLoginDialog.show();

        TextView buttonok = (TextView) mDialogView.findViewById(R.id.buttonok);
        TextView buttoncancle = (TextView) mDialogView.findViewById(R.id.buttoncancle);
        RelativeLayout rlok = (RelativeLayout) mDialogView.findViewById(R.id.rl_btok);
        RelativeLayout rlcancle = (RelativeLayout) mDialogView.findViewById(R.id.rl_btcancle);
        TextView tcContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        tcContent.setText("获取相关权限失败:" + "获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权");
        buttonok.setText("确定");
        buttoncancle.setText("取消");
        rlok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI tells the settings screen which app's details page to open,
                // where the permission can be granted by hand.
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                backLoginDialog.dismiss();
            }
        });
        rlcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backLoginDialog.dismiss();
            }
        });

    }

    /**
     * 显示拨打电话的对话框
     */
    public void showCallDialog() {
        // There is no number to show before the detail response arrives, so the tap is ignored.
        if (venueDetail == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View mDialogView = inflater.inflate(R.layout.pop_callphone, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        callPhoneDialog = new CustomDialog(this, dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, mDialogView, R.style.DialogTheme);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.show();

        TextView buttonok = (TextView) mDialogView.findViewById(R.id.buttonok);
        TextView buttoncancle = (TextView) mDialogView.findViewById(R.id.buttoncancle);
        RelativeLayout rlok = (RelativeLayout) mDialogView.findViewById(R.id.rl_btok);
        RelativeLayout rlcancle = (RelativeLayout) mDialogView.findViewById(R.id.rl_btcancle);
        TextView tcContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        tcContent.setText("" + venueDetail.getVenue().getMobile());
        buttonok.setText("拨打");
        buttoncancle.setText("取消");
        rlok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callPhone handles the permission check. The dialog closes right away whether or
                // not the call starts.
                callPhone();
                callPhoneDialog.dismiss();
            }
        });
        rlcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });

    }

}
