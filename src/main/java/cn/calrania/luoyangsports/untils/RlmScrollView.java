/*
 * Fans each scroll change of this vertical ScrollView out to every registered listener in the
 * order they were added, logging the offsets first when XLog is enabled.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ScrollView，实现对Scroll事件的监听，并通知到所有感兴趣的监听者{@link RlmScrollListener}
 */
public class RlmScrollView extends ScrollView {
    /**
     * A list, not a set, so a listener added twice is called twice per scroll, and each
     * removeListener call drops one occurrence.
     */
    private List<RlmScrollListener> listeners=new ArrayList<>();
    public RlmScrollView(Context context) {
        super(context);
    }

    public RlmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RlmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The isEnabled check skips building the argument array when logging is off.
        if(com.jaltato.log.XLog.isEnabled()) com.jaltato.log.XLog.v("l=%d, t=%d, oldl=%d, oldt=%d", l, t, oldl, oldt);
        notifyListeners(l,t,oldl,oldt);
    }

    /**
     * 添加监听
     * @param l 监听者
     * @return 是否添加成功
     */
    public boolean addListener(RlmScrollListener l){
        return listeners.add(l);
    }

    /**
     * 移除监听
     * @param l 监听者
     * @return 是否移除成功
     */
    public boolean removeListener(RlmScrollListener l){
        return listeners.remove(l);
    }

    private void notifyListeners(int l, int t, int oldl, int oldt){
        // Iterates the live list, so adding or removing a listener from inside onScroll can throw
        // ConcurrentModificationException.
        for(RlmScrollListener x:listeners){
            x.onScroll(this,l,t,oldl,oldt);
        }
    }

    public interface RlmScrollListener{
        /**
         * 当{@link RlmScrollView}的Offset改变时调用
         */
        public void onScroll(ScrollView scrollView, int l, int t, int oldl, int oldt);
    }

}
