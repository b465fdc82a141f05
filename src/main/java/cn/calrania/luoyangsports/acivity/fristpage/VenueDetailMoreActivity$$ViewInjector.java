/*
 * Binds the grid with id gv_more from the source into the activity's gvMore field on inject, and
 * clears that field on reset.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class VenueDetailMoreActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.VenueDetailMoreActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails injection with the quoted field name if the inflated layout has no
    // gv_more view.
    view = finder.findRequiredView(source, R.id.gv_more, "field 'gvMore'");
    target.gvMore = finder.castView(view, R.id.gv_more, "field 'gvMore'");
  }

  @Override public void reset(T target) {
    target.gvMore = null;
  }
}
