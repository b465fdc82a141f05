/*
 * Binds the signup screen's list view: inject looks up the required lv_sportlist view in the
 * source, casts it and stores it in the target's field, and reset clears that field again.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class SignupActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.sport.SignupActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_sportlist, "field 'lvSportlist'");
        target.lvSportlist = finder.castView(view, R.id.lv_sportlist, "field 'lvSportlist'");
    }

    @Override public void reset(T target) {
        target.lvSportlist = null;
    }
}
