/*
 * Shows a pager of remote images that opens at a chosen page. onCreate reads a list string and a
 * start position from the Intent, splits the list into imageUrls and posts message 211. onMessage
 * then fills the ConvenientBanner with one BannerImageHolder per page and jumps to the start page.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    /**
     * Replaced wholesale by the split result in onCreate; onMessage still guards against a null or
     * empty result.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String position;
    private String imageList;
    @InjectView(R.id.banner)
    ConvenientBanner banner;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 211:
                // A null or empty list leaves the banner unset and shows a failure toast instead.
                if (imageUrls != null && imageUrls.size() > 0) {

                    banner.setManualPageable(imageUrls.size() == 1 ? false : true);// 只有一张图片时禁止手动翻页
                    // Each page gets a new BannerImageHolder, which receives one entry of
                    // imageUrls in UpdateUI.
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                                 @Override
                                 public Object createHolder() {
                                     return new BannerImageHolder();
                                 }
                             }, imageUrls).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int currentindex) {

                        }
                    });
                    // position must be a decimal integer string, because Integer.valueOf throws on
                    // anything else; "2" becomes page index 2.
                    banner.setcurrentitem(Integer.valueOf(position));
                } else {
                    ToastUtils.show(this, "轮播图片加载失败！");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        ButterKnife.inject(this);
        initBackButton();

        imageList = getIntent().getStringExtra("imagelist");
        position = getIntent().getStringExtra("position");
        //设置轮播图片
        if (!StringUtils.isEmpty(imageList)&&!StringUtils.isEmpty(position)) {
            imageUrls = StringUtils.splitToList(imageList, ",");
            handler.sendEmptyMessage(211);
        }

    }

    /**
     * Keeps the ImageView it created so that UpdateUI draws into that same view; UpdateUI uses
     * only the path string, not position.
     */
    public class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is appended to a fixed base address, so entries are relative paths; the same
            // placeholder drawable shows while loading and on error.
            Glide.with(context).load("https://www.ydly.info/img/"+data).placeholder(R.drawable.pictures_no).priority(Priority.LOW)
                    .error(R.drawable.pictures_no).into(imageView);
        }
    }
}
