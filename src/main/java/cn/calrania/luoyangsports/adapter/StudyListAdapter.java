/*
 * Fills training-course rows with a picture, name, start time, price label and situation text for
 * an AdapterView. setItems supplies the list read by getCount and getView. Each row keeps a
 * StudyViewHolder in its tag. getView sets every field on each call, because a recycled row still
 * carries the previous course's text and image.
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

import cn.calrania.luoyangsports.Bean.StudyListBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训列表，行布局同 SportListAdapter：图片、名称、开始时间、价格、状态。
 */
public class StudyListAdapter extends BaseAdapter {
    /**
     * Starts empty. A null list from setItems makes getCount return 0.
     */
    List<StudyListBean.RecordsBean.ListBean> items = new ArrayList<>();
    Context context;

    public StudyListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying or notifying; call notifyDataSetChanged after it.
     */
    public void setItems(List<StudyListBean.RecordsBean.ListBean> items) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        StudyViewHolder holder;
        if (view == null) {
            // Uses the same row layout as the sport list, so the view ids looked up here must
            // exist in item_soprtlist.
            view = LayoutInflater.from(context).inflate(R.layout.item_soprtlist, null);
            holder = new StudyViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);
            holder.stateView = (TextView) view.findViewById(R.id.tv_stute);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (StudyViewHolder) view.getTag();
        }
        StudyListBean.RecordsBean.ListBean item = items.get(position);
        holder.titleView.setText(item.getName());
        holder.timeView.setText(item.getBegin_time());
        // 只有 ischarge 为 1 才收费
        holder.priceView.setText(item.getIscharge() == 1 ? "¥" + item.getCharge() : "免费");
        holder.stateView.setText(item.getSituation());
        // urls holds comma-separated paths, and only the first one is shown: "a.jpg,b.jpg" loads
        // a.jpg after the host prefix.
        if (!TextUtils.isEmpty(item.getUrls())) {
            Glide.with(context).load("https://www.sportsvenue.example/img/" + item.getUrls().split(",")[0])
                    .placeholder(R.drawable.pictures_no).error(R.drawable.pictures_no).into(holder.iconView);
        } else {
            // An empty or null urls sets the placeholder directly. Without this, a recycled row
            // would keep the previous course's picture.
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }
        return view;
    }

    static class StudyViewHolder {
        TextView titleView;
        TextView timeView;
        TextView priceView;
        TextView stateView;
        ImageView iconView;
    }
}
