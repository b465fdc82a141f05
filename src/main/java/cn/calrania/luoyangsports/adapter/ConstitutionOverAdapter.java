/*
 * Lists the user's constitution-test bookings as rows of name, booking time and a status label for
 * an AdapterView. setItems supplies the list that getCount and getView read. Each inflated row
 * keeps an OverHolder in its tag, so recycled rows reuse their looked-up text views.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.ConstitutionoverBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的体质检测预约：姓名、预约时间、状态（0 为已预约未体检）。
 */
public class ConstitutionOverAdapter extends BaseAdapter {
    /**
     * Empty at first; if setItems passes null, getCount returns 0 and getView is not reached.
     */
    List<ConstitutionoverBean.ListBeanX.ListBean> items = new ArrayList<>();
    Context context;

    public ConstitutionOverAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without notifying the view; the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setItems(List<ConstitutionoverBean.ListBeanX.ListBean> items) {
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
        OverHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated and wired to a holder; a recycled row gets its holder
            // back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constitutionover, null);
            holder = new OverHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_stute);
            convertView.setTag(holder);
        } else {
            holder = (OverHolder) convertView.getTag();
        }
        ConstitutionoverBean.ListBeanX.ListBean item = items.get(position);
        holder.titleView.setText(item.getName());
        holder.timeView.setText(item.getBooking_time());
        // Only state 0 gives 待体检. Every other value, for example 1 or 2, gives 查看报告.
        holder.stateView.setText(item.getState() == 0 ? "待体检" : "查看报告");
        return convertView;
    }

    static class OverHolder {
        TextView titleView;
        TextView timeView;
        TextView stateView;
    }
}
