/*
 * Binds TrainImageActivity's views: inject finds the required gv_img view in the source, casts it
 * to the field's type and stores it in gvImg, and reset clears that reference again.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class TrainImageActivity$$ViewInjector<T extends TrainImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_img, "field 'gvImg'");
    target.gvImg = finder.castView(view, R.id.gv_img, "field 'gvImg'");
  }

  @Override public void reset(T target) {
    target.gvImg = null;
  }
}
