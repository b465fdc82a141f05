/*
 * Each page is an ImageView the adapter creates when the pager asks and removes when the pager
 * drops it; a page-change listener toggles the enter button, which is hidden at start.
 */
package cn.calrania.luoyangsports;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

/**
 * First-run pages shown to a user without a saved token; the last page leads to LoginActivity.
 */
public class SplashActivity extends FragmentActivity {

    /**
     * Order and count of pages; the button rule keys on the last index, PAGES.length - 1.
     */
    private static final int[] PAGES = {R.drawable.splash_page1, R.drawable.splash_page2, R.drawable.splash_page3};

    private Button btEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewPager vpSplash = (ViewPager) findViewById(R.id.vp_splash);
        btEnter = (Button) findViewById(R.id.bt_enter);
        vpSplash.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(SplashActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                // The adapter, not the pager, must attach the page to the container.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view keeps dropped pages from piling up inside the pager.
                container.removeView((View) object);
            }
        });
        vpSplash.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2 and hides again when
                // swiping back.
                btEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The pager does not report the first page as selected, so the start state is set here.
        btEnter.setVisibility(View.GONE);
        btEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // Finishing keeps back from LoginActivity from returning to these pages.
                finish();
            }
        });
    }
}
