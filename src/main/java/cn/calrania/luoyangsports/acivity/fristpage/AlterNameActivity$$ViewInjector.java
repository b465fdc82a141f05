/*
 * Copies the nickname screen's views into AlterNameActivity's fields and wires up its submit
 * button, using the ButterKnife Finder passed in by ButterKnife.inject. inject must run after the
 * layout is set, because each lookup resolves an id inside the given source; reset later clears
 * the same eight fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class AlterNameActivity$$ViewInjector<T extends AlterNameActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // field name appears in that error, so a layout missing any of these ids fails at inject
        // time.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = finder.findRequiredView(source, R.id.layout_category_topbar,
                "field 'layoutCategoryTopbar'");
        target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar,
                "field 'layoutCategoryTopbar'");
        view = finder.findRequiredView(source, R.id.et_term, "field 'etTerm'");
        target.etTerm = finder.castView(view, R.id.et_term, "field 'etTerm'");
        // vTerm is declared as a plain View, so it needs no castView step.
        target.vTerm =
                finder.findRequiredView(source, R.id.v_term, "field 'vTerm'");
        view = finder.findRequiredView(source, R.id.tv_isname, "field 'tvIsname'");
        target.tvIsname = finder.castView(view, R.id.tv_isname, "field 'tvIsname'");
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        // The debouncing wrapper ignores a repeat tap that comes before the first one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                }
                );
    }

    /**
     * Only the field references are nulled; the click listener set in inject stays on the button
     * view.
     */
    @Override public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.etTerm = null;
        target.vTerm = null;
        target.tvIsname = null;
        target.btLogin = null;
    }
}
