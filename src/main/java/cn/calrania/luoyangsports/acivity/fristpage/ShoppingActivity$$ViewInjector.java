/*
 * Binds the category tab strip and the ViewPager of ShoppingActivity by resource id, casting each
 * found view into its field, and reset nulls both. Both ids must exist in the inflated layout,
 * because findRequiredView fails on a missing one.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.CategoryTabStrip;

public class ShoppingActivity$$ViewInjector<T extends ShoppingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_strip, "field 'categoryStrip'");
    target.categoryStrip = finder.castView(view, R.id.category_strip, "field 'categoryStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.categoryStrip = null;
    target.viewPager = null;
  }
}
