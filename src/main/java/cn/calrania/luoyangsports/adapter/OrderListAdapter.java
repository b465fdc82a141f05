/*
 * Binds order items into ListView rows inflated from item_myview, caching each row's child views
 * in a holder stored in the row's tag so recycled rows skip the lookups. setItems swaps in a new
 * item list and extra text, then the ListView calls getCount and getView for each visible
 * position. Each bind loads the item picture through Glide when an image path is present and
 * forces a fixed visibility state on the three inner layouts.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.OrderListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount is zero before the first setItems; setItems must not pass null,
     * because getCount calls size() on it directly.
     */
    List<OrderListBean.RecorsBean.ListBean.ItemListBean> itemList=new ArrayList<>();
    String extraText="";
    Context context;

    private OrderDetailListener detailListener=null;

    public void setDetailListener(OrderDetailListener detailListener){
        this.detailListener=detailListener;
    }
    public OrderListAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the caller's list reference instead of copying it and does not notify, so call
     * notifyDataSetChanged afterwards for the ListView to re-read getCount and rebind its rows.
     */
    public void setItems(List<OrderListBean.RecorsBean.ListBean.ItemListBean> itemList, String extraText) {
        this.itemList = itemList;
        this.extraText=extraText;
    }
    @Override
    public int getCount() {
        return itemList.size();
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
        OrderViewHolder viewHolder;
        // A new row is inflated and every child view is looked up once; storing the holder as the
        // view's tag lets later binds of a recycled row reach the same views through getTag.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_myview, null);
            viewHolder=new OrderViewHolder();
            viewHolder.shopName=(TextView)view.findViewById(R.id.tv_shopname);
            viewHolder.status=(TextView)view.findViewById(R.id.tv_status);
            viewHolder.name=(TextView)view.findViewById(R.id.tv_name);
            viewHolder.rightSignPrice=(TextView)view.findViewById(R.id.tv_rightsignprice);
            viewHolder.price=(TextView)view.findViewById(R.id.tv_price);
            viewHolder.payButton=(TextView)view.findViewById(R.id.btn_pay_order);
            viewHolder.detailButton=(TextView)view.findViewById(R.id.btn_detail);
            viewHolder.commentButton=(TextView)view.findViewById(R.id.btn_go_comment);
            viewHolder.numText=(TextView)view.findViewById(R.id.tv_num);
            viewHolder.pictureImage=(ImageView)view.findViewById(R.id.iv_picture);
            viewHolder.contentLayout=(RelativeLayout)view.findViewById(R.id.rl_content);
            viewHolder.singleLayout=(RelativeLayout)view.findViewById(R.id.rl_sigle);
            viewHolder.contentList=(ListViewForScrollView) view.findViewById(R.id.lv_contentlist);
            viewHolder.detailButton.setTag(i);
            viewHolder.payButton.setTag(i);
            viewHolder.commentButton.setTag(i);
            view.setTag(viewHolder);
        }else{
            viewHolder=(OrderViewHolder)view.getTag();
        }
        // The picture request runs only when the item has an image path, which is appended to a
        // fixed base address; pictures_no shows while loading and on error, and the low priority
        // lets other Glide requests go first.
        if(itemList.get(i).getItem_url()!=null){
            Glide.with(context).load("https://www.sports.example/img/"+itemList.get(i).getItem_url()).placeholder(R.drawable.pictures_no).priority(Priority.LOW).error(R.drawable.pictures_no).into(viewHolder.pictureImage);
        }

        // These visibilities are set on every bind, not only at inflation, so a recycled row
        // always shows the nested list and hides the content and single layouts.
        viewHolder.contentLayout.setVisibility(View.GONE);
        viewHolder.contentList.setVisibility(View.VISIBLE);
        viewHolder.singleLayout.setVisibility(View.GONE);



        viewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }


    /**
     * Holds one row's child views, attached to the row with setTag at inflation.
     */
    static class OrderViewHolder{
        TextView shopName;
        TextView status;
        TextView rightSignPrice;
        TextView price;
        TextView numText;
        TextView name;
        TextView payButton;
        TextView detailButton;
        TextView commentButton;
        ImageView pictureImage;
        ListViewForScrollView contentList;
        RelativeLayout contentLayout;
        RelativeLayout singleLayout;

    }




    /**
     * Callback type a caller can register through setDetailListener; it receives the clicked View.
     */
    public interface OrderDetailListener{
        void onClick2(View v);
    }
}
