/*
 * Binds the views of SportOverDetailbeifen once its layout exists. inject looks up each view id in
 * source through the finder, casts it to the field's declared type and stores it on target. The
 * two clickable containers also get a debounced listener that forwards to target.onViewClicked.
 * reset undoes the binding by nulling every field that inject set. inject must run after the
 * layout holding these ids has been set, since every lookup is required.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class SportOverDetailbeifen$$ViewInjector<T extends SportOverDetailbeifen> implements ButterKnife.Injector<T> {
  /**
   * The third argument of each lookup is only the text for the error ButterKnife raises when an id
   * is missing from source or its view has the wrong type. Because of that throw, one missing id
   * stops injection partway and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call reads the view found just
    // before it, so each lookup and its cast must stay paired and in order.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
    target.ivGo = finder.castView(view, R.id.iv_go, "field 'ivGo'");
    // This description names both the field and the handler because this view is also given a
    // click listener below.
    view = finder.findRequiredView(source, R.id.rl_sportdetail, "field 'rlSportdetail' and method 'onViewClicked'");
    target.rlSportdetail = finder.castView(view, R.id.rl_sportdetail, "field 'rlSportdetail'");
    // The listener goes on the same view object that was just cast into rlSportdetail. The
    // debouncing base class drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sigeuptitle, "field 'tvSigeuptitle'");
    target.tvSigeuptitle = finder.castView(view, R.id.tv_sigeuptitle, "field 'tvSigeuptitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lv_signuplist, "field 'lvSignuplist'");
    target.lvSignuplist = finder.castView(view, R.id.lv_signuplist, "field 'lvSignuplist'");
    view = finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup'");
    target.rlSignup = finder.castView(view, R.id.rl_signup, "field 'rlSignup'");
    view = finder.findRequiredView(source, R.id.tv_signtime, "field 'tvSigntime'");
    target.tvSigntime = finder.castView(view, R.id.tv_signtime, "field 'tvSigntime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // This follows the same pattern as rl_sportdetail: both containers share onViewClicked, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_myresult, "field 'rlMyresult' and method 'onViewClicked'");
    target.rlMyresult = finder.castView(view, R.id.rl_myresult, "field 'rlMyresult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views and still
   * hold a reference to target.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvStarttime = null;
    target.ivGo = null;
    target.rlSportdetail = null;
    target.tvSigeuptitle = null;
    target.tvTime = null;
    target.lvSignuplist = null;
    target.rlSignup = null;
    target.tvSigntime = null;
    target.tvMoney = null;
    target.tvGroup = null;
    target.tvAddress = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.rlMyresult = null;
  }
}
