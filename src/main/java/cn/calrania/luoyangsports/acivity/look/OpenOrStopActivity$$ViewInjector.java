/*
 * Binds the views of OpenOrStopActivity's layout to its fields and routes their clicks. For each
 * view id it looks the view up in the given source, casts it to the field's type and stores it on
 * the target. inject must run after the layout is set, because a required view that is missing
 * makes the lookup fail. The three buttons share one click method that tells them apart by view
 * id, and reset clears every bound field again.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class OpenOrStopActivity$$ViewInjector<T extends OpenOrStopActivity> implements ButterKnife.Injector<T> {
    /**
     * The description strings name the field and method, and they appear in the error raised when
     * a view is missing or has the wrong type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'onViewClicked'");
        target.btOpen = finder.castView(view, R.id.bt_open, "field 'btOpen'");
        // The debouncing listener ignores further clicks until the first click has been handled
        // and the main thread has moved on, so a quick double tap does not send two operations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onViewClicked'");
        target.btClose = finder.castView(view, R.id.bt_close, "field 'btClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
        target.btCancle = finder.castView(view, R.id.bt_cancle, "field 'btCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Sets all eight bound fields to null so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.ivImg = null;
        target.btOpen = null;
        target.btClose = null;
        target.btCancle = null;
    }
}
