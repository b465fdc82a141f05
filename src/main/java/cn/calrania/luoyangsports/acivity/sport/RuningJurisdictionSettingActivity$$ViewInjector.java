/*
 * Binds the two rows of RuningJurisdictionSettingActivity and sends clicks on both to its single
 * onViewClicked. It uses DebouncingOnClickListener, which drops a second tap arriving in the same
 * frame. reset nulls both fields.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class RuningJurisdictionSettingActivity$$ViewInjector<T extends RuningJurisdictionSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_nokill, "field 'rlNokill' and method 'onViewClicked'");
    target.rlNokill = finder.castView(view, R.id.rl_nokill, "field 'rlNokill'");
    // The anonymous listener captures target, so the view keeps a reference to the activity; reset
    // clears fields only and leaves the listeners attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nosleep, "field 'rlNosleep' and method 'onViewClicked'");
    target.rlNosleep = finder.castView(view, R.id.rl_nosleep, "field 'rlNosleep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void reset(T target) {
    target.rlNokill = null;
    target.rlNosleep = null;
  }
}
