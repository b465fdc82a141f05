/*
 * Fills a grid with a venue's services, one cell per record. Each cell shows the record's
 * description and an icon that Glide loads from the record's url appended to a fixed image path.
 * Records come in through setRecords and are read by position in getView, and each cell reuses its
 * holder through the view tag.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class VenueServiceGridAdapter extends BaseAdapter {
    Context context;
    List<SiteListTitleBean.RecordsBean> records=new ArrayList<>();
    public VenueServiceGridAdapter(Context context) {
        this.context=context;
    }

    /**
     * Keeps the caller's list reference; a later refresh of the grid shows changes made to that
     * list.
     */
    public void setRecords(List<SiteListTitleBean.RecordsBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return records==null?0:records.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ServiceGridViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_venueservergrid,null);
            holder=new ServiceGridViewHolder();
            holder.nameText=(TextView)convertView.findViewById(R.id.tv_servie);
            holder.iconImage=(ImageView)convertView.findViewById(R.id.iv_servie);
            convertView.setTag(holder);
        }else {
            holder=(ServiceGridViewHolder)convertView.getTag();
        }
        if (records.get(position)!=null){
            holder.nameText.setText(records.get(position).getValue_desc());
        }

        if (records!=null){
            // Glide loads the icon in the background at low priority, showing the placeholder
            // until it arrives and the same drawable on failure; a new request into a recycled
            // ImageView replaces the earlier one.
            com.bumptech.glide.Glide.with(context).load("https://www.venue-service.example/img/" + records.get(position).getUrl()).placeholder(R.drawable.pictures_no)
                    .priority(com.bumptech.glide.Priority.LOW).error(R.drawable.pictures_no).into(holder.iconImage);

        }
        return convertView;
    }
     static  class  ServiceGridViewHolder{
        TextView nameText;
        ImageView iconImage;
    }
}
