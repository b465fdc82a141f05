/*
 * Binds the tv_start text view of PawStartActivity's layout to its tvStart field on inject, and
 * sets that field back to null on reset. A missing view makes the lookup fail.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class PawStartActivity$$ViewInjector<T extends PawStartActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    }

    @Override public void reset(T target) {
        target.tvStart = null;
    }
}
