/*
 * Binds CommentDetailActivity's one list field from source, failing through the finder if the id
 * is missing or the view has another type; reset sets that field back to null.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

public class CommentDetailActivity$$ViewInjector<T extends CommentDetailActivity> implements ButterKnife.Injector<T>{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.lvAllbacklist=(ListViewForScrollView) finder.castView((View)finder.findRequiredView(source, R.id.lv_allbacklist, "field 'lvAllbacklist'"), R.id.lv_allbacklist, "field 'lvAllbacklist'");
	}

	@Override
	public void reset(T target) {
		target.lvAllbacklist = null;
	}

}
