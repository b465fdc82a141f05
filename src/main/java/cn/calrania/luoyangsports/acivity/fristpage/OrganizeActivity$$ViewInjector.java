/*
 * Binds OrganizeActivity's views by their ids into its fields, so the activity can use those
 * fields once inject has run. The search bar view gets both a field and a click listener, and the
 * listener forwards taps to the activity's onViewClicked. reset sets every field that inject
 * assigns back to null.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class OrganizeActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.OrganizeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView and castView pair looks a view up under source and then checks its type.
   * If an id is missing from the inflated layout, or the view has the wrong class, the call fails
   * with the quoted description, so inject must run only after the layout is set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek'");
    target.ivSeek = finder.castView(view, R.id.iv_seek, "field 'ivSeek'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    // The description names both the field and the method, because this one lookup serves both
    // bindings. That way a missing search bar is reported against both.
    view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
    target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap opens the search
    // screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked();
        }
      });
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
   * Only the field references are cleared. The click listener attached in inject stays on the
   * view.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.ivSeek = null;
    target.textView2 = null;
    target.layoutSearchBar = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
