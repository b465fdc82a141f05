/*
 * Turns a list of plain strings into rows of item_sitepop_list, with one text view per row.
 * setItems swaps in the list, getCount returns its size or zero when it is null, and getView
 * writes the string at the given position into the row's tv_siftcondition view. Each inflated row
 * keeps a holder in its tag, so a recycled row skips the child lookup.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**这个类的用处就是为了找到item并填充一下数据
 */

public class SiftConditionAdapter extends BaseAdapter{

    Context context;
    List<String> items = new ArrayList<>();

    public SiftConditionAdapter(Context context){
        this.context = context;
    }

    public void setItems(List<String> items) {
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
        /** 用ViewHolder减少findViewById的查询 */
        SiftViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sitepop_list,null);
            holder = new SiftViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_siftcondition);
            convertView.setTag(holder);
        }else {
            holder = (SiftViewHolder) convertView.getTag();
        }
        // The text is set on every bind with no condition, so a recycled row always shows the
        // string for its new position.
        holder.textView.setText(items.get(position));

        return convertView;
    }


    static class SiftViewHolder {
        TextView textView;
    }

}
