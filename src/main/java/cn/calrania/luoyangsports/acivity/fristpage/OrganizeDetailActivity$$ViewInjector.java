/*
 * Binds the views of OrganizeDetailActivity by id and wires its click handlers through
 * ButterKnife. inject looks up each view in source, casts it to the field's type and stores it on
 * target. Four layouts (rl_ok, rl_people, rl_phone and rl_address) also get a debouncing listener
 * that forwards to target.onViewClicked. reset sets every bound field back to null so the activity
 * stops holding its views. inject can only succeed once the layout holding these ids has been set,
 * because each lookup is a required one.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.ObservableScrollView;

/**
 * The type bound T lets inject assign the package-visible view fields of OrganizeDetailActivity or
 * any subclass directly, without reflection.
 */
public class OrganizeDetailActivity$$ViewInjector<T extends OrganizeDetailActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception that names the quoted field when the id is
        // missing from source. castView then fails with the same description when the found view
        // is not of the field's declared type, so a layout mismatch surfaces here rather than
        // later as a null view.
        target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.layoutCategoryTopbar = finder.castView(finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        target.topimg = finder.castView(finder.findRequiredView(source, R.id.topimg, "field 'topimg'"), R.id.topimg, "field 'topimg'");
        target.userIcon = finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvNotice = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'");
        target.tvNoticedetail = finder.castView(finder.findRequiredView(source, R.id.tv_noticedetail, "field 'tvNoticedetail'"), R.id.tv_noticedetail, "field 'tvNoticedetail'");
        target.ivAddress = finder.castView(finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'"), R.id.iv_address, "field 'ivAddress'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.ivPhone = finder.castView(finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvRecruit = finder.castView(finder.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit'"), R.id.tv_recruit, "field 'tvRecruit'");
        target.tvRecruitdetail = finder.castView(finder.findRequiredView(source, R.id.tv_recruitdetail, "field 'tvRecruitdetail'"), R.id.tv_recruitdetail, "field 'tvRecruitdetail'");
        // The WebView is bound here like the other views; its settings and content are configured
        // by the activity once detail data arrives.
        target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        // One local is reused for the four clickable layouts, because each needs the found view
        // both for the field cast and for attaching its listener.
        View view;
        // The description names both the field and the handler method, so a missing id reports
        // everything that depends on this view.
        view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
        target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any of
        // these listeners is still being handled, which prevents double dialogs or duplicate
        // activity starts from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as rl_ok; onViewClicked tells the layouts apart by view id, so all four
        // share one handler.
        view = finder.findRequiredView(source, R.id.rl_people, "field 'rlPeople' and method 'onViewClicked'");
        target.rlPeople = finder.castView(view, R.id.rl_people, "field 'rlPeople'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivPeople = finder.castView(finder.findRequiredView(source, R.id.iv_people, "field 'ivPeople'"), R.id.iv_people, "field 'ivPeople'");
        target.tvApplystute = finder.castView(finder.findRequiredView(source, R.id.tv_applystute, "field 'tvApplystute'"), R.id.tv_applystute, "field 'tvApplystute'");
        target.rlOkup = finder.castView(finder.findRequiredView(source, R.id.rl_okup, "field 'rlOkup'"), R.id.rl_okup, "field 'rlOkup'");
        // The phone row is clickable; its handler only acts once organization data has loaded.
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        // rl_address is bound with a click listener like the others, and the click goes to the
        // same shared handler.
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The grid and scroll view are project view types, so castView checks against those custom
        // classes rather than the framework ones.
        target.gvChosetimegrid = finder.castView(finder.findRequiredView(source, R.id.gv_chosetimegrid, "field 'gvChosetimegrid'"), R.id.gv_chosetimegrid, "field 'gvChosetimegrid'");
        target.hlScrolltime = finder.castView(finder.findRequiredView(source, R.id.hl_scrolltime, "field 'hlScrolltime'"), R.id.hl_scrolltime, "field 'hlScrolltime'");
        target.tvPeoplenum = finder.castView(finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'"), R.id.tv_peoplenum, "field 'tvPeoplenum'");
    }

    /**
     * Nulls every field that inject assigned, including the four clickable layouts, so nothing
     * here keeps references to the destroyed view tree; the listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.imgBack = null;
        target.rlBack = null;
        target.layoutCategoryTopbar = null;
        target.topimg = null;
        target.userIcon = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvNotice = null;
        target.tvNoticedetail = null;
        target.ivAddress = null;
        target.tvAddress = null;
        target.ivPhone = null;
        target.tvPhone = null;
        target.tvRecruit = null;
        target.tvRecruitdetail = null;
        target.webview = null;
        target.rlOk = null;
        target.rlPeople = null;
        target.ivPeople = null;
        target.tvApplystute = null;
        target.rlOkup = null;
        target.rlPhone = null;
        target.tvFind = null;
        target.rlAddress = null;
        target.gvChosetimegrid = null;
        target.hlScrolltime = null;
        target.tvPeoplenum = null;
    }
}
