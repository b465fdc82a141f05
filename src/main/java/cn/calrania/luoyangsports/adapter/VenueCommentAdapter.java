/*
 * Binds venue comments to item_venuelist1 rows, showing the author's avatar and name, the content,
 * the time, an optional merchant reply, a thumbs-up icon and up to four attached thumbnails. The
 * like and more click areas store the row position in their own tags, then forward the clicked
 * view to the listener given in the constructor, so the handler can recover which comment was
 * tapped through getTag. setItems and getCount follow the usual pattern, with a null list giving
 * zero rows. Nothing here changes the thumbs-up state; the icon only reflects had_thumb_up at each
 * bind.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ScreenUtil;
import cn.calrania.luoyangsports.untils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

/** 场馆评论
 */

public class VenueCommentAdapter extends BaseAdapter {
    Context context;
    List<VenueDetailCommentListBean.RecordsBean.ListBean> items = new ArrayList<>();
    /**
     * Receives both the like click and the more click from every row.
     */
    CommentActionListener listener;
    CommentActionListener secondListener;

    public VenueCommentAdapter(Context context, CommentActionListener listener, CommentActionListener secondListener) {
        this.context = context;
        this.listener = listener;
        this.secondListener = secondListener;
    }

    public void setItems(List<VenueDetailCommentListBean.RecordsBean.ListBean> items) {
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
        final VenueCommentViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_venuelist1,null);
            holder = new VenueCommentViewHolder();
            holder.imageContainer = (LinearLayout) view.findViewById(R.id.ll_venueimage);
            holder.contentView = (TextView) view.findViewById(R.id.tv_content);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.replyView = (TextView) view.findViewById(R.id.tv_reply);
            holder.titleView = (TextView) view.findViewById(R.id.tv_titlename);
            holder.goodLayout = (RelativeLayout) view.findViewById(R.id.rl_good);
            holder.moreLayout = (RelativeLayout) view.findViewById(R.id.rl_more);
            holder.goodIcon = (ImageView) view.findViewById(R.id.iv_good);
            holder.titleImage = (ImageView) view.findViewById(R.id.iv_titleimage);
            view.setTag(holder);
        }else {
            holder = (VenueCommentViewHolder) view.getTag();
        }
        // The position tag is set on every bind, so a recycled row carries the position it shows.
        holder.goodLayout.setTag(i);
        holder.moreLayout.setTag(i);


        holder.contentView.setText(items.get(i).getContent());
        holder.timeView.setText(items.get(i).getCreate_time());

        // Visibility is set in both branches, so a recycled row does not keep an earlier reply. A
        // non-empty reply is shown after the 商家回复 prefix.
        if (StringUtil.isEmpty(items.get(i).getReply())){
            holder.replyView.setVisibility(View.GONE);
        }else {
            holder.replyView.setVisibility(View.VISIBLE);
            holder.replyView.setText("商家回复："+items.get(i).getReply());
        }



        // A new listener replaces the old one on each bind. The row position is not captured here;
        // the handler reads it from the clicked view's tag.
        holder.goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnGoodClickLister(view);
            }
        });

        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnReportClickLister(view);
            }
        });

        // had_thumb_up selects the blue icon when true and the gray one when false.
        if (items.get(i).isHad_thumb_up()) {
            holder.goodIcon.setImageResource(R.drawable.good_blue);
        } else {
            holder.goodIcon.setImageResource(R.drawable.good_gray);
        }


        // Clears thumbnails from a recycled row before adding new ones, even if file urls are
        // null.
        holder.imageContainer.removeAllViews();
        if (items.get(i).getFile_urls() != null){

            List<String> urlList = StringUtil.split(items.get(i).getFile_urls(), ",");

            if (urlList != null) {

                // The loop bound caps the count at four: six urls give four thumbnails, and two
                // give two. An empty entry still uses up an index, so "a,,b,c,d" yields only a, b
                // and c.
                for (int j = 0; j < (urlList.size() > 4 ? 4 : urlList.size()); j++) {
                    if (!StringUtil.isEmpty(urlList.get(j))) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Each thumbnail is a square one fifth of the screen width wide, with a 10
                        // pixel left margin. On a 1080 pixel screen that is 216 pixels, and four
                        // thumbnails take 904 pixels including margins.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) / 5, ScreenUtil.getScreenWidth(context) / 5);
                        params.leftMargin = 10;
                        // Each thumbnail loads at low priority, with pictures_no shown both while
                        // loading and on error.
                        Glide.with(context).load("https://images.example/img/" + urlList.get(j))
                                .placeholder(R.drawable.pictures_no)
                                .priority(Priority.LOW)
                                .error(R.drawable.pictures_no)
                                .into(imageView);
                        holder.imageContainer.addView(imageView, params);
                    }

                }
            }
        }


        // If there is no avatar url the placeholder is shown instead of the previous avatar.
        if (items.get(i).getPic_url() !=null){
            Glide.with(context).load("https://images.example/img/"+items.get(i).getPic_url())
                    .placeholder(R.drawable.pictures_no) // 占位加载的icon
                    .priority(Priority.LOW) // 优先级
                    .error(R.drawable.pictures_no) // 加载错误默认icon
                    .into(holder.titleImage);
        } else {
            holder.titleImage.setImageResource(R.drawable.pictures_no);
        }

        // The name is written only when user_name is non-null.
        if (items.get(i).getUser_name() != null){
            holder.titleView.setText(items.get(i).getUser_name());
        }

        return view;
    }



    /**
     * Caches the child views looked up once per inflated row and is kept in that row's tag.
     */
    static class VenueCommentViewHolder {
        LinearLayout imageContainer;
        TextView contentView;
        TextView timeView;
        TextView replyView;
        RatingBar ratingBar;
        RelativeLayout goodLayout;
        RelativeLayout moreLayout;
        ImageView goodIcon;
        ImageView titleImage;
        TextView titleView;
    }

    /**
     * Both callbacks receive the clicked layout, whose tag holds the row position as an Integer,
     * so (Integer) v.getTag() gives the comment index.
     */
    public interface CommentActionListener {
        void OnGoodClickLister(View v);

        void OnReportClickLister(View v);
    }
}
