/*
 * Shows one training course by id and lets the user sign up, call the contact, open the comments
 * and give a thumb-up. onCreate reads the id extra, binds the views and calls loadTrainingDetail.
 * That callback stores training, situation and imageUrls, calls loadSignState and posts 12312, on
 * which onMessage fills the texts, the banner and the WebView. The detail, sign-state and comment
 * callbacks change no views themselves: they store results in fields and post a code (12312,
 * 1231–1233, 1332) that onMessage turns into view updates. signState then decides what a tap on
 * the sign-up bar does, and calling goes showCallDialog → callPhone → onRequestPermissionsResult.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseStatuActivity;
import cn.calrania.luoyangsports.Bean.ExerciseyesBean;
import cn.calrania.luoyangsports.Bean.SportSignResultBean;
import cn.calrania.luoyangsports.Bean.StudyDetailsignBean;
import cn.calrania.luoyangsports.Bean.StudydetailBean;
import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.mine.OrderListActivity;
import cn.calrania.luoyangsports.acivity.sport.SportCommentListActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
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

public class StudyDetailActivity extends UniBaseStatuActivity {
    @InjectView(R.id.tv_signup)
    TextView tvSignup;
    @InjectView(R.id.rl_signup)
    RelativeLayout rlSignup;
    @InjectView(R.id.banner)
    ConvenientBanner banner;
    @InjectView(R.id.tv_introduce)
    TextView tvIntroduce;
    @InjectView(R.id.tv_signuptime)
    TextView tvSignuptime;
    @InjectView(R.id.tv_starttime)
    TextView tvStarttime;
    @InjectView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_style)
    TextView tvStyle;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.tv_sportaddress)
    TextView tvSportaddress;
    @InjectView(R.id.sv_move)
    ScrollView svMove;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_commentnum)
    TextView tvCommentnum;
    @InjectView(R.id.iv_commentnum)
    ImageView ivCommentnum;
    @InjectView(R.id.tv_praise)
    TextView tvPraise;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.rl_commentnum)
    LinearLayout rlCommentnum;
    @InjectView(R.id.rl_praise)
    LinearLayout rlPraise;
    @InjectView(R.id.ivok)
    ImageView ivok;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.siguptime)
    RelativeLayout siguptime;
    @InjectView(R.id.tv_signuptime2)
    TextView tvSignuptime2;
    @InjectView(R.id.studytime)
    RelativeLayout studytime;
    @InjectView(R.id.tv_starttime2)
    TextView tvStarttime2;
    @InjectView(R.id.tv_sportaddress1)
    TextView tvSportaddress1;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back1)
    RelativeLayout rlBack1;
    /**
     * Set by loadTrainingDetail. onMessage's 12312 case, showSignDialog, callPhone and
     * onRequestPermissionsResult read it directly, so they need a loaded detail first;
     * showCallDialog is the one caller that returns while it is null.
     */
    private StudydetailBean.TrainingBean training;
    /**
     * Cleared and refilled on each successful detail load, so a reload after a thumb-up replaces
     * the banner images rather than appending them. A size above 1 turns on auto-scrolling.
     */
    List<String> imageUrls = new ArrayList<>();
    private String trainingId;
    /**
     * Shared by showSignDialog and showPermissionDeniedDialog, so it holds whichever of them ran
     * last, and that dialog is the one onPause dismisses.
     */
    private CustomDialog signPopup;
    /**
     * Starts at 1, the value for which a tap on the sign-up bar does nothing, so taps before
     * loadSignState answers have no effect. Server values map as 0 → 报名中 label and sign dialog, 1
     * → 已报名, 2 → 待支付 and the order list.
     */
    private int signState = 1;
    /**
     * The server's status text for the training. It is shown on the sign-up bar and compared with
     * 报名中 before signState may change that label or open the sign dialog.
     */
    private String situation;
    private PopupWindow popupWindow;
    private CustomDialog singlePopup;
    private CustomDialog callPopup;
    private SportSignResultBean signResult;
    /**
     * Total comment count as text, written by the loadComments callback and shown by the 1332
     * case.
     */
    private String commentCount;

    @Override
    protected void onMessage(Message msg) {
        // Each case matches a code that a callback in this class posts.
        switch (msg.what) {
            // Posted only after the detail callback has assigned training and situation, so both
            // are set when this case runs.
            case 12312:
                if (training.getName() != null) {
                    tvTitle.setText(training.getName());
                }
                if (training.getDescription() != null) {
                    tvContent.setText("" + training.getDescription() );
                }
                // Both time labels are written only when both values exist; otherwise the two
                // labels keep their previous text.
                if (training.getBegin_time() != null && training.getEnd_time() != null) {
                    tvStarttime.setText(" " + training.getBegin_time() );
                    tvStarttime2.setText(" " + training.getEnd_time());
                }
                if (training.getEnroll_begin( ) != null && training.getEnroll_end() != null) {
                    tvSignuptime.setText(" " + training.getEnroll_begin() );
                    tvSignuptime2.setText(" " + training.getEnroll_end());
                }
                if (!StringUtils.isEmpty(training.getLimit()+"")) {
                    tvPeoplenum.setText("培训人限： " + training.getLimit() + "人");
                }
                // Free is shown both when ischarge is not 1 and when it is 1 with a charge of
                // exactly 0. For example, ischarge 1 with charge 25.5 shows the amount formatted
                // by StringUtils.formatMoney followed by 元.
                if ( training.getIscharge() == 1) {
                    if (!StringUtils.isEmpty(training.getCharge()+"")) {
                        if(training.getCharge() == 0d){
                            tvMoney.setText("培训费用：免费");
                        }else {
                            tvMoney.setText("培训费用： " + StringUtils.formatMoney(training.getCharge()+"") + "元");
                        }
                    }
                } else{
                    tvMoney.setText("培训费用：免费");
                }
                if (training.getType() != null) {
                    tvStyle.setText("培训类型： " + training.getTypeName());
                }
                if (training.getContact() != null && training.getMobile() != null) {
                    tvPhone.setText("联系电话： " + training.getContact() + "  " + training.getMobile());
                }
                if (training.getAddress() != null && training.getRegion() != null) {
                    tvSportaddress.setText(training.getRegion() + training.getAddress());
                }
                // "0" gives the black icon and keeps the row focusable. Any other value gives the
                // blue icon and makes the row unfocusable. The count is written in both branches
                // when it is non-empty.
                if (training.getIsThumb().equals("0")) {
                    rlPraise.setFocusable(true);
                    if (!StringUtils.isEmpty(training.getThumbNum())) {
                        tvPraise.setText(training.getThumbNum());
                    }
                    ivok.setImageResource(R.drawable.good_black);
                } else {
                    rlPraise.setFocusable(false);
                    ivok.setImageResource(R.drawable.good_blue);
                    if (!StringUtils.isEmpty(training.getThumbNum())) {
                        tvPraise.setText(training.getThumbNum());
                    }
                }

                // The pages are set again on every 12312, including the reload after a thumb-up.
                // With no image URLs, a toast is shown instead and the banner keeps what it had.
                if (imageUrls != null && imageUrls.size() > 0) {
                        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new BannerImageHolder();
                                    }
                                },
                                imageUrls)
                                .setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});


                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {

                    }
                });
                    // A single image is not auto-scrolled; two or more turn every 2000 ms.
                    if(imageUrls.size()>1){
                        banner.startTurning(2000L);
                    }

                }else {
                    ToastUtils.show(this,"轮播图片加载失败！");
                }
                // A wide viewport together with overview mode fits the HTML to the screen width.
                // Gesture zoom is allowed with the zoom buttons hidden, and JavaScript stays off.
                webview.getSettings().setUseWideViewPort(true);
                webview.getSettings().setLoadWithOverviewMode(true);
                webview.getSettings().setJavaScriptEnabled(false);
                webview.getSettings().setBuiltInZoomControls(true);
                webview.getSettings().setDisplayZoomControls(false);
                webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

                webview.setWebChromeClient(new WebChromeClient());
                webview.setWebViewClient(new WebViewClient());

                webview.getSettings().setDefaultTextEncodingName("UTF-8");
                webview.getSettings().setBlockNetworkImage(false);
                // setMixedContentMode exists only from API 21. Compatibility mode lets the page
                // load some insecure sub-resources under the platform's rules.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webview.getSettings().setMixedContentMode(
                            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                // From API 19 the details are wrapped in a page with a device-width viewport and
                // an img max-width of 320px, so wider images are scaled down. Older versions load
                // the raw details against a fixed base URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (training.getDetails() != null) {
                        String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, " +
                                "initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                                "<style type=\"text/css\"> " +
                                "</style><style>img{max-width:320px !important;}</style></header>" +
                                "<body>" + training.getDetails() + "</body></html>";
                        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                } else {
                    if (training.getDetails() != null) {
                        webview.loadDataWithBaseURL("http://avatar.csdn.net", training.getDetails(), "text/html", "UTF-8", null);
                    }
                }
                // Shows the server's situation text. A 1231–1233 message from loadSignState
                // replaces it when it is handled afterwards.
                tvSignup.setText(situation);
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
            // Written only when commentCount is non-empty, so the label keeps its layout text
            // until the comments call succeeds.
            case 1332:
                if ( !StringUtils.isEmpty(commentCount)) {
                    tvCommentnum.setText(commentCount);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_detail);
        // Without an id no detail is loaded, so training stays null and the 12312 case never runs.
        trainingId = getIntent().getStringExtra("id");
        // inject must follow setContentView because its lookups read the inflated layout.
        ButterKnife.inject(this);
        setBackListener();
        if (trainingId != null) {
            loadTrainingDetail();
        }

        // View.OnScrollChangeListener exists only from API 23, so on older devices rlBack's
        // visibility is never changed here.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1) {
            svMove.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // rlBack stays visible while the scroll offset is at most its own bottom edge.
                    // For example, with a bottom of 150 px it shows for scrollY 0–150 and is gone
                    // beyond that.
                    if (scrollY <= rlBack.getBottom()) {
                        rlBack.setVisibility(View.VISIBLE);
                    } else {
                        rlBack.setVisibility(View.GONE);
                    }
                }
            });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stopping first keeps an already turning banner from being started twice; it restarts
        // only with more than one image.
        banner.stopTurning();
        if(imageUrls.size()>1) {
            banner.startTurning(2000L);
        }
        // Paired with TCAgent.onPageEnd in onDestroy, not in onPause.
        TCAgent.onPageStart(this, "培训");
        // Runs on every resume, so the count is refreshed after returning from the comment list.
        loadComments();
    }

    private void loadComments() {
        // Asks for page 1 with 10 comments of type "3" for this training, only to read the total
        // row count; the records are not kept.
        MyApp.appInitializer.getComments("3",trainingId,1,10,new PageCallback(){
            @Override
            protected int countItems(String page) {
                VenueDetailCommentListBean bean= JsonUtils.fromJson(page,VenueDetailCommentListBean.class);
                if(bean!=null){
                    // Stored as text so that the 1332 case can check it with StringUtils.isEmpty
                    // and set it directly.
                    commentCount=bean.getRecords().getTotalRow()+"";
                    mHandler.sendEmptyMessage(1332);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageSize) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    /**
     * Fetches the user's enrollment state for this training and stores it in signResult and
     * signState. signState is updated whatever situation is, which changes what a tap does. The
     * label only changes while situation is 报名中.
     */
    private void loadSignState() {
        MyApp.appInitializer.checkTrainingEnroll(trainingId, new PageCallback() {
            @Override
            protected int countItems(String page) {
                signResult = JsonUtils.fromJson(page, SportSignResultBean.class);
                if (signResult != null) {
                    signState = signResult.getState();

                    if (situation != null && situation.equals("报名中")) {

                        if (signState == 0) {
                            mHandler.sendEmptyMessage(1231);

                        } else if (signState == 1) {
                            mHandler.sendEmptyMessage(1233);

                        } else if (signState == 2) {
                            mHandler.sendEmptyMessage(1232);

                        }
                    }

                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageSize) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Shows msg.obj as a toast when its text is non-empty, using the application
                // context rather than the activity.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * Also called again after a thumb-up to refresh the thumb count and icon.
     */
    public void loadTrainingDetail() {
        // Replaces training, situation and imageUrls only when the response parses and carries a
        // training object. Otherwise the old values stay and no 12312 is posted.
        MyApp.appInitializer.getTrainingDetail(trainingId, new PageCallback() {
            @Override
            protected int countItems(String page) {
                StudydetailBean bean = JsonUtils.fromJson(page
                        , StudydetailBean.class);
                if (bean != null && bean.getTraining() != null) {
                    imageUrls.clear();
                    training = bean.getTraining();
                    // Read only when the response carries a training object.
                    situation = bean.getTraining().getSituation();
                    if (training.getUrls() != null) {
                        // urls is split on commas, and each piece becomes one banner page whose
                        // image name BannerImageHolder appends to its base path. For example,
                        // "a.jpg,b.jpg" gives two pages and turns on auto-scrolling.
                        List<String> uris = StringUtils.split(training.getUrls(), ",");
                        imageUrls.addAll(uris);
                    }
                        // The sign state is fetched again on every detail load, so the label is
                        // worked out afresh after a thumb-up reload too.
                        loadSignState();

                    mHandler.sendEmptyMessage(12312);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageSize) {

            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    @OnClick({R.id.rl_signup, R.id.rl_phone, R.id.rl_back1, R.id.rl_commentnum, R.id.rl_praise})
    public void onViewClicked(View view) {
        // All five click targets arrive here, either through the @OnClick binding or the listeners
        // set in inject, and are told apart by id.
        switch (view.getId()) {
            case R.id.rl_signup:
                 // 1, the state shown as 已报名 and also the starting value, does nothing.
                 if (signState == 1) {

                } else if (signState == 2) {
                    // 2, shown as 待支付, opens the order list with orderstute "1".
                    Intent intent0 = new Intent(this, OrderListActivity.class);
                    intent0.putExtra("orderstute", "1"
                    );
                    startActivity(intent0);
                } else if (signState == 0 && situation != null && situation.equals("报名中")) {
                     showSignDialog(view);
                }
                break;
            case R.id.rl_phone:
                showCallDialog();
                break;
            case R.id.rl_back1:
                finish();
                break;
            case R.id.rl_commentnum:
                Intent intent = new Intent(this, SportCommentListActivity.class);
                // Type "3" is the same type loadComments asks for.
                intent.putExtra("type", "3");
                intent.putExtra("typeid", trainingId);
                startActivity(intent);
                break;
            case R.id.rl_praise:
                // A successful thumb-up reloads the whole detail. The 12312 case then refreshes
                // the count and icon, and also sets the banner and WebView again.
                MyApp.appInitializer.thumbUpTraining(trainingId, new PageCallback() {
                    @Override
                    protected int countItems(String page) {
                        ExerciseyesBean bean = JsonUtils.fromJson(page, ExerciseyesBean.class);
                        if (bean != null) {
                            loadTrainingDetail();
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int pageSize) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });
                break;
        }
    }

    private void showSignDialog(View view) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.study_detail_pop, null);
        // Width is 90% of the screen; for example, 1080 px gives 972 px. The multiply runs before
        // the divide, so 9 / 10 is never taken on its own as integer 0.
        signPopup = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 9 / 10,
                ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        // Not cancelable, so the dialog closes only through tv_other or onPause.
        signPopup.setCancelable(false);
        signPopup.show();
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tv_other = (TextView) contentView.findViewById(R.id.tv_other);
        TextView tv_s = (TextView) contentView.findViewById(R.id.tv_sign);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tv_realname = (TextView) contentView.findViewById(R.id.tv_realname);
        TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_phone);
        TextView tv_six = (TextView) contentView.findViewById(R.id.tv_six);

        tv_name.setText("昵称: " + MyApp.appComponent.getName());
        tv_realname.setText("姓名: " + MyApp.appComponent.getRealName());
        tv_phone.setText("电话: " + MyApp.appComponent.getMobile());
        tv_six.setText("性别: " + MyApp.appComponent.getSex());
        // The refund notice with the poundage percentage is shown only for charged trainings.
        if(training.getIscharge() == 1){
            tv_s.setVisibility(View.VISIBLE);
            tv_s.setText("*该项目为收费项目，报名截止前可以免审核退款，报名截止后申请退款，需要通过人工审核，扣除手续费比例："+ training.getPoundage() +"%");
        }else{
            tv_s.setVisibility(View.GONE);
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nicname = MyApp.appComponent.getName();
                String reallyname = MyApp.appComponent.getRealName();
                String phone = MyApp.appComponent.getMobile();
                // Profile values are read again at tap time. Real-name state 2 is required, and
                // any other state opens RealNameActivity instead. With state 2, nickname, real
                // name and mobile must all be non-empty, or a toast asks the user to log in again.
                if (MyApp.appComponent.getRealNameState() == 2) {
                    if (!StringUtils.isEmpty(nicname) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(reallyname)) {
                        MyApp.appInitializer.enrollTraining(reallyname, phone, trainingId, new PageCallback() {
                                    @Override
                                    protected int countItems(String page) {
                                        StudyDetailsignBean bean = JsonUtils.fromJson(page
                                                , StudyDetailsignBean.class);
                                        if (bean != null) {

                                            // Charged trainings go on to PayTypeActivity with the
                                            // returned price and order id; free ones get the
                                            // success dialog. The sign dialog is not dismissed
                                            // here and stays until tv_other or onPause.
                                            if(training.getIscharge() == 1) {
                                                Intent intent = new Intent(StudyDetailActivity.this, PayTypeActivity.class);
                                                intent.putExtra("price", "" + bean.getPrice());
                                                intent.putExtra("orderid", "" + bean.getOrder_id());
                                                intent.putExtra("type", "study");
                                                startActivity(intent);
                                            }else{
                                                showSuccessDialog();
                                            }
                                        }

                                        return 0;
                                    }

                                    @Override
                                    protected void onPageChanged(int pageSize) {

                                    }

                                    @Override
                                    protected void onMessage(Message msg) {
                                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                                        }
                                    }
                                }
                        );

                    } else {
                        ToastUtils.show(getApplicationContext(), "信息不完整请重新登录！");
                    }
                } else {
                    Intent intent = new Intent(StudyDetailActivity.this, RealNameActivity.class);
                    startActivity(intent);
            }
            }
        });

        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signPopup.dismiss();
            }
        });
        mHandler.sendEmptyMessage(1112);

    }

    private void showSuccessDialog() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
        // The same 90% width as the sign dialog, and also not cancelable.
        singlePopup = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 9 / 10,
                ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        singlePopup.setCancelable(false);
        singlePopup.show();
        TextView tvcontent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvContentName = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView icon = (ImageView) contentView.findViewById(R.id.iv_icon);
        LinearLayout tl_distance = (LinearLayout) contentView.findViewById(R.id.tl_distance);
        tvcontent.setText("您可以在我的培训中查看报名详情，点击确定返回首页");
        tvContentName.setText("报名成功");

        // The tl_distance row is the only close control: it opens MainActivity and then dismisses
        // the dialog.
        tl_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StudyDetailActivity.this,MainActivity.class);
                startActivity(intent);

                singlePopup.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TCAgent.onPageEnd(this, "培训");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes whichever dialog signPopup last held so it does not stay on a paused screen.
        // callPopup and singlePopup are not touched here.
        if (signPopup != null) {
            signPopup.dismiss();
        }
        // Pairs with the restart in onResume.
        banner.stopTurning();
    }

    /**
     * One holder per banner page. createView makes the center-cropped ImageView that UpdateUI
     * fills, so UpdateUI needs createView to have run first for the same holder.
     */
    public class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one entry of imageUrls, appended to a fixed image path. The same drawable
            // shows while loading and on failure, and low priority lets other Glide loads go
            // first.
            Glide.with(context)
                    .load("https://www.sportsvenue.example/img/" + data)
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .error(R.drawable.pictures_no)
                    .into(imageView);

        }
    }

    /**
     * Below API 23 it calls straight away, since the permission is granted at install. Otherwise
     * it calls straight away if CALL_PHONE is granted, or asks for it with request code 1.
     */
    private void callPhone() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE )
                    == PackageManager.PERMISSION_GRANTED) {
                // ACTION_CALL places the call at once, without the dialer's confirmation; the
                // confirmation is the dialog that showCallDialog shows before this runs.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + training.getMobile());
                intent.setData(data);
                int readPhonePermission = ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE);
                if (readPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            } else {
                // The answer arrives in onRequestPermissionsResult, which places the call if the
                // permission was granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + training.getMobile()));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults

    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stops at the first denied permission. The settings dialog appears only when the system
        // no longer offers a rationale, for example after the user chose not to be asked again.
        boolean isSuccess = true;
        // An empty grantResults, as with a cancelled request, leaves isSuccess true, but the call
        // below still needs the permission check to pass. requestCode is not looked at; this
        // activity only requests code 1.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[i])) {
                    showPermissionDeniedDialog();
                }
                isSuccess = false;
                break;

            }
        }
        if (isSuccess) {
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + training.getMobile());
            intent.setData(data);
            int readPhonePermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE);
            if (readPhonePermission == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }

    public void showPermissionDeniedDialog() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        // 80% of the screen width. It is stored in signPopup, so onPause closes this dialog too.
        signPopup = new CustomDialog(this, getResources().getDisplayMetrics()
                .widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        signPopup.setCancelable(false);
        signPopup.show();
        TextView tv_ok = (TextView) contentView.findViewById(R.id.buttonok);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.buttoncancle);
        RelativeLayout tl_ok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout tl_cancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);

        tv_content.setText("获取相关权限失败:获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权");
        tv_ok.setText("确定");
        tv_cancel.setText("取消");
        tl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's details page in system settings, where the permission can be
                // granted by hand.
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null));
                startActivity(localIntent);
                signPopup.dismiss();

            }
        });
        tl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signPopup.dismiss();
            }
        });
    }

    /**
     * 显示确定操作的弹窗
     */
    public void showCallDialog() {
        // Returns before any dialog while the detail is not loaded, so callPhone is reached only
        // with training set.
        if (training == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_callphone, null);
        callPopup = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        callPopup.setCancelable(false);
        callPopup.show();
        TextView tv_ok = (TextView) contentView.findViewById(R.id.buttonok);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.buttoncancle);
        RelativeLayout tl_ok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout tl_cancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);

        // Shows the raw mobile number that will be dialled, for the user to confirm.
        tv_content.setText(""+training.getMobile());
        tv_ok.setText("拨打");
        tv_cancel.setText("取消");
        tl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callPhone may only ask for the permission; the dialog closes either way, and the
                // call then follows from onRequestPermissionsResult.
                callPhone();
                callPopup.dismiss();
            }
        });
        tl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPopup.dismiss();
            }
        });
    }
}
