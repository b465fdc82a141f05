/*
 * Binds each row from a holder cached in the view's tag, loading the first listed image with
 * Glide, or a local placeholder when none is given. setItems only swaps the list reference, so the
 * caller notifies the adapter afterwards to redraw. Every bind sets the button's tag to the
 * current position and attaches a new click listener that passes the button to the outside
 * listener.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.ConstutionListBean;
import cn.calrania.luoyangsports.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 体质检测机构列表：图片、名称、地址和预约按钮；按钮的 tag 是行号。
 */
public class ConstitutionAdapter extends BaseAdapter {
    /**
     * Starts empty; setItems may set null, which getCount treats as zero rows.
     */
    List<ConstutionListBean.ListBeanX.ListBean> items = new ArrayList<>();
    Context context;
    OnConstitutionClickListener listener;

    public ConstitutionAdapter(Context context, OnConstitutionClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<ConstutionListBean.ListBeanX.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        ConstitutionHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so no parent layout parameters are applied when
            // inflating.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constitution, null);
            holder = new ConstitutionHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
            holder.appointmentView = (TextView) convertView.findViewById(R.id.btn_appointment);
            convertView.setTag(holder);
        } else {
            holder = (ConstitutionHolder) convertView.getTag();
        }
        ConstutionListBean.ListBeanX.ListBean item = items.get(position);
        holder.titleView.setText(item.getName());
        holder.addressView.setText(item.getAddress());
        if (!TextUtils.isEmpty(item.getUrls())) {
            // urls 为逗号分隔，只显示第一张
            Glide.with(context).load("https://sports-city.example/img/" + item.getUrls().split(",")[0])
                    .placeholder(R.drawable.pictures_no).error(R.drawable.pictures_no).into(holder.iconView);
        } else {
            // Set explicitly because a recycled row may still show the previous item's picture.
            holder.iconView.setImageResource(R.drawable.pictures_no);
        }
        // Reset on every bind, since a recycled button would otherwise carry an old row's
        // position.
        holder.appointmentView.setTag(position);
        holder.appointmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the button itself and reads the position from its tag.
                listener.setOnCliceConstitution(v);
            }
        });
        return convertView;
    }

    static class ConstitutionHolder {
        ImageView iconView;
        TextView titleView;
        TextView addressView;
        TextView appointmentView;
    }

    public interface OnConstitutionClickListener {
        void setOnCliceConstitution(View v);
    }
}
