/*
 * Binds the activity's views by looking each required view up by id in the source and casting it
 * into the matching field of the target. The constitution row also gets a click listener that
 * calls the target's onViewClicked. reset() clears the same fields, so it pairs with inject() over
 * the view's lifetime.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class ConstitutionActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.ConstitutionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // absent, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    // The description names both the field and the method because this one view is both assigned
    // to a field and given the click handler below.
    view = finder.findRequiredView(source, R.id.rl_constitution, "field 'rlConstitution' and method 'onViewClicked'");
    target.rlConstitution = finder.castView(view, R.id.rl_constitution, "field 'rlConstitution'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap starts onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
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
   * Drops the target's references to all eleven bound views. The click listener set in inject()
   * stays attached to the view itself.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.rlConstitution = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
