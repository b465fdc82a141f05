/*
 * Shows a venue's service names as a grid of label-and-icon cells. setServices supplies the names,
 * and getView writes each one into its cell. The cell's icon is picked by exact string match for
 * four known services: parking, Wi-Fi, luggage storage and TV.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class VenueServiceTagAdapter extends BaseAdapter {
    List<String> services=new ArrayList<>();
    Context context;

    public VenueServiceTagAdapter(Context context) {
    this.context=context;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return services==null?0:services.size();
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
        final ServiceTagViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_venueservergrid2,null);
            holder=new ServiceTagViewHolder();
            holder.nameText=(TextView)convertView.findViewById(R.id.tv_servie);
            holder.iconImage=(ImageView)convertView.findViewById(R.id.iv_servie);
            convertView.setTag(holder);
        }else {
            holder=(ServiceTagViewHolder)convertView.getTag();
        }
        holder.nameText.setText(services.get(position));
        // Picks the icon matching the service name
        if (services.get(position)!=null&&services.get(position).equals("停车场")){
            holder.iconImage.setImageResource(R.drawable.service_stop);
        }else if (services.get(position)!=null&&services.get(position).equals("Wi-Fi")){
            holder.iconImage.setImageResource(R.drawable.service_wifi);
        }else if (services.get(position)!=null&&services.get(position).equals("行李寄存")){
            holder.iconImage.setImageResource(R.drawable.service_bag);
        }else if (services.get(position)!=null&&services.get(position).equals("电视")){
            holder.iconImage.setImageResource(R.drawable.service_tv);
        }

        return convertView;
    }

     static  class  ServiceTagViewHolder{
        TextView nameText;
        ImageView iconImage;
    }
}
