/*
 * Butter Knife injector that binds RealNameChange's views. inject looks up each required id in the
 * source, casts it to the field's type and assigns it, and attaches a debounced click handler to
 * the login button. reset clears every bound field back to null.
 */
package cn.calrania.luoyangsports;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RealNameChange$$ViewInjector<T extends cn.calrania.luoyangsports.RealNameChange> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each string names the field, for the error raised when a required view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // This view both fills ivDenglu and passes its clicks to onViewClicked through
    // DebouncingOnClickListener, which drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'ivDenglu' and method 'onViewClicked'");
    target.ivDenglu = finder.castView(view, R.id.bt_login, "field 'ivDenglu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.hello, "field 'hello'");
    target.hello = finder.castView(view, R.id.hello, "field 'hello'");
    // vUser and vPassword are declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_user, "field 'vUser'");
    target.vUser = view;
    view = finder.findRequiredView(source, R.id.v_password, "field 'vPassword'");
    target.vPassword = view;
  }

  /**
   * Drops every view reference so the target holds no views after unbinding.
   */
  @Override public void reset(T target) {
    target.rlBack = null;
    target.etUser = null;
    target.etPassword = null;
    target.ivDenglu = null;
    target.hello = null;
    target.vUser = null;
    target.vPassword = null;
  }
}
