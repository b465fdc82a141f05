/*
 * Binds five views by id into EquipVideoActivity's imgBack, rlBack, tvFind, layoutCategoryTopbar
 * and lvVideo fields, and nulls the same five in reset; no click handlers are attached here.
 */
package cn.calrania.luoyangsports.acivity.fristpage.equipment;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class EquipVideoActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipVideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails injection, naming the quoted field, when the inflated layout lacks
    // one of these ids, so every one of these views must exist in it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.lv_video, "field 'lvVideo'");
    target.lvVideo = finder.castView(view, R.id.lv_video, "field 'lvVideo'");
  }

  /**
   * reset undoes only the field assignments and leaves the views themselves untouched.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.lvVideo = null;
  }
}
