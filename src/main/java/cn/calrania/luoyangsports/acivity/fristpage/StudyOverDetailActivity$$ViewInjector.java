/*
 * Binds StudyOverDetailActivity's rlStudydetail field to its view by id and forwards debounced
 * clicks on it to onViewClicked. reset clears the field again.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class StudyOverDetailActivity$$ViewInjector<T extends StudyOverDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_studydetail, "field 'rlStudydetail' and method 'onViewClicked'");
    target.rlStudydetail = finder.castView(view, R.id.rl_studydetail, "field 'rlStudydetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.rlStudydetail = null;
  }
}
