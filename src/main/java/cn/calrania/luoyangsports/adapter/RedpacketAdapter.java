/*
 * Binds red packets to rows showing the creation time, the amount in yuan, the title, and a
 * right-side block whose visibility depends on state. Rows are reused through a holder kept in the
 * view tag. Each of these fields is written on every bind, falling back to an empty string, so a
 * recycled row does not keep the previous packet's values.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.RedpacketDataBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RedpacketAdapter extends BaseAdapter {
    /**
     * May be replaced with null by setRedpackets, in which case getCount reports zero rows.
     */
    List<RedpacketDataBean.RedpacketBean> redpackets = new ArrayList<>();
    Context context;

    public RedpacketAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the caller must notify the list for new rows to appear.
     */
    public void setRedpackets(List<RedpacketDataBean.RedpacketBean> redpackets) {
        this.redpackets = redpackets;
    }

    @Override
    public int getCount() {
        return redpackets == null ? 0 : redpackets.size();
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
        final RedpacketViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_redbag, null);
            holder = new RedpacketViewHolder();
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.rightStubLayout = (RelativeLayout) view.findViewById(R.id.rl_rightstute);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (RedpacketViewHolder) view.getTag();
        }

        if (redpackets.get(i).getCreate_time() != null) {
            holder.timeText.setText(redpackets.get(i).getCreate_time());
        } else {
            holder.timeText.setText("");
        }

        if (!StringUtils.isEmpty(redpackets.get(i).getMoney() + "")) {
            // The amount is divided by 100.0 before formatting, so a value of 1250 is passed to
            // formatMoney as "12.5" and then shown with the 元 suffix.
            String price = StringUtils.formatMoney("" + redpackets.get(i).getMoney()  / 100.0);
            holder.priceText.setText(price + "元");
        } else {
            holder.priceText.setText("");
        }

        if (!StringUtils.isEmpty(redpackets.get(i).getTitle())) {
            holder.nameText.setText(redpackets.get(i).getTitle() + "");
        } else {
            holder.nameText.setText("");
        }

        // State 1 hides the right-side block but keeps its space (INVISIBLE rather than GONE), so
        // the row layout does not shift; any other state shows the block.
        if (redpackets.get(i).getState() == 1) {
            holder.rightStubLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.rightStubLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class RedpacketViewHolder {
        TextView timeText;
        RelativeLayout rightStubLayout;
        TextView priceText;
        TextView nameText;
    }
}
