/*
 * Binds the views of a SportActivity layout to its fields and wires up its clicks, using the
 * ButterKnife Finder to look up each id in the given source. inject fills all sixteen fields and
 * attaches a debounced listener to each of the five clickable rows. Four of those rows forward to
 * the view-taking onViewClicked, and the search row forwards to the no-argument overload. reset
 * nulls the same sixteen fields, so the target holds no view references afterwards.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * The type parameter lets the injector fill SportActivity or any subclass of it. The fields it
 * assigns are package-private, which works only because this class sits in SportActivity's own
 * package.
 */
public class SportActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.SportActivity> implements ButterKnife.Injector<T> {

	/**
	 * Looks up every view in source, assigns it to the target and attaches the listeners. The
	 * order follows the layout fields, and each row's listener is attached right after its field
	 * is set.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the id is missing from the source, and the quoted
		// description names the field in that error. castView then converts the view to the
		// field's declared type and reports the same description if the type does not match.
		target.tvSportandexercise = finder.castView((View) finder.findRequiredView(source, R.id.tv_sportandexercise, "field 'tvSportandexercise'"), R.id.tv_sportandexercise, "field 'tvSportandexercise'");
		// A single local is reused for each clickable row, because the same view must both be
		// stored in a field and receive a listener.
		View view;
		view = (View) finder.findRequiredView(source, R.id.rl_sportandexercise, "field 'rlSportandexercise' and method 'onViewClicked'");
		target.rlSportandexercise = finder.castView(view, R.id.rl_sportandexercise, "field 'rlSportandexercise'");
		// DebouncingOnClickListener ignores a repeat click that arrives while the previous click
		// is still pending, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView)
			{
				// Passes the clicked view along so onViewClicked can switch on its id to pick the
				// filter.
				target.onViewClicked(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_allstype, "field 'rlAllstype' and method 'onViewClicked'");
		target.rlAllstype = finder.castView(view, R.id.rl_allstype, "field 'rlAllstype'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_allregion, "field 'rlAllregion' and method 'onViewClicked'");
		target.rlAllregion = finder.castView(view, R.id.rl_allregion, "field 'rlAllregion'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_isall, "field 'rlIsall' and method 'onViewClicked'");
		target.rlIsall = finder.castView(view, R.id.rl_isall, "field 'rlIsall'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		// These labels get no listener; they only receive text and colour from the activity.
		target.tvStyle = finder.castView((View) finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'"), R.id.tv_style, "field 'tvStyle'");
		target.tvAllregion = finder.castView((View) finder.findRequiredView(source, R.id.tv_allregion, "field 'tvAllregion'"), R.id.tv_allregion, "field 'tvAllregion'");
		target.tvSport = finder.castView((View) finder.findRequiredView(source, R.id.tv_sport, "field 'tvSport'"), R.id.tv_sport, "field 'tvSport'");
		view = (View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
		target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView)
			{
				// The search row calls the no-argument overload, which only opens the search
				// screen.
				target.onViewClicked();
			}
		});
		// These are the pull-to-refresh and load-more parts of the swipe layout, with swipeTarget
		// being the list inside it.
		target.ivArrow = finder.castView((View) finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'");
		target.tvRefresh = finder.castView((View) finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'"), R.id.tvRefresh, "field 'tvRefresh'");
		target.swipeTarget = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
		target.progressbar = finder.castView((View) finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
		target.ivSuccess = finder.castView((View) finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'"), R.id.ivSuccess, "field 'ivSuccess'");
		target.tvLoadMore = finder.castView((View) finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'"), R.id.tvLoadMore, "field 'tvLoadMore'");
		target.swipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
	}

	/**
	 * Nulls every field that inject assigned, in the same order, so the target keeps no views
	 * after a reset.
	 */
	@Override
	public void reset(T target) {
		target.tvSportandexercise = null;
		target.rlSportandexercise = null;
		target.rlAllstype = null;
		target.rlAllregion = null;
		target.rlIsall = null;
		target.tvStyle = null;
		target.tvAllregion = null;
		target.tvSport = null;
		target.rlSearch = null;
		target.ivArrow = null;
		target.tvRefresh = null;
		target.swipeTarget = null;
		target.progressbar = null;
		target.ivSuccess = null;
		target.tvLoadMore = null;
		target.swipeToLoadLayout = null;
	}
}
