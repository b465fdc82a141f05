/*
 * Drives a pager from a list of HomeLunboBean entries: the count is the list size, each title
 * comes from getTitalname, and each page is created by VenueDeatilActivity.newInstance with the
 * position. destroyItem is overridden with an empty body, so pages scrolled away are not detached.
 */
package cn.calrania.luoyangsports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.calrania.luoyangsports.Bean.HomeLunboBean;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;

import java.util.ArrayList;
import java.util.List;

public class VenueDetailPagerAdapter extends FragmentPagerAdapter {
	List<HomeLunboBean> lunboList=new ArrayList<>();

	public VenueDetailPagerAdapter(FragmentManager fm) {
		super(fm);
	}


	/**
	 * Replaces the list reference without notifying; the list starts empty, giving zero pages
	 * until this is called and the pager is refreshed.
	 */
	public void setLunboList(List<HomeLunboBean> lunboList) {
		this.lunboList = lunboList;
	}

	//获取当前TAB的标题
	@Override
	public CharSequence getPageTitle(int position) {
		return lunboList.get(position).getTitalname();
	}

	//获取要显示的TAB的数量
	@Override
	public int getCount() {
		return lunboList.size();
	}

	//获取具体Item对应的Fragment
	@Override
	public Fragment getItem(int position) {
		return VenueDeatilActivity.newInstance(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
