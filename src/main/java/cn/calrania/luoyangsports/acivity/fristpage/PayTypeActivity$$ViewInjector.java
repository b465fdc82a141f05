/*
 * Binds the payment page's views and click handlers onto a PayTypeActivity instance, and clears
 * them again. inject looks up each of 17 view IDs in the source, casts it to the type of the
 * matching field and assigns it. Four of those views also get a click listener that calls back
 * into the activity. reset sets the same 17 fields to null, so the activity no longer holds the
 * views after unbinding.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class PayTypeActivity$$ViewInjector<T extends PayTypeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these IDs fails during injection
   * rather than leaving a null field; the quoted text only names the field or method in that
   * failure message. The shared local view is reused for every lookup, so each listener must be
   * attached right after its own lookup, before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks; doClick forwards the
    // clicked view so onViewClicked(View) can tell the WeChat row, the Alipay row and the confirm
    // button apart by ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The two check-mark images are bound without listeners; onViewClicked swaps their drawables
    // to show the chosen method.
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.iv_zhufubao, "field 'ivZhufubao'");
    target.ivZhufubao = finder.castView(view, R.id.iv_zhufubao, "field 'ivZhufubao'");
    // The back row calls the no-argument onViewClicked overload, which opens the abandon-payment
    // dialog instead of going through the ID switch.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.tv_timetitle, "field 'tvTimetitle'");
    target.tvTimetitle = finder.castView(view, R.id.tv_timetitle, "field 'tvTimetitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.weixinimg, "field 'weixinimg'");
    target.weixinimg = finder.castView(view, R.id.weixinimg, "field 'weixinimg'");
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao'");
    target.zhifubao = finder.castView(view, R.id.zhifubao, "field 'zhifubao'");
  }

  /**
   * Only the fields are cleared; listeners already set on the views stay attached to them.
   */
  @Override public void reset(T target) {
    target.tvPrice = null;
    target.rlWeixin = null;
    target.rlZhifubao = null;
    target.rlOk = null;
    target.ivWeixin = null;
    target.ivZhufubao = null;
    target.rlBack = null;
    target.imgBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvTimetitle = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvPrice1 = null;
    target.rlPrice = null;
    target.weixinimg = null;
    target.zhifubao = null;
  }
}
