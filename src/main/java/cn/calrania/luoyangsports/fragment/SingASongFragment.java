/*
 * Shows an image banner above two shop lists inside a paged list fragment. createView inflates the
 * layout once and caches it, fills imageUrls with four fixed addresses and posts message 123128;
 * onMessage reacts by building the banner pages, each a BannerImageHolder that loads its URL with
 * Picasso. bindListView gives the base list a title header and a ShoppingListAdapter, and gives
 * lvNewshop its own adapter whose clicks open ShopDetailActivity. Views are injected with
 * ButterKnife on the view returned by the base onCreateView and reset in onDestroyView. The
 * refresh and load-more hooks do nothing, and countItems reports zero.
 */
package cn.calrania.luoyangsports.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBasePageFragment;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity;
import cn.calrania.luoyangsports.adapter.ShoppingListAdapter;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.squareup.picasso.Picasso;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/*
* 曲目热歌和新歌
* */
public class SingASongFragment extends UniBasePageFragment {
    private static final String KEY_CATE_ID = "cate_id";

    private static final String KEY_POSITION = "position";

    private View rootView2;

    /**
     * 热歌
     */
    @InjectView(R.id.tv_hotshop)
    TextView tvHotshop;

    /**
     * 最新单曲
     */
    @InjectView(R.id.gv_newshop)
    ListView lvNewshop;
    @InjectView(R.id.tv_newshop)
    TextView tvNewshop;
    @InjectView(R.id.banner)
    ConvenientBanner banner;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 123128:
                if (imageUrls != null && imageUrls.size() > 0) {
                    // Swiping is turned off only when there is a single image; with the four URLs
                    // added here, size 4 makes the banner pageable.
                    banner.setManualPageable(imageUrls.size() == 1 ? false : true);
                    banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder>() {
                        @Override
                        public BannerImageHolder createHolder() {
                            return new BannerImageHolder();
                        }
                    }, imageUrls).setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_blue});
                    banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });
                } else
                    ToastUtils.show(getContext(), "轮播图片加载失败！");
                break;
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        ShoppingListAdapter hotShopAdapter = new ShoppingListAdapter(getActivity());
        View hotHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_singasong_title, null);
        // The title header is added before setAdapter is called; it is inflated without a parent,
        // so it is not attached to any container.
        listView.addHeaderView(hotHeaderView);
        listView.setAdapter(hotShopAdapter);

        ShoppingListAdapter newShopAdapter = new ShoppingListAdapter(getActivity());
        // lvNewshop gets an adapter separate from the base list's adapter, and its row clicks
        // start ShopDetailActivity without passing any extras.
        lvNewshop.setAdapter(newShopAdapter);
        lvNewshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    protected int countItems(String resultJson) {
        // Returns zero without reading the response, so no fetched result is parsed or counted.
        return 0;
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Returning the cached view also skips loadBannerImages, which appends to imageUrls
        // without clearing it; without this check, each new inflation would add the four URLs
        // again.
        if (null != rootView2)
            return rootView2;

        rootView2 = inflater.inflate(R.layout.fragment_singasong, container, false);
        loadBannerImages();
        return rootView2;
    }


    /**
     * Filled by loadBannerImages and read by onMessage when it builds the banner pages.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getPageSize() {
        // Requests use pages of 10 items.
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Page numbering starts at 1.
        return 1;
    }


    /**
     * Adapts one banner page. createView makes a FIT_XY image view and stores it in the holder,
     * and UpdateUI loads the page's URL into that stored view, so createView must run first on the
     * same holder.
     */
    public class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            Picasso.with(context).load(data).into(imageView);

        }
    }

    /**
     * Runs only on the first inflation. Banner setup is left to onMessage, which handles the
     * posted message.
     */
    private void loadBannerImages() {
        imageUrls.add("https://gss2.bdstatic.com/9fo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike220%2C5%2C5%2C220%2C73/sign=57111e4c0ff41bd5ce5ee0a630b3eaae/aa64034f78f0f73685ccb5660b55b319ebc413a2.jpg");
        imageUrls.add("http://pic15.nipic.com/20110628/1369025_000046377000_2.jpg");
        imageUrls.add("http://pic.58pic.com/58pic/14/35/36/60Q58PICq83_1024.jpg");
        imageUrls.add("http://img2.imgtn.bdimg.com/it/u=1675708565,3891978943&fm=27&gp=0.jpg");

        handler.sendEmptyMessage(123128);

    }

    /**
     * Stores the position and the category id in the argument bundle under the two key constants.
     */
    public static SingASongFragment newInstance(String cateId, int position) {
        SingASongFragment pageFragment = new SingASongFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_CATE_ID, cateId);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four injected views after the base class has torn down the view.
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = super.onCreateView(inflater, container, savedInstanceState);
        // Injection targets the view the base class returns, which must contain all four ids or
        // the required lookup fails.
        ButterKnife.inject(this, fragView);
        return fragView;
    }


}
