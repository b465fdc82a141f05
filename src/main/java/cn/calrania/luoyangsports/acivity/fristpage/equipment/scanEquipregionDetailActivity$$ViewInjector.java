/*
 * Binds the detail screen's layout views to the activity's fields and attaches the repair row's
 * click to onViewClicked, while reset clears the same fields again. Each view is found with
 * findRequiredView in source and then cast to the field's type, so a missing id or a view of the
 * wrong type fails during inject rather than on first use. The activity calls ButterKnife.inject
 * after setContentView, which leads here.
 */
package cn.calrania.luoyangsports.acivity.fristpage.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * The type bound lets this injector serve the activity or a subclass of it, since every field it
 * writes is declared on the activity.
 */
public class scanEquipregionDetailActivity$$ViewInjector<T extends scanEquipregionDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * The finder decides how source is searched; for an activity target the views come from its
     * inflated content view.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // everything bound to rl_repair; the view is kept in a local so the listener can be
        // attached after the cast.
        view = finder.findRequiredView(source, R.id.rl_repair, "field 'rlRepair' and method 'onViewClicked'");
        target.rlRepair = finder.castView(view, R.id.rl_repair, "field 'rlRepair'");
        // The debouncing listener ignores clicks that follow too quickly on an earlier one, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clicked
            ) {
                // The clicked view is not passed on, because onViewClicked takes no arguments.
                target.onViewClicked();
            }
            });
        // The remaining fields are lookups only, with no listeners; each throws during inject if
        // its id is absent from the layout or the view is not of the declared field type.
        target.tvEquipment = finder.castView(finder.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment'"), R.id.tv_equipment, "field 'tvEquipment'");
        target.tvIntroduce = finder.castView(finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'"), R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvAttention = finder.castView(finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'");
        target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        target.layoutCategoryTopbar = finder.castView(finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvStyle = finder.castView(finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'"), R.id.tv_style, "field 'tvStyle'");
        target.rlStyle = finder.castView(finder.findRequiredView(source, R.id.rl_style, "field 'rlStyle'"), R.id.rl_style, "field 'rlStyle'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvStute = finder.castView(finder.findRequiredView(source, R.id.tv_stute, "field 'tvStute'"), R.id.tv_stute, "field 'tvStute'");
        target.tvRightstute = finder.castView(finder.findRequiredView(source, R.id.tv_rightstute, "field 'tvRightstute'"), R.id.tv_rightstute, "field 'tvRightstute'");
        target.tvRegion = finder.castView(finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'");
        target.tvRightregion = finder.castView(finder.findRequiredView(source, R.id.tv_rightregion, "field 'tvRightregion'"), R.id.tv_rightregion, "field 'tvRightregion'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvRightaddress = finder.castView(finder.findRequiredView(source, R.id.tv_rightaddress, "field 'tvRightaddress'"), R.id.tv_rightaddress, "field 'tvRightaddress'");
        target.textView3 = finder.castView(finder.findRequiredView(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'");
    }

    /**
     * Nulls each field that inject set, so the activity no longer holds view references; the click
     * listener stays attached to the view itself.
     */
    @Override public void reset(T target) {
        target.rlRepair = null;
        target.tvEquipment = null;
        target.tvIntroduce = null;
        target.tvAttention = null;
        target.imgBack = null;
        target.rlBack = null;
        target.tvFind = null;
        target.layoutCategoryTopbar = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvStyle = null;
        target.rlStyle = null;
        target.tvTime = null;
        target.tvStute = null;
        target.tvRightstute = null;
        target.tvRegion = null;
        target.tvRightregion = null;
        target.tvAddress = null;
        target.tvRightaddress = null;
        target.textView3 = null;
    }
}
