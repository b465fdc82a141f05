/*
 * Shows one coach's details. It reads an id from the launching Intent, calls getCoaches on
 * MyApp.appInitializer, and fills the bound views once the reply arrives. The request callback
 * parses the reply into coach and posts 1222 on handler; the 1222 case in onMessage then copies
 * each non-null field into its view and feeds the certificate and album URL lists to two grid
 * adapters. coach is the shared state every later action reads, so the 'more' links and the phone
 * row do nothing until it is set. Calling goes through a confirmation dialog and then a CALL_PHONE
 * runtime permission check. A settings dialog appears when the user has refused for good.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.TrainDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.TrainDetailImageAdapter;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.CustomDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/*
 * 教练员详情
 */
public class TrainDetailActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_topimg)
    ImageView ivTopimg;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.tv_rightproject)
    TextView tvRightproject;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_rightphone)
    TextView tvRightphone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_rightaddress)
    TextView tvRightaddress;
    @InjectView(R.id.tv_honour)
    TextView tvHonour;
    @InjectView(R.id.tv_righthonour)
    TextView tvRighthonour;
    @InjectView(R.id.tv_certificate)
    TextView tvCertificate;
    @InjectView(R.id.tv_trainphoto)
    TextView tvTrainphoto;
    @InjectView(R.id.tv_trainphotomore)
    TextView tvTrainphotomore;
    @InjectView(R.id.gv_certificate)
    GridViewForScrollView gvCertificate;
    @InjectView(R.id.gv_trainphotomore)
    GridViewForScrollView gvTrainphotomore;
    @InjectView(R.id.tv_certificatemore)
    TextView tvCertificatemore;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.tv_rightold)
    TextView tvRightold;
    @InjectView(R.id.tv_year)
    TextView tvYear;
    @InjectView(R.id.tv_rightyear)
    TextView tvRightyear;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.rl_phone1)
    RelativeLayout rlPhone1;
    /**
     * Both dialogs are held in fields so that the anonymous button listeners can dismiss them.
     * Each show call replaces the previous instance.
     */
    private CustomDialog permissionDialog,callPhoneDialog;
    /**
     * The coach id comes from the Intent's "id" extra. When it is null, no request is made and the
     * views keep their layout defaults.
     */
    private String trainId;
    /**
     * Null until the first reply that contains a coach. It is written in countItems and read by
     * onMessage, the click handlers and the call path.
     */
    private TrainDetailBean.CoachBean coach;
    /**
     * Both adapters are created in initGridViews before any request starts, so onMessage can call
     * setData on them without a null check.
     */
    private TrainDetailImageAdapter certificateAdapter;
    private TrainDetailImageAdapter albumAdapter;
    @InjectView(R.id.iv_sex)
    ImageView Iv_sex;

    /**
     * Only code 1222 is handled, and it is sent only after coach has been set. Each text is
     * written only when its value is non-null, so a missing value keeps the layout's text instead
     * of showing the word null.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1222:
                // Loads pic into the header image with a placeholder and an error drawable. The
                // picUrl load further down targets the same ivTopimg.
                if (coach.getPic() != null) {
                    Glide.with(TrainDetailActivity.this).load("https://www.coach-photos.example/img/" + coach.getPic())
                            .placeholder(R.drawable.pictures_no)
                            .priority(Priority.LOW)
                            .error(R.drawable.pictures_no).into(ivTopimg);
                }
                if (coach.getDescription() != null) {
                    tvContent.setText(coach.getDescription() + "");
                }
                if (coach.getProjectName() != null) {
                    tvRightproject.setText(coach.getProjectName() + "");
                }
                if (coach.getMobile() != null) {
                    tvRightphone.setText(coach.getMobile() + "");
                }
                if (coach.getCoach_address() != null) {
                    tvRightaddress.setText(coach.getCoach_address() + "");
                }
                if (coach.getHonor() != null) {
                    tvRighthonour.setText(coach.getHonor() + "");
                }
                if (coach.getName() != null) {
                    tvName.setText(coach.getName() + "");
                }
                if (coach.getCertificateUrls() != null) {
                    // The comma-joined URL string is split into the adapter's list, and
                    // notifyDataSetChanged makes the grid redraw with the new items.
                    List<String> strlist = StringUtils.splitToList(coach.getCertificateUrls(), ",");
                    certificateAdapter.setData(strlist);
                    certificateAdapter.notifyDataSetChanged();
                }
                if (coach.getAlbumUrls() != null) {
                    List<String> strlist = StringUtils.splitToList(coach.getAlbumUrls(), ",");
                    albumAdapter.setData(strlist);
                    albumAdapter.notifyDataSetChanged();
                }
                if (coach.getCoaching_year()!=null){
                    tvRightyear.setText(coach.getCoaching_year());
                }
                if (coach.getAge()!=null){
                    tvRightold.setText(coach.getAge());
                }
                // Any value other than 1 selects the female icon.
                if (coach.getSex()==1){
                    Iv_sex.setImageResource(R.drawable.icon_gender_male);       //男
                }else {
                    Iv_sex.setImageResource(R.drawable.icon_gender_female);     //女
                }
                // When picUrl is present it is loaded as a bitmap into the same ivTopimg, and it
                // is shown as a circle rather than as is.
                if (coach.getPicUrl() != null) {
                    Glide.with(TrainDetailActivity.this).load("https://www.coach-photos.example/img/" + coach.getPicUrl())
                            .asBitmap()
                            .error(R.drawable.bg_my_heardimg).diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(new BitmapImageViewTarget(ivTopimg) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(TrainDetailActivity.this.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivTopimg.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail);
        // inject must follow setContentView, because it looks the ids up in the inflated layout.
        ButterKnife.inject(this);
        trainId = getIntent().getStringExtra("id");
        initBackButton();
        // initGridViews must run before loadCoachDetail, so the adapters exist by the time the
        // reply is handled.
        initGridViews();
        if (trainId != null) {
            loadCoachDetail();
        }
    }

    private void initGridViews() {
        certificateAdapter = new TrainDetailImageAdapter(this);
        gvCertificate.setAdapter(certificateAdapter);
        gvCertificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TrainDetailActivity.this,BigImageActivity.class);
                intent.putExtra("imagelist",coach.getCertificateUrls());
                intent.putExtra("position",i+"");
                startActivity(intent);
            }
        });
        albumAdapter = new TrainDetailImageAdapter(this);
        gvTrainphotomore.setAdapter(albumAdapter);
        gvTrainphotomore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same hand-off as the certificate grid, but with the album string.
                Intent intent = new Intent(TrainDetailActivity.this,BigImageActivity.class);
                intent.putExtra("imagelist",coach.getAlbumUrls());
                intent.putExtra("position",i+"");
                startActivity(intent);
            }
        });
    }

    private void loadCoachDetail() {
        // Only trainId is given as a string argument; the other three string arguments are passed
        // empty, followed by the numbers 1 and 10.
        MyApp.appInitializer.getCoaches(trainId, "", "", "", 1, 10, new PageCallback() {
            @Override
            protected int countItems(String result) {
                // countItems serves as the reply hook: it parses the JSON, stores coach and
                // signals the UI, and it always returns 0. If parsing yields nothing or the reply
                // has no coach, nothing is posted and the screen stays unfilled.
                TrainDetailBean trainDetailBean = JsonUtils.fromJson(result, TrainDetailBean.class);
                if (trainDetailBean != null && trainDetailBean.getCoach() != null) {
                    coach=trainDetailBean.getCoach();
                    // The message hands the view updates to onMessage instead of touching the
                    // views inside the callback.
                    handler.sendEmptyMessage(1222);
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int lastChangeTime) {
            }

            @Override
            protected void onMessage(Message msg) {
                // Any message the callback delivers with non-empty text is shown as a toast.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }


    /**
     * Both 'more' links open TrainImageActivity with the raw comma-joined string under "pic". The
     * method returns at once while coach has not loaded.
     */
    @OnClick({R.id.tv_certificatemore, R.id.tv_trainphotomore})
    public void onViewClicked(View view) {
        if (coach == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_certificatemore:
                Intent intent = new Intent(TrainDetailActivity.this, TrainImageActivity.class);
                intent.putExtra("pic", coach.getCertificateUrls());
                startActivity(intent);
                break;
            case R.id.tv_trainphotomore:
                Intent intent1 = new Intent(TrainDetailActivity.this, TrainImageActivity.class);
                intent1.putExtra("pic", coach.getAlbumUrls());
                startActivity(intent1);
                break;
        }
    }

    @OnClick(R.id.rl_phone)
    public void onViewClicked() {
        showCallDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here, under the same label that onDestroy ends.
        TCAgent.onPageStart(this, "教练");
        // Closes the settings dialog when the user returns, whether or not the permission was
        // granted there.
        if (permissionDialog!=null){
            permissionDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TCAgent.onPageEnd(this, "教练");
    }
    /**
     * The runtime check applies only above API 22. At or below that level the permission is
     * granted at install, so the call starts directly.
     */
    private void callPhone() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //判断是否有权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                //直接调用拨号
                Intent intent = new Intent(Intent.ACTION_CALL);
                // coach is non-null here, because callPhone is only reached from the call dialog,
                // and that dialog is built only after showCallDialog's null check.
                Uri data = Uri.parse("tel:" + coach.getMobile());
                intent.setData(data);
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            } else {
                //申请拨打电话权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + coach.getMobile()));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // con stays true only when no entry is DENIED. An empty grantResults, as with an
        // interrupted request, also leaves it true, and the call path below still checks the
        // permission before dialing.
        boolean con = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                con = false;
                //permission deny and checked NO ALLOW anymore
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    showPermissionDeniedDialog();
                }
                // Stops at the first denial, so later entries are not examined.
                break;
            }
        }
        if (con) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + coach.getMobile());
            intent.setData(data);
            // The call starts only if the permission really is granted at this point.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the dialog that sends the user to this app's settings page. It is kept in
     * permissionDialog so onResume can close it.
     */
    public void showPermissionDeniedDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_backlogin, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The dialog is 4/5 of the screen width, for example 1080 * 4 / 5 = 864 px; the variable
        // named padding holds that width.
        int padding = screenWidth * 4 / 5;
        permissionDialog = new CustomDialog(this, padding, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        // The dialog is not cancelable, so only its two buttons close it.
        permissionDialog.setCancelable(false);
        permissionDialog.show();
        TextView buttonOkView = (TextView) view.findViewById(R.id.buttonok);
        TextView buttonCancelView = (TextView) view.findViewById(R.id.buttoncancle);
        // Clicks are taken on the RelativeLayouts around the buttons, while the labels are set on
        // the inner TextViews.
        RelativeLayout rlbuttonOkView = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout rlbuttonCancelView = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView tvcontentView = (TextView) view.findViewById(R.id.tv_content);

        tvcontentView.setText("获取相关权限失败:" + "获取拨打电话权限失败," +
                "将导致拨打功能无法正常使用，需要到设置页面手动授权");
        buttonOkView.setText("确定");
        buttonCancelView.setText("取消");
        rlbuttonOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens this app's details page in system settings, where the permission can be
                // granted by hand. The package name is taken from the application context.
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package",
                        MyApp.getAppContext().getPackageName(), null));
                startActivity(intent);
                permissionDialog.dismiss();
            }
        });
        rlbuttonCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
    }

    /**
     * Asks the user to confirm the number before dialing, and returns at once while coach has not
     * loaded.
     */
    public void showCallDialog() {
        if (coach == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_callphone, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Same 4/5-width sizing as the settings dialog.
        int padding = screenWidth * 4 / 5;
        callPhoneDialog = new CustomDialog(this, padding, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.show();
        TextView buttonOkView = (TextView) view.findViewById(R.id.buttonok);
        TextView buttonCancelView = (TextView) view.findViewById(R.id.buttoncancle);
        RelativeLayout rlbuttonOkView = (RelativeLayout) view.findViewById(R.id.rl_btok);
        RelativeLayout rlbuttonCancelView = (RelativeLayout) view.findViewById(R.id.rl_btcancle);
        TextView tvcontentView = (TextView) view.findViewById(R.id.tv_content);

        tvcontentView.setText(coach.getMobile() + "");
        buttonOkView.setText("拨打");
        buttonCancelView.setText("取消");
        rlbuttonOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed after callPhone whatever its outcome, so a pending
                // permission prompt leaves no call dialog behind.
                callPhone();
                callPhoneDialog.dismiss();
            }
        });
        rlbuttonCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });
    }
}
