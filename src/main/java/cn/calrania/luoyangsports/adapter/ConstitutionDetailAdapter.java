/*
 * Shows constitution-test items as rows of name, price and description in an AdapterView. The
 * caller hands the list to setItems and then asks the view to redraw. getCount and getView both
 * read that same list. Each row view keeps an ItemHolder in its tag, so a recycled row skips the
 * findViewById lookups.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.ConstutionDetailItemBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 体质检测项目：名称、价格、说明。
 */
public class ConstitutionDetailAdapter extends BaseAdapter {
    /**
     * Starts as an empty list rather than null, but setItems can still make it null, and getCount
     * then reports zero rows.
     */
    List<ConstutionDetailItemBean.ItemsBean.ListBean> items = new ArrayList<>();
    Context context;

    public ConstitutionDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify the view, so the caller must
     * call notifyDataSetChanged before new rows appear.
     */
    public void setItems(List<ConstutionDetailItemBean.ItemsBean.ListBean> items) {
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
        ItemHolder holder;
        if (convertView == null) {
            // A fresh row is inflated, its three text views are looked up once and stored in the
            // tag. A recycled row takes the else branch and reads them back.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constitutiondetail, null);
            holder = new ItemHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        ConstutionDetailItemBean.ItemsBean.ListBean item = items.get(position);
        holder.titleView.setText(item.getName());
        // Puts a yuan sign before the raw price, so a price of 30 shows as ¥30.
        holder.priceView.setText("¥" + item.getPrice());
        holder.contentView.setText(item.getDescription());
        return convertView;
    }

    static class ItemHolder {
        TextView titleView;
        TextView priceView;
        TextView contentView;
    }
}
