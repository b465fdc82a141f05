/*
 * Shows a finished match: a header for the match picked from the list passed in, and the groups
 * that signed up for it. onCreate reads the intent extras, sets up the group list and starts the
 * group request. When an item was picked, it also posts message 1223 to fill the header. The group
 * reply replaces groupList and posts 1231 to hand the new list to the adapter. Tapping a group
 * opens its player list, and the two header rows open the match detail or the result list for
 * matchId.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.MySportListBean;
import cn.calrania.luoyangsports.Bean.sportoverbean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.mine.SportOverDetailPlayer;
import cn.calrania.luoyangsports.adapter.GroupNameAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SportOverDetail extends UniBaseActivity {

    private String  matchId;
    /**
     * position is a decimal string giving the index into itemList; money is only forwarded to the
     * group player screen.
     */
    private String position,money;
    private GroupNameAdapter signupAdapter;
    /**
     * Holds the whole list from the previous screen; only the entry at position is used.
     */
    private List<MySportListBean.ListBeanX.ListBean> itemList;
    /**
     * Stays null unless both the "listbean" and "position" extras are present; the 1223 branch and
     * the result click both read it.
     */
    private MySportListBean.ListBeanX.ListBean selectedItem;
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
    @InjectView(R.id.rl_myresult)
    RelativeLayout rlMyresult;

    /**
     * Starts empty and is replaced wholesale by the group reply; the adapter and the row click
     * both index this same list.
     */
    private List<sportoverbean.ListBean> groupList = new ArrayList<>();
    private String sportTitle;
    private String sportType;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // In this class it is posted only from onCreate, after selectedItem is set to a
            // non-null entry.
            case 1223:
                // show the selected match header
                if (!StringUtils.isEmpty(selectedItem.getUrls())) {
                    // The image path is appended to a fixed base URL. A failed load shows
                    // pictures_no, and both the source and the cropped bitmap are cached on disk.
                    Glide.with(this)
                            .load("https://sports.example/img/" + selectedItem.getUrls())
                            .asBitmap()
                            .centerCrop()
                            .error(R.drawable.pictures_no)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new BitmapImageViewTarget(ivIcon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    super.setResource(resource);
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    // Wraps the loaded bitmap with 15-pixel rounded corners,
                                    // replacing the square image that super just set.
                                    circularBitmapDrawable.setCornerRadius(15);
                                    ivIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                // Each text is set only when non-empty, so the layout's own text stays for missing
                // values.
                if (!StringUtils.isEmpty(selectedItem.getSituation())) {
                    tvStarttime.setText(selectedItem.getSituation());
                }
                if (!StringUtils.isEmpty(selectedItem.getTitleName())) {
                    tvName.setText(selectedItem.getTitleName());
                }
                if (!StringUtils.isEmpty(selectedItem.getBegin_time())) {
                    tvTime.setText(selectedItem.getBegin_time());
                }
                break;
            // Posted from the group callback after groupList was replaced, so the adapter receives
            // the new list object.
            case 1231:
                // group list loaded
                signupAdapter.setItems(groupList);
                signupAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_over_detail);
        ButterKnife.inject(this);
        // matchId drives the group request and both header clicks; without it no groups are
        // loaded.
        matchId = getIntent().getStringExtra("matchid");
        position = getIntent().getStringExtra("position");
        money = getIntent().getStringExtra("money");
        itemList = (List<MySportListBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("listbean");
       initBackButton();
        // This must run before a group load can post 1231.
        initGroupList();
        if (matchId != null) {
            loadSignupGroups();
        }
        // Both extras are needed to pick the header item: position "2" selects the third entry. A
        // non-numeric string or an index past the end throws here.
        if (itemList != null && position != null) {
            int pos = Integer.valueOf(position);
            selectedItem = itemList.get(pos);
            if (selectedItem!=null){
                handler.sendEmptyMessage(1223);
            }
        }
    }

    /**
     * Row i maps to groupList.get(i) because the adapter was given that same list in the 1231
     * branch.
     */
    private void initGroupList() {
        signupAdapter = new GroupNameAdapter(SportOverDetail.this);
        lvSignuplist.setAdapter(signupAdapter);
        lvSignuplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the player screen for the tapped group, passing its id, its name and this
                // screen's money extra as strings.
                Intent intent = new Intent(SportOverDetail.this, SportOverDetailPlayer.class);
                intent.putExtra("groupid", "" + groupList.get(i).getGroupId()); //group id
                intent.putExtra("groupname", "" + groupList.get(i).getGroupName()); //group name
                intent.putExtra("money", "" + money);
                startActivity(intent);
            }
        });
    }

    private void loadSignupGroups() {
        MyApp.appInitializer.getGroupsInMatch(matchId,new PageCallback() {
            @Override
            protected int countItems(String jsonString) {
                // A reply that fails to parse leaves groupList and the rows on screen as they
                // were.
                sportoverbean overBean = JsonUtils.fromJson(jsonString,sportoverbean.class);
                if (overBean!=null){
                    groupList = overBean.getList();
                    // The list reaches the adapter through message 1231 on the handler, not
                    // directly from this callback.
                    SportOverDetail.this.handler.sendEmptyMessage(1231);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int totalPages) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    /**
     * Both rows share one handler and are told apart by view id.
     */
    @OnClick({R.id.rl_sportdetail, R.id.rl_myresult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sportdetail:
                Intent intent = new Intent(SportOverDetail.this, SoprtDetailActivity.class);
                intent.putExtra("sportid",""+matchId);
                startActivity(intent);
                break;
            case R.id.rl_myresult:
                Intent myintent = new Intent(SportOverDetail.this,LookSportGradeListActivity.class);
                myintent.putExtra("sportid",""+matchId);
                // Before the group reply arrives this is still the empty list from the field
                // initialiser; after it, the list the reply held.
                myintent.putExtra("datalist",(Serializable) groupList);
                // selectedItem is null when the "listbean" or "position" extra was missing, and
                // an empty name is passed then.
                myintent.putExtra("soprtname", selectedItem == null ? "" : ""+selectedItem.getTitleName());
                startActivity(myintent);
                break;
        }
    }
}
