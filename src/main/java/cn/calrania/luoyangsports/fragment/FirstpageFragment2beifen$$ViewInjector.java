/*
 * Binds the home-page fragment's views to its fields and routes taps on its shortcut views to its
 * onViewClicked handler. inject finds each view by resource id in source through the ButterKnife
 * Finder, casts it to the field's type and stores it on target. For ten of those views it also
 * installs a click listener that forwards the tapped view to target.onViewClicked. reset nulls the
 * same 29 fields. The fragment calls inject from onCreateView and reset from onDestroyView, so the
 * fields hold views only between those two calls.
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
 * The type bound lets this injector serve the fragment or any subclass, because it only touches
 * fields and the click handler that the fragment declares.
 */
public class FirstpageFragment2beifen$$ViewInjector<T extends FirstpageFragment2beifen> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. findRequiredView throws with the quoted description if the
     * layout lacks the id, and castView throws if the view is not of the field's type. So a layout
     * that drops or retypes any of these ids makes inject fail for the whole fragment.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The banner is the carousel that the fragment later fills with pages, a click listener
        // and auto-scrolling.
        target.banner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.ivSite = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_site, "field 'ivSite'"), R.id.iv_site, "field 'ivSite'");
        // The view is kept in a local because it is needed twice: once cast into the field and
        // once to receive the click listener.
        View view2 = (View) finder.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
        target.rlSite = (RelativeLayout) finder.castView(view2, R.id.rl_site, "field 'rlSite'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a tile opens its
        // screen once. The click is handed to onViewClicked, which chooses the action from the
        // view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so the anonymous listener can capture it. The listener passes
                // the view it was set on, so onViewClicked sees the id of the tapped container and
                // not of the icon inside it.
                target.onViewClicked(clicked);
            }
        });
        target.ivTrain = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_train, "field 'ivTrain'"), R.id.iv_train, "field 'ivTrain'");
        View view3 = (View) finder.findRequiredView(source, R.id.rl_train, "field 'rlTrain' and method 'onViewClicked'");
        target.rlTrain = (RelativeLayout) finder.castView(view3, R.id.rl_train, "field 'rlTrain'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivStudy = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_study, "field 'ivStudy'"), R.id.iv_study, "field 'ivStudy'");
        View view4 = (View) finder.findRequiredView(source, R.id.rl_study, "field 'rlStudy' and method 'onViewClicked'");
        target.rlStudy = (RelativeLayout) finder.castView(view4, R.id.rl_study, "field 'rlStudy'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivWalkway = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_walkway, "field 'ivWalkway'"), R.id.iv_walkway, "field 'ivWalkway'");
        View view5 = (View) finder.findRequiredView(source, R.id.rl_walkway, "field 'rlWalkway' and method 'onViewClicked'");
        target.rlWalkway = (RelativeLayout) finder.castView(view5, R.id.rl_walkway, "field 'rlWalkway'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivShop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'"), R.id.iv_shop, "field 'ivShop'");
        View view6 = (View) finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
        target.rlShop = (RelativeLayout) finder.castView(view6, R.id.rl_shop, "field 'rlShop'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivOrganize = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_organize, "field 'ivOrganize'"), R.id.iv_organize, "field 'ivOrganize'");
        View view7 = (View) finder.findRequiredView(source, R.id.rl_organize, "field 'rlOrganize' and method 'onViewClicked'");
        target.rlOrganize = (RelativeLayout) finder.castView(view7, R.id.rl_organize, "field 'rlOrganize'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivConstitution = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_constitution, "field 'ivConstitution'"), R.id.iv_constitution, "field 'ivConstitution'");
        View view8 = (View) finder.findRequiredView(source, R.id.rl_constitution, "field 'rlConstitution' and method 'onViewClicked'");
        target.rlConstitution = (RelativeLayout) finder.castView(view8, R.id.rl_constitution, "field 'rlConstitution'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivReport = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report, "field 'ivReport'"), R.id.iv_report, "field 'ivReport'");
        View view9 = (View) finder.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
        target.rlReport = (RelativeLayout) finder.castView(view9, R.id.rl_report, "field 'rlReport'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewSign is kept as a plain View, so no cast step is needed.
        target.viewSign = (View) finder.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
        // The scan icon itself is the tap target here, unlike the tiles, where the surrounding
        // RelativeLayout receives the tap.
        View view10 = (View) finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = (ImageView) finder.castView(view10, R.id.iv_scan, "field 'ivScan'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tap on servicePhone goes to onViewClicked, which asks the server for the contact
        // number before any dialog appears.
        View view11 = (View) finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone' and method 'onViewClicked'");
        target.servicePhone = (ImageView) finder.castView(view11, R.id.service_phone, "field 'servicePhone'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // topMsg is shown or hidden by API level in the fragment's onCreateView, which runs right
        // after this injection.
        target.topMsg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_msg, "field 'topMsg'"), R.id.top_msg, "field 'topMsg'");
        // These eight labels, and the matching iv* icons above, are filled by index from the
        // sorted server icon list, in this order: site, train, study, walkway, shop, organize,
        // constitution, report.
        target.tvSite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'"), R.id.tv_site, "field 'tvSite'");
        target.tvTrain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_train, "field 'tvTrain'"), R.id.tv_train, "field 'tvTrain'");
        target.tv_study = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_study, "field 'tv_study'"), R.id.tv_study, "field 'tv_study'");
        target.tvWalkway = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_walkway, "field 'tvWalkway'"), R.id.tv_walkway, "field 'tvWalkway'");
        target.tvShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'");
        target.tvOrganize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_organize, "field 'tvOrganize'"), R.id.tv_organize, "field 'tvOrganize'");
        target.tvConstitution = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_constitution, "field 'tvConstitution'"), R.id.tv_constitution, "field 'tvConstitution'");
        target.tvReport = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report, "field 'tvReport'"), R.id.tv_report, "field 'tvReport'");
    }

    /**
     * Clears every field that inject sets, so the fragment keeps no reference to views of a
     * destroyed view hierarchy. Click listeners already set on the views are not touched here.
     */
    @Override
    public void reset(T target) {
        target.banner = null;
        target.ivSite = null;
        target.rlSite = null;
        target.ivTrain = null;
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
        target.servicePhone = null;
        target.topMsg = null;
        target.tvSite = null;
        target.tvTrain = null;
        target.tv_study = null;
        target.tvWalkway = null;
        target.tvShop = null;
        target.tvOrganize = null;
        target.tvConstitution = null;
        target.tvReport = null;
    }
}
