/*
 * Shows the signed-in coach's photo album in a grid and lets the coach add photos from the gallery
 * or camera, or open a delete screen. Album data comes from getMeCoach: imagePaths holds the
 * picture URLs shown in the grid and uploadedIds holds the album's file IDs. Adding a photo
 * uploads it as Base64, appends the returned file ID to uploadedIds, sends the joined ID list
 * through manageAlbum, then reloads the album. uploadEnabled blocks a second upload while one is
 * pending, and adapter refreshes after network callbacks go through the handler and onMessage.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponse;
import cn.calrania.luoyangsports.Bean.MyTrainImagebean;
import cn.calrania.luoyangsports.Bean.OrderCommentpicBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.BigImageActivity;
import cn.calrania.luoyangsports.adapter.ImageUrlAdapter;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.PhotoHelper;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyImageActivity extends UniBaseActivity {
    private PhotoHelper photoHelper;
    private ImageUrlAdapter imageAdapter;
    private MyTrainImagebean.CoachBean coach;
    private String status;
    /**
     * Grid contents: server URLs after loadCoachInfo, but local file paths after a pick or camera
     * result until the next reload replaces them.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * File IDs of the album; submitAlbum sends this whole list joined by commas, not only a newly
     * added ID.
     */
    List<String> uploadedIds = new ArrayList<>();
    @InjectView(R.id.iv_addimg)
    ImageView ivAddimg;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.tv_stute)
    TextView tvStute;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.gv_myimage)
    GridViewForScrollView gvMyimage;
    @InjectView(R.id.pb)
    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_image);
        // Injection has to follow setContentView and come before setupGrid, which sets the adapter
        // on gvMyimage.
        ButterKnife.inject(this);
        photoHelper = new PhotoHelper();
        setupGrid();
        // The grid is filled only later, when this call's callback posts the refresh message.
        loadCoachInfo();
        initBackButton();
        // The "stute" extra selects read-only modes: "1" and "3" hide the add and edit controls
        // and show tvStute with a state text; any other value, or none, leaves the editable
        // layout.
        status = getIntent().getStringExtra("stute");
        if (!StringUtils.isEmpty(status)) {
            if (status.equals("1")) {
                ivAddimg.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvStute.setVisibility(View.VISIBLE);
                tvStute.setText("审核中");
                tvFind.setText("教练申请状态");
            }
            if (status.equals("3")) {
                ivAddimg.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvStute.setVisibility(View.VISIBLE);
                tvFind.setText("教练申请状态");
                tvStute.setText("申请驳回");
            }
        }

    }

    private void loadCoachInfo() {
        MyApp.appInitializer.getMeCoach(new PageCallback() {
            @Override
            protected int countItems(String json) {
                // A null bean or a missing coach skips every update below, including the refresh
                // message.
                MyTrainImagebean sportDetailBean = JsonUtils.fromJson(json, MyTrainImagebean.class);
                if (sportDetailBean != null && sportDetailBean.getCoach() != null) {
                    coach = sportDetailBean.getCoach();
                    if (coach.getAlbumUrls() != null) {
                        if (StringUtils.split(coach.getAlbumUrls(), ",") != null) {
                            // albumUrls and album are comma-separated lists, e.g. "u1,u2" gives
                            // two grid items; the list is replaced, not merged.
                            imagePaths = StringUtils.split(coach.getAlbumUrls(), ",");

                        }
                    }
                    // Cleared even when album is null, so a coach with no album ends with no IDs,
                    // while imagePaths keeps its old contents when albumUrls is null.
                    uploadedIds.clear();
                    if (coach.getAlbum() != null) {
                        if (StringUtils.split(coach.getAlbum(), ",") != null) {
                            uploadedIds = StringUtils.split(coach.getAlbum(), ",");

                        }
                    }
                    // The adapter is updated through the handler rather than in this callback;
                    // onMessage matches this what value.
                    handler.sendEmptyMessage(123128);
                }

                return 0;
            }


            @Override
            protected void onPageChanged(int pageIndex) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 123128:
                imageAdapter.setItems(imagePaths);
                imageAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void setupGrid() {
        imageAdapter = new ImageUrlAdapter(MyImageActivity.this);
        gvMyimage.setAdapter(imageAdapter);
        gvMyimage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyImageActivity.this, BigImageActivity.class);
                // The viewer gets the coach's raw comma-separated URL string and the tapped index
                // as a string, e.g. "0" for the first cell.
                intent.putExtra("imagelist", coach.getAlbumUrls());
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.tv_edit, R.id.iv_addimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Request code 123 brings the result back to onActivityResult, which clears the
                // grid and reloads the album.
                startActivityForResult(new Intent(MyImageActivity.this, ImgeDeleteActivity.class), 123);
                break;
            case R.id.iv_addimg:
                // While an upload is pending, a tap only shows the progress bar again instead of
                // opening a picker.
                if (uploadEnabled) {
                    int permissionResult = ContextCompat.checkSelfPermission(MyImageActivity.this, Manifest.permission.CAMERA);
                    if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                        // The permission request returns at once; pickPhotos runs on the same tap
                        // whether or not camera access has been granted yet.
                        ActivityCompat.requestPermissions(MyImageActivity.this, new String[]{Manifest.permission.CAMERA}, //弹窗的请求码，是onRequestPermissionsResult回调方法的第一个参数requestCode
                                1);
                    }

                    pickPhotos();
                } else {
                    pb.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery picker from pickPhotos, 0 is the camera path
        // from photoHelper, and 123 is the delete screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null && data.getStringArrayListExtra("data") != null) {
                    // The picker's list replaces the grid contents, but only its first path is
                    // uploaded below; e.g. picking three images shows three local images and sends
                    // one.
                    imagePaths.clear();
                    imagePaths.addAll(data.getStringArrayListExtra("data"));//保存返回的图片路径
                }
                if (data != null && data.getStringArrayListExtra("data") != null
                        && !data.getStringArrayListExtra("data").isEmpty()) {
                    pb.setVisibility(View.VISIBLE);
                    uploadImage(data.getStringArrayListExtra("data").get(0));
                }
            } else if (requestCode == 0) {
                // The camera photo is appended to the grid rather than replacing it.
                imagePaths.add(photoHelper.cameraPhotoPath);
                pb.setVisibility(View.VISIBLE);
                uploadImage(photoHelper.cameraPhotoPath);
            }
            if (requestCode == 123 && resultCode == RESULT_OK) {
                imagePaths.clear();
                loadCoachInfo();

            }
            // Runs for every successful result; for code 123 the list was just cleared, so the
            // grid stays empty until loadCoachInfo's message arrives.
            imageAdapter.setItems(imagePaths);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turned off by uploadImage and back on when the upload callback returns a response or an error.
     */
    private boolean uploadEnabled = true;

    /**
     * Marks an upload as pending, encodes the file at filePath as Base64 and sends it; the
     * remaining steps run in the callback.
     */
    private void uploadImage(String filePath) {
        uploadEnabled = false;
        String base64Image = photoHelper.toBase64(PhotoHelper.readImage(filePath));
        MyApp.appInitializer.uploadFile(base64Image, "12", new PageCallback() {
            @Override
            protected int countItems(String json) {
                OrderCommentpicBean orderCommentpicBean = JsonUtils.fromJson(json, OrderCommentpicBean.class);
                if (orderCommentpicBean != null) {
                    // The new ID is added before submitAlbum joins the list, so the album sent
                    // includes it.
                    uploadedIds.add(orderCommentpicBean.getFileId());
                    submitAlbum();
                }
                // onMessage also resets the flag and hides the progress bar when the upload fails.
                uploadEnabled = true;
                pb.setVisibility(View.GONE);
                return 0;
            }

            @Override
            protected void onPageChanged(int pageIndex) {

            }

            @Override
            protected void onMessage(Message msg) {
                uploadEnabled = true;
                pb.setVisibility(View.GONE);
                // The server's message text in msg.obj is shown only when it is non-empty.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }

            }
        });
    }

    private void submitAlbum() {
        // Joins IDs with commas, e.g. ["7","9"] becomes "7,9".
        String strAlbum = StringUtils.join(uploadedIds,",");
        MyApp.appInitializer.manageAlbum( strAlbum, new PageCallback() {
            @Override
            protected int countItems(String json) {
                BaseResponse baseBean = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseBean != null) {
                    ToastUtils.show(getApplicationContext(), baseBean.getMessage());
                }
                // Reloads after any response, even one that does not parse, so imagePaths and
                // uploadedIds return to the server's state.
                loadCoachInfo();
                return 0;
            }

            @Override
            protected void onPageChanged(int pageIndex) {

            }

            @Override
            protected void onMessage(Message msg) {
                ToastUtils.show(getApplicationContext(), msg.obj.toString());
            }
        });

    }

    public void pickPhotos() {
        // The cap counts imagePaths, so local paths and server URLs both count; at 20 or more a
        // toast is shown instead of opening the picker.
        if (imagePaths.size() >= 20) {
            Toast.makeText(MyImageActivity.this, "已选择20张图片", Toast.LENGTH_SHORT).show();
        } else {
            // Request code 1 routes the picker's result to the gallery branch of onActivityResult.
            photoHelper.selectPhotos(MyImageActivity.this, 1);
        }
    }
}
