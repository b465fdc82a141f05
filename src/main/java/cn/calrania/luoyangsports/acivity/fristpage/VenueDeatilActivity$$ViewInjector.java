/*
 * Binds each view field of VenueDeatilActivity to the view with the matching id, found through the
 * ButterKnife Finder, and later clears those fields. inject looks up every id as a required view,
 * casts it to the field's type and stores it on the target. Four of those views
 * (rl_venueintroduce, rl_right, rl_address, ll_video) also get a click listener that forwards to
 * target.onViewClicked. reset sets the same fields back to null, so the activity must not read
 * them after reset until inject runs again.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class VenueDeatilActivity$$ViewInjector<T extends VenueDeatilActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches for views. The quoted description sent with each id
   * names the field, so a failed lookup or cast can say which binding broke. findRequiredView
   * fails when the id is absent, and castView fails when the view's class does not match the field
   * type.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Fields are bound one after another in this order. A failure on any id throws at that point,
    // so the fields that come after it stay unset.
    target.banner = (ConvenientBanner) finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.hs = (HorizontalScrollView) finder.castView(finder.findRequiredView(source, R.id.hs, "field 'hs'"), R.id.hs, "field 'hs'");
    target.llHscroll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_hscroll, "field 'llHscroll'"), R.id.ll_hscroll, "field 'llHscroll'");
    target.lvDetail = (ListViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.lv_detail, "field 'lvDetail'"), R.id.lv_detail, "field 'lvDetail'");
    target.gvServer = (GridViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.gv_server, "field 'gvServer'"), R.id.gv_server, "field 'gvServer'");
    target.lvVenuelist = (ListViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.lv_venuelist, "field 'lvVenuelist'"), R.id.lv_venuelist, "field 'lvVenuelist'");
    target.tvAddress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    // view holds each clickable view, so one lookup serves both the field assignment and the
    // listener.
    View view;
    // The description names both the field and onViewClicked, because this single lookup backs
    // both bindings.
    view = finder.findRequiredView(source, R.id.rl_venueintroduce, "field 'rlVenueintroduce' and method 'onViewClicked'");
    target.rlVenueintroduce = (RelativeLayout) finder.castView(view, R.id.rl_venueintroduce, "field 'rlVenueintroduce'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVenuetitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_venuetitle, "field 'tvVenuetitle'"), R.id.tv_venuetitle, "field 'tvVenuetitle'");
    target.ivBlackmoney = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_blackmoney, "field 'ivBlackmoney'"), R.id.iv_blackmoney, "field 'ivBlackmoney'");
    target.ivVideo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'"), R.id.iv_video, "field 'ivVideo'");
    target.ivShopPfShanghupingfen = (RatingBar) finder.castView(finder.findRequiredView(source, R.id.iv_shop_pf_shanghupingfen, "field 'ivShopPfShanghupingfen'"), R.id.iv_shop_pf_shanghupingfen, "field 'ivShopPfShanghupingfen'");
    target.ivIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.ivPhone = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is a plain View, so no cast is needed.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.gvHorizontalGridviewLine = (GridViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.gv_horizontal_gridview_line, "field 'gvHorizontalGridviewLine'"), R.id.gv_horizontal_gridview_line, "field 'gvHorizontalGridviewLine'");
    target.opentime = (TextView) finder.castView(finder.findRequiredView(source, R.id.opentime, "field 'opentime'"), R.id.opentime, "field 'opentime'");
    target.svMove = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.sv_move, "field 'svMove'"), R.id.sv_move, "field 'svMove'");
    target.tvServer = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'"), R.id.tv_server, "field 'tvServer'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = (LinearLayout) finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.rlBack = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvDay1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_day1, "field 'tvDay1'"), R.id.tv_day1, "field 'tvDay1'");
    target.tvDay2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_day2, "field 'tvDay2'"), R.id.tv_day2, "field 'tvDay2'");
    target.rlServer = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_server, "field 'rlServer'"), R.id.rl_server, "field 'rlServer'");
    target.tvCommetnnum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_commetnnum, "field 'tvCommetnnum'"), R.id.tv_commetnnum, "field 'tvCommetnnum'");
  }

  /**
   * Every field that inject assigned is nulled here, including the four clickable ones. Their
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void reset(T target) {
    target.banner = null;
    target.hs = null;
    target.llHscroll = null;
    target.lvDetail = null;
    target.gvServer = null;
    target.lvVenuelist = null;
    target.tvAddress = null;
    target.rlVenueintroduce = null;
    target.tvVenuetitle = null;
    target.ivBlackmoney = null;
    target.ivVideo = null;
    target.ivShopPfShanghupingfen = null;
    target.ivIcon = null;
    target.ivPhone = null;
    target.rlRight = null;
    target.view = null;
    target.gvHorizontalGridviewLine = null;
    target.opentime = null;
    target.svMove = null;
    target.tvServer = null;
    target.rlAddress = null;
    target.llVideo = null;
    target.imgBack = null;
    target.rlBack = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.rlServer = null;
    target.tvCommetnnum = null;
  }
}
