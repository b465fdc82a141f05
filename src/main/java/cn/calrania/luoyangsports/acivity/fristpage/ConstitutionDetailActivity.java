/*
 * Shows one body-test service point: its name, address, opening days and hours, picture, HTML
 * description and list of test items. It also offers actions to navigate there, call its contact
 * number or book an appointment. onCreate binds the views, sets up the list adapter and starts two
 * requests keyed by the id from the launching intent. Their callbacks parse the JSON, keep the
 * result in bodyTest or listItems and post a message code, and onMessage fills the views when that
 * code arrives. bodyTest stays null until the detail response is parsed, and every click action
 * checks it first. Calling needs the CALL_PHONE permission, which is requested at run time, with a
 * settings dialog when the user has blocked the prompt.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.app.Dialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ConstutionDetailBean;
import cn.calrania.luoyangsports.Bean.ConstutionDetailItemBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ConstitutionDetailAdapter;
import cn.calrania.luoyangsports.untils.AmapCoordUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.GeoUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：体测服务点详情
 */

public class ConstitutionDetailActivity extends UniBaseActivity {

  @InjectView(R.id.img_back) ImageView imgBack;
  @InjectView(R.id.rl_back) RelativeLayout rlBack;
  @InjectView(R.id.tv_find) TextView tvFind;
  @InjectView(R.id.layout_category_topbar) RelativeLayout layoutCategoryTopbar;
  @InjectView(R.id.tv_title) TextView tvTitle;
  @InjectView(R.id.tv_address) TextView tvAddress;
  @InjectView(R.id.view) View view;
  @InjectView(R.id.tv_sigletitle) TextView tvSigletitle;
  @InjectView(R.id.webview) WebView webview;
  @InjectView(R.id.iv_titleimg) ImageView ivTitleimg;
  @InjectView(R.id.iv_icon) ImageView ivIcon;
  @InjectView(R.id.tv_week) TextView tvWeek;
  @InjectView(R.id.tv_timeam) TextView tvTimeam;
  @InjectView(R.id.tv_timepm) TextView tvTimepm;
  @InjectView(R.id.tv_okday) TextView tvOkday;
  @InjectView(R.id.iv_phone) ImageView ivPhone;
  @InjectView(R.id.rl_appointment) RelativeLayout rlAppointment;
  @InjectView(R.id.rl_address) RelativeLayout rlAddress;
  @InjectView(R.id.rl_right) RelativeLayout rlRight;
  /**
   * Service point id read from the intent's "id" extra. It keys both requests and is passed on to
   * the appointment screen.
   */
  private String testId;
  private String limitDay;
  /**
   * Dialog that leads to the app settings after the call permission has been refused; it is kept
   * in a field so onPause can dismiss it.
   */
  private CustomDialog backLoginDialog;
  private CustomDialog callPhoneDialog;
  /**
   * Test items from the second request. The callback writes them, and message 1312 hands them to
   * the adapter.
   */
  private List<ConstutionDetailItemBean.ItemsBean.ListBean> listItems;
  @InjectView(R.id.lv_contitution) ListViewForScrollView lvContitution;
  private Dialog actionSheet;

  /**
   * Detail record from the first request, null until it is parsed. Every click action and both
   * message branches that read it depend on this.
   */
  private ConstutionDetailBean.BodyTestBean bodyTest;
  private ConstitutionDetailAdapter adapter;

