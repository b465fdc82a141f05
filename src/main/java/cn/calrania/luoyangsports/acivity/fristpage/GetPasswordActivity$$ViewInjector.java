/*
 * Binds GetPasswordActivity's view fields to the views of its layout and wires its two buttons to
 * the activity's click handler, then clears those fields again on reset. inject looks each id up
 * in source, casts the found view to the field's type and stores it on target. reset leaves every
 * bound field null.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class GetPasswordActivity$$ViewInjector<T extends GetPasswordActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView and castView pair fails with the quoted description if the id is missing
   * from source or the view has the wrong type. Every id here must therefore exist in the layout
   * the target inflates, with a matching view type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.et_tphone, "field 'etTphone'");
    target.etTphone = finder.castView(view, R.id.et_tphone, "field 'etTphone'");
    view = finder.findRequiredView(source, R.id.btn_getsms, "field 'btnGetsms' and method 'onViewClicked'");
    target.btnGetsms = finder.castView(view, R.id.btn_getsms, "field 'btnGetsms'");
    // Both buttons go to the same onViewClicked, which tells them apart by view id. The debouncing
    // listener filters rapid repeated taps before forwarding them.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_term, "field 'etTerm'");
    target.etTerm = finder.castView(view, R.id.et_term, "field 'etTerm'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Drops the view references so the target no longer holds its views; the click listeners
   * attached by inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.etTphone = null;
    target.btnGetsms = null;
    target.etCode = null;
    target.etTerm = null;
    target.btLogin = null;
  }
}
