/*
 * Binds PawOverFragment's rlSuspend field to R.id.rl_suspend, failing through ButterKnife if that
 * view is missing or is not a RelativeLayout. It forwards debounced clicks on that view to
 * onViewClicked. reset clears the field again when the fragment's view is destroyed.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class PawOverFragment$$ViewInjector<T extends PawOverFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_suspend, "field 'rlSuspend' and method 'onViewClicked'");
    target.rlSuspend = finder.castView(view, R.id.rl_suspend, "field 'rlSuspend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.rlSuspend = null;
  }
}
