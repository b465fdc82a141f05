/*
 * Shows one news item and lets the user share it to a social platform. onCreate reads the item id
 * and thumbnail image from the launching intent and, when an id is present, requests the detail.
 * The success callback keeps the item in activityBean and posts message 1231, on which onMessage
 * fills the title, time, category and HTML body. The share dialog's platform buttons all go
 * through shareClickListener, which picks the platform, checks that its client is installed and
 * starts a share whose outcome shareListener reports. onActivityResult passes results on to the
 * share library so it can finish the share.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.NewsDetailBean;
import cn.calrania.luoyangsports.DialogUtils;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class NewsDetailActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    /**
     * Both come from the intent extras id and img. newsId is also put into the shared page link,
     * and imageUrl becomes the share thumbnail.
     */
    private String newsId,imageUrl;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_stype)
    TextView tvStype;
    @InjectView(R.id.tv_content)
    WebView webview;
    @InjectView(R.id.next)
    ImageView next;
    /**
     * Opened by a share tap and dismissed by whichever of shareListener's result, error or cancel
     * callbacks runs, or at once when the client is missing.
     */
    private Dialog loadingDialog;
    /**
     * Set on each share tap together with shareMedia and sharePackage; shareListener puts it in
     * its toasts.
     */
    private String shareChannelName;
    public String sharePackage;
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
    /**
     * Stays null until the detail response arrives; share taps before then are ignored by the
     * share listener.
     */
    private NewsDetailBean.ActivityBean activityBean;

    @Override
    protected void onMessage(Message msg) {
        // In this class, 1231 is only posted after activityBean has been set from a non-null
        // response, so it is read here without a null check. The empty-string appends turn each
        // value into text for setText.
        switch (msg.what) {
            case 1231:
                tvTime.setText(activityBean.getCreate_time()+"");
                tvTitle.setText(activityBean.getTitle()+"");
                loadHtmlContent(activityBean.getContent());
                tvStype.setText(activityBean.getClassify_name()+"");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.inject(this);
        newsId = this.getIntent().getStringExtra("id");
        imageUrl = this.getIntent().getStringExtra("img");
       this. initBackButton();
        // With no id extra nothing is requested, and the screen keeps its layout defaults.
        if (newsId != null) {
            loadNewsDetail();
        }
    }

    private void loadNewsDetail() {
        MyApp.appInitializer.getJournalismDetail(newsId,new PageCallback() {
            @Override
            protected int countItems(String data) {
                NewsDetailBean bean = JsonUtils.fromJson(data, NewsDetailBean.class);
                // A null bean, or one without an activity part, is dropped without a message,
                // leaving activityBean null so share taps stay ignored.
                if (bean != null && bean.getActivity() != null) {
                    activityBean = bean.getActivity();
                    // activityBean is assigned before the message is posted because onMessage
                    // reads it when handling 1231.
                    handler.sendEmptyMessage(1231);
                }
                return 0;
            }
            @Override
            protected void onPageChanged(int p) {
            }
            @Override
            protected void onMessage(Message message) {
                if (!StringUtils.isNullOrEmpty(message.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                }
            }
        });
    }
    /**
     * Takes a View like a click handler and ignores it; it only opens the share dialog.
     */
    public void myclick(View view){
        showShareDialog();
    }
    private void showShareDialog(){
        View dialogView = getLayoutInflater().inflate(R.layout.share_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.ConfirmDialogStyle).create();
        // The dialog is shown before its window content is replaced, since an AlertDialog installs
        // its own content when first shown and would overwrite a view set earlier. Full width and
        // bottom gravity pin the panel to the foot of the screen.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(dialogView);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度可设置为内容高度
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawableResource(android.R.color.white);//弹出框的背景颜色
            dialogWindow.setAttributes(lp);// 将属性设置给窗体
        }
        Button btn_share_wx = (Button) dialogView.findViewById(R.id.btn_share_wx);
        Button btn_share_circle = (Button) dialogView.findViewById(R.id.btn_share_circle);
        Button btn_share_qq = (Button) dialogView.findViewById(R.id.btn_share_qq);
        Button btn_share_wb = (Button) dialogView.findViewById(R.id.btn_share_wb);
        Button btn_share_qq_zone = (Button) dialogView.findViewById(R.id.btn_share_qq_zone);
        Button btn_share_cancle = (Button) dialogView.findViewById(R.id.btn_share_cancle);
        // The five platform buttons share one listener that tells them apart by id.
        btn_share_wx.setOnClickListener(shareClickListener);
        btn_share_circle.setOnClickListener(shareClickListener);
        btn_share_qq.setOnClickListener(shareClickListener);
        btn_share_qq_zone.setOnClickListener(shareClickListener);
        btn_share_wb.setOnClickListener(shareClickListener);
        btn_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Ignores taps until the detail has loaded, because the share needs activityBean's title and
     * introduction. Otherwise it opens the loading dialog and maps the button id to a platform, a
     * display name and the package of that platform's client. Only if that package is installed
     * does it share a web link built from newsId, with imageUrl as the thumbnail.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("点击id是----",String.valueOf(view.getId()));
            if (activityBean == null) {
                return;
            }
            loadingDialog = DialogUtils.showLoading(NewsDetailActivity.this, "加载中...");
            switch (view.getId()) {
                case R.id.btn_share_wx:
                    shareMedia = SHARE_MEDIA.WEIXIN;
                    shareChannelName = "微信好友";
                    sharePackage = "com.tencent.mm";
                    break;
                case R.id.btn_share_circle:
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    shareChannelName = "微信朋友圈";
                    sharePackage = "com.tencent.mm";
                    break;
                case R.id.btn_share_qq:
                    shareMedia = SHARE_MEDIA.QQ;
                    shareChannelName = "QQ";
                    sharePackage = "com.tencent.mobileqq";
                    break;
                case R.id.btn_share_qq_zone:
                    shareMedia = SHARE_MEDIA.QZONE;
                    shareChannelName = "QQ空间";
                    sharePackage = "com.tencent.mobileqq";
                    break;
                case R.id.btn_share_wb:
                    shareMedia = SHARE_MEDIA.SINA;
                    shareChannelName = "新浪微博";
                    sharePackage = "com.sina.weibo";
                    break;
            }
            // A missing client closes the loading dialog at once and shows a toast; no share is
            // started, so shareListener never fires.
            if (isAppInstalled(NewsDetailActivity.this, sharePackage)) {
                ShareAction mShareAction = new ShareAction(NewsDetailActivity.this);
                UMImage image = new UMImage(getApplicationContext(), imageUrl);
                UMWeb web = new UMWeb("https://www.news-portal.example/news-page.html?id="+newsId);
                web.setThumb(image);
                web.setTitle(activityBean.getTitle());
                web.setDescription(activityBean.getIntroduction());
                mShareAction.withMedia(web);
                // The listener is set before share() so its callbacks catch the outcome of this
                // share.
                mShareAction.setCallback(shareListener);
                mShareAction.setPlatform(shareMedia).share();
            } else {
                DialogUtils.dismissLoading(loadingDialog);
                Toast.makeText(NewsDetailActivity.this, "请先安装客户端", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * onStart only logs. Result, error and cancel each close the loading dialog opened by the tap
     * and show a toast with shareChannelName, the error toast adding the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            DialogUtils.dismissLoading(loadingDialog);
            Toast.makeText(NewsDetailActivity.this, shareChannelName+"  分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            DialogUtils.dismissLoading(loadingDialog);
            Toast.makeText(NewsDetailActivity.this, shareChannelName+" 分享失败"+t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            DialogUtils.dismissLoading(loadingDialog);
            Toast.makeText(NewsDetailActivity.this, shareChannelName+" 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Configures the WebView on every call, then loads data as HTML. A wide viewport with overview
     * mode fits wide pages to the screen, and zoom works by gesture with the on-screen controls
     * hidden. From API 21 mixed content is allowed, so plain-http resources load inside the page.
     * A null data leaves the view unloaded.
     */
    private void loadHtmlContent(String data) {
        Log.e("内容显示--==", String.valueOf(data));
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 the body is wrapped in a page with a device-width viewport and an img
            // rule capping images at 320 CSS pixels, so large pictures fit narrow screens. The
            // base URL is null.
            if (data != null) {
                webview.loadDataWithBaseURL(null, "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style><style>img{max-width:320px !important;}</style></header><body>" + data + "</body></html>", "text/html", "utf-8", null);
            }
        } else {
            // Below API 19 the data is loaded unwrapped, so no viewport or image rule applies.
            if (data != null) {
                webview.loadDataWithBaseURL("http://avatar.csdn.net", data, "text/html", "UTF-8", null);
            }
        }
    }
    /**
     * Scans every installed package for an exact name match and returns on the first hit; a null
     * list or no match gives false. For example, given a package that is not installed, the loop
     * runs through the whole list and falls through to false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                if (packageInfo.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }
    /**
     * Forwards every activity result to the share library, so it receives the results of shares
     * that come back through another app's screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
