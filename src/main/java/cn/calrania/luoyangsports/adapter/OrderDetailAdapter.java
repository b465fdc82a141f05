/*
 * Binds the items of one order into read-only detail rows, with no click handling. Each bind picks
 * the venue, shop or event section from the item's type string, hides the other two, and fills
 * prices, names, images and status text. The status text comes from the item's stateDesc, while
 * the integer state decides which views show it. Views are found once per inflated row and kept in
 * an OrderDetailViewHolder stored as the row's tag.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.OrderDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情适配器
 */
public class OrderDetailAdapter extends BaseAdapter {
    /**
     * Empty until setItems runs, so getCount reports no rows; setItems keeps the caller's list,
     * not a copy.
     */
    List<OrderDetailBean.OrderBean.ItemListBean> items = new ArrayList<>();
    Context context;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<OrderDetailBean.OrderBean.ItemListBean> items) {
        this.items = items;
    }


    @Override
    public int getCount() {
        // Every position that getView receives is below this size and indexes items directly.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderDetailViewHolder holder;
        // Inflation and view lookup happen only for a new row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderdetaillist, null);
            holder = new OrderDetailViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.style = (TextView) convertView.findViewById(R.id.tv_style);
            holder.venueType = (TextView) convertView.findViewById(R.id.venuetype);
            holder.venueName = (TextView) convertView.findViewById(R.id.venuename);
            holder.venueTime = (TextView) convertView.findViewById(R.id.venuetime);
            holder.venuePrice = (TextView) convertView.findViewById(R.id.tv_venueprice);
            holder.shopPrice = (TextView) convertView.findViewById(R.id.tv_shopprice);
            holder.shopTitle = (TextView) convertView.findViewById(R.id.tv_shoptitle);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.shopIcon = (ImageView) convertView.findViewById(R.id.iv_shopicon);
            holder.detailImage = (ImageView) convertView.findViewById(R.id.iv_detail);
            holder.detailImage = (ImageView) convertView.findViewById(R.id.iv_detail);
            holder.detailButton = (TextView) convertView.findViewById(R.id.btn_detail);
            holder.shopState = (TextView) convertView.findViewById(R.id.tv_shopstute);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            holder.sportLayout = (RelativeLayout) convertView.findViewById(R.id.rl_soprt);
            // Here the QR block is a LinearLayout, so the holder field has that type.
            holder.qrcodeLayout = (LinearLayout) convertView.findViewById(R.id.rl_Qcode);
            holder.venueLayout = (RelativeLayout) convertView.findViewById(R.id.rl_venue);
            holder.shopLayout = (RelativeLayout) convertView.findViewById(R.id.rl_shop);
            holder.rightState = (TextView) convertView.findViewById(R.id.tv_rightstute);
            holder.detailButton.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }

        //根据不同状态,进行数据及状态处理
        if (items.get(position).getType().equals("0")) {
            //场馆
            holder.venueLayout.setVisibility(View.VISIBLE);
            // Each type branch hides the other two sections, so a recycled row of another type
            // does not keep its old section visible.
            holder.shopLayout.setVisibility(View.GONE);
            holder.sportLayout.setVisibility(View.GONE);
            // State 1 shows the QR block and hides the status button.
            if (items.get(position).getState() == 1) {
                holder.qrcodeLayout.setVisibility(View.VISIBLE);
                holder.detailButton.setVisibility(View.GONE);
            } else if (items.get(position).getState() == 2) {
                //退款中
                holder.qrcodeLayout.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                // For states 2, 3 and 4 the button text is the item's own stateDesc rather than a
                // fixed label.
                holder.detailButton.setText(items.get(position).getStateDesc());
            } else if (items.get(position).getState() == 3) {
                //已退款
                holder.qrcodeLayout.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.detailButton.setText(items.get(position).getStateDesc());
            } else if (items.get(position).getState() == 4) {
                holder.qrcodeLayout.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.detailButton.setText(items.get(position).getStateDesc());
            } else {

                // Any other state hides the status button.
                holder.detailButton.setVisibility(View.GONE);
            }
            if (items.get(position).getPrice() != null) {
                // The currency sign is appended, so a price of 30 shows as 30元.
                holder.venuePrice.setText(items.get(position).getPrice() + "元");
            }
            if (items.get(position).getName() != null) {
                // If the split gives A, B, C, D, E, the name view shows C, the time view AB and
                // the type view DE, joined without spaces; four or fewer pieces write none of
                // them.
                List<String> list = StringUtils.split(items.get(position).getName(), " ");
                if (list.size() > 4) {
                    holder.venueName.setText(list.get(2) + "");
                    holder.venueTime.setText(list.get(0) + list.get(1));
                    holder.venueType.setText(list.get(3) + list.get(4));
                }
            }

        } else if(items.get(position).getType().equals("9")){
            //商城
            holder.shopLayout.setVisibility(View.VISIBLE);
            holder.venueLayout.setVisibility(View.GONE);
            holder.sportLayout.setVisibility(View.GONE);
            // Shop status is handled only when stateDesc exists; with a null stateDesc the state
            // views stay as they were.
            if (items.get(position).getStateDesc() != null) {
                if (items.get(position).getState() == 1) {
                    // In the shop branch state 1 shows the QR block and hides the status button
                    // instead of writing shopState.
                    holder.qrcodeLayout.setVisibility(View.VISIBLE);
                    holder.detailButton.setVisibility(View.GONE);
                } else if (items.get(position).getState() == 2) {
                    //退款中
                    holder.shopState.setText(items.get(position).getStateDesc() + "");
                } else if (items.get(position).getState() == 3) {
                    //已退款
                    holder.shopState.setText(items.get(position).getStateDesc() + "");
                } else if (items.get(position).getState() == 4) {
                    // States 2, 3 and 4 all write the same stateDesc text into shopState.
                    holder.shopState.setText(items.get(position).getStateDesc() + "");
                } else {
                    // Other states hide shopState.
                    holder.shopState.setVisibility(View.GONE);
                }
            }

            if (items.get(position).getPrice() != null) {
                // The shop price gets the same currency suffix as venue prices.
                holder.shopPrice.setText(items.get(position).getPrice() + "元");
            }
            if (items.get(position).getPrice() != null) {
                holder.shopTitle.setText(items.get(position).getName() + "");
            }
            if (items.get(position).getUrl() != null) {
                // Glide loads the shop image under the fixed image base address at low priority,
                // with the same drawable as placeholder and error image.
                com.bumptech.glide.Glide.with(context)
                        .load("https://www.venue-portal.example/img/" + items.get(position).getUrl())
                        .placeholder(R.drawable.pictures_no)
                        .priority(com.bumptech.glide.Priority.LOW)
                        .error(R.drawable.pictures_no)
                        .into(holder.shopIcon);
            }

        }  else {
            //赛事
            holder.sportLayout.setVisibility(View.VISIBLE);
            // The event section is the fallback for every type other than 0 and 9.
            holder.venueLayout.setVisibility(View.GONE);
            holder.shopLayout.setVisibility(View.GONE);
            // For event items, the image is loaded only when an image url exists.
                if (items.get(position).getPrice() != null) {
                    // Price and remark are written only when present.
                    holder.price.setText(items.get(position).getPrice() + "元");
                }
                if (items.get(position).getRemark() != null)
                    holder.content.setText(items.get(position).getRemark() + "");

                if (items.get(position).getStateDesc() != null) {
                    // The stateDesc text is written first; states 1 to 4 write the same text
                    // again, while any other state hides rightState, so state 5 with a description
                    // ends with the view gone.
                    holder.rightState.setText(items.get(position).getStateDesc() + "");
                    if (items.get(position).getState() == 1) {
                        holder.rightState.setText(items.get(position).getStateDesc() + "");
                    } else if (items.get(position).getState() == 2) {
                        //退款中
                        holder.rightState.setText(items.get(position).getStateDesc() + "");
                    } else if (items.get(position).getState() == 3) {
                        //已退款
                        holder.rightState.setText(items.get(position).getStateDesc() + "");
                    } else if (items.get(position).getState() == 4) {
                        holder.rightState.setText(items.get(position).getStateDesc() + "");
                    } else {
                        holder.rightState.setVisibility(View.GONE);
                    }
                }
                if (items.get(position).getName() != null) {
                    // The event title is the item name as given, without the splitting used for
                    // venues.
                    holder.title.setText(items.get(position).getName());
                }
            if (items.get(position).getUrl() != null) {
                // The event image goes into icon, loaded only when the item has an image path.
                com.bumptech.glide.Glide.with(context)
                        .load("https://www.venue-portal.example/img/" + items.get(position).getUrl())
                        .placeholder(R.drawable.pictures_no)
                        .priority(com.bumptech.glide.Priority.LOW)
                        .error(R.drawable.pictures_no)
                        .into(holder.icon);
            }
        }

        return convertView;
    }


    /**
     * Caches the row's views after the first lookup so later binds reuse them.
     */
    static class OrderDetailViewHolder {
        RelativeLayout bottomLayout;
        RelativeLayout sportLayout;
        RelativeLayout venueLayout;
        RelativeLayout shopLayout;
        LinearLayout qrcodeLayout;
        TextView style;
        ImageView icon;
        TextView title;
        TextView price;
        TextView content;
        ImageView detailImage;
        TextView detailButton;
        TextView shopTitle;
        TextView venueType, venueName, venueTime;
        TextView venuePrice, shopPrice, rightState,shopState;
        ImageView shopIcon;
    }
}
