/*
 * Lists the user's red packets and lets a usable one be copied into a redeem flow. onCreate
 * injects views, builds the adapter, then starts two requests: one fills the packet list through
 * handler message 1222, the other stores the help page URL and title. Tapping a packet whose state
 * is 1 and whose code is non-null opens a dialog. Its confirm button copies the code to the
 * clipboard and launches the app with package com.tencent.mm, if installed. The help link in the
 * dialog and the rl_redmsg row both open ShopWebDetailActivity with the stored URL and title.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.RedpacketDataBean;
import cn.calrania.luoyangsports.Bean.RedpacketExplainBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.adapter.RedpacketAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RedpacketActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.rl_redmsg)
    LinearLayout rlRedmsg;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.lv_detail)
    ListView lvDetail;
    /**
     * adapter is created in initList and is filled only from onMessage.
     */
    private RedpacketAdapter adapter;
    private CustomDialog dialog;
    /**
     * explainUrl and explainTitle start empty and stay empty until the help config reply arrives,
     * so an early tap opens the detail page with empty extras.
     */
    private String explainUrl = "";
    private String explainTitle = "";
    private ClipboardManager clipboardManager;//剪贴板管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket);
        ButterKnife.inject(this);
        // The clipboard service is fetched once here and reused by the dialog's confirm button.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The adapter must exist before loadRedpackets, because the list callback posts
        // message 1222, which uses it.
        initList();
        loadRedpackets();
        initBackButton();
    }

    //红包数据
    private List<RedpacketDataBean.RedpacketBean> redpackets = new ArrayList<RedpacketDataBean.RedpacketBean>();

    /**
     * Loads the red-packet list and the help-page config; the two requests are independent and
     * may finish in either order.
     */
    private void loadRedpackets() {
        MyApp.appInitializer.getRedPacket(new PageCallback() {
            @Override
            protected int countItems(String str) {
                RedpacketDataBean dataBean = JsonUtils.fromJson(str, RedpacketDataBean.class);
                // The parsed list replaces redpackets, then message 1222 makes onMessage hand it
                // to the adapter; a failed parse or a missing list sends nothing, so the list
                // stays empty.
                if (dataBean != null && dataBean.getRedpacket() != null) {
                    redpackets = dataBean.getRedpacket();
                    handler.sendEmptyMessage(1222);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int arg0) {
            }

            @Override
            protected void onMessage(Message message) {
            }
        });
        MyApp.appInitializer.getVenueParams("sys_red.pack", new PageCallback() {
            @Override
            protected int countItems(String str) {
                RedpacketExplainBean dataBean = JsonUtils.fromJson(str, RedpacketExplainBean.class);
                // Only the first record is read: its value_desc becomes the help URL and its
                // column_desc the title, and an empty or missing record list keeps both empty.
                if (dataBean != null && dataBean.getRecords() != null && !dataBean.getRecords().isEmpty()) {
                    explainUrl = dataBean.getRecords().get(0).getValue_desc();
                    explainTitle = dataBean.getRecords().get(0).getColumn_desc();
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int arg0) {
            }

            @Override
            protected void onMessage(Message message) {
            }
        });

    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1222:
                // The adapter receives the same list object that the item click listener indexes,
                // so ListView positions line up with redpackets.
                adapter.setRedpackets(redpackets);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void initList() {
        adapter = new RedpacketAdapter(this);
        lvDetail.setAdapter(adapter);
        lvDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only packets with a code and state 1 open the dialog; a tap on any other packet
                // does nothing.
                if (redpackets.get(position).getCode() != null && redpackets.get(position).getState() == 1) {
                    showCopyDialog(redpackets.get(position).getCode()+"");
                }
            }
        });
    }

    public void showCopyDialog(final String strcopy) {
        View v3 = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The dialog is four fifths of the screen width, so a 1080 px wide screen gives 864, and
        // its height wraps the content.
        int screenWidth = dm.widthPixels * 4 / 5;
        int screenHeigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A new dialog is built on every qualifying tap and stored in dialog, which the button
        // listeners later dismiss.
        dialog = new CustomDialog(this, screenWidth, screenHeigth, v3, R.style.DialogTheme);
        // Back cannot close the dialog, so the user leaves only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_ok = (TextView) v3.findViewById(R.id.buttonok);
        TextView tv_cancle = (TextView) v3.findViewById(R.id.buttoncancle);
        RelativeLayout rl_ok = (RelativeLayout) v3.findViewById(R.id.rl_btok);
        RelativeLayout rl_cancle = (RelativeLayout) v3.findViewById(R.id.rl_btcancle);
        TextView tv_content = (TextView) v3.findViewById(R.id.tv_content);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable("打开微信公众号\"云动洛阳\"点击\"领取红包\"，粘贴兑换码。领取微信现金红包！使用帮助");
        // The last four characters of the text form a blue clickable link to the help page.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RedpacketActivity.this,
                        ShopWebDetailActivity.class);
                intent.putExtra("url", explainUrl);
                intent.putExtra("titlename", explainTitle);
                startActivity(intent);
            }
        }, "打开微信公众号\"云动洛阳\"点击\"领取红包\"，粘贴兑换码。领取微信现金红包！使用帮助".length() - 4, "打开微信公众号\"云动洛阳\"点击\"领取红包\"，粘贴兑换码。领取微信现金红包！使用帮助".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the same last four characters as the link, so the clickable part
        // is the part shown in #2D87FF.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2D87FF")), "打开微信公众号\"云动洛阳\"点击\"领取红包\"，粘贴兑换码。领取微信现金红包！使用帮助".length() - 4, "打开微信公众号\"云动洛阳\"点击\"领取红包\"，粘贴兑换码。领取微信现金红包！使用帮助".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannable);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the blue
        // text would not react.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_ok.setText("去粘贴");
        tv_cancle.setText("取消");
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断微信是否安装
                if (isWeixinInstalled(RedpacketActivity.this)) {
                    // MainActivity is started first. The code is then put on the clipboard before
                    // the other app's launcher activity is opened in a new task, so the code is
                    // ready to paste once that app appears.
                    Intent intent = new Intent(RedpacketActivity.this,
                            MainActivity.class);
                    startActivity(intent);
                    // The clip label is fixed; only strcopy, the packet code, is the content.
                    ClipData clip = ClipData.newPlainText("Simple test", strcopy);
                    clipboardManager.setPrimaryClip(clip);
                    Intent intent1 = new Intent();
                    //与要启动的应用程序的包名和类名
                    ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent1.setAction(Intent.ACTION_MAIN);
                    intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setComponent(cn);
                    startActivity(intent1);
                    ToastUtils.show(getApplicationContext(), "复制成功！");
                    dialog.dismiss();
                } else {
                    // When the package is absent nothing is copied; the dialog closes and a prompt
                    // to install is shown.
                    dialog.dismiss();
                    ToastUtils.show(getApplicationContext(), "请您先下载安装微信！");
                }
            }
        });
        rl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Scans every installed package for com.tencent.mm and returns true on the first match; a null
     * list or no match gives false.
     */
    public static boolean isWeixinInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.rl_redmsg)
    public void onViewClicked() {
        // Uses the same target and extras as the help link in the copy dialog, so both show
        // whatever URL and title have arrived so far.
        Intent intent = new Intent(RedpacketActivity.this,
                ShopWebDetailActivity.class);
        intent.putExtra("url", explainUrl);
        intent.putExtra("titlename", explainTitle);
        startActivity(intent);
    }
}
