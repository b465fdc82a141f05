/*
 * Feeds a list view with one row per group entry, showing the group name after a fixed 组别名称 label
 * and the entry's enrollment state text. The caller passes in a list through setItems. getCount
 * reports the size of that list, treating null as zero rows, and getView binds position i from the
 * same list into a row inflated from item_group. Each inflated row keeps a holder in its view tag,
 * so the two child lookups happen only once per row.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.sportoverbean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组别名称
 */

public class GroupNameAdapter extends BaseAdapter {

    Context context;
    List<sportoverbean.ListBean> items = new ArrayList<>();

    public GroupNameAdapter(Context context) {
        this.context = context;
    }
    /**
     * Stores the caller's list reference as given; nothing here notifies the list view, so the new
     * rows appear only after the caller triggers a refresh.
     */
    public void setItems(List<sportoverbean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        GroupViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group,null);
            holder = new GroupViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_groupname);
            holder.stateView = (TextView) view.findViewById(R.id.tv_stute);
            view.setTag(holder);
        }else {
            holder = (GroupViewHolder) view.getTag();
        }

        // Each text is written only when its field is non-null.
        if (items.get(i).getName() != null){
            holder.nameView.setText("组别名称："+items.get(i).getName());
        }
        if (items.get(i).getEnroll_state_desc() !=null){
            holder.stateView.setText(items.get(i).getEnroll_state_desc());
        }

        return view;
    }

    static class GroupViewHolder {

        TextView nameView;
        TextView stateView;
    }
}
