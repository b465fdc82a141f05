/*
 * Shows a product's specification options as selectable grid cells, each with the spec name and a
 * frame that signals whether it is chosen. getView reads the selection from each spec's ischeck
 * flag on every bind, so changing that flag and refreshing the adapter moves the highlight.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.ShopDetailBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecGridAdapter extends BaseAdapter{
    List<ShopDetailBean.SpecListBean> items=new ArrayList<>();
    Context context;

    public ShopSpecGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ShopDetailBean.SpecListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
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
        ShopSpecGridHolder holder;
        if(convertView==null){
            // Uses the same cell layout as the list variant of this adapter, with rl_bg as the
            // frame.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_shopdetailspec,null);
            holder=new ShopSpecGridHolder();
            holder.title=convertView.findViewById(R.id.tv_title);
            holder.background=convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        }else {
            holder= (ShopSpecGridHolder) convertView.getTag();
        }
        if(items.get(position).getName()!=null){
            holder.title.setText(items.get(position).getName());
        }
        // Both states set the background and the text colour, so recycled cells do not carry over
        // the previous look: chosen gives the blue frame with blue text, and otherwise the gray
        // frame with dark text.
        if(items.get(position).getIscheck()){
            holder.background.setBackgroundResource(R.drawable.bg_blue);
            holder.title.setTextColor(Color.parseColor("#2D87FF"));
        }else {
            holder.background.setBackgroundResource(R.drawable.bg_gray);
            holder.title.setTextColor(Color.parseColor("#222222"));
        }
        return convertView;
    }
    static class ShopSpecGridHolder{
        TextView title;
        RelativeLayout background;
    }
}
