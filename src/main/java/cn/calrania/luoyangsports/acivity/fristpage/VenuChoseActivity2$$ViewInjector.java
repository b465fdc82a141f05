/*
 * Binds the booking screen's views onto the activity's fields and releases them again. inject
 * looks up each required view by resource id in the given source, casts it to the field's declared
 * type and stores it on the target. reset nulls the same thirteen fields. The pay button is the
 * only view that also gets a click listener, which calls the target's onViewClicked.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class VenuChoseActivity2$$ViewInjector<T extends VenuChoseActivity2> implements ButterKnife.Injector<T> {

  /**
   * The finder is used twice per view, once to find it and once to cast it. The quoted string
   * names the field, and the method where one is bound, in the error ButterKnife raises when a
   * required view is missing or has the wrong type. So every id here must exist in the layout the
   * target has set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_timegrid, "field 'gvTimegrid'");
    target.gvTimegrid = finder.castView(view, R.id.gv_timegrid, "field 'gvTimegrid'");
    view = finder.findRequiredView(source, R.id.hl_scroll, "field 'hlScroll'");
    target.hlScroll = finder.castView(view, R.id.hl_scroll, "field 'hlScroll'");
    view = finder.findRequiredView(source, R.id.lv_venuecode, "field 'lvVenuecode'");
    target.lvVenuecode = finder.castView(view, R.id.lv_venuecode, "field 'lvVenuecode'");
    view = finder.findRequiredView(source, R.id.gv_chosetimegrid, "field 'gvChosetimegrid'");
    target.gvChosetimegrid = finder.castView(view, R.id.gv_chosetimegrid, "field 'gvChosetimegrid'");
    view = finder.findRequiredView(source, R.id.hl_scrolltime, "field 'hlScrolltime'");
    target.hlScrolltime = finder.castView(view, R.id.hl_scrolltime, "field 'hlScrolltime'");
    view = finder.findRequiredView(source, R.id.gv_venuedetail, "field 'gvVenuedetail'");
    target.gvVenuedetail = finder.castView(view, R.id.gv_venuedetail, "field 'gvVenuedetail'");
    view = finder.findRequiredView(source, R.id.hl_detail, "field 'hlDetail'");
    target.hlDetail = finder.castView(view, R.id.hl_detail, "field 'hlDetail'");
    view = finder.findRequiredView(source, R.id.sl_detail, "field 'slDetail'");
    target.slDetail = finder.castView(view, R.id.sl_detail, "field 'slDetail'");
    view = finder.findRequiredView(source, R.id.rl_bottomlayout, "field 'rlBottomlayout'");
    target.rlBottomlayout = finder.castView(view, R.id.rl_bottomlayout, "field 'rlBottomlayout'");
    view = finder.findRequiredView(source, R.id.gv_looklist, "field 'gvLooklist'");
    target.gvLooklist = finder.castView(view, R.id.gv_looklist, "field 'gvLooklist'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    // The description names both the field and the method because this one lookup serves the field
    // assignment and the click binding below.
    view = finder.findRequiredView(source, R.id.btn_gopay, "field 'btnGopay' and method 'onViewClicked'");
    target.btnGopay = finder.castView(view, R.id.btn_gopay, "field 'btnGopay'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts at most one
    // pay request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view passed in is ignored, because the target's handler takes no
          // arguments.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Clears each field set by inject, so the target holds no views after unbinding. Using any of
   * these fields before the next inject would hit null.
   */
  @Override public void reset(T target) {
    target.gvTimegrid = null;
    target.hlScroll = null;
    target.lvVenuecode = null;
    target.gvChosetimegrid = null;
    target.hlScrolltime = null;
    target.gvVenuedetail = null;
    target.hlDetail = null;
    target.slDetail = null;
    target.rlBottomlayout = null;
    target.gvLooklist = null;
    target.rlBottom = null;
    target.btnGopay = null;
    target.tvPrice = null;
  }
}
