/*
 * Binds the confirm button, the name and ID-number fields and the verified marker of a
 * RealNameActivity, and sends confirm taps to its onViewClicked; reset clears them.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class RealNameActivity$$ViewInjector<T extends RealNameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The target method takes no argument, so the tapped view p0 is not passed on.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The et_phone view holds the ID number and is stored in the etidcard field.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etidcard'");
    target.etidcard = finder.castView(view, R.id.et_phone, "field 'etidcard'");
    view = finder.findRequiredView(source, R.id.is_real, "field 'isReal'");
    target.isReal = finder.castView(view, R.id.is_real, "field 'isReal'");
  }

  /**
   * Clears all four bound fields.
   */
  @Override public void reset(T target) {
    target.rlOk = null;
    target.etName = null;
    target.etidcard = null;
    target.isReal = null;
  }
}
