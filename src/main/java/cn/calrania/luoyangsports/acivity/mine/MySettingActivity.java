/*
 * Shows and edits the signed-in user's profile settings: avatar, name, sex, height, weight and
 * real-name status, plus version checks, the platform agreement and logout. Profile values are
 * read from and written back to MyApp.appComponent, and onCreate and onResume fill the screen from
 * it. loadData fetches the server's version numbers, which the update rows compare against. A
 * height or weight chosen in the wheel dialog is stored as an index, and an uploaded avatar's file
 * id is added to fileIds; submitSettings then sends the whole profile. On success it updates
 * appComponent and posts message 1314, which onMessage uses to repaint the changed values.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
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
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponseBean;
import cn.calrania.luoyangsports.Bean.MySetingAppVersionBean;
import cn.calrania.luoyangsports.Bean.MySetingPlatdormBean;
import cn.calrania.luoyangsports.Bean.OrderCommentpicBean;
import cn.calrania.luoyangsports.MyLogoPage;
import cn.calrania.luoyangsports.acivity.fristpage.AlterNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.PhotoHelper;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.widget2.WheelView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MySettingActivity extends UniBaseActivity {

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
    @InjectView(R.id.rl_app_new)
    RelativeLayout rlAppNew;
    @InjectView(R.id.rl_sex)
    RelativeLayout rlSex;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.iv_sex)
    ImageView ivSex;
    @InjectView(R.id.tv_height)
    TextView tvHeight;
    /**
     * Weight choices as strings, filled by loadData. The pickers store an index into this list,
     * not the value itself.
     */
    List<String> weightItems = new ArrayList<>();
    /**
     * Height choices, filled by loadData and indexed the same way as weightItems.
     */
    List<String> heightItems = new ArrayList<>();
    /**
     * Working list handed to the wheel or the popup. It is cleared and refilled from heightItems
     * or weightItems before each picker opens.
     */
    List<String> dialogItems = new ArrayList<>();
    private SitePopAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Kept in a field so the OK and cancel handlers can dismiss their dialog. Each showWheelDialog
     * call replaces it with a new one.
     */
    private CustomDialog dialog;
    @InjectView(R.id.tv_height2)
    TextView tvHeight2;
    @InjectView(R.id.tv_weight2)
    TextView tvWeight2;
    @InjectView(R.id.tv_isreal)
    TextView tvIsreal;
    @InjectView(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @InjectView(R.id.rl_app_newimg)
    ImageView rlAppNewimg;
    /**
     * Server build number and lowest supported build, set asynchronously in loadData. Both stay 0
     * until that response arrives, so a tap on the update rows before then compares against 0 and
     * shows the up-to-date notice.
     */
    private int buildVersion;
    private int lowestVersion;
    private String updateContent;
    @InjectView(R.id.ll_name)
    RelativeLayout llname;

    /**
     * Set false when an avatar upload starts. It becomes true again when the upload fails, or when
     * the save that follows it succeeds or reports an error. While it is false, a tap on the
     * avatar row only shows the progress bar.
     */
    private boolean idle = true;
    private static final int CROP_REQUEST_CODE = 3;
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Result of the latest avatar upload in this session. After a successful save it supplies the
     * cached image URL and file id, and the URL used to repaint the avatar.
     */
    private OrderCommentpicBean uploadedPic;
    /**
     * Created in onCreate, before any click can reach openImagePicker or uploadImage.
     */
    private PhotoHelper imageHelper;
    /**
     * Set to height or weight just before a picker opens, so the shared OK and item-click handlers
     * know which index to store.
     */
    private String pickerType = "";
    /**
     * Index of the last confirmed choice in weightItems or heightItems, or -1 when none was made
     * on this screen. With -1, submitSettings sends the cached value and onMessage shows it.
     */
    private int weightIndex = -1;
    private int heightIndex = -1;

    /**
     * File ids returned by avatar uploads on this screen. submitSettings sends only the last one.
     */
    List<String> fileIds = new ArrayList<>();

    /**
     * Handles the two message codes posted from this class: 1111 after showPopupList creates its
     * adapter, and 1314 after a successful save.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                // Gives the popup adapter the current dialogItems. The adapter must already exist,
                // which showPopupList ensures by creating it before posting 1111.
                adapter.setItems(dialogItems);
                adapter.notifyDataSetChanged();
                break;
            case 1314:
                // Repaints the avatar only when an upload on this screen returned a URL; otherwise
                // the picture loaded in onResume stays.
                if (uploadedPic != null && uploadedPic.getUrl() != null) {
                    Glide.with(MySettingActivity.this)
                            .load("https://www.sports-host.example/img/" + uploadedPic.getUrl())
                            .asBitmap()
                            .fitCenter()
                            .placeholder(R.drawable.bg_my_heardimg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new BitmapImageViewTarget(iconHeard) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    iconHeard.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }

                // Prefers the choice just made. For example, heightIndex 120 shows
                // heightItems.get(120), which is "170" because that list starts at 50.
                if (heightIndex != -1) {
                    tvHeight.setText(heightItems.get(heightIndex));
                } else {
                    // Without a choice, falls back to the cached height and shows "0" when it is
                    // the empty string.
                    tvHeight.setText(MyApp.appComponent.getHeight().equals("") ? "0" : MyApp.appComponent.getHeight());
                }

                if (weightIndex != -1) {
                    // Same rule for weight: weightIndex 55 shows "65", because weightItems starts
                    // at 10.
                    tvWeight.setText(weightItems.get(weightIndex));
                } else {
                    tvWeight.setText(MyApp.appComponent.getWeight().equals("") ? "0" : MyApp.appComponent.getWeight());
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must come after setContentView, since it looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_my_setting1);
        ButterKnife.inject(this);
        initBackButton();

        imageHelper = new PhotoHelper();
        // Values that StringUtils reports as empty are shown as blank text rather than passed
        // through.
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

        // Only real-name state 2 picks the first label. Every other state, including the 0 set at
        // logout, picks the second.
        if(MyApp.appComponent.getRealNameState() == 2){
            tvIsreal.setText("已实名");
        }else{
            tvIsreal.setText("未实名");
        }

        // Fills the picker lists and starts the version request. Both must happen before the
        // height, weight or update rows are used.
        loadData();
    }

    private void loadData() {
        // Weights 10 through 249 give 240 items, so list index i stands for weight i + 10.
        for (int i = 10; i < 250; i++) {
            weightItems.add("" + i);
        }
        // Heights 50 through 249 give 200 items, so index i stands for height i + 50. The starting
        // index 115 selects "165" and 100 selects "150".
        for (int i = 50; i < 250; i++) {
            heightItems.add("" + i);
        }


        // The version request answers through countItems with the raw JSON text. The page and
        // message callbacks are left empty, so a failed request only leaves the version numbers at
        // 0.
        MyApp.appInitializer.getAppVersion(
                new PageCallback() {
                    @Override
                    protected int countItems(String response) {
                        Log.e("检测更新===", response);
                        MySetingAppVersionBean mySetingAppVersionBean = JsonUtils.fromJson(response, MySetingAppVersionBean.class);
                        Log.e("4444===", "" + mySetingAppVersionBean.getVersion().getBuild_version());
                        Log.e("getVersioncode===", "" + getVersionCode());
                        // The three values are kept in fields because the update rows read them
                        // later, when they are tapped, not when this response arrives.
                        buildVersion = mySetingAppVersionBean.getVersion().getBuild_version();
                        lowestVersion = mySetingAppVersionBean.getVersion().getBuild_lowest();
                        updateContent = mySetingAppVersionBean.getVersion().getUpdate_content();
                        // The red marker is shown only when the installed versionCode is below
                        // the server's build version.
                        if (getVersionCode() < buildVersion) {
                            rlAppNewimg.setVisibility(View.VISIBLE);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int position) {

                    }

                    @Override
                    protected void onMessage(Message msg) {

                    }
                }

        );
    }

    /**
     * Single handler for every clickable row, chosen by view id. The same ids are wired by the
     * injector, so a new row needs both the id here and a listener there.
     */
    @OnClick({R.id.rl_top, R.id.rl_more, R.id.ll_name, R.id.rl_height, R.id.rl_weight, R.id.rl_realname, R.id.rl_safe, R.id.rl_clear, R.id.rl_provision, R.id.rl_app_new, R.id.rl_sex, R.id.rl_app_newimg, R.id.rl_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top: {
                // When idle, requests the camera permission if it is not granted and then opens
                // the picker. Otherwise a previous upload or save is still pending, and the tap
                // only shows the progress bar.
                if (idle) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    }
                    openImagePicker();
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
            }
            break;

            case R.id.rl_more:
                startActivity(new Intent(this, MineApp.class));
                break;

            case R.id.ll_name:
                startActivity(new Intent(this, AlterNameActivity.class));
                break;

            case R.id.rl_height: {
                pickerType = "height";
                // The wheel is given the height list through dialogItems. Its starting position
                // depends on the cached sex: 115 (height 165) when it is "男", 100 (height 150) for
                // any other value.
                dialogItems.clear();
                dialogItems.addAll(heightItems);

                if (MyApp.appComponent.getSex().equals("男"))
                    showWheelDialog("选择身高", dialogItems, 115);
                else
                    showWheelDialog("选择身高", dialogItems, 100);
                break;
            }
            case R.id.rl_weight: {
                pickerType = "weight";
                dialogItems.clear();
                dialogItems.addAll(weightItems);

                // Weight has one starting index for everyone: 55, which shows weight 65.
                showWheelDialog("选择体重", dialogItems, 55);
                break;
            }

            case R.id.rl_realname:
                // For state 2, the cached id card number and real name go along as extras named
                // IdCard and realname. For any other state the screen is started without extras.
                if (MyApp.appComponent.getRealNameState() == 2) {
                    Intent intent = new Intent(this, RealNameActivity.class);
                    intent.putExtra("IdCard", MyApp.appComponent.getIdcard());
                    intent.putExtra("realname", MyApp.appComponent.getRealName());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;

            case R.id.rl_safe:
                startActivity(new Intent(this, MyAccountSafeActivity.class));
                break;

            case R.id.rl_provision:
                // The agreement address is fetched from the server on every tap. The web screen
                // opens only if the response parses, with the agreement URL and a fixed title as
                // extras.
                MyApp.appInitializer.examinePlatform(
                        new PageCallback() {
                            @Override
                            protected int countItems(String response) {
                                Log.e("平台协议===", response);
                                MySetingPlatdormBean mySetingPlatdormBean = JsonUtils.fromJson(response, MySetingPlatdormBean.class);
                                if (mySetingPlatdormBean != null) {
                                    Intent intent = new Intent(MySettingActivity.this, ShopWebDetailActivity.class);
                                    intent.putExtra("url", mySetingPlatdormBean.getActivity().getPlatform_agreement());
                                    intent.putExtra("titlename", "平台协议");
                                    startActivity(intent);
                                }
                                return 0;
                            }

                            @Override
                            protected void onPageChanged(int position) {

                            }

                            @Override
                            protected void onMessage(Message msg) {

                            }
                        }

                );
                break;

            //版本更新
            case R.id.rl_app_new:
            case R.id.rl_app_newimg:
                // Compares the installed versionCode with the two server numbers. At or above
                // buildVersion it shows an up-to-date notice; below lowestVersion, a dialog whose
                // only button opens the download page; otherwise, an optional update with confirm
                // and cancel. For example, with build 12 and lowest 10, installed 9 gets the
                // single-button dialog, 11 the optional one, and 12 the notice.
                if (getVersionCode() >= buildVersion) {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("已是最新版本").create().show();
                } else {
                    if (getVersionCode() < lowestVersion) {
                        new AlertDialog.Builder(this).setTitle("提示").setMessage("有新的版本:" + updateContent).
                                setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=cn.calrania.luoyangsports#opened");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                })
                                .create().show();
                    } else if (getVersionCode() >= lowestVersion && getVersionCode() < buildVersion) {
                        new AlertDialog.Builder(this).setTitle("提示").setMessage("有新的版本:" + updateContent)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=cn.calrania.luoyangsports#opened");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                                .create().show();
                    }
                }
                break;
            //退出登录
            case R.id.rl_cancle:
                // Logout clears the cached token, identity, contact, avatar and body fields. It
                // sets real-name state to 0 and sex to "未知", so this screen and the save mapping
                // then treat the user as having neither verified state nor a known sex.
                MyApp.appComponent.setToken("");
                MyApp.appComponent.setName("");
                MyApp.appComponent.setIdcard("");
                MyApp.appComponent.setName("");
                MyApp.appComponent.setRealNameState(0);
                MyApp.appComponent.setRealName("");
                MyApp.appComponent.setSex("未知");
                MyApp.appComponent.setUserId("");
                MyApp.appComponent.setMobile("");
                MyApp.appComponent.setHeadImg("");
                MyApp.appComponent.setHeadImgId("");
                MyApp.appComponent.setWeight("");
                MyApp.appComponent.setHeight("");

                // Sends the exit_app extra on the broadcast_filter action so any receiver
                // registered for that action learns of the logout. It then opens MyLogoPage and
                // finishes this screen, so back does not return here.
                Intent intent = new Intent();
                intent.setAction("broadcast_filter");
                intent.putExtra("broadcast_intent", "exit_app");
                sendBroadcast(intent);

                startActivity(new Intent(this, MyLogoPage.class));
                MySettingActivity.this.finish();
                break;
        }
    }

    //获取版本
    public int getVersionCode() {
        // Falls back to 1 if the package lookup throws, so the update checks then compare the
        // server numbers against 1.
        int versionCode = 1;
        try {
            versionCode = getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    /**
     * index is the wheel's starting position in dialogItems. The dialog is four fifths of the
     * screen width and is not cancelable, so only its OK or cancel rows close it.
     */
    private void showWheelDialog(String title, List<String> dialogItems, int index) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view_wv);
        wheelView.setItems(dialogItems, index);
        // This listener only logs. The chosen position is read from the wheel when OK is pressed,
        // so scrolling alone changes nothing.
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                Log.d("11", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
        dialog = new CustomDialog(this, getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, contentView, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView btNok = (TextView) contentView.findViewById(R.id.buttonok);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        RelativeLayout btOk = (RelativeLayout) contentView.findViewById(R.id.rl_btok);
        RelativeLayout btcancle = (RelativeLayout) contentView.findViewById(R.id.rl_btcancle);
        tvTitle.setText(title);
        btNok.setText("确定");
        // OK stores the wheel's selected position into the index named by pickerType and saves the
        // whole profile immediately. Cancel only dismisses the dialog and leaves both indexes
        // unchanged.
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerType.equals("height")) {
                    heightIndex = wheelView.getSelectedPosition();
                } else if (pickerType.equals("weight")) {
                    weightIndex = wheelView.getSelectedPosition();
                }
                submitSettings();
                dialog.dismiss();
            }
        });
        btcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void openImagePicker() {
        // Stops at four or more held paths and shows a toast instead of opening the picker.
        if (selectedImages.size() >= 4) {
            Toast.makeText(this, "已选择4张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picked paths come back in onActivityResult as a string list extra named data.
        imageHelper.pickImages(this, 1); // request code is 1
    }

    /**
     * Reloads avatar, real-name label, sex and name from appComponent every time the screen comes
     * to the front. Values changed while another screen was showing therefore appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //头像
        if (MyApp.appComponent.getHeadImg() != null) {
            Glide.with(MySettingActivity.this)
                    .load("https://www.sports-host.example/img/" + MyApp.appComponent.getHeadImg())
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(iconHeard) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iconHeard.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        if(MyApp.appComponent.getRealNameState() == 2){
            tvIsreal.setText("已实名");
        }else{
            tvIsreal.setText("未实名");
        }

        if (MyApp.appComponent.getSex() != null)
            tvSex.setText(MyApp.appComponent.getSex());

        if (MyApp.appComponent.getName() != null)
            tvName.setText(MyApp.appComponent.getName());
    }

    /**
     * List-based alternative to the wheel. It shows dialogItems in a drop-down below view,
     * scrolled to position, and on a tap stores that position for the current pickerType and
     * saves.
     */
    private void showPopupList(View view, int position) {
        View layout = LayoutInflater.from(this).inflate(R.layout.siteactivity_popuplayout, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv_list = (ListView) layout.findViewById(R.id.lv_siftlist);
        adapter = new SitePopAdapter(this);
        lv_list.setAdapter(adapter);
        lv_list.setSelection(position);

        // The adapter receives its items through the handler as message 1111 rather than directly,
        // so the list is filled on a later pass of the main loop after the popup is built.
        handler.sendEmptyMessage(1111);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pickerType.equals("height")) {
                    heightIndex = position;
                } else if (pickerType.equals("weight")) {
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

    /**
     * Marks the screen busy, compresses and encodes the file, and uploads it. On a parsed response
     * the new file id is appended to fileIds and the profile is saved with it, and idle stays
     * false until that save ends. A response that does not parse, or an error message, hides the
     * progress bar and restores idle.
     */
    private void uploadImage(String filePath) {
        idle = false;
        String encodedFile = imageHelper.encodeImage(PhotoHelper.compressImage(filePath));
        MyApp.appInitializer.uploadFile(
                encodedFile,
                "11",
                new PageCallback() {
                    @Override
                    protected int countItems(String response) {
                        uploadedPic = JsonUtils.fromJson(response, OrderCommentpicBean.class);
                        if (uploadedPic != null) {
                            fileIds.add(uploadedPic.getFileId());
                            submitSettings();
                        } else {
                            pb.setVisibility(View.GONE);
                            idle = true;
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int position) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        // Any non-empty error text is shown as a toast before the busy state is
                        // cleared.
                        if (!StringUtils.isEmpty((msg.obj.toString()))) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                        pb.setVisibility(View.GONE);
                        idle = true;
                    }
                }
        );
    }

    /**
     * Only RESULT_OK is handled. Request code 1 is the picker result, and only the first path in
     * its list is uploaded; request code 0 uploads the path PhotoHelper stored in photoPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Returns early on a missing or empty list, which guarantees that get(0) below has
                // an element.
                if (data == null || data.getStringArrayListExtra("data") == null
                        || data.getStringArrayListExtra("data").isEmpty()) {
                    return;
                }
                // The held paths are replaced, not added to, so selectedImages reflects only the
                // latest pick.
                selectedImages.clear();
                selectedImages.addAll(data.getStringArrayListExtra("data"));
                if (data != null) {
                    pb.setVisibility(View.VISIBLE);
                    Log.e("urlimg000----", data.getStringArrayListExtra("data").get(0));
                    Log.e("urlimg3333----", data.toString());

                    String name = "{name:" + data.getStringArrayListExtra("data").get(0) + "}";
                    uploadImage(data.getStringArrayListExtra("data").get(0));
                } else {
                    return;
                }
            } else if (requestCode == 0) {
                selectedImages.clear();
                // Request code 0 uses the path held in imageHelper.photoPath rather than an extra
                // from the result intent.
                selectedImages.add(imageHelper.photoPath);

                pb.setVisibility(View.VISIBLE);
                uploadImage(imageHelper.photoPath);
            }
        }
    }

    /**
     * Sends the whole profile on every call, not just the changed field. That includes the newest
     * uploaded file id or the cached head image id, the mapped sex, and the cached name. Height
     * and weight are the chosen items, or the cached values when the index is -1. For example,
     * heightIndex 120 and weightIndex -1 send height "170" and the cached weight.
     */
    private void submitSettings() {
        String newWeight = weightIndex == -1 ? "" : weightItems.get(weightIndex);
        String newHeight = heightIndex == -1 ? "" : heightItems.get(heightIndex);


        MyApp.appInitializer.editUserInfo(
                MyApp.appComponent.getUserId(),
                fileIds.size() > 0 ? fileIds.get(fileIds.size() - 1) : MyApp.appComponent.getHeadImgId(),
                MyApp.appComponent.getSex().equals("男") ? "1" : MyApp.appComponent.getSex().equals("女") ? "2" : "0",
                MyApp.appComponent.getName(),
                heightIndex == -1 ? MyApp.appComponent.getHeight() : newHeight,
                weightIndex == -1 ? MyApp.appComponent.getWeight() : newWeight,
                new PageCallback() {
                    @Override
                    protected int countItems(String response) {
                        BaseResponseBean baseResponseBean = JsonUtils.fromJson(response, BaseResponseBean.class);
                        // Any response that parses counts as success. The cache is updated only
                        // for the parts changed on this screen, and then message 1314 repaints
                        // them.
                        if (baseResponseBean != null) {
                            idle = true;
                            pb.setVisibility(View.GONE);
                            ToastUtils.show(getApplicationContext(), "设置成功！");
                            // 更新缓存
                            if (uploadedPic != null)
                                if (!StringUtils.isEmpty("" + uploadedPic.getUrl())) {
                                    MyApp.appComponent.setHeadImg(uploadedPic.getUrl());
                                }
                            if (uploadedPic != null)
                                if (!StringUtils.isEmpty("" + uploadedPic.getFileId())) {
                                    MyApp.appComponent.setHeadImgId(uploadedPic.getFileId());
                                }
                            // Writes the chosen height string into the cache, so later fallbacks
                            // in onMessage and later saves use it.
                            if (heightIndex != -1)
                                if (!StringUtils.isEmpty(heightItems.get(heightIndex))) {
                                    MyApp.appComponent.setHeight(heightItems.get(heightIndex));
                                }
                            if (weightIndex != -1)
                                if (!StringUtils.isEmpty(weightItems.get(weightIndex))) {
                                    MyApp.appComponent.setWeight(weightItems.get(weightIndex));
                                }
                            // The repaint is posted through the handler instead of being done
                            // inline, so it runs as a separate message on the main loop.
                            handler.sendEmptyMessage(1314);
                        }
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int position) {
                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty((msg.obj.toString()))) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                        // An error ends the busy state just as success does, so the avatar row can
                        // be tapped again.
                        pb.setVisibility(View.GONE);
                        idle = true;
                    }
                }
        );
    }

    /**
     * Requests a square 300 by 300 crop through the platform crop action and asks for the bitmap
     * itself in the result. The result is returned under CROP_REQUEST_CODE.
     */
    private void cropImage(String filePath) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //裁剪区域的宽高比为1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置裁剪图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //是否返回数据
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }
}
