/*
 * Binds the site screen's layout views to SiteActivity's fields and sends their clicks to the
 * activity's handlers, following ButterKnife's injector contract. inject looks up each view by
 * resource id through the Finder, casts it to the field's declared type and stores it on the
 * target. For clickable views it also attaches a debouncing listener that calls back into the
 * target. reset clears every field inject filled, so the two methods must change together whenever
 * a binding is added or removed.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * Generic over T so the same bindings apply to subclasses of SiteActivity; because it writes the
 * target's fields directly, those fields must not be private in SiteActivity.
 */
public class SiteActivity$$ViewInjector<T extends SiteActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached before the
    // next findRequiredView overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and its message
    // names this field and method, so a layout without btn_sequence fails here rather than later
    // with a NullPointerException.
    view = finder.findRequiredView(source, R.id.btn_sequence, "field 'btnSequence' and method 'onViewClicked'");
    // castView converts to the declared type of btnSequence, a RelativeLayout in SiteActivity; a
    // mismatch raises an exception naming the field.
    target.btnSequence = finder.castView(view, R.id.btn_sequence, "field 'btnSequence'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after handling
    // one has run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The clicked view is passed on so SiteActivity.onViewClicked can switch on its id; all
        // buttons bound this way share that one method.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sequence1, "field 'btnSequence1' and method 'onViewClicked'");
    target.btnSequence1 = finder.castView(view, R.id.btn_sequence1, "field 'btnSequence1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bindings without a click handler are only looked up and cast, but the layout must still
    // contain each id or inject throws.
    view = finder.findRequiredView(source, R.id.lv_shoplist, "field 'lvShoplist'");
    target.lvShoplist = finder.castView(view, R.id.lv_shoplist, "field 'lvShoplist'");
    view = finder.findRequiredView(source, R.id.sv_list, "field 'svList'");
    target.svList = finder.castView(view, R.id.sv_list, "field 'svList'");
    view = finder.findRequiredView(source, R.id.ll_item_center1, "field 'llItemCenter1'");
    target.llItemCenter1 = finder.castView(view, R.id.ll_item_center1, "field 'llItemCenter1'");
    view = finder.findRequiredView(source, R.id.ll_item_center, "field 'llItemCenter'");
    target.llItemCenter = finder.castView(view, R.id.ll_item_center, "field 'llItemCenter'");
    view = finder.findRequiredView(source, R.id.rl_goods_topcheck, "field 'llgoodstopcheck'");
    target.llgoodstopcheck = finder.castView(view, R.id.rl_goods_topcheck, "field 'llgoodstopcheck'");
    view = finder.findRequiredView(source, R.id.ll_topheight, "field 'lltopheight'");
    target.lltopheight = finder.castView(view, R.id.ll_topheight, "field 'lltopheight'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.tv_global, "field 'tvGlobal'");
    target.tvGlobal = finder.castView(view, R.id.tv_global, "field 'tvGlobal'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_table0, "field 'tvTable0'");
    target.tvTable0 = finder.castView(view, R.id.tv_table0, "field 'tvTable0'");
    // The rlTable rows take the tap as whole containers, while their icon and label children are
    // bound separately so the activity can set each image and text.
    view = finder.findRequiredView(source, R.id.rl_table0, "field 'rlTable0' and method 'onViewClicked'");
    target.rlTable0 = finder.castView(view, R.id.rl_table0, "field 'rlTable0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_table1, "field 'ivTable1'");
    target.ivTable1 = finder.castView(view, R.id.iv_table1, "field 'ivTable1'");
    view = finder.findRequiredView(source, R.id.tv_table1, "field 'tvTable1'");
    target.tvTable1 = finder.castView(view, R.id.tv_table1, "field 'tvTable1'");
    view = finder.findRequiredView(source, R.id.rl_table1, "field 'rlTable1' and method 'onViewClicked'");
    target.rlTable1 = finder.castView(view, R.id.rl_table1, "field 'rlTable1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_table2, "field 'ivTable2'");
    target.ivTable2 = finder.castView(view, R.id.iv_table2, "field 'ivTable2'");
    view = finder.findRequiredView(source, R.id.tv_table2, "field 'tvTable2'");
    target.tvTable2 = finder.castView(view, R.id.tv_table2, "field 'tvTable2'");
    view = finder.findRequiredView(source, R.id.rl_table2, "field 'rlTable2' and method 'onViewClicked'");
    target.rlTable2 = finder.castView(view, R.id.rl_table2, "field 'rlTable2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_table3, "field 'ivTable3'");
    target.ivTable3 = finder.castView(view, R.id.iv_table3, "field 'ivTable3'");
    view = finder.findRequiredView(source, R.id.tv_table3, "field 'tvTable3'");
    target.tvTable3 = finder.castView(view, R.id.tv_table3, "field 'tvTable3'");
    view = finder.findRequiredView(source, R.id.rl_table3, "field 'rlTable3' and method 'onViewClicked'");
    target.rlTable3 = finder.castView(view, R.id.rl_table3, "field 'rlTable3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_table4, "field 'ivTable4'");
    target.ivTable4 = finder.castView(view, R.id.iv_table4, "field 'ivTable4'");
    view = finder.findRequiredView(source, R.id.tv_table4, "field 'tvTable4'");
    target.tvTable4 = finder.castView(view, R.id.tv_table4, "field 'tvTable4'");
    view = finder.findRequiredView(source, R.id.rl_table4, "field 'rlTable4' and method 'onViewClicked'");
    target.rlTable4 = finder.castView(view, R.id.rl_table4, "field 'rlTable4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
    target.btnGlobal = finder.castView(view, R.id.btn_global, "field 'btnGlobal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_distance, "field 'btnDistance' and method 'onViewClicked'");
    target.btnDistance = finder.castView(view, R.id.btn_distance, "field 'btnDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_global1, "field 'tvGlobal1'");
    target.tvGlobal1 = finder.castView(view, R.id.tv_global1, "field 'tvGlobal1'");
    view = finder.findRequiredView(source, R.id.btn_global1, "field 'btnGlobal1' and method 'onViewClicked'");
    target.btnGlobal1 = finder.castView(view, R.id.btn_global1, "field 'btnGlobal1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.btn_distance1, "field 'btnDistance1' and method 'onViewClicked'");
    target.btnDistance1 = finder.castView(view, R.id.btn_distance1, "field 'btnDistance1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more1, "field 'tvMore1'");
    target.tvMore1 = finder.castView(view, R.id.tv_more1, "field 'tvMore1'");
    view = finder.findRequiredView(source, R.id.rl_map, "field 'rlMap' and method 'onViewClicked'");
    target.rlMap = finder.castView(view, R.id.rl_map, "field 'rlMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // rl_map is the only binding wired to the no-argument onViewClicked overload, so no view
        // is passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek'");
    target.ivSeek = finder.castView(view, R.id.iv_seek, "field 'ivSeek'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.layout_search_bar, "field 'layoutSearchBar' and method 'onViewClicked'");
    target.layoutSearchBar = finder.castView(view, R.id.layout_search_bar, "field 'layoutSearchBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.iv_table0, "field 'ivTable0'");
    target.ivTable0 = finder.castView(view, R.id.iv_table0, "field 'ivTable0'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void reset(T target) {
    target.btnSequence = null;
    target.btnSequence1 = null;
    target.lvShoplist = null;
    target.svList = null;
    target.llItemCenter1 = null;
    target.llItemCenter = null;
    target.llgoodstopcheck = null;
    target.lltopheight = null;
    target.llList = null;
    target.tvGlobal = null;
    target.tvPrice = null;
    target.tvMore = null;
    target.tvTable0 = null;
    target.rlTable0 = null;
    target.ivTable1 = null;
    target.tvTable1 = null;
    target.rlTable1 = null;
    target.ivTable2 = null;
    target.tvTable2 = null;
    target.rlTable2 = null;
    target.ivTable3 = null;
    target.tvTable3 = null;
    target.rlTable3 = null;
    target.ivTable4 = null;
    target.tvTable4 = null;
    target.rlTable4 = null;
    target.btnGlobal = null;
    target.btnDistance = null;
    target.tvGlobal1 = null;
    target.btnGlobal1 = null;
    target.tvPrice1 = null;
    target.btnDistance1 = null;
    target.tvMore1 = null;
    target.rlMap = null;
    target.rlBack = null;
    target.ivSeek = null;
    target.etSearch = null;
    target.layoutSearchBar = null;
    target.rlTop = null;
    target.ivTable0 = null;
    target.banner = null;
  }
}
