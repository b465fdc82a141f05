/*
 * Lists past walks, one row per record. Each row shows the distance in kilometres, the record's
 * create time exactly as it arrives, and the duration formatted by TimeUtil. setHistoryList
 * supplies the records, and getView reuses rows through a holder kept in the view tag.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.WalkRoadHistoryBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class WalkHistoryAdapter extends BaseAdapter {
    List<WalkRoadHistoryBean.DaysRankBean.ListBean> historyList=new ArrayList<>();
    Context context;
    public WalkHistoryAdapter(Context context) {
        this.context=context;
    }

    public void setHistoryList(List<WalkRoadHistoryBean.DaysRankBean.ListBean> historyList) {
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return historyList==null?0:historyList.size();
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
        final WalkHistoryViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_walkhistory,null);
            holder=new WalkHistoryViewHolder();
            holder.distanceText=(TextView)convertView.findViewById(R.id.tv_distance);
            holder.timeText=(TextView)convertView.findViewById(R.id.tv_time);
            holder.dayText=(TextView)convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        }else {
            holder=(WalkHistoryViewHolder)convertView.getTag();
        }
        // Distance is given in metres and shown in kilometres
        if (!StringUtils.isEmpty(StringUtils.formatNumber(historyList.get(position).getDistance()+""))){
            // For example, 2345 metres become 2345 / 1000.0 = 2.345 before formatDouble rounds it
            // and the kilometre unit is appended; dividing by 1000.0 rather than 1000 keeps the
            // fraction that integer division would drop.
            holder.distanceText.setText(StringUtils.formatDouble(historyList.get(position).getDistance()/1000.0)+"公里");
        }

        if (!StringUtils.isEmpty(historyList.get(position).getCreate_time()+"")){
            // The create time is shown verbatim through string concatenation; no date formatting
            // happens in this adapter.
            holder.dayText.setText(historyList.get(position).getCreate_time()+"");
        }
        if (!StringUtils.isEmpty(historyList.get(position).getSeconds()+"")){
            // The raw second count is passed to TimeUtil.formatSeconds, which produces the
            // displayed duration.
            holder.timeText.setText(TimeUtil.formatSeconds(historyList.get(position).getSeconds()));
        }
        return convertView;
    }

    static class WalkHistoryViewHolder{
        TextView distanceText;
        TextView timeText;
        TextView dayText;
    }
}
