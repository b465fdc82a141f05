/*
 * Lists walking routes, one row per route with its name, its address after an address label and a
 * picture. setWalkways supplies the list, and getView binds each row through a holder kept in the
 * view tag. The picture is loaded by Glide from the route's url appended to a fixed image path.
 * When a route has no url, the default drawable is shown instead.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.WalkRoadLidtBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class WalkRoadListAdapter extends BaseAdapter {
    List<WalkRoadLidtBean.WalkwaysBean.ListBean> walkways=new ArrayList<>();

    Context context;
    OnWalkRoadClickListener listener;

    public WalkRoadListAdapter(Context context) {
        this.context=context;
        this.listener=listener;
    }

    public void setWalkways(List<WalkRoadLidtBean.WalkwaysBean.ListBean> walkways) {
        this.walkways = walkways;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return walkways==null?0:walkways.size();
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
        final WalkRoadViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_walkroadlist,null);
            holder=new WalkRoadViewHolder();
            holder.titleText=(TextView)convertView.findViewById(R.id.tv_title);
            holder.addressText=(TextView)convertView.findViewById(R.id.tv_address);
            holder.timeText=(TextView)convertView.findViewById(R.id.tv_time);
            holder.iconImage=(ImageView)convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        }else {
            holder=(WalkRoadViewHolder)convertView.getTag();
        }
        if (walkways.get(position).getName()!=null){
            holder.titleText.setText(walkways.get(position).getName());
        }

        if (walkways.get(position).getAddress()!=null){
            holder.addressText.setText("地址："+walkways.get(position).getAddress());
        }

        if (walkways.get(position).getUrl()!=null){
            // Glide loads the picture in the background at low priority, with the placeholder
            // shown until it arrives and the same drawable on failure.
            com.bumptech.glide.Glide.with(context).load("https://www.venue-service.example/img/" + walkways.get(position).getUrl()).placeholder(R.drawable.pictures_no)
                    .priority(com.bumptech.glide.Priority.LOW).error(R.drawable.pictures_no).into(holder.iconImage);
        }else {
            // Setting the default explicitly keeps a recycled row from showing an earlier route's
            // picture when this route has none.
            holder.iconImage.setImageResource(R.drawable.pictures_no);
        }
        return convertView;
    }

    static class WalkRoadViewHolder{
        TextView titleText;
        TextView addressText;
        TextView timeText;
        ImageView iconImage;

    }

    /**
     * Callback for a tap on a route row, receiving the tapped view.
     */
    public interface OnWalkRoadClickListener{
        void onItemClick(View view);
    }
}
