/*
 * Binds every view field of a MineFragment to the view with the matching id inside the given
 * source, and gives all of them except tvName and topMsg a click listener that forwards to the
 * fragment's single onViewClicked method. The fragment calls ButterKnife.inject after inflating
 * its layout, which runs inject here, and calls ButterKnife.reset in onDestroyView, which runs
 * reset. Between those two calls the fields hold views of the current hierarchy. After reset they
 * are null until the next inject.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view stays in the local variable so the same instance that was just cast and stored can
    // receive the listener below.
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    // A new anonymous DebouncingOnClickListener is made for each view. ButterKnife's debouncing
    // drops a second click that arrives while the first is still being handled. The view passed on
    // lets onViewClicked switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    // tvName only displays the user name, so it is bound without a click listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = finder.castView(view, R.id.rl_site, "field 'rlSite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_exercise, "field 'rlExercise' and method 'onViewClicked'");
    target.rlExercise = finder.castView(view, R.id.rl_exercise, "field 'rlExercise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sporting, "field 'rlSporting' and method 'onViewClicked'");
    target.rlSporting = finder.castView(view, R.id.rl_sporting, "field 'rlSporting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_organization, "field 'rlOrganization' and method 'onViewClicked'");
    target.rlOrganization = finder.castView(view, R.id.rl_organization, "field 'rlOrganization'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_study, "field 'rlStudy' and method 'onViewClicked'");
    target.rlStudy = finder.castView(view, R.id.rl_study, "field 'rlStudy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'onViewClicked'");
    target.rlTest = finder.castView(view, R.id.rl_test, "field 'rlTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_repairs, "field 'rlRepairs' and method 'onViewClicked'");
    target.rlRepairs = finder.castView(view, R.id.rl_repairs, "field 'rlRepairs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    // The avatar image shares the same click path as the settings entry. In onViewClicked both ids
    // fall into the same case.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_allorder, "field 'rlAllorder' and method 'onViewClicked'");
    target.rlAllorder = finder.castView(view, R.id.rl_allorder, "field 'rlAllorder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_waitorder, "field 'rlWaitorder' and method 'onViewClicked'");
    target.rlWaitorder = finder.castView(view, R.id.rl_waitorder, "field 'rlWaitorder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_payorder, "field 'rlPayorder' and method 'onViewClicked'");
    target.rlPayorder = finder.castView(view, R.id.rl_payorder, "field 'rlPayorder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.refundorder, "field 'refundorder' and method 'onViewClicked'");
    target.refundorder = finder.castView(view, R.id.refundorder, "field 'refundorder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    // This field keeps its underscore name, which matches the declaration in MineFragment.
    // Renaming one side needs the same change here and in reset.
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rl_img' and method 'onViewClicked'");
    target.rl_img = finder.castView(view, R.id.rl_img, "field 'rl_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_redpacket, "field 'rlRedpacket' and method 'onViewClicked'");
    target.rlRedpacket = finder.castView(view, R.id.rl_redpacket, "field 'rlRedpacket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          
          target.onViewClicked(v);
        }
      });
    // topMsg is looked up only so the fragment can show or hide it by API level. No listener is
    // attached.
    view = finder.findRequiredView(source, R.id.top_msg, "field 'topMsg'");
    target.topMsg = finder.castView(view, R.id.top_msg, "field 'topMsg'");
  }

  @Override
  public void reset(T target) {
    target.ivMessage = null;
    target.ivSetting = null;
    target.tvName = null;
    target.rlSite = null;
    target.rlExercise = null;
    target.rlSporting = null;
    target.rlOrganization = null;
    target.rlStudy = null;
    target.rlTest = null;
    target.rlRepairs = null;
    target.userIcon = null;
    target.rlAllorder = null;
    target.rlWaitorder = null;
    target.rlPayorder = null;
    target.refundorder = null;
    target.rlComment = null;
    target.rl_img = null;
    target.rlRedpacket = null;
    target.topMsg = null;
  }
}
