/*
 * Shows a simpler shop screen. onCreate inflates activity_shop_detail1, binds the views, reads the
 * shopid extra, fills the banner address list and centres the banner's page indicator. A tap on
 * the shopping row opens ConfirmActivity.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity1 extends UniBaseActivity {
    private String shopId;
    @InjectView(R.id.vp_item_goods_img)
    ConvenientBanner vpItemGoodsImg;
    @InjectView(R.id.rl_shopdetail)
    RelativeLayout rlShopdetail;
    @InjectView(R.id.rl_shopping)
    RelativeLayout rlShopping;
    /**
     * Filled once in onCreate with four fixed addresses; calling initBannerUrls again would append
     * duplicates.
     */
    List<String> bannerUrls = new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail1);
        ButterKnife.inject(this);
        // getStringExtra returns null when the launching intent has no shopid extra.
        shopId = getIntent().getStringExtra("shopid");
        initBannerUrls();
        // Must run after ButterKnife.inject, which assigns vpItemGoodsImg; before that call the
        // field is null.
        vpItemGoodsImg.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    private void initBannerUrls() {

        bannerUrls.add("https://gss2.bdstatic.com/9fo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike220%2C5%2C5%2C220%2C73/sign=57111e4c0ff41bd5ce5ee0a630b3eaae/aa64034f78f0f73685ccb5660b55b319ebc413a2.jpg");
        bannerUrls.add("http://pic15.nipic.com/20110628/1369025_000046377000_2.jpg");
        bannerUrls.add("http://pic.58pic.com/58pic/14/35/36/60Q58PICq83_1024.jpg");
        bannerUrls.add("http://img2.imgtn.bdimg.com/it/u=1675708565,3891978943&fm=27&gp=0.jpg");
    }



    @OnClick({R.id.rl_shopdetail, R.id.rl_shopping})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_shopping:
                // ConfirmActivity is started without extras, so neither shopId nor the banner list
                // is passed on.
                startActivity(new Intent(ShopDetailActivity1.this, ConfirmActivity.class));
                break;
        }
    }
}
