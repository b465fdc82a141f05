/*
 * Binds the tv_find view of MyStudyActivity's layout to its tvFind field, failing with the given
 * description if the id is missing; reset clears that field.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class MyStudyActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.mine.MyStudyActivity> implements ButterKnife.Injector<T> {
 
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
  }

  @Override public void reset(T target) {
    target.tvFind = null;
  }
}
