/*
 * Lists sport sign-up orders, each row showing the item name, the creation time labelled as start
 * time, the order status, and the image of the order's first item. setItems keeps the list by
 * reference and getCount reads its size directly, so the held list must be non-null before the
 * view lays out rows.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SportOrderListBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class SignupOverAdapter extends BaseAdapter {
    Context context;
    List<SportOrderListBean.RecorsBean.ListBean> items=new ArrayList<>();

    public SignupOverAdapter(Context context) {
        this.context=context;
    }

    public void setItems(List<SportOrderListBean.RecorsBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // The size is read directly, so the held list must be non-null whenever rows are counted.
        return items.size();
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
        SignupOverHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_signupover,null);
            holder=new SignupOverHolder();
            holder.title=convertView.findViewById(R.id.tv_title);
            holder.style=convertView.findViewById(R.id.tv_style);
            holder.state=convertView.findViewById(R.id.tv_stute);
            holder.icon=convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        }else {
            holder= (SignupOverHolder) convertView.getTag();
        }
        if(items.get(position).getItem_name()!=null){
            holder.title.setText(items.get(position).getItem_name());
        }
        if(items.get(position).getCreate_time()!=null){
            // The creation time is shown behind a fixed Chinese label meaning start time.
            holder.style.setText("开始时间："+items.get(position).getCreate_time());
        }
        // A null status skips the update, so a recycled row keeps the earlier status text.
        if(items.get(position).getOrder_status_desc()!=null){
            holder.state.setText(items.get(position).getOrder_status_desc());
        }
        // Only the first element of the item list gives the image; an order with no entries
        // loads no image.
        if(!items.get(position).getItemList().isEmpty() && items.get(position).getItemList().get(0)!=null){
            // The image URL is the fixed image host followed by the first entry's item_url; Glide
            // loads it at low priority, with one drawable as both placeholder and error image.
            Glide.with(context).load("https://www.city-sports.example/img/"+items.get(position).getItemList().get(0).getItem_url())
                    .placeholder(R.drawable.pictures_no).
                    priority(Priority.LOW)
                    .error(R.drawable.pictures_no).into(holder.icon);
        }
        return convertView;
    }
    static class SignupOverHolder{
        TextView title;
        TextView style;
        TextView state;
        ImageView icon;
    }
}
