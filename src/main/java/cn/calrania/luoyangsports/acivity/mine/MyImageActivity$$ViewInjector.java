/*
 * Binds the six views of MyImageActivity's layout to its fields and wires the add-image and edit
 * views to its click handler; reset undoes the field binding. inject must run after the layout is
 * set, because each findRequiredView lookup fails with the given description text when its id is
 * absent.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;

public class MyImageActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.mine.MyImageActivity> implements ButterKnife.Injector<T> {
 
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_addimg, "field 'ivAddimg' and method 'onViewClicked'");
    target.ivAddimg = finder.castView(view, R.id.iv_addimg, "field 'ivAddimg'");
    // Both clickable views share one handler, target.onViewClicked, which tells them apart by view
    // id; the debouncing listener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stute, "field 'tvStute'");
    target.tvStute = finder.castView(view, R.id.tv_stute, "field 'tvStute'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.gv_myimage, "field 'gvMyimage'");
    target.gvMyimage = finder.castView(view, R.id.gv_myimage, "field 'gvMyimage'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
  }

  /**
   * Clears only the fields; the listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.ivAddimg = null;
    target.tvEdit = null;
    target.tvStute = null;
    target.tvFind = null;
    target.gvMyimage = null;
    target.pb = null;
  }
}
