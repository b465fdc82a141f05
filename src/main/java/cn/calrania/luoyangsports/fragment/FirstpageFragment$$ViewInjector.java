/*
 * Binds the first-page layout's views to FirstpageFragment's fields and wires its clickable
 * containers back to the fragment. inject looks each id up in source through the Finder, casts the
 * view to the field's type and stores it on the target. The eight rl_ containers also get a click
 * listener that forwards the tapped view to target.onViewClicked, which switches on its id. reset
 * nulls the same eighteen fields, so the two methods must be kept in step whenever a field is
 * added or dropped.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * T is bounded by FirstpageFragment so that its package-private view fields can be assigned
 * directly from this class in the same package.
 */
public class FirstpageFragment$$ViewInjector<T extends cn.calrania.luoyangsports.fragment.FirstpageFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the view tree to search, the inflated root passed to ButterKnife.inject.
   * findRequiredView throws, naming the quoted field, when an id is absent, so a layout lacking
   * any of these ids fails here instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // castView converts the found View to the field's declared type, ConvenientBanner here; a
    // layout element of another class makes this cast fail with the same description.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_site, "field 'ivSite'");
    target.ivSite = finder.castView(view, R.id.iv_site, "field 'ivSite'");
    // The description names both the field and onViewClicked because this one view is stored and
    // is also used as a click source; the listener below is set on the same instance.
    view = finder.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = finder.castView(view, R.id.rl_site, "field 'rlSite'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one is accepted, so
    // a quick double tap on a tile starts only one activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All eight containers forward to the same method, which tells them apart by p0.getId().
          target.onViewClicked(p0);
        }
      });
    // The field is ivEShop while the id is iv_shop; the quoted text follows the field name, not
    // the id.
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivEShop'");
    target.ivEShop = finder.castView(view, R.id.iv_shop, "field 'ivEShop'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlshop' and method 'onViewClicked'");
    target.rlshop = finder.castView(view, R.id.rl_shop, "field 'rlshop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_study, "field 'ivStudy'");
    target.ivStudy = finder.castView(view, R.id.iv_study, "field 'ivStudy'");
    view = finder.findRequiredView(source, R.id.rl_study, "field 'rlStudy' and method 'onViewClicked'");
    target.rlStudy = finder.castView(view, R.id.rl_study, "field 'rlStudy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_train, "field 'ivTrain'");
    target.ivTrain = finder.castView(view, R.id.iv_train, "field 'ivTrain'");
    view = finder.findRequiredView(source, R.id.rl_train, "field 'rlTrain' and method 'onViewClicked'");
    target.rlTrain = finder.castView(view, R.id.rl_train, "field 'rlTrain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_organize, "field 'ivOrganize'");
    target.ivOrganize = finder.castView(view, R.id.iv_organize, "field 'ivOrganize'");
    view = finder.findRequiredView(source, R.id.rl_organize, "field 'rlOrganize' and method 'onViewClicked'");
    target.rlOrganize = finder.castView(view, R.id.rl_organize, "field 'rlOrganize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_constitution, "field 'ivConstitution'");
    target.ivConstitution = finder.castView(view, R.id.iv_constitution, "field 'ivConstitution'");
    view = finder.findRequiredView(source, R.id.rl_constitution, "field 'rlConstitution' and method 'onViewClicked'");
    target.rlConstitution = finder.castView(view, R.id.rl_constitution, "field 'rlConstitution'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_walkway, "field 'ivWalkway'");
    target.ivWalkway = finder.castView(view, R.id.iv_walkway, "field 'ivWalkway'");
    view = finder.findRequiredView(source, R.id.rl_walkway, "field 'rlWalkway' and method 'onViewClicked'");
    target.rlWalkway = finder.castView(view, R.id.rl_walkway, "field 'rlWalkway'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_report, "field 'ivReport'");
    target.ivReport = finder.castView(view, R.id.iv_report, "field 'ivReport'");
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = finder.castView(view, R.id.rl_report, "field 'rlReport'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list gets no listener here; the fragment sets its item click listener itself after
    // injection.
    view = finder.findRequiredView(source, R.id.lv_firstlist, "field 'lvFirstlist'");
    target.lvFirstlist = finder.castView(view, R.id.lv_firstlist, "field 'lvFirstlist'");
  }

  /**
   * Nulls every field assigned in inject so the fragment keeps no views after onDestroyView. The
   * click listeners are not removed and stay attached to the views.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.ivSite = null;
    target.rlSite = null;
    target.ivEShop = null;
    target.rlshop = null;
    target.ivStudy = null;
    target.rlStudy = null;
    target.ivTrain = null;
    target.rlTrain = null;
    target.ivOrganize = null;
    target.rlOrganize = null;
    target.ivConstitution = null;
    target.rlConstitution = null;
    target.ivWalkway = null;
    target.rlWalkway = null;
    target.ivReport = null;
    target.rlReport = null;
    target.lvFirstlist = null;
  }
}
