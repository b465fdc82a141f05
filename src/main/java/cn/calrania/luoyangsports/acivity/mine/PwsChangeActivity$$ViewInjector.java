/*
 * Binds the nine view fields of PwsChangeActivity from its inflated layout. It also wires the two
 * buttons to its onViewClicked(View), which tells them apart by view id. inject must run after the
 * layout is set, because every lookup is required and fails when an id is absent. reset clears the
 * same fields back to null.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class PwsChangeActivity$$ViewInjector<T extends PwsChangeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing, and the quoted description names the
        // field in that error; castView then casts the found view to the field's declared type.
        target.imgBack = finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvFind = finder.castView((View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        target.layoutCategoryTopbar = finder.castView((View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_getsms, "field 'btnGetsms' and method 'onViewClicked'");
        target.btnGetsms = finder.castView(view, R.id.btn_getsms, "field 'btnGetsms'");
        // The debouncing listener drops taps that arrive before an earlier one has been handled on
        // the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        // vTerm is declared as a plain View, so it needs no cast step.
        target.vTerm = (View) finder.findRequiredView(source, R.id.v_term, "field 'vTerm'");
        target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        target.etTerm = finder.castView((View) finder.findRequiredView(source, R.id.et_term, "field 'etTerm'"), R.id.et_term, "field 'etTerm'");
        // The submit button shares the handler method with the SMS button; onViewClicked switches
        // on the clicked view's id to tell them apart.
        view = (View) finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling every bound field lets the activity drop its view references; the set of fields
        // here must match the ones assigned in inject.
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.btnGetsms = null;
        target.vTerm = null;
        target.etCode = null;
        target.etTerm = null;
        target.btLogin = null;

    }
}
