/*
 * Shows one entry the user has signed up for, taken from a list passed in the launching Intent.
 * onCreate binds the views, attaches the sign-up adapter and picks selectedBean by the "position"
 * index, then posts message 1223. The 1223 branch of onMessage fills the header, image, times, fee
 * and phone from that bean. loadSignupList asks getMyEnroll for the sign-up list, and its callback
 * stores the parsed list and posts message 1231 to refresh the adapter. Tapping the detail row
 * opens ExerciseDetailActivity for the bean's activity id.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.MyExerciseBean;
import cn.calrania.luoyangsports.Bean.SportOverdetail;
import cn.calrania.luoyangsports.adapter.SportOverdetailAdapter;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育赛事详情(已结束)
 * 已报名赛事详情
 */

public class ExerciseOverDetail extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_icon)
    ImageView ivIcon;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_starttime)
    TextView tvStarttime;
    @InjectView(R.id.iv_go)
    ImageView ivGo;
    @InjectView(R.id.rl_sportdetail)
    RelativeLayout rlSportdetail;
    @InjectView(R.id.tv_sigeuptitle)
    TextView tvSigeuptitle;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.lv_signuplist)
    ListViewForScrollView lvSignuplist;
    @InjectView(R.id.rl_signup)
    RelativeLayout rlSignup;
    @InjectView(R.id.tv_signname)
    TextView tvSignname;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_idcard)
    TextView tvIdcard;
    @InjectView(R.id.tv_signtime)
    TextView tvSigntime;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Starts empty and is replaced as a whole by the callback in loadSignupList, not appended to.
     * The adapter only sees the new list once message 1231 is handled.
     */
    private List<SportOverdetail.ListBean> signupList = new ArrayList<>();
    private SportOverdetailAdapter signupAdapter;
    /**
     * activityId and userToken are passed as-is to getMyEnroll as the request parameters.
     */
    private String sportTitle, activityId, userToken;
    private String position;//选中项
    private List<MyExerciseBean.ListBeanX.ListBean> listBeans;
    /**
     * It is read by message 1223 and by the detail-row click, so both expect it to be non-null.
     * onCreate posts 1223 only after checking that.
     */
    private MyExerciseBean.ListBeanX.ListBean selectedBean;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1223:
                //设置图片
                if (!StringUtils.isEmpty(selectedBean.getUrls()))
                    Glide.with(ExerciseOverDetail.this).load("https://www.img-host.example/img/" + selectedBean.getUrls()).asBitmap().fitCenter().placeholder(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(ivIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // super first shows the plain bitmap. The rounded drawable built from
                            // the same bitmap then replaces it, with a radius of 15 pixels.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(ExerciseOverDetail.this.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(15);
                            ivIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                if (!StringUtils.isEmpty(selectedBean.getSituation())) {
                    tvStarttime.setText(selectedBean.getSituation());
                }
                //名称
                if (!StringUtils.isEmpty(selectedBean.getTitleName())) {
                    tvName.setText(selectedBean.getTitleName());//活动名称
                }
                //报名前的审核状态
                if (!StringUtils.isEmpty(selectedBean.getName())) {
                    tvSignname.setText(selectedBean.getName());//活动的审核状态
                }
                //进场时间
                if (!StringUtils.isEmpty(selectedBean.getBegin_time())) {
                    tvTime.setText(selectedBean.getBegin_time());
                }
                //报名时间
                if (!StringUtils.isEmpty(selectedBean.getCreate_time())) {
                    tvSigntime.setText("报名时间: " + selectedBean.getCreate_time());
                }
                //报名费
                if (!StringUtils.isEmpty("" + selectedBean.getCharge())) {
                    // A zero fee shows as free. Otherwise the double is printed as is, so a charge
                    // of 20.0 shows "报名费用: 20.0元".
                    if (selectedBean.getCharge() == 0.0) {
                        tvMoney.setText("报名费用: 免费");
                    } else {
                        tvMoney.setText("报名费用: " + selectedBean.getCharge() + "元");
                    }
                } else {
                    tvMoney.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty("" + selectedBean.getMobile())) {
                    tvPhone.setText(" " + selectedBean.getMobile());//手机号
                }
                break;
            case 1231:
                //已报名名单
                signupAdapter.setList(signupList);
                signupAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_over_detail);
        // Must run right after setContentView and before any field below is touched, since the
        // bound views are null until inject assigns them.
        ButterKnife.inject(this);
        position = getIntent().getStringExtra("position");//选中项
        String title = getIntent().getStringExtra("name");
        // The extra holds the whole list the caller showed, and position indexes into it.
        listBeans = (List<MyExerciseBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("listbean");
        initBackButton();
        // The adapter has to exist before any 1231 message arrives, so it is set up here, before
        // selectedBean is chosen.
        initSignupList();
        if (!StringUtils.isEmpty(title)) {
            tvFind.setText(title);
        }
        // If either extra is missing, no message is posted and the views keep their layout
        // defaults.
        if (listBeans != null && position != null) {
            // position must be a decimal index inside listBeans. For example, "2" selects the
            // third bean, while a non-numeric or out-of-range value throws.
            int pp = Integer.valueOf(position);
            selectedBean = listBeans.get(pp);
            if (selectedBean != null) {
                handler.sendEmptyMessage(1223);
            }
        }
    }

    /**
     * It must run before any 1231 message, which calls setList on signupAdapter.
     */
    private void initSignupList() {
        signupAdapter = new SportOverdetailAdapter(ExerciseOverDetail.this);
        //已报名名单
        lvSignuplist.setAdapter(signupAdapter);
    }

    @OnClick({R.id.rl_sportdetail})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_sportdetail:
                //跳转到赛事详情
                intent = new Intent(ExerciseOverDetail.this, ExerciseDetailActivity.class);
                // The activity id is converted to a string by concatenation, because the extra is
                // read as a string under the key "sportid".
                intent.putExtra("sportid", "" + selectedBean.getActivity_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * 已报名名单
     */
    private void loadSignupList() {
        MyApp.appInitializer.getMyEnroll(activityId, userToken, new PageCallback() {
            @Override
            protected int countItems(String data) {
                // A null parse result leaves signupList unchanged and posts nothing, so the list
                // view keeps its earlier rows.
                SportOverdetail dataBean = JsonUtils.fromJson(data, SportOverdetail.class);
                if (dataBean != null) {
                    ExerciseOverDetail.this.signupList = dataBean.getList();
                    // The list is handed over through the handler instead of touching the adapter
                    // in the callback itself. The adapter update then happens in onMessage.
                    ExerciseOverDetail.this.handler.sendEmptyMessage(1231);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }
}
