/*
 * Backs a grid or list of selectable apply-time cells, each showing a week label and a time taken
 * from a ConstitutionChoseBean. The caller passes the list and the selected index together through
 * setData. getView compares each row's index with that stored index and draws the row either
 * highlighted or plain. setData does not notify the list view itself, so the caller has to trigger
 * the refresh for a new selection to appear.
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

import cn.calrania.luoyangsports.Bean.ConstitutionChoseBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 体质测试申请时间
 */
public class ConstitutionApplyTimeAdapter extends BaseAdapter {

    /**
     * setData replaces this by reference; a null list is tolerated by getCount and gives zero
     * rows.
     */
    List<ConstitutionChoseBean> items = new ArrayList<ConstitutionChoseBean>();
    Context context;
    /**
     * Index of the highlighted row; being an int field it starts at 0, so the first row is
     * highlighted until setData sets another value.
     */
    int position;
    public ConstitutionApplyTimeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ConstitutionChoseBean> items , int position) {
        this.items = items;
        this.position = position;

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed, so callers that need the bean read it from their
        // own copy of the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyTimeViewHolder holder = null;
        if (convertView == null) {
            // The holder is stored in the view's tag so recycled rows skip the findViewById
            // lookups below.
            convertView = LayoutInflater.from(context).inflate(R.layout.constitution_applytime, null);

            holder = new ApplyTimeViewHolder();
            holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
            holder.weekView = (TextView)convertView.findViewById(R.id.tv_week);
            holder.background = (RelativeLayout)convertView.findViewById(R.id.rl_bg);

            convertView.setTag(holder);
        } else {
            holder = (ApplyTimeViewHolder) convertView.getTag();
        }

        // Both branches set the background and both text colours, because a recycled view may
        // still carry the previous row's highlight.
        if(this.position == position){
            holder.background.setBackgroundResource(R.drawable.bg_blue);
            holder.timeView.setTextColor(Color.parseColor("#2D87FF"));
            holder.weekView.setTextColor(Color.parseColor("#2D87FF"));
        }else {
            holder.background.setBackgroundResource(R.drawable.bg_gray);
            holder.timeView.setTextColor(Color.parseColor("#222222"));
            holder.weekView.setTextColor(Color.parseColor("#222222"));
        }

        // A null bean leaves the texts untouched, so a recycled view keeps showing the week and
        // time of whichever row used it before.
        if(items.get(position) != null){
            holder.weekView.setText(items.get(position).getWeek());
        }

        if(items.get(position) != null){
            holder.timeView.setText(items.get(position).getTime());
        }
        return convertView;
    }

    static class ApplyTimeViewHolder {

        TextView timeView;

        TextView weekView;

        RelativeLayout background;
    }
}
