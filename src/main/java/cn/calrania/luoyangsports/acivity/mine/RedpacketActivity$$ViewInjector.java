/*
 * Binds the six view fields of RedpacketActivity and routes clicks on the rl_redmsg row to its
 * no-argument onViewClicked. Each lookup is required, so the layout must hold every id. reset
 * clears the same fields.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class RedpacketActivity$$ViewInjector<T extends RedpacketActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgBack = finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvFind = finder.castView((View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_redmsg, "field 'rlRedmsg' and method 'onViewClicked'");
        target.rlRedmsg = finder.castView(view, R.id.rl_redmsg, "field 'rlRedmsg'");
        // The clicked view is not passed on because onViewClicked takes no parameter; debouncing
        // drops repeated taps that arrive before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked();
            }
        });
        target.layoutCategoryTopbar = finder.castView((View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        // lvDetail is cast to ListView, the type initList needs for setAdapter and the item click
        // listener.
        target.lvDetail = finder.castView((View) finder.findRequiredView(source, R.id.lv_detail, "field 'lvDetail'"), R.id.lv_detail, "field 'lvDetail'");
    }

    @Override
    public void reset(T target) {
        // The fields nulled here mirror the ones set in inject.
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.rlRedmsg = null;
        target.layoutCategoryTopbar = null;
        target.lvDetail = null;

    }
}
