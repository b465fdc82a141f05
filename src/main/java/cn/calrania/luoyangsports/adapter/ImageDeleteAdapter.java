/*
 * Shows a list of images, each with a check mark that follows its bean's check flag. The owner
 * passes the list in with setItems, and the view then asks getCount and getView for each row. The
 * adapter keeps a reference to that list, so changing a bean's flag and refreshing the view
 * redraws its mark. Each picture is fetched with Glide from a fixed base URL joined with the
 * bean's url, and shows a placeholder while loading and on error.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.calrania.luoyangsports.Bean.ImagedeleteBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class ImageDeleteAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before setItems is called; setItems replaces the reference,
     * and getCount reads a null list as zero rows.
     */
    List<ImagedeleteBean> items = new ArrayList<>();
    Context context;

    public ImageDeleteAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ImagedeleteBean> items) {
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches both image views in a holder kept as the view's
        // tag, so a recycled row reads the holder back instead of searching the view tree again.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_imagedelete, null);
            holder= new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv_icon);
            holder.checkView = (ImageView) view.findViewById(R.id.iv_check);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        if(items.get(position) != null){
            Glide.with(context)
                    .load("https://static.example/img/" + items.get(position).getUrl())
                    .placeholder(R.drawable.pictures_no)
                    .priority(Priority.LOW)
                    .error(R.drawable.pictures_no)
                    .into(holder.imageView);
        }

        // Both branches set the mark explicitly, because a recycled row still shows the mark of
        // the item it held before.
        if (items.size() > 0){
            if (items.get(position).ischeck()){
                holder.checkView.setBackgroundResource(R.drawable.pictures_selected);
            }else {
                holder.checkView.setBackgroundResource(R.drawable.picture_unselected);
            }
        }

        return view;
    }

    static class ViewHolder {
        ImageView imageView;
        ImageView checkView;
    }
}
