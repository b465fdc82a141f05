/*
 * Binds ShopspecActivity's annotated fields to views in its layout and wires its two click
 * handlers. inject looks up each id in source through the Finder and stores the view in the
 * target, cast to the field's type where needed. reset later clears the same eight fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class ShopspecActivity$$ViewInjector<T extends ShopspecActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the given description if the id is absent, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvSpec = finder.castView((View) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'"), R.id.tv_spec, "field 'tvSpec'");
    target.gvSpec = finder.castView((View) finder.findRequiredView(source, R.id.gv_spec, "field 'gvSpec'"), R.id.gv_spec, "field 'gvSpec'");
    target.addcarNum = finder.castView((View) finder.findRequiredView(source, R.id.addcar_num, "field 'addcarNum'"), R.id.addcar_num, "field 'addcarNum'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.nvNum = finder.castView((View) finder.findRequiredView(source, R.id.nv_num, "field 'nvNum'"), R.id.nv_num, "field 'nvNum'");
    // The raw view is kept in a local so that one instance is cast for the field and then given
    // the listener.
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = finder.castView(view, R.id.go_pay, "field 'goPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.add2carBuyFramly = finder.castView((View) finder.findRequiredView(source, R.id.add2car_buy_framly, "field 'add2carBuyFramly'"), R.id.add2car_buy_framly, "field 'add2carBuyFramly'");
  }

  @Override
  public void reset(T target) {
    // Clearing the fields drops the activity's references to its views; the click listeners set in
    // inject stay on the views.
    target.viewBack = null;
    target.tvSpec = null;
    target.gvSpec = null;
    target.addcarNum = null;
    target.tvPrice = null;
    target.nvNum = null;
    target.goPay = null;
    target.add2carBuyFramly = null;
  }
}
