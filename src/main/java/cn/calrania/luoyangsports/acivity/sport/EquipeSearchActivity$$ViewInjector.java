/*
 * Binds EquipeSearchActivity's annotated view fields to views in its layout and wires the search
 * icon's click to onViewClicked. inject looks up each id in source, casts the view to the field's
 * type and stores it on target. reset sets the same fourteen fields back to null.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class EquipeSearchActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.sport.EquipeSearchActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field in that error. Every id listed here must therefore exist in the layout
        // the activity sets.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // rl_search is both stored in a field and made clickable, so its description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // quick double tap on the icon starts one search, not two.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View v
                ) {
                    target.onViewClicked();
                }
            });
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
        view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar'");
        target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
        view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
        target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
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
        view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tvNosearch'");
        target.tvNosearch = finder.castView(view, R.id.tv_nosearch, "field 'tvNosearch'");
    }

    /**
     * Clearing the fields stops the activity from holding these view references after unbinding.
     * The click listener set in inject is not removed here and stays on the view.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.rlSearch = null;
        target.textView2 = null;
        target.layoutSearchBar = null;
        target.btnDetail = null;
        target.ivArrow = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
        target.tvNosearch = null;
    }
}
