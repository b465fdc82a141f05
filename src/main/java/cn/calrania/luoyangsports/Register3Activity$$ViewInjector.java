/*
 * Binds the third registration screen's back area, title, login button and countdown text to the
 * activity. It forwards debounced login-button taps to the no-argument onViewClicked, and reset
 * clears the same four fields. A missing or mistyped view makes the finder fail during inject.
 */
package cn.calrania.luoyangsports;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Register3Activity$$ViewInjector<T extends cn.calrania.luoyangsports.Register3Activity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is dropped because the target handler takes no argument.
          target.onViewClicked();
        }
      });
    target.tvGo = finder.castView((View) finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'"), R.id.tv_go, "field 'tvGo'");
  }

  @Override public void reset(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.btLogin = null;
    target.tvGo = null;
  }
}
