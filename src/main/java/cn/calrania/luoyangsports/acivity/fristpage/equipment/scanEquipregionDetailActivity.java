/*
 * Shows one piece of equipment's details and image and lets the user open a repair request for it.
 * onCreate reads an id and an image path from the launching Intent, starts the detail request when
 * an id is present, and posts an image message when a path is present. The request callback parses
 * the JSON body, stores the equipment bean in a field and posts message 1331, which onMessage
 * handles by filling the text views from that field. Message 1231 loads the image into the icon
 * view. The repair row does nothing until the equipment field has been set.
 */
package cn.calrania.luoyangsports.acivity.fristpage.equipment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.EquitRegionBea;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.RepairActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class scanEquipregionDetailActivity extends UniBaseActivity {

    private  CustomDialog apiClient;
    /**
     * Taken from the Intent's "id" extra; when it is null, no detail request is made.
     */
    private String equipmentId;
    /**
     * Assigned by the request callback before message 1331 is posted, then read by onMessage and
     * onViewClicked; it stays null until a non-null bean is parsed.
     */
    private EquitRegionBea.EquipmentBean equipment;

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_style)
    TextView tvStyle;
    @InjectView(R.id.rl_style)
    RelativeLayout rlStyle;
    @InjectView(R.id.textView3)
    TextView textView3;
    @InjectView(R.id.rl_repair)
    RelativeLayout rlRepair;
    @InjectView(R.id.tv_equipment)
    TextView tvEquipment;
    @InjectView(R.id.tv_introduce)
    TextView tvIntroduce;
    @InjectView(R.id.tv_attention)
    TextView tvAttention;
    @InjectView(R.id.tv_rightaddress)
    TextView tvRightaddress;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_rightregion)
    TextView tvRightregion;
    @InjectView(R.id.tv_region)
    TextView tvRegion;
    @InjectView(R.id.tv_rightstute)
    TextView tvRightstute;
    @InjectView(R.id.tv_stute)
    TextView tvStute;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.iv_icon)
    ImageView ivIcon;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Taken from the Intent's "url" extra and appended to a fixed base address when the image is
     * loaded.
     */
    private String imageUrl;



    /**
     * Message 1331 fills the details from equipment, and message 1231 starts the image load; other
     * what values fall through the switch untouched.
     */
    @Override
    protected void onMessage(Message message) {
        switch (message.what){


            // equipment details loaded
            case 1331:

                // Each view is written only when its value is non-empty, so a blank server value
                // leaves the layout's existing text instead of clearing it.
                if (!StringUtils.isEmpty(equipment.getDetails()))
                tvIntroduce.setText(equipment.getDetails());

                if (!StringUtils.isEmpty(equipment.getType_desc()))
                tvEquipment.setText(equipment.getType_desc());

                if (!StringUtils.isEmpty(equipment.getTips()))
                tvAttention.setText(equipment.getTips());

                if (!StringUtils.isEmpty(equipment.getType_name()))
                tvTitle.setText(equipment.getType_name());

                // Brand and manufacturer get a Chinese label prefix meaning "Brand:" and
                // "Manufacturer:", while region and address are written as bare values.
                if (!StringUtils.isEmpty(equipment.getBrand()))
                tvStyle.setText("品牌："+equipment.getBrand());

                if (!StringUtils.isEmpty(equipment.getFirm_name()))
                tvTime.setText("厂商："+equipment.getFirm_name());

                if (!StringUtils.isEmpty(equipment.getArea_name()))
                tvRightregion.setText(""+equipment.getArea_name());

                if (!StringUtils.isEmpty(equipment.getAddress()))
                tvRightaddress.setText(""+equipment.getAddress());

                if (!StringUtils.isEmpty(""+equipment.getState())){
                    // Maps the state code to a label: 0 awaiting installation, 1 normal, 2 under
                    // repair, 3 removed from service. For example, state 2 sets the under-repair
                    // label, and any code outside 0 to 3 leaves tvRightstute unchanged.
                    if (equipment.getState() == 0) {
                        tvRightstute.setText("待安装");
                    } else if (equipment.getState() == 1) {
                        tvRightstute.setText("正常");
                    } else if (equipment.getState() == 2) {
                        tvRightstute.setText("维修中");
                    } else if (equipment.getState() == 3) {
                        tvRightstute.setText("已下架");
                    }
                }

                break;

            // load the equipment image with rounded corners
            case 1231:

                // Decodes the image as a Bitmap so the custom target can wrap it. centerCrop fills
                // the view, pictures_no is shown when loading fails, and DiskCacheStrategy.ALL
                // caches both the source and the transformed image.
                Glide.with(this)
                        .load("https://www.sports-app.example/img/"+imageUrl)
                        .asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(ivIcon) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // The base call sets the plain bitmap first, and the rounded drawable
                        // below replaces it straight away.
                        super.setResource(bitmap);

                        final RoundedBitmapDrawable
                                circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        // The radius is in the bitmap's pixels, so how round the corners look
                        // depends on the image size and how the view scales it.
                        circularBitmapDrawable.setCornerRadius(15);
                        ivIcon.setImageDrawable(circularBitmapDrawable);

                    }
                });

                break;



        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipregion_detailscan);
        // Injection has to follow setContentView, because the injector looks views up in the
        // inflated layout and throws on a missing id.
        ButterKnife.inject(this);
        initBackButton();

        // Either extra may be missing: a null id skips the request, and a url that
        // StringUtils.isEmpty reports as empty skips the image message.
        equipmentId = getIntent().getStringExtra("id");
        imageUrl  = getIntent().getStringExtra("url");
        if (equipmentId!= null){
            loadEquipmentDetail();
        }

        if (!StringUtils.isEmpty(imageUrl)){
            handler.sendEmptyMessage(1231);
        }


    }

    /**
     * Requests the equipment detail by equipmentId.
     */
    private void loadEquipmentDetail() {
        MyApp.appInitializer.getEquipmentInfo(equipmentId, new PageCallback() {
            @Override
            protected int countItems(String body) {
                // Parsing happens inside countItems, whose return value here is always 0; the real
                // result is handed over through the equipment field and message 1331.
                EquitRegionBea equitRegionBea = JsonUtils.fromJson(body, EquitRegionBea.class);
                if (equitRegionBea != null) {
                    equipment = equitRegionBea.getEquipment();
                  if (equipment!=null) {
                        // The field is assigned before the message is sent, so onMessage reads the
                        // new bean. A failed parse or a missing equipment object sends nothing,
                        // and the screen keeps its layout text.
                        handler.sendEmptyMessage(1331);
                   }
                }

                return 0;
            }

            // The body is empty, so after a failure the views keep their default text and the
            // repair row stays inactive while equipment is null.
            protected void onFailure(int code) {

            }

            @Override
            protected void onMessage(Message msg) {

                // Shows the callback's message text as a toast when it is not empty.
                if (!StringUtils.isEmpty(msg.obj.toString()))
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());

            }
        });
    }

    /**
     * The injector attaches this to rl_repair through a debouncing click listener.
     */
    @OnClick(R.id.rl_repair)
    public void onViewClicked() {
        // details not loaded yet
        if (equipment == null) {
            return;
        }
        // Passes the id, type name, address and area name to RepairActivity as extras. The id
        // becomes a string by empty-string concatenation, so an id of 42 is sent as "42".
        Intent intent = new Intent(this, RepairActivity.class);
        intent.putExtra("id",""+equipment.getId());
        intent.putExtra("name",equipment.getType_name());
        intent.putExtra("address",equipment.getAddress());
        intent.putExtra("areaname",equipment.getArea_name());
        startActivity(intent);
    }
}
