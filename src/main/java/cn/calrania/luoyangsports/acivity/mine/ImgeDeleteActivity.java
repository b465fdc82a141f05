/*
 * Lets a user mark photos in an album grid and remove them. loadImages fetches the album, pairs
 * each picture name with its id into images, and posts 123128 so onMessage hands the list to the
 * grid adapter. Tapping a cell flips its check flag, and the delete panel keeps only unchecked
 * entries on screen. The edit text then sends the ids of what is left to the server and closes
 * with RESULT_OK, or just closes if no delete tap is pending.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.BaseResponse;
import cn.calrania.luoyangsports.Bean.ImagedeleteBean;
import cn.calrania.luoyangsports.Bean.MyTrainImagebean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ImageDeleteAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片删除
 */
public class ImgeDeleteActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.gv_myimage)
    GridView gvMyimage;
    @InjectView(R.id.rl_delete)
    RelativeLayout rlDelete;
    private MyTrainImagebean.CoachBean coach;
    /**
     * Shown list; each entry carries its own check flag, which tapping a cell flips.
     */
    private List<ImagedeleteBean> images = new ArrayList<>();

    private ImageDeleteAdapter adapter;
    /**
     * True only between a delete-panel tap and the next cell tap. It decides whether the edit text
     * submits or just closes.
     */
    private boolean hasDeleted=false;
    List<String> deleteIds = new ArrayList<>();
    List<ImagedeleteBean> remainingImages=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imge_delete);
        ButterKnife.inject(this);
        // The adapter is created before the load starts, since the load's result message feeds it.
        initImageGrid();
        loadImages();
        initBackButton();
    }

    /**
     * Wires the grid adapter and the tap that toggles the check state of an item.
     */
    private void initImageGrid() {
        adapter = new ImageDeleteAdapter(this);
        gvMyimage.setAdapter(adapter);
        gvMyimage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any cell tap after a delete resets the flag. A later edit tap then closes
                // without submitting unless the delete panel is tapped again.
                hasDeleted=false;
                if (images.get(position).ischeck()) {
                    images.get(position).setIscheck(false);
                } else {
                    images.get(position).setIscheck(true);
                }
                handler.sendEmptyMessage(123128);
            }
        });
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 123128:
                // images is replaced with a new list on delete, so it is handed to the adapter
                // again each time rather than relying on a shared reference.
                adapter.setItems(images);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    private void loadImages() {
        MyApp.appInitializer.getMeCoach(new PageCallback() {
            @Override
            protected int countItems(String jsonStr) {
                MyTrainImagebean myTrainImagebean = JsonUtils.fromJson(jsonStr, MyTrainImagebean.class);
                if (myTrainImagebean != null) {
                    coach = myTrainImagebean.getCoach();
                    // Both comma-separated strings are split and paired by index, so album must
                    // have at least as many entries as albumUrls. For example, "a.jpg,b.jpg" with
                    // "7,9" gives entries (a.jpg, 7) and (b.jpg, 9), both unchecked.
                    if(coach!=null&&coach.getAlbumUrls()!=null&&coach.getAlbumUrls().length()>0){
                        List<String> imglist = StringUtils.splitToList(coach.getAlbumUrls(), ",");
                        List<String> imgids = StringUtils.splitToList(coach.getAlbum(), ",");
                        if (imglist != null&&imgids!=null) {
                            for (int i=0;i<imglist.size();i++) {
                                ImagedeleteBean imagedeleteBean = new ImagedeleteBean();
                                imagedeleteBean.setUrl(imglist.get(i));
                                imagedeleteBean.setIscheck(false);
                                imagedeleteBean.setId(imgids.get(i));
                                images.add(imagedeleteBean);
                            }
                        }
                    }
                    // The refresh is posted even when the coach has no album, so the grid is still
                    // bound, just empty.
                    handler.sendEmptyMessage(123128);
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

    @OnClick({R.id.rl_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete:
                // Cleared first so repeated delete taps don't keep entries from an earlier pass.
                remainingImages.clear();
                for (int i=0;i<images.size();i++) {
                    if(!images.get(i).ischeck()){
                        remainingImages.add(images.get(i));
                    }
                }
                // copy so the next clear() of remainingImages does not empty the shown list
                images=new ArrayList<>(remainingImages);
                handler.sendEmptyMessage(123128);
                hasDeleted=true;
                break;
            case R.id.tv_edit:
                if(hasDeleted){
                    // After a delete every shown entry is unchecked, so this collects the id of
                    // each picture still on screen. Those ids are what submitDelete sends.
                    for (int i=0;i<images.size();i++) {
                        if(!images.get(i).ischeck()){
                            deleteIds.add(images.get(i).getId());
                        }
                    }
                    submitDelete();
                }else{
                    finish();
                }
                break;
        }
    }

    private void submitDelete() {
        // For example, ids [7, 9] become "7,9".
        String idString = StringUtils.join(deleteIds, ",");
        MyApp.appInitializer.manageAlbum(idString, new PageCallback() {
            @Override
            protected int countItems(String jsonStr) {
                BaseResponse baseResponse = JsonUtils.fromJson(jsonStr, BaseResponse.class);
                if (baseResponse != null) {
                    ToastUtils.showToast(getApplicationContext(), baseResponse.getMessage());
                }
                // The screen closes with RESULT_OK even when the reply could not be parsed.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                return 0;
            }

            @Override
            protected void onPageChanged(int totalPages) {
            }

            @Override
            protected void onMessage(Message msg) {
                // Shows whatever text the callback puts in msg.obj.
                ToastUtils.showToast(getApplicationContext(), msg.obj.toString());
            }
        });
    }
}
