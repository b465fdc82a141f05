/*
 * Lists walkways fetched from the server and opens either a walkway's detail screen or a web page
 * of usage instructions. onCreate builds the list and its click handler before starting the fetch,
 * so the adapter exists when the result arrives. The fetch callback stores the parsed list in
 * walkRoads and posts message 123128, and the 123128 case of onMessage then hands walkRoads to the
 * adapter. walkRoads is the list that both the adapter and the click handler read, so taps index
 * into whatever list the last fetch stored.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.WalkRoadLidtBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.look.WalkRoadDetaiActivitybeifen;
import cn.calrania.luoyangsports.adapter.WalkRoadListAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;

import java.util.ArrayList;
import java.util.List;

public class WalkRoadActivity extends UniBaseActivity {


    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_walkroad)
    ListView tvWalkroad;
    @InjectView(R.id.runintroduce)
    TextView runintroduce;
    private WalkRoadListAdapter adapter;
    private List<WalkRoadLidtBean.WalkwaysBean.ListBean> walkRoads = new ArrayList<>();
    private CustomDialog loader;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {

            // Posted by the walkway fetch callback after walkRoads has been replaced.
            case 123128:

                adapter.setWalkways(walkRoads);
                adapter.notifyDataSetChanged();


                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_road);
        ButterKnife.inject(this);
        initBackButton();

        initList();
        loadWalkRoads();
    }

    private void loadWalkRoads() {

        MyApp.appInitializer.getWalkwayList(new PageCallback() {

            @Override
            protected int countItems(String strResult) {

                // When fromJson returns null, the empty starting list stays in place and no
                // message is sent, so the list stays blank.
                WalkRoadLidtBean walkRoadLidtBean = JsonUtils.fromJson(strResult, WalkRoadLidtBean.class);

                if (walkRoadLidtBean != null) {

                    // walkRoads is replaced, not added to, and the adapter receives this new list
                    // only through the message.
                    walkRoads = walkRoadLidtBean.getWalkways().getList();

                    WalkRoadActivity.this.handler.sendEmptyMessage(123128);
                }

                // The return value is 0 in every case, and this screen makes no use of the count.
                return 0;
            }

            @Override

            protected void onPageChanged(int LastVisible) {

            }

            @Override
            protected void onMessage(Message message) {

            }
        });

    }

    private void initList() {
        adapter = new WalkRoadListAdapter(this);
        tvWalkroad.setAdapter(adapter);

        tvWalkroad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WalkRoadActivity.this, WalkRoadDetaiActivitybeifen.class);
                // position indexes walkRoads directly, which lines up with the rows only while the
                // adapter holds the same list. Each extra is sent as a String via + "", so a null
                // description arrives as the text null.
                intent.putExtra("id", walkRoads.get(position).getId() + "");
                intent.putExtra("desc", walkRoads.get(position).getDescription() + "");
                intent.putExtra("getposition", position + "");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.runintroduce)
    public void onViewClicked() {

        openUsageGuide();
    }

    private void openUsageGuide() {
            MyApp.appInitializer.examinePlatform(new PageCallback() {
                @Override
                protected int countItems(String strResult) {

                    MySetingPlatdormBean mySetingPlatdormBean = JsonUtils.fromJson(strResult, MySetingPlatdormBean.class);

                    if (mySetingPlatdormBean != null) {
                        Intent it = new Intent(WalkRoadActivity.this, ShopWebDetailActivity.class);
                        // The page opened is the smart_trails URL from the platform settings,
                        // shown under a fixed title. Nothing opens if the settings fail to parse.
                        it.putExtra("url", mySetingPlatdormBean.getActivity().getSmart_trails());
                        it.putExtra("titlename","使用说明");
                        startActivity(it);
                    }

                    return 0;
                }

                @Override
                protected void onPageChanged(int LastVisible) {

                }

                @Override
                protected void onMessage(Message message) {

                }
            });

    }


}
