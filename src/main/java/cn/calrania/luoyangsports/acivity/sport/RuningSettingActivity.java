/*
 * Settings screen holding the toggles for voice prompts, encouragement prompts, the cheat flag and
 * the prompt voice, all stored in MyApp.appComponent, plus a server-side show flag. onCreate reads
 * the runorwalk extra and shows the walk-only or run-only row. For walk it fetches the current
 * show flag through loadShowState, and refreshSwitches paints every icon from appComponent. Each
 * click flips the stored value and its icon together. The show flag is flipped locally first, sent
 * with updateShowStatus, and flipped back in that callback's onMessage.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.RunnningShow;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

public class RuningSettingActivity extends UniBaseActivity {


    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_startspeech)
    ImageView ivStartspeech;
    @InjectView(R.id.rl_startspeech)
    RelativeLayout rlStartspeech;

    @InjectView(R.id.iv_encourage)
    ImageView ivEncourage;
    @InjectView(R.id.rl_encourage)
    RelativeLayout rlEncourage;
    @InjectView(R.id.iv_sexopen)
    ImageView ivSexopen;
    @InjectView(R.id.rl_sexopen)
    RelativeLayout rlSexopen;
    private String runType;
    @InjectView(R.id.rl_updata)
    RelativeLayout rlUpdata;
    @InjectView(R.id.iv_updata)
    ImageView ivUpdata;
    /**
     * Stays -1 until loadShowState stores a value; 1 paints the open icon and anything else the
     * closed one. A tap while still -1 takes the else branch and sends "0".
     */
    private int showStatus=-1;
    @InjectView(R.id.iv_isrun)
    ImageView ivIsrun;
    @InjectView(R.id.rl_isrun)
    RelativeLayout rlIsrun;
    @InjectView(R.id.rl_jurisdiction)
    RelativeLayout rlJurisdiction;


    @Override
    protected void onMessage(Message msg) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runing_setting);
        ButterKnife.inject(this);
        // Callers must pass runorwalk, because equals is called on it right away.
        runType = getIntent().getStringExtra("runorwalk");


        initBackButton();
        // Any value other than walk or run leaves both rows at their layout visibility.
        if (runType.equals("walk")) {
            rlUpdata.setVisibility(View.VISIBLE);
            loadShowState();
        } else if (runType.equals("run")) {
            rlUpdata.setVisibility(View.GONE);
            rlIsrun.setVisibility(View.VISIBLE);
        }

        refreshSwitches();
    }

    private void loadShowState() {
        // The row is already visible before this runs; a response stores showStatus and paints the
        // icon, while the callback's onMessage hides the row again and shows msg.obj as a toast.
        MyApp.appInitializer.getNotShow(new PageCallback() {

            @Override
            protected int countItems(String json) {
                RunnningShow showbean=JsonUtils.fromJson(json,RunnningShow.class);
                if (showbean != null){
                    showStatus=showbean.getIsShow();
                    if (showStatus==1){
                        ivUpdata.setImageResource(R.drawable.icon_runopen);
                    }else {
                        ivUpdata.setImageResource(R.drawable.icon_runclose);
                    }
                    rlUpdata.setVisibility(View.VISIBLE);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int newPageIndex) {

            }

            @Override
            protected void onMessage(Message msg) {



                rlUpdata.setVisibility(View.GONE);

                ToastUtils.show(RuningSettingActivity.this.getApplicationContext(), msg.obj.toString());
            }
        });
    }

    private void updateShowStatus(String status) {

        MyApp.appInitializer.changeNotShow(status, new PageCallback() {


            @Override
            protected int countItems(String json) {
                // showStatus was already flipped by the click, so the icon is painted from the new
                // value only once this callback receives a response.
                if (showStatus==1){
                    ivUpdata.setImageResource(R.drawable.icon_runopen);
                }else {
                    ivUpdata.setImageResource(R.drawable.icon_runclose);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int newPageIndex) {

            }

            @Override
            protected void onMessage(Message msg) {

                // request failed: undo the local toggle
                if (showStatus == 0) {
                    showStatus=1;
                } else {
                    showStatus=0;
                }

                ToastUtils.show(RuningSettingActivity.this.getApplicationContext(), msg.obj.toString());
            }
        });


    }


    /**
     * Repaints all four switches from appComponent; the only call is in onCreate, after the views
     * are bound.
     */
    private void refreshSwitches() {
        if (MyApp.appComponent.isOpenSpeak()) {
            ivStartspeech.setImageResource(R.drawable.icon_runopen);
        } else {
            ivStartspeech.setImageResource(R.drawable.icon_runclose);
        }

        if (MyApp.appComponent.isOpenGoodSpeak()) {
            ivEncourage.setImageResource(R.drawable.icon_runopen);
        } else {
            ivEncourage.setImageResource(R.drawable.icon_runclose);
        }


        if (MyApp.appComponent.isCheat()) {
            ivIsrun.setImageResource(R.drawable.icon_runopen);
        } else {
            ivIsrun.setImageResource(R.drawable.icon_runclose);
        }


        // Code 6 shows the open icon and label 女; any other value, including one never set, shows
        // the closed icon and 男.
        if (MyApp.appComponent.getSexSpeak() == 6) {
            ivSexopen.setImageResource(R.drawable.icon_runopen);
            tvSex.setText("女");
        } else {
            ivSexopen.setImageResource(R.drawable.icon_runclose);
            tvSex.setText("男");
        }

    }

    @OnClick({R.id.rl_startspeech, R.id.rl_encourage, R.id.iv_isrun, R.id.rl_sexopen, R.id.rl_jurisdiction, R.id.rl_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_startspeech:


                // Each toggle reads the stored value and writes its opposite, so the icon and the
                // store change together without any local copy.
                if (MyApp.appComponent.isOpenSpeak()) {
                    MyApp.appComponent.setOpenSpeak(false);
                    ivStartspeech.setImageResource(R.drawable.icon_runclose);
                } else {
                    ivStartspeech.setImageResource(R.drawable.icon_runopen);
                    MyApp.appComponent.setOpenSpeak(true);
                }
                break;
            case R.id.rl_encourage:
                if (MyApp.appComponent.isOpenGoodSpeak()) {
                    ivEncourage.setImageResource(R.drawable.icon_runclose);
                    MyApp.appComponent.setOpenGoodSpeak(false);
                } else {
                    ivEncourage.setImageResource(R.drawable.icon_runopen);
                    MyApp.appComponent.setOpenGoodSpeak(true);
                }
                break;

            case R.id.iv_isrun:
                if (MyApp.appComponent.isCheat()) {
                    ivIsrun.setImageResource(R.drawable.icon_runclose);
                    MyApp.appComponent.setCheat(false);
                } else {
                    MyApp.appComponent.setCheat(true);
                    ivIsrun.setImageResource(R.drawable.icon_runopen);

                }


                break;

            case R.id.rl_sexopen:


                // Only 6 and 8 are written here: 6 becomes 8, and any other value becomes 6.
                if (MyApp.appComponent.getSexSpeak() == 6) {
                    ivSexopen.setImageResource(R.drawable.icon_runclose);
                    MyApp.appComponent.setSexSpeak(8);
                    tvSex.setText("男");
                } else {
                    ivSexopen.setImageResource(R.drawable.icon_runopen);
                    MyApp.appComponent.setSexSpeak(6);
                    tvSex.setText("女");
                }


                break;
            case R.id.rl_jurisdiction:

                startActivity(new Intent(RuningSettingActivity.this, RuningJurisdictionSettingActivity.class));
                break;
            case R.id.rl_updata:

                // Flipped before sending so that updateShowStatus can paint from showStatus; for
                // example 1 becomes 0 and "0" is sent.
                if (showStatus == 0) {

                    showStatus=1;
                    updateShowStatus(showStatus + "");
                } else {
                    showStatus=0;
                    updateShowStatus(showStatus + "");
                }

                break;

        }
    }
}
