/*
 * Shows shop items as grid cards with a rounded remote image, a name, a description and an
 * address. getView sizes each image to two thirds of the screen width, loads the picture by
 * appending the item's pic_url to a fixed image host, and rounds its corners once the bitmap
 * arrives. setItems ignores a null list and keeps whatever list the adapter already holds.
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

import cn.calrania.luoyangsports.Bean.ShoppingListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class ShoppingGridAdapter extends BaseAdapter {

    Context context;
    List<ShoppingListBean.RecordsBean.ListBean> items = new ArrayList<>();

    public ShoppingGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ShoppingListBean.RecordsBean.ListBean> items) {
        // On null nothing is assigned, so getCount and getView keep working from the previous
        // list, which is empty at first.
        if (items == null) {
            new ArrayList<ShoppingListBean.RecordsBean>();
        } else {
            this.items = items;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShoppingGridHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shoppingitemlist, null);
            holder = new ShoppingGridHolder();
            holder.icon = convertView.findViewById(R.id.iv_ecperoence_icon);
            holder.name = convertView.findViewById(R.id.tv_ecperoence_name);
            holder.time = convertView.findViewById(R.id.tv_ecperoence_time);
            holder.address = convertView.findViewById(R.id.tv_ecperoence_addr);
            holder.line = convertView.findViewById(R.id.rightline);
            convertView.setTag(holder);
        } else {
            holder = (ShoppingGridHolder) convertView.getTag();
        }
        // The height is reset on every bind, for new and recycled cards alike, so each card gets
        // the same image height. With a 1080 px wide screen, 1080 * 2 / 3 gives 720 px, and
        // multiplying before dividing leaves integer truncation to the last step.
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth(context) * 2 / 3;
        holder.icon.setLayoutParams(layoutParams);
        if (items.get(position).getPic_url() != null) {
            // The anonymous target below reads the holder through this final local.
            final ShoppingGridHolder finalHolder = holder;
            Glide.with(context).load("https://www.city-sports.example/img/" + items.get(position).getPic_url()).asBitmap().fitCenter()
                    .placeholder(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(holder.icon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The plain bitmap is set first and then replaced by a rounded copy
                            // with a 15 px corner radius, so the card ends up showing the rounded
                            // version.
                            super.setResource(resource);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCornerRadius(15.0f);
                            finalHolder.icon.setImageDrawable(drawable);
                        }
                    });
        } else {
            // Without a picture path the placeholder is set directly, so a recycled card never
            // shows the previous item's image.
            holder.icon.setImageResource(R.drawable.pictures_no);
        }
        if (items.get(position).getName() != null) {
            holder.name.setText(items.get(position).getName());
        }
        if (items.get(position).getDescription() != null) {
            // The description goes into the field named time, and appending an empty string turns
            // the value into text.
            holder.time.setText(items.get(position).getDescription()+ "");
        }
        if (items.get(position).getPerformances_address() != null) {
            // The address is shown after a fixed Chinese label meaning address.
            holder.address.setText("地址：" + items.get(position).getPerformances_address());
        }
        return convertView;
    }

    class ShoppingGridHolder {
        ImageView icon;
        TextView name;
        TextView time;
        TextView address;
        View line;
    }
}
