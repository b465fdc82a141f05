/*
 * Lets the user pick one report type from a grid and submit it against the item whose id arrives
 * in the "id" extra. loadReportTypes fetches the "app_tip_off.type" venue parameter into records
 * with every entry unchecked. Grid taps check exactly one entry. Both paths post message 1441 so
 * onMessage hands records to the adapter again. The confirm button takes the checked entry's value
 * and calls reportComment, which toasts and finishes the screen on success.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ResportBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ReportGridAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends UniBaseActivity {

    @InjectView(R.id.gv_list)
    GridView gvList;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;

    private ReportGridAdapter reportTypeAdapter;
      /**
       * This shared list is filled by the load callback and changed by grid taps. The confirm
       * handler reads it, and onMessage passes it to the adapter.
       */
      List<ResportBean.RecordsBean> records=new ArrayList<>();


    private String targetId;
    /**
     * Starts empty, so pressing confirm before any choice shows the "select a type" prompt instead
     * of submitting.
     */
    private String selectedType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.inject(this);
        targetId = getIntent().getStringExtra("id");
        // This must run before loadReportTypes posts message 1441, which uses the adapter.
        initReportTypeGrid();
        loadReportTypes();
        initBackButton();
    }


    private void initReportTypeGrid() {
        reportTypeAdapter = new ReportGridAdapter(this);
        gvList.setAdapter(reportTypeAdapter);
        gvList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping position 2 with four records leaves record 2 checked and records 0, 1
                // and 3 unchecked, so only one entry is ever checked after a tap.
                for (int i = 0; i < records.size(); i++) {
                    if (i == position) {
                        records.get(position).setIscheck(true);
                    } else {
                        records.get(i).setIscheck(false);
                    }
                }
                // Instead of redrawing directly, this goes through the handler and the same 1441
                // path used after loading.
                handler.sendEmptyMessage(1441);
            }
        });
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1441:
                // The adapter gets the same list object each time, so the check flags set on tap
                // show up after notifyDataSetChanged.
                reportTypeAdapter.setItems(records);
                reportTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    //类型
    private void loadReportTypes() {
        MyApp.appInitializer.getVenueParams( "app_tip_off.type",
                new PageCallback() {
                    @Override
                    protected int countItems(String info) {
                        // This is the success callback. records is cleared first, so a reload
                        // replaces the old types instead of adding to them.
                        ResportBean bean= JsonUtils.fromJson(info,ResportBean.class);
                        records.clear();
                        // When parsing gives null or no records, records stays empty and the
                        // refresh below empties the grid.
                        if(bean!=null&&bean.getRecords().size()>0){
                            records.addAll(bean.getRecords());
                            for(int i=0;i<records.size();i++){
                                records.get(i).setIscheck(false);
                        }
                        }
                        handler.sendEmptyMessage(1441);
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int page) {
                    }

                    @Override
                    protected void onMessage(Message msg) {
                        // Failure text from the request is shown as a toast only when it is
                        // non-empty.
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }

                    }

                });

    }
    //提交报告
    private void postReport(){
        MyApp.appInitializer.reportComment(targetId, selectedType,
                new PageCallback() {
                    @Override
                    protected int countItems(String info) {
                        // On success the user is told the report is done, and the screen closes.
                        ToastUtils.show(getApplicationContext(), "举报完成！");
                        finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int page) {
                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });
    }


    @OnClick(R.id.rl_ok)
    public void onViewClicked() {
        // Keeps the value of the last checked entry. Since taps leave at most one entry checked,
        // this is the user's choice.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).ischeck()) {
                selectedType = records.get(i).getValue();
            }
        }
        // Once a value has been found, selectedType keeps it across later presses.
        if(StringUtils.isEmpty(selectedType)){
            ToastUtils.show(getApplicationContext(), "请选择举报类型！");
        }else {
            postReport();
        }
    }
}
