/*
 * Binds the views of the settings screen to fields of a MySettingActivity and sends taps on
 * thirteen rows to its single onViewClicked handler. inject looks up each view by resource id in
 * the source, casts it to the field's declared type and assigns it. For each clickable row it also
 * attaches a debouncing click listener to that same view. reset sets all 31 fields back to null.
 * inject needs the layout to be inflated first, because every lookup is required and none may be
 * missing.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * Typed to T so the same injector serves MySettingActivity or any subclass. It writes the fields
 * directly, so they must stay non-private in the activity.
 */
public class MySettingActivity$$ViewInjector<T extends MySettingActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings passed with each lookup appear in the error ButterKnife raises when a
   * view is absent or has the wrong type, so they name the Java field the view was meant for.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener below is attached to the view held
    // at that moment, before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null, so a layout without this id stops
    // injection here rather than leaving imgBack unset.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.icon_heard, "field 'iconHeard'");
    target.iconHeard = finder.castView(view, R.id.icon_heard, "field 'iconHeard'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
    target.ivGo = finder.castView(view, R.id.iv_go, "field 'ivGo'");
    // The description names both the field and the handler because this row is bound twice: to
    // rlTop, and as a click source for onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Every clickable row forwards to the same method. onViewClicked tells the rows apart by
          // the id of the view passed here, so it must be the clicked view.
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.iv_heightgo, "field 'ivHeightgo'");
    target.ivHeightgo = finder.castView(view, R.id.iv_heightgo, "field 'ivHeightgo'");
    // Height row: besides the field binding, its click opens the height wheel through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.iv_weightgo, "field 'ivWeightgo'");
    target.ivWeightgo = finder.castView(view, R.id.iv_weightgo, "field 'ivWeightgo'");
    // Weight row, wired the same way as the height row and ending in the weight wheel.
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_realname, "field 'ivRealname'");
    target.ivRealname = finder.castView(view, R.id.iv_realname, "field 'ivRealname'");
    view = finder.findRequiredView(source, R.id.rl_realname, "field 'rlRealname' and method 'onViewClicked'");
    target.rlRealname = finder.castView(view, R.id.rl_realname, "field 'rlRealname'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClicked'");
    target.rlSafe = finder.castView(view, R.id.rl_safe, "field 'rlSafe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_provision, "field 'rlProvision' and method 'onViewClicked'");
    target.rlProvision = finder.castView(view, R.id.rl_provision, "field 'rlProvision'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_app_new, "field 'rlAppNew' and method 'onViewClicked'");
    target.rlAppNew = finder.castView(view, R.id.rl_app_new, "field 'rlAppNew'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The progress bar is bound but not clickable. The activity shows and hides it while an avatar
    // upload or profile save is running.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_height2, "field 'tvHeight2'");
    target.tvHeight2 = finder.castView(view, R.id.tv_height2, "field 'tvHeight2'");
    view = finder.findRequiredView(source, R.id.tv_weight2, "field 'tvWeight2'");
    target.tvWeight2 = finder.castView(view, R.id.tv_weight2, "field 'tvWeight2'");
    view = finder.findRequiredView(source, R.id.tv_isreal, "field 'tvIsreal'");
    target.tvIsreal = finder.castView(view, R.id.tv_isreal, "field 'tvIsreal'");
    view = finder.findRequiredView(source, R.id.rl_cancle, "field 'rlCancle' and method 'onViewClicked'");
    target.rlCancle = finder.castView(view, R.id.rl_cancle, "field 'rlCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // castView checks the found view against the field's declared type, which is ImageView here.
    // Changing this view's type in the layout makes injection throw at this line.
    view = finder.findRequiredView(source, R.id.rl_app_newimg, "field 'rlAppNewimg' and method 'onViewClicked'");
    target.rlAppNewimg = finder.castView(view, R.id.rl_app_newimg, "field 'rlAppNewimg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The field is llname while the id is ll_name. The description string follows the Java field,
    // not the resource id.
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llname' and method 'onViewClicked'");
    target.llname = finder.castView(view, R.id.ll_name, "field 'llname'");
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
   * Nulls every field that inject assigned, in the same order, so the activity holds no view
   * references afterwards. Click listeners already set on the views are not removed.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.iconHeard = null;
    target.tvName = null;
    target.ivGo = null;
    target.rlTop = null;
    target.tvSex = null;
    target.ivHeightgo = null;
    target.rlHeight = null;
    target.tvWeight = null;
    target.ivWeightgo = null;
    target.rlWeight = null;
    target.ivRealname = null;
    target.rlRealname = null;
    target.rlSafe = null;
    target.rlClear = null;
    target.rlProvision = null;
    target.rlMore = null;
    target.rlAppNew = null;
    target.rlSex = null;
    target.pb = null;
    target.ivSex = null;
    target.tvHeight = null;
    target.tvHeight2 = null;
    target.tvWeight2 = null;
    target.tvIsreal = null;
    target.rlCancle = null;
    target.rlAppNewimg = null;
    target.llname = null;
  }
}
