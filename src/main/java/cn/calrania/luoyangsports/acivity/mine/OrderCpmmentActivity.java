/*
 * Lets the user rate an order, write a comment and attach up to four uploaded images, then submits
 * them for the order id taken from the launching intent's "id" extra. Photos come back through
 * onActivityResult and are compressed, encoded and uploaded one at a time. Each successful upload
 * appends the returned URL to imagePaths and the file id to signImageIds, and the grid adapter
 * shows imagePaths. The uploadIdle flag ties these steps together: uploadImage clears it, both
 * upload callbacks set it back, and submitting or picking another photo is refused while it is
 * false. Tapping a grid image hands both lists to ImageDetailActivity, whose result replaces them.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.Bean.OrderCommentpicBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ImageGridAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.PhotoHelper;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单评论页面
 */

public class OrderCpmmentActivity extends UniBaseActivity {
    @InjectView(R.id.iv_shop_pf_shanghupingfen)
    RatingBar ivShopPfShanghupingfen;
    @InjectView(R.id.et_commentcontent)
    EditText etCommentcontent;
    @InjectView(R.id.iv_img)
    ImageView ivImg;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.gv_img)
    GridView gvImg;
    @InjectView(R.id.pb)
    ProgressBar pb;
    private String orderId;
    private PhotoHelper photoPicker;
   private ImageGridAdapter imageAdapter;
   /**
    * URLs returned by the server for uploaded images. Its size caps picking at four and it backs
    * the grid.
    */
   private List<String> imagePaths = new ArrayList<>(); //所有的图片
    /**
     * Starts true so the first pick and the first submit are allowed.
     */
    private boolean uploadIdle = true;
    /**
     * File ids of uploaded images, joined into the image id parameter on submit. They are replaced
     * together with imagePaths when ImageDetailActivity returns.
     */
    List<String> signImageIds = new ArrayList<>();


    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {

            // The upload success callback posts 1441 after it changes the lists, so the grid is
            // redrawn here rather than inside that callback.
            case 1441:

                imageAdapter.setImageUrls(imagePaths);  //所用的图片
                imageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cpmment);
        // orderId stays null if the caller omits the "id" extra, and it is passed unchanged to the
        // submit request.
        orderId = getIntent().getStringExtra("id");
        // Views must be injected before initView, which uses gvImg.
        ButterKnife.inject(this);
        initView();
        initBackButton();
    }

    private void initView() {
        photoPicker = new PhotoHelper();
        imageAdapter = new ImageGridAdapter(this);
        gvImg.setAdapter(imageAdapter);
        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // isallow is true when storage permission is not yet granted. In that case
                    // this tap only requests the permission and does not open the detail screen.
                    boolean isallow = ContextCompat.checkSelfPermission(OrderCpmmentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
                    if (isallow) {
                        ActivityCompat.requestPermissions(OrderCpmmentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    } else {
                        Intent intent = new Intent(OrderCpmmentActivity.this, ImageDetailActivity.class);
                        intent.putExtra("imglist", (Serializable) imagePaths);
                        intent.putExtra("signimglist", (Serializable) signImageIds);
                        intent.putExtra("sign", "img");

                        // Request code 123 is matched in onActivityResult, which replaces both
                        // lists with the ones the detail screen returns.
                        startActivityForResult(intent, 123);//从imageDetailActivity传输过来的 imagePaths

                    }
                } else {

                    Intent intent = new Intent(OrderCpmmentActivity.this, ImageDetailActivity.class);
                    intent.putExtra("imglist", (Serializable) imagePaths);
                    intent.putExtra("signimglist", (Serializable) signImageIds);
                    intent.putExtra("sign", "img");

                    startActivityForResult(intent, 123);//从imageDetailActivity传输过来的 imagePaths

                }

            }
        });

    }

    @OnClick({R.id.rl_ok, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ok://提交评论

                float rating = ivShopPfShanghupingfen.getRating();

                String commentcontent = etCommentcontent.getText().toString().trim();

                if (StringUtils.isEmpty(commentcontent)) {
                    ToastUtils.showToast(getApplicationContext(), "评论内容不能为空！");
                    return;
                }
                // Math.round turns the stars into the integer score sent to the server. A rating
                // of 0.4 rounds to 0 and is rejected, while 0.5 rounds to 1 and is accepted.
                if (Math.round(rating) == 0) {
                    ToastUtils.showToast(getApplicationContext(), "评分不能为空！");
                    return;
                }
                // Submitting mid-upload would send signImageIds without the file id that is still
                // on its way.
                if(!uploadIdle){
                    ToastUtils.showToast(getApplicationContext(), "图片正在上传请稍等！");
                    return;
                }
                // With no uploaded images the request carries an empty id string rather than null.
                String imageids = "";
                if (signImageIds.size() > 0) {
                   imageids = StringUtils.join(signImageIds, ",");
                }


               // On success the callback shows a toast and closes the screen. On failure the
               // screen stays open and only the message carried in msg.obj is toasted.
               MyApp.appInitializer.submitOrderComment(orderId, commentcontent,
                        imageids, "" + Math.round(rating), new PageCallback() {
                    @Override
                    protected int countItems(String dataJson) {//添加评论
                        ToastUtils.showToast(getApplicationContext(), "评论成功！");
                        finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int from) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        String msgString = msg.obj.toString();
                        if (!StringUtils.isEmpty(msgString))
                            ToastUtils.showToast(MyApp.getAppContext(), msgString);
                    }
                });
                break;
            case R.id.iv_img://上传图片

                // While an upload is running the tap only shows the progress bar again, and no
                // second picker opens.
                if(!uploadIdle){
                    pb.setVisibility(View.VISIBLE);
                    return;
                }
                if (ContextCompat.checkSelfPermission(OrderCpmmentActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(OrderCpmmentActivity.this,
                            new String[]{Manifest.permission.CAMERA}, 1);
                }
                pickPhotos();

                break;

        }
    }

    /**
     * The four-image limit is checked against imagePaths, so images whose upload failed or
     * returned no URL do not count toward it.
     */
    public void pickPhotos() {
        // 最多选择4张图片
        if (imagePaths.size() >= 4) {
            Toast.makeText(this, "已选择4张图片", Toast.LENGTH_SHORT).show();

        } else {
            photoPicker.openPicker(this, 1);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or detail screen returns without changing anything.
        if (resultCode == RESULT_OK) { //是否选择，没选择就不会继续

            // Request code 1 carries a list of picked paths under "data", and only the first path
            // is uploaded.
            if (requestCode == 1) {
                if (data != null && data.getStringArrayListExtra("data") != null
                        && !data.getStringArrayListExtra("data").isEmpty()) {
                    pb.setVisibility(View.VISIBLE);
                    String uploadImgPath = data.getStringArrayListExtra("data").get(0);


                    uploadImage(uploadImgPath);

                }
            } else {
                // Request code 0 is the camera case, where the photo path comes from
                // photoPicker.cameraPath rather than from the intent.
                if (requestCode == 0) {

                    String uploadImgPath = photoPicker.cameraPath;
                    pb.setVisibility(View.VISIBLE);
                    uploadImage(uploadImgPath);
                }

            }
            // Both lists are replaced by the ones the detail screen returns, and the grid is
            // refreshed directly here without the 1441 message.
            if (requestCode == 123 && resultCode == RESULT_OK) {
                imagePaths = (List<String>) data.getSerializableExtra("imglist");
                signImageIds = (List<String>) data.getSerializableExtra("signimglist");
                data.getStringExtra("position");
                //点击图片进入 ImageDetailActivity修改后的图片

                //所用的图片
               imageAdapter.setImageUrls(imagePaths);
                imageAdapter.notifyDataSetChanged();

            }
        }
    }

    private void uploadImage(String uploadImgPath) {
        // Set before the upload starts. Both the success and the error callback reset it, so
        // picking and submitting are allowed again once the upload ends.
        uploadIdle = false;
        // The image is compressed first and then encoded, so the request body is built from the
        // compressed copy and not the original file.
        String imageBase64 = photoPicker.encodeImage(
                PhotoHelper.compressImage(uploadImgPath));

        MyApp.appInitializer.uploadFile(imageBase64, "0", new PageCallback() {
            @Override
            protected int countItems(String dataJson) {

                // A null parse result leaves both lists untouched, yet uploadIdle is still reset
                // below.
                OrderCommentpicBean pic = JsonUtils.parse(dataJson, OrderCommentpicBean.class);
                if (pic != null) {
                    if (pic.getUrl() != null) {
                        imagePaths.add(pic.getUrl());//上传后成功会有一个图片的url
                    }
                    // The file id is added even when the URL is null, so the two lists can differ
                    // in length.
                    signImageIds.add(pic.getFileId());
                }
                Log.e("2313213", (pic != null ? pic.getFileId() : null) + "datajson" + dataJson);
                uploadIdle = true;
                pb.setVisibility(View.GONE);
                // The grid refresh is posted as message 1441 instead of being done inline here.
                handler.sendEmptyMessage(1441);
                return 0;
            }

            @Override
            protected void onPageChanged(int from) {

            }

            @Override
            protected void onMessage(Message msg) {
                // The failure path resets the same state as success but leaves both lists
                // unchanged.
                uploadIdle = true;
                pb.setVisibility(View.GONE);
                String msgString = msg.obj.toString();
                if (!StringUtils.isEmpty(msgString))
                    ToastUtils.showToast(MyApp.getAppContext(), msgString);
            }
        });


    }
}
