/*
 * Binds the views of the second registration screen to the activity's fields and connects its two
 * button clicks. inject looks up each view by id in the given source and assigns it to the target.
 * The finder fails if a view is missing or of the wrong type. reset clears the same six fields.
 * Both buttons call the single onViewClicked(View) handler, which tells them apart by id.
 */
package cn.calrania.luoyangsports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.untils.TimerButton;

public class Register2Activity$$ViewInjector<T extends cn.calrania.luoyangsports.Register2Activity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both for
    // the finder's error text.
    view = finder.findRequiredView(source, R.id.btn_getsms, "field 'btnGetsms' and method 'onViewClicked'");
    target.btnGetsms = finder.castView(view, R.id.btn_getsms, "field 'btnGetsms'");
    // The debouncing listener ignores rapid repeat taps, so a double tap does not request two
    // codes or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.vTerm = finder.findRequiredView(source, R.id.v_term, "field 'vTerm'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.etcode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etcode'"), R.id.et_code, "field 'etcode'");
  }

  /**
   * Must null every field that inject assigns.
   */
  @Override public void reset(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.btnGetsms = null;
    target.vTerm = null;
    target.btLogin = null;
    target.etcode = null;
  }
}
