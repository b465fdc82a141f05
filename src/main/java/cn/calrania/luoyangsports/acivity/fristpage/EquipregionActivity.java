/*
 * Loads the equipment of one area once on create and shows it in a list; the reply callback parses
 * it, stores the list and sends message 13413, whose handling hands the list to the adapter. A
 * camera entry, shown only for video areas, opens the video page with the same area id. Server
 * messages are toasted unless blank.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.EquipregionListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipVideoActivity;
import cn.calrania.luoyangsports.adapter.EquipRegionAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.List;

/**
 * Equipment of one area (extra "id"); extra "video" "1" (area has cameras) shows the camera button.
 */
public class EquipregionActivity extends UniBaseActivity {

    private EquipRegionAdapter adapter;
    /**
     * Set by the load callback; onMessage reads it when 13413 arrives.
     */
    private List<EquipregionListBean.EquipmentsBean> equipments;
    private String areaId;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Sent only after a reply parses, so the adapter never gets the list before the field
            // was set.
            case 13413:
                adapter.setData(equipments);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipregion);
        initBackButton();
        areaId = getIntent().getStringExtra("id");
        adapter = new EquipRegionAdapter(this);
        ((ListView) findViewById(R.id.lv_equipregion)).setAdapter(adapter);

        View rlVideo = findViewById(R.id.rl_video);
        // Only the exact value "1" shows it; "0", any other text or a missing extra hides it.
        rlVideo.setVisibility("1".equals(getIntent().getStringExtra("video")) ? View.VISIBLE : View.GONE);
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EquipregionActivity.this, EquipVideoActivity.class);
                intent.putExtra("id", areaId);
                startActivity(intent);
            }
        });
        loadEquipments();
    }

    private void loadEquipments() {
        MyApp.appInitializer.getEquipmentList(areaId, new PageCallback() {
            @Override
            protected int countItems(String json) {
                EquipregionListBean bean = JsonUtils.fromJson(json, EquipregionListBean.class);
                // When fromJson yields null, the list keeps its old content and no message is
                // sent.
                if (bean != null) {
                    equipments = bean.getEquipments();
                    // The list reaches the adapter through the handler, in onMessage, not inside
                    // this callback.
                    EquipregionActivity.this.handler.sendEmptyMessage(13413);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Blank texts are skipped so no empty toast appears.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }
}
