/*
 * Shows a grid of images whose relative paths come from a list of strings. Either setter replaces
 * that list, and getView loads each path with Glide after a fixed host prefix. Each cell keeps an
 * ImageHolder in its tag, so recycled cells reuse their ImageView.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of uploaded images; each item is the relative url the upload returned.
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * Each entry is only the path part; getView adds the host prefix.
     */
    List<String> items = new ArrayList<>();
    Context context;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does the same as setImageUrls: stores the caller's list without a copy and without notifying
     * the view.
     */
    public void setData(List<String> items) {
        this.items = items;
    }

    public void setImageUrls(List<String> items) {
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
        ImageHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder = new ImageHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Glide shows the same drawable while loading and on failure. Loading into a reused
        // ImageView replaces the request that the cell had before, so a recycled cell does not end
        // up with the old image.
        Glide.with(context).load("https://static.example/img/" + items.get(position))
                .placeholder(R.drawable.pictures_no).error(R.drawable.pictures_no).into(holder.imageView);
        return convertView;
    }

    static class ImageHolder {
        ImageView imageView;
    }
}
