/*
 * Binds each view field of the run-detail activity to its view in the inflated layout, and clears
 * those fields again. inject looks up each id through the Butter Knife finder and casts the view
 * to the field's declared type. reset sets every one of those fields back to null. inject has to
 * run after the layout holding these ids is set on the source, as the activity's onCreate does.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

// Generated code from Butter Knife. Do not modify!
public class HistoryRunDdetialActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.sport.HistoryRunDdetialActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds a view by resource id and then casts it. The quoted field text
   * appears only in the error Butter Knife reports when a lookup or cast fails. A required lookup
   * throws instead of returning null, so a layout missing any of these ids fails here rather than
   * later on first use.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    // castView checks the found view against the field's type, here ImageView. A layout that puts
    // another widget type under img_back fails with this field text in the error.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_kmnum, "field 'tvKmnum'");
    target.tvKmnum = finder.castView(view, R.id.tv_kmnum, "field 'tvKmnum'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.user_msg, "field 'userMsg'");
    target.userMsg = finder.castView(view, R.id.user_msg, "field 'userMsg'");
    view = finder.findRequiredView(source, R.id.tv_levelspeed, "field 'tvLevelspeed'");
    target.tvLevelspeed = finder.castView(view, R.id.tv_levelspeed, "field 'tvLevelspeed'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.tv_sporttime, "field 'tvSporttime'");
    target.tvSporttime = finder.castView(view, R.id.tv_sporttime, "field 'tvSporttime'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // viewContent is declared as a plain View, so the found view is assigned directly with no cast
    // step.
    view = finder.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.viewContent = view;
    view = finder.findRequiredView(source, R.id.tv_lowspeed, "field 'tvLowspeed'");
    target.tvLowspeed = finder.castView(view, R.id.tv_lowspeed, "field 'tvLowspeed'");
    view = finder.findRequiredView(source, R.id.tv_rightlowspeed, "field 'tvRightlowspeed'");
    target.tvRightlowspeed = finder.castView(view, R.id.tv_rightlowspeed, "field 'tvRightlowspeed'");
    view = finder.findRequiredView(source, R.id.tv_quitespeed, "field 'tvQuitespeed'");
    target.tvQuitespeed = finder.castView(view, R.id.tv_quitespeed, "field 'tvQuitespeed'");
    view = finder.findRequiredView(source, R.id.tv_rightquitspeed, "field 'tvRightquitspeed'");
    target.tvRightquitspeed = finder.castView(view, R.id.tv_rightquitspeed, "field 'tvRightquitspeed'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
  }

  /**
   * Clears every field that inject set, including viewContent, so each must be injected again
   * before use. The views themselves are not touched.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.userIcon = null;
    target.userName = null;
    target.tvKmnum = null;
    target.tvKm = null;
    target.userMsg = null;
    target.tvLevelspeed = null;
    target.tvCalorie = null;
    target.tvSporttime = null;
    target.llContent = null;
    target.viewContent = null;
    target.tvLowspeed = null;
    target.tvRightlowspeed = null;
    target.tvQuitespeed = null;
    target.tvRightquitspeed = null;
    target.rlContent = null;
    target.rlButtom = null;
    target.rlOk = null;
  }
}
