/*
 * Connects ImageDetailActivity's banner, delete panel and delete button fields to the views with
 * matching ids in the given source. Debounced taps on the button are sent to onViewClicked. inject
 * fills the three fields and sets the listener, and reset sets them back to null.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class ImageDetailActivity$$ViewInjector<T extends ImageDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.banner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.rlDelete = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'"), R.id.rl_delete, "field 'rlDelete'");
        // The button view is found once and reused, so the field cast and the click listener refer
        // to the same view. The description names both uses if the view is missing.
        View btnDeleteView = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = (Button) finder.castView(btnDeleteView, R.id.btn_delete, "field 'btnDelete'");
        btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.banner = null;
        target.rlDelete = null;
        target.btnDelete = null;
    }
}
