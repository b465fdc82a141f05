/*
 * Binds the views of TrainDetailActivity's layout to its fields, wires three click handlers, and
 * later clears those fields in reset. For each id, inject looks the view up in the source with
 * findRequiredView and then casts it to the field's type with castView. The quoted description
 * strings only appear in the error raised when a view is missing or has the wrong class. Two
 * clickable views route to onViewClicked(View), which tells them apart by id, while rl_phone
 * routes to the no-argument onViewClicked overload. reset must clear exactly the fields that
 * inject sets, so a field added to one method also needs adding to the other.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;

/**
 * T is bounded so the same injector serves TrainDetailActivity and any subclass.
 * ButterKnife.inject(this) in the activity's onCreate passes the activity as both target and
 * source.
 */
public class TrainDetailActivity$$ViewInjector<T extends TrainDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup throws at once if its id is absent or has the wrong view class, and any later
   * field is then left unset. A layout change that drops one of these ids therefore fails the
   * whole screen inside onCreate.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgBack = finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvFind = finder.castView((View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
    target.layoutCategoryTopbar = finder.castView((View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
    target.ivTopimg = finder.castView((View) finder.findRequiredView(source, R.id.iv_topimg, "field 'ivTopimg'"), R.id.iv_topimg, "field 'ivTopimg'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvProject = finder.castView((View) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'"), R.id.tv_project, "field 'tvProject'");
    target.tvRightproject = finder.castView((View) finder.findRequiredView(source, R.id.tv_rightproject, "field 'tvRightproject'"), R.id.tv_rightproject, "field 'tvRightproject'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvRightphone = finder.castView((View) finder.findRequiredView(source, R.id.tv_rightphone, "field 'tvRightphone'"), R.id.tv_rightphone, "field 'tvRightphone'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvRightaddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_rightaddress, "field 'tvRightaddress'"), R.id.tv_rightaddress, "field 'tvRightaddress'");
    target.tvHonour = finder.castView((View) finder.findRequiredView(source, R.id.tv_honour, "field 'tvHonour'"), R.id.tv_honour, "field 'tvHonour'");
    target.tvRighthonour = finder.castView((View) finder.findRequiredView(source, R.id.tv_righthonour, "field 'tvRighthonour'"), R.id.tv_righthonour, "field 'tvRighthonour'");
    target.tvCertificate = finder.castView((View) finder.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate'"), R.id.tv_certificate, "field 'tvCertificate'");
    target.tvTrainphoto = finder.castView((View) finder.findRequiredView(source, R.id.tv_trainphoto, "field 'tvTrainphoto'"), R.id.tv_trainphoto, "field 'tvTrainphoto'");
    // This one local is reused for the three views that also get listeners, because the listener
    // is attached to the found view after its field has been cast.
    View view;
    // The description names both the field and the method, so the error message covers both
    // bindings when this view is absent.
    view = (View) finder.findRequiredView(source, R.id.tv_trainphotomore, "field 'tvTrainphotomore' and method 'onViewClicked'");
    target.tvTrainphotomore = finder.castView(view, R.id.tv_trainphotomore, "field 'tvTrainphotomore'");
    // DebouncingOnClickListener ignores extra clicks that arrive before the main thread re-enables
    // it after the first click, so a rapid double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The clicked view is passed on so that the activity can tell tv_trainphotomore from
        // tv_certificatemore by id.
        target.onViewClicked(clickedView);
      }
    });
    target.gvCertificate = finder.castView((View) finder.findRequiredView(source, R.id.gv_certificate, "field 'gvCertificate'"), R.id.gv_certificate, "field 'gvCertificate'");
    target.gvTrainphotomore = finder.castView((View) finder.findRequiredView(source, R.id.gv_trainphotomore, "field 'gvTrainphotomore'"), R.id.gv_trainphotomore, "field 'gvTrainphotomore'");
    view = (View) finder.findRequiredView(source, R.id.tv_certificatemore, "field 'tvCertificatemore' and method 'onViewClicked'");
    target.tvCertificatemore = finder.castView(view, R.id.tv_certificatemore, "field 'tvCertificatemore'");
    // This is the same debounced routing as the photo link, and it shares the handler that
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    // rl_phone binds to the no-argument overload. Both overloads share a name, so the argument
    // list alone picks the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvRightold = finder.castView((View) finder.findRequiredView(source, R.id.tv_rightold, "field 'tvRightold'"), R.id.tv_rightold, "field 'tvRightold'");
    target.tvYear = finder.castView((View) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
    target.tvRightyear = finder.castView((View) finder.findRequiredView(source, R.id.tv_rightyear, "field 'tvRightyear'"), R.id.tv_rightyear, "field 'tvRightyear'");
    target.ivPhone = finder.castView((View) finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
    target.rlPhone1 = finder.castView((View) finder.findRequiredView(source, R.id.rl_phone1, "field 'rlPhone1'"), R.id.rl_phone1, "field 'rlPhone1'");
    target.Iv_sex = finder.castView((View) finder.findRequiredView(source, R.id.iv_sex, "field 'Iv_sex'"), R.id.iv_sex, "field 'Iv_sex'");
  }

  /**
   * Sets every field that inject assigned back to null, dropping the activity's references into
   * the view tree. The click listeners on those views are not detached here.
   */
  @Override public void reset(T target) {
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.ivTopimg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvProject = null;
    target.tvRightproject = null;
    target.tvPhone = null;
    target.tvRightphone = null;
    target.tvAddress = null;
    target.tvRightaddress = null;
    target.tvHonour = null;
    target.tvRighthonour = null;
    target.tvCertificate = null;
    target.tvTrainphoto = null;
    target.tvTrainphotomore = null;
    target.gvCertificate = null;
    target.gvTrainphotomore = null;
    target.tvCertificatemore = null;
    target.rlPhone = null;
    target.tvRightold = null;
    target.tvYear = null;
    target.tvRightyear = null;
    target.ivPhone = null;
    target.rlPhone1 = null;
    target.Iv_sex = null;
  }
}
