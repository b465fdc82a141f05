/*
 * Binds venue records to rows of item_sitelist: a rounded cover image, the name, the area, the
 * distance, a type description, refund and video badges, and a star rating. setItems supplies the
 * list and getCount sizes the view from it, giving zero when it is null. getView reuses rows
 * through the holder kept in the view tag and reads every field from the record at the position.
 * The cover loads asynchronously through Glide, whose callback rounds the bitmap after decoding,
 * while the texts, badges and rating are set during the bind itself.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SiteListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/** 场馆
 */

public class SiteListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to start Glide requests and to supply resources for the rounded
     * drawable.
     */
    Context context;
    private List<SiteListBean.RecordsBean.ListBean> items = new ArrayList<>();

    public SiteListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SiteListBean.RecordsBean.ListBean> items) {
        this.items = items;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        SiteViewHolder holder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_sitelist,null);
            holder = new SiteViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.siteView = (TextView) view.findViewById(R.id.tv_site);
            holder.venueStyleView = (TextView) view.findViewById(R.id.tv_venuestyle);
            holder.kmView = (TextView) view.findViewById(R.id.tv_km);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            holder.backMoneyView = (ImageView) view.findViewById(R.id.iv_backmoney);
            holder.lookVideoView = (ImageView) view.findViewById(R.id.iv_lookvideo);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.iv_shop_pf_shanghupingfen);
            view.setTag(holder);
        }else {
            holder = (SiteViewHolder) view.getTag();
        }

        // A request is made only for a non-empty url, and the stored relative path is appended to
        // a fixed image host base. An empty url shows the pictures_no drawable directly, with no
        // load.
        if (!StringUtil.isEmpty(items.get(i).getUrl())){
            // The anonymous target reads the image view through this local, because its callback
            // runs later, once the bitmap has been decoded.
            SiteViewHolder viewHolder = holder;
            Glide.with(context).load("https://images.example/img/"+items.get(i).getUrl())
                    .asBitmap().centerCrop()
                    .placeholder(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(final Bitmap resource) {
                            // The base class first shows the plain bitmap, which is then replaced
                            // by a rounded copy with a 15 pixel corner radius.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(15f);
                            viewHolder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }else {
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }


        if (!StringUtil.isEmpty(items.get(i).getName())) {
            holder.titleView.setText(items.get(i).getName());
        }
        if (!StringUtil.isEmpty(items.get(i).getArea_name())) {
            holder.siteView.setText(items.get(i).getArea_name());
        }
        // The distance passes through StringUtil.formatDistance before the km suffix is added. A
        // missing distance shows 未知, so this view is written on every bind.
        if (!StringUtil.isEmpty(items.get(i).getDistance())) {
            holder.kmView.setText(StringUtil.formatDistance(items.get(i).getDistance())+"km");
        }else {
            holder.kmView.setText("未知");
        }
        if (!StringUtil.isEmpty(items.get(i).getTypeDesc())) {
            holder.venueStyleView.setText(items.get(i).getTypeDesc());
        }

        // The number is turned into text only for the emptiness check. A fund value of 1 shows the
        // refund badge, and any other value hides it.
        if (!StringUtil.isEmpty(items.get(i).getFund()+"")) {
            if (items.get(i).getFund() == 1) {
                holder.backMoneyView.setVisibility(View.VISIBLE);
            }else {
                holder.backMoneyView.setVisibility(View.GONE);
            }
        }
        // The same rule applies to video: 1 shows the video badge, and anything else hides it.
        if (!StringUtil.isEmpty(items.get(i).getVideo()+"")) {
            if (items.get(i).getVideo() == 1) {
                holder.lookVideoView.setVisibility(View.VISIBLE);
            }else {
                holder.lookVideoView.setVisibility(View.GONE);
            }
        }
        if (!StringUtil.isEmpty(items.get(i).getGrade()+"")) {
            // Math.ceil rounds the grade up to whole stars; for example, 3.2 becomes 4.0, while
            // 4.0 stays 4.0.
            holder.ratingBar.setRating((float) Math.ceil(items.get(i).getGrade()));
        }

        return view;
    }


    /**
     * Caches the eight child views of one inflated row. The holder is stored as that row's tag and
     * read back when the row is reused.
     */
    static class SiteViewHolder {
        TextView titleView;//标题
        TextView siteView;//地点
        TextView venueStyleView;//场馆类型
        TextView kmView;//距离多少公里
        ImageView iconView;//图片
        ImageView backMoneyView;//退款
        ImageView lookVideoView;//可看视频
        RatingBar ratingBar;//星级
    }

}
