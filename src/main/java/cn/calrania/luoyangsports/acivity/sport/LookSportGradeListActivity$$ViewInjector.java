/*
 * Copies seven views from the inflated layout into the fields of LookSportGradeListActivity by
 * resource id, and clears them again in reset. inject must run after the activity's content view
 * is set, because each lookup searches source; reset nulls exactly the fields that inject
 * assigned.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

public class LookSportGradeListActivity$$ViewInjector<T extends LookSportGradeListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws IllegalStateException when the id is missing from source, and
        // the quoted description names the field in that message. castView uses the same text when
        // the view's type does not match the field's type.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = finder.findRequiredView(source, R.id.rl_myresult, "field 'rlMyresult'");
        target.rlMyresult = finder.castView(view, R.id.rl_myresult, "field 'rlMyresult'");
        view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        view = finder.findRequiredView(source, R.id.lv_signuplist, "field 'lvSignuplist'");
        target.lvSignuplist = finder.castView(view, R.id.lv_signuplist, "field 'lvSignuplist'");
        view = finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup'");
        target.rlSignup = finder.castView(view, R.id.rl_signup, "field 'rlSignup'");
    }

    /**
     * Nulls every bound field so the target stops holding the views after unbinding; any field
     * added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.rlMyresult = null;
        target.layoutCategoryTopbar = null;
        target.lvSignuplist = null;
        target.rlSignup = null;
    }
}
