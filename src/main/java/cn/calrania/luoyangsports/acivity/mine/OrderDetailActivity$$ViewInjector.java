/*
 * Binds OrderDetailActivity's views to its fields once its layout is set. inject looks up each id
 * in source, casts the view to the field's type and stores it. It also attaches click listeners to
 * three buttons, and each listener forwards to onViewClicked. Every lookup goes through
 * findRequiredView, so a missing id fails at once with the quoted field description instead of
 * leaving a null field to fail later. reset sets the same fields back to null so the target no
 * longer holds its views.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once per binding. source is the object the views are searched in, which is the activity
     * itself when ButterKnife.inject(this) is called. Lookups run in a fixed order, and the first
     * missing or wrongly typed view stops the rest, so the fields after it stay unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts the found View to the field's declared type, for example TextView for
        // tvStute. If tv_stute in the layout is some other type, the call fails here and reports
        // the description text.
        view = finder.findRequiredView(source, R.id.tv_stute, "field 'tvStute'");
        target.tvStute = finder.castView(view, R.id.tv_stute, "field 'tvStute'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
        target.tvOrdernum = finder.castView(view, R.id.tv_ordernum, "field 'tvOrdernum'");
        view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
        target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
        view = finder.findRequiredView(source, R.id.lv_orderdetaillist, "field 'lvOrderdetaillist'");
        target.lvOrderdetaillist = finder.castView(view, R.id.lv_orderdetaillist, "field 'lvOrderdetaillist'");
        view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'");
        target.tvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'tvTotalprice'");
        // The description names both the field and the method because this one view feeds both.
        // btn_pay, btn_detail and btn_delete all share onViewClicked, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
        // still being handled, so a quick double tap does not call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
        target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.rl_stute, "field 'rlStute'");
        target.rlStute = finder.castView(view, R.id.rl_stute, "field 'rlStute'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        view = finder.findRequiredView(source, R.id.ll_stute, "field 'llStute'");
        target.llStute = finder.castView(view, R.id.ll_stute, "field 'llStute'");
        // viewLine is declared as a plain View, so no cast is needed and the found view is stored
        // as it is.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tv_contentnum, "field 'tvContentnum'");
        target.tvContentnum = finder.castView(view, R.id.tv_contentnum, "field 'tvContentnum'");
        view = finder.findRequiredView(source, R.id.rl_countprice, "field 'rlCountprice'");
        target.rlCountprice = finder.castView(view, R.id.rl_countprice, "field 'rlCountprice'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_topicon, "field 'ivTopicon'");
        target.ivTopicon = finder.castView(view, R.id.iv_topicon, "field 'ivTopicon'");
    }

    /**
     * Must clear every field that inject sets. A field added to inject but not to this method
     * stays referenced after reset.
     */
    @Override public void reset(T target) {
        target.tvStute = null;
        target.tvPrice = null;
        target.tvOrdernum = null;
        target.tvOrdertime = null;
        target.lvOrderdetaillist = null;
        target.tvTotalprice = null;
        target.btnPay = null;
        target.btnDetail = null;
        target.rlBottom = null;
        target.rlStute = null;
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.llStute = null;
        target.viewLine = null;
        target.tvContentnum = null;
        target.rlCountprice = null;
        target.btnDelete = null;
        target.ivTopicon = null;
    }
}
