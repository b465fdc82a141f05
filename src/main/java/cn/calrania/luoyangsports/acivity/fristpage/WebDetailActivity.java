/*
 * Fetches one article with getFocusDetails and writes the details HTML of its activity object into
 * the web view, while the intent's name and time fill the header at once, before the reply. A
 * reply that does not parse, or has no activity object, leaves the view blank; server messages are
 * toasted unless blank.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

/**
 * A banner article: extras "id" and "type" ("0" home, "1" shop) name it for
 * /focus/focus_details, "name" and "time" head it; its HTML details fill the web view.
 */
public class WebDetailActivity extends UniBaseActivity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);
        initBackButton();
        webview = (WebView) findViewById(R.id.webview);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("time"));
        MyApp.appInitializer.getFocusDetails(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"), new PageCallback() {
            @Override
            protected int countItems(String result) {
                // Stays null if the text is not JSON, so the page then shows nothing.
                JSONObject activity = null;
                try {
                    // optJSONObject gives null for a missing key or a non-object value, rather
                    // than throwing.
                    activity = new JSONObject(result).optJSONObject("activity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (activity != null) {
                    // The fragment is wrapped in a bare html and body; with a null base URL,
                    // relative links and images in it have no base to resolve against.
                    webview.loadDataWithBaseURL(null, "<html><body>" + activity.optString("details") + "</body></html>",
                            "text/html", "utf-8", null);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(getApplicationContext(), msg.obj.toString());
                }
            }
        });
    }

    @Override
    protected void onMessage(Message msg) {
    }
}
