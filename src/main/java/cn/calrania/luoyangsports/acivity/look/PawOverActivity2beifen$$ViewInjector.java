/*
 * Connects PawOverActivity2beifen's view fields to the views of its installed layout and hooks
 * eight of those views to the activity's single click handler. inject looks up each view by
 * resource id, casts it to the field's declared type and stores it on the target. The clickable
 * views also get a debouncing listener that forwards to onViewClicked(View), which switches on the
 * view id. reset nulls the same 39 fields in the same order, so the two methods must be edited
 * together whenever a field is added or removed.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.CircleProgressView;

import com.amap.api.maps.MapView;

/**
 * T is bounded by the activity class, so every target.field assignment and target.onViewClicked
 * call compiles against that class's package-private members; this injector therefore has to stay
 * in the activity's package.
 */
public class PawOverActivity2beifen$$ViewInjector<T extends PawOverActivity2beifen> implements ButterKnife.Injector<T> {
    /**
     * source is what the finder searches (for an activity, the activity itself), so inject can
     * only run after setContentView has installed the layout. findRequiredView throws with the
     * quoted description when an id is absent, and castView throws when the found view is not of
     * the field's type. A layout change that drops or retypes any of these views therefore fails
     * here, when the screen is created, rather than later as a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so each such id is
        // looked up only once.
        View view;
        target.tvAddnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_addnum, "field 'tvAddnum'"), R.id.tv_addnum, "field 'tvAddnum'");
        target.tvStart = finder.castView((View) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'"), R.id.tv_start, "field 'tvStart'");
        // The description names both the field and the method because this view serves both; the
        // same found view is cast into the field and then given the listener.
        view = (View) finder.findRequiredView(source, R.id.rl_addtime, "field 'rlAddtime' and method 'onViewClicked'");
        target.rlAddtime = finder.castView(view, R.id.rl_addtime, "field 'rlAddtime'");
        // ButterKnife's debouncing listener ignores a further click on any debounced view until
        // the current click has been handled and its re-enable step has run on the main thread, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // All eight listeners call the same handler, and onViewClicked tells them apart by
                // v.getId(), so a new clickable id also needs a case there.
                target.onViewClicked(v);
            }
        });
        // map is bound here, but the activity also fetches the same id with findViewById into its
        // own mapView field and drives the map through that.
        target.map = finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'map'"), R.id.map, "field 'map'");
        // btnStartnow is clickable too; onViewClicked uses it to skip the start countdown.
        view = (View) finder.findRequiredView(source, R.id.btn_startnow, "field 'btnStartnow' and method 'onViewClicked'");
        target.btnStartnow = finder.castView(view, R.id.btn_startnow, "field 'btnStartnow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMap = finder.castView((View) finder.findRequiredView(source, R.id.rl_map, "field 'rlMap'"), R.id.rl_map, "field 'rlMap'");
        view = (View) finder.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onViewClicked'");
        target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_suspend, "field 'rlSuspend' and method 'onViewClicked'");
        target.rlSuspend = finder.castView(view, R.id.rl_suspend, "field 'rlSuspend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_restart, "field 'rlRestart' and method 'onViewClicked'");
        target.rlRestart = finder.castView(view, R.id.rl_restart, "field 'rlRestart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlStop gets only a field: its press-and-hold end is handled by a touch listener that the
        // activity sets itself, not by a click.
        target.rlStop = finder.castView((View) finder.findRequiredView(source, R.id.rl_stop, "field 'rlStop'"), R.id.rl_stop, "field 'rlStop'");
        target.rlTop = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.rlRun = finder.castView((View) finder.findRequiredView(source, R.id.rl_run, "field 'rlRun'"), R.id.rl_run, "field 'rlRun'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_clickmap, "field 'rlClickmap' and method 'onViewClicked'");
        target.rlClickmap = finder.castView(view, R.id.rl_clickmap, "field 'rlClickmap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_lock, "field 'rlLock' and method 'onViewClicked'");
        target.rlLock = finder.castView(view, R.id.rl_lock, "field 'rlLock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both progress rings are the app's own CircleProgressView, so the layout must declare
        // that class at these ids or castView fails.
        target.circleView = finder.castView((View) finder.findRequiredView(source, R.id.circle_view, "field 'circleView'"), R.id.circle_view, "field 'circleView'");
        target.tvSporttime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sporttime, "field 'tvSporttime'"), R.id.tv_sporttime, "field 'tvSporttime'");
        target.tvCalorie = finder.castView((View) finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'"), R.id.tv_calorie, "field 'tvCalorie'");
        target.tvKm = finder.castView((View) finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'"), R.id.tv_km, "field 'tvKm'");
        target.tvLevelspeed = finder.castView((View) finder.findRequiredView(source, R.id.tv_levelspeed, "field 'tvLevelspeed'"), R.id.tv_levelspeed, "field 'tvLevelspeed'");
        // rlDeletelock, like rlStop, is driven by a touch listener in the activity rather than by
        // a click binding.
        target.rlDeletelock = finder.castView((View) finder.findRequiredView(source, R.id.rl_deletelock, "field 'rlDeletelock'"), R.id.rl_deletelock, "field 'rlDeletelock'");
        target.tvOver = finder.castView((View) finder.findRequiredView(source, R.id.tv_over, "field 'tvOver'"), R.id.tv_over, "field 'tvOver'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.ivSuspendBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_suspend_background, "field 'ivSuspendBackground'"), R.id.iv_suspend_background, "field 'ivSuspendBackground'");
        target.ivStopBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_stop_background, "field 'ivStopBackground'"), R.id.iv_stop_background, "field 'ivStopBackground'");
        target.ivRestartBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_restart_background, "field 'ivRestartBackground'"), R.id.iv_restart_background, "field 'ivRestartBackground'");
        target.ivDeletelockBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_deletelock_background, "field 'ivDeletelockBackground'"), R.id.iv_deletelock_background, "field 'ivDeletelockBackground'");
        target.ivDeletelock = finder.castView((View) finder.findRequiredView(source, R.id.iv_deletelock, "field 'ivDeletelock'"), R.id.iv_deletelock, "field 'ivDeletelock'");
        target.circleView2 = finder.castView((View) finder.findRequiredView(source, R.id.circle_view2, "field 'circleView2'"), R.id.circle_view2, "field 'circleView2'");
        target.ivStart = finder.castView((View) finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'"), R.id.iv_start, "field 'ivStart'");
        target.ivLookdetail = finder.castView((View) finder.findRequiredView(source, R.id.iv_lookdetail, "field 'ivLookdetail'"), R.id.iv_lookdetail, "field 'ivLookdetail'");
        target.ivShowmap = finder.castView((View) finder.findRequiredView(source, R.id.iv_showmap, "field 'ivShowmap'"), R.id.iv_showmap, "field 'ivShowmap'");
        target.tvShowmap = finder.castView((View) finder.findRequiredView(source, R.id.tv_showmap, "field 'tvShowmap'"), R.id.tv_showmap, "field 'tvShowmap'");
        target.ivLock = finder.castView((View) finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'"), R.id.iv_lock, "field 'ivLock'");
        target.tvLock = finder.castView((View) finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'"), R.id.tv_lock, "field 'tvLock'");
        // The four GPS signal bars are bound separately; the activity lights them from the
        // satellite count of each fix.
        target.ivGpsstar1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_gpsstar1, "field 'ivGpsstar1'"), R.id.iv_gpsstar1, "field 'ivGpsstar1'");
        target.ivGpsstar2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_gpsstar2, "field 'ivGpsstar2'"), R.id.iv_gpsstar2, "field 'ivGpsstar2'");
        target.ivGpsstar3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_gpsstar3, "field 'ivGpsstar3'"), R.id.iv_gpsstar3, "field 'ivGpsstar3'");
        target.ivGpsstar4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_gpsstar4, "field 'ivGpsstar4'"), R.id.iv_gpsstar4, "field 'ivGpsstar4'");
    }

    /**
     * Drops every reference that inject stored, so the activity no longer holds its views;
     * listeners already set on the views are not touched.
     */
    @Override public void reset(T target) {
        target.tvAddnum = null;
        target.tvStart = null;
        target.rlAddtime = null;
        target.map = null;
        target.btnStartnow = null;
        target.rlMap = null;
        target.rlStart = null;
        target.rlSuspend = null;
        target.rlRestart = null;
        target.rlStop = null;
        target.rlTop = null;
        target.rlRun = null;
        target.rlBack = null;
        target.rlClickmap = null;
        target.rlLock = null;
        target.circleView = null;
        target.tvSporttime = null;
        target.tvCalorie = null;
        target.tvKm = null;
        target.tvLevelspeed = null;
        target.rlDeletelock = null;
        target.tvOver = null;
        target.llContent = null;
        target.ivSuspendBackground = null;
        target.ivStopBackground = null;
        target.ivRestartBackground = null;
        target.ivDeletelockBackground = null;
        target.ivDeletelock = null;
        target.circleView2 = null;
        target.ivStart = null;
        target.ivLookdetail = null;
        target.ivShowmap = null;
        target.tvShowmap = null;
        target.ivLock = null;
        target.tvLock = null;
        target.ivGpsstar1 = null;
        target.ivGpsstar2 = null;
        target.ivGpsstar3 = null;
        target.ivGpsstar4 = null;
    }
}
