/*
 * Shows the details of one finished sport entry. onCreate reads the match id, group id, list
 * position and serialized entry list from the launching Intent, takes the chosen entry as
 * sportDetail and sends code 1223. When both ids exist, it also requests enrollment data, and that
 * callback stores the contacts and sends code 1231. onMessage answers 1223 by filling the header,
 * time, fee and group texts, and 1231 by filling the contact texts. Tapping the detail or result
 * rows opens another activity keyed by matchId.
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
import cn.calrania.luoyangsports.Bean.MySportListBean;
import cn.calrania.luoyangsports.Bean.SportOverdetail2;
import cn.calrania.luoyangsports.acivity.mine.LookSportGradeActivity;
import cn.calrania.luoyangsports.adapter.SportoverDetailPlayerAdapter;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class SportOverDetailbeifen extends UniBaseActivity {


    @InjectView(R.id.img_back)
    ImageView imgBack;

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
    @InjectView(R.id.tv_signtime)
    TextView tvSigntime;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_group)
    TextView tvGroup;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_people)
    TextView tvPeople;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.rl_myresult)
    RelativeLayout rlMyresult;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    private String groupId;
    private SportoverDetailPlayerAdapter signupAdapter;
    private String matchId;
    /**
     * This list starts empty and is replaced wholesale by the enrollment response; only its first
     * element is read.
     */
    private List<SportOverdetail2.ListBean> contactList = new ArrayList<>();
    /**
     * The position is kept as the text of the extra and is parsed into an index into listBeans
     * only in onCreate.
     */
    private String position;
    /**
     * This stays null unless both the listbean and position extras were present. The 1223 case
     * dereferences it without a check, so that code is only sent after it is set.
     */
    private MySportListBean.ListBeanX.ListBean sportDetail;
    private List<MySportListBean.ListBeanX.ListBean> listBeans;
    @Override
    protected void onMessage(Message msg) {
        // Codes 1223 and 1231 match the ones sent from onCreate and from the enrollment callback;
        // any other code is ignored.
        switch (msg.what) {
            case 1223:

                // The stored value is a path relative to the image host, so it is appended to a
                // fixed base address. When there is no path, the view keeps whatever image the
                // layout gave it.
                if (!StringUtils.isEmpty(sportDetail.getUrls())) {
                    Glide.with(this).load("https://www.ydly.info/img/" + sportDetail.getUrls())
                            .asBitmap().centerCrop().placeholder(R.drawable.pictures_no)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new BitmapImageViewTarget(ivIcon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // The superclass call sets the plain bitmap first. It is then
                                    // replaced by a drawable built from the same bitmap with
                                    // 15-pixel rounded corners.
                                    super.setResource(resource);
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(15f);
                                    ivIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                // Each text is set only when its value is non-empty, so a missing value leaves the
                // layout's default text in place.
                if (!StringUtils.isEmpty(sportDetail.getSituation())) {
                    tvStarttime.setText(sportDetail.getSituation());
                }
                if (!StringUtils.isEmpty(sportDetail.getTitleName())) {
                    tvName.setText(sportDetail.getTitleName());
                }
                if (!StringUtils.isEmpty(sportDetail.getBegin_time())) {
                    tvTime.setText(sportDetail.getBegin_time());
                }
                if (!StringUtils.isEmpty(sportDetail.getCreate_time())) {
                    tvSigntime.setText("报名时间: " + sportDetail.getCreate_time());
                }
                if (!StringUtils.isEmpty("" + sportDetail.getCharge())) {
                    // A charge of exactly 0.0 shows the free label. Any other amount, for example
                    // 25.5, shows as 25.5 followed by the currency unit.
                    if (sportDetail.getCharge() == 0.0) {
                        tvMoney.setText("报名费用: " + "免费");
                    } else {
                        tvMoney.setText("报名费用: " + sportDetail.getCharge() + "元");
                    }
                }
                if (!StringUtils.isEmpty("" + sportDetail.getGroupName())) {
                    tvGroup.setText("报名组别: " + sportDetail.getGroupName());
                }
                break;
            case 1231:
                // Each contact field is guarded separately, so one empty value does not stop the
                // others. All three come from the first element: a list of three contacts shows
                // only the first one's name, phone and address.
                if (contactList != null && contactList.size() > 0) {
                    if (!StringUtils.isEmpty("" + contactList.get(0).getContacts())) {
                        tvPeople.setText("紧急联系人: " + contactList.get(0).getContacts());
                    }
                }
                if (contactList != null && contactList.size() > 0) {
                    if (!StringUtils.isEmpty("" + contactList.get(0).getContacts_mobile())) {
                        tvPhone.setText("联系人电话: " + contactList.get(0).getContacts_mobile());
                    }
                }
                if (contactList != null && contactList.size() > 0) {
                    if (!StringUtils.isEmpty("" + contactList.get(0).getAddress())) {
                        tvAddress.setText("联系地址: " + contactList.get(0).getAddress());
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, and inject must run before initPlayerList, because
        // the adapter is attached to an injected list view.
        setContentView(R.layout.activity_sport_over_detail);
        ButterKnife.inject(this);
        groupId = getIntent().getStringExtra("groupid");
        matchId = getIntent().getStringExtra("matchid");
        position = getIntent().getStringExtra("position");
        listBeans= (List<MySportListBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("listbean");
        initBackButton();
        initPlayerList();
        // The enrollment request needs both ids; if either extra is missing, the contact texts are
        // never filled.
        if (groupId != null && matchId != null) {
            loadSportDetail();
        }
        if (listBeans != null && position != null) {
            // position must be a decimal string within the bounds of listBeans; for example, "2"
            // selects the third entry. Non-numeric text throws NumberFormatException, and an
            // out-of-range value throws IndexOutOfBoundsException.
            int i=Integer.valueOf(position);
            sportDetail=listBeans.get(i);
            if(sportDetail!=null)
            {
                // The header is filled through the message, in the 1223 case of onMessage, rather
                // than directly here.
                handler.sendEmptyMessage(1223);
            }
        }

    }

    private void initPlayerList() {
        signupAdapter = new SportoverDetailPlayerAdapter(SportOverDetailbeifen.this);
        lvSignuplist.setAdapter(signupAdapter);
    }

    private void loadSportDetail() {
        MyApp.appInitializer.getMyEnroll(matchId, groupId, new PageCallback() {
            @Override
            protected int countItems(String json) {
                // Parses the enrollment JSON, replaces contactList with its list and signals code
                // 1231. If parsing yields null, nothing is sent and the contact texts stay
                // unchanged. The method returns 0 whatever was parsed.
                SportOverdetail2 contactBean = JsonUtils.fromJson(json, SportOverdetail2.class);
                if (contactBean != null) {
                    contactList = contactBean.getList();
                    SportOverDetailbeifen.this.handler.sendEmptyMessage(1231);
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

    @OnClick({R.id.rl_sportdetail, R.id.rl_myresult})
    public void onViewClicked(View view) {
        // Both rows pass matchId as text under the sportid extra; the result row also passes the
        // entry's title.
        switch (view.getId()) {
            case R.id.rl_sportdetail:
                Intent intent = new Intent(SportOverDetailbeifen.this, SoprtDetailActivity.class);
                intent.putExtra("sportid", "" + matchId);
                startActivity(intent);
                break;

            case R.id.rl_myresult:
                Intent intent1 = new Intent(SportOverDetailbeifen.this, LookSportGradeActivity.class);
                intent1.putExtra("sportid", "" + matchId);
                // sportDetail is set only when the list and position extras were present; without
                // them an empty name is passed.
                intent1.putExtra("soprtname", sportDetail != null ? ""+sportDetail.getTitleName() : "");
                startActivity(intent1);
                break;
        }
    }
}
