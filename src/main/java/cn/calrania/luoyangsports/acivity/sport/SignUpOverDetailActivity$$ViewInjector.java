/*
 * Binds SignUpOverDetailActivity's order list and title text into its fields by resource id,
 * failing with the quoted description if either view is missing; reset nulls both fields. No click
 * listeners are attached here.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class SignUpOverDetailActivity$$ViewInjector<T extends SignUpOverDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.lvSportsigupover = finder.castView(finder.findRequiredView(source, R.id.lv_sportsigupover, "field 'lvSportsigupover'"), R.id.lv_sportsigupover, "field 'lvSportsigupover'");
    target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
  }

  @Override public void reset(T target) {
    target.lvSportsigupover = null;
    target.tvFind = null;
  }
}
