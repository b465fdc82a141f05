/*
 * Fills a grid with one title cell per bean, taken from getTitalname. setItems swaps in the list
 * reference, a null list gives zero cells, and each cell's text view is cached in a holder kept as
 * the view's tag.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.HomeLunboBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class VenueGridAdapter2 extends BaseAdapter {

    List<HomeLunboBean> items = new ArrayList<>();
    Context context;

    public VenueGridAdapter2(Context context) {
        this.context = context;
    }

    public void setItems(List<HomeLunboBean> items) {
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
        ViewHolder holder;
        // Only a newly inflated cell looks up its text view; recycled cells take the holder from
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_venuedetail_grid, null);
            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.tv_title);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Only a non-null title is written; otherwise the cell's text is left as it was.
        if (items.get(i).getTitalname() != null){
            holder.titleView.setText(items.get(i).getTitalname());
        }
        return view;
    }

    static  class ViewHolder{
        TextView titleView;
    }
}
