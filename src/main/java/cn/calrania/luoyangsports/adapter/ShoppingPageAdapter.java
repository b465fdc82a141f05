/*
 * Supplies tab pages whose count and titles come from the titles list. Each page is created on
 * demand by SingASongFragment.newInstance with the fixed argument "11" and the page position, and
 * destroyItem is overridden with an empty body.
 */
package cn.calrania.luoyangsports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.calrania.luoyangsports.fragment.SingASongFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingPageAdapter extends FragmentPagerAdapter {

	//定义一个用来标识各TAB的标题的list
	List<String> titles = new ArrayList<>();
	//定义一个用来存放各TAB页面对应的fragment的list
	List<Fragment> fragments = new ArrayList<>();


	//构造方法
	public ShoppingPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
		super(fm);
		this.titles=titles;
		this.fragments=fragments;
	}

	//获取当前TAB的标题
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	//获取要显示的TAB的数量
	@Override
	public int getCount() {
		return titles.size();
	}

	//获取具体Item对应的Fragment
	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
		// each position gets one fragment built from "11" and its index.
		return SingASongFragment.newInstance("11",position);
	}

	/**
	 * Leaving the body empty skips the base class, so fragments scrolled out of range are not
	 * detached from the FragmentManager.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
