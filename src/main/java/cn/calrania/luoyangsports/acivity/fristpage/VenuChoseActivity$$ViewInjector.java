/*
 * Binds every view field of VenuChoseActivity from its layout and wires the pay button. For each
 * id, inject calls findRequiredView, casts the result with castView to the field's declared type
 * (grids, scroll views, layouts and a text view) and assigns it. The string argument names the
 * field and is the description ButterKnife reports when a required view is missing or has the
 * wrong type. The lookups run in a fixed sequence, and each one reuses the single local view
 * variable. reset sets all thirteen bound fields back to null, so the activity stops holding
 * references to the views.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.ObservableScrollView;

public class VenuChoseActivity$$ViewInjector<T extends VenuChoseActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listener created below can capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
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
    // btn_gopay is both bound to a field and given a click handler, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.btn_gopay, "field 'btnGopay' and method 'onViewClicked'");
    target.btnGopay = finder.castView(view, R.id.btn_gopay, "field 'btnGopay'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Only the field references are dropped here; the click listener set in inject stays attached to
   * the button view.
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
