/*
 * Shows the venue slots the user has picked as rows of field name and a date plus time range.
 * setItems supplies the list read by getCount and getView. Each row keeps a LookHolder in its tag,
 * so recycled rows reuse their two text views.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.TodayListBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部已选场次预览：场地名称和日期时间段，点击由页面取消选择。
 */
public class VenueOrderAdapter2 extends BaseAdapter {
    /**
     * Starts empty; a null list from setItems gives zero rows.
     */
    List<TodayListBean> items = new ArrayList<>();
    Context context;

    public VenueOrderAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself. Changes the page makes to that list show on the
     * next notifyDataSetChanged.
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
        LookHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venuelook, null);
            holder = new LookHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (LookHolder) convertView.getTag();
        }
        TodayListBean item = items.get(position);
        holder.titleView.setText(item.getField_name());
        // The date and the range are joined by one space, and the times by a hyphen. With begin
        // 08:00 and end 09:00 the text ends in 08:00-09:00.
        holder.timeView.setText(item.get_date() + " " + item.getBegin_time() + "-" + item.getEnd_time());
        return convertView;
    }

    static class LookHolder {
        TextView titleView;
        TextView timeView;
    }
}
