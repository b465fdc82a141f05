/*
 * Binds four views of the song fragment's layout to its fields and clears them again. inject looks
 * up each id as a required view, so a missing id fails with the quoted field name in its message,
 * then casts the view to the field's type. reset nulls the same four fields once the fragment's
 * view is gone.
 */
package cn.calrania.luoyangsports.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class SingASongFragment$$ViewInjector<T extends SingASongFragment>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T t, Object obj)
    {
        t.tvNewshop = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_newshop, "field 'tvNewshop'"), R.id.tv_newshop, "field 'tvNewshop'");
        // The list field is bound from the gv_newshop id, while the other three fields use ids
        // that match their names.
        t.lvNewshop = (ListView)finder.castView((View)finder.findRequiredView(obj, R.id.gv_newshop, "field 'lvNewshop'"), R.id.gv_newshop, "field 'lvNewshop'");
        t.tvHotshop = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_hotshop, "field 'tvHotshop'"), R.id.tv_hotshop, "field 'tvHotshop'");
        t.banner = (ConvenientBanner)finder.castView((View)finder.findRequiredView(obj, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    }

    @Override
    public void reset(T t)
    {
        t.tvNewshop = null;
        t.lvNewshop = null;
        t.tvHotshop = null;
        t.banner = null;
    }
}
