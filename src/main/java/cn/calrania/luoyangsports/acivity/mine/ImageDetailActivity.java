/*
 * Shows a list of image names in a swipeable banner and lets the user drop the page on screen.
 * onCreate reads a mode from the "sign" extra plus up to three lists, then posts message 123128.
 * onMessage fills the banner from the ID-card list when the mode is "idcard" and from the general
 * list otherwise. Tapping delete removes the current page from the chosen lists, returns the
 * shortened lists and the index with RESULT_OK, and closes the screen.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class ImageDetailActivity extends UniBaseActivity {
    @InjectView(R.id.banner)
    ConvenientBanner  banner;
    @InjectView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @InjectView(R.id.btn_delete)
    Button btnDelete;

    /**
     * These empty lists are replaced in onCreate by whatever the intent holds, which is null when
     * an extra is absent. onMessage null-checks the lists before use.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> idCardUrls = new ArrayList<>();
    private List<String> signImageUrls = new ArrayList<>();

    private String signType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.inject(this);
        signType = getIntent().getStringExtra("sign");
        imageUrls = getIntent().getStringArrayListExtra("imglist");
        idCardUrls = getIntent().getStringArrayListExtra("idcardlist");
        signImageUrls = getIntent().getStringArrayListExtra("signimglist");
        // Either non-empty list posts the same message, and onMessage, not this check, decides
        // which list is shown. In "idcard" mode an image list on its own shows nothing and reports
        // a load failure.
        if(imageUrls!=null&&imageUrls.size()>0){
            handler.sendEmptyMessage(123128);
        }
        if(idCardUrls!=null&&idCardUrls.size()>0){
            handler.sendEmptyMessage(123128);
        }
    }

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what){
            case 123128:
                if(signType.equals("idcard")){
                    // A single image turns off manual paging, so one picture stays still while two
                    // or more can be swiped. For example, a list of 3 gives
                    // setManualPageable(true).
                    if (idCardUrls != null && idCardUrls.size() > 0) {
                        //设置是否翻页
                        banner.setManualPageable(idCardUrls.size() == 1 ? false : true);
                        //设置图片集合
                        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new ImageHolder();
                            }
                        }, idCardUrls).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                        //设置点击监听事件
                        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                            }
                        });
                    } else {
                        ToastUtils.showToast(ImageDetailActivity.this, "轮播图片加载失败！");
                    }
                }else{
                    // Same setup as the ID-card branch, but over the general image list.
                    if (imageUrls != null && imageUrls.size() > 0) {
                        //设置是否翻页
                        banner.setManualPageable(imageUrls.size() == 1 ? false : true);
                        //设置图片集合
                        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new ImageHolder();
                            }
                        }, imageUrls).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                        //设置点击监听事件
                        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                            }
                        });
                    } else {
                        ToastUtils.showToast(ImageDetailActivity.this, "轮播图片加载失败！");
                    }
                }

                break;
        }
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // The banner's current page is used as the list index. For example, on page 1 of [a, b, c]
        // the list becomes [a, c] and "1" is returned as position.
        int currentItem=banner.getCurrentItem();
        if(signType.equals("idcard")){
            idCardUrls.remove(currentItem);
            Intent intent=new Intent();
            intent.putExtra("idcardlist", (Serializable) idCardUrls);
            // The index goes back as a String, not an int, so the caller reads it with
            // getStringExtra.
            intent.putExtra("position",""+currentItem);
            setResult(RESULT_OK,intent);
        }else{

            imageUrls.remove(currentItem);
            // The signature list is trimmed at the same index, so it has to line up entry for
            // entry with the image list for the returned pair to stay in step.
            signImageUrls.remove(currentItem);
            Intent intent=new Intent();
            intent.putExtra("imglist", (Serializable) imageUrls);
            intent.putExtra("signimglist", (Serializable) signImageUrls);
            intent.putExtra("position",""+currentItem);
            setResult(RESULT_OK,intent);
        }
        finish();
    }
    /**
     * Banner page holder: createView builds one ImageView per holder, and UpdateUI reloads that
     * view for each position it is bound to.
     */
    public class ImageHolder implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each picture to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            // The page's data is a relative name appended to a fixed base address. The same
            // drawable is shown while loading and on failure, and LOW priority lets other Glide
            // requests go first.
            Glide.with(context).load( "https://www.ydly.info/img/" +data).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(imageView);
        }
    }
}
