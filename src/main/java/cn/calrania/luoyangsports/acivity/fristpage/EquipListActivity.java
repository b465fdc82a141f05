/*
 * Loads the user's repair records once and lists them. getMyRepairs receives an anonymous
 * PageCallback whose countItems parses the response, stores the equipment list and posts 13412 to
 * the activity's handler. The activity's onMessage then hands that list to the adapter. The
 * callback's own onMessage shows any non-empty text in msg.obj as a toast.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.EquipListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.EquipListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.List;

/**
 * Shows the user's repair reports, loaded once when the activity is created.
 */
public class EquipListActivity extends UniBaseActivity {
    @InjectView(R.id.ls_equiplist)
    ListView lsEquiplist;
    private EquipListAdapter adapter;
    /**
     * Each parsed response replaces this list instead of appending to it; it stays null until the
     * first parse.
     */
    private List<EquipListBean.EquipmentsBean> equipments;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 13412:
                adapter.setData(equipments);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_list);
        ButterKnife.inject(this);
        initBackButton();
        // The adapter has to exist before loadMyRepairs, since the 13412 message uses it.
        initAdapter();
        loadMyRepairs();
        initBackButton();
    }

    private void loadMyRepairs() {
        MyApp.appInitializer.getMyRepairs(new PageCallback() {
            @Override
            protected int countItems(String rows) {
                EquipListBean bean = JsonUtils.fromJson(rows, EquipListBean.class);
                if (bean != null) {
                    equipments = bean.getEquipments();
                    // The message goes through the activity's handler, so the adapter update runs
                    // in the activity's onMessage rather than the callback's.
                    EquipListActivity.this.handler.sendEmptyMessage(13412);
                }
                // Always returns 0, whatever was parsed.
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected void onMessage(Message msg) {
                // A message whose text is empty produces no toast.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new EquipListAdapter(this);
        lsEquiplist.setAdapter(adapter);
    }
}
