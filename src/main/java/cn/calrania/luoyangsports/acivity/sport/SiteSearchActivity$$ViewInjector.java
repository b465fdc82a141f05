/*
 * Binds the site search screen's views: inject finds each of the thirteen required views by id,
 * casts it to the field's type and stores it on the target. The rl_search and rl_back views also
 * get a debouncing click listener that forwards to the target's onViewClicked. reset sets all
 * thirteen fields back to null.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class SiteSearchActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.sport.SiteSearchActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes a description string naming the field, and later the method, so that a
     * missing or mistyped view can be reported by name.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // textView2 is the search input. The activity attaches its Enter-key listener to it after
        // injection.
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
        // This view is both stored in rlSearch and wired to onViewClicked, so its description
        // mentions the field and the method.
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
        // succession, so a double tap does not start two searches.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        // The back view shares onViewClicked with the search view, and the handler tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tvNosearch'");
        target.tvNosearch = finder.castView(view, R.id.tv_nosearch, "field 'tvNosearch'");
    }

    /**
     * Clears every injected field so the target no longer holds references to its views.
     */
    @Override public void reset(T target) {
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
        target.rlSearch = null;
        target.rlBack = null;
        target.tvNosearch = null;
    }
}
