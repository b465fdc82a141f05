/*
 * Fills rows of a repair-record list from EquipListBean.EquipmentsBean items. getView reuses the
 * holder cached in each row's tag and copies the non-null text fields into it. It then maps the
 * integer state to a fixed Chinese label and loads the thumbnail with Glide, rounding its corners
 * once the bitmap arrives. The list comes in through setData, which stores it without notifying
 * the list view.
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

import cn.calrania.luoyangsports.Bean.EquipListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 维修记录Adapter
 */
public class EquipListAdapter extends BaseAdapter {

    /**
     * Only getCount guards against null; setData keeps the caller's list object itself, so later
     * changes to that list appear on the next redraw.
     */
    List<EquipListBean.EquipmentsBean> items = new ArrayList<EquipListBean.EquipmentsBean>();
    Context context;

    public EquipListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EquipListBean.EquipmentsBean> items) {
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
        EquipListViewHolder holder = null;
        if (convertView == null) {
            // Inflated once per new row; the holder is cached in the tag so recycled rows skip the
            // view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equiplist, null);

            holder = new EquipListViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.addressView = (TextView)convertView.findViewById(R.id.tv_addreess);
            holder.stateView = (TextView)convertView.findViewById(R.id.tv_stute);
            holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
            holder.codeView = (TextView)convertView.findViewById(R.id.tv_code);
            holder.regionView = (TextView)convertView.findViewById(R.id.tv_region);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (EquipListViewHolder) convertView.getTag();
        }

        // Each text is set only when its field is non-null, so on a recycled row a null field
        // leaves the previous row's text in place.
        if(items.get(position).getAddress() != null){
            holder.addressView.setText(items.get(position).getAddress());
        }

        if(items.get(position).getType_name() != null){
            holder.titleView.setText(items.get(position).getType_name());
        }

        if(items.get(position).getRepair_id() != null){
            // The repair id gets a fixed work-order-number prefix, e.g. id 1024 is shown as
            // 工单号：1024.
            holder.codeView.setText("工单号：" + items.get(position).getRepair_id());
        }

        if(items.get(position).getArea_name() != null){
            holder.regionView.setText(items.get(position).getArea_name());
        }

        // The state is turned into a string before the check; when StringUtils reports it empty
        // the row is returned here, skipping both the state label and the image below.
        if(StringUtils.isEmpty(""+items.get(position).getState()) == true){
            return convertView;
        }

        // States 0 to 3 map to awaiting acceptance, under repair, repaired and restored; any other
        // value leaves the label as the recycled row had it.
        if(items.get(position).getState() == 0){
            holder.stateView.setText("待接单");

        }else if (items.get(position).getState() == 1){
            holder.stateView.setText("维修中");

        }else if (items.get(position).getState() == 2){
            holder.stateView.setText("已维修");

        }else if (items.get(position).getState() == 3){
            holder.stateView.setText("已修复");
        }

        // A non-empty image path goes to Glide; otherwise the placeholder is set directly so the
        // row does not keep another item's picture.
        if(StringUtils.isEmpty(items.get(position).getImageUrls()) != true){
            // Copied to a final local so the anonymous Glide target can reach the holder.
            final EquipListViewHolder  capturedHolder = holder;

            // The URL is a fixed host prefix followed by the item's image path; the bitmap is
            // centre-cropped, cached on disk in all forms, and replaced by pictures_no if loading
            // fails.
            Glide.with(context).load("https://img.sportsapp.example/img/"+items.get(position).getImageUrls()).asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.iconView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The super call shows the plain bitmap first; it is then replaced by a
                    // drawable built from the same bitmap with a 15-pixel corner radius.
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

        return convertView;
    }

    /**
     * Caches the row's child views; one instance is made per inflated row and kept in its tag.
     */
    static class EquipListViewHolder {

        TextView titleView;

        TextView addressView;

        TextView stateView;

        TextView timeView;

        TextView codeView;

        TextView regionView;

        ImageView iconView;
    }
}
