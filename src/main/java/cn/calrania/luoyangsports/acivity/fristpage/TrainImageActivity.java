/*
 * Shows a grid of images whose URLs arrive as a single comma-separated "pic" intent extra, and
 * opens BigImageActivity when one is tapped. onCreate binds the views, reads the extra and sets up
 * the adapter and tap handler. Only when the extra exists does it post message 1444, and onMessage
 * then splits the string and hands the list to the adapter. The tap handler forwards the whole
 * unsplit string plus the tapped index, so the viewer gets the same list the grid shows.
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
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ImageUrlAdapter;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.List;

public class TrainImageActivity extends UniBaseActivity {
    @InjectView(R.id.gv_img)
    GridView gvImg;
    private ImageUrlAdapter imageAdapter;
    /**
     * Raw comma-separated URL string; it is null when the extra is absent, and then the grid stays
     * empty.
     */
    private String picList;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what){
            case 1444:
                if (picList != null) {
                    List<String> items1 = StringUtils.split(picList, ",");
                    imageAdapter.setItems(items1);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_image);
        ButterKnife.inject(this);
        picList = getIntent().getStringExtra("pic");
        // The adapter must exist before message 1444 is handled, so views are set up before
        // showImages posts it.
        initViews();
        if(picList != null){
            showImages();
        }
        initBackButton();
    }
    private void showImages() {
        // The grid is filled through the handler.
        handler.sendEmptyMessage(1444);
    }
    private void initViews() {
        imageAdapter = new ImageUrlAdapter(this);
        gvImg.setAdapter(imageAdapter);
        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TrainImageActivity.this, BigImageActivity.class);
                intent.putExtra("imagelist",picList);
                // The index is sent as a string, e.g. tapping the third image sends "2".
                intent.putExtra("position","" + position);
                startActivity(intent);
            }
        });
    }
}
