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
 * Image list that loads each relative path from the fixed base address.
 */
public class ImageUrlAdapter extends BaseAdapter {

    Context context;
    List<String> items = new ArrayList<>();

    public ImageUrlAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as is. Passing null gives an empty list.
     */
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder= new ViewHolder();
            holder.imageView = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // A null path shows the placeholder, so a recycled cell never keeps the old image.
        if(items.get(position) != null){
            Glide.with(context)
                    .load("https://static.example/img/" + items.get(position))
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .error(R.drawable.pictures_no)
                    .into(holder.imageView);
        }else {
            holder.imageView.setImageResource(R.drawable.pictures_no);
        }
        return view;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
