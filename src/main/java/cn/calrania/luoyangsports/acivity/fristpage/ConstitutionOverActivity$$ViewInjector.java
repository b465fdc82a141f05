/*
 * Binds the four top-bar views of ConstitutionOverActivity from a source to its fields, and clears
 * them again in reset.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class ConstitutionOverActivity$$ViewInjector<T extends ConstitutionOverActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView looks the id up in the source, and castView assigns the result to the
    // field's type; the quoted field name is used when the view cannot be bound.
    target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
    target.layoutCategoryTopbar = finder.castView(finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
  }

  @Override public void reset(T target) {
    // Clearing each field drops the activity's references to its views once it is unbound.
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
  }
}
