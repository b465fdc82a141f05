/*
 * Binds OrderListActivity's single tvFind view. inject fails with the field description if
 * R.id.tv_find is missing, and reset clears the reference.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class OrderListActivity$$ViewInjector<T extends OrderListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    }

    @Override public void reset(T target) {
        target.tvFind = null;
    }
}
