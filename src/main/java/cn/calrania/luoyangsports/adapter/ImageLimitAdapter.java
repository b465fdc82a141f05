/*
 * Shows up to four image paths, each loaded with Glide from a fixed base URL plus the path string.
 * setItems swaps in the list reference, getCount caps the row count, and getView fills one cached
 * image view per row.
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

public class ImageLimitAdapter extends BaseAdapter {

    List<String> items = new ArrayList<>();
    Context context;

    public ImageLimitAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    // shows at most four images
    @Override
    public int getCount() {
        // A null list gives 0 rows, 7 paths give 4 rows and 3 paths give 3, so getView is never
        // asked for a position past the fourth.
        return items == null ? 0 : items.size() > 4 ? 4 : items.size();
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
        ViewHolder holder;
        // The holder is kept in the view's tag so that recycled rows skip the findViewById
        // lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder = new ViewHolder();
            holder.imageView = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // A null entry gets the placeholder set directly, so a recycled row does not keep the
        // previous row's picture.
        if (items.get(i) != null){
            Glide.with(context).load("https://static.example/img/" + items.get(i))
                    .placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no)
                    .into(holder.imageView);
        }else {
            holder.imageView.setImageResource(R.drawable.pictures_no);
        }
        return view;
    }

    static  class ViewHolder{
        ImageView imageView;
    }
}
