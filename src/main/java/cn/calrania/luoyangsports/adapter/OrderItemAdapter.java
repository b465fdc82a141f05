/*
 * Lists the sub-items of one order, each row splitting the item name on spaces into name, time and
 * address pieces and showing the price with a currency sign. The list is fixed when the adapter is
 * built, and views are found once per inflated row and kept in an ItemViewHolder tag.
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

/**
 * 订单列表适配器
 */
public class OrderItemAdapter extends BaseAdapter {
    List<OrderListBean.RecorsBean.ListBean.ItemListBean> items = new ArrayList<>();
    Context context;

    /**
     * Keeps the given list itself; there is no setter, so a new list needs a new adapter.
     */
    public OrderItemAdapter(Context context, List<OrderListBean.RecorsBean.ListBean.ItemListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_order, null);
            holder = new ItemViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // A null item name skips the whole fill, the price included.
        if (items.get(position).getItem_name() != null) {
            List<String> list = StringUtils.split(items.get(position).getItem_name(), " ");
            // With five or more pieces, say A B C D E, the row shows name C, time "A B" and
            // address "D E", joined with spaces.
            if (list.size() > 4) {
                holder.name.setText(list.get(2));
                holder.time.setText(list.get(0) + " " + list.get(1));
                holder.address.setText(list.get(3) + " " + list.get(4));
            } else if (list.size() >= 4) {
                holder.name.setText(list.get(2));
                holder.time.setText(list.get(0) + " " + list.get(1));
                holder.address.setText(list.get(3) + " ");
            }

            // The price is shown with 元 appended, so 30 shows as 30元.
            holder.price.setText(items.get(position).getItem_price() + "元");
        }
        return convertView;
    }

    static class ItemViewHolder {
        TextView name;
        TextView time;
        TextView address;
        TextView price;
    }
}
