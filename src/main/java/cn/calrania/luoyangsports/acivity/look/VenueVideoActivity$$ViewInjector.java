/*
 * Binds the three views the video screen uses, looking each one up by id in the source and casting
 * it to the field's type, and clears them again on reset.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.view.View;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

public class VenueVideoActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.look.VenueVideoActivity> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView fails with the field name in its message when the id is missing from
		// the layout.
		target.videoView = finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'");
		target.pb = finder.castView((View) finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
		target.tvData = finder.castView((View) finder.findRequiredView(source, R.id.tv_data, "field 'tvData'"), R.id.tv_data, "field 'tvData'");
	}

	@Override
	public void reset(T target)
	{
		target.videoView = null;
		target.pb = null;
		target.tvData = null;
	}
}
