/*
 * Shows each string of its list as the text of an item_reply row in an AdapterView.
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
 * Reply rows under a comment. CommentDetailActivity hands it no replies, so the list stays empty.
 */
public class ReplyAdapter extends BaseAdapter {
    List<String> items = new ArrayList<>();
    Context context;

    public ReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Unlike the other adapters, this one has no null check, because the list is only ever the
        // empty list set at construction.
        return items.size();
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
        // Only a fresh row is inflated. No holder is used, so every call repeats the findViewById
        // lookup for tv_content.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reply, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(items.get(position));
        return convertView;
    }
}
