/*
 * Binds the ExerciseOverDetail screen's layout views to its fields and wires the click handler for
 * the activity detail row. inject looks up each view by resource ID in source, casts it to the
 * field's declared type and assigns it to target. rl_sportdetail also gets a listener that
 * forwards clicks to target.onViewClicked. reset clears the same eighteen fields so that target no
 * longer holds the views after unbinding.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

public class ExerciseOverDetail$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.sport.ExerciseOverDetail> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these IDs makes injection
     * fail at once instead of leaving a null field. The quoted description strings only name the
     * field or method in that error message. Assignments run in a fixed order, and the local view
     * variable is reused for each one.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = (TextView) finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = (View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.layoutCategoryTopbar = (RelativeLayout) finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");

        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
        target.tvStarttime = (TextView) finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
        view = (View) finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
        target.ivGo = (ImageView) finder.castView(view, R.id.iv_go, "field 'ivGo'");
        // The description names both the field and onViewClicked because this one view serves both
        // bindings: it is stored in rlSportdetail and it also receives the click listener below.
        view = (View) finder.findRequiredView(source, R.id.rl_sportdetail, "field 'rlSportdetail' and method 'onViewClicked'");
        target.rlSportdetail = (RelativeLayout) finder.castView(view, R.id.rl_sportdetail, "field 'rlSportdetail'");
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap on the row calls
        // onViewClicked once rather than starting ExerciseDetailActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sigeuptitle, "field 'tvSigeuptitle'");
        target.tvSigeuptitle = (TextView) finder.castView(view, R.id.tv_sigeuptitle, "field 'tvSigeuptitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.lv_signuplist, "field 'lvSignuplist'");
        target.lvSignuplist = (ListViewForScrollView) finder.castView(view, R.id.lv_signuplist, "field 'lvSignuplist'");
        view = (View) finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup'");
        target.rlSignup = (RelativeLayout) finder.castView(view, R.id.rl_signup, "field 'rlSignup'");
        view = (View) finder.findRequiredView(source, R.id.tv_signname, "field 'tvSignname'");
        target.tvSignname = (TextView) finder.castView(view, R.id.tv_signname, "field 'tvSignname'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
        target.tvIdcard = (TextView) finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
        view = (View) finder.findRequiredView(source, R.id.tv_signtime, "field 'tvSigntime'");
        target.tvSigntime = (TextView) finder.castView(view, R.id.tv_signtime, "field 'tvSigntime'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    /**
     * It nulls exactly the fields that inject set, and no others. Any field added to inject must
     * also be cleared here, or target keeps a reference to the old view.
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
        target.tvSignname = null;
        target.tvPhone = null;
        target.tvIdcard = null;
        target.tvSigntime = null;
        target.tvMoney = null;
    }
}
