/*
 * Binds the login screen's views into a LoginActivity through ButterKnife and routes its clicks.
 * inject looks up each required id in source, casts it to the field's type and stores it on
 * target. It attaches a debouncing click listener to the three buttons, each forwarding to
 * target.onViewClicked. reset clears the same seven fields so the activity stops holding the
 * views.
 */
package cn.calrania.luoyangsports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field and method so that a missing id or wrong type can be
   * reported clearly. The single view variable is reused for each lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_gobackpwd, "field 'btgobackpwd' and method 'onViewClicked'");
    target.btgobackpwd = finder.castView(view, R.id.bt_gobackpwd, "field 'btgobackpwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'ivDenglu' and method 'onViewClicked'");
    target.ivDenglu = finder.castView(view, R.id.bt_login, "field 'ivDenglu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_user, "field 'vUser'");
    // The two underline views are stored as plain View, so no cast is needed.
    target.vUser = view;
    view = finder.findRequiredView(source, R.id.v_password, "field 'vPassword'");
    target.vPassword = view;
  }

  @Override public void reset(T target) {
    target.btRegister = null;
    target.btgobackpwd = null;
    target.etUser = null;
    target.etPassword = null;
    target.ivDenglu = null;
    target.vUser = null;
    target.vPassword = null;
  }
}
