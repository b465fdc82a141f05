/*
 * Binds the run-detail activity's view fields to the views in its layout, wires two click
 * handlers, and clears the fields again. inject looks up each view by id through the Finder, casts
 * it to the field's type and stores it on the target. For rl_back and rl_ok it also installs a
 * listener that forwards the click to target.onViewClicked. reset nulls the same 21 fields that
 * inject sets, so the target keeps no view references once views are released.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * The bound on T lets this injector serve RunDdetialActivity or any subclass of it, because the
 * fields are written through the generic target.
 */
public class RunDdetialActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.sport.RunDdetialActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.imgBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'"));
    // One lookup feeds both the field and the click listener, which is why the description names
    // the field and the method together.
    View view = (View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = ((RelativeLayout)finder.castView(view, R.id.rl_back, "field 'rlBack'"));
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back does not open
    // two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.tvFind = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'"));
    target.layoutCategoryTopbar = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"));
    target.userIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'"));
    target.userName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'"));
    target.tvKmnum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_kmnum, "field 'tvKmnum'"), R.id.tv_kmnum, "field 'tvKmnum'"));
    target.tvKm = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'"), R.id.tv_km, "field 'tvKm'"));
    target.userMsg = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.user_msg, "field 'userMsg'"), R.id.user_msg, "field 'userMsg'"));
    target.tvLevelspeed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_levelspeed, "field 'tvLevelspeed'"), R.id.tv_levelspeed, "field 'tvLevelspeed'"));
    target.tvCalorie = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'"), R.id.tv_calorie, "field 'tvCalorie'"));
    target.tvSporttime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sporttime, "field 'tvSporttime'"), R.id.tv_sporttime, "field 'tvSporttime'"));
    target.llContent = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'"));
    // viewContent is declared as a plain View, so the found view is stored without a castView
    // step.
    target.viewContent = ((View)finder.findRequiredView(source, R.id.view_content, "field 'viewContent'"));
    target.tvLowspeed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_lowspeed, "field 'tvLowspeed'"), R.id.tv_lowspeed, "field 'tvLowspeed'"));
    target.tvRightlowspeed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_rightlowspeed, "field 'tvRightlowspeed'"), R.id.tv_rightlowspeed, "field 'tvRightlowspeed'"));
    target.tvQuitespeed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_quitespeed, "field 'tvQuitespeed'"), R.id.tv_quitespeed, "field 'tvQuitespeed'"));
    target.tvRightquitspeed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_rightquitspeed, "field 'tvRightquitspeed'"), R.id.tv_rightquitspeed, "field 'tvRightquitspeed'"));
    target.rlContent = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'"));
    target.rlButtom = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'"), R.id.rl_buttom, "field 'rlButtom'"));
    // The view local is reused for the second view that carries both a field and a click handler.
    view = (View)finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = ((RelativeLayout)finder.castView(view, R.id.rl_ok, "field 'rlOk'"));
    // rl_ok shares onViewClicked with rl_back, and the method tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void reset(T target)
  {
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
