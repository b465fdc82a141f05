/*
 * Binds the map activity's annotated fields to views in its layout and wires four of those views
 * to the activity's onViewClicked. inject resolves each id against the source, casts the view to
 * the field's type and stores it on the target; reset sets the same twelve fields back to null.
 * ButterKnife.inject in the activity's onCreate drives the binding, after the content view is set
 * so every id can be found.
 */
package cn.calrania.luoyangsports.acivity.fristpage.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class EquipMapActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipMapActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws if the id is absent from the layout, naming the field in the message.
   * The description strings only feed that error text. castView then converts the found view to
   * the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The back button, venue row, search bar and location button all get the same listener method,
    // which dispatches on the view id. The debouncing wrapper drops a click that follows another
    // too closely.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.btnSearch = finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
    target.inputEdittext = finder.castView((View) finder.findRequiredView(source, R.id.input_edittext, "field 'inputEdittext'"), R.id.input_edittext, "field 'inputEdittext'");
    target.searchBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.search_bar_layout, "field 'searchBarLayout'"), R.id.search_bar_layout, "field 'searchBarLayout'");
    target.poiName = finder.castView((View) finder.findRequiredView(source, R.id.poi_name, "field 'poiName'"), R.id.poi_name, "field 'poiName'");
    target.poiAddress = finder.castView((View) finder.findRequiredView(source, R.id.poi_address, "field 'poiAddress'"), R.id.poi_address, "field 'poiAddress'");
    target.tvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    target.poiDetail = finder.castView((View) finder.findRequiredView(source, R.id.poi_detail, "field 'poiDetail'"), R.id.poi_detail, "field 'poiDetail'");
    view = finder.findRequiredView(source, R.id.rl_venue, "field 'rl_venue' and method 'onViewClicked'");
    target.rl_venue = finder.castView(view, R.id.rl_venue, "field 'rl_venue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
    target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.pb = finder.castView((View) finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity keeps no view references afterwards; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.rlBack = null;
    target.btnSearch = null;
    target.inputEdittext = null;
    target.searchBarLayout = null;
    target.poiName = null;
    target.poiAddress = null;
    target.tvMore = null;
    target.poiDetail = null;
    target.rl_venue = null;
    target.layoutSearchBar = null;
    target.pb = null;
    target.ivLocation = null;
  }
}
