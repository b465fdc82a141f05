/*
 * Shows the slots chosen before payment as rows of field name, date and time range, and price.
 * setRecords supplies the list that getCount and getView read. Each row keeps a RecordHolder in
 * its tag, so recycled rows skip the findViewById lookups.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.VenueChoseOrderBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付前的场次确认列表：场地、日期时间段、价格。
 */
public class VenueOrderAdapter3 extends BaseAdapter {
    /**
     * Empty at first; a null list from setRecords makes getCount return 0.
     */
    List<VenueChoseOrderBean.RecordsBean> records = new ArrayList<>();
    Context context;

    public VenueOrderAdapter3(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list without copying and does not redraw; the caller must call
     * notifyDataSetChanged.
     */
    public void setRecords(List<VenueChoseOrderBean.RecordsBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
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
        RecordHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated and wired to a holder; a recycled row gets its holder
            // back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payvenue, null);
            holder = new RecordHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        VenueChoseOrderBean.RecordsBean record = records.get(position);
        holder.titleView.setText(record.getField_name());
        // Builds the date, one space, then begin-end. With begin 10:00 and end 11:00 the time part
        // reads 10:00-11:00.
        holder.timeView.setText(record.get_date() + " " + record.getBegin_time() + "-" + record.getEnd_time());
        // Puts a yuan sign before the raw price, so 80 shows as ¥80.
        holder.priceView.setText("¥" + record.getPrice());
        return convertView;
    }

    static class RecordHolder {
        TextView titleView;
        TextView timeView;
        TextView priceView;
    }
}
