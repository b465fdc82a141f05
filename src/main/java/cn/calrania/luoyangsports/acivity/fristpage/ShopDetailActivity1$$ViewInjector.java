/*
 * Binds the banner and two rows of ShopDetailActivity1 by id. Each row gets a debouncing click
 * listener that forwards the clicked view to onViewClicked, and reset nulls all three fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class ShopDetailActivity1$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity1 > implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_item_goods_img, "field 'vpItemGoodsImg'");
    target.vpItemGoodsImg = finder.castView(view, R.id.vp_item_goods_img, "field 'vpItemGoodsImg'");
    // rlShopdetail is bound for clicks just like rlShopping, so both rows reach onViewClicked and
    // are told apart there by id.
    view = finder.findRequiredView(source, R.id.rl_shopdetail, "field 'rlShopdetail' and method 'onViewClicked'");
    target.rlShopdetail = finder.castView(view, R.id.rl_shopdetail, "field 'rlShopdetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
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
  }

  /**
   * Only the fields are cleared; the listeners set in inject remain on the views.
   */
  @Override
  public void reset(T target) {
    target.vpItemGoodsImg = null;
    target.rlShopdetail = null;
    target.rlShopping = null;
  }
}
