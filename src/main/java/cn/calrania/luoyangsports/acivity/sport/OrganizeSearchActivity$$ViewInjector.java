/*
 * Binds twelve views of the OrganizeSearchActivity layout to its fields by resource id, routes
 * clicks on the search icon to target.onViewClicked, and clears the fields in reset. Every lookup
 * is required, so inject needs the activity's full layout in place before it runs.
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

public class OrganizeSearchActivity$$ViewInjector<T extends OrganizeSearchActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw IllegalStateException naming the quoted field.
        // castView does the same when the view cannot be cast to the field's type; for example,
        // rl_search must be an ImageView.
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
        view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar'");
        target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
        view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
        target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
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
        // The description names both the field and the method because this one view serves the
        // rlSearch field and the click binding, so the error for a missing view covers both.
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // posted frame, so a fast double tap calls onViewClicked, and thus search, once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View clickedView
            ) {
              target.onViewClicked();
            }
          });
        view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tvNosearch'");
        target.tvNosearch = finder.castView(view, R.id.tv_nosearch, "field 'tvNosearch'");
      }

  /**
   * Nulls each bound field so the activity stops holding the views; the click listener set in
   * inject stays attached to the rl_search view itself.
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
