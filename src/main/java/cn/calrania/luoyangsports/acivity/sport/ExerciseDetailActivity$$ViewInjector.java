/*
 * Binds the view fields of ExerciseDetailActivity to the views with matching ids through
 * ButterKnife's Finder, and attaches its click handler. inject looks up each id in source, casts
 * the view to the field's declared type and stores it on target. Five of the views also get a
 * listener that forwards clicks to target.onViewClicked. reset sets every field that inject
 * assigned back to null. inject must run after the layout that holds these ids is in place,
 * because every lookup is a required one.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The bound on T lets this injector serve ExerciseDetailActivity or any subclass of it, with
 * target typed as that class.
 */
public class ExerciseDetailActivity$$ViewInjector<T extends ExerciseDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view for the id. The quoted text names the field,
    // and the method where a listener is added, so the error message says which binding failed.
    view = finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup' and method 'onViewClicked'");
    // castView converts to the field's declared type, so a view whose class no longer matches the
    // field fails here at inject time and not at first use.
    target.rlSignup = finder.castView(view, R.id.rl_signup, "field 'rlSignup'");
    // The listener is attached while view still refers to rl_signup, before the variable is reused
    // for the next id. DebouncingOnClickListener ignores further clicks until a posted re-enable
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // Every forwarded click goes to the same target method, which tells the views apart by
        // their id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here until rl_commentnum the views are only bound to fields; this injector adds no
    // listeners to them.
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
    view = finder.findRequiredView(source, R.id.tv_commentnum, "field 'tvCommentnum'");
    target.tvCommentnum = finder.castView(view, R.id.tv_commentnum, "field 'tvCommentnum'");
    view = finder.findRequiredView(source, R.id.iv_commentnum, "field 'ivCommentnum'");
    target.ivCommentnum = finder.castView(view, R.id.iv_commentnum, "field 'ivCommentnum'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_commentnum, "field 'rlCommentnum' and method 'onViewClicked'");
    // rlCommentnum is declared as a LinearLayout despite its rl_ prefix, and castView takes its
    // type from the field, as it does for rlPraise below.
    target.rlCommentnum = finder.castView(view, R.id.rl_commentnum, "field 'rlCommentnum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_praise, "field 'rlPraise' and method 'onViewClicked'");
    target.rlPraise = finder.castView(view, R.id.rl_praise, "field 'rlPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk'");
    target.ivOk = finder.castView(view, R.id.iv_ok, "field 'ivOk'");
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.siguptime, "field 'siguptime'");
    target.siguptime = finder.castView(view, R.id.siguptime, "field 'siguptime'");
    view = finder.findRequiredView(source, R.id.tv_signuptime2, "field 'tvSignuptime2'");
    target.tvSignuptime2 = finder.castView(view, R.id.tv_signuptime2, "field 'tvSignuptime2'");
    view = finder.findRequiredView(source, R.id.exertise, "field 'exertise'");
    target.exertise = finder.castView(view, R.id.exertise, "field 'exertise'");
    view = finder.findRequiredView(source, R.id.tv_sporttime2, "field 'tvSporttime2'");
    target.tvSporttime2 = finder.castView(view, R.id.tv_sporttime2, "field 'tvSporttime2'");
    // rl_back1 is the back area that gets a listener here; rl_back and img_back are bound without
    // one.
    view = finder.findRequiredView(source, R.id.rl_back1, "field 'rlBack1' and method 'onViewClicked'");
    target.rlBack1 = finder.castView(view, R.id.rl_back1, "field 'rlBack1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every field set by inject, in the same order, so target holds no views after reset;
   * listeners already attached to the views are not removed here.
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
    target.tvCommentnum = null;
    target.ivCommentnum = null;
    target.tvPraise = null;
    target.tvTitle = null;
    target.webview = null;
    target.rlBack = null;
    target.rlCommentnum = null;
    target.rlPraise = null;
    target.ivOk = null;
    target.rlButtom = null;
    target.imgBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.siguptime = null;
    target.tvSignuptime2 = null;
    target.exertise = null;
    target.tvSporttime2 = null;
    target.rlBack1 = null;
  }
}
