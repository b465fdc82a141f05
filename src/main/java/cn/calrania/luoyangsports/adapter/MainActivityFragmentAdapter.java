/*
 * Gives a FragmentPagerAdapter the fragments from a list handed in at construction: getItem
 * returns the entry at the position, and a null list yields zero pages.
 */
package cn.calrania.luoyangsports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainActivityFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainActivityFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragments.get(arg0);
    }

    @Override
    public int getCount() {
        return fragments!=null?fragments.size():0;
    }
}
