/*
 * Reports every scroll position change of this vertical ScrollView to one optional listener,
 * passing the new and previous offsets after the base class has handled the change.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义scrollview，可以监听scrollview的滚动位置变化
 */
public class MyScrollView extends ScrollView {
    private MyScrollView.MyScrollListener scrollListener = null;

    public MyScrollView(Context context) {
        super(context);

    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setScrollViewListener(MyScrollListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call comes first, so the listener sees the view already at the new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t, oldl, oldt);
        }

    }

    public interface MyScrollListener {
        public void onScroll(MyScrollView scrollView, int l, int t, int oldl, int oldt);


    }

}