  /**
   * loadData's callbacks post both codes: 1312 after the item list is parsed and 1351 after the
   * detail object is parsed.
   */
  @Override
  protected void onMessage(Message msg) {
    switch (msg.what) {
      case 1312:
        // adapter is already set because onCreate runs initAdapter before loadData.
        adapter.setItems(listItems);
        adapter.notifyDataSetChanged();
        break;
      case 1351:
        // Each text is set only when its value is non-empty, so a missing field keeps the layout's
        // default text.
        if (!StringUtils.isEmpty(bodyTest.getName())) {
          tvTitle.setText(bodyTest.getName());
        }

        if (!StringUtils.isEmpty(bodyTest.getAddress())) {
          tvAddress.setText(bodyTest.getAddress());
        }
        if (!StringUtils.isEmpty(bodyTest.getWork_day())) {
          tvWeek.setText(bodyTest.getWork_day());
        }
        if (!StringUtils.isEmpty(bodyTest.getAm_business())) {
          // Hours arrive as a range and are split on "-". When both ends are equal the half day
          // counts as closed: "08:00-08:00" gives two equal parts and shows the closed label.
          // "08:00-12:00" is shown after the prefix as given.
          List<String> list = StringUtils.splitToList(bodyTest.getAm_business(), "-");
          if (list != null && list.get(0).equals(list.get(1))) {
            tvTimeam.setText("上午：不营业");
          }else {
            tvTimeam.setText("上午：" + bodyTest.getAm_business());
          }
        }
        if (!StringUtils.isEmpty(bodyTest.getPm_business())) {
          List<String> list = StringUtils.splitToList(bodyTest.getPm_business(), "-");
          if (list != null && list.get(0).equals(list.get(1))) {
            tvTimepm.setText("下午：不营业");
          }else {
            tvTimepm.setText("下午：" + bodyTest.getPm_business());
          }
        }

        // The picture path is appended to a fixed image base. The placeholder shows while loading
        // and on failure, and low priority lets other loads go first.
        if (bodyTest.getUrls() != null) {
          Glide.with(this).load("https://sports-city.example/img/" + bodyTest.getUrls())
              .placeholder(R.drawable.pictures_no)
              .priority(Priority.LOW)
              .error(R.drawable.pictures_no)
              .into(ivTitleimg);
        }
        // A wide viewport with overview mode scales the page to the view's width. Built-in zoom
        // with hidden controls below allows pinch zoom without on-screen buttons.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        //支持js
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // From Lollipop on, the WebView blocks http content inside an https page unless mixed
        // content is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          webview.getSettings().setMixedContentMode(
              WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          if (bodyTest.getDetails() != null) {
            // On KitKat and later the description is wrapped in a page with a device-width
            // viewport and images capped at 320 px wide, so large pictures fit the screen.
            String html =
                "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style><style>img{max-width:320px !important;}</style></header><body>"
                    + bodyTest.getDetails()
                    + "</body></html>";
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
          }
        } else {

          if (bodyTest.getDetails() != null) {
            // Older versions load the description unwrapped, with a fixed base URL for resolving
            // relative links.
            webview.loadDataWithBaseURL("http://avatar.csdn.net",
                bodyTest.getDetails(),
                "text/html", "UTF-8", null);
          }
        }
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_constitution_detail);
    // Views must be bound before initAdapter uses lvContitution. The adapter must exist before
    // loadData, since a fast item response posts 1312, which uses it.
    ButterKnife.inject(this);
    testId = getIntent().getStringExtra("id");
    limitDay = getIntent().getStringExtra("limit_day");
    initAdapter();
    initBackButton();
    loadData();
    // For example, a limit_day of "7" shows the booking-window text with 7 in it. An absent or
    // empty extra leaves the layout's default text.
    if (!StringUtils.isEmpty(limitDay)){
      tvOkday.setText("支持"+limitDay+"日内体测预约");
    }



  }

  private void loadData() {

    // The detail and item requests are independent, so their messages can arrive in either order.
    // Each case in onMessage touches only its own data.
    MyApp.appInitializer.getBodyTest(testId, new PageCallback() {
      @Override protected int countItems(String str) {
        ConstutionDetailBean constutionDetailBean =
            JsonUtils.fromJson(str, ConstutionDetailBean.class);

        // Nothing is posted when parsing fails or the record has no body test, so the header keeps
        // its defaults and clicks stay inactive.
        if (constutionDetailBean != null) {
          bodyTest = constutionDetailBean.getBodyTest();
          if (bodyTest != null) {
            handler.sendEmptyMessage(1351);
          }
        }
        return 0;
      }

      @Override protected void onPageChanged(int pageCount) {

      }

      @Override protected void onMessage(Message msg) {
        // Error text the callback receives is shown as a toast when it is non-empty.
        if (!StringUtils.isEmpty(msg.obj.toString())) {
          ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
        }
      }
    });
    MyApp.appInitializer.getBodyTestItems(testId, new PageCallback() {
      @Override protected int countItems(String str) {
        ConstutionDetailItemBean constutionDetailItemBean =
            JsonUtils.fromJson(str, ConstutionDetailItemBean.class);

        if (constutionDetailItemBean != null) {

          listItems = constutionDetailItemBean.getItems().getList();
          // 1312 is posted whenever the response parses, even when the list is empty, so the
          // adapter is always refreshed.
          handler.sendEmptyMessage(1312);
        }
        return 0;
      }

      @Override protected void onPageChanged(int pageCount) {

      }

      @Override protected void onMessage(Message msg) {
        if (!StringUtils.isEmpty(msg.obj.toString())) {
          ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
        }
      }
    });
  }

  private void initAdapter() {
    adapter = new ConstitutionDetailAdapter(this);
    lvContitution.setAdapter(adapter);
  }

  /**
   * Each action needs bodyTest, so clicks made before the detail response arrives do nothing.
   */
  @OnClick({ R.id.rl_address, R.id.rl_appointment, R.id.iv_phone}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_address:
        if (bodyTest != null) {
          showMapChooser();
        }
        break;
      case R.id.iv_phone:
        if (bodyTest != null) {
          showCallDialog();
        }
        break;
      case R.id.rl_appointment:
        if (bodyTest == null) {
          break;
        }
        Intent intent = new Intent(this, ConstitutionAppointmentActivity.class);
        intent.putExtra("test_id", testId);
        // Work days are split on "," into a list, and the cast selects the Serializable overload
        // of putExtra. The other values become strings by concatenation with "", so a null arrives
        // as the text "null".
        intent.putExtra("listdata",
            (Serializable) StringUtils.splitToList(bodyTest.getWork_day(), ","));
        intent.putExtra("limit_day", bodyTest.getLimit_day()+"");
        intent.putExtra("am", bodyTest.getAm_business()+"");
        intent.putExtra("pm", bodyTest.getPm_business()+"");

        startActivity(intent);
        break;
    }
  }


  /**
   * Shows a bottom sheet with two map buttons and a cancel button. Its width is 90% of the screen,
   * so 1080 px gives 972 px, and it sits 20 px above the bottom edge.
   */
  public void showMapChooser() {
    actionSheet = new Dialog(this, R.style.ActionSheetDialogStyle);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
    Button quit = (Button) view.findViewById(R.id.choosePhoto);
    Button selectMap = (Button) view.findViewById(R.id.takePhoto);
    Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
    //高德地图
    selectMap.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Position is a comma-separated pair. The first part goes in as latitude and the second as
        // longitude, and the name serves as both the source label and the place name. With no
        // position the button does nothing.
        if (bodyTest.getPosition() != null) {
          List<String> list = StringUtils.splitToList(bodyTest.getPosition(), ",");
          startAmapNavigation(Double.valueOf(list.get(0)), Double.valueOf(list.get(1)),
              bodyTest.getName(), bodyTest.getName());
        }
      }
    });
    //百度地图
    quit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // An empty stored location falls back to 0 for that coordinate. Both the user's location
        // and the destination are converted with gcj02ToBd09 before the request.
        double myLat = MyApp.appComponent.getLatitude().equals("") ? 0 : Double.valueOf(MyApp.appComponent
            .getLatitude());
        double myLon =
            MyApp.appComponent.getLongitude().equals("") ? 0 : Double.valueOf(MyApp.appComponent.getLongitude());
        double[] gpsCoord = GeoUtils.gcj02ToBd09(myLat, myLon);

        if (bodyTest.getPosition() != null) {
          List<String> list = StringUtils.splitToList(bodyTest.getPosition(), ",");

          // The destination parts go into the conversion second first, and each result is passed
          // to startBaiduNavigation with its two elements swapped.
          double[] bdCoord =
              GeoUtils.gcj02ToBd09(Double.valueOf(list.get(1)), Double.valueOf(list.get(0)));
          startBaiduNavigation(gpsCoord[1], gpsCoord[0], bdCoord[1], bdCoord[0],
              bodyTest.getName());
        } else {
          // Without a position only a toast is shown and no navigation starts.
          ToastUtils.show(getApplicationContext(), "地址获取错误！");
        }
      }
    });
    //取消
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        actionSheet.dismiss();
      }
    });
    actionSheet.setContentView(view);
    Window dialogWindow = actionSheet.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.y = 20;      //设置Dialog距离底部的距离
    lp.width = getResources().getDisplayMetrics().widthPixels * 9 / 10;
    dialogWindow.setAttributes(lp);
    actionSheet.show();
  }

  /**
   * Builds an intent URI with the origin and destination as coordinate pairs, a fixed label for
   * the origin, endName for the destination and driving mode. The intent starts only when the
   * client package is installed; otherwise nothing happens. Parse or launch failures are printed
   * and swallowed.
   */
  private void startBaiduNavigation(double lat1, double lng1, double lat2, double lng2,
      String endName) {
    try {
      Intent intent =
          Intent.getIntent("intent://map/direction?origin=latlng:"
              + lng1
              + ","
              + lat1
              + "|name:我的位置"
              + "&destination=latlng:"
              + lng2
              + ","
              + lat2
              + "|name:"
              + endName
              + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
      if (GeoUtils.isAppInstalled("com.baidu.BaiduMap")) {//查看百度地图客户端是否存在
        startActivity(intent);
        Log.e("GasStation", "百度地图客户端已经安装");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Converts the target with AmapCoordUtils, then puts element 0 as lat and element 1 as lon. It
   * starts the view-map intent without an install check. If no app handles the intent, the
   * exception is printed and nothing else happens.
   */
  private void startAmapNavigation(double lat, double lng, String sourceApplication,
      String poiname) {
    try {
      double[] gpsDoubles = AmapCoordUtils.toAmapCoordinate(lat, lng);
      Intent intent = Intent.getIntent(
          "androidamap://viewMap?sourceApplication="
              + "XX"
              + "&poiname="
              + poiname
              + "&lat="
              + gpsDoubles[0]
              + "&lon="
              + gpsDoubles[1]
              + "&dev=0");
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Calls at once when CALL_PHONE is already granted. Otherwise it requests the permission with
   * request code 1, and the call continues in onRequestPermissionsResult.
   */
  private void callPhone() {

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
        == PackageManager.PERMISSION_GRANTED) {
      Intent intent = new Intent(Intent.ACTION_CALL);
      Uri data = Uri.parse("tel:" + bodyTest.getHeaderMobile());
      intent.setData(data);
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
          == PackageManager.PERMISSION_GRANTED) {
        startActivity(intent);
      }
    } else {

      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE },
          1);
    }
  }

  /**
   * Every request code is handled the same way. The loop stops at the first denied permission. If
   * shouldShowRequestPermissionRationale returns false, the system will not explain the request
   * again, and the settings dialog is shown instead. With no denial the call goes ahead, still
   * behind a fresh permission check, so an empty result array starts no call unless the permission
   * is held.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    boolean canCall = true;

    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
        canCall = false;
        boolean flag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
        if (!flag) {
          //设置为禁止的时候，显示再次询问窗口
          showPermissionDeniedDialog();
        }
        break;
      }
    }
    if (canCall) {

      Intent intent = new Intent(Intent.ACTION_CALL);
      Uri data = Uri.parse("tel:" + bodyTest.getHeaderMobile());
      intent.setData(data);
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
          == PackageManager.PERMISSION_GRANTED) {
        startActivity(intent);
      }
    }
  }

  /**
   * Shows a dialog at 80% of the screen width (864 px on a 1080 px screen) that cannot be
   * cancelled by back or an outside tap. OK opens this app's system settings page so the user can
   * grant the permission by hand, and both buttons close the dialog.
   */
  public void showPermissionDeniedDialog() {

    //获取布局
    View layout = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
    //创建Dialog
    DisplayMetrics dm = getResources().getDisplayMetrics();
    backLoginDialog = new CustomDialog(this, dm.widthPixels * 4 / 5,
        LinearLayout.LayoutParams.WRAP_CONTENT, layout, R.style.DialogTheme);
    backLoginDialog.setCancelable(false);
    backLoginDialog.show();

    TextView yesButton = (TextView) layout.findViewById(R.id.buttonok);
    TextView closeButton = (TextView) layout.findViewById(R.id.buttoncancle);
    RelativeLayout rl_ok = (RelativeLayout) layout.findViewById(R.id.rl_btok);
    RelativeLayout rl_cancle = (RelativeLayout) layout.findViewById(R.id.rl_btcancle);
    TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
    tv_content.setText("获取相关权限失败:获取拨打电话权限失败,将导致拨打功能无法正常使用，需要到设置页面手动授权");
    yesButton.setText("确定");
    closeButton.setText("取消");
    //确定
    rl_ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        backLoginDialog.dismiss();
      }
    });
    //取消
    rl_cancle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        backLoginDialog.dismiss();
      }
    });
  }

  /**
   * Closes the settings dialog when the activity leaves the foreground, for example when the
   * settings page or another app opens.
   */
  @Override protected void onPause() {
    super.onPause();
    if (backLoginDialog != null) {
      backLoginDialog.dismiss();
    }
  }

  /**
   * Shows the contact number with call and cancel buttons at 80% of the screen width. The call
   * button goes through callPhone, so the permission check still applies, and the dialog closes
   * after either button.
   */
  public void showCallDialog() {

    //获取布局
    View layout = LayoutInflater.from(this).inflate(R.layout.pop_callphone, null);
    //创建Dialog
    DisplayMetrics dm = getResources().getDisplayMetrics();
    callPhoneDialog = new CustomDialog(this, dm.widthPixels * 4 / 5,
        LinearLayout.LayoutParams.WRAP_CONTENT, layout, R.style.DialogTheme);
    callPhoneDialog.setCancelable(false);
    callPhoneDialog.show();

    TextView yesButton = (TextView) layout.findViewById(R.id.buttonok);
    TextView closeButton = (TextView) layout.findViewById(R.id.buttoncancle);
    RelativeLayout rl_ok = (RelativeLayout) layout.findViewById(R.id.rl_btok);
    RelativeLayout rl_cancle = (RelativeLayout) layout.findViewById(R.id.rl_btcancle);
    TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
    tv_content.setText(""+ bodyTest.getHeaderMobile());
    yesButton.setText("拨打");
    closeButton.setText("取消");
    //确定
    rl_ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        callPhone();

        callPhoneDialog.dismiss();
      }
    });
    //取消
    rl_cancle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        callPhoneDialog.dismiss();
      }
    });
  }
}
