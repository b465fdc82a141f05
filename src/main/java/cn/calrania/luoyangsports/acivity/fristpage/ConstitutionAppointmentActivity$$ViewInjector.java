/*
 * Wires the booking activity's layout into its fields. inject looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. For four of the views it also
 * installs a click listener that forwards to the target's single onViewClicked handler. reset is
 * the counterpart that drops those field references. inject has to run after the layout is set,
 * because every lookup here is a required one.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * Typed on T so the same injector serves the activity or any subclass of it. The direct field
 * writes compile only because the activity's fields are not private and this class sits in the
 * same package.
 */
public class ConstitutionAppointmentActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.ConstitutionAppointmentActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws if the id is absent from the source, so a view missing from the
   * layout stops injection at that point and the fields after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to build the error message naming the field when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_chose, "field 'tvChose'");
    target.tvChose = finder.castView(view, R.id.tv_chose, "field 'tvChose'");
    view = finder.findRequiredView(source, R.id.gv_venuedetail, "field 'gvVenuedetail'");
    target.gvVenuedetail = finder.castView(view, R.id.gv_venuedetail, "field 'gvVenuedetail'");
    // The description names the method too because this view, unlike the plain fields above, also
    // gets a click binding.
    view = finder.findRequiredView(source, R.id.bt_morning, "field 'btMorning' and method 'onViewClicked'");
    target.btMorning = finder.castView(view, R.id.bt_morning, "field 'btMorning'");
    // The debouncing listener drops taps that arrive in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All four listeners call the same method, which tells the views apart by id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_afternoon, "field 'btAfternoon' and method 'onViewClicked'");
    target.btAfternoon = finder.castView(view, R.id.bt_afternoon, "field 'btAfternoon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_okday, "field 'tvOkday'");
    target.tvOkday = finder.castView(view, R.id.tv_okday, "field 'tvOkday'");
    view = finder.findRequiredView(source, R.id.ll_nook, "field 'llNook'");
    target.llNook = finder.castView(view, R.id.ll_nook, "field 'llNook'");
    view = finder.findRequiredView(source, R.id.hl_detail, "field 'hlDetail'");
    target.hlDetail = finder.castView(view, R.id.hl_detail, "field 'hlDetail'");
    view = finder.findRequiredView(source, R.id.ll_showok, "field 'llShowok'");
    target.llShowok = finder.castView(view, R.id.ll_showok, "field 'llShowok'");
    view = finder.findRequiredView(source, R.id.rl_chose, "field 'rlChose' and method 'onViewClicked'");
    target.rlChose = finder.castView(view, R.id.rl_chose, "field 'rlChose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every injected field so the target no longer holds its views; the click listeners
   * attached in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvPhone = null;
    target.etName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.tvChose = null;
    target.gvVenuedetail = null;
    target.btMorning = null;
    target.btAfternoon = null;
    target.tvWeek = null;
    target.tvOkday = null;
    target.llNook = null;
    target.hlDetail = null;
    target.llShowok = null;
    target.rlChose = null;
    target.rlComment = null;
  }
}
