/*
 * Gives a ListView rows from one layout, reusing each inflated view with a CommonViewHolder kept
 * in its tag; getView inflates only when no old view is offered, then calls convert with the item
 * at that position.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.calrania.luoyangsports.untils.CommonViewHolder;

import java.util.List;

/**
 * List adapter over one item layout; subclasses bind each row in convert (or bindItem).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected int layoutId;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with false applies its layout parameters without attaching; the
            // ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new CommonViewHolder(convertView));
        }
        convert((CommonViewHolder) convertView.getTag(), getItem(position));
        return convertView;
    }

    /**
     * Forwards to bindItem by default, so a subclass overrides either one.
     */
    public void convert(CommonViewHolder holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(CommonViewHolder holder, T item) {
    }
}
