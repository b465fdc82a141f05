/*
 * Binds the comment screen's views: tv_ok and et_comment are found in source, cast and stored on
 * the target. tv_ok also gets a click handler that calls the activity's onViewClicked. reset sets
 * both fields back to null.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class SportCommentListActivity$$ViewInjector<T extends SportCommentListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // Repeat taps that land before the debounce clears are dropped, so one burst of taps calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    target.etComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'");
  }

  @Override public void reset(T target) {
    target.tvOk = null;
    target.etComment = null;
  }
}
