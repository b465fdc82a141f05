/*
 * Lists the groups of a sports event that can be signed up for, one row per group. Each row shows
 * a title with team size, enrolment against the limit, sex and age limits, and sign-up state. Each
 * row is built from one group bean by string concatenation, and the state column compares the
 * enrolled count with the limit.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SportGroupListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SignListAdapter extends BaseAdapter {
    Context context;
    List<SportGroupListBean.ListBeanX.ListBean> items = new ArrayList<>();

    public SignListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SportGroupListBean.ListBeanX.ListBean> items) {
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
        SignListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_signlist, null);
            holder = new SignListHolder();
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.people = convertView.findViewById(R.id.tv_people);
            holder.sign = convertView.findViewById(R.id.tv_sign);
            holder.state = convertView.findViewById(R.id.tv_stute);
            convertView.setTag(holder);
        } else {
            holder = (SignListHolder) convertView.getTag();
        }
        if (items.get(position).getName() != null) {
            // The team size follows the name in brackets; for example, a name of Relay with
            // team_num 4 gives "Relay (每队4人)", meaning four per team.
            holder.title.setText(items.get(position).getName() + " (每队" + items.get(position).getTeam_num() + "人)");
        }
        // The limit is turned into a string before the emptiness check. Enrolment 12 with limit 20
        // gives "(12)/20" after the label, and a null enrolment gives "()/20".
        if (!StringUtil.isEmpty(items.get(position).getLimit() + "")) {
            holder.people.setText("参赛人限：(" + (items.get(position).getEnrollNum() == null ? "" : items.get(position).getEnrollNum())
                    + ")/" + items.get(position).getLimit());
        }
        if (!StringUtil.isEmpty(items.get(position).getLimit() + "")) {
            // A missing sex limit becomes an empty string, and each age bound is shown only when
            // its text is not empty, so bounds 18 and 35 give "18-35岁".
            holder.sign.setText("报名限制：" + (items.get(position).getSex_limit() == null ? "" : items.get(position).getSex_limit()) + "  "
                + (StringUtil.isEmpty(items.get(position).getMin_age_limit() + "") ? "" : items.get(position).getMin_age_limit() + "") + "-"
            + (StringUtil.isEmpty(items.get(position).getMax_age_limit() + "") ? "" : items.get(position).getMax_age_limit() + "") + "岁");
        }
        // The enrolment string is parsed to a number here, so a non-null count must be numeric text.
        if (items.get(position).getEnrollNum() != null
                && Integer.valueOf(items.get(position).getEnrollNum()) >= items.get(position).getLimit()) {
            // The "full" text is shown once enrolment reaches the limit.
            holder.state.setText("名额已满");
        } else {
            // Below the limit, or with no enrolment count, the bean's own state description is
            // shown as is.
            holder.state.setText(items.get(position).getEnroll_state_desc());
        }
        return convertView;
    }

    static class SignListHolder {
        TextView title;
        TextView people;
        TextView sign;
        TextView state;
    }
}
