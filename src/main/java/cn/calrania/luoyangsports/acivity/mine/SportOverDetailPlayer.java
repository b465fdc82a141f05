/*
 * Shows the sign-up details of one player group for a finished event. onCreate fills the group
 * name and fee lines from intent extras, then loadData asks MyApp.appInitializer for the players
 * of that group. The callback's countItems parses the JSON into detailBean and signupList and
 * posts message 1111 to mHandler, which onMessage handles under case 1111. That handler fills the
 * contact, address and time lines and hands the whole list to the adapter. detailBean and
 * signupList are the state shared between the network callback and the message handler.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseNoActivity;
import cn.calrania.luoyangsports.Bean.SportoverDetailPlayerBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.SportoverDetailPlayerAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SportOverDetailPlayer extends UniBaseNoActivity {


    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.rl_myresult)
    RelativeLayout rlMyresult;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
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

    private SportoverDetailPlayerAdapter adapter;
    private String groupId;
    private String money;

    /**
     * Starts empty so the size checks in onMessage hold before any data arrives; countItems
     * replaces it with the parsed list, which may be null, hence the null checks there.
     */
    private List<SportoverDetailPlayerBean.ListBean> signupList = new ArrayList<>();
    private SportoverDetailPlayerBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_over_detail_player);
        ButterKnife.inject(this);
        // The extras are read once here; groupid is what loadData queries, while money and
        // groupname only change header text.
        groupId = getIntent().getStringExtra("groupid");
        money = getIntent().getStringExtra("money");
        String name = getIntent().getStringExtra("groupname");
        if (!StringUtils.isEmpty(name)){
            tvGroup.setText("报名组别: " + name);
        }
        // A missing fee hides the line. A fee that parses to zero, such as "0" or "0.00", shows as
        // free, and "50" shows as 报名费用: 50元. A value that is not a number makes Double.valueOf
        // throw NumberFormatException.
        if (!StringUtils.isEmpty(money)){
            if (Double.valueOf(money)==0){
                tvMoney.setText("报名费用: " + "免费");
            }else{
                tvMoney.setText("报名费用: " + money + "元");
            }
        }else{
            tvMoney.setVisibility(View.GONE);
        }
        setBackListener();
        loadData();
        
        // The adapter must exist by the time message 1111 is handled, because onMessage calls
        // setPlayerList on it without a null check.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SportoverDetailPlayerAdapter(this);
        lvSignuplist.setAdapter(adapter);
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                // The header lines use only the first sign-up entry. Each line is set only when
                // its check passes; otherwise the text from the layout stays.
                if (signupList != null && signupList.size()>0 && !StringUtils.isEmpty(signupList.get(0).getContacts() + "")){
                    tvPeople.setText("紧急联系人: " + signupList.get(0).getContacts());
                }
                if (signupList != null && signupList.size()>0 && !StringUtils.isEmpty(signupList.get(0).getMobile() + "")){
                    tvPhone.setText("联系人电话: " +  signupList.get(0).getContacts_mobile());
                }
                if (!StringUtils.isEmpty(detailBean.getContacts_address() + "")){
                    tvAddress.setText("联系地址: " + detailBean.getContacts_address());
                }
                if (signupList != null && signupList.size()>0 && !StringUtils.isEmpty(signupList.get(0).getCreate_time())){
                    tvSigntime.setText("报名时间: " + detailBean.getEnroll_time());
                }
                // The adapter gets the same list reference that countItems stored, then redraws.
                adapter.setPlayerList(signupList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadData() {
        MyApp.appInitializer.getPlayersInGroup(groupId, new PageCallback() {
            @Override
            protected void onMessage(Message msg) {

            }

            @Override
            protected void onPageChanged(int pageNumber) {

            }

            @Override
            protected int countItems(String content) {
                // When detailBean is null nothing is posted, so the screen keeps its layout
                // placeholders and the empty adapter.
                detailBean = JsonUtils.parseObject(content, SportoverDetailPlayerBean.class);
                if (detailBean!=null){
                    signupList = detailBean.getList();
                    mHandler.sendEmptyMessage(1111);
                }
                // Always returns 0; onPageChanged is empty, so this screen does no paging.
                return 0;
            }
        });
    }

}
