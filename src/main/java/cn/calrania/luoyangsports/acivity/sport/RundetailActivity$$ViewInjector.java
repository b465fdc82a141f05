/*
 * Binds the three totals TextViews of RundetailActivity by id when ButterKnife.inject runs, and
 * reset sets the same three fields back to null.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class RundetailActivity$$ViewInjector<T extends RundetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are required, so a layout without the id makes injection throw, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_diatance, "field 'tvDiatance'");
    target.tvDiatance = finder.castView(view, R.id.tv_diatance, "field 'tvDiatance'");
    view = finder.findRequiredView(source, R.id.tv_levelspeed, "field 'tvLevelspeed'");
    target.tvLevelspeed = finder.castView(view, R.id.tv_levelspeed, "field 'tvLevelspeed'");
  }

  @Override public void reset(T target) {
    target.tvNum = null;
    target.tvDiatance = null;
    target.tvLevelspeed = null;
  }
}
