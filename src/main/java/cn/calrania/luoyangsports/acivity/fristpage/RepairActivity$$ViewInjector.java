/*
 * Binds twelve views of a RepairActivity into its fields. These are the submit control, the back
 * controls, the title bar and text, the address, the equipment name, the description box, the
 * photo button, the photo grid and the progress bar. Both the submit control and the photo button
 * send taps to the same onViewClicked method, which chooses its action from the tapped view's id.
 * reset sets all twelve fields back to null.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class RepairActivity$$ViewInjector<T extends RepairActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id is reported in
    // those terms.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // Debounced so a fast double tap on submit sends one report.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back image and back container are only bound here; no click is wired to them in this
    // binder.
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
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    // The photo button is the second view that shares onViewClicked.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // Passes the tapped view so onViewClicked can tell the photo button from submit by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The grid that shows the paths of the photos picked so far.
    view = finder.findRequiredView(source, R.id.gv_myimage, "field 'gvMyimage'");
    target.gvMyimage = finder.castView(view, R.id.gv_myimage, "field 'gvMyimage'");
    // The progress bar that the activity shows while a photo upload is in flight.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_equipname, "field 'tvEquipname'");
    target.tvEquipname = finder.castView(view, R.id.tv_equipname, "field 'tvEquipname'");
  }

  /**
   * Clears every bound field so no view stays referenced after teardown.
   */
  @Override public void reset(T target) {
    target.tvOk = null;
    target.imgBack = null;
    target.rlBack = null;
    target.tvFind = null;
    target.layoutCategoryTopbar = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.etQuestion = null;
    target.imageView = null;
    target.gvMyimage = null;
    target.pb = null;
    target.tvEquipname = null;
  }
}
