/*
 * Feeds a list view with group rows that show the group name and a published or unpublished label,
 * reusing the item_group layout. setItems stores the list, getCount treats a null list as empty,
 * and getView reuses rows through the holder kept in the view tag. The state label comes from the
 * result field: only the exact string "1" gives 已发布, while null or any other value, such as "0" or
 * "", gives 未发布.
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
 * 组别发布状态
 */

public class GroupPublishAdapter extends BaseAdapter {

    Context context;
    List<sportoverbean.ListBean> items = new ArrayList<>();

    public GroupPublishAdapter(Context context) {
        this.context = context;
    }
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
        GroupPublishViewHolder holder;

        if (view ==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_group,null);
            holder = new GroupPublishViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_groupname);
            holder.stateView = (TextView) view.findViewById(R.id.tv_stute);
            view.setTag(holder);
        }else {
            holder = (GroupPublishViewHolder) view.getTag();
        }

        if (items.get(i).getName() != null){
            holder.nameView.setText("组别名称："+items.get(i).getName());
        }
        // The null check comes first so equals is never called on a missing result. Because the
        // else branch covers every other case, each bind writes a label, and a recycled row never
        // keeps its earlier state text.
        if (items.get(i).getResult() != null&&items.get(i).getResult().equals("1")){
            holder.stateView.setText("已发布");
        }else {
            holder.stateView.setText("未发布");
        }

        return view;
    }

    static class GroupPublishViewHolder{
        TextView nameView;
        TextView stateView;
    }
}
