/*
 * Binds a list of orders to ListView rows, reusing each inflated row through a view holder kept in
 * the row's tag. The caller sets an optional click listener and the data with setData, after which
 * the list calls getCount and getView. getView picks one of three layouts by order type, loads the
 * first item's picture with Glide, colours the status text, and shows the pay and comment buttons
 * based on status, comment flag and filter. Button clicks go back to the listener along with the
 * row position.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.OrderListBean;
import cn.calrania.luoyangsports.Bean.OrderListBean.RecorsBean.ListBean.ItemListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表adapter
 */
public class OrderListAdapter2 extends BaseAdapter {
    /**
     * Orders currently shown; setData replaces this list wholesale rather than merging into it.
     */
    List<OrderListBean.RecorsBean.ListBean> orders = new ArrayList<>();
    Context context;
    private int itemType;
    /**
     * Filter code supplied by the caller; the only value checked here is "5", which is one of the
     * conditions for showing the comment button.
     */
    String filterType = "";
    /**
     * Optional; every click handler checks it for null, so clicks do nothing until setListener has
     * been called.
     */
    private OnOrderItemClickListener listener = null;

    public OrderListAdapter2(Context context) {
        this.context = context;
    }

    public void setListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in the list and filter without calling notifyDataSetChanged, so the caller must
     * refresh the list afterwards for the new rows to appear.
     */
    public void setData(List<OrderListBean.RecorsBean.ListBean> orders, String filterType) {
        this.orders = orders;
        this.filterType = filterType;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the empty default list gives zero rows.
        return orders.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final OrderViewHolder holder;
        // The child views are inflated and looked up only for a new row; a recycled row takes its
        // holder back from the tag instead.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_orderlist, null);
            holder = new OrderViewHolder();
            holder.shopName = (TextView) view.findViewById(R.id.tv_shopname);
            holder.statusText = (TextView) view.findViewById(R.id.tv_status);
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.priceSignText = (TextView) view.findViewById(R.id.tv_rightsignprice);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);

            holder.payButton = (TextView) view.findViewById(R.id.btn_pay_order);
            holder.detailButton = (TextView) view.findViewById(R.id.btn_detail);
            holder.commentButton = (TextView) view.findViewById(R.id.btn_go_comment);
            holder.numText = (TextView) view.findViewById(R.id.tv_num);
            holder.pictureView = (ImageView) view.findViewById(R.id.iv_picture);
            holder.contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
            holder.singleLayout = (RelativeLayout) view.findViewById(R.id.rl_sigle);
            holder.itemListView = (ListViewForScrollView) view.findViewById(R.id.lv_contentlist);

