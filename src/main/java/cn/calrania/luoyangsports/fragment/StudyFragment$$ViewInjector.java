/*
 * Binds the training fragment's three filter buttons and three labels to its fields and sends
 * button clicks to onViewClicked. Each button is looked up once as a required view, cast to
 * RelativeLayout for its field, and given a click listener that forwards the clicked view, so
 * onViewClicked must tell the buttons apart by id. The three text views are only bound. reset
 * nulls all six fields but leaves the listeners attached.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class StudyFragment$$ViewInjector<T extends StudyFragment>
    implements ButterKnife.Injector<T>
{

    /**
     * t is final so the anonymous listeners can capture it and call back into the fragment.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T t, Object obj)
    {
        // One view variable serves both the field cast and the listener. Its description names
        // both the field and the method, so an error for a missing id mentions both.
        View view = (View)finder.findRequiredView(obj, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
        t.btnGlobal = (RelativeLayout)finder.castView(view, R.id.btn_global, "field 'btnGlobal'");
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                t.onViewClicked(view);
            }
        });
        view = (View)finder.findRequiredView(obj, R.id.btn_distance, "field 'btnDistance' and method 'onViewClicked'");
        t.btnDistance = (RelativeLayout)finder.castView(view, R.id.btn_distance, "field 'btnDistance'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                t.onViewClicked(view);
            }
        });
        view = (View)finder.findRequiredView(obj, R.id.btn_sequence, "field 'btnSequence' and method 'onViewClicked'");
        t.btnSequence = (RelativeLayout)finder.castView(view, R.id.btn_sequence, "field 'btnSequence'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                t.onViewClicked(view);
            }
        });
        // The labels have no click handling; the fragment's onMessage sets their text after each
        // load.
        t.tvGlobal = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_global, "field 'tvGlobal'"), R.id.tv_global, "field 'tvGlobal'");
        t.tvRegion = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'");
        t.tvMore = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    }

    @Override
    public void reset(T t)
    {
        t.btnGlobal = null;
        t.btnDistance = null;
        t.btnSequence = null;
        t.tvGlobal = null;
        t.tvRegion = null;
        t.tvMore = null;
    }
}
