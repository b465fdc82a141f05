/*
 * Shows the groups of one sports event and routes a tapped group by its enrollment state. onCreate
 * reads the event id and fee extras from the intent, injects the list view, attaches the adapter
 * and click handling, and then requests the groups. The request callback parses the JSON into
 * groupList and posts message 1231, and onMessage then copies the list into the adapter. groupList
 * is shared by the callback, onMessage and the item clicks, and a tap indexes the same list the
 * adapter shows.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.SportGroupListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.SignListAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

/**
 * 赛事报名
 */

public class SignupActivity extends UniBaseActivity {
    @InjectView(R.id.lv_sportlist)
    ListView lvSportlist;

    /**
     * Handles messages posted through the base class handler. Only what 1231 is acted on; any
     * other value is ignored.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1231:
                // groupList stays null until the callback has parsed a non-null bean, so an early
                // message does not touch the adapter.
                if (groupList != null) {
                    //加载adapter
                    sportAdapter.setItems(groupList.getList());
                    sportAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    /**
     * sportId, charge, ischarge and poundage come straight from the intent extras. Each is null
     * when the extra is absent, and the last three are only forwarded to the detail screen.
     */
    private String sportId;
    private String charge;
    private String ischarge;
    private String poundage;
    private CustomDialog dialog;
    /**
     * Holds the last parsed group list. It is written by the request callback and read by
     * onMessage and the item click handler.
     */
    private SportGroupListBean.ListBeanX groupList;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        //初始化
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singup);
        sportId=getIntent().getStringExtra("sportid");
        charge=getIntent().getStringExtra("charge");
        ischarge=getIntent().getStringExtra("ischarge");
        poundage=getIntent().getStringExtra("poundage");
        // Injection must follow setContentView so that lv_sportlist exists, and it must precede
        // initListView, which uses lvSportlist.
        ButterKnife.inject(this);
        //加载listview
        initListView();
        initBackButton();
        //加载数据
        loadGroups();
    }

    /**
     * 获取数据
     */
    private void loadGroups() {
        // Without a sportid extra no request is made, and the list stays empty.
        if(sportId!=null) {
            MyApp.appInitializer.getMatchGroups(sportId, new PageCallback() {
                @Override
                protected int countItems(String result) {
                    SportGroupListBean sportGroupListBean = JsonUtils.fromJson(result, SportGroupListBean.class);
                    if (sportGroupListBean != null) {
                        groupList = sportGroupListBean.getList();
                        // Instead of updating the adapter here, the callback posts 1231 and leaves
                        // the update to onMessage.
                        handler.sendEmptyMessage(1231);
                    }
                    return 0;
                }

                @Override
                protected void onPageChanged(int page) {

                }

                @Override
                protected void onMessage(Message msg) {
                    // Shows the message text as a toast unless it is empty.
                    if(!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                    }
                }
            });
        }
    }

    /**
     * 初始化listview
     */
    private SignListAdapter sportAdapter;
    private void initListView() {
        // The adapter starts empty and is filled only when message 1231 arrives.
        sportAdapter = new SignListAdapter(this);
        lvSportlist.setAdapter(sportAdapter);
        lvSportlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//enroll_state
                        // The enrollment state string picks the action. "0" opens the signup
                        // detail screen, "1" shows the pending-payment tip and "2" shows the
                        // already-enrolled tip. Any other value does nothing.
                        if(groupList.getList().get(position).getEnroll_state().equals("0")){//0报名，1未缴费，2报名
                            Intent intent=new Intent(SignupActivity.this,SignupDetailActivity.class);
                            // Each extra is built by concatenating with an empty string, so the
                            // detail screen receives every value as a String.
                            intent.putExtra("groupname",groupList.getList().get(position).getName()+"");
                            intent.putExtra("groupid",""+groupList.getList().get(position).getId());
                            intent.putExtra("sportid",sportId);//赛事id
                            intent.putExtra("charge",charge);
                            intent.putExtra("teamnum",""+groupList.getList().get(position).getTeam_num());
                            intent.putExtra("ischarge",""+ischarge);
                            intent.putExtra("poundage",""+poundage);
                            startActivity(intent);
                        }else if(groupList.getList().get(position).getEnroll_state().equals("1")){
                           showTipDialog("您已报名待付款，您可以进入\"我的\"->\"待付款\",查看订单详情!");
                        }else if(groupList.getList().get(position).getEnroll_state().equals("2")){
                            showTipDialog("您已报名，您可以进入\"我的\"->\"赛事\"，查看报名详情!");
                        }
            }
        });
    }

    /**
     * 报名状态提示
     * @param tips
     */
    private void showTipDialog(String tips){
        // Builds a modal tip. The dialog is 9/10 of the screen width, for example 1080 px gives
        // 972 px, and its height wraps the content. Because setCancelable(false) is set, the back
        // key does not close it. Only a tap on tl_distance dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_single, null);
        dialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels*9/10,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                view, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        LinearLayout tlDistance = (LinearLayout) view.findViewById(R.id.tl_distance);
        // The text views are looked up from the inflated view, so they can be filled after show().
        tvContent.setText(""+tips);
        tvTitle.setText("提示");
        tlDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whatever dialog the field holds at the moment of the tap. That is the
                // most recently created one.
                dialog.dismiss();
            }
        });
    }
}
