/*
 * Binds the list view of EquipListActivity to its lsEquiplist field, and reset sets it back to
 * null.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class EquipListActivity$$ViewInjector<T extends EquipListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.lsEquiplist = finder.castView(finder.findRequiredView(source, R.id.ls_equiplist, "field 'lsEquiplist'"), R.id.ls_equiplist, "field 'lsEquiplist'");
  }

  @Override public void reset(T target) {
    // Clearing the field drops the activity's reference to the list view.
    target.lsEquiplist = null;
  }
}
