/*
 * Binds the views of the service point detail layout to the matching fields of
 * ConstitutionDetailActivity, and sends clicks on three of them to its onViewClicked method.
 * inject looks up each id in the source, casts it to the field's type and stores it. reset clears
 * every field that inject set. ButterKnife.inject in the activity runs inject, so the layout must
 * already be set by then.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * T is bounded by the activity so this code can write the activity's package-private fields
 * directly, which is why it sits in the same package.
 */
public class ConstitutionDetailActivity$$ViewInjector<T extends ConstitutionDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding takes two steps. findRequiredView throws, naming the described field, when the
    // id is absent from the layout. castView checks the view against the field's type. A layout
    // change that drops or retypes a view therefore fails here during inject rather than later as
    // a null or a wrong type.
    view = finder.findRequiredView(source, R.id.lv_contitution, "field 'lvContitution'");
    target.lvContitution = finder.castView(view, R.id.lv_contitution, "field 'lvContitution'");
    // For ivPhone, rlAppointment and rlAddress, the same view also gets a click listener. The
    // description names both the field and the method, so a missing view reports both bindings.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onViewClicked once. All three listeners share that
    // method, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onViewClicked'");
    target.rlAppointment = finder.castView(view, R.id.rl_appointment, "field 'rlAppointment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.layoutCategoryTopbar = finder.castView(view, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_sigletitle, "field 'tvSigletitle'");
    target.tvSigletitle = finder.castView(view, R.id.tv_sigletitle, "field 'tvSigletitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.iv_titleimg, "field 'ivTitleimg'");
    target.ivTitleimg = finder.castView(view, R.id.iv_titleimg, "field 'ivTitleimg'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_timeam, "field 'tvTimeam'");
    target.tvTimeam = finder.castView(view, R.id.tv_timeam, "field 'tvTimeam'");
    view = finder.findRequiredView(source, R.id.tv_timepm, "field 'tvTimepm'");
    target.tvTimepm = finder.castView(view, R.id.tv_timepm, "field 'tvTimepm'");
    view = finder.findRequiredView(source, R.id.tv_okday, "field 'tvOkday'");
    target.tvOkday = finder.castView(view, R.id.tv_okday, "field 'tvOkday'");
  }
  @Override
  public void reset(T target) {
    // Clears every field that inject set so the target no longer holds its views. After this, any
    // of these fields reads as null.
    target.lvContitution = null;
    target.ivPhone = null;
    target.rlAppointment = null;
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.view = null;
    target.tvSigletitle = null;
    target.webview = null;
    target.ivTitleimg = null;
    target.ivIcon = null;
    target.rlAddress = null;
    target.rlRight = null;
    target.tvWeek = null;
    target.tvTimeam = null;
    target.tvTimepm = null;
    target.tvOkday = null;
  }
}
