/*
 * Fills rows of an equipment catalogue with each item's type name, brand, install time and a
 * rounded thumbnail. getView reuses the holder kept in each row's tag. It writes only the texts
 * that StringUtils reports non-empty, adding fixed Chinese labels. The image path goes to Glide
 * behind a fixed host prefix. setData stores the list without notifying the list view.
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

import cn.calrania.luoyangsports.Bean.EquipregionListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 器械目录
 */
public class EquipRegionAdapter extends BaseAdapter {

    /**
     * Replaced by reference in setData; getCount returns zero rows when it is null.
     */
    List<EquipregionListBean.EquipmentsBean> items = new ArrayList<EquipregionListBean.EquipmentsBean>();
    Context context;

    public EquipRegionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EquipregionListBean.EquipmentsBean> items) {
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
        EquipRegionViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered, and its holder is
            // stored in the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipmentregionlist, null);

            holder = new EquipRegionViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.styleView = (TextView)convertView.findViewById(R.id.tv_style);
            holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);


            convertView.setTag(holder);
        } else {
            holder = (EquipRegionViewHolder) convertView.getTag();
        }


        // A field that StringUtils reports empty is skipped, so the recycled row keeps its earlier
        // text for that field.
        if(StringUtils.isEmpty(items.get(position).getType_name()) != true){
            holder.titleView.setText(items.get(position).getType_name());
        }

        // Brand and install time carry fixed labels, e.g. brand Acme is shown as 品牌：Acme and the
        // time as 安装时间： followed by the value.
        if(StringUtils.isEmpty(items.get(position).getBrand()) != true){
            holder.styleView.setText("品牌：" + items.get(position).getBrand());
        }

        if(StringUtils.isEmpty(items.get(position).getInstall_time()) != true){
            holder.timeView.setText("安装时间：" + items.get(position).getInstall_time());
        }


        // The image uses a plain null check rather than StringUtils, so an empty path is still
        // requested as the bare prefix, and the error drawable covers a failed load.
        if(items.get(position).getImg_url() != null){
            final EquipRegionViewHolder  capturedHolder = holder;
            // Centre-cropped bitmap with all-forms disk caching; pictures_no is shown if the
            // request fails.
            Glide.with(context).load("https://img.sportsapp.example/img/"+items.get(position).getImg_url()).asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.iconView) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    // After the plain bitmap is set, it is swapped for a copy with a 15-pixel
                    // corner radius through the holder captured above.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(15f);
                    capturedHolder.iconView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }else {
            // A null path sets the placeholder directly, which clears any picture left over from
            // the recycled row.
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }
        return convertView;
    }

    /**
     * Child views of one row, looked up once at inflation and reused through the tag.
     */
    static class EquipRegionViewHolder {

        TextView titleView;

        TextView styleView;

        TextView timeView;

        ImageView iconView;
    }
}
