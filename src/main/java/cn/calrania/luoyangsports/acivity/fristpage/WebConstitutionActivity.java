/*
 * Opens one web page in an embedded view with JavaScript on.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;

/**
 * The body-test report: loads the report page whose address comes in extra "url".
 */
public class WebConstitutionActivity extends UniBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_constitution);
        initBackButton();
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the extra the view stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /**
     * The screen sends no handler messages, so this is empty.
     */
    @Override
    protected void onMessage(Message msg) {
    }
}
