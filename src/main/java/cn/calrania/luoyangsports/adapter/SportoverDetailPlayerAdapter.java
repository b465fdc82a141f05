/*
 * Shows players' names with their mobile and id card numbers partly hidden, in rows inflated from
 * item_mysport and reused through a holder kept in the view tag. setPlayerList swaps the data,
 * getCount treats a null list as empty, and getView masks each number before setting it.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.SportoverDetailPlayerBean;
import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

public class SportoverDetailPlayerAdapter extends BaseAdapter{
    /**
     * Replaced whole by setPlayerList; null is tolerated because getCount returns zero for it.
     */
    List<SportoverDetailPlayerBean.ListBean> playerList=new ArrayList<>();
    Context context;
    public SportoverDetailPlayerAdapter(Context context){
        this.context=context;
    }

    public void setPlayerList(List<SportoverDetailPlayerBean.ListBean> playerList) {
        this.playerList = playerList;
    }

    @Override
    public int getCount() {
        return playerList==null?0:playerList.size();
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
        PlayerViewHolder viewHolder;
        // First use of a row inflates it and caches its three text views; later binds read them
        // back from the tag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_mysport,null);
            viewHolder=new PlayerViewHolder();
            viewHolder.nameText=(TextView)view.findViewById(R.id.tv_name);
            viewHolder.phoneText=(TextView)view.findViewById(R.id.tv_phone);
            viewHolder.idcardText=(TextView)view.findViewById(R.id.tv_idcard);
            view.setTag(viewHolder);
        }else{
            viewHolder=(PlayerViewHolder)view.getTag();
        }
        //name
        if(playerList.get(i).getName()!=null){
            viewHolder.nameText.setText(playerList.get(i).getName());
        }
        //phone
        if(playerList.get(i).getMobile()!=null){
            // A value of exactly three characters is not treated as short: 123 becomes 123****123,
            // since both substrings cover the whole string.
            String phoneNum=playerList.get(i).getMobile();
            // Keeps the first and last three characters, e.g. 13812345678 becomes 138****678;
            // strings shorter than three characters are shown as stars only.
            phoneNum=phoneNum.length()<3?"****":phoneNum.substring(0,3)+"****"+phoneNum.substring(phoneNum.length()-3,phoneNum.length());
            viewHolder.phoneText.setText(phoneNum);
        }
        //idcardnum
        if(playerList.get(i).getIdcard()!=null){
            // An eighteen-character id keeps three characters at each end around eleven stars, so
            // the shown text is seventeen characters long.
            String idCardNum=playerList.get(i).getIdcard();
            // Same masking as the phone, first three and last three characters with eleven stars
            // in between; strings shorter than three characters are shown as stars only.
            idCardNum=idCardNum.length()<3?"***********":idCardNum.substring(0,3)+"***********"+idCardNum.substring(idCardNum.length()-3,idCardNum.length());
            viewHolder.idcardText.setText(idCardNum);
        }



        return view;
    }
    /**
     * Child views of one player row, stored in the row's tag.
     */
    static class PlayerViewHolder{
        TextView nameText;
        TextView phoneText;
        TextView idcardText;
    }
}
