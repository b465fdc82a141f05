/*
 * Shows a two-page training screen, with a StudyFragment page and a TrainFragment page held in a
 * pager and chosen by two tab labels. onCreate builds the fragment list and the pager adapter
 * once. Each later tab click moves the pager to the matching index and restyles both labels so the
 * chosen one stands out.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.MainActivityFragmentAdapter;
import cn.calrania.luoyangsports.fragment.StudyFragment;
import cn.calrania.luoyangsports.fragment.TrainFragment;
import cn.calrania.luoyangsports.untils.NoScrollHorizontalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员培训
 * */
public class StudyActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_tab1)
    TextView tvTab1;
    @InjectView(R.id.tv_tab2)
    TextView tvTab2;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.viewpager)
    NoScrollHorizontalViewPager viewpager;
    private MainActivityFragmentAdapter pagerAdapter;
    /**
     * List order fixes the page indexes: 0 is StudyFragment and 1 is TrainFragment, which
     * onViewClicked relies on when it calls setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        // Must come after setContentView so the views exist to be found, and before
        // setupViewPager, which dereferences the injected viewpager.
        ButterKnife.inject(this);
        setupViewPager();
        initBackButton();
    }


    /**
     * Appends to the fragments field and returns that same list instead of a fresh one, so each
     * call adds two more entries.
     */
    public List<Fragment> createFragments() {
        StudyFragment studyFragment = new StudyFragment();
        fragments.add(studyFragment);
        TrainFragment trainFragment = new TrainFragment();
        fragments.add(trainFragment);
        return fragments;
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        pagerAdapter = new MainActivityFragmentAdapter(getSupportFragmentManager(), createFragments());
        // A limit of 2 covers both pages, so once built neither fragment is torn down when the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0, true);
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2})
    public void onViewClicked(View view) {
        // The selected tab gets a white background and systemcolor text, and the other gets a blue
        // background and white text. Any id other than the two tabs changes nothing.
        switch (view.getId()) {
            case R.id.tv_tab1:
                viewpager.setCurrentItem(0,true);
                tvTab1.setBackgroundResource(R.drawable.bg_trainwhite_left);
                tvTab1.setTextColor(getResources().getColor(R.color.systemcolor));
                tvTab2.setTextColor(getResources().getColor(R.color.white));
                tvTab2.setBackgroundResource(R.drawable.bg_trainblue_right);
                break;
            case R.id.tv_tab2:
                viewpager.setCurrentItem(1,true);
                tvTab2.setBackgroundResource(R.drawable.bg_trainwhite_right);
                tvTab2.setTextColor(getResources().getColor(R.color.systemcolor));
                tvTab1.setTextColor(getResources().getColor(R.color.white));
                tvTab1.setBackgroundResource(R.drawable.bg_trainblue_left);
                break;
        }
    }

}
