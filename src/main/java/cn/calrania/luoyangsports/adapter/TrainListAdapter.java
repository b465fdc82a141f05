/*
 * Shows coaches as rows of avatar, name, gender icon and project name for an AdapterView. setItems
 * supplies the list that getCount and getView read. Each row keeps a TrainViewHolder in its tag.
 * getView writes every field on each call, so values from a recycled row are always overwritten.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.TrainListBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练列表：头像、姓名、性别（1 为男）、项目。
 */
public class TrainListAdapter extends BaseAdapter {
    /**
     * Empty at first; a null list from setItems gives zero rows.
     */
    List<TrainListBean.ListBeanX.ListBean> items = new ArrayList<>();
    Context context;

    public TrainListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference and does not redraw; the caller must call
     * notifyDataSetChanged.
     */
    public void setItems(List<TrainListBean.ListBeanX.ListBean> items) {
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
        TrainViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trainlist, null);
            holder = new TrainViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.sexView = (ImageView) convertView.findViewById(R.id.iv_sex);
            holder.projectView = (TextView) convertView.findViewById(R.id.tv_project);
            convertView.setTag(holder);
        } else {
            holder = (TrainViewHolder) convertView.getTag();
        }
        TrainListBean.ListBeanX.ListBean item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.projectView.setText(item.getProjectName());
        // Only sex 1 gives the male icon. Any other value, such as 0 or 2, gives the female icon.
        holder.sexView.setImageResource(item.getSex() == 1 ? R.drawable.icon_gender_male : R.drawable.icon_gender_female);
        // An empty or null pic skips Glide and shows the placeholder. This also clears the avatar
        // a recycled row had before.
        if (!TextUtils.isEmpty(item.getPic())) {
            // pic is a relative path that is put after the fixed host prefix; the same drawable
            // stands in while loading and on failure.
            Glide.with(context).load("https://www.coach-photos.example/img/" + item.getPic())
                    .placeholder(R.drawable.pictures_no).error(R.drawable.pictures_no).into(holder.iconView);
        } else {
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }
        return convertView;
    }

    static class TrainViewHolder {
        ImageView iconView;
        TextView nameView;
        ImageView sexView;
        TextView projectView;
    }
}
