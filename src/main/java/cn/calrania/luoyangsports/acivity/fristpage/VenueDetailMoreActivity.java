/*
 * Shows, in a grid, the records handed over by the launching screen, and forwards a chosen cell to
 * SiftListActivity. onCreate reads two serializable extras, titledata and recordlist, and only a
 * non-null titles list leads to initServiceGrid. initServiceGrid builds the adapter and posts
 * message 1234, and the 1234 case of onMessage then gives records to the adapter. The grid is
 * therefore filled after onCreate returns, not inside it. A tap passes the same records list and
 * the tapped position on, then closes this screen.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueServiceGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VenueDetailMoreActivity extends UniBaseActivity {

    @InjectView(R.id.gv_more)
    GridView gvMore;
    private VenueServiceGridAdapter adapter;
    private List<String> titles = new ArrayList<>();
    private List<SiteListTitleBean.RecordsBean> records = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_detail_more);
        ButterKnife.inject(this);
        initBackButton();
        // Both extras replace the empty starting lists, and either can come back null when the
        // extra is missing. Only titles is checked, so records may still be null when the grid is
        // filled.
        titles = (List<String>) getIntent().getSerializableExtra("titledata");
        records = (List<SiteListTitleBean.RecordsBean>) getIntent().getSerializableExtra("recordlist");

        if (titles != null) {
            initServiceGrid();
        }
    }

    /**
     * Wires the grid adapter, posts the fill message and sets the click handler; it is reached
     * only when titles is non-null.
     */
    private void initServiceGrid() {

        adapter = new VenueServiceGridAdapter(this);
        gvMore.setAdapter(adapter);

        // The fill is deferred to onMessage, and the adapter is assigned just above so that the
        // 1234 case finds it set.
        handler.sendEmptyMessage(1234);

        gvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(VenueDetailMoreActivity.this, SiftListActivity.class);
                // The category id sent on is the grid position, the index of the record the cell
                // shows, as SiteActivity2's tiles send it.
                intent.putExtra("categoryid",position+"");
                intent.putExtra("recordlist", (Serializable) records);
                startActivity(intent);
                // Finishing here means that going back from SiftListActivity skips this grid.
                finish();

            }
        });


    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {

            case 1234:

                adapter.setRecords(records);
                adapter.notifyDataSetChanged();

                break;


        }

    }

}
