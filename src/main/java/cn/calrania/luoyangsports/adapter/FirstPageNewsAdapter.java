/*
 * Fills the home page news list with each entry's title, creation time and a rounded picture.
 * getView reuses the holder kept in each row's tag and writes the texts. It then loads the picture
 * with Glide behind a fixed host prefix. setData stores the list by reference, and getItem hands
 * back the bean for a given row.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.FirstpagenewslistBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 首页新闻Adapter
 */
public class FirstPageNewsAdapter extends BaseAdapter {

    /**
     * Null is allowed here as far as getCount and getItem go; both treat it as having no entries.
     */
    List<FirstpagenewslistBean.ActivityBean.ListBean> items = new ArrayList<FirstpagenewslistBean.ActivityBean.ListBean>();
    Context context;

    public FirstPageNewsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FirstpagenewslistBean.ActivityBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean for an index inside the list and null at or past the end, e.g. position
        // 5 in a 5-item list gives null.
        if(items != null && items.size() > position){
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FirstPageNewsViewHolder holder = null;
        if (convertView == null) {
            // A new view is inflated only when none is recycled; its holder is stored in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_firstpagelist, null);

            holder = new FirstPageNewsViewHolder();

            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.styleView = (TextView)convertView.findViewById((R.id.tv_style));
            convertView.setTag(holder);
        } else {
            holder = (FirstPageNewsViewHolder) convertView.getTag();
        }

        if(items.get(position) != null){
            // Concatenating with an empty string turns a null title or time into the text null
            // instead of throwing.
            holder.titleView.setText(""+items.get(position).getTitle());
            holder.styleView.setText(""+items.get(position).getCreate_time());
        }

        // A null picture path sets the placeholder below, so a recycled row never keeps another
        // entry's picture.
        if(items.get(position).getUrl() != null){
            final FirstPageNewsViewHolder  capturedHolder = holder;
            // Fixed prefix plus the entry's path, centre-cropped, fully disk-cached, and
            // pictures_no on failure.
            Glide.with(context).load("https://img.sportsapp.example/img/"+items.get(position).getUrl()).asBitmap().centerCrop().error(R.drawable.pictures_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The plain bitmap is replaced right after by a copy with a 15-pixel
                            // corner radius, set through the captured holder.
                            super.setResource(resource);

                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(15f);
                            capturedHolder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }else {
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }
        return convertView;
    }

    /**
     * Child views of one news row, looked up once and kept in the tag.
     */
    static class FirstPageNewsViewHolder {

        TextView titleView;

        ImageView iconView;

        TextView styleView;
    }
}
