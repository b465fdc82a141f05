/*
 * Shows up to three venue comments. Each row has the author's avatar and name, the text, the time
 * and the rating, plus an optional shop reply, up to four attached images and like and report
 * areas. Data comes in through setComments, and getView binds a recycled row through its holder,
 * rebuilding the image strip on every bind. Taps on like and report go to the listener passed
 * first to the constructor, together with the tapped layout. That layout's tag holds the row
 * position, so the listener reads the tag to find the comment.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import cn.calrania.luoyangsports.untils.ScreenUtils;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class VenueCommentAdapter2 extends BaseAdapter {
    List<VenueDetailCommentListBean.RecordsBean.ListBean > comments=new ArrayList<>();
    Context context;
    OnCommentClickListener listener,itemListener;
    public VenueCommentAdapter2(Context context,OnCommentClickListener listener,OnCommentClickListener LikeListener) {
        this.context=context;
        this.listener=listener;
        this.itemListener=LikeListener;
    }

    public void setComments(List<VenueDetailCommentListBean.RecordsBean.ListBean> comments) {
        this.comments = comments;
    }

    // Shows at most three comments
    @Override
    public int getCount() {
        // For example, five comments give three rows, two comments give two rows and a null list
        // gives none.
        return   comments == null ? 0 : comments.size()<=3?comments.size():3;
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
        final CommentViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_venuelist,null);
            holder=new CommentViewHolder();
            holder.imageContainer=(LinearLayout) convertView.findViewById(R.id.ll_venueimage);
            holder.contentText=(TextView)convertView.findViewById(R.id.tv_content);
            holder.timeText=(TextView)convertView.findViewById(R.id.tv_time);
            holder.replyText=(TextView)convertView.findViewById(R.id.tv_reply);
            holder.titleName=(TextView)convertView.findViewById(R.id.tv_titlename);
            holder.goodLayout=(RelativeLayout)convertView.findViewById(R.id.rl_good);
            holder.moreLayout=(RelativeLayout)convertView.findViewById(R.id.rl_more);
            holder.goodIcon=(ImageView)convertView.findViewById(R.id.iv_good);
            holder.titleImage=(ImageView)convertView.findViewById(R.id.iv_titleimage);
            holder.ratingBar=(RatingBar)convertView.findViewById(R.id.iv_shop_pf_shanghupingfen);
            convertView .setTag(holder);
        }else {
            holder=(CommentViewHolder)convertView.getTag();
        }
        // The position tags are set on every bind, so a recycled row carries the position it shows.
        holder.goodLayout.setTag(position);
        holder.moreLayout.setTag(position);
        holder.contentText.setText(comments.get(position).getContent());
        holder.timeText.setText(comments.get(position).getCreate_time());
        // An empty or missing reply hides the reply line; visibility is set in both branches
        // because a recycled row may still carry the previous comment's state.
        if (StringUtils.isEmpty(comments.get(position).getReply())){
            holder.replyText.setVisibility(View.GONE);
        }else {
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyText.setText("商家回复："+comments.get(position).getReply());
        }

        holder.ratingBar.setRating(comments.get(position).getGrade());

        // A fresh click listener is attached on every bind; it only forwards the tapped view, so
        // the receiver must take the position from the tag set above.
        holder.goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnGoodClickLister(v);
            }
        });
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnReportClickLister(v);
            }
        });
        // Both branches set the icon, so a recycled row never keeps another comment's like state.
        if (comments.get(position).isHad_thumb_up()){
            holder.goodIcon.setImageResource(R.drawable.good_blue);
        }else {
            holder.goodIcon.setImageResource(R.drawable.good_gray);
        }

        // Clearing first keeps a previous comment's thumbnails off a recycled row; the strip is
        // rebuilt from scratch on each bind.
        holder.imageContainer.removeAllViews();
        if (comments.get(position).getFile_urls()!=null){
            StringUtils.splitToList(comments.get(position).getFile_urls(),",");


            // file_urls holds comma-separated image names; each non-empty name is appended to a
            // fixed image path for loading.
            List<String> files=StringUtils.splitToList(comments.get(position).getFile_urls(),",");
            if (files!=null){
                // Shows at most four images
                for (int i=0;i<(files.size()>4?4:files.size());i++){
                    if (!StringUtils.isEmpty(files.get(i))){
                        ImageView imageView=new ImageView(context );
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Each thumbnail is a square one fifth of the screen width with a 10 px
                        // left gap; on a 1080 px screen that is 216 by 216, and four of them take
                        // 4 × 226 = 904 px.
                        LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context)/5,ScreenUtils.getScreenWidth(context)/5);
                        linearLayoutParams.leftMargin=10;
                        // Glide loads the image in the background at low priority, showing the
                        // placeholder until it arrives and the same drawable if loading fails.
                        com.bumptech.glide.Glide.with(context).load( "https://www.venue-service.example/img/"+files.get(i)).placeholder(R.drawable.pictures_no  ).priority(com.bumptech.glide.Priority.LOW).error(R.drawable.pictures_no  ).into(imageView);
                        holder.imageContainer.addView(imageView,linearLayoutParams);
                    }
                }

            }


        }

        if (comments.get(position).getPic_url()!=null){
            // Loads the avatar as a circular bitmap
            com.bumptech.glide.Glide.with(context).load( "https://www.venue-service.example/img/"+comments.get(position).getPic_url()).asBitmap().error(R.drawable.bg_my_heardimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.titleImage){
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable=RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.titleImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }else {
            // Without an avatar name the default picture is set explicitly, so a recycled row does
            // not keep the previous author's avatar.
            holder.titleImage.setImageResource(R.drawable.pictures_no);
        }
        if (comments.get(position).getUser_name()!=null){
            holder.titleName.setText(comments.get(position).getUser_name());
        }

        return convertView;
    }
    /**
     * Callback pair for the like and report areas; each method receives the tapped layout, whose
     * tag is the row position as an Integer.
     */
    public interface OnCommentClickListener{
        void OnGoodClickLister(View view);
        void OnReportClickLister(View view);
    }
    static class CommentViewHolder{
        LinearLayout imageContainer;
        TextView contentText;
        TextView timeText;
        TextView replyText;
        TextView titleName;
        RelativeLayout goodLayout,moreLayout;
        ImageView goodIcon;
        ImageView titleImage;
        RatingBar ratingBar;
    }
}
