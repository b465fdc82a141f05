/*
 * Reports every scroll change of this horizontal scroll view to one optional listener, after the
 * base class has applied it.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {


    private ObservableScrollListener scrollListener = null;

    public ObservableScrollView(Context context) {

        super(context);

    }

    public ObservableScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    /**
     * Holds a single listener; a new call replaces the old one, and null stops reporting.
     */
    public void setScrollViewListener(ObservableScrollListener scrollViewListener) {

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
     * l and t are the new offsets and oldl and oldt the previous ones, so l − oldl gives the step,
     * for example 120 − 80 = 40 pixels.
     */
    public interface ObservableScrollListener {

        public void onScroll(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);

    }
}
