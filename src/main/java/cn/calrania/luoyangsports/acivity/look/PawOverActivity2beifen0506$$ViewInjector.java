/*
 * Binds the views of the run-tracking screen into the fields of a PawOverActivity2beifen0506
 * instance and routes clicks from eight of them to its single onViewClicked handler.
 * ButterKnife.inject in the activity's onCreate runs inject, which looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target.
 * reset later nulls those same fields. The activity's switch on view id decides what each click
 * does, so the ids wired for clicks here must match the cases that switch handles.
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
 * Implements ButterKnife's Injector contract for the activity type and its subclasses. It keeps no
 * state of its own, so one instance can serve any number of targets.
 */
public class PawOverActivity2beifen0506$$ViewInjector<T extends PawOverActivity2beifen0506> implements ButterKnife.Injector<T> {

  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from the inflated
   * hierarchy, so every id here must exist in the layout the activity sets before injecting. The
   * string argument is the description ButterKnife puts into that error. castView throws when the
   * view is not of the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_addnum, "");
    target.tvAddnum = finder.castView(view, R.id.tv_addnum, "");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.rl_addtime, "field 'rlAddtime' and method 'onViewClicked'");
    target.rlAddtime = finder.castView(view, R.id.rl_addtime, "field 'rlAddtime'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The view
    // passed through lets onViewClicked tell the eight senders apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onCreate also fetches this same id with findViewById into its own mapView field, so both
    // references point at one view.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.btn_startnow, "field 'btnStartnow' and method 'onViewClicked'");
    target.btnStartnow = finder.castView(view, R.id.btn_startnow, "field 'btnStartnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_map, "field 'rlMap'");
    target.rlMap = finder.castView(view, R.id.rl_map, "field 'rlMap'");
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onViewClicked'");
    target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_suspend, "field 'rlSuspend' and method 'onViewClicked'");
    target.rlSuspend = finder.castView(view, R.id.rl_suspend, "field 'rlSuspend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_restart, "field 'rlRestart' and method 'onViewClicked'");
    target.rlRestart = finder.castView(view, R.id.rl_restart, "field 'rlRestart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlStop gets no click listener here. The activity puts an OnTouchListener on it instead, so
    // pressing and holding fills circleView.
    view = finder.findRequiredView(source, R.id.rl_stop, "field 'rlStop'");
    target.rlStop = finder.castView(view, R.id.rl_stop, "field 'rlStop'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rl_run, "field 'rlRun'");
    target.rlRun = finder.castView(view, R.id.rl_run, "field 'rlRun'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clickmap, "field 'rlClickmap' and method 'onViewClicked'");
    target.rlClickmap = finder.castView(view, R.id.rl_clickmap, "field 'rlClickmap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lock, "field 'rlLock' and method 'onViewClicked'");
    target.rlLock = finder.castView(view, R.id.rl_lock, "field 'rlLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the stop ring that the hold on rlStop fills; the activity acts when the ring reports
    // it is complete.
    view = finder.findRequiredView(source, R.id.circle_view, "field 'circleView'");
    target.circleView = finder.castView(view, R.id.circle_view, "field 'circleView'");
    view = finder.findRequiredView(source, R.id.tv_sporttime, "field 'tvSporttime'");
    target.tvSporttime = finder.castView(view, R.id.tv_sporttime, "field 'tvSporttime'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.tv_km, "");
    target.tvKm = finder.castView(view, R.id.tv_km, "");
    view = finder.findRequiredView(source, R.id.tv_levelspeed, "field 'tvLevelspeed'");
    target.tvLevelspeed = finder.castView(view, R.id.tv_levelspeed, "field 'tvLevelspeed'");
    // rlDeletelock is driven by touch in the activity, like rlStop, and its hold fills circleView2
    // to unlock the screen.
    view = finder.findRequiredView(source, R.id.rl_deletelock, "field 'rlDeletelock'");
    target.rlDeletelock = finder.castView(view, R.id.rl_deletelock, "field 'rlDeletelock'");
    view = finder.findRequiredView(source, R.id.tv_over, "field 'tvOver'");
    target.tvOver = finder.castView(view, R.id.tv_over, "field 'tvOver'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_suspend_background, "field 'ivSuspendBackground'");
    target.ivSuspendBackground = finder.castView(view, R.id.iv_suspend_background, "field 'ivSuspendBackground'");
    view = finder.findRequiredView(source, R.id.iv_stop_background, "field 'ivStopBackground'");
    target.ivStopBackground = finder.castView(view, R.id.iv_stop_background, "field 'ivStopBackground'");
    view = finder.findRequiredView(source, R.id.iv_restart_background, "field 'ivRestartBackground'");
    target.ivRestartBackground = finder.castView(view, R.id.iv_restart_background, "field 'ivRestartBackground'");
    view = finder.findRequiredView(source, R.id.iv_deletelock_background, "field 'ivDeletelockBackground'");
    target.ivDeletelockBackground = finder.castView(view, R.id.iv_deletelock_background, "field 'ivDeletelockBackground'");
    view = finder.findRequiredView(source, R.id.iv_deletelock, "field 'ivDeletelock'");
    target.ivDeletelock = finder.castView(view, R.id.iv_deletelock, "field 'ivDeletelock'");
    // This is the unlock ring; when it completes, the activity clears its locked state.
    view = finder.findRequiredView(source, R.id.circle_view2, "field 'circleView2'");
    target.circleView2 = finder.castView(view, R.id.circle_view2, "field 'circleView2'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view = finder.findRequiredView(source, R.id.iv_lookdetail, "field 'ivLookdetail'");
    target.ivLookdetail = finder.castView(view, R.id.iv_lookdetail, "field 'ivLookdetail'");
    view = finder.findRequiredView(source, R.id.iv_showmap, "field 'ivShowmap'");
    target.ivShowmap = finder.castView(view, R.id.iv_showmap, "field 'ivShowmap'");
    view = finder.findRequiredView(source, R.id.tv_showmap, "field 'tvShowmap'");
    target.tvShowmap = finder.castView(view, R.id.tv_showmap, "field 'tvShowmap'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'");
    target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'");
    // These are the four signal-bar images that the activity lights according to the satellite
    // count of each location fix.
    view = finder.findRequiredView(source, R.id.iv_gpsstar1, "field 'ivGpsstar1'");
    target.ivGpsstar1 = finder.castView(view, R.id.iv_gpsstar1, "field 'ivGpsstar1'");
    view = finder.findRequiredView(source, R.id.iv_gpsstar2, "field 'ivGpsstar2'");
    target.ivGpsstar2 = finder.castView(view, R.id.iv_gpsstar2, "field 'ivGpsstar2'");
    view = finder.findRequiredView(source, R.id.iv_gpsstar3, "field 'ivGpsstar3'");
    target.ivGpsstar3 = finder.castView(view, R.id.iv_gpsstar3, "field 'ivGpsstar3'");
    view = finder.findRequiredView(source, R.id.iv_gpsstar4, "field 'ivGpsstar4'");
    target.ivGpsstar4 = finder.castView(view, R.id.iv_gpsstar4, "field 'ivGpsstar4'");
  }

  /**
   * Clears every field that inject assigned, so the views can be collected once nothing else holds
   * them. The click listeners attached in inject stay on the views themselves and are not removed.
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
