package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring drawn as a share of 100 (the long-press progress of the run buttons); reaching 100 calls
 * the LoadingCompleteListener.
 */
public class CircleProgressView extends View {

    private int mCurrent;
    private LoadingCompleteListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setmCurrent(int current) {
        mCurrent = current;
        invalidate();
        if (current >= 100 && listener != null) listener.onLoadingComplete();
    }

    public void setOnLoadingCompleteListener(LoadingCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#47A9FF"));
        canvas.drawArc(oval, -90, 360f * Math.min(mCurrent, 100) / 100, false, paint);
    }

    public interface LoadingCompleteListener {
        void onLoadingComplete();
    }
}
