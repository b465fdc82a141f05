/*
 * Binds ShopSearchActivity's views from a layout source into its fields, and later clears them.
 * inject looks up each view by resource id and casts it to the field's declared type. If a view is
 * missing or has the wrong type, it fails with the quoted description. The search icon also gets a
 * click listener that calls back into the activity. reset nulls the same twelve fields that inject
 * fills.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class ShopSearchActivity$$ViewInjector<T extends ShopSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    target.layoutSearchBar = finder.castView(finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar'"), R.id.layout_search_bar, "field 'layoutSearchBar'");
    target.btnDetail = finder.castView(finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'"), R.id.btn_detail, "field 'btnDetail'");
    target.ivArrow = finder.castView(finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'");
    target.tvRefresh = finder.castView(finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'"), R.id.tvRefresh, "field 'tvRefresh'");
    target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.progressbar = finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
    target.ivSuccess = finder.castView(finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'"), R.id.ivSuccess, "field 'ivSuccess'");
    target.tvLoadMore = finder.castView(finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'"), R.id.tvLoadMore, "field 'tvLoadMore'");
    target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    View view;
    // The raw view is kept in a local because it is needed twice: once to cast into rlSearch and
    // once to attach the click listener. The description names both the field and the method, so a
    // lookup error points at either binding.
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the
        // search icon leads to a single onViewClicked call.
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.tvNosearch = finder.castView(finder.findRequiredView(source, R.id.tv_nosearch, "field 'tvNosearch'"), R.id.tv_nosearch, "field 'tvNosearch'");
  }

  /**
   * Only the field references are cleared; the click listener set on rl_search stays attached to
   * the view.
   */
  @Override public void reset(T target) {
    target.textView2 = null;
    target.layoutSearchBar = null;
    target.btnDetail = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.rlSearch = null;
    target.tvNosearch = null;
  }
}
