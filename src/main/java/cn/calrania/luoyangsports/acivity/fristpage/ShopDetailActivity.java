/*
 * Shows one product and its specs. onCreate binds the views, reads the shopid extra, requests the
 * product detail through MyApp.appInitializer and creates the spec grid adapter; on API 23 and up
 * it also fades the back bar as the page scrolls. The request callback parses the JSON into
 * shopDetail, product and specList, marks only the first spec as checked, starts a thread to load
 * the background bitmap when a picture path exists, and sends 1333 to handler; that thread sends
 * 1115. onMessage fills the texts, the rounded top icon and the grid on 1333, shows the bitmap on
 * 1115 and refreshes the grid on 1114.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ShopDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ShopSpecListAdapter;
import cn.calrania.luoyangsports.untils.BitmapLoader;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends UniBaseActivity {
    /**
     * Read from the shopid extra in onCreate and passed unchanged to getProductDetail; it is null
     * if the extra is absent.
     */
    private String shopId;
    private ShopSpecListAdapter specAdapter;
    /**
     * Set from the parsed response in countItems and null until then, which is why the click
     * handlers check it.
     */
    private ShopDetailBean.ProductBean product;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.iv_topicon)
    ImageView ivTopicon;
    @InjectView(R.id.rl_topicon)
    RelativeLayout rlTopicon;
    @InjectView(R.id.tv_topname)
    TextView tvTopname;
    @InjectView(R.id.tv_topmoney)
    TextView tvTopmoney;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_adress)
    TextView tvAdress;
    @InjectView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @InjectView(R.id.tv_content_introduce)
    TextView tvContentIntroduce;
    @InjectView(R.id.view_introduce)
    View viewIntroduce;
    @InjectView(R.id.tv_inroduce_more)
    TextView tvInroduceMore;
    @InjectView(R.id.rl_inroduce_more_)
    RelativeLayout rlInroduceMore;
    @InjectView(R.id.tv_title_needknow)
    TextView tvTitleNeedknow;
    @InjectView(R.id.tv_content_needknow)
    TextView tvContentNeedknow;
    @InjectView(R.id.view_needknow)
    View viewNeedknow;
    @InjectView(R.id.tv_needknow_more)
    TextView tvNeedknowMore;
    @InjectView(R.id.rl_needknow_more)
    RelativeLayout rlNeedknowMore;
    @InjectView(R.id.rl_shopping)
    RelativeLayout rlShopping;

    @InjectView(R.id.img_back)
    ImageView imgBack;
    /**
     * Sent as the check extra in string form. Nothing in this class changes it, so it goes out as
     * "0", which matches the first spec that countItems marks as checked.
     */
    private int checkIndex = 0;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.gv_spec)
    GridViewForScrollView gvSpec;
    @InjectView(R.id.iv_bg)
    ImageView ivBg;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.sv_move)
    ScrollView svMove;
    List<String> picUrls = new ArrayList<>();
    /**
     * Starts as an empty list and is then replaced by the parsed spec list, which may be null;
     * hence the null checks before each use.
     */
    List<ShopDetailBean.SpecListBean> specList = new ArrayList<>();
    private ShopDetailBean shopDetail;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Refreshes the grid only for a non-empty list, so an empty or missing spec list
            // leaves the adapter's current data in place.
            case 1114:
                if (specList != null && specList.size() > 0) {
                    specAdapter.setData(specList);
                    specAdapter.notifyDataSetChanged();
                }
                break;
            case 1115:
                if (shopBitmap != null) {
                }
                // 1115 is sent by the loadTopImage thread right after it stores shopBitmap, so
                // this shows whatever that load returned.
                ivBg.setImageBitmap(shopBitmap);
                break;
            // Sent only from countItems after product was set to a non-null value, so product is
            // dereferenced here without a check.
            case 1333:
                if (product.getPic_url() != null) {
                    // Glide decodes the picture as a Bitmap, keeps both source and result in its
                    // disk cache, and shows pictures_no until the load completes.
                    Glide.with(this).load("https://www.venue-portal.example/img/" + product.getPic_url()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.pictures_no)
                            .into(new BitmapImageViewTarget(ivTopicon) {
                                // Lets the base target set the plain bitmap first, then replaces
                                // it with a rounded drawable with a corner radius of 15 pixels,
                                // built from the same bitmap.
                                @Override
                                protected void setResource(Bitmap resource) {
                                    super.setResource(resource);
                                    RoundedBitmapDrawable roundedDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    roundedDrawable.setCornerRadius(15);
                                    ivTopicon.setImageDrawable(roundedDrawable);
                                }
                            });

                } else {
                    ivTopicon.setImageResource(R.drawable.pictures_no);
                }
                // Each text is set only for a non-null value, so a missing field leaves the text
                // from the layout in place.
                if (product.getName() != null) {
                    tvTopname.setText(product.getName());
                }
                if (product.getStart_time() != null) {
                    tvTime.setText("时间：" + product.getStart_time());
                }
                if (product.getPerformances_address() != null) {
                    tvAdress.setText("地点：" + product.getPerformances_address());

                }
                // Both bounds are required; for example, a min of 50 and a max of 120 show as "¥
                // 50-120".
                if (product.getMinPrice() != null && product.getMaxPrice() != null) {
                    tvTopmoney.setText("¥ " + product.getMinPrice() + "-" + product.getMaxPrice());
                }
                if (product.getDescription() != null) {
                    tvContentIntroduce.setText(product.getDescription());
                }
                if (product.getNotice() != null) {
                    tvContentNeedknow.setText(product.getNotice());
                }
                if (specList != null && specList.size() > 0) {
                    specAdapter.setData(specList);
                    specAdapter.notifyDataSetChanged();
                }

                // State 1 shows the shopping row. Any other value hides it with GONE, so the row
                // takes no layout space.
                if (product.getState() == 1) {
                    rlShopping.setVisibility(View.VISIBLE);
                } else {
                    rlShopping.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * TargetApi silences the lint check for setOnScrollChangeListener, which is API 23+; the
     * SDK_INT > LOLLIPOP_MR1 check below is what really guards it at runtime.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.inject(this);
        shopId = getIntent().getStringExtra("shopid");
        loadShopData();
        // This must run before any 1114 or 1333 message reaches onMessage, or specAdapter would
        // be null there.
        initSpecList();


        initBackButton();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            svMove.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom edge of the back bar is the scroll distance over which the bar
                    // turns opaque.
                    int height = rlBack.getBottom();

                    // fade the top bar in while scrolling past it
                    if (scrollY <= height) {
                        // With a bottom of 150 and scrollY 75, scale is 0.5 and alpha is 127, a
                        // half-transparent blue; at scrollY 150, alpha reaches 255. If height is 0
                        // at scrollY 0, 0f/0 is NaN and the int cast gives alpha 0.
                        float scale = (float) scrollY / height;
                        int alpha = (int) (255 * scale);
                        rlBack.setBackgroundColor(Color.argb(alpha, 45, 135, 255));
                    } else {
                        // Beyond the bar, the systemcolor resource replaces the computed colour.
                        rlBack.setBackgroundResource(R.color.systemcolor);
                    }
                }
            });
        }
    }

    /**
     * The adapter starts with no data; specs reach it later through setData in onMessage.
     */
    private void initSpecList() {
        specAdapter = new ShopSpecListAdapter(this);
        gvSpec.setAdapter(specAdapter);
        gvSpec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position is ignored: every tap opens ShopspecActivity with the whole list and
                // checkIndex, the same extras the shopping row sends.
                Intent intent = new Intent(ShopDetailActivity.this, ShopspecActivity.class);
                // The cast throws ClassCastException if the list held at runtime does not
                // implement Serializable.
                intent.putExtra("specdata", (Serializable) specList);
                intent.putExtra("check", checkIndex + "");
                startActivity(intent);
                // activity_open animates the incoming screen, and 0 gives this screen no exit
                // animation.
                overridePendingTransition(R.anim.activity_open, 0);

            }
        });
    }

    private void loadShopData() {
        picUrls.add("https://gss2.bdstatic.com/9fo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike220%2C5%2C5%2C220%2C73/sign=57111e4c0ff41bd5ce5ee0a630b3eaae/aa64034f78f0f73685ccb5660b55b319ebc413a2.jpg");
        picUrls.add("http://pic15.nipic.com/20110628/1369025_000046377000_2.jpg");
        picUrls.add("http://pic.58pic.com/58pic/14/35/36/60Q58PICq83_1024.jpg");
        picUrls.add("http://img2.imgtn.bdimg.com/it/u=1675708565,3891978943&fm=27&gp=0.jpg");
        MyApp.appInitializer.getProductDetail(shopId, new PageCallback() {
            @Override
            protected int countItems(String data) {
                // If parsing yields null, nothing below runs and no message is sent, so the views
                // keep their layout defaults.
                shopDetail = JsonUtils.fromJson(data, ShopDetailBean.class);
                if (shopDetail != null) {
                    product = shopDetail.getProduct();
                    specList = shopDetail.getSpecList();
                    if (specList != null) {
                        // Marks only index 0 as checked; with three specs the flags become true,
                        // false, false.
                        for (int i = 0; i < specList.size(); i++) {
                            if (i == 0) {
                                specList.get(i).setIscheck(true);
                            } else {
                                specList.get(i).setIscheck(false);
                            }
                        }
                    }

                    if (product != null) {
                        // The background image is fetched only for a non-empty picture path. 1333
                        // is sent either way, and its handler picks the placeholder itself when
                        // the path is null.
                        if(!StringUtils.isEmpty(product.getPic_url())){
                            loadTopImage();
                        }

                        handler.sendEmptyMessage(1333);
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int curPage) {

            }

            @Override
            protected void onMessage(Message msg) {

            }
        });
    }



    private int imageSize = 12;
    private Bitmap shopBitmap;

    /**
     * Runs BitmapLoader on a new thread that touches no views; the result is passed through
     * shopBitmap, and ivBg is updated in onMessage when 1115 arrives.
     */
    private void loadTopImage() {
        new Thread(new Runnable() {
            public void run() {
                shopBitmap = BitmapLoader.loadBitmap("https://www.venue-portal.example/img/" + product.getPic_url(), imageSize);
                handler.sendEmptyMessage(1115);
            }
        }).start();

    }


    @OnClick({R.id.rl_shopping, R.id.rl_inroduce_more_, R.id.rl_needknow_more})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_shopping:
                Intent intent = new Intent(ShopDetailActivity.this, ShopspecActivity.class);
                intent.putExtra("specdata", (Serializable) specList);
                intent.putExtra("check", checkIndex + "");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, 0);

                break;
            case R.id.rl_inroduce_more_:
                // A non-null product implies that shopDetail is non-null too, because product is
                // taken from it.
                if (product != null) {
                    Intent webintent = new Intent(ShopDetailActivity.this, ShopWebDetailActivity.class);
                    // Appending "" turns a null details value into the text "null".
                    webintent.putExtra("url", shopDetail.getProduct().getDetails() + "");
                    startActivity(webintent);
                }
                break;
            case R.id.rl_needknow_more:
                if (product != null) {
                    Intent webintent2 = new Intent(ShopDetailActivity.this, ShopWebDetailActivity2.class);
                    // The notice text is sent under the url key, together with a fixed title for
                    // the second web screen.
                    webintent2.putExtra("url", product.getNotice() + "");
                    webintent2.putExtra("titlename", "购票须知");
                    startActivity(webintent2);
                }
                break;
        }
    }
}
