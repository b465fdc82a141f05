/*
 * Binds sixteen views of RuningSettingActivity by id and attaches click listeners to six of them.
 * All six forward to the one onViewClicked, which tells them apart by view id. Each listener is a
 * DebouncingOnClickListener, so a tap in the same frame as one just handled is ignored. reset
 * nulls all sixteen fields but leaves the listeners on the views.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class RuningSettingActivity$$ViewInjector<T extends RuningSettingActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so the layout must contain all sixteen ids; a missing one throws and
   * stops injection before the later fields are set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.iv_startspeech, "field 'ivStartspeech'");
    target.ivStartspeech = finder.castView(view, R.id.iv_startspeech, "field 'ivStartspeech'");
    // The description names both the field and the click method, so an error for a missing view
    // reports both bindings.
    view = finder.findRequiredView(source, R.id.rl_startspeech, "field 'rlStartspeech' and method 'onViewClicked'");
    target.rlStartspeech = finder.castView(view, R.id.rl_startspeech, "field 'rlStartspeech'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_encourage, "field 'ivEncourage'");
    target.ivEncourage = finder.castView(view, R.id.iv_encourage, "field 'ivEncourage'");
    view = finder.findRequiredView(source, R.id.rl_encourage, "field 'rlEncourage' and method 'onViewClicked'");
    target.rlEncourage = finder.castView(view, R.id.rl_encourage, "field 'rlEncourage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sexopen, "field 'ivSexopen'");
    target.ivSexopen = finder.castView(view, R.id.iv_sexopen, "field 'ivSexopen'");
    view = finder.findRequiredView(source, R.id.rl_sexopen, "field 'rlSexopen' and method 'onViewClicked'");
    target.rlSexopen = finder.castView(view, R.id.rl_sexopen, "field 'rlSexopen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_updata, "field 'rlUpdata' and method 'onViewClicked'");
    target.rlUpdata = finder.castView(view, R.id.rl_updata, "field 'rlUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_updata, "field 'ivUpdata'");
    target.ivUpdata = finder.castView(view, R.id.iv_updata, "field 'ivUpdata'");
    // For the cheat switch the listener sits on the icon ivIsrun, not on its row, so only taps on
    // the image toggle it.
    view = finder.findRequiredView(source, R.id.iv_isrun, "field 'ivIsrun' and method 'onViewClicked'");
    target.ivIsrun = finder.castView(view, R.id.iv_isrun, "field 'ivIsrun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlIsrun gets no listener; it is bound only so the activity can make the row visible for
    // runs.
    view = finder.findRequiredView(source, R.id.rl_isrun, "field 'rlIsrun'");
    target.rlIsrun = finder.castView(view, R.id.rl_isrun, "field 'rlIsrun'");
    // This row opens the permission sub-screen through onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_jurisdiction, "field 'rlJurisdiction' and method 'onViewClicked'");
    target.rlJurisdiction = finder.castView(view, R.id.rl_jurisdiction, "field 'rlJurisdiction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.tvSex = null;
    target.layoutCategoryTopbar = null;
    target.ivStartspeech = null;
    target.rlStartspeech = null;
    target.ivEncourage = null;
    target.rlEncourage = null;
    target.ivSexopen = null;
    target.rlSexopen = null;
    target.rlUpdata = null;
    target.ivUpdata = null;
    target.ivIsrun = null;
    target.rlIsrun = null;
    target.rlJurisdiction = null;
  }
}
