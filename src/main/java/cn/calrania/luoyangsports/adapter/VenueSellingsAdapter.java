/*
 * Lists bookable days for a venue. Each row shows the date, the weekday and a reserve button that
 * is enabled only when the day can be booked. Data enters through updateSellings, which copies
 * entries into the adapter's own list, keeps only the first three unless the full list is asked
 * for, and refreshes the view. Taps on an enabled button go to the OnReserveListener along with
 * the button, whose tag holds the row position.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.VenueSellingsBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class VenueSellingsAdapter extends BaseAdapter {
    /**
     * The adapter owns this list: updateSellings clears and refills it instead of swapping the
     * reference.
     */
    List<VenueSellingsBean.RecordsBean.ListBean> sellings =new ArrayList<>();
    Context context;
    OnReserveListener listener;
    public VenueSellingsAdapter(Context context,OnReserveListener listener) {
        this.context = context;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return sellings ==null?0: sellings.size();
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
        final SellingViewHolder viewHolder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_venuetitle,null);
            viewHolder=new SellingViewHolder();
            viewHolder.dateText=(TextView)convertView.findViewById(R.id.tv_data);
            viewHolder.weekText=(TextView)convertView.findViewById(R.id.tv_week);
            viewHolder.reserveButton=(Button) convertView.findViewById(R.id.bt_isok);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(SellingViewHolder)convertView.getTag();
        }
        // The tag is set on every bind, so a recycled row carries the position it shows.
        viewHolder.reserveButton.setTag(position);
        viewHolder.reserveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnReservelistener(v);
            }
        });

        if (sellings.get(position).getDay()!=null){
            // Turns "yyyy-MM-dd" into "MM月dd日"
            String dateValue=sellings.get(position).getDay().substring(5,10).replace("-","月")+"日";
            viewHolder.dateText.setText(dateValue);
        }
        if (!(sellings.get(position).getDayInWeek()+"").equals("")){
            // Day numbers 1 to 7 map to Monday through Sunday; any other number leaves the weekday
            // text as it already was.
            if (sellings.get(position).getDayInWeek()==1){
                viewHolder.weekText.setText("星期一");
            }else if (sellings.get(position).getDayInWeek()==2){
                viewHolder.weekText.setText("星期二");
            }else if (sellings.get(position).getDayInWeek()==3){
                viewHolder.weekText.setText("星期三");
            }else if (sellings.get(position).getDayInWeek()==4){
                viewHolder.weekText.setText("星期四");
            }else if (sellings.get(position).getDayInWeek()==5){
                viewHolder.weekText.setText("星期五");
            }else if (sellings.get(position).getDayInWeek()==6){
                viewHolder.weekText.setText("星期六");
            }else if (sellings.get(position).getDayInWeek()==7){
                viewHolder.weekText.setText("星期日");
            }
        }

        // A disabled button cannot deliver clicks, so the listener only fires for bookable days;
        // both branches set text, enabled state, colour and background so a recycled row is fully
        // reset.
        if (sellings.get(position).isReservations()){
            viewHolder.reserveButton.setText("可预订");
            viewHolder.reserveButton.setEnabled(true);
            viewHolder.reserveButton.setTextColor(Color.parseColor("#2D87FF"));
            viewHolder.reserveButton.setBackgroundResource(R.drawable.bg_blue_venue);
        }else {
            viewHolder.reserveButton.setText("不可预订");
            viewHolder.reserveButton.setEnabled(false);
            viewHolder.reserveButton.setTextColor(Color.WHITE);
            viewHolder.reserveButton.setBackgroundResource(R.color.bg_color);
        }
        return convertView;
    }
    /**
     * Callback for reserve taps; the view passed in is the button, tagged with its row position as
     * an Integer.
     */
    public interface OnReserveListener{
        void OnReservelistener(View view);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    // Shows all entries, or only the first three
    public void updateSellings(boolean isAll, List<VenueSellingsBean.RecordsBean.ListBean> strings) {
       // Null or empty input returns early and leaves the rows already on screen untouched.
       if (strings==null||strings.size()==0){
           return;
       }
        sellings.clear();
        // For example, five entries with isAll false keep indices 0 to 2, two entries keep both,
        // and isAll true copies all five.
        if (isAll){
            sellings.addAll(strings);
        }else {
            if (strings.size()==1){
                sellings.add(strings.get(0));
            }else if (strings.size()==2){
                sellings.add(strings.get(0));
                sellings.add(strings.get(1));
            }else if (strings.size()>=3){
                sellings.add(strings.get(0));
                sellings.add(strings.get(1));
                sellings.add(strings.get(2));
            }
        }
        // Refreshing here means callers only need this one call after new data arrives.
        notifyDataSetChanged ();
    }

    static class  SellingViewHolder{
        TextView dateText;
        TextView weekText;
        Button reserveButton;

    }
}
