/*
 * Reports every scroll change of this vertical ScrollView to one optional listener, after the base
 * class has applied it.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollViewfirst extends ScrollView {


    private FirstScrollListener scrollListener = null;

    public ObservableScrollViewfirst(Context context) {

        super(context);

    }

    public ObservableScrollViewfirst(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public ObservableScrollViewfirst(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    /**
     * Holds a single listener; a new call replaces the old one, and null stops reporting.
     */
    public void setScrollViewListener(FirstScrollListener scrollViewListener) {

        this.scrollListener = scrollViewListener;

    }

    @Override

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {

            scrollListener.onScroll(this, l, t, oldl, oldt);

        }

    }

    /**
     * t and oldt are the new and previous vertical offsets, so t − oldt is the step, for example
     * 300 − 350 = −50 when scrolling back up.
     */
    public interface FirstScrollListener {

        public void onScroll(ObservableScrollViewfirst scrollView, int l, int t, int oldl, int oldt);

    }
}
