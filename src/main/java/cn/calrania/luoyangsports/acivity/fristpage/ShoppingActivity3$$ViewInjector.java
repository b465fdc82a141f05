/*
 * Binds ShoppingActivity3's views for ButterKnife. inject looks up each required id in source
 * through the finder, casts the view to the type of the target's field and assigns it. For six ids
 * it also attaches a debounced click listener that forwards to target.onViewClicked. reset nulls
 * the sixteen fields that inject assigned and leaves the listeners on their views.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jaltato.customview.RefreshLoadMoreLayout;

/**
 * T is bounded by ShoppingActivity3 so this code can write the activity's package-visible fields
 * directly. The injector keeps no state of its own, so one instance can serve any target.
 */
public class ShoppingActivity3$$ViewInjector<T extends ShoppingActivity3>
        implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call fails with its description when source has no view with that id.
     * A layout missing one of these ids therefore stops injection part way: earlier fields are
     * already set and later ones stay null. target is final because the anonymous listeners
     * capture it.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Lets one looked-up view be both cast into its field and given a listener, without a
        // second lookup.
        View view;
        target.gvHotshop = finder.castView((View) finder.findRequiredView(
                source, R.id.gv_hotshop, "field 'gvHotshop'"), R.id.gv_hotshop, "field 'gvHotshop'");
        target.rlBack = finder.castView((View) finder.findRequiredView(
                source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.ivSeek = finder.castView((View) finder.findRequiredView(
                source, R.id.iv_seek, "field 'ivSeek'"), R.id.iv_seek, "field 'ivSeek'");
        target.textView2 = finder.castView((View) finder.findRequiredView(
                source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
        // The description names both the field and the method, so a missing-view failure reports
        // every binding that depends on this id.
        view = (View) finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
        target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
        // DebouncingOnClickListener drops a click that arrives too soon after one it has just
        // handled, so a double tap opens one screen rather than two. All six listeners forward to
        // the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        target.ivClassify = finder.castView((View) finder.findRequiredView(
                source, R.id.iv_classify, "field 'ivClassify'"), R.id.iv_classify, "field 'ivClassify'");
        view = (View) finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
        target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
        target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onViewClicked'");
        target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_title4, "field 'tvTitle4' and method 'onViewClicked'");
        target.tvTitle4 = finder.castView(view, R.id.tv_title4, "field 'tvTitle4'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        target.banner = finder.castView((View) finder.findRequiredView(
                source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.tvNewshop = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_newshop, "field 'tvNewshop'"), R.id.tv_newshop, "field 'tvNewshop'");
        target.gvNewshop = finder.castView((View) finder.findRequiredView(
                source, R.id.gv_newshop, "field 'gvNewshop'"), R.id.gv_newshop, "field 'gvNewshop'");
        target.tvHotshop = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_hotshop, "field 'tvHotshop'"), R.id.tv_hotshop, "field 'tvHotshop'");
        target.scLoadmore = finder.castView((View) finder.findRequiredView(
                source, R.id.sc_loadmore, "field 'scLoadmore'"), R.id.sc_loadmore, "field 'scLoadmore'");
        target.mRefreshloadmore = finder.castView((View) finder.findRequiredView(
                source, R.id.refreshloadmore, "field 'mRefreshloadmore'"), R.id.refreshloadmore, "field 'mRefreshloadmore'");
        // rv_classify is bound for its click only. No field receives it, which is why reset has no
        // matching assignment.
        view = (View) finder.findRequiredView(source, R.id.rv_classify, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Nulls every field that inject assigned, in the same order. The click listeners set in inject
     * stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.gvHotshop = null;
        target.rlBack = null;
        target.ivSeek = null;
        target.textView2 = null;
        target.layoutSearchBar = null;
        target.ivClassify = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.banner = null;
        target.tvNewshop = null;
        target.gvNewshop = null;
        target.tvHotshop = null;
        target.scLoadmore = null;
        target.mRefreshloadmore = null;
    }
}
