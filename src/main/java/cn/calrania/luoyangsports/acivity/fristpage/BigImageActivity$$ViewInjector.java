/*
 * Binds BigImageActivity's injected view fields: inject looks up each id in source through the
 * finder and casts it to the field's type, and reset sets the same five fields back to null so the
 * activity no longer refers to those views.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class BigImageActivity$$ViewInjector<T extends BigImageActivity> implements ButterKnife.Injector<T>{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws if the id is missing from source, and castView throws if the
		// view has another type; the quoted field text is what those errors name.
		target.imgBack=(ImageView) finder.castView((View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
		target.rlBack=(RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
		target.tvFind=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
		target.layoutCategoryTopbar=(RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
		target.banner=(ConvenientBanner) finder.castView((View)finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
	}

	@Override
	public void reset(T target) {
		target.imgBack = null;
		target.rlBack = null;
		target.tvFind = null;
		target.layoutCategoryTopbar = null;
		target.banner = null;
	}

}
