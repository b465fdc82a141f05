/*
 * Draws a row of day cells for venue booking, each showing a short day label and a weekday name.
 * setData passes the day list and the selected index together. getView highlights the cell at that
 * index and names the first two cells today and tomorrow. Later cells get their weekday from
 * dayInWeek. setData does not notify the view, so the caller refreshes it after changing the
 * selection.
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

import cn.calrania.luoyangsports.Bean.VenueSellingsBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desrcription VenueTimeAdapter2
 */
public class VenueTimeAdapter2 extends BaseAdapter {

    /**
     * Replaced by reference in setData; getCount reads it without a null check.
     */
    List<VenueSellingsBean.RecordsBean.ListBean> items = new ArrayList<VenueSellingsBean.RecordsBean.ListBean>();
    Context context;
    /**
     * Index of the highlighted cell, compared with each row position in getView.
     */
    private int position;
    public VenueTimeAdapter2(Context context) {
        this.context = context;
    }

    public void setData(List<VenueSellingsBean.RecordsBean.ListBean> items , int position) {
        this.items = items;
        this.position = position;
    }

    @Override
    public int getCount() {
        // Returns the list size directly, so setData must be given a non-null list.
        return items.size();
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
        VenueTimeViewHolder holder = null;
        if (convertView == null) {
            // A new cell is inflated only when none is recycled, and its holder is kept in the
            // tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venuetime_grid, null);

            holder = new VenueTimeViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.dateView = (TextView)convertView.findViewById(R.id.tv_date);
            holder.backLayout = (RelativeLayout)convertView.findViewById(R.id.rl_back);
            convertView.setTag(holder);
        } else {
            holder = (VenueTimeViewHolder) convertView.getTag();
        }

        if(items.size() >0){

            if((""+items.get(position).getDay()) != null){
                // Keeps the last five characters of the day value and turns underscores into
                // slashes, e.g. abcd_ef_gh gives ef_gh, shown as ef/gh; a value shorter than five
                // characters makes substring throw.
                String string = "" + items.get(position).getDay();
                string = string.substring(string.length() -5 , string.length());
                String result = string.replace("_", "/");
                holder.titleView.setText(result);
            }

            if(StringUtils.isEmpty(""+this.position) != true){
                // Both branches set background and text colour, blue with white for the selected
                // cell and grey with black otherwise, because recycled cells carry the old look.
                if(this.position == position){
                    holder.backLayout.setBackgroundResource(R.drawable.bg_circular_blue);
                    holder.dateView.setTextColor(Color.WHITE);
                }else {
                    holder.backLayout.setBackgroundResource(R.drawable.bg_circular_gray);
                    holder.dateView.setTextColor(Color.BLACK);
                }
            }

            long day = System.currentTimeMillis();

            // The first two positions are labelled today and tomorrow by index alone, whatever
            // their day fields hold.
            if (position == 0) {
                holder.dateView.setText("今天");
            } else if (position == 1) {
                holder.dateView.setText("明天");
            } else if(("" + items.get(position).getDayInWeek()).equals("") != true) {
                // dayInWeek 1 through 7 maps to Monday through Sunday; any other value leaves the
                // label the recycled cell already showed.
                if(items.get(position).getDayInWeek() == 1){
                    holder.dateView.setText("周一");
                }else if (items.get(position).getDayInWeek() == 2){
                    holder.dateView.setText("周二");
                }else if (items.get(position).getDayInWeek() == 3){
                    holder.dateView.setText("周三");
                }else if (items.get(position).getDayInWeek() == 4){
                    holder.dateView.setText("周四");
                }else if (items.get(position).getDayInWeek() == 5){
                    holder.dateView.setText("周五");
                }else if (items.get(position).getDayInWeek() == 6){
                    holder.dateView.setText("周六");
                }else if (items.get(position).getDayInWeek() == 7){
                    holder.dateView.setText("周日");
                }

            }
        }
        return convertView;
    }

    /**
     * Child views of one day cell, cached in its tag.
     */
    static class VenueTimeViewHolder {
        TextView titleView;
        TextView dateView;
        RelativeLayout backLayout;

    }
}
