/*
 * Binds the views of VenuChoseActivity1 to its fields and wires its two click handlers. inject
 * looks up each required view by resource id in the given source, casts it to the field's type and
 * stores it on the target. The description string passed with each lookup names the field, and the
 * method where there is one, for error messages. btn_gopay and rl_refersh each get a listener that
 * forwards to target.onViewClicked, which tells the two apart by view id. reset sets every field
 * that inject binds back to null.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.ObservableScrollView;

/**
 * The type parameter lets one injector serve VenuChoseActivity1 and any subclass, because fields
 * are assigned through T.
 */
public class VenuChoseActivity1$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.VenuChoseActivity1> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView is ButterKnife's strict lookup, so a layout missing any of these ids makes
     * injection fail instead of leaving a field null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_timegrid, "field 'gvTimegrid'");
        target.gvTimegrid = (GridViewForScrollView) finder.castView(view, R.id.gv_timegrid, "field 'gvTimegrid'");
        view = finder.findRequiredView(source, R.id.hl_scroll, "field 'hlScroll'");
        target.hlScroll = (HorizontalScrollView) finder.castView(view, R.id.hl_scroll, "field 'hlScroll'");
        view = finder.findRequiredView(source, R.id.lv_venuecode, "field 'lvVenuecode'");
        target.lvVenuecode = (ListViewForScrollView) finder.castView(view, R.id.lv_venuecode, "field 'lvVenuecode'");
        view = finder.findRequiredView(source, R.id.gv_chosetimegrid, "field 'gvChosetimegrid'");
        target.gvChosetimegrid = (GridViewForScrollView) finder.castView(view, R.id.gv_chosetimegrid, "field 'gvChosetimegrid'");
        view = finder.findRequiredView(source, R.id.hl_scrolltime, "field 'hlScrolltime'");
        target.hlScrolltime = (ObservableScrollView) finder.castView(view, R.id.hl_scrolltime, "field 'hlScrolltime'");
        view = finder.findRequiredView(source, R.id.gv_venuedetail, "field 'gvVenuedetail'");
        target.gvVenuedetail = (GridViewForScrollView) finder.castView(view, R.id.gv_venuedetail, "field 'gvVenuedetail'");
        view = finder.findRequiredView(source, R.id.hl_detail, "field 'hlDetail'");
        target.hlDetail = (ObservableScrollView) finder.castView(view, R.id.hl_detail, "field 'hlDetail'");
        view = finder.findRequiredView(source, R.id.sl_detail, "field 'slDetail'");
        target.slDetail = (ScrollView) finder.castView(view, R.id.sl_detail, "field 'slDetail'");
        view = finder.findRequiredView(source, R.id.rl_bottomlayout, "field 'rlBottomlayout'");
        target.rlBottomlayout = (RelativeLayout) finder.castView(view, R.id.rl_bottomlayout, "field 'rlBottomlayout'");
        view = finder.findRequiredView(source, R.id.gv_looklist, "field 'gvLooklist'");
        target.gvLooklist = (GridView) finder.castView(view, R.id.gv_looklist, "field 'gvLooklist'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (LinearLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        // This description also names the method, because the same view receives the click
        // listener below.
        view = finder.findRequiredView(source, R.id.btn_gopay, "field 'btnGopay' and method 'onViewClicked'");
        target.btnGopay = (RelativeLayout) finder.castView(view, R.id.btn_gopay, "field 'btnGopay'");
        // The listener goes on the raw view found above; the cast to RelativeLayout only decides
        // the field's type.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
        // Refresh shares onViewClicked with pay, and that method branches on the view's id.
        view = finder.findRequiredView(source, R.id.rl_refersh, "field 'rlRefersh' and method 'onViewClicked'");
        target.rlRefersh = (RelativeLayout) finder.castView(view, R.id.rl_refersh, "field 'rlRefersh'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    /**
     * After reset, any use of these fields on target before another inject hits null.
     */
    @Override public void reset(T target) {
        target.gvTimegrid = null;
        target.hlScroll = null;
        target.lvVenuecode = null;
        target.gvChosetimegrid = null;
        target.hlScrolltime = null;
        target.gvVenuedetail = null;
        target.hlDetail = null;
        target.slDetail = null;
        target.rlBottomlayout = null;
        target.gvLooklist = null;
        target.rlBottom = null;
        target.btnGopay = null;
        target.rlRefersh = null;
        target.tvPrice = null;
    }
}
