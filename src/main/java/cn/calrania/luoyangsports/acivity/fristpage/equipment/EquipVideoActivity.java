/*
 * Shows a list of cameras for the id passed in the launching intent and opens a tapped camera's
 * url in VenueVideoActivity. onCreate reads the id, builds the list and its click handler, and
 * starts the camera fetch only when the id is non-empty. The fetch callback parses the response
 * into cameras and posts message 1123, and the 1123 case of onMessage hands cameras to the
 * adapter. The click handler reads the same cameras field, so a row maps to the entry at its
 * position in the last fetched list.
 */
package cn.calrania.luoyangsports.acivity.fristpage.equipment;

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

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.EquipVideBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.look.VenueVideoActivity;
import cn.calrania.luoyangsports.adapter.EquipVideoAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EquipVideoActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.lv_video)
    ListView lvVideo;
    private EquipVideoAdapter adapter;
    private String videoId;
    private List<EquipVideBean.CamerasBean> cameras = new ArrayList<>();


    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {

            // Sent only from the camera fetch callback, once cameras holds the new list.
            case 1123:

                adapter.setData(cameras);
                adapter.notifyDataSetChanged();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_video);
        ButterKnife.inject(this);
        initBackButton();
        videoId = getIntent().getStringExtra("id");
        initList();
        // With an empty or missing id no request is made, and the list stays empty.
        if (!StringUtils.isEmpty(videoId)) {
            loadCameras();

        }

    }

    /**
     * Fetches the cameras for videoId.
     */
    private void loadCameras() {
        MyApp.appInitializer.getCamera(videoId, new PageCallback() {
            @Override
            protected int countItems(String strResult) {

                EquipVideBean videBean = JsonUtils.fromJson(strResult, EquipVideBean.class);

                // A null parse leaves cameras as it was and sends no message.
                if (videBean != null) {

                    // The list from getCameras becomes the field outright, and the adapter
                    // receives it through message 1123 rather than here.
                    cameras = videBean.getCameras();

                    EquipVideoActivity.this.handler.sendEmptyMessage(1123);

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

    private void initList() {
        adapter = new EquipVideoAdapter(this);
        lvVideo.setAdapter(adapter);

        lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EquipVideoActivity.this, VenueVideoActivity.class);
                // position indexes the cameras field. Before any fetch this is the empty starting
                // list, which has no rows to tap.
                intent.putExtra("url", cameras.get(position).getUrl());
                startActivity(intent);

            }
        });
    }

}
