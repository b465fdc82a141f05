/*
 * Binds organization members to rows with their name, sex and a circular avatar loaded by Glide.
 * Rows are reused through a holder kept in each view's tag. The avatar path is appended to a fixed
 * image host. A failed load shows bg_my_heardimg, cut to a circle just like a loaded picture.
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

import cn.calrania.luoyangsports.Bean.OrganizePeopleBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class OrganizePeopleAdapter extends BaseAdapter {
    /**
     * May be replaced with null by setPeople, in which case getCount reports zero rows.
     */
    List<OrganizePeopleBean.ListBeanX.ListBean> people = new ArrayList<>();
    Context context;

    public OrganizePeopleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the caller must call notifyDataSetChanged to redraw the list.
     */
    public void setPeople(List<OrganizePeopleBean.ListBeanX.ListBean> people) {
        this.people = people;
    }

    @Override
    public int getCount() {
        return people == null ? 0 : people.size();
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
        final OrganizePeopleViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_orgainizepeople, null);
            holder = new OrganizePeopleViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.realNameText = (TextView) view.findViewById(R.id.tv_realname);
            holder.sexText = (TextView) view.findViewById(R.id.tv_sex);
            holder.userIcon = (ImageView) view.findViewById(R.id.user_icon);
            view.setTag(holder);
        } else {
            holder = (OrganizePeopleViewHolder) view.getTag();
        }

        // A null name skips the name update for this bind.
        if (people.get(i).getName() != null) {
            holder.nameText.setText(people.get(i).getName());
        }
        if (!StringUtils.isEmpty(people.get(i).getSex() + "")) {
            // Sex code 1 shows 男, and any other value, for example 0 or 2, shows 女.
            holder.sexText.setText(people.get(i).getSex() == 1 ? "男" : "女");
        }
        // When the entry is present, its avatar is requested from the image host, and a failed
        // request falls back to bg_my_heardimg.
        if (people.get(i) != null) {
            com.bumptech.glide.Glide.with(context)
                    .load("https://www.images-host.example/img/" + people.get(i).getPicUrl())
                    .asBitmap()
                    .error(R.drawable.bg_my_heardimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.userIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Only the circular drawable is put on the view; its radius is half
                            // the bitmap's shorter side.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.userIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            // The fallback drawable goes through Glide too, so it receives the same circular crop
            // as a downloaded avatar.
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.drawable.bg_my_heardimg))
                    .asBitmap()
                    .error(R.drawable.bg_my_heardimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.userIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.userIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class OrganizePeopleViewHolder {
        TextView nameText;
        TextView realNameText;
        TextView sexText;
        ImageView userIcon;
    }
}
