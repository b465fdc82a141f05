package cn.calrania.luoyangsports.untils.LineChartAll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** Chart that joins its points with a line and marks each with a dot, styled by ChartConfig. */
public class LineChart extends Chart {

    private ChartConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartData(ChartConfig config) {
        this.config = config;
        super.setChartData(config);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || points == null) return;
        paint.setColor(config.getLineColor());
        paint.setStrokeWidth(config.getLineWidth());
        for (int i = 1; i < points.length; i++) {
            canvas.drawLine(points[i - 1].getTargetX(), points[i - 1].getTargetY(), points[i].getTargetX(), points[i].getTargetY(), paint);
        }
        paint.setColor(config.getDotColor() != 0 ? config.getDotColor() : config.getLineColor());
        float radius = config.getDotRadius() != 0 ? config.getDotRadius() : config.getLineWidth() / 2;
        for (AnimatedPoint p : points) {
            paint.setAlpha(p.getAlpha());
            canvas.drawCircle(p.getTargetX(), p.getTargetY(), radius, paint);
        }
    }
}
