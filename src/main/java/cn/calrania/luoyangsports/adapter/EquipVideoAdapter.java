/*
 * Lists camera entries from EquipVideBean by name, one title text per row. setData stores the list
 * by reference. getView fills the single title of a reused or newly inflated row.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.EquipVideBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 器械视频
 */
public class EquipVideoAdapter extends BaseAdapter {

    /**
     * A null list gives zero rows in getCount; setData replaces it without notifying the list
     * view.
     */
    List<EquipVideBean.CamerasBean> items = new ArrayList<EquipVideBean.CamerasBean>();
    Context context;

    public EquipVideoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EquipVideBean.CamerasBean> items) {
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
        EquipVideoViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when no recycled view is available; the holder goes into the tag so
            // later rows skip the lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipvideo, null);

            holder = new EquipVideoViewHolder();

            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (EquipVideoViewHolder) convertView.getTag();
        }

        // A null name leaves the text from the row this view last showed.
        if(items.get(position).getName() != null){
            holder.titleView.setText(items.get(position).getName());
        }
        return convertView;
    }

    /**
     * Holds the one child view each row needs, stored in the row's tag.
     */
    static class EquipVideoViewHolder {

        TextView titleView;
    }

}
