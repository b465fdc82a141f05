/*
 * Disables swipe paging: both touch hooks return false while scrollEnabled is false, so the
 * ViewPager neither intercepts nor consumes drags and pages change only from code.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止手势左右滑动的ViewPager
 */
public class NoScrollHorizontalViewPager extends ViewPager {
    /**
     * No setter exists here, so this stays false.
     */
    private boolean scrollEnabled = false;

    public NoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
