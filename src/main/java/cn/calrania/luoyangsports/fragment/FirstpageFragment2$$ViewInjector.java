/*
 * Binds the views of an inflated first-page layout to the fields of a FirstpageFragment2 and
 * routes its clickable views to the fragment's single click handler. inject looks up each id in
 * the source, casts the view to the field's declared type and stores it, and for nine ids it also
 * attaches a click listener that calls target.onViewClicked with the clicked view. reset nulls the
 * same 21 fields that inject sets. inject must run on a view tree that already contains every id,
 * since each lookup is a required one, and reset undoes only the field assignments.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The bound on T lets the injector write the fragment's package-private fields directly, which is
 * why it sits in the same package as the fragment.
 */
public class FirstpageFragment2$$ViewInjector<T extends FirstpageFragment2> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field, and the method where one applies, so that a failed
   * lookup or cast reports which binding broke. findRequiredView throws rather than returning null
   * when the id is absent, so no field is ever left null after a successful inject.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against ConvenientBanner before assigning it, so a layout
    // that used another widget type under this id fails here instead of at the first use of
    // banner.
    target.banner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.ivSite = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_site, "field 'ivSite'"), R.id.iv_site, "field 'ivSite'");
    // One local is reused for each view that needs both a field and a listener, because the same
    // found view must receive the cast and the setOnClickListener call.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = (RelativeLayout) finder.castView(view, R.id.rl_site, "field 'rlSite'");
    // DebouncingOnClickListener filters rapid repeat clicks and then forwards to doClick. All nine
    // listeners call the same onViewClicked, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTrain = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_train, "field 'ivTrain'"), R.id.iv_train, "field 'ivTrain'");
    target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.rl_train, "field 'rlTrain' and method 'onViewClicked'");
    target.rlTrain = (RelativeLayout) finder.castView(view, R.id.rl_train, "field 'rlTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivStudy = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_study, "field 'ivStudy'"), R.id.iv_study, "field 'ivStudy'");
    view = (View) finder.findRequiredView(source, R.id.rl_study, "field 'rlStudy' and method 'onViewClicked'");
    target.rlStudy = (RelativeLayout) finder.castView(view, R.id.rl_study, "field 'rlStudy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWalkway = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_walkway, "field 'ivWalkway'"), R.id.iv_walkway, "field 'ivWalkway'");
    view = (View) finder.findRequiredView(source, R.id.rl_walkway, "field 'rlWalkway' and method 'onViewClicked'");
    target.rlWalkway = (RelativeLayout) finder.castView(view, R.id.rl_walkway, "field 'rlWalkway'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'"), R.id.iv_shop, "field 'ivShop'");
    view = (View) finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = (RelativeLayout) finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivOrganize = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_organize, "field 'ivOrganize'"), R.id.iv_organize, "field 'ivOrganize'");
    view = (View) finder.findRequiredView(source, R.id.rl_organize, "field 'rlOrganize' and method 'onViewClicked'");
    target.rlOrganize = (RelativeLayout) finder.castView(view, R.id.rl_organize, "field 'rlOrganize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivConstitution = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_constitution, "field 'ivConstitution'"), R.id.iv_constitution, "field 'ivConstitution'");
    view = (View) finder.findRequiredView(source, R.id.rl_constitution, "field 'rlConstitution' and method 'onViewClicked'");
    target.rlConstitution = (RelativeLayout) finder.castView(view, R.id.rl_constitution, "field 'rlConstitution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivReport = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report, "field 'ivReport'"), R.id.iv_report, "field 'ivReport'");
    view = (View) finder.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = (RelativeLayout) finder.castView(view, R.id.rl_report, "field 'rlReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No castView step is needed here because the field is a plain View, the type findRequiredView
    // already returns.
    target.viewSign = (View) finder.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    // The scan icon is the only clickable binding whose field is an ImageView rather than a
    // RelativeLayout.
    view = (View) finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = (ImageView) finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topMsg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_msg, "field 'topMsg'"), R.id.top_msg, "field 'topMsg'");
  }

  /**
   * Only the field references are cleared. The listeners stay attached to the views, and a later
   * inject on the same view tree sets new listeners that replace them.
   */
  @Override
  public void reset(T target) {
    target.banner = null;
    target.ivSite = null;
    target.rlSite = null;
    target.ivTrain = null;
    target.textView = null;
    target.rlTrain = null;
    target.ivStudy = null;
    target.rlStudy = null;
    target.ivWalkway = null;
    target.rlWalkway = null;
    target.ivShop = null;
    target.rlShop = null;
    target.ivOrganize = null;
    target.rlOrganize = null;
    target.ivConstitution = null;
    target.rlConstitution = null;
    target.ivReport = null;
    target.rlReport = null;
    target.viewSign = null;
    target.ivScan = null;
    target.topMsg = null;
  }
}
