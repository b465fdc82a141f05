/*
 * Binds the items of one order into list rows that offer refunds, picking the venue, shop or event
 * section from each item's type string and the buttons from its integer state. getView inflates a
 * row once, keeps its views in a BackViewHolder stored as the row's tag, and on every bind hides
 * all sections and refund blocks before showing the ones the item needs. Refund buttons carry
 * their row position as a tag and forward taps to the BackClickListener given to setListener, so
 * the host reads the tag to find the item. setItems only swaps the list, so the host calls
 * notifyDataSetChanged for rows to change.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.OrderDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单退款适配器
 */
public class OrderBackAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount is 0 before setItems is called; setItems stores the caller's list
     * itself, so later edits to that list show up on the next bind.
     */
    List<OrderDetailBean.OrderBean.ItemListBean> items = new ArrayList<>();
    /**
     * Every refund click handler calls this directly, so setListener has to run before a row with
     * a refund button can be tapped.
     */
    public BackClickListener listener = null;
    Context context;

    public OrderBackAdapter(Context context) {
        this.context = context;
    }

    public void setListener(BackClickListener listener) {
        this.listener = listener;
    }


    public void setItems(List<OrderDetailBean.OrderBean.ItemListBean> items) {
        this.items = items;
    }


    @Override
    public int getCount() {
        // Row count is the size of the current list, so every position passed to getView indexes
        // straight into items.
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
        final BackViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are looked up once here instead of on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderdetailbacklist, null);
            holder = new BackViewHolder();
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
            holder.backVenue = (TextView) convertView.findViewById(R.id.tv_backvenue);
            holder.backSport = (TextView) convertView.findViewById(R.id.tv_backsport);
            holder.backShop = (TextView) convertView.findViewById(R.id.tv_backshop);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            holder.sportLayout = (RelativeLayout) convertView.findViewById(R.id.rl_soprt);
            holder.qrcodeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_Qcode);
            holder.venueLayout = (RelativeLayout) convertView.findViewById(R.id.rl_venue);
            holder.shopLayout = (RelativeLayout) convertView.findViewById(R.id.rl_shop);
            holder.backVenueLayout = (RelativeLayout) convertView.findViewById(R.id.rl_backvenue);
            holder.backSportLayout = (RelativeLayout) convertView.findViewById(R.id.rl_backsport);
            holder.backShopLayout = (RelativeLayout) convertView.findViewById(R.id.rl_backshop);
            // Storing the holder as the row's tag is what lets the else branch reuse the looked-up
            // views when the list recycles this row.
            convertView.setTag(holder);
        } else {
            holder = (BackViewHolder) convertView.getTag();
        }
        // The tags are set on every bind, so a recycled row carries the position it shows.
        holder.detailButton.setTag(position);
        holder.backSport.setTag(position);
        holder.backVenue.setTag(position);
        holder.backShop.setTag(position);
        // Hiding all six section and refund layouts first means a recycled row that last showed
        // another type or state keeps none of its old blocks, and each branch below only switches
        // on what it needs.
        holder.venueLayout.setVisibility(View.GONE);
        holder.shopLayout.setVisibility(View.GONE);
        holder.sportLayout.setVisibility(View.GONE);
        holder.backVenueLayout.setVisibility(View.GONE);
        holder.backSportLayout.setVisibility(View.GONE);
        holder.backShopLayout.setVisibility(View.GONE);

        //根据不同状态,进行数据及状态处理
        if (items.get(position).getType().equals("0")) {
            //场馆
            holder.venueLayout.setVisibility(View.VISIBLE);
            // State 1 shows the QR block and hides the status button; a refund button appears only
            // when the item also has a non-empty qrcode string.
            if (items.get(position).getState() == 1) {
                holder.qrcodeLayout.setVisibility(View.VISIBLE);
                holder.detailButton.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(items.get(position).getQrcode())) {
                    // The qrcode text is rendered into a 400 by 400 pixel bitmap for the detail
                    // image.
                    Bitmap mBitmap = CodeUtils.createImage(items.get(position).getQrcode(), 400, 400, null);
                    holder.detailImage.setImageBitmap(mBitmap);
                    // The back button is made visible here; every bind hides it first, so other
                    // states do not show it.
                    holder.backVenueLayout.setVisibility(View.VISIBLE);
                    // A new click listener is set on each bind and replaces the previous one; the
                    // view handed to OnVenueBackMoney is backVenue, whose tag holds this position.
                    holder.backVenue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            listener.OnVenueBackMoney(v);
                        }
                    });
                }
            } else if (items.get(position).getState() == 2) {
                //退款中
                holder.qrcodeLayout.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                // The status labels for states 2 and 3 are fixed strings here, not taken from the
                // item.
                holder.detailButton.setText("退款中");

            } else if (items.get(position).getState() == 3) {
                //已退款
                holder.qrcodeLayout.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.detailButton.setText("已退款");
            } else {
                // Any state other than 1, 2 or 3 shows neither the QR block nor the status button.
                holder.qrcodeLayout.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.GONE);
            }
            if (items.get(position).getPrice() != null) {
                // The currency sign is appended to the price, so a price of 30 shows as 30元.
                holder.venuePrice.setText(items.get(position).getPrice() + "元");
            }
            if (items.get(position).getName() != null) {
                // The venue name is expected to hold space-separated pieces; if the split gives A,
                // B, C, D, E, the name view shows C, the time view AB and the type view DE, joined
                // without spaces.
                List<String> list = StringUtils.split(items.get(position).getName(), " ");
                // With four or fewer pieces none of the three venue views is written on this bind.
                if (list.size() > 4) {
                    holder.venueName.setText(list.get(2) + "");
                    holder.venueTime.setText(list.get(0) + list.get(1));
                    holder.venueType.setText(list.get(3) + list.get(4));
                }
            }

        } else if (items.get(position).getType().equals("9")) {
            //商城
            holder.shopLayout.setVisibility(View.VISIBLE);
            // Only state 1 shows the shop refund button; every bind hides it first.
            if (items.get(position).getState() == 1) {
                // The shop refund block is shown only for state 1; other states keep it hidden
                // from the reset above.
                holder.backShopLayout.setVisibility(View.VISIBLE);
                holder.backShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The view passed on is backShop, whose tag is this row's position.
                        listener.OnShopBackMoney(v);
                    }
                });
            }
            if (items.get(position).getPrice() != null) {
                holder.shopPrice.setText(items.get(position).getPrice() + "元");
            }
            if (items.get(position).getPrice() != null) {
                holder.shopTitle.setText(items.get(position).getName() + "");
            }
            if (items.get(position).getUrl() != null) {
                // Glide loads the item's image path under the fixed image base address, showing
                // the placeholder while loading and the same drawable on failure, at low priority.
                com.bumptech.glide.Glide.with(context)
                        .load("https://www.venue-portal.example/img/" + items.get(position).getUrl())
                        .placeholder(R.drawable.pictures_no)
                        .priority(com.bumptech.glide.Priority.LOW)
                        .error(R.drawable.pictures_no)
                        .into(holder.shopIcon);
            }

        } else {
            //赛事
            holder.sportLayout.setVisibility(View.VISIBLE);
            // The event fields are written with or without an image url.
                if (items.get(position).getPrice() != null) {
                    // Price, remark and name are each written only when present, so a null field
                    // leaves that view as it was.
                    holder.price.setText(items.get(position).getPrice() + "元");
                }
                if (items.get(position).getRemark() != null)
                    holder.content.setText(items.get(position).getRemark() + "");

                if (items.get(position).getName() != null) {
                    holder.title.setText(items.get(position).getName());
                }
                // The sport refund button is offered only in state 1; every bind hides it first.
                if (items.get(position).getState() == 1) {
                    // Only state 1 offers a sport refund; the click forwards backSport, tagged
                    // with this position, to OnSportBackMoney.
                    holder.backSportLayout.setVisibility(View.VISIBLE);
                    holder.backSport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            listener.OnSportBackMoney(v);
                        }
                    });
                }


                // The event image goes into icon with the same placeholder, error drawable and
                // priority as the shop image.
                if (items.get(position).getUrl() != null) {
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
     * Holds the views found once per inflated row so later binds reach them without searching the
     * layout again.
     */
    static class BackViewHolder {
        RelativeLayout backSportLayout, backVenueLayout, backShopLayout;
        RelativeLayout bottomLayout;
        RelativeLayout sportLayout;
        RelativeLayout shopLayout;
        RelativeLayout venueLayout;
        RelativeLayout qrcodeLayout;
        TextView style;
        ImageView icon;
        TextView title;
        TextView price;
        TextView content;
        ImageView detailImage;
        TextView detailButton;
        TextView shopTitle;
        TextView venueType, venueName, venueTime;
        TextView venuePrice, shopPrice;
        ImageView shopIcon;
        TextView backSport, backVenue, backShop;
    }

    /**
     * Each callback receives the tapped refund button; its tag is the Integer row position, so
     * casting view.getTag() gives the index into the list passed to setItems.
     */
    public interface BackClickListener {
        void OnShopBackMoney(View view);

        void OnSportBackMoney(View view);

        void OnVenueBackMoney(View view);
    }
}
