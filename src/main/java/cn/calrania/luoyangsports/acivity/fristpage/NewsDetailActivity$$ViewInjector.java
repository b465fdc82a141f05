/*
 * Binds NewsDetailActivity's view fields to the views in its layout and clears them again on
 * reset; no click listeners are attached here. Each lookup fails with the quoted description when
 * the id is absent or the view's type differs from the field's type.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class NewsDetailActivity$$ViewInjector<T extends NewsDetailActivity> implements ButterKnife.Injector<T> {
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_stype, "field 'tvStype'");
    target.tvStype = finder.castView(view, R.id.tv_stype, "field 'tvStype'");
    // The field webview is bound to the id tv_content, so the view with that id must be a WebView
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'webview'");
    target.webview = finder.castView(view, R.id.tv_content, "field 'webview'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
  }

  /**
   * Nulls each of the nine fields that inject set, leaving the target holding no view references.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStype = null;
    target.webview = null;
    target.next = null;
  }
}
