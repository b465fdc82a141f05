/*
 * Shows one organization identified by the "id" intent extra: its banner, logo, basic facts, HTML
 * details, member avatars and a join/status button. Three asynchronous requests through
 * MyApp.appInitializer (detail, join state, members) each parse JSON into a bean inside
 * countItems, store it in a field and post a message code to handler. onMessage then fills the
 * views for that code, which keeps network parsing apart from view updates. The fields party,
 * applyState and picUrls are shared between those callbacks, onMessage and the click handlers, and
 * stay null or empty until their response arrives. Clicks lead to a join dialog that requires
 * real-name verification, a member list screen, or a confirm-then-call flow with runtime
 * CALL_PHONE permission handling.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponseBean;
import cn.calrania.luoyangsports.Bean.OrganizationApplyStuteBean;
import cn.calrania.luoyangsports.Bean.OrganizeDetailBean;
import cn.calrania.luoyangsports.Bean.OrganizePeopleBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.OrganizeImageAdapter;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ObservableScrollView;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class OrganizeDetailActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.topimg)
    ImageView topimg;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_notice)
    TextView tvNotice;
    @InjectView(R.id.tv_noticedetail)
    TextView tvNoticedetail;
    @InjectView(R.id.iv_address)
    ImageView ivAddress;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_recruit)
    TextView tvRecruit;
    @InjectView(R.id.tv_recruitdetail)
    TextView tvRecruitdetail;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.rl_people)
    RelativeLayout rlPeople;
    @InjectView(R.id.iv_people)
    ImageView ivPeople;
    @InjectView(R.id.tv_applystute)
    TextView tvApplystute;
    @InjectView(R.id.rl_okup)
    RelativeLayout rlOkup;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.rl_address)
    RelativeLayout rlAddress;
    @InjectView(R.id.gv_chosetimegrid)
    GridViewForScrollView gvChosetimegrid;
    @InjectView(R.id.hl_scrolltime)
    ObservableScrollView hlScrolltime;
    @InjectView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    /**
     * Join status for the current user, set by the loadApplyState callback and read only when
     * message 1441 is handled.
     */
    private OrganizationApplyStuteBean applyState;
    /**
     * Organization detail, null until loadOrganizeDetail succeeds; the phone click checks it
     * before use because the user may tap before the response arrives.
     */
    private OrganizeDetailBean.PartyBean party;
    /**
     * Avatar URLs for at most four members, filled by loadMembers and handed to imageAdapter on
     * message 1221.
     */
    List<String> picUrls = new ArrayList<>();
    private OrganizeImageAdapter imageAdapter;
    /**
     * Taken from the "id" extra. The detail request is skipped when it is empty, but the
     * join-state and member requests are sent with it regardless.
     */
    private String organizeId;
    /**
     * Dialogs are kept as fields so their own button listeners, and onPause for backLoginDialog,
     * can dismiss them later.
     */
    private CustomDialog applyDialog;
    private CustomDialog backLoginDialog;
    private CustomDialog callPhoneDialog;
    private Dialog dialog;

    /**
     * Handles the codes posted by the three load callbacks. Each case reads the field its callback
     * assigned just before posting, so a case only runs after its data exists.
     */
    @Override
    protected void onMessage(Message msg) {

        switch (msg.what) {

            // Posted by loadOrganizeDetail after party is assigned. Every text view is set only
            // when its source value is present, so a missing field leaves the layout's default
            // text in place.
            case 123128:
                if (party.getUrl() != null) {
                    // The banner loads at low priority, with the same drawable used as placeholder
                    // and error image. The server returns a relative path, which is appended to a
                    // fixed image base.
                    Glide.with(OrganizeDetailActivity.this)
                            .load("https://sports.example/img/" + party.getUrl())
                            .error(R.drawable.pictures_no)
                            .priority(Priority.LOW)
                            .placeholder(R.drawable.pictures_no).into(topimg);
                }

                if (party.getLogoUrl() != null) {
                    // The logo is decoded as a Bitmap and cached on disk in both source and
                    // transformed forms. A custom target is needed because the circular crop is
                    // applied to the bitmap after loading, not by Glide itself.
                    Glide.with(this).load("https://sports.example/img/" + party.getLogoUrl()).asBitmap()
                            .error(R.drawable.pictures_no)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new BitmapImageViewTarget(userIcon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // setCircular(true) makes the drawable clip to a circle with
                                    // radius half the shorter side, so a square logo shows as a
                                    // round avatar.
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    userIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }


                if (party.getName() != null) {
                    tvTitle.setText(party.getName());
                }
                if(party.getName()!=null)
                {
                    // The member count is followed by the unit 人, for example 25 becomes "25人".
                    tvPeoplenum.setText(party.getMemberCount()+"人");
                }
                // done_time is read as a year in the first four characters and a month in
                // characters 5 and 6, for example "2016-03-05" gives "成立于：2016年3月". parseInt drops
                // the leading zero of the month. The length check of at least 7 keeps substring(5,
                // 7) in range, but non-digits there would throw NumberFormatException.
                if (party.getDone_time() != null && party.getDone_time().length() >= 7) {
                    tvTime.setText( "成立于："+party.getDone_time().substring(0, 4) + "年" + Integer.parseInt(party.getDone_time().substring(5, 7)) + "月");
                }
                if (party.getNotice() != null) {
                    tvNoticedetail.setText(party.getNotice());
                }
                // Region and address are joined with no separator, and both must be present for
                // either to appear.
                if (party.getRegion() != null && party.getAddress() != null) {
                    tvAddress.setText(party.getRegion() + party.getAddress());
                }

                // The contact name and mobile are joined directly; the line is shown only when the
                // mobile number is non-empty.
                if (party.getContact() != null && !StringUtils.isEmpty(party.getMobile())) {
                    tvPhone.setText(party.getContact() +  party.getMobile());
                }
                if (party.getHiring() != null) {
                    tvRecruitdetail.setText(party.getHiring());
                }
                if (party.getDetails() != null) {
                    // A wide viewport together with overview mode scales the HTML to the screen
                    // width. Built-in pinch zoom stays on while the on-screen zoom buttons are
                    // hidden.
                    webview.getSettings().setUseWideViewPort(true);
                    webview.getSettings().setLoadWithOverviewMode(true);
                    //支持javascript
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setBuiltInZoomControls(true);
                    webview.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
                    webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                    // Plain default clients keep link navigation inside this WebView instead of
                    // handing it to an external browser.
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.setWebViewClient(new WebViewClient());
                    webview.getSettings().setDefaultTextEncodingName("UTF-8"); //设置编码格式
                    webview.getSettings().setBlockNetworkImage(false);
                    // setMixedContentMode exists only from API 21, so older devices keep their
                    // default handling of http resources in https pages.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webview.getSettings().setMixedContentMode(webview.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (party.getDetails() != null) {
                            // On API 19 and above the detail fragment is wrapped in a full HTML
                            // page with a viewport meta and a max-width of 320px on images, so
                            // wide images shrink to fit. A null base URL means relative links in
                            // the fragment do not resolve.
                            String newContent = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style><style>img{max-width:320px !important;}</style></header><body>" + party.getDetails() + "</body></html>";
                            webview.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                        }
                    } else {
                        if (party.getDetails() != null) {
                            // Below API 19 the raw detail fragment is loaded as-is against a fixed
                            // base URL, with no wrapper or image width rule.
                            webview.loadDataWithBaseURL("http://avatar.csdn.net", party.getDetails(), "text/html", "UTF-8", null);
                        }
                    }
                }
                if (StringUtils.isEmpty(party.getMemberCount()+"")) {
                    tvPeoplenum.setText(party.getMemberCount()+"人");
                }

                break;
            // Posted by loadMembers. The adapter receives the shared picUrls list and redraws the
            // avatar grid.
            case 1221:
                imageAdapter.setImages(picUrls);
                imageAdapter.notifyDataSetChanged();
                break;


            // isJoin 0 means the user can apply, so the button is shown, clickable and in the
            // theme colour. Any other value disables it, greys it out and shows the server's state
            // text; state "2" hides the button entirely.
            case 1441:
                if (applyState.getIsJoin() == 0) {
                    rlOk.setVisibility(View.VISIBLE);
                    rlOk.setClickable(true);
                    rlOk.setBackgroundColor(getResources().getColor(R.color.systemcolor));
                } else {
                    rlOk.setClickable(false);
                    tvApplystute.setText(applyState.getStateValue());
                    rlOk.setBackgroundColor(getResources().getColor(R.color.line_gray));

                    if (applyState.getState().equals("2")) {
                        rlOk.setVisibility(View.GONE);
                    } else {
                        rlOk.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
        }
    }

    /**
     * setContentView must run before ButterKnife.inject, since inject looks up the views.
     * imageAdapter is created before loadMembers is called, so the adapter exists when message
     * 1221 is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_detail);

        ButterKnife.inject(this);
        organizeId = getIntent().getStringExtra("id");
        if (!StringUtils.isEmpty(organizeId)) {
            loadOrganizeDetail();
        }
        initBackButton();
        loadApplyState();
        imageAdapter = new OrganizeImageAdapter(this);
        gvChosetimegrid.setAdapter(imageAdapter);
        initGridView();
        loadMembers();
    }

    /**
     * Fixes the grid to 320dp wide with 5 columns of 60dp each (300dp in total) and no stretching.
     * At density 2.0 this gives a 640px grid with 120px columns. The LinearLayout.LayoutParams
     * type assumes the grid's parent is a LinearLayout.
     */
    private void initGridView() {

        //获取手机屏幕分辨率，根据不同手机屏幕尺寸设置网格gridview的参数，使得linearlayout能够根据内部的gridview大小改变而改变
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (320 * density), LinearLayout.LayoutParams.MATCH_PARENT);
        gvChosetimegrid.setLayoutParams(params);

        gvChosetimegrid.setColumnWidth((int) (60 * density));
        gvChosetimegrid.setStretchMode(GridView.NO_STRETCH);
        gvChosetimegrid.setNumColumns(5);


    }

    /**
     * Asks the server whether the current user has joined this organization. countItems parses the
     * body and posts 1441 only if parsing produced a bean; its return value of 0 is not used here.
     * onMessage shows the error text the callback delivers as a toast.
     */
    private void loadApplyState() {
        MyApp.appInitializer.checkPartyJoin(organizeId, new PageCallback() {
            @Override
            protected int countItems(String obj) {

                applyState = JsonUtils.fromJson(obj, OrganizationApplyStuteBean.class);
                if (applyState != null) {
                    handler.sendEmptyMessage(1441);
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
     * Requests the organization by id with two empty filter arguments, page 1 and page size 10.
     * The parsed party is stored before 123128 is posted, so onMessage always sees the new value.
     */
    private void loadOrganizeDetail() {

        MyApp.appInitializer.getParties(organizeId, "", "", 1, 10, new PageCallback() {
            @Override
            protected int countItems(String obj) {

                OrganizeDetailBean organizeDetail = JsonUtils.fromJson(obj, OrganizeDetailBean.class);
                if (organizeDetail != null) {
                    party = organizeDetail.getParty();
                    handler.sendEmptyMessage(123128);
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
     * Receives clicks from the four layouts bound in the injector. The phone case does nothing
     * until party has loaded. The people case passes the same organization id on to
     * OrganizePeopleActivity.
     */
    @OnClick({R.id.rl_ok, R.id.rl_phone, R.id.rl_people, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_ok:

                showApplyPopup(view);
                break;
            case R.id.rl_phone:
                if (party != null) {
                    showCallPhoneDialog();
                }
                break;
            case R.id.rl_people:
                Intent intent = new Intent(this, OrganizePeopleActivity.class);
                intent.putExtra("id", organizeId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a non-cancelable dialog at 90% of screen width (for example 1080px gives 972px) that
     * shows the user's nickname, real name and phone, so only its own buttons close it.
     */
    private void showApplyPopup(View view) {
        View pickerView = LayoutInflater.from(this).inflate(R.layout.organize_detail_pop, null);
        applyDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 9 / 10,
                LinearLayout.LayoutParams.WRAP_CONTENT, pickerView,
                R.style.DialogTheme);
        applyDialog.setCancelable(false);
        applyDialog.show();

        TextView tvOk = (TextView) pickerView.findViewById(R.id.tv_ok);
        TextView tvCancle = (TextView) pickerView.findViewById(R.id.tv_other);
        TextView tvName = (TextView) pickerView.findViewById(R.id.tv_name);
        TextView tvRealName = (TextView) pickerView.findViewById(R.id.tv_realname);
        TextView tvPhone = (TextView) pickerView.findViewById(R.id.tv_phone);

        tvName.setText("昵称:" + MyApp.appComponent.getName());
        tvRealName.setText("姓名:" + MyApp.appComponent.getRealName());
        tvPhone.setText("电话:" + MyApp.appComponent.getMobile());


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining requires real-name state 2; any other state sends the user to
                // RealNameActivity instead. With state 2, the user id, phone and real name must
                // all be non-empty before joinParty is sent.
                String userId = MyApp.appComponent.getUserId();
                String realName = MyApp.appComponent.getRealName();
                String phone = MyApp.appComponent.getMobile();
                if (MyApp.appComponent.getRealNameState() == 2) {
                    if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(realName)) {
                        ToastUtils.show(getApplicationContext(), "信息不完整请重新登录！");
                    } else {
                        MyApp.appInitializer.joinParty(organizeId, new PageCallback() {
                            @Override
                            protected int countItems(String obj) {
                                // On a parsed response the server message is shown as a toast and
                                // MainActivity is started. Nothing here refreshes the join-state
                                // button.
                                BaseResponseBean joinActivityResponse = JsonUtils.fromJson(obj, BaseResponseBean.class);
                                if (joinActivityResponse != null) {
                                    ToastUtils.show(MyApp.getAppContext(), joinActivityResponse.getMsg());
                                    Intent intent = new Intent(OrganizeDetailActivity.this, MainActivity.class);
                                    startActivity(intent);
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
                } else {
                    Intent intent = new Intent(OrganizeDetailActivity.this, RealNameActivity.class);
                    startActivity(intent);
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDialog.dismiss();
            }
        });
    }


    /**
     * Fetches the first page (up to 10 entries) of members and keeps at most the first four avatar
     * URLs. A list of 7 adds entries 0 to 3; a list of 2 adds both. 1221 is posted whenever the
     * response parses, even with an empty list, so the grid still refreshes.
     */
    private void loadMembers() {
        MyApp.appInitializer.getPartyMembers(organizeId, 1, 10, new PageCallback() {

            @Override
            protected int countItems(String obj) {

                OrganizePeopleBean organizePeople = JsonUtils.fromJson(obj, OrganizePeopleBean.class);
                if (organizePeople != null) {

                    List<OrganizePeopleBean.ListBeanX.ListBean> list = organizePeople.getList().getList();
                    if (list != null && list.size() > 0) {
                        if (list.size() < 4)//显示图片最多为四个
                        {
                            for (int i = 0; i < list.size(); i++) {

                                picUrls.add(list.get(i).getPicUrl());
                            }
                        } else {
                            picUrls.add(list.get(0).getPicUrl());
                            picUrls.add(list.get(1).getPicUrl());
                            picUrls.add(list.get(2).getPicUrl());
                            picUrls.add(list.get(3).getPicUrl());
                        }
                    }
                    handler.sendEmptyMessage(1221);  //成员初始化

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

    private void callPhone() {
        // Runtime permissions apply above API 22. Without CALL_PHONE the request is made with code
        // 1 and the call is placed later in onRequestPermissionsResult; otherwise ACTION_CALL
        // dials the organization's mobile directly. Below API 23 the permission is granted at
        // install, so the call starts at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 检查该权限是否已经获取
            int i = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (i != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                phoneIntent.setData(Uri.parse("tel:" + party.getMobile()));
                // Checks the permission again immediately before startActivity, because starting
                // ACTION_CALL without CALL_PHONE throws a SecurityException.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(phoneIntent);
            }
        } else {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + party.getMobile()));
            startActivity(phoneIntent);
        }
    }

    /**
     * The request code is not checked, so any result triggers this flow. The loop stops at the
     * first denial. When the rationale check returns false after a denial (the user chose not to
     * be asked again), the settings dialog is shown. If the request was interrupted, grantResults
     * is empty, havePermissions stays true, and the later permission check returns before any call
     * is placed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean havePermissions = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                havePermissions = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    showPermissionDeniedDialog();
                }
                break;
            }
        }
        if (havePermissions) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + party.getMobile()));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            startActivity(phoneIntent);
        }
    }

    /**
     * 拨打电话权限被拒绝后，提示到设置页面手动授权
     */
    public void showPermissionDeniedDialog() {
        // The dialog is 80% of screen width and not cancelable. Confirming opens this app's
        // details page in system settings, built from a package: URI with the app's package name,
        // and both buttons dismiss the dialog.
        View pickerView = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        backLoginDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT, pickerView,
                R.style.DialogTheme);
        backLoginDialog.setCancelable(false);
        backLoginDialog.show();
        TextView tvOK = (TextView) pickerView.findViewById(R.id.buttonok);
        TextView tvCancle = (TextView) pickerView.findViewById(R.id.buttoncancle);
        RelativeLayout rlOk = (RelativeLayout) pickerView.findViewById(R.id.rl_btok);
        RelativeLayout rlCancle = (RelativeLayout) pickerView.findViewById(R.id.rl_btcancle);
        TextView tvNotice = (TextView) pickerView.findViewById(R.id.tv_content);

        tvNotice.setText("获取相关权限失败:获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权");
        tvOK.setText("确定");
        tvCancle.setText("取消");
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null));
                startActivity(intent);
                backLoginDialog.dismiss();
            }
        });
        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backLoginDialog.dismiss();
            }
        });
    }

    /**
     * Dismisses the settings prompt when the activity pauses, for example when the settings page
     * opens, so the prompt is not still showing on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backLoginDialog != null) {
            backLoginDialog.dismiss();
        }
    }

    /**
     * 拨打电话弹框
     */
    public void showCallPhoneDialog() {
        // Confirms before dialing by showing the mobile number at 80% of screen width; a null
        // number shows as the text "null". Dialing goes through callPhone, so the permission
        // checks apply, and the dialog closes right after.
        View pickerView = LayoutInflater.from(this).inflate(R.layout.pop_callphone, null);
        callPhoneDialog = new CustomDialog(this,
                getResources().getDisplayMetrics().widthPixels * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT, pickerView,
                R.style.DialogTheme);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.show();
        TextView tvOK = (TextView) pickerView.findViewById(R.id.buttonok);
        TextView tvCancle = (TextView) pickerView.findViewById(R.id.buttoncancle);
        RelativeLayout rlOk = (RelativeLayout) pickerView.findViewById(R.id.rl_btok);
        RelativeLayout rlCancle = (RelativeLayout) pickerView.findViewById(R.id.rl_btcancle);
        TextView tvNotice = (TextView) pickerView.findViewById(R.id.tv_content);

        tvNotice.setText(party.getMobile() + "");
        tvOK.setText("拨打");
        tvCancle.setText("取消");
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
                callPhoneDialog.dismiss();
            }
        });
        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhoneDialog.dismiss();
            }
        });
    }


}
