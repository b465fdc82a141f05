/*
 * Binds the four views of RepaircOverActivity's layout to its fields and sends clicks on the two
 * buttons to its onViewClicked(View). ButterKnife.inject in onCreate calls inject after
 * setContentView, because findRequiredView looks the views up in a layout that is already set.
 * reset clears the same four fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class RepaircOverActivity$$ViewInjector<T extends RepaircOverActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_lookdetail, "field 'btLookdetail' and method 'onViewClicked'");
    target.btLookdetail = finder.castView(view, R.id.bt_lookdetail, "field 'btLookdetail'");
    // Both buttons share one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goback, "field 'btGoback' and method 'onViewClicked'");
    target.btGoback = finder.castView(view, R.id.bt_goback, "field 'btGoback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views are only bound and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
  }

  /**
   * Nulls exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.btLookdetail = null;
    target.btGoback = null;
    target.tvFind = null;
    target.tvSuccess = null;
  }
}
