/*
 * Shows the app's about screen: the installed version name and code, an about text fetched through
 * MyApp.appInitializer and rendered in a WebView, and two underlined links that open the agreement
 * and privacy pages outside the app. onCreate sets the layout, injects views and fills in the
 * version, then calls loadAbout. Its callback parses the JSON reply into MinedetilBean, stores the
 * about text in the field about and posts message 1888. onMessage handles 1888 by configuring the
 * WebView and loading that text, so the field has to be set before the message goes out.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.MinedetilBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

public class MineApp extends UniBaseActivity {


    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.webview)
    WebView webview;
    /**
     * Written by the loadAbout callback and read by onMessage; it becomes null if the parsed
     * bean's about text is null, which is why both load branches check it.
     */
    private String about = "";
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Sent by loadAbout once about has been set; the WebView settings are reapplied here
            // each time the message arrives, before the text is loaded.
            case 1888:
                webview.getSettings().setUseWideViewPort(true);
                webview.getSettings().setLoadWithOverviewMode(true);
                webview.getSettings().setJavaScriptEnabled(false);
                webview.getSettings().setBuiltInZoomControls(true);
                webview.getSettings().setDisplayZoomControls(false); //隐藏缩放按钮
                //滑动条风格
                webview.setScrollBarStyle( WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧显示
                webview.setWebChromeClient(new WebChromeClient());
                webview.setWebViewClient(new WebViewClient());
                webview.getSettings().setDefaultTextEncodingName("UTF-8");
                webview.getSettings().setBlockNetworkImage(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0以上开启混合模式加载
                    webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                //根据sdk版本作相应的处理，保证都可以正常显示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // From KitKat on, about is wrapped in a full HTML page with a device-width
                    // viewport and images capped at 320px wide, then loaded with no base URL.
                    if (about != null) {
                        // 页面自适应手机屏幕
                        String info = "<html><header><meta name=\"viewport\" content=\"width=device-width, " +
                                "initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style>" +
                                "<style>img{max-width:320px !important;}</style>" +
                                "</header>" + "<body>" + about + "</body></html>";
                        webview.loadDataWithBaseURL(null, info , "text/html", "utf-8", null);
                    }
                } else {
                    // Older releases load the bare fragment without the viewport wrapper, against
                    // a fixed base URL that relative links in it resolve to.
                    if (about != null) {
                        webview.loadDataWithBaseURL("http://avatar.csdn.net", about, "text/html", "UTF-8", null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_app);
        // Injection must come after setContentView because the lookups search the inflated layout,
        // and showVersion needs tvName and tvCode already bound.
        ButterKnife.inject(this);
        initBackButton();
        showVersion();
        loadAbout();
        // These two views are not bound to fields by injection, so they are found directly here.
        agreementView = (TextView) findViewById(R.id.tv_agreement);
        privacyView = (TextView) findViewById(R.id.tv_privacy);
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );//添加下划线效果
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线效果
    }
    /**
     * countItems receives the raw reply string and returns 0 in every case; if parsing yields
     * null, nothing is stored or posted and the WebView stays empty.
     */
    private void loadAbout() {
        MyApp.appInitializer.getAboutLook( new PageCallback() {
            @Override
            protected int countItems(String data) {
                MinedetilBean bean = JsonUtils.fromJson( data, MinedetilBean.class );
                if (bean != null) {
                    about = bean.getActivity().getAbout();
                    // The field is assigned before the message is posted, so onMessage, which runs
                    // later on the handler, loads the new text.
                    handler.sendEmptyMessage(1888);

                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageIndex) {

            }

            // Shows msg.obj's text as a toast unless it is empty.
            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(),msg.obj.toString());
                }
            }
        });
    }
    /**
     * For example, version name 2.1 and code 7 give "云动洛阳2.1" and "(build:7)".
     */
    private void showVersion() {
        tvName.setText("云动洛阳"+getVersionName());
        tvCode.setText("(build:"+getVersionCode()+")");
    }



    /**
     * Reads this package's versionName from the PackageManager; if the lookup throws, the default
     * "1.0" is returned.
     */
    public String getVersionName() {
        String version="1.0";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
    /**
     * Same lookup as getVersionName but for versionCode, with a default of 1 if it throws.
     */
    public int getVersionCode() {
        int version=1;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionCode;
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
    TextView agreementView;
    TextView privacyView;
    /**
     * Each link builds an ACTION_VIEW intent for a fixed web page and starts it, which leaves the
     * choice of app to the system. Any other id matches no case and does nothing.
     */
    @OnClick({R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url1 = Uri.parse("https://www.sports-portal.example/agreement.html");
                intent1.setData(content_url1);
                startActivity(intent1);
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.sports-portal.example/privacy.html");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
}
