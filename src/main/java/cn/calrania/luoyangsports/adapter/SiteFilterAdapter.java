/*
 * Lists filter choices as plain strings and highlights one of them. setItems supplies the labels
 * and setSelectedPosition the index to mark. getView writes each label, paints the selected row's
 * background with the highlight colour and paints every other row white. A caller changes the
 * selection by setting the index and then refreshing the list.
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

import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class SiteFilterAdapter extends BaseAdapter {
    Context context;
    List<String> items=new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first item is highlighted until a
     * caller sets another value, and an index outside 0 to count-1 highlights nothing.
     */
    int selectedPosition;

    public SiteFilterAdapter(Context context) {
        this.context=context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing on size().
        return items==null?0:items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SiteFilterViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_sitepop_list,null);
            holder=new SiteFilterViewHolder();
            holder.labelText=(TextView)convertView.findViewById(R.id.tv_siftcondition);
            holder.backgroundLayout=(RelativeLayout)convertView.findViewById(R.id.rl_background);
            convertView.setTag(holder);
        }else {
            holder=(SiteFilterViewHolder)convertView.getTag();
        }
        holder.labelText.setText(items.get(position));
        // Highlights the selected entry
        if (selectedPosition==position){
            holder.backgroundLayout.setBackgroundColor(Color.parseColor("#2D87FF"));
        }else {
            holder.backgroundLayout.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }
    static class SiteFilterViewHolder{
        TextView labelText;
        RelativeLayout backgroundLayout;
    }
}
