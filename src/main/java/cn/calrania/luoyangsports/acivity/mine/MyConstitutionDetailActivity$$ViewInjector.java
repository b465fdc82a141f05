/*
 * Binds five views of MyConstitutionDetailActivity's layout into its fields, each through a
 * required lookup by id and a cast to the field's type; no click listeners are attached.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class MyConstitutionDetailActivity$$ViewInjector<T extends MyConstitutionDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * All five ids are required lookups, so the layout has to contain every one of them.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
  }

  /**
   * Clears the five fields set by inject, in the same order.
   */
  @Override public void reset(T target) {
    target.ivCode = null;
    target.layoutCategoryTopbar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
  }
}
