/*
 * Binds venue order items into rows inflated from item_item_myvenue, reusing rows through a holder
 * kept in the view tag. Each item name is split on spaces into time, venue name and address parts,
 * and the price gets a yuan suffix. The detail button is shown only for items in state "1", and
 * its click is passed to the registered VenueDetailListener along with the button, whose tag holds
 * the row position.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.OrderListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VenueOrderAdapter extends BaseAdapter {
    /**
     * Starts empty; setItems must not pass null, because getCount calls size() on it directly.
     */
    List<OrderListBean.RecorsBean.ListBean.ItemListBean> itemList=new ArrayList<>();
    Context context;
    /**
     * Receives detail-button clicks; the click handler calls it without a null check, so it must
     * be set before any button can be tapped.
     */
    private VenueDetailListener detailListener=null;

    public void setDetailListener(VenueDetailListener detailListener){
        this.detailListener=detailListener;
    }

    public VenueOrderAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the caller's list reference without copying or notifying; call notifyDataSetChanged
     * afterwards.
     */
    public void setItems(List<OrderListBean.RecorsBean.ListBean.ItemListBean> itemList) {
        this.itemList = itemList;
    }
    @Override
    public int getCount() {
        return itemList.size();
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
        VenueOrderViewHolder viewHolder;
        // New row: inflate it, look up the five views once and keep them in the tag for recycled
        // binds.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_item_myvenue, null);
            viewHolder=new VenueOrderViewHolder();
            viewHolder.nameText=(TextView)view.findViewById(R.id.name);
            viewHolder.priceText=(TextView)view.findViewById(R.id.price);
            viewHolder.addressText=(TextView)view.findViewById(R.id.address);
            viewHolder.timeText=(TextView)view.findViewById(R.id.time);
            viewHolder.detailButton=(TextView)view.findViewById(R.id.btn_detail);
            view.setTag(viewHolder);
        }else{
            viewHolder=(VenueOrderViewHolder)view.getTag();
        }
        // Set on every bind, so a recycled row carries the position it shows.
        viewHolder.detailButton.setTag(i);

        // itemName;
        if(itemList.get(i).getItem_name()!=null){
            String infoString=itemList.get(i).getItem_name();
            // Parts 0 and 1 form the time and part 2 is the venue name, e.g. "D T Court Street
            // No5" gives time "D T", name "Court" and address "Street No5"; with fewer than four
            // parts these three views are not written, and parts after the fifth are ignored.
            List infoStringArray= StringUtils.splitToList(infoString," ");
            // With five or more parts the address is parts 3 and 4; with four, part 3 only.
            if(infoStringArray.size()>4){
                viewHolder.nameText.setText((CharSequence)infoStringArray.get(2));
                viewHolder.timeText.setText((String)infoStringArray.get(0)+" "+ (String) infoStringArray.get(1));
                viewHolder.addressText.setText((String)infoStringArray.get(3)+" "+ (String) infoStringArray.get(4));
            }
            else if(infoStringArray.size()>=4) {
                viewHolder.nameText.setText((CharSequence) infoStringArray.get(2));
                viewHolder.timeText.setText((String) infoStringArray.get(0) + " " + (String) infoStringArray.get(1));
                viewHolder.addressText.setText((String) infoStringArray.get(3) + " ");
            }
            //price
            viewHolder.priceText.setText(itemList.get(i).getItem_price()+"元");
        }
        //btn
        viewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailListener.ondetail(v);
            }
        });
        //btnIsShow
        if(!StringUtils.isEmpty(""+itemList.get(i).getItem_state())
                && itemList.get(i).getItem_state().equals("1")){
            viewHolder.detailButton.setVisibility(View.VISIBLE);
        }else{
            viewHolder.detailButton.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Child views of one venue order row, stored in the row's tag.
     */
    static class VenueOrderViewHolder{
        TextView nameText;
        TextView addressText;
        TextView timeText;
        TextView priceText;
        TextView detailButton;
    }
    /**
     * Implemented by the caller and registered with setDetailListener to handle detail-button
     * taps.
     */
    public interface VenueDetailListener{
        void ondetail(View v);
    }
}
