// Stand-in for qbw's RefreshLoadMoreLayout (com.qbw.customview, here com.jaltato.customview): a vertical
// layout around one content view, with a pull-down header (refresh) and a pull-up footer (load more)
// inflated from the rll_ resources whose ids AppResourceIds pins.
package com.jaltato.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltato.customview.AppResourceIds.ColorIds;
import com.jaltato.customview.AppResourceIds.DimenIds;
import com.jaltato.customview.AppResourceIds.StringIds;
import com.jaltato.customview.AppResourceIds.Styleable;
import com.jaltato.customview.AppResourceIds.ViewIds;

public class RefreshLoadMoreLayout extends LinearLayout {
    private final View header, footer, headerArrow, headerProgress, footerProgress;
    private final TextView headerTitle, headerTime, footerTitle;
    private final int headerHeight, footerHeight, touchSlop;
    private View content;
    private CallBack callBack;
    private boolean canRefresh = true, canLoadMore = true, refreshing, loadingMore, noMoreData;
    private float downY;
    private long lastRefreshTime;

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Resources r = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RefreshLoadMoreLayout);
        setBackgroundColor(a.getColor(Styleable.RefreshLoadMoreLayout_rll_bg, r.getColor(ColorIds.rll_layout_bg_color)));
        int textColor = a.getColor(Styleable.RefreshLoadMoreLayout_rll_textcolor, r.getColor(ColorIds.rll_text_color));
        headerHeight = a.getDimensionPixelSize(Styleable.RefreshLoadMoreLayout_rll_header_height, r.getDimensionPixelSize(DimenIds.rll_header_height));
        footerHeight = a.getDimensionPixelSize(Styleable.RefreshLoadMoreLayout_rll_footer_height, r.getDimensionPixelSize(DimenIds.rll_footer_height));
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.rll_header_view, this, false);
        footer = LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.rll_footer_view, this, false);
        headerArrow = header.findViewById(ViewIds.header_iv_arrow);
        headerProgress = header.findViewById(ViewIds.header_pb_arrow);
        headerTitle = (TextView) header.findViewById(ViewIds.header_tv_title);
        headerTime = (TextView) header.findViewById(ViewIds.header_tv_time);
        footerProgress = footer.findViewById(ViewIds.footer_pb);
        footerTitle = (TextView) footer.findViewById(ViewIds.footer_tv_title);
        headerTitle.setTextColor(textColor);
        headerTime.setTextColor(textColor);
        ((TextView) header.findViewById(ViewIds.header_tv_tip_time)).setTextColor(textColor);
        footerTitle.setTextColor(textColor);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void init(Config config) {
        callBack = config.callBack;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void stopRefresh(boolean canRefresh, boolean noMoreData) {
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
        this.canRefresh = canRefresh;
        this.noMoreData = noMoreData;
        setHeight(header, 0);
        setHeight(footer, noMoreData ? footerHeight : 0);
        footerProgress.setVisibility(GONE);
        footerTitle.setText(noMoreData ? StringIds.rll_footer_no_more_data : StringIds.rll_footer_hint_normal);
    }

    public void stopLoadMore(boolean canLoadMore) {
        stopLoadMore();
        this.canLoadMore = canLoadMore;
    }

    public void stopLoadMore() {
        loadingMore = false;
        setHeight(footer, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loadingMore) return false;
        float dy = e.getY() - downY;
        return dy > touchSlop && canRefresh && !content.canScrollVertically(-1)
                || dy < -touchSlop && canLoadMore && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = (e.getY() - downY) / 2;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && canRefresh && !refreshing) {
                    setHeight(header, (int) dy);
                    headerTitle.setText(dy >= headerHeight ? StringIds.rll_header_hint_ready : StringIds.rll_header_hint_normal);
                    showLastTime();
                } else if (dy < 0 && canLoadMore && !noMoreData && !loadingMore) {
                    setHeight(footer, (int) -dy);
                    footerTitle.setText(-dy >= footerHeight ? StringIds.rll_footer_hint_ready : StringIds.rll_footer_hint_normal);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && dy >= headerHeight && canRefresh) startRefresh();
                else if (!refreshing) setHeight(header, 0);
                if (!loadingMore && -dy >= footerHeight && canLoadMore && !noMoreData) startLoadMore();
                else if (!loadingMore && !noMoreData) setHeight(footer, 0);
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        setHeight(header, headerHeight);
        headerArrow.setVisibility(GONE);
        headerProgress.setVisibility(VISIBLE);
        headerTitle.setText(StringIds.rll_header_hint_loading);
        if (callBack != null) callBack.onRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        setHeight(footer, footerHeight);
        footerProgress.setVisibility(VISIBLE);
        footerTitle.setText(StringIds.rll_footer_hint_loading);
        if (callBack != null) callBack.onLoadMore();
    }

    private void showLastTime() {
        headerArrow.setVisibility(VISIBLE);
        headerProgress.setVisibility(GONE);
        long minutes = (System.currentTimeMillis() - lastRefreshTime) / 60000;
        Resources r = getResources();
        if (lastRefreshTime == 0 || minutes < 1) headerTime.setText(StringIds.rll_header_time_justnow);
        else if (minutes < 60) headerTime.setText(r.getString(StringIds.rll_header_time_minutes, minutes));
        else if (minutes < 60 * 24) headerTime.setText(r.getString(StringIds.rll_header_time_hours, minutes / 60));
        else headerTime.setText(r.getString(StringIds.rll_header_time_days, minutes / 60 / 24));
    }

    private static void setHeight(View v, int height) {
        v.getLayoutParams().height = height;
        v.requestLayout();
    }

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    public static class Config {
        final CallBack callBack;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }
    }
}
