/*
 * Lists people's name, mobile number and id card number in rows inflated from item_mysport,
 * reusing rows through a holder kept in the view tag. setList swaps the data, getCount treats a
 * null list as empty, and getView copies each non-null field into its TextView without masking.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SportOverdetail;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class SportOverdetailAdapter extends BaseAdapter{
    /**
     * Replaced whole by setList; null is allowed since getCount returns zero for it.
     */
    List<SportOverdetail.ListBean> itemList=new ArrayList<>();
    Context context;
    public SportOverdetailAdapter(Context context){
        this.context=context;
    }

    public void setList(List<SportOverdetail.ListBean> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList==null?0:itemList.size();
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
        SportOverViewHolder viewHolder;
        // Inflates a row and caches its three text views in the tag on first use; recycled rows
        // fetch the holder back with getTag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_mysport,null);
            viewHolder=new SportOverViewHolder();
            viewHolder.nameText=(TextView)view.findViewById(R.id.tv_name);
            viewHolder.phoneText=(TextView)view.findViewById(R.id.tv_phone);
            viewHolder.idcardText=(TextView)view.findViewById(R.id.tv_idcard);
            view.setTag(viewHolder);
        }else{
            viewHolder=(SportOverViewHolder)view.getTag();
        }
        //name
        if(itemList.get(i).getName()!=null){
            // A null name leaves the TextView holding whatever a recycled row showed before,
            // because the text is only written when the field is present.
            viewHolder.nameText.setText(itemList.get(i).getName());
        }
        //phone
        if(itemList.get(i).getMobile()!=null){
            viewHolder.phoneText.setText(itemList.get(i).getMobile());
        }
        //idcardnum
        if(itemList.get(i).getIdcard()!=null){
            // The id card number is shown in full here, unlike the masked display in the player
            // adapter.
            viewHolder.idcardText.setText(itemList.get(i).getIdcard());
        }
        return view;
    }
    /**
     * Child views of one row, stored in the row's tag.
     */
    static class SportOverViewHolder{
        TextView nameText;
        TextView phoneText;
        TextView idcardText;
    }
}
