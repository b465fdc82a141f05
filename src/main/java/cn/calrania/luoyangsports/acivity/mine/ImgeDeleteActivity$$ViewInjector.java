/*
 * Connects ImgeDeleteActivity's seven view fields to views looked up by id in the source.
 * Debounced clicks on the edit text and on the delete panel both go to the same
 * onViewClicked(View). The clicked view is passed through, so the activity tells the two apart by
 * its id. reset nulls every field that inject set.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class ImgeDeleteActivity$$ViewInjector<T extends ImgeDeleteActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.imgBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        // Views that also carry a listener are held in a local first, so the cast field and the
        // listener share one lookup.
        View tvEditView = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = (TextView) finder.castView(tvEditView, R.id.tv_edit, "field 'tvEdit'");
        // DebouncingOnClickListener ignores rapid repeat taps that arrive before the previous one
        // has been handled, so a double tap does not run the handler twice.
        tvEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        target.layoutCategoryTopbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.gvMyimage = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_myimage, "field 'gvMyimage'"), R.id.gv_myimage, "field 'gvMyimage'");
        View rlDeleteView = (View) finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
        target.rlDelete = (RelativeLayout) finder.castView(rlDeleteView, R.id.rl_delete, "field 'rlDelete'");
        // The delete panel gets its own listener instance but calls the same method. It passes p0
        // so the switch on view id picks the branch.
        rlDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.tvEdit = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.gvMyimage = null;
        target.rlDelete = null;
    }
}
