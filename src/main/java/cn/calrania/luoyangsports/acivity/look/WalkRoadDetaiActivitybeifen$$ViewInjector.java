/*
 * Binds the views of WalkRoadDetaiActivitybeifen to its fields and to its click handler. inject
 * looks up each view by resource id in source through the Finder, casts it to the field's declared
 * type and stores it on target. Six of those views also get a listener that forwards the click to
 * target.onViewClicked. reset nulls the same 26 fields again. Every lookup is required, so inject
 * needs the target's layout to be in place already, which is why the activity calls
 * ButterKnife.inject(this) right after setContentView.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class WalkRoadDetaiActivitybeifen$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.look.WalkRoadDetaiActivitybeifen> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order. findRequiredView fails when an id is absent from source, so a
   * missing view stops the binding at that point and leaves the later fields unassigned. The
   * string passed with each lookup only names the field, and the method where one is bound, for
   * that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_settting is both a field and a click source, so the same view reference is first stored
    // on target and then given a listener. The listener captures target, which is why the
    // parameter is final.
    view = finder.findRequiredView(source, R.id.rl_settting, "field 'rlSettting' and method 'onViewClicked'");
    target.rlSettting = finder.castView(view, R.id.rl_settting, "field 'rlSettting'");
    // DebouncingOnClickListener drops a click that follows another too closely and otherwise calls
    // doClick. Every bound click view funnels into the single onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_km, "field 'rlKm' and method 'onViewClicked'");
    target.rlKm = finder.castView(view, R.id.rl_km, "field 'rlKm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // imgBack is bound as a field only; taps on the back area are handled through rlBack just
    // below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_rightrejion, "field 'tvRightrejion'");
    target.tvRightrejion = finder.castView(view, R.id.tv_rightrejion, "field 'tvRightrejion'");
    view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
    target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_leftexplain, "field 'tvLeftexplain'");
    target.tvLeftexplain = finder.castView(view, R.id.tv_leftexplain, "field 'tvLeftexplain'");
    view = finder.findRequiredView(source, R.id.tv_rightexplain, "field 'tvRightexplain'");
    target.tvRightexplain = finder.castView(view, R.id.tv_rightexplain, "field 'tvRightexplain'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'ivRighticon'");
    target.ivRighticon = finder.castView(view, R.id.iv_righticon, "field 'ivRighticon'");
    view = finder.findRequiredView(source, R.id.rl_explain, "field 'rlExplain' and method 'onViewClicked'");
    target.rlExplain = finder.castView(view, R.id.rl_explain, "field 'rlExplain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.tv_sporttime, "field 'tvSporttime'");
    target.tvSporttime = finder.castView(view, R.id.tv_sporttime, "field 'tvSporttime'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.iv_kmicon, "field 'ivKmicon'");
    target.ivKmicon = finder.castView(view, R.id.iv_kmicon, "field 'ivKmicon'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  /**
   * Nulls every field that inject set, so the target no longer holds the view hierarchy after
   * unbinding. The click listeners set in inject are not removed here and stay on the views.
   */
  @Override public void reset(T target) {
    target.rlSettting = null;
    target.rlKm = null;
    target.rlHistory = null;
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvRegion = null;
    target.tvRightrejion = null;
    target.rlRegion = null;
    target.tvLeftexplain = null;
    target.tvRightexplain = null;
    target.tvExplain = null;
    target.ivRighticon = null;
    target.rlExplain = null;
    target.tvNum = null;
    target.tvHistory = null;
    target.tvKm = null;
    target.tvSporttime = null;
    target.tvCalorie = null;
    target.llContent = null;
    target.ivTitle = null;
    target.tvName = null;
    target.tvTop = null;
    target.ivKmicon = null;
    target.lvList = null;
  }
}
