/*
 * Binds the activity's layout views to its fields for ButterKnife. inject looks up each of 15
 * required views by id in source through the finder, casts it to the field's type and stores it on
 * target. reset sets the same 15 fields back to null. Four of the views (back, venue panel, search
 * bar and location button) also get a click listener that forwards to target.onViewClicked, so
 * that method must tell them apart by view id. inject must run after the layout is set, since
 * every lookup is required.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class VenueMapActivity$$ViewInjector<T extends VenueMapActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each of the four clickable views, because the field cast and the
        // listener must go to the same found instance.
        View view;
        // findRequiredView fails with this description when the id is missing from the layout, and
        // the description names both the field and the method that need the view.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A view with no click binding is found and cast in one expression. castView fails with
        // the field description if the view's class does not fit the field type, e.g. a TextView
        // under the id bound to the ProgressBar field pb.
        target.btnSearch = finder.castView(finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
        target.inputEdittext = finder.castView(finder.findRequiredView(source, R.id.input_edittext, "field 'inputEdittext'"), R.id.input_edittext, "field 'inputEdittext'");
        target.searchBarLayout = finder.castView(finder.findRequiredView(source, R.id.search_bar_layout, "field 'searchBarLayout'"), R.id.search_bar_layout, "field 'searchBarLayout'");
        target.poiName = finder.castView(finder.findRequiredView(source, R.id.poi_name, "field 'poiName'"), R.id.poi_name, "field 'poiName'");
        target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        target.poiDetail = finder.castView(finder.findRequiredView(source, R.id.poi_detail, "field 'poiDetail'"), R.id.poi_detail, "field 'poiDetail'");
        view = finder.findRequiredView(source, R.id.rl_venue, "field 'rlVenue' and method 'onViewClicked'");
        target.rlVenue = finder.castView(view, R.id.rl_venue, "field 'rlVenue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivShopPfShanghupingfen = finder.castView(finder.findRequiredView(source, R.id.iv_shop_pf_shanghupingfen, "field 'ivShopPfShanghupingfen'"), R.id.iv_shop_pf_shanghupingfen, "field 'ivShopPfShanghupingfen'");
        target.tvSite = finder.castView(finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'"), R.id.tv_site, "field 'tvSite'");
        target.rlStyle = finder.castView(finder.findRequiredView(source, R.id.rl_style, "field 'rlStyle'"), R.id.rl_style, "field 'rlStyle'");
        target.tvVenuestyle = finder.castView(finder.findRequiredView(source, R.id.tv_venuestyle, "field 'tvVenuestyle'"), R.id.tv_venuestyle, "field 'tvVenuestyle'");
        view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
        target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.pb = finder.castView(finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.rlBack = null;
        target.btnSearch = null;
        target.inputEdittext = null;
        target.searchBarLayout = null;
        target.poiName = null;
        target.tvMore = null;
        target.poiDetail = null;
        target.rlVenue = null;
        target.ivShopPfShanghupingfen = null;
        target.tvSite = null;
        target.rlStyle = null;
        target.tvVenuestyle = null;
        target.layoutSearchBar = null;
        target.pb = null;
        target.ivLocation = null;
    }
}
