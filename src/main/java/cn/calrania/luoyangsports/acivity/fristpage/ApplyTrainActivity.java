/*
 * Lets a user apply to be a coach. It fills in the stored profile, loads a region list and a
 * sports-project list through MyApp.appInitializer, and lets the user pick one of each from a
 * drop-down popup. Certificate and ID card photos are uploaded one at a time. Each upload adds a
 * returned file id to certificateFileIds or idcardFileIds and an image URL to the matching list
 * shown in a grid, and imageType, set when the add button is tapped, decides which pair gets it.
 * Callbacks and popup picks post handler messages 111, 1141 and 1321, which onMessage turns into
 * adapter and label refreshes. Submitting checks every field and both id lists, then sends the
 * form with the comma-joined ids through applyCoach.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponse;
import cn.calrania.luoyangsports.Bean.OrderCommentpicBean;
import cn.calrania.luoyangsports.Bean.SiftListRecordsRegionBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.LoginActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.mine.ImageDetailActivity;
import cn.calrania.luoyangsports.adapter.ImageGridAdapter;
import cn.calrania.luoyangsports.adapter.SitePopHighlightAdapter;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.PhotoHelper;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * handler, used below to post refresh messages, is inherited; the messages it delivers come back
 * through the onMessage override.
 */
public class ApplyTrainActivity extends UniBaseActivity {

