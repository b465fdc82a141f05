/*
 * Shows a list of image paths as circular pictures, one ImageView per row, reusing rows through a
 * holder kept in the view tag. Each path is appended to a fixed image host and loaded with Glide.
 * A null path, or a failed load, shows the bg_my_heardimg drawable instead, which is also cut to a
 * circle.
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

import cn.calrania.luoyangsports.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class OrganizeImageAdapter extends BaseAdapter {
    /**
     * May be replaced with null by setImages, in which case getCount reports zero.
     */
    List<String> images = new ArrayList<>();
    Context context;

    public OrganizeImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the caller must notify the list for the change to be drawn.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ImageViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.orgainize_img, null);
            holder = new ImageViewHolder();

            holder.image = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }

        // A null entry loads the local drawable through Glide, so it goes through the same
        // circular crop as network pictures.
        if (images.get(i) != null) {
            com.bumptech.glide.Glide.with(context)
                    .load("https://www.images-host.example/img/" + images.get(i))
                    .asBitmap()
                    .error(R.drawable.bg_my_heardimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.image) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The bitmap is not set on the view directly; only the circular
                            // drawable built from it is shown.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // setCircular sets the radius to half the shorter side, so the picture
                            // is cut to a circle.
                            circularBitmapDrawable.setCircular(true);
                            holder.image.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.drawable.bg_my_heardimg))
                    .asBitmap()
                    .error(R.drawable.bg_my_heardimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.image) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.image.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        return view;
    }

    /**
     * Caches the row's single ImageView so the lookup runs once per inflated row.
     */
    static class ImageViewHolder {
        ImageView image;
    }
}
