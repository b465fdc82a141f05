/*
 * Binds nine view fields of ShoppingActivity2 by resource id, and wires five of them, the classify
 * icon and the four category titles, to the activity's onViewClicked. That method tells the five
 * apart by view id. The gv_newshop grid is stored in the field lvNewshop. reset nulls all nine
 * fields. Every lookup uses findRequiredView, so a layout missing any of these ids makes injection
 * fail.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class ShoppingActivity2$$ViewInjector<T extends ShoppingActivity2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_newshop, "field 'tvNewshop'");
    target.tvNewshop = finder.castView(view, R.id.tv_newshop, "field 'tvNewshop'");
    view = finder.findRequiredView(source, R.id.gv_newshop, "field 'lvNewshop'");
    target.lvNewshop = finder.castView(view, R.id.gv_newshop, "field 'lvNewshop'");
    view = finder.findRequiredView(source, R.id.tv_hotshop, "field 'tvHotshop'");
    target.tvHotshop = finder.castView(view, R.id.tv_hotshop, "field 'tvHotshop'");
    // The description names both the field and the method, so a failed lookup reports both
    // bindings that depend on this view.
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClicked'");
    target.ivClassify = finder.castView(view, R.id.iv_classify, "field 'ivClassify'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is passed through unchanged, and its id is what the activity's switch
        // inspects.
        target.onViewClicked(clicked);
      }
    });
    // The four title views repeat the same steps: required lookup, cast into the field, then a
    // debounced listener forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onViewClicked'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title4, "field 'tvTitle4' and method 'onViewClicked'");
    target.tvTitle4 = finder.castView(view, R.id.tv_title4, "field 'tvTitle4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears all nine fields, including the five that received click listeners during inject.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.tvNewshop = null;
    target.lvNewshop = null;
    target.tvHotshop = null;
    target.ivClassify = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
  }
}
