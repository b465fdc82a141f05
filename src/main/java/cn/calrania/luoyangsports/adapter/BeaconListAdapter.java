/*
 * Feeds a ListView with one text row per PriviLin beacon, taken from the list handed in through
 * setBeacons. Each row view is inflated once, and its TextView is kept in a holder stored as the
 * view's tag. On every bind that text is rewritten with the beacon's name, address, major, minor,
 * distance and battery values.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.R;

import com.privilin.sdk.locate.PriviLin;

import java.util.ArrayList;
import java.util.List;

public class BeaconListAdapter extends BaseAdapter {
    Context context;
    List<PriviLin> beacons=new ArrayList<>();
    public BeaconListAdapter(){

    }
    public BeaconListAdapter(Context context) {
        this.context=context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * once the list view is refreshed.
     */
    public void setBeacons(List<PriviLin> beacons) {
        this.beacons = beacons;
    }

    @Override
    public int getCount() {
        return beacons.size();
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
        final BeaconViewHolder holder;
        // Rows are recycled: only a null convertView costs an inflate and the findViewById lookup,
        // while a reused view gets its holder back from the tag.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_monitor,null);
            holder=new BeaconViewHolder();
            holder.infoText=(TextView)convertView.findViewById(R.id.text_view);
            convertView.setTag(holder);
        }else{
            holder=(BeaconViewHolder)convertView.getTag();
        }

        holder.infoText.setText("设备名称"+beacons.get(position).getDeviceName()+"设备mac"+ beacons.get(position).getDeviceAddress()+"组别"+beacons.get(position).getMajor()+"编号"+beacons.get(position).getMinor()+"距离"+beacons.get(position).getDistance()+"电量"+beacons.get(position).getBattery());
        return convertView;
    }
    class BeaconViewHolder{
      TextView infoText;
    }
}
