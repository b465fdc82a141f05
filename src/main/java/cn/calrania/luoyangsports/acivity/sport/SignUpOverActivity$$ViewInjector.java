/*
 * Binds SignUpOverActivity's two buttons into its fields. It routes clicks on them, and on
 * rl_back, to the single onViewClicked(View), which tells them apart by id. Each lookup fails with
 * the quoted description when the view is missing.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class SignUpOverActivity$$ViewInjector<T extends SignUpOverActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_goback, "field 'btGoback' and method 'onViewClicked'");
    target.btGoback = finder.castView(view, R.id.bt_goback, "field 'btGoback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view; it is passed through so the shared handler can switch on its
          // id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_lookdetail, "field 'btLookdetail' and method 'onViewClicked'");
    target.btLookdetail = finder.castView(view, R.id.bt_lookdetail, "field 'btLookdetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_back only gets a listener and binds no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.btGoback = null;
    target.btLookdetail = null;
  }
}
