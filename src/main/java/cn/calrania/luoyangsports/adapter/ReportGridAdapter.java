/*
 * Binds report options to grid cells, each cell showing one record's value_desc on a background
 * that reflects its checked state. setItems replaces the held list by reference, and getView reads
 * each record's ischeck flag on every bind, so changing that flag and refreshing the adapter
 * repaints the selection.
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

import cn.calrania.luoyangsports.Bean.ResportBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class ReportGridAdapter extends BaseAdapter {
    List<ResportBean.RecordsBean> items = new ArrayList<>();
    Context context;

    public ReportGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference and not copied; the grid changes only after
     * notifyDataSetChanged is called.
     */
    public void setItems(List<ResportBean.RecordsBean> items) {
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
        ReportHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reportgrid, null);
            holder = new ReportHolder();
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.background = convertView.findViewById(R.id.rl_bakground);
            convertView.setTag(holder);
        } else {
            holder = (ReportHolder) convertView.getTag();
        }
        if (items.get(position) != null) {
            holder.title.setText(items.get(position).getValue_desc());
        }
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // previous record's look: checked gives a solid blue background with white text, and
        // unchecked gives the gray drawable with dark text.
        if (items.get(position).ischeck()) {
            holder.background.setBackgroundColor(Color.parseColor("#2D87FF"));
            holder.title.setTextColor(Color.WHITE);
        } else {
            holder.background.setBackgroundResource(R.drawable.bg_gray);
            holder.title.setTextColor(Color.parseColor("#222222"));
        }
        return convertView;
    }

    static class ReportHolder {
        TextView title;
        RelativeLayout background;
    }
}
