/*
 * Binds the TrainFragment layout's views to the fragment's fields and wires four click targets.
 * inject looks up each view by resource id in source, casts it to the field's declared type and
 * stores it on target. For rl_project, rl_region, rl_sex and rl_ok it also installs a click
 * listener that forwards to target.onViewClicked. reset nulls the same twenty fields, so inject
 * must run before the fragment touches them and reset after the view is torn down.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class TrainFragment$$ViewInjector<T extends TrainFragment> implements ButterKnife.Injector<T> {

    /**
     * Runs field by field in layout order. A missing id makes findRequiredView fail with the
     * quoted description, so every listed id must exist in the inflated layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
        view = finder.findRequiredView(source, R.id.iv_project, "field 'ivProject'");
        target.ivProject = finder.castView(view, R.id.iv_project, "field 'ivProject'");
        // The description names both the field and the click method, so a lookup failure reports
        // both bindings.
        view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
        // DebouncingOnClickListener drops rapid repeat clicks. All four clickable rows share the
        // one onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
        target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
        view = finder.findRequiredView(source, R.id.iv_long, "field 'ivLong'");
        target.ivLong = finder.castView(view, R.id.iv_long, "field 'ivLong'");
        view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
        target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.iv_region, "field 'ivRegion'");
        target.ivRegion = finder.castView(view, R.id.iv_region, "field 'ivRegion'");
        view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        // The field is declared as plain View, so the found view is stored directly without
        // castView.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'");
        target.tvRefresh = finder.castView(view, R.id.tvRefresh, "field 'tvRefresh'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'");
        target.ivSuccess = finder.castView(view, R.id.ivSuccess, "field 'ivSuccess'");
        view = finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'");
        target.tvLoadMore = finder.castView(view, R.id.tvLoadMore, "field 'tvLoadMore'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        // rl_ok gets the same forwarding listener. TrainFragment changes its clickability at
        // runtime, which suppresses these clicks when it is disabled.
        view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
        target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_stute, "field 'tvStute'");
        target.tvStute = finder.castView(view, R.id.tv_stute, "field 'tvStute'");
    }

    /**
     * Clears every field set in inject, so the fragment holds no view references once its view is
     * gone. It does not remove the click listeners from the views.
     */
    @Override public void reset(T target) {
        target.tvProject = null;
        target.ivProject = null;
        target.rlProject = null;
        target.tvRegion = null;
        target.ivLong = null;
        target.rlRegion = null;
        target.tvSex = null;
        target.ivRegion = null;
        target.rlSex = null;
        target.llTop = null;
        target.view = null;
        target.ivArrow = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
        target.rlOk = null;
        target.tvStute = null;
    }
}