    @InjectView(R.id.tv_rightname)
    TextView tvRightname;
    @InjectView(R.id.tv_rightsex)
    TextView tvRightsex;
    @InjectView(R.id.tv_rightidcard)
    TextView tvRightidcard;
    @InjectView(R.id.tv_rightphone)
    TextView tvRightphone;
    @InjectView(R.id.rl_project)
    RelativeLayout rlProject;
    @InjectView(R.id.rl_region)
    RelativeLayout rlRegion;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.tv_rightproject)
    TextView tvRightproject;
    @InjectView(R.id.et_time)
    EditText etTime;
    @InjectView(R.id.tv_rightrejion)
    TextView tvRightrejion;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.et_introduce)
    EditText etIntroduce;
    @InjectView(R.id.et_honer)
    EditText etHoner;
    @InjectView(R.id.gv_certificate)
    GridViewForScrollView gvCertificate;
    @InjectView(R.id.iv_certificate)
    ImageView ivCertificate;
    @InjectView(R.id.iv_idcardimg)
    ImageView ivIdcardimg;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.gv_idcard)
    GridViewForScrollView gvIdcard;
    /**
     * A new adapter is made each time showPopup runs; message 111 loads popupNames into it.
     */
    private SitePopHighlightAdapter popupAdapter;
    /**
     * Copy of projectNames or regionNames, whichever list the popup is currently showing.
     */
    List<String> popupNames = new ArrayList<>();
    private PhotoHelper imagePicker;
    /**
     * Either "honour" or "idcard", set by the add-image taps and read again when the pick result
     * and the upload response arrive. While it is empty, neither the result branch nor the upload
     * branch does anything.
     */
    private String imageType = "";
    List<String> regionNames = new ArrayList<>();
    /**
     * "project" or "allregion"; decides which index a click in the popup updates.
     */
    String popupType = "";
    private int selectedIndex = -1;
    private ImageGridAdapter certificateAdapter;
    /**
     * -1 means no project chosen yet. Otherwise it is a popup position, which indexes both
     * projectNames and projectRecords because loadProjects fills them in the same order.
     */
    private int projectIndex = -1;
    /**
     * -1 means no region chosen yet. Otherwise it indexes both regionNames and
     * regionBean.getRecords(), which loadRegions builds in the same order.
     */
    private int regionIndex = -1;
    private ImageGridAdapter idcardAdapter;
    private List<SiteListTitleBean.RecordsBean> projectRecords;
    private List<String> projectNames = new ArrayList<>();
    private List<String> certificateImages = new ArrayList<>();
    private List<String> idcardImages = new ArrayList<>();
    /**
     * Kept in step with certificateImages: uploadImage appends to both, and a result from the
     * image detail screen (request 123) replaces both.
     */
    List<String> certificateFileIds = new ArrayList<>();
    List<String> idcardFileIds = new ArrayList<>();
    private String placeholderText = "";
    private SiftListRegionBean regionBean;
    /**
     * False while an upload is running; taps on the add images then only show the progress bar
     * instead of starting another pick.
     */
    private boolean uploadReady = true;

    @Override
    protected void onMessage(Message msg) {
        // 111 loads the open popup's list, 1141 redraws both image grids after an upload, and 1321
        // shows the chosen project and region names.
        switch (msg.what) {
            case 111:
                popupAdapter.setItems(popupNames);
                popupAdapter.notifyDataSetChanged();
                break;
            case 1141:
                certificateAdapter.setData(certificateImages);
                certificateAdapter.notifyDataSetChanged();
                idcardAdapter.setData(idcardImages);
                idcardAdapter.notifyDataSetChanged();
                break;
            case 1321:
                // Skipped while nothing is chosen, so the label keeps its layout text.
                if (projectIndex != -1) {
                    tvRightproject.setText(projectNames.get(projectIndex));
                }
                if (regionIndex != -1) {
                    tvRightrejion.setText(regionNames.get(regionIndex));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_train);
        ButterKnife.inject(this);
        String name = MyApp.appComponent.getName();
        String sex = MyApp.appComponent.getSex();
        String phone = MyApp.appComponent.getMobile();
        String idcard = MyApp.appComponent.getIdcard();
        // If any profile value is empty, the login screen is opened, but the rest of onCreate
        // still runs and the name, sex, ID and phone labels stay as the layout set them.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(sex) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(idcard)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            tvRightname.setText(name);
            tvRightidcard.setText(idcard);
            tvRightphone.setText(phone);
            tvRightsex.setText(sex);
        }
        // The grid adapters are created here, before any upload can post message 1141, which calls
        // methods on them.
        initGridViews();
        initBackButton();
        // Both lists load through callbacks. Until they arrive, projectNames and regionNames are
        // empty, so the popups show no rows.
        loadRegions();
        loadProjects();
        // Created last; it is used only by later taps and by onActivityResult.
        imagePicker = new PhotoHelper();

    }

    private void initGridViews() {
        certificateAdapter = new ImageGridAdapter(this);
        idcardAdapter = new ImageGridAdapter(this);
        gvCertificate.setAdapter(certificateAdapter);
        gvIdcard.setAdapter(idcardAdapter);
        gvCertificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // On API 23 and above, storage permission is checked at tap time. If it is
                // missing, only the request is made, and the user has to tap again to open the
                // viewer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
                    int i = ContextCompat.checkSelfPermission(ApplyTrainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (i != PackageManager.PERMISSION_GRANTED) {// 提示用户开户权限
                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}; // 多个权限则这样写进数组即可
                        ActivityCompat.requestPermissions(ApplyTrainActivity.this, permissions, 1);// 1是标注
                    } else {
                        Intent intent = new Intent(ApplyTrainActivity.this, ImageDetailActivity.class);
                        // Both the display URLs and the file ids are passed, so the detail screen
                        // can send back matching lists after images are removed.
                        intent.putExtra("imglist", (Serializable) certificateImages);
                        intent.putExtra("signimglist", (Serializable) certificateFileIds);
                        intent.putExtra("sign", "img");
                        // Request code 123 is handled in onActivityResult, which replaces both
                        // certificate lists with the returned ones.
                        startActivityForResult(intent, 123);
                    }
                } else {
                    Intent intent = new Intent(ApplyTrainActivity.this, ImageDetailActivity.class);
                    intent.putExtra("imglist", (Serializable) certificateImages);
                    intent.putExtra("signimglist", (Serializable) certificateFileIds);
                    intent.putExtra("sign", "img");
                    startActivityForResult(intent, 123);
                }
            }
        });
        // Handles the ID card grid the same way as the certificate grid, but with its own extras
        // and request code 124.
        gvIdcard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
                    int i = ContextCompat.checkSelfPermission(ApplyTrainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (i != PackageManager.PERMISSION_GRANTED) {// 提示用户开户权限
                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}; // 多个权限则这样写进数组即可
                        ActivityCompat.requestPermissions(ApplyTrainActivity.this, permissions, 1);// 1是标注
                    } else {
                        Intent intent = new Intent(ApplyTrainActivity.this, ImageDetailActivity.class);
                        // Only images travel here, not file ids. On return, idcardFileIds is
                        // cleared once the image is removed, so a new ID card means uploading again.
                        intent.putExtra("idcardlist", (Serializable) idcardImages);
                        intent.putExtra("sign", "idcard");
                        startActivityForResult(intent, 124);
                    }
                } else {
                    Intent intent = new Intent(ApplyTrainActivity.this, ImageDetailActivity.class);
                    intent.putExtra("idcardlist", (Serializable) idcardImages);
                    intent.putExtra("sign", "idcard");
                    startActivityForResult(intent, 124);
                }
            }
        });
    }

    @OnClick({R.id.rl_project, R.id.rl_region, R.id.rl_ok, R.id.iv_certificate, R.id.iv_idcardimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the current projectNames into popupNames before showing, so the popup
            // reflects whatever loadProjects has delivered so far.
            case R.id.rl_project:
                popupType = "project";
                popupNames.clear();
                popupNames.addAll(projectNames);
                showPopup(view);
                break;
            case R.id.rl_region:
                popupType = "allregion";
                popupNames.clear();
                popupNames.addAll(regionNames);
                showPopup(view);
                break;
            case R.id.rl_ok:
                String project = "";
                // The value sent is the record's getValue, while the popup shows getValue_desc;
                // for example, a pick at position 2 sends projectRecords.get(2).getValue().
                if (projectIndex == -1) {
                    project = "";
                } else {
                    project = projectRecords.get(projectIndex).getValue();
                }
                String region = "";
                if (regionIndex == -1) {
                    region = "";
                } else {
                    // The region is sent as the record id turned into a string, not the displayed
                    // name.
                    region = regionBean.getRecords().get(regionIndex).getId() + "";
                }
                String time = etTime.getText().toString().trim();
                String introduce = etIntroduce.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String honer = etHoner.getText().toString().trim();
                // Checks run in a fixed order: project, region, address, honours, year, ID card,
                // certificate. The first failure shows a toast and returns without sending
                // anything.
                if (StringUtils.isEmpty(project)) {
                    ToastUtils.show(getApplicationContext(), "执教项目不能为空！");
                    return;
                }
                if (StringUtils.isEmpty(region)) {
                    ToastUtils.show(getApplicationContext(), "执教区域不能为空！");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.show(getApplicationContext(), "执教地址不能为空！");
                    return;
                }
                if (StringUtils.isEmpty(honer)) {
                    ToastUtils.show(getApplicationContext(), "个人荣誉不能为空！");
                    return;
                }

                if (StringUtils.isEmpty(time)) {
                    ToastUtils.show(getApplicationContext(), "执教年份不能为空！");
                    return;
                }
                // The check uses the file id lists, not the image lists, so only images uploaded
                // successfully in this session count.
                if (idcardFileIds.size() <= 0) {
                    ToastUtils.show(getApplicationContext(), "请上传身份证照片！");
                    return;
                }
                if (certificateFileIds.size() <= 0) {
                    ToastUtils.show(getApplicationContext(), "请上传证书照片！");
                    return;
                }
                // Joins the ids with commas; for example, ids "a" and "b" become "a,b".
                String img = StringUtils.join(certificateFileIds, ",");
                String idcardimg = StringUtils.join(idcardFileIds, ",");
                MyApp.appInitializer.applyCoach(region, project, honer, img, time, idcardimg, introduce, address, new PageCallback() {
                    @Override
                    protected int countItems(String json) {
                        // On a parsed response, the message is shown, the stored coach flag is set
                        // to "2" and the screen closes. If parsing returns null, the screen stays
                        // open with no feedback.
                        BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);
                        if (baseResponse != null) {
                            ToastUtils.show(getApplicationContext(), baseResponse.getMessage());
                            MyApp.appComponent.setIsCoach("2");
                            finish();
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int pageNo) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        // Failures come back here; a non-empty message in msg.obj is shown as a
                        // toast.
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });
                break;
            case R.id.iv_certificate:
                if (uploadReady) {
                    imageType = "honour";
                    // The camera permission request does not wait for an answer; the picker opens
                    // right after it either way.
                    if (ContextCompat.checkSelfPermission(ApplyTrainActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) { // 检查有没有 相机 权限
                        ActivityCompat.requestPermissions(ApplyTrainActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                    // imageType must be set before this call, because the pick result and the
                    // upload response read it to route the image.
                    pickCertificateImages();
                } else {
                    // Another upload is still running, so the tap only shows the progress bar
                    // again.
                    pb.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_idcardimg:
                if (uploadReady) {
                    imageType = "idcard";
                    if (ContextCompat.checkSelfPermission(ApplyTrainActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) { // 检查有没有 相机 权限
                        ActivityCompat.requestPermissions(ApplyTrainActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                    pickIdCard();
                } else {
                    pb.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    private void loadRegions() {
        MyApp.appInitializer.getAreaList(new PageCallback() {
            @Override
            protected int countItems(String json) {
                // regionBean is kept for submission, where the record id at regionIndex is read.
                regionBean = JsonUtils.fromJson(json, SiftListRegionBean.class);
                if (regionBean != null) {
                    for (int i = 0; i < regionBean.getRecords().size(); i++) {
                        // Names are appended in record order, so a popup position indexes both
                        // regionNames and regionBean.getRecords().
                        regionNames.add(regionBean.getRecords().get(i).getName());
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageNo) {

            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    private void showPopup(View view) {
        // Each call inflates a new popup and adapter; nothing from an earlier popup is reused.
        View popupView = LayoutInflater.from(this).inflate(R.layout.siteactivity_popuplayout, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView listView = (ListView) popupView.findViewById(R.id.lv_siftlist);
        popupAdapter = new SitePopHighlightAdapter(this);
        listView.setAdapter(popupAdapter);
        // Message 111 sets popupNames on this new adapter through onMessage.
        handler.sendEmptyMessage(111);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // popupType was set by the row that opened the popup, so a pick updates only that
                // row's index.
                if (popupType.equals("project")) {
                    projectIndex = i;
                } else if (popupType.equals("allregion")) {
                    regionIndex = i;
                }
                // Message 1321 writes the chosen names into both labels.
                handler.sendEmptyMessage(1321);
                popupWindow.dismiss();
            }
        });
        // With the white background set above, a touch outside the popup closes it without
        // changing a selection.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    private void loadProjects() {
        MyApp.appInitializer.getVenueParams("app_temper.sports", new PageCallback() {
            @Override
            protected int countItems(String json) {
                SiteListTitleBean siteListTitleBean = JsonUtils.fromJson(json, SiteListTitleBean.class);
                // Unlike the region load, this also checks that getRecords() is not null before
                // using it.
                if (siteListTitleBean != null && siteListTitleBean.getRecords() != null) {
                    // projectRecords and projectNames are replaced together, so their positions
                    // stay aligned for the popup index.
                    projectRecords = siteListTitleBean.getRecords();
                    projectNames.clear();
                    for (int i = 0; i < siteListTitleBean.getRecords().size(); i++) {
                        projectNames.add(siteListTitleBean.getRecords().get(i).getValue_desc());
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageNo) {

            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * 点击 选择本地图片
     */
    public void pickCertificateImages() {
        // Up to 10 certificate images are allowed; at 10 or more, a toast is shown and the picker
        // is not opened.
        if (certificateImages.size() >= 10) {
            Toast.makeText(ApplyTrainActivity.this,
                    "已选择" + 10 + "张图片", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The pick comes back through onActivityResult: request code 1 carries the chosen
            // paths in the "data" extra, and request code 0 reads imagePicker.cameraPath.
            imagePicker.pickImage(ApplyTrainActivity.this, 1);
        }

    }

    public void pickIdCard() {
        // Only one ID card image is allowed; once one is shown, a further tap only shows a toast.
        if (idcardImages.size() >= 1) {
            Toast.makeText(ApplyTrainActivity.this,
                    "已选择图片", Toast.LENGTH_SHORT)
                    .show();
        } else {
            imagePicker.pickImage(ApplyTrainActivity.this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All branches run only on RESULT_OK; a cancelled pick or viewer leaves every list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (imageType.equals("honour")) {
                    if (data != null && data.getStringArrayListExtra("data") != null
                            && !data.getStringArrayListExtra("data").isEmpty()) {
                        pb.setVisibility(View.VISIBLE);
                        ArrayList<String> otherpath = data.getStringArrayListExtra("data");
                        // Only the first returned path is uploaded, even if the picker returns
                        // several.
                        String imagePath = otherpath.get(0);
                        uploadImage(imagePath);
                    }
                } else if (imageType.equals("idcard")) {
                    if (data != null && data.getStringArrayListExtra("data") != null
                            && !data.getStringArrayListExtra("data").isEmpty()) {
                        pb.setVisibility(View.VISIBLE);
                        ArrayList<String> otherpath = data.getStringArrayListExtra("data");
                        String imagePath = otherpath.get(0);
                        uploadImage(imagePath);
                    }
                }

            } else if (requestCode == 0) {
                if (imageType.equals("honour")) {
                    pb.setVisibility(View.VISIBLE);
                    uploadImage(imagePicker.cameraPath);
                } else if (imageType.equals("idcard")) {
                    pb.setVisibility(View.VISIBLE);
                    uploadImage(imagePicker.cameraPath);
                }
            }
            if (requestCode == 123 && resultCode == RESULT_OK) {
                // The returned lists replace the fields, so later uploads append to these new
                // lists.
                certificateImages = (List<String>) data.getSerializableExtra("imglist");
                certificateFileIds = (List<String>) data.getSerializableExtra("signimglist");
                data.getStringExtra("position");
                certificateAdapter.setData(certificateImages);
                certificateAdapter.notifyDataSetChanged();
            }
            if (requestCode == 124 && resultCode == RESULT_OK) {
                idcardImages = (List<String>) data.getSerializableExtra("idcardlist");
                data.getStringExtra("position");
                // If an ID card image is still shown, idcardFileIds is left as it was.
                if (idcardImages == null || idcardImages.isEmpty()) {
                    idcardFileIds.clear();
                }
                idcardAdapter.setData(idcardImages);
                idcardAdapter.notifyDataSetChanged();
            }
        }
    }

    private void uploadImage(String url) {
        // Cleared before encoding starts, so taps on the add images are blocked until a callback
        // sets it back.
        uploadReady = false;
        // The image at the given path is read and encoded, and the encoded form, not the path, is
        // what gets uploaded.
        url = imagePicker.encodeImage(PhotoHelper.readImage(url));
        MyApp.appInitializer.uploadFile(url, "12", new PageCallback() {
            @Override
            protected int countItems(String json) {
                OrderCommentpicBean bean = JsonUtils.fromJson(json, OrderCommentpicBean.class);
                if (bean != null) {
                    // imageType is read when the response arrives, so the result goes to the lists
                    // of the button tapped last.
                    if (imageType.equals("honour")) {
                        certificateFileIds.add(bean.getFileId());
                        certificateImages.add(bean.getUrl());
                    } else if (imageType.equals("idcard")) {
                        idcardImages.add(bean.getUrl());
                        idcardFileIds.add(bean.getFileId());
                    }
                    // Message 1141 redraws both grids from certificateImages and idcardImages.
                    handler.sendEmptyMessage(1141);
                }
                Log.e("2313213", (bean != null ? bean.getFileId() : null) + "datajson" + json);
                // Reset even when parsing fails, so a bad response does not lock out later
                // uploads. It is also reset if the request fails and only onMessage is called.
                uploadReady = true;
                pb.setVisibility(View.GONE);
                return 0;
            }

            @Override
            protected void onPageChanged(int pageNo) {

            }

            @Override
            protected void onMessage(Message msg) {
                // The failure path also re-enables uploads and hides the progress bar, so a failed
                // request does not block later picks.
                uploadReady = true;
                pb.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }
}
