/*
 * Shows up to four local image files in a list or grid, one ImageView per cell. The caller hands
 * in file paths through setItems, getCount caps the number of cells at four, and getView inflates
 * or recycles a cell and has Glide load the file at that position into it.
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
import com.bumptech.glide.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    List<String> items=new ArrayList<>();
    Context context;
    public ImageListAdapter(Context context) {
        this.context=context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null counts as empty, and otherwise the size is capped, so seven paths give 4 cells and
        // three give 3.
        return items==null?0:
                items.size()>4?4:items.size();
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
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_image,null);
            holder=new ImageHolder();
            holder.icon=convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        }else {
            holder= (ImageHolder) convertView.getTag();
        }
        // A null path starts no load, so the cell keeps whatever image it already shows; the same
        // drawable serves as both the loading placeholder and the failure image.
        if(items.get(position)!=null){
            Glide.with(context).load(new File(items.get(position))).
                    placeholder(R.drawable.pictures_no).priority(Priority.LOW).
                    error(R.drawable.pictures_no).into(holder.icon);
        }
        return convertView;
    }
    static class ImageHolder{
        ImageView icon;
    }

}
