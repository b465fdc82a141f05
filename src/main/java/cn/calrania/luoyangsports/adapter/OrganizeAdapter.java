/*
 * Binds a list of organizations to rows showing the name, member count, activity type with a
 * matching icon, and a banner picture. Rows are reused through a holder stored in the view tag.
 * The holder also keeps the pending Glide target for the picture, so a recycled row can cancel its
 * previous load before starting a new one. The picture is loaded at its original size, and the
 * image view is resized to the screen width with its height scaled to keep the picture's aspect
 * ratio.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.OrganizeListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ScreenUtils;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganizeAdapter extends BaseAdapter {
    /**
     * Replaced by setOrganizes and may be set to null, in which case getCount reports zero rows.
     */
    List<OrganizeListBean.ListBeanX.ListBean> organizes = new ArrayList<>();
    Context context;

    public OrganizeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setOrganizes(List<OrganizeListBean.ListBeanX.ListBean> organizes) {
        this.organizes = organizes;
    }

    @Override
    public int getCount() {
        return organizes == null ? 0 : organizes.size();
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
        final OrganizeViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_organize, null);
            holder = new OrganizeViewHolder();
            holder.titleText = (TextView) view.findViewById(R.id.tv_title);
            holder.peopleNumText = (TextView) view.findViewById(R.id.tv_peoplenum);
            holder.typeText = (TextView) view.findViewById(R.id.tv_type);
            holder.ballImage = (ImageView) view.findViewById(R.id.iv_ballimg);
            holder.iconImage = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (OrganizeViewHolder) view.getTag();
        }

        // A null name skips the title update for this bind.
        if (organizes.get(i).getName() != null) {
            holder.titleText.setText(organizes.get(i).getName());
        }
        if (!StringUtils.isEmpty(organizes.get(i).getMemberCount() + "")) {
            holder.peopleNumText.setText("社团人数:" + organizes.get(i).getMemberCount());
        }
        if (!StringUtils.isEmpty(organizes.get(i).getTypeValue() + "")) {
            holder.typeText.setText(organizes.get(i).getTypeValue() + "");
            // Maps the type label to a drawable by exact string match, and any unknown label gets
            // pictures_no; 卡丁车 and 轮滑 both map to icon_car.
            if (organizes.get(i).getTypeValue().equals("足球")) {
                holder.ballImage.setImageResource(R.drawable.icon_football);
            } else if (organizes.get(i).getTypeValue().equals("篮球")) {
                holder.ballImage.setImageResource(R.drawable.icon_basketball);
            } else if (organizes.get(i).getTypeValue().equals("健身房")) {
                holder.ballImage.setImageResource(R.drawable.icon_sporthome);
            } else if (organizes.get(i).getTypeValue().equals("羽毛球")) {
                holder.ballImage.setImageResource(R.drawable.icon_contains);
            } else if (organizes.get(i).getTypeValue().equals("射箭")) {
                holder.ballImage.setImageResource(R.drawable.icon_archery);
            } else if (organizes.get(i).getTypeValue().equals("台球")) {
                holder.ballImage.setImageResource(R.drawable.icon_billiard);
            } else if (organizes.get(i).getTypeValue().equals("舞蹈")) {
                holder.ballImage.setImageResource(R.drawable.icon_dance);
            } else if (organizes.get(i).getTypeValue().equals("乒乓球")) {
                holder.ballImage.setImageResource(R.drawable.icon_pingpong);
            } else if (organizes.get(i).getTypeValue().equals("游泳")) {
                holder.ballImage.setImageResource(R.drawable.icon_swim);
            } else if (organizes.get(i).getTypeValue().equals("网球")) {
                holder.ballImage.setImageResource(R.drawable.icon_tennis);
            } else if (organizes.get(i).getTypeValue().equals("瑜伽")) {
                holder.ballImage.setImageResource(R.drawable.icon_yoga);
            } else if (organizes.get(i).getTypeValue().equals("围棋")) {
                holder.ballImage.setImageResource(R.drawable.icon_weiqi);
            } else if (organizes.get(i).getTypeValue().equals("卡丁车")) {
                holder.ballImage.setImageResource(R.drawable.icon_car);
            } else if (organizes.get(i).getTypeValue().equals("国际象棋")) {
                holder.ballImage.setImageResource(R.drawable.icon_chess);
            } else if (organizes.get(i).getTypeValue().equals("轮滑")) {
                holder.ballImage.setImageResource(R.drawable.icon_car);
            } else if (organizes.get(i).getTypeValue().equals("跆拳道")) {
                holder.ballImage.setImageResource(R.drawable.icon_taekwondo);
            } else if (organizes.get(i).getTypeValue().equals("跑步")) {
                holder.ballImage.setImageResource(R.drawable.icon_run);
            } else {
                holder.ballImage.setImageResource(R.drawable.pictures_no);
            }
        }
        // Clears the target left by this row's previous bind, so an earlier slow load cannot draw
        // into the recycled row later.
        if (holder.iconTarget != null) {
            com.bumptech.glide.Glide.clear(holder.iconTarget);
            holder.iconTarget = null;
        }
        if (organizes.get(i).getUrl() != null) {
            // The target is assigned into the holder inside the into call, which records it for
            // the clear step above on the next bind of this row.
            com.bumptech.glide.Glide.with(context)
                    .load("https://www.images-host.example/img/" + organizes.get(i).getUrl())
                    .asBitmap()
                    .into(holder.iconTarget = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {

                            int originalWidth = resource.getWidth();
                            int originalHeight = resource.getHeight();
                            int reqWidth = ScreenUtils.getScreenWidth(context);// 屏幕宽度
                            // The height keeps the picture's aspect ratio at screen width. For
                            // example, a 1080-pixel-wide screen and an 800x400 picture give 1080 *
                            // 400 / 800 = 540. Multiplying before dividing keeps the integer
                            // result from truncating early.
                            int reqHeight = reqWidth * originalHeight / originalWidth;
                            ViewGroup.LayoutParams para;
                            para = holder.iconImage.getLayoutParams();
                            // The existing layout params object is changed in place rather than
                            // replaced through setLayoutParams.
                            para.height = reqHeight;
                            para.width = ScreenUtils.getScreenWidth(context);
                            holder.iconImage.setImageBitmap(resource);
                        }
                    });

        } else {
            // Without a URL the placeholder is shown and no target is kept, so the next bind has
            // nothing to clear.
            holder.iconImage.setImageResource(R.drawable.pictures_no);
        }
        return view;
    }

    static class OrganizeViewHolder {
        TextView titleText;
        TextView peopleNumText;
        TextView typeText;
        ImageView ballImage;
        ImageView iconImage;
        /**
         * The picture load in flight for this row, or null when no load was started.
         */
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> iconTarget;
    }
}