            //设置tag
            holder.detailButton.setTag(i);
            holder.payButton.setTag(i);
            holder.commentButton.setTag(i);
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }

        // An order with an empty item list has no first item and falls back to the placeholder.
        ItemListBean itemListBeans = orders.get(i).getItemList().isEmpty() ? null : orders.get(i).getItemList().get(0);
        if (itemListBeans != null) {

            // Loads the first item's picture as a bitmap, centre-cropped to fill the view and
            // cached on disk in both source and transformed form; a failed load shows pictures_no.
            com.bumptech.glide.Glide.with(context)
                    .load("https://www.images-host.example/img/" + orders.get(i).getItemList().get(0).getItem_url())
                    .asBitmap()
                    .centerCrop()
                    .error(R.drawable.pictures_no)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.pictureView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The base call shows the plain bitmap first, which is then replaced
                            // by a drawable of the same bitmap with a corner radius of 15.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(15.0f);
                            holder.pictureView.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        } else {
            // Without a first item there is no picture path, so the placeholder is set directly
            // and no load is started.
            holder.pictureView.setImageResource(R.drawable.pictures_no);
        }

        // Type 0 shows the nested list of all items and hides both single-item blocks. Type 9
        // shows both single blocks with the first item's name and the item count. Any other type
        // shows only the content block with the first item's name.
        if (orders.get(i).getType() == 0) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.itemListView.setVisibility(View.VISIBLE);

            holder.singleLayout.setVisibility(View.GONE);
            //多个条目
            List<ItemListBean> itemList = orders.get(i).getItemList();
            if (itemList.size() > 0) {
                // A new OrderItemAdapter is built on each bind for a non-empty item list, so the
                // nested list shows this order's items.
                holder.itemListView.setAdapter(new OrderItemAdapter(context, itemList));
            }
        } else if (orders.get(i).getType() == 9) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.singleLayout.setVisibility(View.VISIBLE);
            holder.itemListView.setVisibility(View.GONE);
            holder.nameText.setText(itemListBeans == null ? "" : itemListBeans.getItem_name());
            // The count is the size of the item list, so an order with three items shows "数量：3".
            holder.numText.setText("数量：" + orders.get(i).getItemList().size());
        } else {
            //单个条目
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.singleLayout.setVisibility(View.GONE);
            holder.itemListView.setVisibility(View.GONE);
            holder.nameText.setText(itemListBeans == null ? "" : itemListBeans.getItem_name());
        }
        if (!StringUtils.isEmpty(orders.get(i).getOrder_sn() + "")) {
            holder.shopName.setText("订单编号：" + orders.get(i).getOrder_sn());
        }
        if (!StringUtils.isEmpty(orders.get(i).getOrder_status_desc() + "")) {
            holder.statusText.setText(orders.get(i).getOrder_status_desc());
            if (!StringUtils.isEmpty(orders.get(i).getOrder_status() + "")) {
                // Statuses 0, 1 and 2 get orange, green and grey text; any other status value
                // leaves the text colour unchanged.
                if (orders.get(i).getOrder_status() == 0) {
                    holder.statusText.setTextColor(Color.parseColor("#fe6600"));
                } else if (orders.get(i).getOrder_status() == 1) {
                    holder.statusText.setTextColor(Color.parseColor("#25a610"));
                } else if (orders.get(i).getOrder_status() == 2) {
                    holder.statusText.setTextColor(Color.parseColor("#999999"));
                }
            }
        }
        if (!StringUtils.isEmpty(orders.get(i).getTotalprice() + "")) {
            holder.priceText.setText("合计：" + orders.get(i).getTotalprice() + "元");
        }
        // The same total is shown a second time in priceSignText, here without the "合计：" prefix.
        if (!StringUtils.isEmpty(orders.get(i).getTotalprice() + "")) {
            holder.priceSignText.setText(orders.get(i).getTotalprice() + "元");
        }

        // The pay button is offered only for status 0, the same status that gets orange text.
        if (orders.get(i).getOrder_status() == 0) {
            holder.payButton.setVisibility(View.VISIBLE);
        } else {
            holder.payButton.setVisibility(View.GONE);
        }
        // The comment button appears only when comment is not "0" and the list is filtered by "5".
        // A null comment hides it.
        if (orders.get(i).getComment() != null && !orders.get(i).getComment().equals("0") && filterType.equals("5")) {
            holder.commentButton.setVisibility(View.VISIBLE);
            // Click listeners are attached again on every bind, so the captured i matches the
            // row's current position after the row is recycled.
            holder.commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCommentClick(view, i);
                    }
                }
            });
        } else {
            holder.commentButton.setVisibility(View.GONE);
        }
        //点击详情
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDetailClick(view, i);
                }
            }
        });
        // Like the detail button, the pay handler reports the position captured during this bind.
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPayClick(view, i);
                }
            }
        });

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    static class OrderViewHolder {
        TextView shopName;
        TextView statusText;
        ImageView pictureView;
        TextView nameText;
        TextView priceSignText;
        TextView priceText;
        TextView payButton;
        TextView detailButton;
        TextView commentButton;
        TextView numText;
        RelativeLayout contentLayout;
        RelativeLayout singleLayout;
        ListViewForScrollView itemListView;
    }

    //列表条目点击事件
    public interface OnOrderItemClickListener {
        /**
         * Each callback receives the clicked view and the row's position in the current order
         * list.
         */
        void onDetailClick(View view, int i);

        void onPayClick(View view, int i);

        void onCommentClick(View view, int i);
    }
}
