/*
 * Shows a fixed list of ready-made views as ViewPager pages, each titled by the string at the same
 * index of a parallel list. A page's view is added to the container when the page is instantiated
 * and removed when it is destroyed. Because the view itself is returned as the page key,
 * isViewFromObject matches by identity.
 */
package cn.calrania.luoyangsports.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LookPagerAdapter extends PagerAdapter {
    private List<View> pageViews=new ArrayList<>();
    private List<String> pageTitles=new ArrayList<>();

    public LookPagerAdapter(List<View> pageViews, List<String> pageTitles) {
        this.pageViews = pageViews;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {

        // The page count comes from the views alone, so the titles list must have at least as many
        // entries or getPageTitle throws for the last pages.
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }
}
