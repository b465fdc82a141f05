/*
 * Looks up each required view by id in the given source, casts it to the field's type and stores
 * it on the target activity. It also attaches click listeners to the image view and the submit
 * view, and both forward to onViewClicked. reset sets every bound field to null, so it should run
 * only once the views are no longer used.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class OrderCpmmentActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.mine.OrderCpmmentActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, so the layout must contain all
   * six ids. The description strings only name the field or method for that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_pf_shanghupingfen, "field 'ivShopPfShanghupingfen'");
    target.ivShopPfShanghupingfen = finder.castView(view, R.id.iv_shop_pf_shanghupingfen, "field 'ivShopPfShanghupingfen'");
    view = finder.findRequiredView(source, R.id.et_commentcontent, "field 'etCommentcontent'");
    target.etCommentcontent = finder.castView(view, R.id.et_commentcontent, "field 'etCommentcontent'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call, so a
    // double tap cannot open two pickers or send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    // The submit view shares onViewClicked with the image view, and that method tells the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_img, "field 'gvImg'");
    target.gvImg = finder.castView(view, R.id.gv_img, "field 'gvImg'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
  }

  @Override public void reset(T target) {
    target.ivShopPfShanghupingfen = null;
    target.etCommentcontent = null;
    target.ivImg = null;
    target.rlOk = null;
    target.gvImg = null;
    target.pb = null;
  }
}
