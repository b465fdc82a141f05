/*
 * Shows a list of strings as rows of item_sitepop_list, following the same setItems, getCount and
 * getView pattern as the other list adapters. getCount returns zero when the list is null. getView
 * writes only the string at the position into tv_siftcondition. The holder also captures the
 * rl_background layout, which this binding leaves unchanged.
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

public class SitePopAdapter extends BaseAdapter {

    List<String> items = new ArrayList<>();
    Context context;
    int count;

    public SitePopAdapter(Context context) {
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
        SitePopViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sitepop_list,null);
            holder = new SitePopViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.tv_siftcondition);
            holder.backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_background);
            view.setTag(holder);
        }else {
            holder = (SitePopViewHolder) view.getTag();
        }

        // Text is written on every bind, so a reused row shows its current position's string and
        // keeps whatever background the layout defines.
        holder.textView.setText(items.get(i));

        return view;
    }
    /**
     * Created once per inflated row and attached as its tag, so findViewById runs only on first
     * inflation.
     */
    static class SitePopViewHolder {
        TextView textView;
        RelativeLayout backgroundLayout;
    }
}
