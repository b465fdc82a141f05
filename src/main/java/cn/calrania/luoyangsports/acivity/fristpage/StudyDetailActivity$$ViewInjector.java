/*
 * Binds every view field of StudyDetailActivity from its layout, wires click listeners, and clears
 * the fields again. inject looks up each id on source through the Finder, casts the view to the
 * field's type and stores it on target. findRequiredView throws if an id is missing, so inject
 * stops at the first absent view. Five views (rl_signup, rl_phone, rl_commentnum, rl_praise,
 * rl_back1) also get a DebouncingOnClickListener that forwards to target.onViewClicked. reset
 * nulls the same 32 fields. inject must run after the activity's content view is set, because
 * every lookup reads that view tree.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * T may be StudyDetailActivity or a subclass, so one binding serves both. The activity's fields
 * must stay non-private because they are assigned directly from here.
 */
public class StudyDetailActivity$$ViewInjector<T extends StudyDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * For an activity, source is the activity itself. The quoted description in each lookup is
     * used only in the error message for a missing view. The local view is reused for every
     * lookup, so each listener has to be attached right after its own lookup, before view is
     * reassigned.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_signup, "field 'tvSignup'");
        target.tvSignup = finder.castView(view, R.id.tv_signup, "field 'tvSignup'");
        // The description names the click method as well, because this view both fills a field and
        // forwards its clicks.
        view = finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup' and method 'onViewClicked'");
        target.rlSignup = finder.castView(view, R.id.rl_signup, "field 'rlSignup'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not start the same action twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
          @Override public void doClick(
            View clickedView
          ) {
            // All five debounced views call the same target.onViewClicked, which tells them apart
            // by clickedView.getId().
            target.onViewClicked(clickedView);
          }
        });
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
        view = finder.findRequiredView(source, R.id.tv_signuptime, "field 'tvSignuptime'");
        target.tvSignuptime = finder.castView(view, R.id.tv_signuptime, "field 'tvSignuptime'");
        view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
        target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
        view = finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'");
        target.tvPeoplenum = finder.castView(view, R.id.tv_peoplenum, "field 'tvPeoplenum'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
        target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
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
        view = finder.findRequiredView(source, R.id.tv_sportaddress, "field 'tvSportaddress'");
        target.tvSportaddress = finder.castView(view, R.id.tv_sportaddress, "field 'tvSportaddress'");
        view = finder.findRequiredView(source, R.id.sv_move, "field 'svMove'");
        target.svMove = finder.castView(view, R.id.sv_move, "field 'svMove'");
        // rl_back is only stored as a field and gets no listener here; the activity shows or hides
        // it while the scroll view moves.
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
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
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
        view = finder.findRequiredView(source, R.id.ivok, "field 'ivok'");
        target.ivok = finder.castView(view, R.id.ivok, "field 'ivok'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.siguptime, "field 'siguptime'");
        target.siguptime = finder.castView(view, R.id.siguptime, "field 'siguptime'");
        view = finder.findRequiredView(source, R.id.tv_signuptime2, "field 'tvSignuptime2'");
        target.tvSignuptime2 = finder.castView(view, R.id.tv_signuptime2, "field 'tvSignuptime2'");
        view = finder.findRequiredView(source, R.id.studytime, "field 'studytime'");
        target.studytime = finder.castView(view, R.id.studytime, "field 'studytime'");
        view = finder.findRequiredView(source, R.id.tv_starttime2, "field 'tvStarttime2'");
        target.tvStarttime2 = finder.castView(view, R.id.tv_starttime2, "field 'tvStarttime2'");
        view = finder.findRequiredView(source, R.id.tv_sportaddress1, "field 'tvSportaddress1'");
        target.tvSportaddress1 = finder.castView(view, R.id.tv_sportaddress1, "field 'tvSportaddress1'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // rl_back1 is the back control that does get a listener; onViewClicked finishes the
        // activity for this id.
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
   * Nulls each field that inject set, so the activity no longer refers to those views. Listeners
   * already set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.tvSignup = null;
    target.rlSignup = null;
    target.banner = null;
    target.tvIntroduce = null;
    target.tvSignuptime = null;
    target.tvStarttime = null;
    target.tvPeoplenum = null;
    target.tvMoney = null;
    target.tvStyle = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.rlPhone = null;
    target.tvSportaddress = null;
    target.svMove = null;
    target.rlBack = null;
    target.tvCommentnum = null;
    target.ivCommentnum = null;
    target.tvPraise = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.webview = null;
    target.rlCommentnum = null;
    target.rlPraise = null;
    target.ivok = null;
    target.rlBottom = null;
    target.siguptime = null;
    target.tvSignuptime2 = null;
    target.studytime = null;
    target.tvStarttime2 = null;
    target.tvSportaddress1 = null;
    target.imgBack = null;
    target.rlBack1 = null;
  }
}
