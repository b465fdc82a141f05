/*
 * Binds the view fields of OrderBackMoney to views found by id in the given source. A missing view
 * makes findRequiredView fail, and the description string names the field involved. The
 * rl_topdetail view is also given a click listener that calls the activity's onViewClicked. reset
 * sets every bound field back to null.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class OrderBackMoney$$ViewInjector<T extends OrderBackMoney> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvFind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        target.layoutCategoryTopbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        // One lookup serves both the field and the click handler, which is why its description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.rl_topdetail, "field 'rlTopdetail' and method 'onViewClicked'");
        target.rlTopdetail = (RelativeLayout) finder.castView(view, R.id.rl_topdetail, "field 'rlTopdetail'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks that come straight after
        // one is handled, so a double tap opens one refund page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.lvDetail = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_detail, "field 'lvDetail'"), R.id.lv_detail, "field 'lvDetail'");
    }

    @Override
    public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.rlTopdetail = null;
        target.lvDetail = null;
    }
}
