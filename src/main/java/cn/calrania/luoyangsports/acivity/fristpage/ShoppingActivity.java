/*
 * Shows a tabbed shopping screen: a ViewPager fed by ShoppingPageAdapter with a CategoryTabStrip
 * attached to it. onCreate sets the layout, injects the views, fills the title list and then
 * builds the adapter. The titles must be filled first because the adapter is handed that same list
 * object. TCAgent analytics records the page on resume and on pause. onMessage handles no codes.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ShoppingPageAdapter;
import cn.calrania.luoyangsports.fragment.FirstpageFragment;
import cn.calrania.luoyangsports.fragment.SingASongFragment;
import cn.calrania.luoyangsports.untils.CategoryTabStrip;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends UniBaseActivity {


    @InjectView(R.id.category_strip)
    CategoryTabStrip categoryStrip;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels; initTitles adds four entries once, during onCreate.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private ShoppingPageAdapter pagerAdapter;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.inject(this);
        initTitles();

        initViewPager();
    }


    private void initTitles() {
        titles.add("演唱会");
        titles.add("健身场馆");
        titles.add("体育赛事");
        titles.add("休闲娱乐");


    }

    private void initViewPager() {
        // The adapter receives the fragment manager, the title list and the fragment list built by
        // createFragments.
        pagerAdapter = new ShoppingPageAdapter(getSupportFragmentManager(), titles, createFragments());
        viewPager.setAdapter(pagerAdapter);
        categoryStrip.setViewPager(viewPager);
    }


    /**
     * Appends two new fragments to the shared fragments list and returns that list, so each call
     * grows it by two instead of rebuilding it.
     */
    public List<Fragment> createFragments() {
       fragments.add(new SingASongFragment());
       fragments.add(new FirstpageFragment());
        return fragments;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so each visit is
        // recorded as one start/end pair.
        TCAgent.onPageStart(this, "商城");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "商城");
    }

}
