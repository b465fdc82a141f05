/*
 * Binds the venue list screen's views and click handlers to the target's fields by resource id,
 * and clears those fields again. inject works through the ids in turn. For each one it finds the
 * view in source, casts it to the field's declared type and stores it on target. Clickable ids
 * also get a listener that forwards taps to one of target's two onViewClicked methods. reset later
 * nulls every field inject set, so inject must run before the fields are read, and reset drops the
 * view references afterwards.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Typed on T extends SiteActivity2 so one binder also serves subclasses. It writes the target's
 * package-visible fields directly, which the language allows only because it is in the same
 * package.
 */
public class SiteActivity2$$ViewInjector<T extends SiteActivity2> implements ButterKnife.Injector<T> {
    /**
     * finder resolves each id against source. A required id that is missing makes findRequiredView
     * fail, and the quoted description names the field or method in that error.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The listeners capture target, not view, so
        // reassigning view later leaves earlier listeners pointing at the right handler.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        // castView checks the found view against the field's type, here RelativeLayout. A layout
        // whose rl_back is some other type fails at this point with the same description.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek'");
        target.ivSeek = finder.castView(view, R.id.iv_seek, "field 'ivSeek'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // The description names both a field and a method because this view is stored and also
        // gets a click listener.
        view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
        target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
        // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap on the
        // search bar starts one SiteSearchActivity rather than two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Passes the clicked view so onViewClicked(View) can switch on its id.
                        // Every listener here except the one on rl_map goes through this overload.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_map, "field 'rlMap' and method 'onViewClicked'");
        target.rlMap = finder.castView(view, R.id.rl_map, "field 'rlMap'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // rl_map uses the no-argument overload, which ignores the clicked view and
                        // always opens the map screen with the collected map points.
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        // Each of the five category tiles binds an image, a label and a clickable container. All
        // five containers share onViewClicked(View), which tells them apart by id.
        view = finder.findRequiredView(source, R.id.iv_table0, "field 'ivTable0'");
        target.ivTable0 = finder.castView(view, R.id.iv_table0, "field 'ivTable0'");
        view = finder.findRequiredView(source, R.id.tv_table0, "field 'tvTable0'");
        target.tvTable0 = finder.castView(view, R.id.tv_table0, "field 'tvTable0'");
        view = finder.findRequiredView(source, R.id.rl_table0, "field 'rlTable0' and method 'onViewClicked'");
        target.rlTable0 = finder.castView(view, R.id.rl_table0, "field 'rlTable0'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_table1, "field 'ivTable1'");
        target.ivTable1 = finder.castView(view, R.id.iv_table1, "field 'ivTable1'");
        view = finder.findRequiredView(source, R.id.tv_table1, "field 'tvTable1'");
        target.tvTable1 = finder.castView(view, R.id.tv_table1, "field 'tvTable1'");
        view = finder.findRequiredView(source, R.id.rl_table1, "field 'rlTable1' and method 'onViewClicked'");
        target.rlTable1 = finder.castView(view, R.id.rl_table1, "field 'rlTable1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_table2, "field 'ivTable2'");
        target.ivTable2 = finder.castView(view, R.id.iv_table2, "field 'ivTable2'");
        view = finder.findRequiredView(source, R.id.tv_table2, "field 'tvTable2'");
        target.tvTable2 = finder.castView(view, R.id.tv_table2, "field 'tvTable2'");
        view = finder.findRequiredView(source, R.id.rl_table2, "field 'rlTable2' and method 'onViewClicked'");
        target.rlTable2 = finder.castView(view, R.id.rl_table2, "field 'rlTable2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_table3, "field 'ivTable3'");
        target.ivTable3 = finder.castView(view, R.id.iv_table3, "field 'ivTable3'");
        view = finder.findRequiredView(source, R.id.tv_table3, "field 'tvTable3'");
        target.tvTable3 = finder.castView(view, R.id.tv_table3, "field 'tvTable3'");
        view = finder.findRequiredView(source, R.id.rl_table3, "field 'rlTable3' and method 'onViewClicked'");
        target.rlTable3 = finder.castView(view, R.id.rl_table3, "field 'rlTable3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_table4, "field 'ivTable4'");
        target.ivTable4 = finder.castView(view, R.id.iv_table4, "field 'ivTable4'");
        view = finder.findRequiredView(source, R.id.tv_table4, "field 'tvTable4'");
        target.tvTable4 = finder.castView(view, R.id.tv_table4, "field 'tvTable4'");
        view = finder.findRequiredView(source, R.id.rl_table4, "field 'rlTable4' and method 'onViewClicked'");
        target.rlTable4 = finder.castView(view, R.id.rl_table4, "field 'rlTable4'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Filter bar: each label sits beside a clickable container. tv_global, tv_price and
        // tv_more are the labels the target rewrites after each list load.
        view = finder.findRequiredView(source, R.id.tv_global, "field 'tvGlobal'");
        target.tvGlobal = finder.castView(view, R.id.tv_global, "field 'tvGlobal'");
        view = finder.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
        target.btnGlobal = finder.castView(view, R.id.btn_global, "field 'btnGlobal'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.btn_distance, "field 'btnDistance' and method 'onViewClicked'");
        target.btnDistance = finder.castView(view, R.id.btn_distance, "field 'btnDistance'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        // This id is written in camel case, unlike the others, so it must match R.id.tvLoadMore
        // exactly.
        view = finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'");
        target.tvLoadMore = finder.castView(view, R.id.tvLoadMore, "field 'tvLoadMore'");
        view = finder.findRequiredView(source, R.id.btn_sequence, "field 'btnSequence' and method 'onViewClicked'");
        target.btnSequence = finder.castView(view, R.id.btn_sequence, "field 'btnSequence'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_item_center, "field 'llItemCenter'");
        target.llItemCenter = finder.castView(view, R.id.ll_item_center, "field 'llItemCenter'");
        view = finder.findRequiredView(source, R.id.ll_topheight, "field 'llTopheight'");
        target.llTopheight = finder.castView(view, R.id.ll_topheight, "field 'llTopheight'");
        // The layout must hold a ConvenientBanner (or a subclass) under this id, or castView
        // fails.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        // btn_global1, btn_distance1 and btn_sequence1 have no field. They only get listeners,
        // which the target routes to the same cases as btn_global, btn_distance and btn_sequence.
        view = finder.findRequiredView(source, R.id.btn_global1, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_distance1, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_sequence1, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls all 31 fields that inject assigned, so the target no longer holds its views. Listeners
     * already set on the views are left in place.
     */
    @Override
    public void reset(T target) {
        target.rlBack = null;
        target.ivSeek = null;
        target.etSearch = null;
        target.layoutSearchBar = null;
        target.rlMap = null;
        target.rlTop = null;
        target.ivTable0 = null;
        target.tvTable0 = null;
        target.rlTable0 = null;
        target.ivTable1 = null;
        target.tvTable1 = null;
        target.rlTable1 = null;
        target.ivTable2 = null;
        target.tvTable2 = null;
        target.rlTable2 = null;
        target.ivTable3 = null;
        target.tvTable3 = null;
        target.rlTable3 = null;
        target.ivTable4 = null;
        target.tvTable4 = null;
        target.rlTable4 = null;
        target.tvGlobal = null;
        target.btnGlobal = null;
        target.tvPrice = null;
        target.btnDistance = null;
        target.tvMore = null;
        target.tvLoadMore = null;
        target.btnSequence = null;
        target.llItemCenter = null;
        target.llTopheight = null;
        target.banner = null;
    }
}
