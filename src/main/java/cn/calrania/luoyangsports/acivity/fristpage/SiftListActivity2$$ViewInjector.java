/*
 * Connects SiftListActivity2's fields to views found in a layout source and routes clicks back to
 * the activity. inject looks up seven required ids, casts each into its field, and gives the three
 * filter buttons a debouncing click listener that calls target.onViewClicked. reset clears those
 * same seven fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class SiftListActivity2$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.SiftListActivity2> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife's findRequiredView fails when an id is absent, so the layout must contain all
   * seven ids. The description string only labels that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
    target.btnGlobal = finder.castView(view, R.id.btn_global, "field 'btnGlobal'");
    // The three buttons share one handler, onViewClicked, which tells them apart by view id.
    // Debouncing drops rapid repeat taps, so a double tap does not open two popups.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_distance, "field 'btnDistance' and method 'onViewClicked'");
    target.btnDistance = finder.castView(view, R.id.btn_distance, "field 'btnDistance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sequence, "field 'btnSequence' and method 'onViewClicked'");
    target.btnSequence = finder.castView(view, R.id.btn_sequence, "field 'btnSequence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The list and the three header labels are only bound; they get no listener.
    view = finder.findRequiredView(source, R.id.lv_siftlist, "field 'lvSiftlist'");
    target.lvSiftlist = finder.castView(view, R.id.lv_siftlist, "field 'lvSiftlist'");
    view = finder.findRequiredView(source, R.id.tv_global, "field 'tvGlobal'");
    target.tvGlobal = finder.castView(view, R.id.tv_global, "field 'tvGlobal'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  /**
   * Nulls every field set in inject, so the activity no longer holds references to the views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.btnGlobal = null;
    target.btnDistance = null;
    target.btnSequence = null;
    target.lvSiftlist = null;
    target.tvGlobal = null;
    target.tvPrice = null;
    target.tvMore = null;
  }
}
