/*
 * Runs the profile settings screen. It fills labels from the profile stored in MyApp.appComponent,
 * lets the user pick a height or weight on a wheel dialog or replace the avatar, and saves the
 * profile through MyApp.appInitializer.editUserInfo. Picks set heightIndex or weightIndex, and
 * uploads fill fileIds and uploadResult; both paths end in submitSettings. On success,
 * submitSettings writes the new values back to appComponent and posts code 1314 so onMessage
 * redraws the avatar, height and weight. The clickable flag and the pb spinner mark an upload or
 * save in progress, and initNumberLists must run in onCreate before any picker opens.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponseBean;
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.OrderCommentpicBean;
import cn.calrania.luoyangsports.MyLogoPage;
import cn.calrania.luoyangsports.acivity.fristpage.AlterNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.PhotoHelper;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.widget2.WheelView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MySettingActivitys extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.icon_heard)
    ImageView iconHeard;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.iv_go)
    ImageView ivGo;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.iv_heightgo)
    ImageView ivHeightgo;
    @InjectView(R.id.rl_height)
    RelativeLayout rlHeight;
    @InjectView(R.id.tv_weight)
    TextView tvWeight;
    @InjectView(R.id.iv_weightgo)
    ImageView ivWeightgo;
    @InjectView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @InjectView(R.id.iv_realname)
    ImageView ivRealname;
    @InjectView(R.id.rl_realname)
    RelativeLayout rlRealname;
    @InjectView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @InjectView(R.id.rl_clear)
    RelativeLayout rlClear;
    @InjectView(R.id.rl_provision)
    RelativeLayout rlProvision;
    @InjectView(R.id.rl_more)
    RelativeLayout rlMore;
    @InjectView(R.id.rl_sex)
    RelativeLayout rlSex;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.iv_sex)
    ImageView ivSex;
    @InjectView(R.id.tv_height)
    TextView tvHeight;
    @InjectView(R.id.tv_height2)
    TextView tvHeight2;
    @InjectView(R.id.tv_weight2)
    TextView tvWeight2;
    @InjectView(R.id.tv_isreal)
    TextView tvIsreal;
    @InjectView(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @InjectView(R.id.ll_name)
    RelativeLayout llname;
    //体重数据
    List<String> weightList = new ArrayList<String>();
    //身高数据
    List<String> heightList = new ArrayList<String>();
    /**
     * Shared buffer for the open picker. onViewClicked refills it with heightList or weightList,
     * and showWheelDialog and message 1111 read it.
     */
    List<String> selectedList = new ArrayList<String>();

    /**
     * Assigned only in showSiftPopup, which does so before posting the 1111 message that uses it.
     */
    private SitePopAdapter siftAdapter;
    private PhotoHelper photoHelper;
    /**
     * Holds the response of the latest successful upload. The save callback copies its url and
     * file id into the stored profile, and message 1314 loads the avatar from its url.
     */
    private OrderCommentpicBean uploadResult;
    /**
     * 绘制弹窗界面
     */
    private PopupWindow popupWindow;
    /**
     * Holds the latest wheel dialog; its own OK and cancel handlers dismiss it.
     */
    private CustomDialog dialog;
    /**
     * Set to false when an upload starts, and set back to true by the save or upload callbacks.
     * While it is false, tapping the avatar row only shows pb.
     */
    private boolean clickable = true;
    //已选照片
    private List<String> selectedImages = new ArrayList<String>();
    /**
     * Request code that startCrop passes to startActivityForResult.
     */
    private static final int REQUEST_CROP = 3;

    /**
     * Holds "height", "weight" or the empty string. It is set before a picker opens so that the
     * pick updates the matching index.
     */
    private String pickType = "";
    /**
     * -1 means no weight was picked this session, so submitSettings sends the stored weight.
     * Otherwise it is an index into weightList, where index i holds the value i + 10.
     */
    private int weightIndex = -1;
    /**
     * -1 means no height was picked this session. Otherwise it is an index into heightList, where
     * index i holds the value i + 50.
     */
    private int heightIndex = -1;
    /**
     * File ids returned by successful uploads, in upload order. submitSettings always sends the
     * latest one, so later uploads in the same session replace earlier ones.
     */
    List<String> fileIds = new ArrayList<>();

    /**
     * Handles the codes this class posts with handler.sendEmptyMessage: 1111 after showSiftPopup
     * builds its adapter, and 1314 after a save succeeds.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            //选择布局
            case 1111:
                // Hands the current picker buffer to the popup list and redraws it.
                siftAdapter.setItems(selectedList);
                siftAdapter.notifyDataSetChanged();
                break;
            //上传服务器成功之后
            case 1314:
                // Only uploadImage sets uploadResult, so saving a height or weight alone leaves
                // the avatar as onResume drew it.
                if (uploadResult != null && uploadResult.getUrl() != null) {
                    Glide.with(this)
                            .load("https://www.appserver.example/img/" + uploadResult.getUrl())
                            .asBitmap()
                            .error(R.drawable.bg_my_heardimg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new BitmapImageViewTarget(iconHeard) {

                                // Overriding setResource swaps Glide's plain bitmap for a circular
                                // drawable, which gives the round avatar.
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    iconHeard.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                // Shows the picked value if there is one, else the stored value, else "0". For
                // example, heightIndex 115 shows heightList.get(115), which is "165".
                tvHeight.setText(heightIndex == -1 ? (MyApp.appComponent.getHeight().equals("") ? "0" : MyApp.appComponent.getHeight())
                        : heightList.get(heightIndex));
                // The same fallback applies to weight; for example, weightIndex 55 shows "65".
                tvWeight.
                        setText(weightIndex == -1 ? (MyApp.appComponent.getWeight().equals("") ? "0" : MyApp.appComponent.getWeight())
                                : weightList.get(weightIndex));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, because inject looks the views up in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.inject(this);

        initBackButton();
        photoHelper = new PhotoHelper();
        // An empty stored value shows as blank here, whereas the 1314 refresh shows "0" for an
        // empty height or weight.
        if (!StringUtils.isEmpty(MyApp.appComponent.getSex())) {
            tvSex.setText(MyApp.appComponent.getSex());
        } else {
            tvSex.setText("");
        }
        if (!StringUtils.isEmpty(MyApp.appComponent.getHeight())) {
            tvHeight.setText(MyApp.appComponent.getHeight());
        } else {
            tvHeight.setText("");
        }
        if (!StringUtils.isEmpty(MyApp.appComponent.getWeight())) {
            tvWeight.setText(MyApp.appComponent.getWeight());
        } else {
            tvWeight.setText("");
        }

        // Only real-name state 2 shows as verified; every other state shows as not verified.
        if (MyApp.appComponent.getRealNameState() == 2) {
            tvIsreal.setText("已实名");
        } else {
            tvIsreal.setText("未实名");
        }
        // The lists are filled at the end of onCreate, which finishes before any click can open a
        // picker.
        initNumberLists();
    }

    /**
     * Appends without clearing, so it relies on running once per instance. weightList gets 240
     * entries, "10" to "249", and heightList gets 200 entries, "50" to "249".
     */
    private void initNumberLists() {
        for (int i = 10; i < 250; i++) {
            weightList.add(i + "");
        }
        for (int i = 50; i < 250; i++) {
            heightList.add(i + "");
        }
    }

    /**
     * Single click entry point, reached through the ViewInjector listeners; it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.rl_sex, R.id.rl_clear,R.id.rl_cancle,
            R.id.rl_top, R.id.rl_more, R.id.rl_realname, R.id.ll_name,
            R.id.rl_height, R.id.rl_weight, R.id.rl_provision, R.id.rl_safe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //上传头像
            case R.id.rl_top:
                // While an upload or save is running, a tap only shows the spinner again instead
                // of opening the picker.
                if (clickable) {
                    String[] perms = {Manifest.permission.CAMERA};
                    // requestPermissions returns at once, and pickPhotos runs right after it
                    // whether or not the permission has been granted yet.
                    if (ContextCompat
                            .checkSelfPermission(this,
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(
                                        this,
                                        perms,
                                        1);
                    }
                    pickPhotos();
                } else {
                    pb.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.rl_more:
                startActivity(new Intent(this, MineApp.class));
                break;
            case R.id.ll_name:
                startActivity(new Intent(this, AlterNameActivity.class));
                break;
            //设置身高
            case R.id.rl_height:
                // pickType sends the later OK tap to heightIndex. selectedList is cleared first so
                // it holds only the 200 height values.
                pickType = "height";
                selectedList.clear();
                selectedList.addAll(heightList);
                // The starting wheel index depends on the stored sex: 115 is "165" for "男", and
                // 100 is "150" for any other value.
                if (MyApp.appComponent.getSex().equals("男")) {
                    showWheelDialog("选择身高", selectedList, 115);

                } else {
                    showWheelDialog("选择身高", selectedList, 100);
                }
                break;
            //设置体重
            case R.id.rl_weight:
                pickType = "weight";
                selectedList.clear();
                selectedList.addAll(weightList);
                // Starting index 55 opens the wheel at "65".
                showWheelDialog("选择体重", selectedList, 55);
                break;
            case R.id.rl_realname:
                // The real-name screen opens only while the stored state is not 2.
                if (MyApp.appComponent.getRealNameState() != 2) {
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;
            case R.id.rl_safe:
                startActivity(new Intent(this, MyAccountSafeActivity.class));
                break;
            //平台规章
            case R.id.rl_provision:
                // Of the three callbacks, only countItems does any work. It opens the agreement
                // page when the JSON parses, and a null parse result opens nothing.
                MyApp.appInitializer.examinePlatform(new PageCallback() {
                    @Override
                    protected void onMessage(Message msg) {

                    }

                    @Override
                    protected int countItems(String jsonData) {
                        MySetingPlatdormBean result = JsonUtils.fromJson(jsonData, MySetingPlatdormBean.class);
                        if (result != null) {
                            Intent intent = new Intent(MySettingActivitys.this, ShopWebDetailActivity.class);
                            // The page URL comes from the parsed activity section, and the title
                            // extra is fixed.
                            intent.putExtra("url", result.getActivity().getPlatform_agreement());
                            intent.putExtra("titlename", "平台协议");
                            startActivity(intent);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int pageIndex) {

                    }
                });
                break;
            case R.id.rl_cancle:
                // Logging out resets each stored profile field. Sex becomes "未知", which
                // submitSettings would map to "0".
                MyApp.appComponent.setToken("");
                MyApp.appComponent.setName("");
                MyApp.appComponent.setMobile("");
                MyApp.appComponent.setPassword("");
                MyApp.appComponent.setRealNameState(0);
                MyApp.appComponent.setRealName("");
                MyApp.appComponent.setSex("未知");
                MyApp.appComponent.setUserId("");
                MyApp.appComponent.setIdcard("");
                MyApp.appComponent.setHeadImg("");
                MyApp.appComponent.setHeadImgId("");
                MyApp.appComponent.setWeight("");
                MyApp.appComponent.setHeight("");
                //清空操作，发送广播
                //发送事件告诉BroadcastReceiver关闭
                Intent closeIntent = new Intent();
                // Receivers registered for action "broadcast_filter" get the "exit_app" extra,
                // then the login page is opened and this screen finishes.
                closeIntent.setAction("broadcast_filter");
                closeIntent.putExtra("broadcast_intent", "exit_app");
                sendBroadcast(closeIntent);
                startActivity(new Intent(this, MyLogoPage.class));
                finish();
                break;
        }
    }

    /**
     * Shows a modal wheel over the given list, starting at selectedIndex. OK stores the wheel
     * position in the index that pickType names and saves at once. The list parameter shadows the
     * field but is the same list passed in.
     */
    private void showWheelDialog(final String title, final List<String> selectedList, int selectedIndex) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view_wv);
        wheelView.setItems(selectedList, selectedIndex);
        // This listener only logs; the chosen value is read with getSelectedPosition when OK is
        // pressed.
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                Log.d("11", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
        // The dialog is four fifths of the screen width, so 1080 px gives 864.
        // setCancelable(false) leaves the two buttons as the only way to close it.
        dialog = new CustomDialog(MySettingActivitys.this,
                (getResources().getDisplayMetrics().widthPixels * 4 / 5), LinearLayout.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView bt_ok = (TextView) contentView.findViewById(R.id.buttonok);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        RelativeLayout rl_ok = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout rl_cancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        tv_title.setText(title);
        bt_ok.setText("确定");
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onViewClicked set pickType before opening this dialog, so the position lands in
                // the matching index. submitSettings then sends it together with the other stored
                // values.
                if (pickType.equals("height")) {
                    heightIndex = wheelView.getSelectedPosition();
                } else if (pickType.equals("weight")) {
                    weightIndex = wheelView.getSelectedPosition();
                }
                submitSettings();

                dialog.dismiss();
            }
        });
        rl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //选择头像图片，最多4张
    public void pickPhotos() {
        // selectedImages is replaced on each picker result, so this limit is checked against the
        // size of the latest selection.
        if (selectedImages.size() >= 4) {
            Toast.makeText(this, "已选择4张图片", Toast.LENGTH_SHORT).show();
        } else {
            // Request code 1 routes the picker's result to the first branch of onActivityResult.
            photoHelper.showPicker(this, 1);
        }
    }

    /**
     * Runs each time the screen comes to the front, so these labels re-read the stored profile
     * instead of relying on onCreate. The avatar falls back to pictures_no if loading fails.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.appComponent.getHeadImg() != null) {
            Glide.with(this)
                    .load("https://www.appserver.example/img/" + MyApp.appComponent.getHeadImg())
                    .asBitmap()
                    .error(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(iconHeard) {

                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iconHeard.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        if (MyApp.appComponent.getRealNameState() == 2) {
            tvIsreal.setText("已实名");
        } else {
            tvIsreal.setText("未实名");
        }
        if (MyApp.appComponent.getSex() != null) {
            tvSex.setText(MyApp.appComponent.getSex());
        }
        if (MyApp.appComponent.getName() != null) {
            tvName.setText(MyApp.appComponent.getName());
        }
    }

    /**
     * 绘制title栏下方布局
     */
    private void showSiftPopup(View view, int num) {
        //加载xml布局文件
        View popupView = LayoutInflater.from(this).inflate(
                R.layout.siteactivity_popuplayout, null);

        // A focusable popup as wide as the screen, anchored under view by showAsDropDown, with
        // outside touches enabled so tapping elsewhere can close it.
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.WHITE));

        //添加按键事件监听
        final ListView listViews = (ListView) popupView.findViewById(R.id.lv_siftlist);
        siftAdapter = new SitePopAdapter(this);
        listViews.setAdapter(siftAdapter);
        // The list scrolls to position num, but its items arrive only when message 1111 is
        // handled, which is why siftAdapter is assigned before that message is sent.
        listViews.setSelection(num);
        handler.sendEmptyMessage(1111);
        listViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // An item tap does what the wheel dialog's OK does: store the position in the
                // index that pickType names, save, then close.
                if (pickType.equals("height")) {
                    heightIndex = position;
                } else if (pickType.equals("weight")) {
                    weightIndex = position;
                }
                submitSettings();
                popupWindow.dismiss();
            }

        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    private void uploadImage(String path) {
        // Sets clickable to false, converts the image at path to Base64 and uploads it. A parsed
        // response records its file id and saves the profile at once, so the new avatar id is
        // sent.
        clickable = false;
        String base64 = photoHelper.toBase64(PhotoHelper.loadImage(path));
        //图片上传接口
        MyApp.appInitializer.uploadFile(base64, "11", new PageCallback() {
            @Override
            protected int countItems(String jsonData) {
                uploadResult = JsonUtils.fromJson(jsonData, OrderCommentpicBean.class);
                if (uploadResult != null) {
                    // The id is added before submitSettings runs, so the save that follows carries
                    // this upload's id.
                    fileIds.add(uploadResult.getFileId());
                    submitSettings();
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int pageIndex) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Failure path: clickable is restored and the spinner hidden, so the avatar can be
                // tapped again after a failed upload.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
                pb.setVisibility(View.GONE);
                clickable = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request code 1 carries the picker's list under
        // "data", and only its first path is uploaded. Request code 0 uploads the path PhotoHelper
        // left in photoPath.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // An absent or empty list returns before selectedImages is touched, so a cancelled
                // pick keeps the previous selection.
                if (data == null || data.getStringArrayListExtra("data") == null
                        || data.getStringArrayListExtra("data").isEmpty()) {
                    return;
                }
                selectedImages.clear();
                selectedImages.addAll(data.getStringArrayListExtra("data"));
                if (data != null) {
                    pb.setVisibility(View.VISIBLE);
                    Log.e("urlimg000----", data.getStringArrayListExtra("data").get(0));
                    uploadImage(data.getStringArrayListExtra("data").get(0));
                }
            } else if (requestCode == 0) {
                selectedImages.clear();
                selectedImages.add(photoHelper.photoPath);
                pb.setVisibility(View.VISIBLE);
                uploadImage(photoHelper.photoPath);
            }
        }
    }

    /**
     * Sends the full profile every time, not just the changed value. The avatar id is the latest
     * upload's or else the stored one. Sex maps "男" to "1", "女" to "2" and anything else to "0".
     * Height and weight are the picked values when their index is set, else the stored ones.
     */
    private void submitSettings() {
        // For example, weightIndex 55 gives "65". For -1 this local is "", but the stored weight
        // is sent in that case instead.
        String weight = weightIndex == -1 ? "" : weightList.get(weightIndex);
        String height = heightIndex == -1 ? "" : heightList.get(heightIndex);
        //用户资料设置接口
        MyApp.appInitializer.editUserInfo(MyApp.appComponent.getUserId(),
                (fileIds.size() > 0 ? fileIds.get(fileIds.size() - 1)
                        : MyApp.appComponent.getHeadImgId()),
                (MyApp.appComponent.getSex().equals("男") ? "1"
                        : (MyApp.appComponent.getSex().equals("女") ? "2" : "0")),
                MyApp.appComponent.getName(),
                (heightIndex == -1 ? MyApp.appComponent.getHeight()
                        : height),
                (weightIndex == -1 ? MyApp.appComponent.getWeight()
                        : weight), new PageCallback() {
                    @Override
                    protected int countItems(String jsonData) {
                        // Any parsed response counts as success. The stored avatar, height and
                        // weight are updated only after that, and then 1314 refreshes the screen
                        // from them.
                        BaseResponseBean result = JsonUtils.fromJson(jsonData, BaseResponseBean.class);
                        if (result != null) {
                            clickable = true;
                            pb.setVisibility(View.GONE);
                            ToastUtils.show(getApplicationContext(), "设置成功！");
                            if (uploadResult != null && !StringUtils.isEmpty(uploadResult.getUrl() + "")) {
                                MyApp.appComponent.setHeadImg(uploadResult.getUrl());
                            }
                            if (uploadResult != null && !StringUtils.isEmpty(uploadResult.getFileId() + "")) {
                                MyApp.appComponent.setHeadImgId(uploadResult.getFileId());
                            }
                            // Only values the user picked are written back; an index of -1 leaves
                            // the stored value unchanged.
                            if (heightIndex != -1 && !StringUtils.isEmpty(heightList.get(heightIndex))) {
                                MyApp.appComponent.setHeight(heightList.get(heightIndex));
                            }
                            if (weightIndex != -1 && !StringUtils.isEmpty(weightList.get(weightIndex))) {
                                MyApp.appComponent.setWeight(weightList.get(weightIndex));
                            }
                            handler.sendEmptyMessage(1314);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int pageIndex) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        // The failure path mirrors the upload callback: it shows the message,
                        // hides pb and makes the avatar row tappable again.
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                        pb.setVisibility(View.GONE);
                        clickable = true;
                    }
                });
    }

    private void startCrop(Uri uri) {
        // Asks an external crop activity for a 1:1 crop scaled to 300 by 300, with the result
        // returned in the Intent because return-data is true. The read and write grants let that
        // activity open uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 设置裁剪
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }
}
