/*
 * Binds the finished-match screen's fourteen views from source onto the target; findRequiredView
 * fails if any id is missing from the layout. Two rows, rl_sportdetail and rl_myresult, also get
 * debounced click listeners. These pass the tapped view to target.onViewClicked, which tells the
 * rows apart by id. reset sets all fourteen fields back to null.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

public class SportOverDetail$$ViewInjector<T extends SportOverDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each plain field is looked up and cast in one step; castView fails if the view is not of the
    // field's type.
    target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
    target.layoutCategoryTopbar = finder.castView(finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvStarttime = finder.castView(finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'"), R.id.tv_starttime, "field 'tvStarttime'");
    target.ivGo = finder.castView(finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'"), R.id.iv_go, "field 'ivGo'");
    // The row is kept in view because it is needed twice: once cast into the field and once given
    // the listener.
    view = finder.findRequiredView(source, R.id.rl_sportdetail, "field 'rlSportdetail' and method 'onViewClicked'");
    target.rlSportdetail = finder.castView(view, R.id.rl_sportdetail, "field 'rlSportdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the clicked row itself, so onViewClicked takes its rl_sportdetail branch.
        target.onViewClicked(p0);
      }
    });
    target.tvSigeuptitle = finder.castView(finder.findRequiredView(source, R.id.tv_sigeuptitle, "field 'tvSigeuptitle'"), R.id.tv_sigeuptitle, "field 'tvSigeuptitle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.lvSignuplist = finder.castView(finder.findRequiredView(source, R.id.lv_signuplist, "field 'lvSignuplist'"), R.id.lv_signuplist, "field 'lvSignuplist'");
    target.rlSignup = finder.castView(finder.findRequiredView(source, R.id.rl_signup, "field 'rlSignup'"), R.id.rl_signup, "field 'rlSignup'");
    // view now points at rl_myresult; the listener above is already attached to rl_sportdetail, so
    // reusing the variable does not move it.
    view = finder.findRequiredView(source, R.id.rl_myresult, "field 'rlMyresult' and method 'onViewClicked'");
    target.rlMyresult = finder.castView(view, R.id.rl_myresult, "field 'rlMyresult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passes rl_myresult, so onViewClicked takes its result-list branch.
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the target's references to all fourteen views; each field stays null until inject runs
   * again.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvStarttime = null;
    target.ivGo = null;
    target.rlSportdetail = null;
    target.tvSigeuptitle = null;
    target.tvTime = null;
    target.lvSignuplist = null;
    target.rlSignup = null;
    target.rlMyresult = null;
  }
}
