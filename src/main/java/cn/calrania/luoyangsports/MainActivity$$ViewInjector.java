/*
 * Binds MainActivity's layout views to its fields through ButterKnife. inject looks up each view
 * by id, casts it to the field's type and assigns it. For the three tab containers it also
 * attaches a click listener that forwards to target.onViewClicked. findRequiredView fails when an
 * id is absent from the source, so the inflated layout must contain all ten ids. reset clears the
 * same ten fields.
 */
package cn.calrania.luoyangsports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.untils.NoScrollHorizontalViewPager;

public class MainActivity$$ViewInjector<T extends cn.calrania.luoyangsports.MainActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (NoScrollHorizontalViewPager) finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.iv_look, "field 'ivLook'");
    target.ivLook = (ImageView) finder.castView(view, R.id.iv_look, "field 'ivLook'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = (TextView) finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.item_01, "field 'item01' and method 'onViewClicked'");
    target.item01 = (LinearLayout) finder.castView(view, R.id.item_01, "field 'item01'");
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.v_first, "field 'vFirst'");
    target.vFirst = (ImageView) finder.castView(view, R.id.v_first, "field 'vFirst'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = (TextView) finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.item_03, "field 'item03' and method 'onViewClicked'");
    target.item03 = (LinearLayout) finder.castView(view, R.id.item_03, "field 'item03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.item_04, "field 'item04' and method 'onViewClicked'");
    target.item04 = (LinearLayout) finder.castView(view, R.id.item_04, "field 'item04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_me, "field 'ivMe'");
    target.ivMe = (ImageView) finder.castView(view, R.id.iv_me, "field 'ivMe'");
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
    target.tvMe = (TextView) finder.castView(view, R.id.tv_me, "field 'tvMe'");
  }

  /**
   * Only the activity's references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.vp = null;
    target.ivLook = null;
    target.tvLook = null;
    target.item01 = null;
    target.vFirst = null;
    target.tvFirst = null;
    target.item03 = null;
    target.item04 = null;
    target.ivMe = null;
    target.tvMe = null;
  }
}
