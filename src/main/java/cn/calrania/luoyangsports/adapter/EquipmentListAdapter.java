/*
 * Fills rows of a venue equipment list with name, area, address, a rounded thumbnail, a distance
 * in kilometres and a camera icon. getView reuses the holder in each row's tag. It writes the
 * non-null texts, loads the picture through Glide behind a fixed host prefix, formats the distance
 * and shows the video icon only for items flagged as having a camera. setData stores the list
 * without notifying the list view.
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

import cn.calrania.luoyangsports.Bean.EquipmentListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 器械列表
 */
public class EquipmentListAdapter extends BaseAdapter {

    /**
     * getCount treats null as an empty list; setData keeps the caller's list object itself.
     */
    List<EquipmentListBean.AreasBean.ListBean> items = new ArrayList<EquipmentListBean.AreasBean.ListBean>();
    Context context;

    public EquipmentListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EquipmentListBean.AreasBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        EquipmentViewHolder holder = null;
        if (convertView == null) {
            // New rows are inflated once and their eight child views cached in the holder stored
            // in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipmentlist, null);

            holder = new EquipmentViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.styleView = (TextView)convertView.findViewById(R.id.tv_style);
            holder.regionView = (TextView)convertView.findViewById(R.id.tv_regoin);
            holder.addressView = (TextView)convertView.findViewById(R.id.tv_address);
            holder.kmView = (TextView)convertView.findViewById(R.id.tv_km);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.videoView = (ImageView)convertView.findViewById(R.id.iv_video);
            holder.backView = (ImageView)convertView.findViewById(R.id.iv_back);
            convertView.setTag(holder);
        } else {
            holder = (EquipmentViewHolder) convertView.getTag();
        }

        // Each text is written only when non-null, so a recycled row keeps the earlier text for a
        // null field.
        if(items.get(position).getName() != null){
            holder.titleView.setText(items.get(position).getName());
        }

        if(items.get(position).getApp_area_name() != null){
            holder.regionView.setText(items.get(position).getApp_area_name());
        }

        if(items.get(position).getAddress() != null){
            holder.addressView.setText(items.get(position).getAddress());
        }

        // Non-empty picture paths go to Glide; an empty one sets the placeholder directly so no
        // stale picture stays on the row.
        if(StringUtils.isEmpty(items.get(position).getPicUrls()) != true){
            final EquipmentViewHolder  capturedHolder = holder;

                // The URL is the fixed prefix plus the item's path; centre-cropped, fully
                // disk-cached, with pictures_no on failure.
                Glide.with(context).load("https://img.sportsapp.example/img/"+items.get(position).getPicUrls()).asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.iconView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The plain bitmap is set first and then replaced by a rounded copy with a
                        // 15-pixel corner radius.
                        super.setResource(resource);

                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(15f);
                        capturedHolder.iconView.setImageDrawable(circularBitmapDrawable);
                    }
                });
        }else {
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }

        // A null or empty distance is shown as unknown instead of being parsed.
        if(StringUtils.isEmpty(""+items.get(position).getDistance()) != true){

            // The distance string must parse as a number; a non-numeric value throws
            // NumberFormatException from this call.
            double dou = Double.parseDouble(items.get(position).getDistance());

            // The value is divided by 1000 before km is appended, e.g. 2350 becomes the string
            // 2.35, which StringUtils.formatDecimal formats before the suffix is added.
            holder.kmView.setText(StringUtils.formatDecimal("" + dou/1000) + "km");

        }else {
            // 未知 means unknown.
            holder.kmView.setText("未知");
        }

        // A flag of exactly 1 shows the video icon; any other value hides it with GONE so it takes
        // no space in the row.
        if(items.get(position).getHas_camera() == 1){
            holder.videoView.setVisibility(View.VISIBLE);

        }else {
            holder.videoView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Cached child views of one row, created at inflation and reused through the tag.
     */
    static class EquipmentViewHolder {

        TextView titleView;

        TextView styleView;

        TextView regionView;

        TextView addressView;

        TextView kmView;

        ImageView iconView;

        ImageView backView;

        ImageView videoView;
    }

}
