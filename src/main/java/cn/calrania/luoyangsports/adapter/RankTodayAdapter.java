/*
 * Fills leaderboard rows from RankTodayBean entries using the item_chartslist layout, reusing rows
 * through a holder kept in the view tag. For each position it shows ranks 1 to 3 as badge images
 * and other ranks as text, the distance scaled to kilometres, the nickname, the like count and a
 * gray or blue heart depending on getMyLike. The avatar is loaded through Glide as a bitmap and
 * converted to a circular drawable, with the default avatar drawable sent through the same path
 * when there is no picture path. setRankList swaps the data and the caller is expected to notify
 * the ListView.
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
import android.widget.TextView;

import cn.calrania.luoyangsports.Bean.RankTodayBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class RankTodayAdapter extends BaseAdapter {
    /**
     * Replaced whole by setRankList; null is tolerated here because getCount reports zero for it.
     */
    List<RankTodayBean> rankList=new ArrayList<>();
    Context context;
    public RankTodayAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the caller's reference without copying or notifying; call notifyDataSetChanged
     * afterwards to redraw.
     */
    public void setRankList(List<RankTodayBean> rankList) {
        this.rankList = rankList;
    }

    @Override
    public int getCount() {
        return rankList==null?0:rankList.size();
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
        final RankViewHolder viewHolder;
        // First use of a row: inflate, look up the child views once and store them in the tag for
        // later reuse.
        if(view==null){
             view= LayoutInflater.from(context).inflate(R.layout.item_chartslist, null);
            viewHolder=new RankViewHolder();
            viewHolder.topText=(TextView)view.findViewById(R.id.tv_top);
            viewHolder.kmText=(TextView)view.findViewById(R.id.tv_km);
            viewHolder.likeCountText=(TextView)view.findViewById(R.id.tv_likecount);
            viewHolder.goodIcon=(ImageView)view.findViewById(R.id.iv_good);
            viewHolder.iconImage=(ImageView)view.findViewById(R.id.iv_icon);
            viewHolder.topIcon=(ImageView)view.findViewById(R.id.iv_top);
            viewHolder.nameText=(TextView)view.findViewById(R.id.name);
            view.setTag(viewHolder);
        }else{
            viewHolder=(RankViewHolder)view.getTag();
        }

        //排名
        if(!StringUtils.isEmpty(""+rankList.get(i).getRownum())){
            // Ranks 1, 2 and 3 hide the number text and show a badge image; every branch sets both
            // visibilities so a recycled row never keeps a stale badge or number, e.g. rank 7
            // shows the text 7 and hides the badge.
            if(rankList.get(i).getRownum()==1){
                viewHolder.topText.setVisibility(View.GONE);
                viewHolder.topIcon.setVisibility(View.VISIBLE);
                viewHolder.topIcon.setImageResource(R.drawable.icon_no1);
            }
            else if(rankList.get(i).getRownum()==2){
                viewHolder.topText.setVisibility(View.GONE);
                viewHolder.topIcon.setVisibility(View.VISIBLE);
                viewHolder.topIcon.setImageResource(R.drawable.icon_no2);
            }
            else if(rankList.get(i).getRownum()==3){
                viewHolder.topText.setVisibility(View.GONE);
                viewHolder.topIcon.setVisibility(View.VISIBLE);
                viewHolder.topIcon.setImageResource(R.drawable.icon_no3);
            }else {
                viewHolder.topText.setVisibility(View.VISIBLE);
                viewHolder.topText.setText(""+rankList.get(i).getRownum());
                viewHolder.topIcon.setVisibility(View.GONE);
            }
        }
        //Km
        if(!StringUtils.isEmpty(""+rankList.get(i).getDistance())) {
            // The distance is divided by 1000 as a float before formatting, so a value of 2500 is
            // passed to formatNumber as 2.5 and followed by the kilometre suffix.
            viewHolder.kmText.setText(StringUtils.formatNumber(rankList.get(i).getDistance()/1000.0F) + "公里");
        }

        //name
        if(!StringUtils.isEmpty(""+rankList.get(i).getNikename())){
            viewHolder.nameText.setText(""+rankList.get(i).getNikename());
        }

        //likecount
        if(!StringUtils.isEmpty(""+rankList.get(i).getLikecount())) {
            viewHolder.likeCountText.setText(""+rankList.get(i).getLikecount());
        }
        //good
        if(!StringUtils.isEmpty(""+rankList.get(i).getMyLike())) {
            // A myLike value of 0 gives the gray heart; any other value gives the blue one.
            if (rankList.get(i).getMyLike() == 0) {
                viewHolder.goodIcon.setImageResource(R.drawable.icon_heard_gray);
            } else {
                viewHolder.goodIcon.setImageResource(R.drawable.icon_heard_blue);
            }
        }
        //image
        if(!StringUtils.isEmpty(""+rankList.get(i).getPic_url())) {
            // Loads the avatar as a center-cropped bitmap cached on disk, and the overridden
            // setResource wraps it in a RoundedBitmapDrawable set to circular before it reaches
            // the ImageView; the holder is final so the anonymous target can reach it.
            Glide.with(context).load("https://www.sports.example/img/"+rankList.get(i).getPic_url()).asBitmap().centerCrop().error(R.drawable.bg_my_heardimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(viewHolder.iconImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    viewHolder.iconImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }else{
            // With no picture path, the bundled default avatar goes through the same bitmap and
            // circular-crop steps, so both cases render with the same round shape.
            Glide.with(context).load(R.drawable.bg_my_heardimg).asBitmap().centerCrop().error(R.drawable.bg_my_heardimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(viewHolder.iconImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    viewHolder.iconImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        return view;
    }
    /**
     * Child views of one leaderboard row, stored in the row's tag at inflation.
     */
    static class RankViewHolder{
        TextView topText;
        TextView kmText;
        TextView nameText;
        TextView likeCountText;
        ImageView iconImage;
        ImageView goodIcon;
        ImageView topIcon;
    }


}
