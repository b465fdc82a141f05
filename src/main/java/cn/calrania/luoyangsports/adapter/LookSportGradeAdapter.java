/*
 * Lists grade results as rows of name, result and rank. Ranks 1 to 3 show a rank icon, and higher
 * ranks show the number as text. setItems swaps in the result list, and getView binds one cached
 * row holder per position. The rank comes from the bean's sort string, which is parsed as an
 * integer in each branch.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.LookSportGreadBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class LookSportGradeAdapter extends BaseAdapter {

    List<LookSportGreadBean.ResultBean> items = new ArrayList<>();
    Context context;

    public LookSportGradeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<LookSportGreadBean.ResultBean> items) {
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lookgrade, null);
            holder = new ViewHolder();
            holder.gradeView = view.findViewById(R.id.tv_grade);
            holder.nameView = view.findViewById(R.id.tv_name);
            holder.numView = view.findViewById(R.id.tv_num);
            holder.rankIcon = view.findViewById(R.id.iv_num);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // The name and result are written only when they are non-null.
        if (items.get(i).getName()!=null){
            holder.nameView.setText(items.get(i).getName());
        }

        if (items.get(i).getResult() != null){
            holder.gradeView.setText(items.get(i).getResult());
        }
        // For sort "12" the number view shows "12" and the icon is hidden; parsing and printing
        // back drops leading zeros, so "07" shows as "7".
        if (items.get(i).getSort()!= null && Integer.valueOf(items.get(i).getSort()) > 3 ){
            holder.numView.setVisibility(View.VISIBLE);
            holder.rankIcon.setVisibility(View.GONE);
            holder.numView.setText("" + Integer.valueOf(items.get(i).getSort()));
        }else if (items.get(i).getSort() != null && Integer.valueOf(items.get(i).getSort()) <=3){

           // the top three ranks get an icon instead of a number
           holder.numView.setVisibility(View.GONE);
           // The icon takes the number view's place, so the two visibilities are always set
           // together.
           holder.rankIcon.setVisibility(View.VISIBLE);

           // Each of 1, 2 and 3 picks its own icon drawable.
           if (Integer.valueOf(items.get(i).getSort()) == 1){
               holder.rankIcon.setImageResource(R.drawable.icon_no1);
           }else if (Integer.valueOf(items.get(i).getSort()) == 2){
               holder.rankIcon.setImageResource(R.drawable.icon_no2);
           }else if (Integer.valueOf(items.get(i).getSort()) == 3){
               holder.rankIcon.setImageResource(R.drawable.icon_no3);
           }
        }else {
            // With no sort value, the number view stays visible and the name is overwritten with a
            // fixed fallback label, replacing any name set above.
            holder.numView.setVisibility(View.VISIBLE);
            holder.rankIcon.setVisibility(View.GONE);
            holder.nameView.setText("未知");
        }
        return view;
    }

    /**
     * Caches the four row views, stored in the view tag when the row is first inflated.
     */
    static class ViewHolder {
        TextView gradeView;
        ImageView rankIcon;
        TextView numView;
        TextView nameView;
    }
}
