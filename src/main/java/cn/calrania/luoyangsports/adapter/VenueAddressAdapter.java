/*
 * Shows venue names, one string per row, in an AdapterView. setItems supplies the list, getCount
 * sizes it, and getView writes each name into the row's tv_title.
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

/**
 * 场地选择页左侧的场地名称列。
 */
public class VenueAddressAdapter extends BaseAdapter {
    /**
     * Starts empty; a null list from setItems makes getCount return 0.
     */
    List<String> items = new ArrayList<>();
    Context context;

    public VenueAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying; the caller must notify the view to redraw.
     */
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
        TextView titleView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venueaddress, null);
            titleView = (TextView) convertView.findViewById(R.id.tv_title);
            // The tag holds the TextView itself instead of a holder object, since each row has
            // only one view to find. The else branch relies on that when it casts the tag.
            convertView.setTag(titleView);
        } else {
            titleView = (TextView) convertView.getTag();
        }
        titleView.setText(items.get(position));
        return convertView;
    }
}
