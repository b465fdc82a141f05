/*
 * Fills the view fields of MySettingActivitys and wires its click handling. inject looks up each
 * id in source with the ButterKnife finder, casts the view to the field's declared type and stores
 * it on target. For each row that also appears in the activity's @OnClick list, it attaches a
 * listener that forwards to onViewClicked. reset nulls the same fields. inject must run before the
 * activity touches any of these fields.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * The type parameter lets the same binder fill any MySettingActivitys subclass, since it only
 * writes fields and calls a method declared on MySettingActivitys.
 */
public class MySettingActivitys$$ViewInjector<T extends MySettingActivitys> implements ButterKnife.Injector<T> {
    /**
     * source is the object the finder searches, and it may differ from target. Every lookup here
     * uses findRequiredView, so an absent id stops injection with an error that quotes the third
     * argument, and the fields after it stay unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn, so a listener has to be attached right
        // after its own lookup, before the next lookup overwrites the local.
        View view;
        // Each field takes two steps: find the view, then castView checks it against the field's
        // declared type (ImageView here) and reports a mismatch using the same description.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = (TextView) finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = (View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.layoutCategoryTopbar = (RelativeLayout) finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        view = (View) finder.findRequiredView(source, R.id.icon_heard, "field 'iconHeard'");
        target.iconHeard = (ImageView) finder.castView(view, R.id.icon_heard, "field 'iconHeard'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
        target.ivGo = (ImageView) finder.castView(view, R.id.iv_go, "field 'ivGo'");
        // A row that is both bound and clickable gets a description naming the field and
        // onViewClicked, so an error message covers both uses of the id.
        view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
        // The listener goes on the looked-up view, not through the field, and passes the clicked
        // view along so onViewClicked can switch on its id. The debouncing base ignores repeat
        // clicks until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only fields such as tvSex are bound without listeners; the activity writes text
        // into them from the stored profile.
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = (View) finder.findRequiredView(source, R.id.iv_heightgo, "field 'ivHeightgo'");
        target.ivHeightgo = (ImageView) finder.castView(view, R.id.iv_heightgo, "field 'ivHeightgo'");
        view = (View) finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
        target.rlHeight = (RelativeLayout) finder.castView(view, R.id.rl_height, "field 'rlHeight'");
        // This is the same forwarding as for rl_top, and the pattern repeats for every row below
        // whose description names the method. All clickable rows share the one onViewClicked entry
        // point.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = (TextView) finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
        view = (View) finder.findRequiredView(source, R.id.iv_weightgo, "field 'ivWeightgo'");
        target.ivWeightgo = (ImageView) finder.castView(view, R.id.iv_weightgo, "field 'ivWeightgo'");
        view = (View) finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
        target.rlWeight = (RelativeLayout) finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_realname, "field 'ivRealname'");
        target.ivRealname = (ImageView) finder.castView(view, R.id.iv_realname, "field 'ivRealname'");
        view = (View) finder.findRequiredView(source, R.id.rl_realname, "field 'rlRealname' and method 'onViewClicked'");
        target.rlRealname = (RelativeLayout) finder.castView(view, R.id.rl_realname, "field 'rlRealname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClicked'");
        target.rlSafe = (RelativeLayout) finder.castView(view, R.id.rl_safe, "field 'rlSafe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = (RelativeLayout) finder.castView(view, R.id.rl_clear, "field 'rlClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_provision, "field 'rlProvision' and method 'onViewClicked'");
        target.rlProvision = (RelativeLayout) finder.castView(view, R.id.rl_provision, "field 'rlProvision'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
        target.rlMore = (RelativeLayout) finder.castView(view, R.id.rl_more, "field 'rlMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = (RelativeLayout) finder.castView(view, R.id.rl_sex, "field 'rlSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity shows and hides this progress bar while an avatar upload or a profile save
        // is running.
        view = (View) finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = (ProgressBar) finder.castView(view, R.id.pb, "field 'pb'");
        view = (View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = (View) finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
        target.tvHeight = (TextView) finder.castView(view, R.id.tv_height, "field 'tvHeight'");
        view = (View) finder.findRequiredView(source, R.id.tv_height2, "field 'tvHeight2'");
        target.tvHeight2 = (TextView) finder.castView(view, R.id.tv_height2, "field 'tvHeight2'");
        view = (View) finder.findRequiredView(source, R.id.tv_weight2, "field 'tvWeight2'");
        target.tvWeight2 = (TextView) finder.castView(view, R.id.tv_weight2, "field 'tvWeight2'");
        view = (View) finder.findRequiredView(source, R.id.tv_isreal, "field 'tvIsreal'");
        target.tvIsreal = (TextView) finder.castView(view, R.id.tv_isreal, "field 'tvIsreal'");
        view = (View) finder.findRequiredView(source, R.id.rl_cancle, "field 'rlCancle' and method 'onViewClicked'");
        target.rlCancle = (RelativeLayout) finder.castView(view, R.id.rl_cancle, "field 'rlCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last bound row. Its view is cast to RelativeLayout, so the layout must
        // declare that type for the cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.ll_name, "field 'llname' and method 'onViewClicked'");
        target.llname = (RelativeLayout) finder.castView(view, R.id.ll_name, "field 'llname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears all 29 fields assigned in inject, one line per field, so the activity drops its view
     * references. Listeners already set on the views are left as they are.
     */
    @Override public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.iconHeard = null;
        target.tvName = null;
        target.ivGo = null;
        target.rlTop = null;
        target.tvSex = null;
        target.ivHeightgo = null;
        target.rlHeight = null;
        target.tvWeight = null;
        target.ivWeightgo = null;
        target.rlWeight = null;
        target.ivRealname = null;
        target.rlRealname = null;
        target.rlSafe = null;
        target.rlClear = null;
        target.rlProvision = null;
        target.rlMore = null;
        target.rlSex = null;
        target.pb = null;
        target.ivSex = null;
        target.tvHeight = null;
        target.tvHeight2 = null;
        target.tvWeight2 = null;
        target.tvIsreal = null;
        target.rlCancle = null;
        target.llname = null;
    }
}
