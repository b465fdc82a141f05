/*
 * Builds a repair report for the equipment whose id arrives in the "id" extra. The user types a
 * description and attaches up to three photos. Each photo is encoded and uploaded as it is picked,
 * and the server file id is kept in fileIds. Submit sends the equipment id, the text and the
 * comma-joined file ids. The canUpload flag and the progress bar block a new pick while an upload
 * is running. A response carrying a message opens RepaircOverActivity tagged "repair" and closes
 * this screen.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponseBean;
import cn.calrania.luoyangsports.Bean.OrderCommentpicBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ImageListAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.PhotoHelper;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairActivity extends UniBaseActivity {

    @InjectView(R.id.tv_ok)
    RelativeLayout tvOk;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.et_question)
    EditText etQuestion;
    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.gv_myimage)
    GridView gvMyimage;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.tv_equipname)
    TextView tvEquipname;
    private String areaName;
    private String address;
    private String equipName;
    private String equipId;
    private PhotoHelper imagePicker;
    /**
     * Local paths of picked photos, shown in the grid and counted against the three-photo limit.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageListAdapter imageAdapter;
    /**
     * False from the start of an upload until its success or error callback runs.
     */
    private boolean canUpload = true;
    /**
     * Server file ids of finished uploads, in the order the responses arrive; joined for submit.
     */
    List<String> fileIds = new ArrayList<String>();

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what){
            // Redraws the grid from imagePaths.
            case 1333:
                if (imagePaths != null) {
                    imageAdapter.setItems(imagePaths);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.inject(this);
        // Without this id the submit tap sends nothing.
        equipId = getIntent().getStringExtra("id");//场地id
        equipName = getIntent().getStringExtra("name");//场地名称
        address = getIntent().getStringExtra("address");
        areaName = getIntent().getStringExtra("areaname");
        initBackButton();
        imageAdapter = new ImageListAdapter(this);
        gvMyimage.setAdapter(imageAdapter);
        // Extras that are missing leave the layout's own text in place.
        if (areaName!= null){
            tvTitle.setText(areaName);
        }
        if (equipName != null){
            tvEquipname.setText(equipName);
        }
        if (address != null){
            tvAddress.setText(address);
        }
        imagePicker = new PhotoHelper();
    }

    @OnClick({R.id.tv_ok, R.id.imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok://提交
                String question = etQuestion.getText().toString().trim();
                // No photos gives an empty join; a null result is replaced by "" in the call
                // below.
                String s = StringUtils.join(fileIds, ",");
                if (equipId != null) {
                    MyApp.appInitializer.reportRepair(equipId, question, s == null ? "" : s, new PageCallback(){

                        @Override
                        protected int countItems(String response) {
                            BaseResponseBean baseResponseBean = JsonUtils.parse(response, BaseResponseBean.class);
                            // A response counts as accepted when it carries a message; that
                            // message is toasted before moving on.
                            if (baseResponseBean.getMsg() != null) {
                                ToastUtils.show(MyApp.getAppContext(),baseResponseBean.getMsg().toString());
                                Intent intent = new Intent(RepairActivity.this,RepaircOverActivity.class);
                                intent.putExtra("activitysign","repair");
                                RepairActivity.this.startActivity(intent);
                                RepairActivity.this.finish();
                            }
                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int currItem) {

                        }

                        @Override
                        protected void onMessage(Message message) {
                            if(!StringUtils.isEmpty(message.obj.toString())){
                                ToastUtils.show(MyApp.getAppContext(),message.obj.toString());
                            }
                        }
                    });
                }
                break;
            case R.id.imageView://图片上传
                // While an upload runs, a tap only shows the progress bar again.
                if (canUpload) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // requestPermissions returns at once, so the picker opens in the same tap
                        // whatever the user answers.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                    pickPhotos();
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // 最多3张图片，未满时打开图片选择
    public void pickPhotos() {
        // The limit counts picked paths, not finished uploads.
        if (imagePaths.size() >= 3) {
            Toast.makeText(this, "已选择3张图片", Toast.LENGTH_SHORT).show();
        } else {
            // Request code 1 marks picker results in onActivityResult.
            imagePicker.pickImage(RepairActivity.this, 1);
        }
    }

    //图片选择后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results change nothing, not even the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //获取选择器返回的数据
                if (intent != null && intent.getStringArrayListExtra("data") != null) {
                    // Every returned path is added to the grid list.
                    imagePaths.addAll(intent.getStringArrayListExtra("data"));
                }
                if (intent != null && intent.getStringArrayListExtra("data") != null
                        && !intent.getStringArrayListExtra("data").isEmpty()) {
                    pb.setVisibility(View.VISIBLE);
                    // Only the first returned path is uploaded in this call.
                    uploadImage(intent.getStringArrayListExtra("data").get(0));
                }
            } else if (requestCode == 0) {
                // Code 0 takes the single path that PhotoHelper holds in photoPath, adds it to the
                // list and uploads it.
                imagePaths.add(imagePicker.photoPath);
                pb.setVisibility(View.VISIBLE);
                uploadImage(imagePicker.photoPath);
            }
            // Runs for any successful result code, so the grid always matches imagePaths.
            imageAdapter.setItems(imagePaths);
            imageAdapter.notifyDataSetChanged();
        }
    }

    //图片上传
    private void uploadImage(final String mphotoPath) {
        // Cleared before the request so taps on the photo button stop opening the picker until a
        // callback runs.
        canUpload = false;
        String img = imagePicker.encode(PhotoHelper.toFile(mphotoPath));
        // Sends the encoded file content with the category argument "4".
        MyApp.appInitializer.uploadFile(img, "4", new PageCallback() {
            @Override
            protected int countItems(String response) {
                OrderCommentpicBean orderCommentpicBean = JsonUtils.parse(response, OrderCommentpicBean.class);
                if (orderCommentpicBean != null) {
                    // A response that parses to null adds no id, so fewer ids than shown photos
                    // are then submitted.
                    fileIds.add(orderCommentpicBean.getFileId());
                }
                // Re-enabled here on a response, and in onMessage when the request fails.
                canUpload = true;
                pb.setVisibility(View.GONE);
                return 0;
            }

            @Override
            protected void onPageChanged(int currItem) {

            }

            @Override
            protected void onMessage(Message message) {
                // Error path: re-enables picking and hides the progress, then shows the server's
                // text when it is non-empty.
                canUpload = true;
                pb.setVisibility(View.GONE);
                if(!StringUtils.isEmpty(message.obj.toString())){
                    ToastUtils.show(MyApp.getAppContext(),message.obj.toString());
                }
            }
        });
    }

}
