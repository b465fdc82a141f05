/*
 * Binds each view field of ShopDetailActivity to the layout view with the same id, wires three
 * rows to onViewClicked, and clears those fields again in reset. inject walks the ids one after
 * another: findRequiredView looks each id up in source and fails with an error naming the quoted
 * field if it is absent, and castView converts the result to the field's declared type. The
 * introduce-more, need-to-know-more and shopping rows each get a DebouncingOnClickListener that
 * forwards the clicked view to the target. reset nulls every field inject assigned, so the
 * activity stops holding references to the views.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * T is bounded by ShopDetailActivity, and the fields are written directly on target, so they must
 * not be private in the activity.
 */
public class ShopDetailActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity > implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.iv_topicon, "field 'ivTopicon'");
    target.ivTopicon = finder.castView(view, R.id.iv_topicon, "field 'ivTopicon'");
    view = finder.findRequiredView(source, R.id.rl_topicon, "field 'rlTopicon'");
    target.rlTopicon = finder.castView(view, R.id.rl_topicon, "field 'rlTopicon'");
    view = finder.findRequiredView(source, R.id.tv_topname, "field 'tvTopname'");
    target.tvTopname = finder.castView(view, R.id.tv_topname, "field 'tvTopname'");
    view = finder.findRequiredView(source, R.id.tv_topmoney, "field 'tvTopmoney'");
    target.tvTopmoney = finder.castView(view, R.id.tv_topmoney, "field 'tvTopmoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce'");
    target.tvTitleIntroduce = finder.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_content_introduce, "field 'tvContentIntroduce'");
    target.tvContentIntroduce = finder.castView(view, R.id.tv_content_introduce, "field 'tvContentIntroduce'");
    // viewIntroduce is declared as a plain View, so the found view is assigned without castView;
    // viewNeedknow below works the same way.
    view = finder.findRequiredView(source, R.id.view_introduce, "field 'viewIntroduce'");
    target.viewIntroduce = view;
    view = finder.findRequiredView(source, R.id.tv_inroduce_more, "field 'tvInroduceMore'");
    target.tvInroduceMore = finder.castView(view, R.id.tv_inroduce_more, "field 'tvInroduceMore'");
    // The description names both the field and the click method, so an error for a missing view
    // also reports that the click binding failed.
    view = finder.findRequiredView(source, R.id.rl_inroduce_more_, "field 'rlInroduceMore' and method 'onViewClicked'");
    target.rlInroduceMore = finder.castView(view, R.id.rl_inroduce_more_, "field 'rlInroduceMore'");
    // The listener goes on the same view just stored in rlInroduceMore, and the debouncing base
    // class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Passing clickedView lets onViewClicked tell the three rows apart by id.
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_needknow, "field 'tvTitleNeedknow'");
    target.tvTitleNeedknow = finder.castView(view, R.id.tv_title_needknow, "field 'tvTitleNeedknow'");
    view = finder.findRequiredView(source, R.id.tv_content_needknow, "field 'tvContentNeedknow'");
    target.tvContentNeedknow = finder.castView(view, R.id.tv_content_needknow, "field 'tvContentNeedknow'");
    view = finder.findRequiredView(source, R.id.view_needknow, "field 'viewNeedknow'");
    target.viewNeedknow = view;
    view = finder.findRequiredView(source, R.id.tv_needknow_more, "field 'tvNeedknowMore'");
    target.tvNeedknowMore = finder.castView(view, R.id.tv_needknow_more, "field 'tvNeedknowMore'");
    view = finder.findRequiredView(source, R.id.rl_needknow_more, "field 'rlNeedknowMore' and method 'onViewClicked'");
    target.rlNeedknowMore = finder.castView(view, R.id.rl_needknow_more, "field 'rlNeedknowMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // rlShopping is the third row that is routed to the shared onViewClicked handler.
    view = finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping' and method 'onViewClicked'");
    target.rlShopping = finder.castView(view, R.id.rl_shopping, "field 'rlShopping'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // castView fails if the view under gv_spec is not a GridViewForScrollView, which is the
    // declared type of gvSpec.
    view = finder.findRequiredView(source, R.id.gv_spec, "field 'gvSpec'");
    target.gvSpec = finder.castView(view, R.id.gv_spec, "field 'gvSpec'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    // svMove must be a ScrollView here, because the activity attaches its scroll listener to it.
    view = finder.findRequiredView(source, R.id.sv_move, "field 'svMove'");
    target.svMove = finder.castView(view, R.id.sv_move, "field 'svMove'");
  }

  /**
   * Nulls the same 24 fields that inject set; it does not remove the click listeners, which stay
   * on the views themselves.
   */
  @Override
  public void reset(T target) {
    target.layoutCategoryTopbar = null;
    target.ivTopicon = null;
    target.rlTopicon = null;
    target.tvTopname = null;
    target.tvTopmoney = null;
    target.tvTime = null;
    target.tvAdress = null;
    target.tvTitleIntroduce = null;
    target.tvContentIntroduce = null;
    target.viewIntroduce = null;
    target.tvInroduceMore = null;
    target.rlInroduceMore = null;
    target.tvTitleNeedknow = null;
    target.tvContentNeedknow = null;
    target.viewNeedknow = null;
    target.tvNeedknowMore = null;
    target.rlNeedknowMore = null;
    target.rlShopping = null;
    target.imgBack = null;
    target.rlBack = null;
    target.gvSpec = null;
    target.ivBg = null;
    target.tvSpec = null;
    target.svMove = null;
  }
}
