/*
 * Renders a list of sport entries, each with a title, a labelled start time, a status text and a
 * rounded icon. The caller supplies the list through setItems, and getView fills a holder cached
 * in the view's tag. Glide loads each icon as a centre-cropped bitmap, which the target then swaps
 * for a drawable with rounded corners. Entries without an icon URL show the placeholder image.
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

import cn.calrania.luoyangsports.Bean.MySportListBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MySportAdapter extends BaseAdapter {


    /**
     * getCount calls size() on this field directly, so only non-null lists may be passed to
     * setItems.
     */
    List<MySportListBean.ListBeanX.ListBean> items = new ArrayList<>();
    Context context;

    public MySportAdapter(Context context) {
        this.context = context;
    }


    public void setItems(List<MySportListBean.ListBeanX.ListBean> items) {
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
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
        // Final because the anonymous target created below uses it after the image arrives,
        // outside this call.
        final ViewHolder holder;
        if (view == null ){
            // Uses the same row layout as the exercise list, so the view ids looked up below must
            // exist in that layout.
            view = LayoutInflater.from(context).inflate(R.layout.item_signupover, null);
            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.tv_title);
            holder.styleView = view.findViewById(R.id.tv_style);
            holder.stateView = view.findViewById(R.id.tv_stute);
            holder.iconView = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        if (items.get(i).getTitleName() != null) {
            holder.titleView.setText(items.get(i).getTitleName());
        }
        if (items.get(i).getBegin_time() != null){
            // A fixed label prefix precedes the start time, which is written only when present.
            holder.styleView.setText("开始时间：" + items.get(i).getBegin_time());
        }

        if (items.get(i).getSituation()!=null){
            holder.stateView.setText(items.get(i).getSituation());
        }

        if (items.get(i).getUrls() != null){
            // Caching every variant on disk lets rows that scroll back into view reuse the decoded
            // image.
            Glide.with(context).load("https://static.example/img/" + items.get(i).getUrls())
                    .asBitmap()
                    .centerCrop()
                    .error(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(holder.iconView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The plain bitmap set by super is replaced at once by a rounded
                            // drawable with a 15-pixel corner radius over the same bitmap.
                            super.setResource(resource);
                            // rounded corners on the loaded icon
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(15);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }else {
            // The placeholder is set explicitly so a recycled row shows no other entry's icon.
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }

        return view;
    }

    static class ViewHolder{
        TextView titleView;
        TextView styleView;
        TextView stateView;
        ImageView iconView;
    }
}
