/*
 * Shows an HTML fragment passed in the launching Intent inside a WebView, under an optional title.
 * onCreate sets the layout, lets ButterKnife fill the view fields, and reads the "url" and
 * "titlename" extras. It calls showDetailPage only when "url" is present. The "url" extra is
 * treated as markup, not as an address: it is loaded as page data, never navigated to. onMessage
 * handles no message codes.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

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

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;

public class ShopWebDetailActivity extends UniBaseActivity {



    @InjectView(R.id.webview)
    WebView webview;


    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.img_back)
    ImageView imgBack;


    /**
     * Holds HTML markup from the "url" extra; null when the extra is absent, in which case the
     * WebView is never configured or loaded.
     */
    private String url;
    private  String titleName;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_detail);
        ButterKnife.inject(this);
        url =getIntent().getStringExtra("url");
        initBackButton();
        titleName =getIntent().getStringExtra("titlename");
        // Without a "titlename" extra, tv_find keeps whatever text the layout gives it.
        if(titleName!=null){
            tvFind.setText(titleName);
        }

        if (url != null) {

            showDetailPage();
        }
    }

    //详情页的数据展示
    private void showDetailPage() {
        WebSettings webSettings = webview.getSettings();
        // Wide viewport plus overview mode lays the page out at its viewport width and then zooms
        // out until it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        // A default WebViewClient keeps link taps inside this WebView instead of handing them to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        //解决图片不显示
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许加载 http 与 https 混合内容
            webview.getSettings().setMixedContentMode(webview.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // From API 19 the markup is wrapped in a page template; below that, the raw string is
        // loaded as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (url!= null) {

                //自适应屏幕
                String css = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no>" +
                        "<style type=\"text/css\"> </style>"
                        + "<style>img{max-width:320px !important;}</style>"

                        + "</header><body>";
                String html = css + url + "</body></html>";
                // With a null base URL the page is treated as about:blank, so relative links
                // inside the markup have no real host to resolve against.
                webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        } else {
            if (url != null) {
                // Older devices load the bare markup against a fixed http base, so relative paths
                // in it resolve against that host.
                webview.loadDataWithBaseURL("http://avatar.csdn.net", url, "text/html", "UTF-8", null);
            }

        }

    }


}
