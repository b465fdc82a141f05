/*
 * Binds six views of the walkway screen by id into WalkRoadActivity's fields and routes taps on
 * runintroduce to onViewClicked; reset undoes the field bindings.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class WalkRoadActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.WalkRoadActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout missing any of these ids fails
   * injection with the quoted field name instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.tv_walkroad, "field 'tvWalkroad'");
    target.tvWalkroad = finder.castView(view, R.id.tv_walkroad, "field 'tvWalkroad'");
    view = finder.findRequiredView(source, R.id.runintroduce, "field 'runintroduce' and method 'onViewClicked'");
    target.runintroduce = finder.castView(view, R.id.runintroduce, "field 'runintroduce'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession until
    // it re-enables itself, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * reset nulls the fields but leaves the click listener attached to the runintroduce view itself.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvWalkroad = null;
    target.runintroduce = null;
  }
}
