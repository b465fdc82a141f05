/*
 * Binds the views of the equipment screen to the fields of an EquipmentActivity and routes the
 * screen's clickable views to its single click handler. The inject method looks up each view by
 * resource id in the given source. It casts the view into the matching field and, for the seven
 * clickable views, attaches a listener that forwards to onViewClicked. The reset method nulls the
 * same fields in the same order, so inject and reset must be changed together whenever a field is
 * added or removed.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * Registered for EquipmentActivity and its subclasses through the generic bound, so target may be
 * any subtype that still declares these package-visible fields.
 */
public class EquipmentActivity$$ViewInjector<T extends EquipmentActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails when its id is not present in source, so every id listed here
   * must exist in the inflated layout before inject runs. The quoted description strings only
   * label the failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that are both a field and a click source are looked up once into the local view. That
    // view is cast into the field and then given a listener, so the local must not be reused
    // before the listener is set.
    view = finder.findRequiredView(source, R.id.rl_long, "field 'rlLong' and method 'onViewClicked'");
    target.rlLong = finder.castView(view, R.id.rl_long, "field 'rlLong'");
    // DebouncingOnClickListener swallows rapid repeat taps, so onViewClicked receives one call per
    // tap burst rather than one per raw touch event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Every clickable view forwards the clicked view itself, and onViewClicked tells them
        // apart by switching on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
    target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field-only bindings chain the lookup and the cast in one expression because no listener
    // needs the view afterwards.
    target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
    target.layoutCategoryTopbar = finder.castView(finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.tvLong = finder.castView(finder.findRequiredView(source, R.id.tv_long, "field 'tvLong'"), R.id.tv_long, "field 'tvLong'");
    target.ivLong = finder.castView(finder.findRequiredView(source, R.id.iv_long, "field 'ivLong'"), R.id.iv_long, "field 'ivLong'");
    target.tvRegion = finder.castView(finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'");
    target.ivRegion = finder.castView(finder.findRequiredView(source, R.id.iv_region, "field 'ivRegion'"), R.id.iv_region, "field 'ivRegion'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    target.ivSeek = finder.castView(finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek'"), R.id.iv_seek, "field 'ivSeek'");
    target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
    target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    // The field is declared as plain View, so the found view is assigned without castView.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.ivArrow = finder.castView(finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'");
    target.tvRefresh = finder.castView(finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'"), R.id.tvRefresh, "field 'tvRefresh'");
    target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.progressbar = finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
    target.ivSuccess = finder.castView(finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'"), R.id.ivSuccess, "field 'ivSuccess'");
    target.tvLoadMore = finder.castView(finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'"), R.id.tvLoadMore, "field 'tvLoadMore'");
    target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goset, "field 'btGoset' and method 'onViewClicked'");
    target.btGoset = finder.castView(view, R.id.bt_goset, "field 'btGoset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding is the banner that EquipmentActivity shows or hides according to the
    // location permission.
    target.rlNo = finder.castView(finder.findRequiredView(source, R.id.rl_no, "field 'rlNo'"), R.id.rl_no, "field 'rlNo'");
  }

  /**
   * Clears every field that inject assigned, so the activity no longer holds these view references
   * once the binding is released. The listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.rlLong = null;
    target.rlRegion = null;
    target.rlOk = null;
    target.imgBack = null;
    target.rlBack = null;
    target.ivAddress = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvLong = null;
    target.ivLong = null;
    target.tvRegion = null;
    target.ivRegion = null;
    target.llTop = null;
    target.ivSeek = null;
    target.textView2 = null;
    target.layoutSearchBar = null;
    target.rlTop = null;
    target.view = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.rlMore = null;
    target.btGoset = null;
    target.rlNo = null;
  }
}
