/*
 * Binds sports activity records to rows of item_soprtlist, showing a title, a start time, a price
 * or free label, a situation text and a rounded cover image. setItems stores the list and getCount
 * returns its size, or zero when it is null. getView reuses rows through the holder kept in the
 * view tag. The cover comes from the first entry of a comma-separated urls field. It is loaded
 * with Glide, and the callback rounds the bitmap's corners once it is decoded.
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
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SportAndErcisecommendBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育活动
 */

public class SportListAdapter extends BaseAdapter {

    /**
     * Replaced by setItems; getView reads the record at each position from this list.
     */
    List<SportAndErcisecommendBean> items = new ArrayList<>();
    Context context;

    public SportListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SportAndErcisecommendBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 :items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final SportViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_soprtlist,null);
            holder = new SportViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);
            holder.stateView = (TextView) view.findViewById(R.id.tv_stute);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        }else {
            holder = (SportViewHolder) view.getTag();
        }

        if (items.get(position).getName() != null){
            holder.titleView.setText(items.get(position).getName());
        }

        // The start time is shown as its plain string form; no date formatting is applied here.
        if (!StringUtil.isEmpty(items.get(position).getBegin_time()+"")){
            holder.timeView.setText(items.get(position).getBegin_time()+"");
        }

        // The price depends on the ischarge flag. A charging record with a charge shows the yuan
        // sign plus the value, so a charge of 20 shows ¥20. A charging record with an empty charge
        // shows 免费, as does any record whose ischarge flag is not 1.
        if (items.get(position).getIscharge() ==1){//收费

            if (!StringUtil.isEmpty(items.get(position).getCharge()+"")){
                holder.priceView.setText("¥"+items.get(position).getCharge());
            }else {
                holder.priceView.setText("免费");
            }
        }else {
            holder.priceView.setText("免费");
        }

        if (items.get(position).getSituation() != null){
            holder.stateView.setText(items.get(position).getSituation());
        }

        if (items.get(position).getUrls() != null){

            // The urls field may hold several comma-separated paths, but only the first one
            // becomes the cover.
            List<String> urlList = StringUtil.split(items.get(position).getUrls(), ",");


            if (urlList != null && urlList.get(0) != null) {
                SportViewHolder viewHolder = holder;
                // The first path is appended to the fixed image host base. Loading it as a bitmap
                // lets the target below build a rounded drawable from it.
                Glide.with(context).load("https://images.example/img/"+urlList.get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.drawable.pictures_no)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                        .into(new BitmapImageViewTarget(holder.iconView) {
                            @Override
                            protected void setResource(final Bitmap resource) {
                                // The plain bitmap is set first and then replaced by a copy with a
                                // 15 pixel corner radius.
                                super.setResource(resource);
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(15f);
                                viewHolder.iconView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }else {
                // The fallback branches set the pictures_no drawable directly, with no request
                // made.
                holder.iconView.setImageResource(R.drawable.pictures_no);
            }

        }else {
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }


        return view;
    }


    /**
     * Caches the five child views of one inflated row between binds.
     */
    static class SportViewHolder{
        TextView titleView;//标题
        TextView timeView;//时间
        TextView priceView;//价格
        TextView stateView;//状态
        ImageView iconView;//图片
    }

}
