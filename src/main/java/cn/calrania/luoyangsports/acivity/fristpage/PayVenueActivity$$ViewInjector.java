/*
 * Binds four views of a PayVenueActivity into its fields and sends clicks on the pay button to its
 * onViewClicked method; reset clears those fields again.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class PayVenueActivity$$ViewInjector<T extends PayVenueActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes Butter Knife throw when the id is missing from the layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.venuwname, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.venuwname, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.lv_detail, "field 'lvDetail'");
    target.lvDetail = finder.castView(view, R.id.lv_detail, "field 'lvDetail'");
    view = finder.findRequiredView(source, R.id.btn_gopay, "field 'btnGopay' and method 'onViewClicked'");
    target.btnGopay = finder.castView(view, R.id.btn_gopay, "field 'btnGopay'");
    // The debouncing listener drops rapid repeated taps, so one tap gives one pay request, and it
    // passes the tapped view on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Drops the view references so the activity no longer holds them once the views are gone.
   */
  @Override public void reset(T target) {
    target.tvDetail = null;
    target.lvDetail = null;
    target.btnGopay = null;
    target.tvPrice = null;
  }
}
