/*
 * Shows venue areas as tab-like rows and highlights the one whose position equals selectedIndex.
 * The caller sets the list with setItems and the highlight with setSelectedIndex, then redraws the
 * view. getView compares each position with selectedIndex. Each row keeps an AreaHolder in its
 * tag.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.VenueDetailBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 场区标签：选中的场区蓝字并显示下划线。
 */
public class VenueAreaAdapter extends BaseAdapter {
    List<VenueDetailBean.VenueAreaBean> items = new ArrayList<>();
    Context context;
    /**
     * Defaults to 0, so the first area is highlighted until setSelectedIndex is called. A value
     * outside the list, such as -1, highlights no row.
     */
    int selectedIndex;

    public VenueAreaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list without copying or notifying.
     */
    public void setItems(List<VenueDetailBean.VenueAreaBean> items) {
        this.items = items;
    }

    /**
     * Only changes the field. The highlight moves after the caller calls notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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
        AreaHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venuearea, null);
            holder = new AreaHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.lineView = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (AreaHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position).getName());
        // Both branches set the colour and the line. A recycled row that was selected before would
        // otherwise stay blue and underlined.
        if (position == selectedIndex) {
            holder.titleView.setTextColor(Color.parseColor("#2D87FF"));
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setTextColor(Color.parseColor("#222222"));
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected rows
            // have the same height.
            holder.lineView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class AreaHolder {
        TextView titleView;
        View lineView;
    }
}
