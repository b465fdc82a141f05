/*
 * Connects LookSportGradeActivity's four text fields and its grade list to views looked up by id
 * in the source. inject casts each found view to its field type, and reset sets all five fields
 * back to null. No click listeners are attached, since the activity declares none.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class LookSportGradeActivity$$ViewInjector<T extends LookSportGradeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description if the layout lacks the id, so each of
        // these views must exist in the layout.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign, "field 'tvSign'");
        target.tvTrem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trem, "field 'tvTrem'"), R.id.tv_trem, "field 'tvTrem'");
        target.tvGrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'"), R.id.tv_grade, "field 'tvGrade'");
        target.lvLookgrade = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_lookgrade, "field 'lvLookgrade'"), R.id.lv_lookgrade, "field 'lvLookgrade'");
    }

    @Override
    public void reset(T target) {
        target.tvName = null;
        target.tvSign = null;
        target.tvTrem = null;
        target.tvGrade = null;
        target.lvLookgrade = null;
    }
}
