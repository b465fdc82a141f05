/*
 * Lists the user's clubs, each with a name, member count, type label with a matching sport icon,
 * join state and rounded club image. setItems swaps in the list, and getView reuses a cached
 * holder and fills each text from the bean. Glide loads the club image as a centre-cropped bitmap,
 * which then gets rounded corners; entries with no URL get the placeholder. A type label outside
 * the four known ones keeps the sport icon the row already had.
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

import cn.calrania.luoyangsports.Bean.MyOrganizeListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MyOrganizeAdapter extends BaseAdapter {

    List<MyOrganizeListBean.ListBeanX.ListBean> items = new ArrayList<>();
    Context context;

    public MyOrganizeAdapter(Context context) {
        this.context = context;
    }


    public void setItems(List<MyOrganizeListBean.ListBeanX.ListBean> items) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Final so that the anonymous Glide target can still reach the icon view when the load
        // finishes.
        final ViewHolder holder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_myorganize, null);
            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.tv_title);
            holder.peopleNumView = view.findViewById(R.id.tv_peoplenum);
            holder.typeView = view.findViewById(R.id.tv_type);
            holder.stateView = view.findViewById(R.id.tv_stute);
            holder.ballImage = view.findViewById(R.id.iv_ballimg);
            holder.iconView = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        if (items.get(i).getName() != null){
            holder.titleView.setText(items.get(i).getName());
        }

        // Joining with "" turns the value into a String before StringUtils checks it, so a null
        // count reaches the check as the text "null".
        if (!StringUtils.isEmpty("" + items.get(i).getMemberCount())){
            holder.peopleNumView.setText("社团人数:" + items.get(i).getMemberCount());
        }

        // The type text is shown as is, and the same label then selects the sport icon.
        if (!StringUtils.isEmpty("" + items.get(i).getTypeValue())){
            holder.typeView.setText(""+items.get(i).getTypeValue());

            // Four fixed type labels each choose their own drawable; any other label leaves the
            // image as it was set for this view earlier.
            if (items.get(i).getTypeValue().equals("足球")){
                holder.ballImage.setImageResource(R.drawable.icon_football);
            }else if (items.get(i).getTypeValue().equals("篮球")){
                holder.ballImage.setImageResource(R.drawable.icon_basketball);
            }else if (items.get(i).getTypeValue().equals("健身房")){
                holder.ballImage.setImageResource(R.drawable.icon_sporthome);
            }else if (items.get(i).getTypeValue().equals("羽毛球")){
                holder.ballImage.setImageResource(R.drawable.icon_contains);
            }
        }

        // The image is decoded as a bitmap, centre-cropped and cached on disk in all variants
        // before the target rounds it.
        if (items.get(i).getUrl()!= null){
            Glide.with(context).load("https://static.example/img/" + items.get(i).getUrl())
                    .asBitmap()
                    .centerCrop()
                    .error(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(holder.iconView){
                @Override
                protected void setResource(Bitmap resource) {
                    // super shows the plain bitmap first, and it is then replaced by a drawable
                    // over the same bitmap with 15-pixel rounded corners.
                    super.setResource(resource);
                    // rounded corners on the loaded icon
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(15);
                    holder.iconView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }else {
            // A missing URL gets the placeholder, so a recycled row does not keep another club's
            // image.
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }

        // Uses the same string-joining check as the member count, then shows the join state text
        // unchanged.
        if (!StringUtils.isEmpty("" + items.get(i).getJoinStateValue())){
            holder.stateView.setText(items.get(i).getJoinStateValue());
        }
        return view;
    }

    static class ViewHolder{
        TextView titleView;
        TextView peopleNumView;
        TextView typeView;
        TextView stateView;
        ImageView ballImage;
        ImageView iconView;

    }
}
