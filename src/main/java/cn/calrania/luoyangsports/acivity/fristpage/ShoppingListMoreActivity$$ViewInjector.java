/*
 * Binds views from the activity's layout to the fields of a ShoppingListMoreActivity and wires its
 * click handlers. inject looks up each id in source with findRequiredView and casts the result to
 * the field's type before storing it. Four of the views also get debounced listeners that call one
 * of the target's two onViewClicked overloads. The layout must already be present in source when
 * inject runs, because every lookup is required. reset undoes the field assignments only.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class ShoppingListMoreActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.ShoppingListMoreActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted text in each call names the field and method tied to that id, so a failed lookup or
   * cast can report which binding broke.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
    target.btnGlobal = finder.castView(view, R.id.btn_global, "field 'btnGlobal'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on a filter button opens only one popup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so onViewClicked(View) can switch on its id; the three
          // filter buttons share this one handler.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_distance, "field 'btnDistance' and method 'onViewClicked'");
    target.btnDistance = finder.castView(view, R.id.btn_distance, "field 'btnDistance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sequence, "field 'btnSequence' and method 'onViewClicked'");
    target.btnSequence = finder.castView(view, R.id.btn_sequence, "field 'btnSequence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on, views other than the search bar are only stored on the target and get no
    // listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek'");
    target.ivSeek = finder.castView(view, R.id.iv_seek, "field 'ivSeek'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    // The search bar is required and clickable, like the three filter buttons.
    view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
    target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The search bar calls the no-argument overload, so the clicked view p0 is dropped here.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_global, "field 'tvGlobal'");
    target.tvGlobal = finder.castView(view, R.id.tv_global, "field 'tvGlobal'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.ll_item_center, "field 'llItemCenter'");
    target.llItemCenter = finder.castView(view, R.id.ll_item_center, "field 'llItemCenter'");
    view = finder.findRequiredView(source, R.id.rl_goods_topcheck, "field 'rlGoodsTopcheck'");
    target.rlGoodsTopcheck = finder.castView(view, R.id.rl_goods_topcheck, "field 'rlGoodsTopcheck'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tvRefresh, "field 'tvRefresh'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.ivSuccess, "field 'ivSuccess'");
    view = finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tvLoadMore, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Sets to null every field that inject assigned so the target no longer holds the views; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.btnGlobal = null;
    target.btnDistance = null;
    target.btnSequence = null;
    target.rlBack = null;
    target.ivSeek = null;
    target.textView2 = null;
    target.layoutSearchBar = null;
    target.rlTop = null;
    target.tvGlobal = null;
    target.tvPrice = null;
    target.tvMore = null;
    target.llItemCenter = null;
    target.rlGoodsTopcheck = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
