/*
 * Lists the runs of a run record, one row per entry with start time, calories, distance, average
 * pace and time spent. getView fills each text field only when its value is non-null, then applies
 * a font loaded from the app assets to all five fields. A null field leaves that row's text as it
 * was, which on a recycled row is the earlier entry's value.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.RundetailBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class RunDetailAdapter extends BaseAdapter {
    Context context;
    List<RundetailBean.RecordsBean.ListBean> items = new ArrayList<>();

    public RunDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, and getCount treats null as zero rows.
     */
    public void setItems(List<RundetailBean.RecordsBean.ListBean> items) {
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
        RunDetailHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rundetaillist, null);
            holder = new RunDetailHolder();
            holder.time = convertView.findViewById(R.id.data_time);
            holder.calorie = convertView.findViewById(R.id.tv_calorie);
            holder.distance = convertView.findViewById(R.id.tv_diatance);
            holder.speed = convertView.findViewById(R.id.tv_levelspeed);
            holder.sportTime = convertView.findViewById(R.id.tv_sporttime);
            convertView.setTag(holder);
        } else {
            holder = (RunDetailHolder) convertView.getTag();
        }
        // Each field is guarded on its own, so an entry with only some values still fills the
        // rest.
        if (items.get(position).getTime_start() != null) {
            holder.time.setText(items.get(position).getTime_start());
        }
        if (items.get(position).getCalories() != null) {
            holder.calorie.setText(items.get(position).getCalories());
        }
        if (items.get(position).getDistance() != null) {
            holder.distance.setText(items.get(position).getDistance());
        }
        if (items.get(position).getAverage_speed() != null) {
            // The decimal point becomes an apostrophe for display, so a speed of "5.30" reads
            // "5'30"; every dot is replaced, not only the first.
            String aveSpeed = items.get(position).getAverage_speed();
            aveSpeed = aveSpeed.replace(".", "'");
            holder.speed.setText(aveSpeed);
        }
        if (items.get(position).getTime_spent() != null) {
            String aveTime = items.get(position).getTime_spent();
            holder.sportTime.setText(aveTime);
        }
        // The font is read from the fonts folder of the app assets on each bind and set on all
        // five fields, including those left unchanged because their value was null.
        Typeface mTypeface=Typeface.createFromAsset(context.getAssets(),"fonts/bebasneuebold.ttf");
        holder.sportTime.setTypeface(mTypeface);
        holder.speed.setTypeface(mTypeface);
        holder.distance.setTypeface(mTypeface);
        holder.time.setTypeface(mTypeface);
        holder.calorie.setTypeface(mTypeface);
        return convertView;
    }

    static class RunDetailHolder {
        TextView time;
        TextView calorie;
        TextView distance;
        TextView speed;
        TextView sportTime;
    }
}
