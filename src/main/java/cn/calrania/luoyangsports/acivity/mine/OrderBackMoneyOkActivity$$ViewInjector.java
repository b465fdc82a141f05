/*
 * Binds the refund screen's view fields to the views found by ID in a source, and later clears
 * them. inject looks up each required view, casts it to the field's type and stores it on the
 * target. Three of those views also get a click listener that calls back into the target:
 * rl_result and rl_ok call onViewClicked(View), and ll_detail calls the no-argument onViewClicked.
 * reset nulls the same fifteen fields, so any code reading them must run after inject and before
 * reset.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class OrderBackMoneyOkActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.mine.OrderBackMoneyOkActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each lookup names the field, and for clickable views the
   * handler method too, so a missing or wrongly typed view can be reported by name instead of
   * failing silently.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its cast
    // and before the next lookup reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    target.rlResult = finder.castView(view, R.id.rl_result, "field 'rlResult'");
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onViewClicked(View) can tell rl_result from rl_ok by switching on its ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_picet, "field 'rlPicet'");
    target.rlPicet = finder.castView(view, R.id.rl_picet, "field 'rlPicet'");
    view = finder.findRequiredView(source, R.id.tv_bakmoneymore, "field 'tvBakmoneymore'");
    target.tvBakmoneymore = finder.castView(view, R.id.tv_bakmoneymore, "field 'tvBakmoneymore'");
    view = finder.findRequiredView(source, R.id.rl_backmoneymore, "field 'rlBackmoneymore'");
    target.rlBackmoneymore = finder.castView(view, R.id.rl_backmoneymore, "field 'rlBackmoneymore'");
    view = finder.findRequiredView(source, R.id.tv_realmoney, "field 'tvRealmoney'");
    target.tvRealmoney = finder.castView(view, R.id.tv_realmoney, "field 'tvRealmoney'");
    view = finder.findRequiredView(source, R.id.rl_realback, "field 'rlRealback'");
    target.rlRealback = finder.castView(view, R.id.rl_realback, "field 'rlRealback'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_countprice, "field 'tvCountprice'");
    target.tvCountprice = finder.castView(view, R.id.tv_countprice, "field 'tvCountprice'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // ll_detail uses the no-argument overload, which opens the refund explanation without going
    // through the ID switch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  /**
   * Nulls exactly the fields inject set, but the click listeners attached there stay on their
   * views.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.rlResult = null;
    target.rlPicet = null;
    target.tvBakmoneymore = null;
    target.rlBackmoneymore = null;
    target.tvRealmoney = null;
    target.rlRealback = null;
    target.rlOk = null;
    target.tvResult = null;
    target.tvCountprice = null;
    target.llDetail = null;
    target.rlAll = null;
  }
}
