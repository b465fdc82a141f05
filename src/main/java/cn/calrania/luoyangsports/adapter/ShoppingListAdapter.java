/*
 * Lists shop items as rows with a rounded remote image, a name, a start time, a price range and an
 * address. getView loads the picture through Glide by appending pic_url to a fixed image host and
 * rounds its corners once the bitmap arrives; it fills each text field only when its value is
 * present. setItems ignores a null list and keeps the one already held.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends BaseAdapter {
    List<ShoppingListBean.RecordsBean.ListBean> items=new ArrayList<>();
    Context context;

    public ShoppingListAdapter(Context context) {
        this.context=context;
    }

    public void setItems(List<ShoppingListBean.RecordsBean.ListBean> items) {
        // Null leaves the field untouched, so the adapter keeps showing the earlier list, or
        // nothing if none was set.
        if(items==null){
            new ArrayList<ShoppingListBean.RecordsBean>();
        }else {
            this.items = items;
        }

    }

    @Override
    public int getCount() {
        // Null counts as no rows.
        return items==null?0:items.size();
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
        ShoppingListHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_shoppinglist,null);
            holder=new ShoppingListHolder();
            holder.icon=convertView.findViewById(R.id.iv_ecperoence_icon);
            holder.name=convertView.findViewById(R.id.tv_ecperoence_name);
            holder.time=convertView.findViewById(R.id.tv_ecperoence_time);
            holder.address=convertView.findViewById(R.id.tv_ecperoence_addr);
            holder.money=convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        }else {
            holder= (ShoppingListHolder) convertView.getTag();
        }
        if(items.get(position).getPic_url()!=null){
            // A final local for the anonymous Glide target below.
            final ShoppingListHolder finalHolder = holder;
            Glide.with(context).load("https://www.city-sports.example/img/" + items.get(position).getPic_url())
                    .asBitmap().fitCenter()
                    .placeholder(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(holder.icon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The target first sets the plain bitmap, then swaps in a rounded copy
                            // with a 15 px corner radius.
                            super.setResource(resource);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCornerRadius(15.0f);
                            finalHolder.icon.setImageDrawable(drawable);
                        }
                    });
        }else {
            // With no picture path the placeholder is set straight away, clearing any image left
            // on a recycled row.
            holder.icon.setImageResource(R.drawable.pictures_no);
        }

        if(items.get(position).getName()!=null){
            holder.name.setText(items.get(position).getName());
        }
        if(items.get(position).getStart_time()!=null){
            // Appending an empty string turns the start time into text, whatever its type.
            holder.time.setText(items.get(position).getStart_time()+"");
        }
        // The range is written only when both prices exist; for example, 50 and 120 give "50-120".
        // If either is missing, the text view is not touched.
        if(items.get(position).getMinPrice()!=null&&items.get(position).getMaxPrice()!=null){
            holder.money.setText(items.get(position).getMinPrice()+"-"+items.get(position).getMaxPrice());
        }
        if(items.get(position).getPerformances_address()!=null){
            // The address follows a fixed Chinese label meaning address.
            holder.address.setText("地址："+items.get(position).getPerformances_address());
        }
        return convertView;
    }
    class ShoppingListHolder{
        ImageView icon;
        TextView name;
        TextView time;
        TextView address;
        TextView money;

    }
}
