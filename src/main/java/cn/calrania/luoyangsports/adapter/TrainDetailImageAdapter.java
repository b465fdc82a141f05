/*
 * Shows up to four images, each from a path string that Glide loads behind a fixed host prefix.
 * getCount caps the row count at four, so getView is never asked for later entries. setData stores
 * the path list by reference.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most four images.
 */
public class TrainDetailImageAdapter extends BaseAdapter {

    /**
     * Each entry is an image path appended to the host prefix, not a full URL.
     */
    List<String> items = new ArrayList<String>();
    Context context;

    public TrainDetailImageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A list of 6 paths gives 4 rows, one of 3 gives 3, and a null list gives 0.
        return items == null ? 0 : items.size()>4?4:items.size();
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
        TrainDetailViewHolder holder = null;
        if (convertView == null) {
            // Inflated once per new cell; the holder in the tag lets recycled cells skip the
            // lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_traindetail, null);

            holder = new TrainDetailViewHolder();
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);

            convertView.setTag(holder);
        } else {
            holder = (TrainDetailViewHolder) convertView.getTag();
        }

        if(items.get(position) != null){
            // The placeholder shows while loading and again on error; the request runs at low
            // priority and, unlike the list adapters, sets no disk cache strategy or rounding.
            Glide.with(context).load("https://img.sportsapp.example/img/"+items.get(position)).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(holder.iconView);
        }else {
            // A null path sets the placeholder directly so the recycled cell drops its previous
            // image.
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }


        return convertView;
    }

    static class TrainDetailViewHolder {

        ImageView iconView;

    }
}
