/*
 * Shows one sport activity's details by id. The "sportid" extra drives a detail request; its
 * parsed result fills the views, and then a sign-state request sets the sign-up label and what the
 * sign-up button does. The network callbacks store data in fields (activity, situation, imageUrls,
 * signState, commentCount) and post codes through handler, and onMessage reads those fields when
 * it handles the same codes. Clicks lead to sign-up (dialog, payment or order list), a call to the
 * contact number behind a runtime permission, the comment list, and a like that reloads the
 * details.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.Manifest;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ExerciseDetailBean;
import cn.calrania.luoyangsports.Bean.ExerciseyesBean;
import cn.calrania.luoyangsports.Bean.SigupDetailBean;
import cn.calrania.luoyangsports.Bean.SportSignResultBean;
import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderListActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDetailActivity extends UniBaseActivity {

    @InjectView(R.id.tv_signup)
    TextView tvSignup;
    @InjectView(R.id.rl_signup)
    RelativeLayout rlSignup;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @InjectView(R.id.tv_signuptime)
    TextView tvSignuptime;
    @InjectView(R.id.tv_sporttime)
    TextView tvSporttime;
    @InjectView(R.id.tv_sportaddress)
    TextView tvSportaddress;
    @InjectView(R.id.tv_commentnum)
    TextView tvCommentnum;
    @InjectView(R.id.iv_commentnum)
    ImageView ivCommentnum;
    @InjectView(R.id.tv_praise)
    TextView tvPraise;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.webview)
    WebView webview;
    /**
     * Status text from the detail response; the sign-up dialog and the sign-state label only act
     * while it equals "报名中".
     */
    private String situation;
    /**
     * The "sportid" extra; parsed with Integer.valueOf for the detail request and passed as a
     * string to every other request.
     */
    private String sportId;
    /**
     * Banner image names from the detail response; cleared and refilled on each successful load,
     * so a reload after a like does not duplicate them.
     */
    List<String> imageUrls = new ArrayList<>();
    private ExerciseDetailBean.ActivityBean activity;
    /**
     * Starts as "0" and becomes the total row count of the first comment page; loadCommentCount
     * writes it before posting 1332.
     */
    private String commentCount = "0";
    /**
     * Shared by showSignDialog and showPermissionDeniedDialog, so it holds whichever dialog was
     * created last; onPause dismisses only that one.
     */
    private CustomDialog dialog;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_sportstyle)
    TextView tvSportstyle;
    @InjectView(R.id.rl_commentnum)
    LinearLayout rlCommentnum;
    @InjectView(R.id.rl_praise)
    LinearLayout rlPraise;
    @InjectView(R.id.iv_ok)
    ImageView ivOk;
    @InjectView(R.id.rl_buttom)
    RelativeLayout rlButtom;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.siguptime)
    RelativeLayout siguptime;
    @InjectView(R.id.tv_signuptime2)
    TextView tvSignuptime2;
    @InjectView(R.id.exertise)
    RelativeLayout exertise;
    @InjectView(R.id.tv_sporttime2)
    TextView tvSporttime2;
    @InjectView(R.id.rl_back1)
    RelativeLayout rlBack1;
    private PopupWindow popupWindow;
    private CustomDialog signSuccessDialog;
    private CustomDialog callPhoneDialog;
    /**
     * Starting at 1 means a click on the sign-up area does nothing until the sign-state response
     * arrives.
     */
    private int signState = 1;//0 报名中  1 已报名  2 待支付
    /**
     * Last parsed sign-state response; signState is copied from it.
     */
    private SportSignResultBean signResult;
    private CustomDialog extraDialog;

    /**
     * Handles the codes posted by the callbacks: 1223 renders the loaded details, banner and
     * status; 1231, 1232 and 1233 overwrite the sign-up label; 1332 shows the comment count. Any
     * other code has no effect in this switch.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1223:
                if (activity != null) {
                    if (activity.getName() != null) {
                        tvTitle.setText(activity.getName());//赋值标题
                    }
                    if (activity.getType() != null) {
                        tvSportstyle.setText("活动类型： " + activity.getTypeName());
                    }
                    // A charge is shown only when getIscharge() is 1 and the charge is non-zero;
                    // for example ischarge 1 with charge 0, or ischarge 0, both display the free
                    // text.
                    if (activity.getIscharge() == 1) {
                        if (!StringUtils.isEmpty(activity.getCharge() + "")) {
                            if (activity.getCharge() == 0) {
                                tvMoney.setText("活动金额： 免费");
                            } else {
                                tvMoney.setText("活动金额： " + StringUtils.formatPrice(activity.getCharge() + "") + "元");
                            }
                        } else {
                            tvMoney.setText("活动金额： 免费");
                        }
                    } else {
                        tvMoney.setText("活动金额： 免费");
                    }
                    if (activity.getHost_unit() != null) {
                        tvUnit.setText("发布单位： " + activity.getHost_unit());//赋值发布单位
                    }
                    if (!StringUtils.isEmpty(activity.getLimit() + "")) {
                        tvPeoplenum.setText("活动人限： " + activity.getLimit() + "人");
                    }
                    // Each period is shown only when both of its ends are present; the begin goes
                    // to the first view and the end to the second, each with a leading space.
                    if (activity.getEnroll_begin() != null && activity.getEnroll_end() != null) {
                        tvSignuptime.setText(" " + activity.getEnroll_begin());
                        tvSignuptime2.setText(" " + activity.getEnroll_end());
                    }
                    if (activity.getBegin_time() != null && activity.getEnd_time() != null) {
                        tvSporttime.setText(" " + activity.getBegin_time());
                        tvSporttime2.setText(" "+activity.getEnd_time());
                    }
                    if (activity.getMobile() != null) {
                        tvPhone.setText("联系人电话： " + activity.getContact() + " " + activity.getMobile());
                    }
                    if (activity.getAddress() != null) {
                        tvSportaddress.setText(activity.getRegion() + activity.getAddress());
                    }
                    // A "0" value selects the good_black icon and makes rlPraise focusable; any
                    // other value selects good_blue and clears focusability. The like count is
                    // shown in both cases when non-empty.
                    if (activity.getIsThumb().equals("0")) {
                        rlPraise.setFocusable(true);
                        if (!StringUtils.isEmpty(activity.getThumbNum())) {
                            tvPraise.setText(activity.getThumbNum());
                        }
                        ivOk.setImageResource(R.drawable.good_black);
                    } else {
                        rlPraise.setFocusable(false);
                        ivOk.setImageResource(R.drawable.good_blue);
                        if (!StringUtils.isEmpty(activity.getThumbNum())) {
                            tvPraise.setText(activity.getThumbNum());//赋值赞
                        }
                    }
                    // These settings are applied on every 1223, so a reload after a like reapplies
                    // them before new content loads. Wide viewport with overview mode fits the
                    // page to the screen width, and zoom works by gesture with the on-screen
                    // controls hidden.
                    webview.getSettings().setUseWideViewPort(true);
                    webview.getSettings().setLoadWithOverviewMode(true);
                    webview.getSettings().setJavaScriptEnabled(true);//是否允许执行JS脚本
                    webview.getSettings().setBuiltInZoomControls(true);
                    webview.getSettings().setDisplayZoomControls(false);
                    webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.setWebViewClient(new WebViewClient());
                    webview.getSettings().setDefaultTextEncodingName("UTF-8");
                    webview.getSettings().setBlockNetworkImage(false);        // 解决图片不显示
                    // From API 21, mixed-content mode is set to always allow, so http resources
                    // inside the detail HTML are not blocked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    // The detail fragment is wrapped in a page with a device-width viewport and an
                    // img rule capping images at 320 CSS pixels; a null base URL makes the page
                    // load as about:blank.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   // web端的详情数据显示到webview中
                        if (activity.getDetails() != null) {
                            String header = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style><style>img{max-width:320px !important;}</style></header><body>";
                            String foot = "</body></html>";
                            String html = header + activity.getDetails() + foot;
                            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);// webview显示详情数据
                        }
                    } else {
                        // Below API 19 the raw fragment is loaded without the wrapper, under a
                        // fixed base URL that relative links resolve against.
                        if (activity.getDetails() != null) {
                            webview.loadDataWithBaseURL("http://avatar.csdn.net", activity.getDetails(), "text/html", "UTF-8", null);// webview显示详情数据
                        }
                    }
                }
                // For example urls "a.jpg,b.jpg" give two pages with manual swiping, while a
                // single url turns manual paging off; the two index shapes mark the pages. An
                // empty list shows a load-failure toast instead.
                if (imageUrls != null && imageUrls.size() > 0) {
                    banner.setManualPageable(imageUrls.size() != 1);
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerImageHolder();
                        }
                    }, imageUrls).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                    banner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // 点击图片不做处理
                        }
                    });
                } else {
                    ToastUtils.showToast(this, "轮播图片加载失败！");
                }
                // situation comes from the same detail load; a later 1231, 1232 or 1233 from the
                // sign-state request replaces this text.
                tvSignup.setText(situation);
                break;
            // loadSignState posts 1231 for sign state 0, 1233 for state 1 and 1232 for state 2,
            // and only while situation is "报名中".
            case 1231:
                tvSignup.setText("报名中");
                break;
            case 1232:
                tvSignup.setText("待支付");
                break;
            case 1233:
                tvSignup.setText("已报名");
                break;
            case 1332:
                // An empty commentCount leaves the previous count on screen.
                if (!StringUtils.isEmpty(commentCount)) {
                    tvCommentnum.setText(commentCount);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exertise_detail);
        ButterKnife.inject(this);
        initBackButton();
        sportId = getIntent().getStringExtra("sportid");
        // Without a non-empty "sportid" extra, nothing is loaded and activity stays null. The
        // sign-up dialog dereferences activity, and the phone dialog is skipped until this load
        // has happened.
        loadIfSportIdPresent();
    }

    private void loadIfSportIdPresent() {
        if (!StringUtils.isEmpty(sportId)) {
            loadDetail();
        }
    }

    /**
     * Asks for the user's enrollment in this activity. It is called only from loadDetail's success
     * path, so situation is already set when the response is checked.
     */
    private void loadSignState() {
        MyApp.appInitializer.checkActivityEnroll(sportId, new PageCallback() {
            @Override
            protected void onMessage(Message msg) {
                // Non-empty request messages are toasted; msg.obj must be non-null because
                // toString is called on it.
                if (!StringUtils.isEmpty(msg.obj.toString()))
                    ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
            }

            @Override
            protected int countItems(String json) {
                // signState is updated from any parsed response, but the label changes only while
                // situation is "报名中"; a state other than 0, 1 or 2 posts nothing.
                signResult = JsonUtils.fromJson(json, SportSignResultBean.class);
                if (signResult != null) {
                    signState = signResult.getState();
                    if (situation != null && situation.equals("报名中")) {
                        if (signState == 0) {
                            handler.sendEmptyMessage(1231);
                        } else if (signState == 1) {
                            handler.sendEmptyMessage(1233);
                        } else if (signState == 2) {
                            handler.sendEmptyMessage(1232);
                        }
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int newpage) {

            }
        });
    }

    /**
     * Fetches the activity details, stores activity, situation and the banner list, posts 1223 to
     * render them, then chains loadSignState. It runs at creation and again after each successful
     * like.
     */
    private void loadDetail() {
        // Integer.valueOf throws NumberFormatException when sportId is not a decimal integer, for
        // example "12a"; onCreate only guards against an empty value.
        MyApp.appInitializer.getActivityDetail(Integer.valueOf(sportId), new PageCallback() {
                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString()))
                            ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
                    }

                    @Override
                    protected int countItems(String json) {
                        ExerciseDetailBean jso = JsonUtils.fromJson(json, ExerciseDetailBean.class);
                        if (jso != null) {
                            activity = jso.getActivity();//详情数据
                            //活动状态
                            situation = activity.getSituation();
                            // getUrls() is split on commas, so "a.jpg,b.jpg" becomes two entries.
                            // The old list is replaced only when the split result and its first
                            // entry are non-null; otherwise the previous images stay.
                            List<String> list = StringUtils.split(activity.getUrls(), ",");
                            if (list != null) {
                                if (list.get(0) != null) {
                                    imageUrls.clear();
                                    imageUrls.addAll(list); //轮播图URL列表
                                }
                            }
                            // 1223 is posted before the sign-state request starts, so the status
                            // text appears first and the label may then be replaced.
                            handler.sendEmptyMessage(1223);
                            loadSignState();
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int newpage) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the comment list shows a fresh total.
        loadCommentCount();
    }

    /**
     * Receives clicks from the five areas wired with DebouncingOnClickListener and dispatches on
     * the view id.
     */
    @OnClick({R.id.rl_signup, R.id.rl_back1,R.id.rl_commentnum, R.id.rl_praise, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_signup:
//        0 报名中 1已报名 2待支付
                if (signState != 1) {
                    if (signState == 2) {
                        Intent intent = new Intent(ExerciseDetailActivity.this, OrderListActivity.class);
                        intent.putExtra("orderstute", "1");
                        startActivity(intent);
                    } else if (signState == 0) {
                        if (situation != null && situation.equals("报名中")) {
                            showSignDialog();
                        }
                    }
                }
                if (signState != 1) {
                    if (situation != null && situation.equals("报名中")) {
                    } else {
                    }
                }
                break;
            case R.id.rl_back1:
                finish();
                break;
            case R.id.rl_phone:
                showCallPhoneDialog();
                break;
            case R.id.rl_commentnum://评价列表
                // The comment list gets type "2", the same type loadCommentCount requests,
                // together with this sportId.
                Intent intent1 = new Intent(this, SportCommentListActivity.class);
                intent1.putExtra("type", "2");
                intent1.putExtra("typeid", sportId);
                startActivity(intent1);
                break;
            case R.id.rl_praise://赞一个
                // A parsed like response triggers a full loadDetail, which re-renders the like
                // count and icon and requests the sign state again.
                MyApp.appInitializer.thumbUpActivity(sportId, new PageCallback() {
                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString()))
                            ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
                    }

                    @Override
                    protected int countItems(String json) {
                        ExerciseyesBean jso = JsonUtils.fromJson(json, ExerciseyesBean.class);
                        if (jso != null) {
                            loadDetail();
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int newpage) {

                    }
                });
                break;
        }
    }

    private void loadCommentCount() {
        // Requests page 1 with 10 rows of type "2" comments for this activity, and uses only the
        // total row count. Failures stay silent, as onMessage is empty.
        MyApp.appInitializer.getComments("2", sportId, 1, 10,
                new PageCallback() {
                    @Override
                    protected int countItems(String json) {
                        VenueDetailCommentListBean bean = JsonUtils.fromJson(json, VenueDetailCommentListBean.class);
                        if (bean != null) {
                            // getRecords() must be non-null whenever the response parses; the
                            // total is stored as text for 1332 to display.
                            commentCount = bean.getRecords().getTotalRow() + "";
                            handler.sendEmptyMessage(1332);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int newpage) {

                    }

                    @Override
                    protected void onMessage(Message msg) {

                    }
                });
    }

    /**
     * Banner page holder: createView makes one ImageView per page, and UpdateUI loads that page's
     * image name into it with Glide.
     */
    public class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            //设置填充方式
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one entry of imageUrls appended to a fixed URL prefix; pictures_no shows
            // while loading and on failure, and low priority lets other loads go first.
            Glide.with(context)
                    .load("https://www.sports-portal.example/img/" + data)
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .error(R.drawable.pictures_no)
                    .into(imageView);
        }
    }

    /**
     * Builds the sign-up confirmation from the user profile in MyApp.appComponent. activity must
     * already be loaded, because getIscharge() and getPoundage() are read from it.
     */
    private void showSignDialog() {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.study_detail_pop, null);
        // Width is 9/10 of the screen width in integer pixels, for example 1080 gives 972; the
        // height wraps the content.
        dialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT,
                popupWindow_view, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView ok = (TextView) popupWindow_view.findViewById(R.id.tv_ok);
        TextView other = (TextView) popupWindow_view.findViewById(R.id.tv_other);
        TextView extraRate = (TextView) popupWindow_view.findViewById(R.id.tv_sign);
        TextView name = (TextView) popupWindow_view.findViewById(R.id.tv_name);
        TextView realName = (TextView) popupWindow_view.findViewById(R.id.tv_realname);
        TextView phone = (TextView) popupWindow_view.findViewById(R.id.tv_phone);
        TextView sex = (TextView) popupWindow_view.findViewById(R.id.tv_six);
        name.setText("昵称: " + MyApp.appComponent.getName());
        realName.setText("姓名: " + MyApp.appComponent.getRealName());
        phone.setText("电话: " + MyApp.appComponent.getMobile());
        sex.setText("性别: " + MyApp.appComponent.getSex());
        // For a charged activity the refund notice is shown, with getPoundage() followed by a
        // percent sign.
        if (activity.getIscharge() == 1) {//1 收费
            extraRate.setVisibility(View.VISIBLE);
            extraRate.setText("*该项目为收费项目，报名截止前可以免审核退款，报名截止后申请退款，需要通过人工审核，扣除手续费比例：" + activity.getPoundage() + "%");
        } else {
            extraRate.setVisibility(View.GONE);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idCard = MyApp.appComponent.getIdcard();
                String realName = MyApp.appComponent.getRealName();
                String phone = MyApp.appComponent.getMobile();
                // Enrollment needs real-name state 2 and a non-empty id card, phone and real name.
                // Any other state opens RealNameActivity; missing fields show a re-login toast.
                if (MyApp.appComponent.getRealNameState() == 2) {
                    if (!StringUtils.isEmpty(idCard) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(realName)) {
                        MyApp.appInitializer.enrollActivity(sportId, realName, phone, new PageCallback() {
                            @Override
                            protected void onMessage(Message msg) {
                                if (!StringUtils.isEmpty(msg.obj.toString()))
                                    ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
                            }

                            @Override
                            protected int countItems(String json) {
                                SigupDetailBean bean = JsonUtils.fromJson(json, SigupDetailBean.class);
                                // A charged activity must come back with an order id, which goes
                                // with the price and type "sport" to PayTypeActivity; a free one
                                // shows the success dialog directly.
                                if (activity.getIscharge() == 1) {
                                    if (StringUtils.isEmpty(bean.getOrder_id())) {
                                        ToastUtils.showToast(getApplicationContext(), "网络错误！");
                                    } else {
                                        Intent intent = new Intent(ExerciseDetailActivity.this, PayTypeActivity.class);
                                        intent.putExtra("price",""+bean.getPrice());
                                        intent.putExtra("orderid",""+bean.getOrder_id());
                                        intent.putExtra("type","sport");
                                        startActivity(intent);
                                    }
                                } else {
                                    showSignSuccessDialog();
                                }
                                return 0;
                            }

                            @Override
                            protected void onPageChanged(int newpage) {

                            }
                        });//报名请求
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "信息不完整请重新登录！");
                    }
                } else {
                    Intent intent = new Intent(ExerciseDetailActivity.this, RealNameActivity.class);
                    startActivity(intent);
                }
                // The dialog is dismissed on every branch of the click, right after the request,
                // the redirect or the toast has been started.
                dialog.dismiss();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        handler.sendEmptyMessage(1112);
    }

    /**
     * Success dialog for a free sign-up; it cannot be cancelled, and its confirm area opens
     * MainActivity before dismissing.
     */
    private void showSignSuccessDialog() {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
        signSuccessDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT,
                popupWindow_view, R.style.DialogTheme);
        signSuccessDialog.setCancelable(false);
        signSuccessDialog.show();
        TextView content = (TextView) popupWindow_view.findViewById(R.id.tv_content);
        TextView title = (TextView) popupWindow_view.findViewById(R.id.tv_title);
        ImageView image = (ImageView) popupWindow_view.findViewById(R.id.iv_icon);
        LinearLayout Ok = (LinearLayout) popupWindow_view.findViewById(R.id.tl_distance);
        content.setText("您可以在我的活动中查看报名详情，点击确定返回首页");
        title.setText("报名成功");
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExerciseDetailActivity.this, MainActivity.class);
                startActivity(intent);
                signSuccessDialog.dismiss();
            }
        });
    }

    /**
     * Calls activity's mobile number; when a permission request is needed, the call is placed
     * later from onRequestPermissionsResult.
     */
    private void callPhone() {
        // On API 23 and later CALL_PHONE needs a runtime grant; on 22 and below it is granted at
        // install, so the call is placed directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(ExerciseDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent("android.intent.action.CALL");
                String mPhone = activity.getMobile();
                i.setData(Uri.parse("tel:" + mPhone));
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(i);
            } else {
                //进行权限请求
                ActivityCompat.requestPermissions(ExerciseDetailActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            Intent i = new Intent("android.intent.action.CALL");
            i.setData(Uri.parse("tel:" + activity.getMobile()));
            startActivity(i);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allowPermission = true;
        // Stops at the first denial. When no rationale would be shown any more, as after the user
        // chose not to be asked again, the settings dialog is opened.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //引导用户到设置中去进行设置
                    showPermissionDeniedDialog();
                }
                allowPermission = false;
                break;
            }
        }
        // An empty grantResults, as when the request is interrupted, leaves allowPermission true;
        // the self-check below then returns without calling.
        if (allowPermission) {
            Intent i = new Intent("android.intent.action.CALL");
            String mPhone = activity.getMobile();
            i.setData(Uri.parse("tel:" + mPhone));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(i);
        }
    }

    /**
     * Explains the denied permission and offers the app's system settings page; it reuses the
     * dialog field, replacing any sign-up dialog stored there.
     */
    public void showPermissionDeniedDialog() {
        View popupWindow_view1 = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        dialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT,
                popupWindow_view1, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView okText = (TextView) popupWindow_view1.findViewById(R.id.buttonok);
        TextView cancelText = (TextView) popupWindow_view1.findViewById(R.id.buttoncancle);
        RelativeLayout rl_ok = (RelativeLayout) popupWindow_view1.findViewById(R.id.rl_btok);
        RelativeLayout rl_cancel = (RelativeLayout) popupWindow_view1.findViewById(R.id.rl_btcancle);
        TextView content = (TextView) popupWindow_view1.findViewById(R.id.tv_content);
        content.setText("获取相关权限失败:获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权");
        okText.setText("确定");
        cancelText.setText("取消");
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI opens this app's own details page in system settings.
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the dialog field is dismissed here; callPhoneDialog and signSuccessDialog are left
        // as they are.
        if (dialog != null) dialog.dismiss();
    }

    public void showCallPhoneDialog() {
        // Nothing is shown until the details have loaded.
        if (activity == null) {
            return;
        }
        View popupWindow_view1 = LayoutInflater.from(this).inflate(R.layout.pop_callphone, null);
        callPhoneDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT,
                popupWindow_view1, R.style.DialogTheme);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.show();
        TextView okText = (TextView) popupWindow_view1.findViewById(R.id.buttonok);
        TextView cancelText = (TextView) popupWindow_view1.findViewById(R.id.buttoncancle);
        RelativeLayout rl_ok = (RelativeLayout) popupWindow_view1.findViewById(R.id.rl_btok);
        RelativeLayout rl_cancel = (RelativeLayout) popupWindow_view1.findViewById(R.id.rl_btcancle);
        TextView content = (TextView) popupWindow_view1.findViewById(R.id.tv_content);
        // activity is loaded here, because the dialog is not shown before the details arrive. + ""
        // shows the text "null" when there is no mobile number.
        content.setText(activity.getMobile() + "");
        okText.setText("拨打");
        cancelText.setText("取消");
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
                callPhoneDialog.dismiss();
            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });
    }
}
