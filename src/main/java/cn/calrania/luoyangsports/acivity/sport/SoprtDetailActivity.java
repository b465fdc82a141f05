/*
 * Shows one sports match: its title, fee, dates, contacts, number-cloth pickup details, an image
 * banner and rich-text rules in a WebView, plus sign-up, comment, like and phone actions. onCreate
 * reads the "sportid" extra and loadDetail requests the detail; the network callbacks only parse
 * JSON into fields (match, situation, urls, commentCount) and post a what code to handler, and
 * onMessage switches on those codes to update the views. loadSignState runs only after the detail
 * has been parsed, and onResume refreshes the comment count each time the screen returns. Dialing
 * goes through showCallDialog, then callPhone, which on a missing permission stores pendingPhone
 * for onRequestPermissionsResult.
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
import cn.calrania.luoyangsports.Bean.ExerciseyesBean;
import cn.calrania.luoyangsports.Bean.SportListDetailBean;
import cn.calrania.luoyangsports.Bean.SportSignResultBean;
import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class SoprtDetailActivity extends UniBaseActivity {
    @InjectView(R.id.rl_signup)
    RelativeLayout rlSignup;//立即报名
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;//电话拨打
    @InjectView(R.id.banner)
    ConvenientBanner banner;//轮播控件

    @InjectView(R.id.tv_signup)
    TextView tvSignup;//报名状态
    @InjectView(R.id.tv_sportstyle)
    TextView tvSportstyle;//赛事类型
    @InjectView(R.id.tv_money)
    TextView tvMoney;//参赛金额
    @InjectView(R.id.tv_unit)
    TextView tvUnit;//发布单位
    @InjectView(R.id.tv_peoplenum)
    TextView tvPeoplenum;//参赛人限
    @InjectView(R.id.tv_signuptime)
    TextView tvSignuptime;//报名时间
    @InjectView(R.id.tv_sporttime)
    TextView tvSporttime;//比赛时间
    @InjectView(R.id.tv_phone)
    TextView tvPhone;//电话
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;//电话图标
    @InjectView(R.id.tv_sportaddress)
    TextView tvSportaddress;//比赛地点
    @InjectView(R.id.tv_clothclodetime)
    TextView tvClothclodetime;//码布领取时间
    @InjectView(R.id.tv_clothcodeadress)
    TextView tvClothcodeadress;//码布领取地址
    @InjectView(R.id.tv_clothcodeaphone)
    TextView tvClothcodeaphone;//码布领取联系人电话
    @InjectView(R.id.iv_clothcodeaphone)
    ImageView ivClothcodeaphone;//电话图标
    @InjectView(R.id.rl_clothcodeaphone)
    RelativeLayout rlClothcodeaphone;//电话拨号
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_commentnum)
    TextView tvCommentnum;//评论数
    @InjectView(R.id.iv_commentnum)
    ImageView ivCommentnum;//评论图片
    @InjectView(R.id.tv_praise)
    TextView tvPraise;//点赞数
    @InjectView(R.id.tv_title)
    TextView tvTitle;//标题
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.rl_commentnum)
    LinearLayout rlCommentnum;//评论布局
    @InjectView(R.id.rl_praise)
    LinearLayout rlPraise;//点赞布局
    @InjectView(R.id.rl_clothclodetime)
    RelativeLayout rlClothclodetime;//码布领取时间布局
    @InjectView(R.id.rl_clothcodeadress)
    RelativeLayout rlClothcodeadress;//码布领取地址布局
    @InjectView(R.id.rl_clothcodeaphoneleft)
    RelativeLayout rlClothcodeaphoneleft;//码布领取电话
    @InjectView(R.id.rl_buttom)
    RelativeLayout rlButtom;//底部布局

    @InjectView(R.id.iv_ok)
    ImageView ivOk;

    @InjectView(R.id.siguptime)
    RelativeLayout siguptime;//报名时间布局
    @InjectView(R.id.tv_signuptime2)
    TextView tvSignuptime2;//报名截止时间
    @InjectView(R.id.exertise)
    RelativeLayout exertise;//比赛时间布局
    @InjectView(R.id.tv_sporttime2)
    TextView tvSporttime2;//比赛时间
    @InjectView(R.id.closesiguptime)
    RelativeLayout closesiguptime;
    @InjectView(R.id.tv_clothclodetime2)
    TextView tvClothclodetime2;//码布领取时间2
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.rl_back1)
    RelativeLayout rlBack1;

    /**
     * Comment total kept as text, written by loadCommentCount just before it posts 1332.
     */
    private String commentCount;
    /**
     * Sign-up state text from the detail. The sign-up click acts only when it equals "报名中",
     * loadSignState compares against it, and case 1223 writes it into tvSignup.
     */
    private String situation;
    private String sportId;
    private SportSignResultBean signResult;
    /**
     * Starts at 1 and is replaced by the state from checkMatchEnroll. A value of 0 while situation
     * is "报名中" is the only case that posts 1231.
     */
    private int signState = 1;
    // 等待权限授予后要拨打的号码
    private String pendingPhone;
    /**
     * Banner image names, one per page. They are replaced only when the split list from the detail
     * has a non-null first entry; otherwise the previous names are kept.
     */
    List<String> urls = new ArrayList<>();
    /**
     * Each showCallDialog or showPermissionDeniedDialog call builds a new dialog and overwrites
     * these fields, so dismiss acts on the most recent one.
     */
    private CustomDialog callDialog;
    private CustomDialog permissionDialog;
    private PopupWindow signPopup;
    /**
     * Null until the first detail response is parsed. The phone clicks check it before reading
     * numbers.
     */
    private SportListDetailBean.MatchBean match;


    /**
     * Runs the view updates for the codes posted by the network callbacks: 1332 for the comment
     * count, 1231 to 1233 for the sign-up label, and 1223 for the full detail.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1332:
                // An empty count leaves whatever text tvCommentnum already shows.
                if (StringUtils.isEmpty(commentCount)) {
                } else {
                    tvCommentnum.setText(commentCount);
                }
                break;
            case 1231:
                tvSignup.setText("报名中");
                break;
            case 1232:
                tvSignup.setText("待支付");

                break;
            case 1233:
                tvSignup.setText("已报名");
                break;
            case 1223:
                // When match is null, all field rendering is skipped, but tvSignup still receives
                // situation at the end of this case.
                if (match != null) {
                    if (match.getName() != null) {
                        tvTitle.setText(match.getName());
                    }
                    if (match.getType() != null) {
                        tvSportstyle.setText("赛事类型： " + match.getTypeName());
                    }
                    // The fee is shown only when ischarge is 1 and the charge is non-zero. For
                    // example, ischarge 1 with charge 50 gives "50元" after formatMoney, ischarge 1
                    // with charge 0 gives "免费", and ischarge 0 gives "免费" whatever the charge is.
                    if (match.getIscharge() == 1) {
                        if (StringUtils.isEmpty(match.getCharge() + "")) {
                            tvMoney.setText("参赛金额： " + "免费");
                        } else if (Double.valueOf(match.getCharge()) != 0) {
                            tvMoney.setText("参赛金额： " + StringUtils.formatMoney(match.getCharge()) + "元");
                        } else {
                            tvMoney.setText("参赛金额： " + "免费");
                        }
                    } else {
                        tvMoney.setText("参赛金额： " + "免费");
                    }
                    if (match.getHost_unit() != null) {
                        tvUnit.setText("发布单位： " + match.getHost_unit());
                    }
                    if (StringUtils.isEmpty(match.getLimit() + "")) {
                    } else {
                        tvPeoplenum.setText("参赛人限： " + match.getLimit() + "人");
                    }
                    // Both ends of a range must be non-null before either is written, so one
                    // missing end leaves both labels at their previous text. The same rule holds
                    // for the match times and the cloth pickup times.
                    if (match.getEnroll_begin() != null && match.getEnroll_end() != null) {
                        tvSignuptime.setText(" " + match.getEnroll_begin());
                        tvSignuptime2.setText(" " + match.getEnroll_end());
                    }
                    if (match.getBegin_time() != null && match.getEnd_time() != null) {
                        tvSporttime.setText(" " + match.getBegin_time());
                        tvSporttime2.setText(" " + match.getEnd_time());
                    }
                    if (match.getMobile() != null) {
                        tvPhone.setText("联络人电话： " + match.getContacts() + "  " + match.getMobile());
                    }
                    if (match.getVenue() != null) {
                        tvSportaddress.setText("比赛地点： " + match.getRegion() + match.getVenue());
                    }
//判断没有码布
                    if (match.getNum_cloth() == 0) {
                        // Rows hidden here are never made visible again in this code, so after a
                        // reload triggered by a like they stay hidden even if num_cloth changes.
                        rlClothclodetime.setVisibility(View.GONE);
                        rlClothcodeaphoneleft.setVisibility(View.GONE);
                        rlClothcodeadress.setVisibility(View.GONE);
                    }
                    // An isThumb value of "0" gives the black icon and a focusable like row; any
                    // other value gives the blue icon and a non-focusable row. The like count is
                    // written in both branches when it is non-empty.
                    if (match.getIsThumb().equals("0")) {
                        rlPraise.setFocusable(true);
                        if (StringUtils.isEmpty(match.getThumbNum())) {
                        } else {
                            tvPraise.setText(match.getThumbNum());
                        }
                        ivOk.setImageResource(R.drawable.good_black);

                    } else {
                        rlPraise.setFocusable(false);
                        ivOk.setImageResource(R.drawable.good_blue);
                        if (StringUtils.isEmpty(match.getThumbNum())) {
                        } else {
                            tvPraise.setText(match.getThumbNum());
                        }
                    }
                    if (match.getCloth_time_begin() != null && match.getCloth_time_end() != null) {
                        tvClothclodetime.setText(" " + match.getCloth_time_begin());
                        tvClothclodetime2.setText(" " + match.getCloth_time_end());
                    }
                    if (match.getCloth_address() != null) {
                        tvClothcodeadress.setText("码布领取地址： " + match.getCloth_address());
                    }
                    if (match.getCloth_mobile() != null && match.getCloth_contacts() != null) {
                        tvClothcodeaphone.setText("码布联络人电话： " + match.getCloth_contacts() + match.getCloth_mobile());
                    }
                    //赛事详情
                    webview.getSettings().setUseWideViewPort(true);
                    webview.getSettings().setLoadWithOverviewMode(true);
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
                    webview.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮
                    webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.setWebViewClient(new WebViewClient());
                    webview.getSettings().setDefaultTextEncodingName("UTF-8");
                    webview.getSettings().setBlockNetworkImage(false); // 允许加载网络图片
// 兼容https和http
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    // From KitKat on, the rules fragment is wrapped in a page with a viewport meta
                    // tag and an img max-width of 320px, so wide images fit the screen. Older
                    // versions load the raw fragment with a fixed base URL instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (match.getConstitution() != null) {
                            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, " +
                                    "initial-scale=1.0, maximum-scale=1.0, " +
                                    "user-scalable=no><style type=\"text/css\"> </style><style>img{max-width:320px !important;}</style></header>" +
                                    "<body>" +
                                    match.getConstitution() +
                                    "</body></html>";
                            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    } else {
                        if (match.getConstitution() != null) {
                            webview.loadDataWithBaseURL("http://avatar.csdn.net", match.getConstitution(), "text/html", "UTF-8", null);
                        }
                    }


//轮播图
                    if (urls != null && urls.size() > 0) {
                        banner.setManualPageable(urls.size() != 1);//设置不能手动影响，只有一个时设置为false
                        //创建网络图片
                        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new BannerImageHolder();
                            }
                        }, urls).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                        // Taps on a banner page are accepted but do nothing.
                        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        });
                    } else {
                        ToastUtils.show(this, "轮播图片加载失败！");

                    }
                }
                // This runs even when match is null, so tvSignup then shows null-derived text or a
                // stale situation.
                tvSignup.setText(situation);
                break;


        }
    }

    /**
     * Converts one banner page's image name into a displayed image. createView must run before
     * UpdateUI, because UpdateUI loads into the imageView field that createView sets.
     */
    public class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The name is appended to a fixed image base URL. Glide shows pictures_no while
            // loading and on failure, and loads at low priority so banner images yield to other
            // requests.
            Glide.with(context).load("https://www.sports-images.example/img/" + data).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(imageView);
        }
    }


    /**
     * ButterKnife.inject must follow setContentView, because the injector looks up the views in
     * the content that setContentView has just inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soprt_detail);
        ButterKnife.inject(this);
        initBackButton();
        sportId = getIntent().getStringExtra("sportid");
        initData();


    }

    /**
     * Without a "sportid" extra, no request is made and the layout stays unfilled.
     */
    private void initData() {
        if (!StringUtils.isEmpty(sportId)) {
            loadDetail();

        }

    }

    //查询赛事报名状态
    private void loadSignState() {
        MyApp.appInitializer.checkMatchEnroll(sportId, new PageCallback() {
            @Override
            protected int countItems(String json) {
                signResult = JsonUtils.fromJson(json, SportSignResultBean.class);
                if (signResult != null) {
                    signState = signResult.getState();
                    if (situation != null && situation.equals("报名中") && signState == 0) {
                        handler.sendEmptyMessage(1231);
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {
            }

            @Override
            protected void onMessage(Message msg) {
                // Shows the failure text from msg.obj as a toast when it is non-empty.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }

            }
        });

    }

    /**
     * sportId must be a decimal integer string, because Integer.valueOf throws
     * NumberFormatException for anything else, such as "12a".
     */
    private void loadDetail() {
        MyApp.appInitializer.getMatchDetail(Integer.valueOf(sportId), new PageCallback() {
            @Override
            protected int countItems(String json) {
                SportListDetailBean bean = JsonUtils.fromJson(json, SportListDetailBean.class);
                if (bean != null) {
                    match = bean.getMatch();
                    situation = match.getSituation();
                    // The comma-separated image list is split, so "a.jpg,b.jpg" becomes two banner
                    // pages.
                    List<String> list = StringUtils.splitToList(match.getUrls(), ",");
                    if (list != null && list.get(0) != null) {
                        urls.clear();
                        urls.addAll(list);
                    }
                    // 1223 is queued before the sign-state request starts, so a later 1231
                    // overwrites the situation text that 1223 writes into tvSignup.
                    handler.sendEmptyMessage(1223);
                    loadSignState();
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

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
     * The injector attaches listeners for these same six ids, and each of them calls this method
     * with the tapped view.
     */
    @OnClick({R.id.rl_back1, R.id.rl_signup, R.id.rl_phone, R.id.rl_commentnum, R.id.rl_praise, R.id.rl_clothcodeaphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back1:
                finish();
                break;
            case R.id.rl_signup:
                // In any other situation, such as a closed or unloaded match, the tap does
                // nothing.
                if (situation != null && situation.equals("报名中") ) {
                    String token = MyApp.appComponent.getToken();
                    String managType = MyApp.appComponent.getRealName();
                    String Username = MyApp.appComponent.getName();
                    // Real-name state 2 plus a token, user name and real name are all required;
                    // any one missing sends the user to real-name setup.
                    if (MyApp.appComponent.getRealNameState() == 2 && !StringUtils.isEmpty(token) && !StringUtils.isEmpty(Username) && !StringUtils.isEmpty(managType)) {

                        // The fee values are passed as strings built with + "", so SignupActivity
                        // receives text; for example, ischarge 1 arrives as "1".
                        Intent intent = new Intent(SoprtDetailActivity.this, SignupActivity.class);
                        intent.putExtra("sportid", sportId);
                        intent.putExtra("charge", match.getCharge() + "");
                        intent.putExtra("ischarge", match.getIscharge() + "");
                        intent.putExtra("poundage", match.getPoundage() + "");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(SoprtDetailActivity.this, RealNameActivity.class));
                    }

                }
                break;
            case R.id.rl_phone:
                // The click does nothing until the detail has loaded;
                // a null mobile becomes the text "null".
                if (match != null) {
                    showCallDialog(match.getMobile() + "");
                }
                break;
            case R.id.rl_commentnum:
                // Type "1" with the match id is the same pair that loadCommentCount sends to
                // getComments.
                Intent intent1 = new Intent(SoprtDetailActivity.this,SportCommentListActivity.class);
                intent1.putExtra("type","1");
                intent1.putExtra("typeid",sportId);
                startActivity(intent1);
                break;
            case R.id.rl_praise:
                // A successful like reloads the whole detail instead of editing the views, and the
                // new 1223 refreshes the count and the icon.
                MyApp.appInitializer.thumbUpMatch(sportId, new PageCallback() {
                    @Override
                    protected int countItems(String json) {
                        ExerciseyesBean bean = JsonUtils.fromJson(json, ExerciseyesBean.class);
                        if (bean != null) {
                            loadDetail();
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int page) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }

                    }
                });
                break;
            case R.id.rl_clothcodeaphone:
                if (match != null) {
                    showCallDialog(match.getCloth_mobile() + "");
                }
                break;
        }
    }

    /**
     * The API check is true from 6.0 (API 23) on, where CALL_PHONE must be granted at run time.
     * Without the grant, the number waits in pendingPhone under request code 1; below 6.0, the
     * call starts at once.
     */
    private void callPhone(String phone) {
        // 6.0的动态权限管理需要添加代码
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            } else {
                pendingPhone = phone;
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Requests page 1 with size 10, but only the total row count is used; a total of 37 becomes
     * "37" for case 1332. The empty onMessage means a failed request changes nothing on screen.
     */
    private void loadCommentCount() {
        MyApp.appInitializer.getComments("1", sportId, 1, 10, new PageCallback() {
            @Override
            protected int countItems(String json) {
                VenueDetailCommentListBean bean = JsonUtils.fromJson(json, VenueDetailCommentListBean.class);
                if (bean != null) {
                    commentCount = bean.getRecords().getTotalRow() + "";
                    handler.sendEmptyMessage(1332);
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
    }

    /**
     * Refreshes the count on every resume, including the return from the comment list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCommentCount();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, such as from an interrupted request, leaves isall true. The
        // permission re-check before startActivity then keeps the call from starting without the
        // grant.
        boolean isall = true;
        for (int i = 0; i < grantResults.length; i++) {
            // The first denied entry stops the loop.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //如果用户点击了不在提醒，则不会提示用户
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // 获取相关权限失败:获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权
                    showPermissionDeniedDialog();
                }
                // isall is false for any denial, whether or not the settings dialog was shown, so
                // no call is made.
                isall = false;
                break;
            }
        }
        if (isall) {
            //已得到权限，拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + pendingPhone));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }

    /**
     * The dialog is four fifths of the screen width, for example 864px on a 1080px screen. Because
     * it cannot be cancelled, the user must pick a button; the confirm button opens this app's
     * details page in system settings.
     */
    public void showPermissionDeniedDialog() {
        LayoutInflater factroy = LayoutInflater.from(this);
        View v = factroy.inflate(R.layout.pop_backlogin, null);
        permissionDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, v, R.style.DialogTheme);

        permissionDialog.setCancelable(false);
        permissionDialog.show();
        TextView tvbtok = (TextView) v.findViewById(R.id.buttonok);
        TextView tvbtcancle = (TextView) v.findViewById(R.id.buttoncancle);
        RelativeLayout rltvbtok = (RelativeLayout) v.findViewById(R.id.rl_btok);
        RelativeLayout rltvbtcancle = (RelativeLayout) v.findViewById(R.id.rl_btcancle);
        TextView tvcontent = (TextView) v.findViewById(R.id.tv_content);
        tvcontent.setText("获取相关权限失败:获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权");
        tvbtok.setText("确定");
        tvbtcancle.setText("取消");
        rltvbtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                permissionDialog.dismiss();


            }
        });
        rltvbtcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();

            }
        });

    }

    /**
     * Dismisses the permission dialog when the screen leaves the foreground, for example while the
     * settings page it opened is shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Shows the number as the dialog text and cannot be cancelled, so one of the two buttons must
     * be used. "拨打" passes the same string on to callPhone.
     */
    public void showCallDialog(final String phone) {
        LayoutInflater factroy = LayoutInflater.from(this);
        View v = factroy.inflate(R.layout.pop_callphone, null);
        callDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, v, R.style.DialogTheme);
        callDialog.setCancelable(false);
        callDialog.show();
        TextView tvbtok = (TextView) v.findViewById(R.id.buttonok);
        TextView tvbtcancle = (TextView) v.findViewById(R.id.buttoncancle);
        RelativeLayout rltvbtok = (RelativeLayout) v.findViewById(R.id.rl_btok);
        RelativeLayout rltvbtcancle = (RelativeLayout) v.findViewById(R.id.rl_btcancle);
        TextView tvcontent = (TextView) v.findViewById(R.id.tv_content);
        tvcontent.setText(phone + "");
        tvbtok.setText("拨打");
        tvbtcancle.setText("取消");
        rltvbtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callPhone runs before the dismiss, so a permission request it starts is issued
                // while this dialog is still showing.
                callPhone(phone);
                callDialog.dismiss();


            }
        });
        rltvbtcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();

            }
        });

    }


}
