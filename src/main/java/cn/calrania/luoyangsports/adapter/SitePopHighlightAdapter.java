/*
 * Presents filter condition strings as rows of item_sitepop_list, with the same structure as the
 * plain pop list adapter. setItems stores the list, getCount returns its size or zero when it is
 * null, and getView fills tv_siftcondition from the string at the position. The rl_background
 * layout is looked up and kept in the holder, but this bind does not change it, so every row gets
 * the layout's own background.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件
 */

public class SitePopHighlightAdapter extends BaseAdapter {

    List<String> items = new ArrayList<>();
    Context context;
    int count;

    public SitePopHighlightAdapter(Context context) {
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
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SitePopHighlightViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sitepop_list,null);
            holder = new SitePopHighlightViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.tv_siftcondition);
            holder.backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_background);
            view.setTag(holder);
        }else {
            holder = (SitePopHighlightViewHolder) view.getTag();
        }

        // Set unconditionally, so a recycled row never keeps the previous condition text.
        holder.textView.setText(items.get(i));

        return view;
    }
    /**
     * Holds the two child views of one inflated row; it is stored in the row's tag and cast back
     * on reuse.
     */
    static class SitePopHighlightViewHolder {
        TextView textView;
        RelativeLayout backgroundLayout;
    }
}
