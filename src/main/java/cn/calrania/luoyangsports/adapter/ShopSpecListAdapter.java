/*
 * Lists a product's specification names using the same cell layout as the grid variant, but
 * without any selection styling. Data comes in through setData and is kept by reference, and
 * getView only writes the spec name into the title; the background view is looked up and held in
 * the holder but left as the layout defines it.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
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

public class ShopSpecListAdapter extends BaseAdapter {
    List<ShopDetailBean.SpecListBean> items=new ArrayList<>();
    Context context;
    public ShopSpecListAdapter(Context context) {
        this.context=context;
    }

    public void setData(List<ShopDetailBean.SpecListBean> items) {
        this.items = items;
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
        ShopSpecListHolder holder;
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_shopdetailspec,null);
            holder=new ShopSpecListHolder();
            holder.title=convertView.findViewById(R.id.tv_title);
            holder.background=convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        }else {
            holder= (ShopSpecListHolder) convertView.getTag();
        }
        // A null name skips the update, so a recycled cell keeps the title of the spec it showed
        // before.
        if(items.get(position).getName()!=null){
            holder.title.setText(items.get(position).getName());
        }
        return convertView;
    }
    static class ShopSpecListHolder{
        TextView title;
        RelativeLayout background;
    }
}
