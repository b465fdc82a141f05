/*
 * Binds each view field of the sport detail screen to its layout view and routes six of those
 * views' clicks to the activity's single click handler. The activity calls inject once from
 * onCreate, right after setContentView, with the activity as both target and source, so every
 * lookup searches the inflated content. reset later clears the same 41 fields that inject
 * assigned. The fields are package-private in the activity, which is what lets this class, in the
 * same package, write them directly.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * The bound T extends SoprtDetailActivity, so a subclass instance can also be passed as target and
 * still receive these assignments.
 */
public class SoprtDetailActivity$$ViewInjector<T extends SoprtDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field is set in two steps: findRequiredView looks the id up in source, and castView
   * converts the result to the field's declared type. The quoted description is the text
   * ButterKnife puts in its error when the view is absent or has a different type, so a missing id
   * fails here during onCreate rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view gets a field and a
    // click listener; the plain lookups further down name only the field.
    view = finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup' and method 'onViewClicked'");
    target.rlSignup = finder.castView(view, R.id.rl_signup, "field 'rlSignup'");
    // The listener must be attached before `view` is reassigned on the next lookup. Moving a
    // setOnClickListener call below a later findRequiredView would attach it to the wrong view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores taps that arrive before it re-enables clicks after the
        // previous one, so a fast double tap produces one doClick.
        @Override public void doClick(
          View clickedView
        ) {
          // Every listener passes the tapped view itself, so onViewClicked has to tell the six
          // sources apart by view.getId().
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // From here to rl_clothcodeaphone, the lookups only fill fields; these views get no listener
    // in this class.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_signup, "field 'tvSignup'");
    target.tvSignup = finder.castView(view, R.id.tv_signup, "field 'tvSignup'");
    view = finder.findRequiredView(source, R.id.tv_sportstyle, "field 'tvSportstyle'");
    target.tvSportstyle = finder.castView(view, R.id.tv_sportstyle, "field 'tvSportstyle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    target.tvPeoplenum = finder.castView(view, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    view = finder.findRequiredView(source, R.id.tv_signuptime, "field 'tvSignuptime'");
    target.tvSignuptime = finder.castView(view, R.id.tv_signuptime, "field 'tvSignuptime'");
    view = finder.findRequiredView(source, R.id.tv_sporttime, "field 'tvSporttime'");
    target.tvSporttime = finder.castView(view, R.id.tv_sporttime, "field 'tvSporttime'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.tv_sportaddress, "field 'tvSportaddress'");
    target.tvSportaddress = finder.castView(view, R.id.tv_sportaddress, "field 'tvSportaddress'");
    view = finder.findRequiredView(source, R.id.tv_clothclodetime, "field 'tvClothclodetime'");
    target.tvClothclodetime = finder.castView(view, R.id.tv_clothclodetime, "field 'tvClothclodetime'");
    view = finder.findRequiredView(source, R.id.tv_clothcodeadress, "field 'tvClothcodeadress'");
    target.tvClothcodeadress = finder.castView(view, R.id.tv_clothcodeadress, "field 'tvClothcodeadress'");
    view = finder.findRequiredView(source, R.id.tv_clothcodeaphone, "field 'tvClothcodeaphone'");
    target.tvClothcodeaphone = finder.castView(view, R.id.tv_clothcodeaphone, "field 'tvClothcodeaphone'");
    view = finder.findRequiredView(source, R.id.iv_clothcodeaphone, "field 'ivClothcodeaphone'");
    target.ivClothcodeaphone = finder.castView(view, R.id.iv_clothcodeaphone, "field 'ivClothcodeaphone'");
    // This is the third and last clickable view among the field-only lookups before it; its taps
    // go to the same handler as rl_signup and rl_phone.
    view = finder.findRequiredView(source, R.id.rl_clothcodeaphone, "field 'rlClothcodeaphone' and method 'onViewClicked'");
    target.rlClothcodeaphone = finder.castView(view, R.id.rl_clothcodeaphone, "field 'rlClothcodeaphone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // rlBack is bound but gets no listener here; closing the screen is handled through rl_back1 at
    // the end of inject.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_commentnum, "field 'tvCommentnum'");
    target.tvCommentnum = finder.castView(view, R.id.tv_commentnum, "field 'tvCommentnum'");
    view = finder.findRequiredView(source, R.id.iv_commentnum, "field 'ivCommentnum'");
    target.ivCommentnum = finder.castView(view, R.id.iv_commentnum, "field 'ivCommentnum'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // castView to the declared WebView type; if the layout held another view type under this id,
    // injection would fail here with "field 'webview'".
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // rlCommentnum and rlPraise are LinearLayouts in the activity, unlike the other clickable
    // RelativeLayouts; castView follows the declared field type, so the layout must match.
    view = finder.findRequiredView(source, R.id.rl_commentnum, "field 'rlCommentnum' and method 'onViewClicked'");
    target.rlCommentnum = finder.castView(view, R.id.rl_commentnum, "field 'rlCommentnum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_praise, "field 'rlPraise' and method 'onViewClicked'");
    target.rlPraise = finder.castView(view, R.id.rl_praise, "field 'rlPraise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The three cloth-number rows bound here and at 108 and 110 are the ones the activity hides
    // when the match has no number cloth.
    view = finder.findRequiredView(source, R.id.rl_clothclodetime, "field 'rlClothclodetime'");
    target.rlClothclodetime = finder.castView(view, R.id.rl_clothclodetime, "field 'rlClothclodetime'");
    view = finder.findRequiredView(source, R.id.rl_clothcodeadress, "field 'rlClothcodeadress'");
    target.rlClothcodeadress = finder.castView(view, R.id.rl_clothcodeadress, "field 'rlClothcodeadress'");
    view = finder.findRequiredView(source, R.id.rl_clothcodeaphoneleft, "field 'rlClothcodeaphoneleft'");
    target.rlClothcodeaphoneleft = finder.castView(view, R.id.rl_clothcodeaphoneleft, "field 'rlClothcodeaphoneleft'");
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk'");
    target.ivOk = finder.castView(view, R.id.iv_ok, "field 'ivOk'");
    // The remaining lookups are field-only, except rl_back1, which is the sixth and last view that
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.siguptime, "field 'siguptime'");
    target.siguptime = finder.castView(view, R.id.siguptime, "field 'siguptime'");
    view = finder.findRequiredView(source, R.id.tv_signuptime2, "field 'tvSignuptime2'");
    target.tvSignuptime2 = finder.castView(view, R.id.tv_signuptime2, "field 'tvSignuptime2'");
    view = finder.findRequiredView(source, R.id.exertise, "field 'exertise'");
    target.exertise = finder.castView(view, R.id.exertise, "field 'exertise'");
    view = finder.findRequiredView(source, R.id.tv_sporttime2, "field 'tvSporttime2'");
    target.tvSporttime2 = finder.castView(view, R.id.tv_sporttime2, "field 'tvSporttime2'");
    view = finder.findRequiredView(source, R.id.closesiguptime, "field 'closesiguptime'");
    target.closesiguptime = finder.castView(view, R.id.closesiguptime, "field 'closesiguptime'");
    view = finder.findRequiredView(source, R.id.tv_clothclodetime2, "field 'tvClothclodetime2'");
    target.tvClothclodetime2 = finder.castView(view, R.id.tv_clothclodetime2, "field 'tvClothclodetime2'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    // rl_back1 is the last binding; its listener routes to the same onViewClicked, where this id
    // finishes the activity.
    view = finder.findRequiredView(source, R.id.rl_back1, "field 'rlBack1' and method 'onViewClicked'");
    target.rlBack1 = finder.castView(view, R.id.rl_back1, "field 'rlBack1'");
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
   * Sets to null all 41 fields that inject assigned, in the same order. Only the fields are
   * cleared; the listeners already set on the views stay attached to those view objects.
   */
  @Override public void reset(T target) {
    target.rlSignup = null;
    target.rlPhone = null;
    target.banner = null;
    target.tvSignup = null;
    target.tvSportstyle = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvPeoplenum = null;
    target.tvSignuptime = null;
    target.tvSporttime = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvSportaddress = null;
    target.tvClothclodetime = null;
    target.tvClothcodeadress = null;
    target.tvClothcodeaphone = null;
    target.ivClothcodeaphone = null;
    target.rlClothcodeaphone = null;
    target.rlBack = null;
    target.tvCommentnum = null;
    target.ivCommentnum = null;
    target.tvPraise = null;
    target.tvTitle = null;
    target.webview = null;
    target.rlCommentnum = null;
    target.rlPraise = null;
    target.rlClothclodetime = null;
    target.rlClothcodeadress = null;
    target.rlClothcodeaphoneleft = null;
    target.rlButtom = null;
    target.ivOk = null;
    target.siguptime = null;
    target.tvSignuptime2 = null;
    target.exertise = null;
    target.tvSporttime2 = null;
    target.closesiguptime = null;
    target.tvClothclodetime2 = null;
    target.imgBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.rlBack1 = null;
  }
}
