package cn.calrania.luoyangsports.untils.walk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.calrania.luoyangsports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The walkway map (drawable run_map1) with the beacon points passed so far lit on it. Points are
 * given as fractions of the map's width and height.
 */
public class ImageLayout extends FrameLayout {

    private final List<float[]> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageLayout(Context context) {
        this(context, null);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#FF6A00"));
    }

    /** Shows the map scaled to width x height pixels. */
    public void setImgBg(int width, int height) {
        ImageView map = new ImageView(getContext());
        map.setScaleType(ImageView.ScaleType.FIT_XY);
        map.setImageResource(R.drawable.run_map1);
        removeAllViews();
        addView(map, new LayoutParams(width, height));
    }

    /** Lights the point at (x * width, y * height) of the map. */
    public void setPoints(double x, double y, int width, int height) {
        points.add(new float[]{(float) (x * width), (float) (y * height)});
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (float[] p : points) canvas.drawCircle(p[0], p[1], 12, paint);
    }
}
