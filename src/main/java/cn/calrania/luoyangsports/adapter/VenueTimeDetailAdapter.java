/*
 * Draws one day's venue slots as grid cells, each with a background and a price or booked label.
 * setItems supplies the list that getCount and getView read. getView picks one of three looks for
 * each slot from its chosen flag and its state. Each cell keeps a SlotHolder in its tag.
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

import cn.calrania.luoyangsports.Bean.TodayListBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一天的场次格子：选中的蓝框，可订（state 为 0）的灰框显示价格，其余显示已预订。
 */
public class VenueTimeDetailAdapter extends BaseAdapter {
    /**
     * Empty at first; a null list from setItems gives zero cells.
     */
    List<TodayListBean> items = new ArrayList<>();
    Context context;

    public VenueTimeDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so toggling a slot's chosen flag in that list shows after
     * notifyDataSetChanged.
     */
    public void setItems(List<TodayListBean> items) {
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
        SlotHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venuetimedetail, null);
            holder = new SlotHolder();
            holder.background = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (SlotHolder) convertView.getTag();
        }
        TodayListBean item = items.get(position);
        // The chosen flag is checked first. A chosen slot is drawn blue even when its state is not
        // 0.
        if (item.ischose()) {
            holder.background.setBackgroundResource(R.drawable.bg_blue);
            holder.priceView.setTextColor(Color.parseColor("#2D87FF"));
            holder.priceView.setText("¥" + item.getPrice());
        } else if (item.getState() == 0) {
            holder.background.setBackgroundResource(R.drawable.bg_gray);
            holder.priceView.setTextColor(Color.parseColor("#222222"));
            holder.priceView.setText("¥" + item.getPrice());
        } else {
            // Any other state shows 已预订 on a flat colour that replaces the drawable. Every branch
            // sets background, colour and text, so nothing carries over from a recycled cell.
            holder.background.setBackgroundColor(Color.parseColor("#DDDDDD"));
            holder.priceView.setTextColor(Color.parseColor("#999999"));
            holder.priceView.setText("已预订");
        }
        return convertView;
    }

    static class SlotHolder {
        RelativeLayout background;
        TextView priceView;
    }
}
