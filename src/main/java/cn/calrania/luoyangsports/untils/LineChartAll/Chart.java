/*
 * Draws a line-chart frame on an Android view. It sizes the plot area from the view size and
 * padding, spaces xCount and yCount ticks evenly, and draws both axes with labels. On the first
 * draw after data is loaded it builds one AnimatedPoint per X slot. A posted Runnable then steps
 * those points and redraws until all of them report finished. Settings arrive through
 * setChartData, where 0 (or -2 for the animation type) keeps the current value.
 */
package cn.calrania.luoyangsports.untils.LineChartAll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class Chart extends View {

    //轴的坐标
    protected float originX; //原点X轴坐标
    protected float originY; //原点Y轴坐标

    //坐标轴数据
    protected String[] labels;  //X轴标签内容
    protected float[] values;   //数据项
    protected int[] xPositions;
    protected int[] yPositions;
    protected int plotWidth;
    protected int plotHeight;
    protected int stepX;
    protected int stepY;

    //轴的颜色设置
    protected int axisColor;
    protected int labelTextSize;
    protected int yLabelTextSize;
    protected int labelColor;
    protected int yLabelColor;

    //动画点
    protected AnimatedPoint[] points;

    //绘制设置
    protected final int xMargin = 50;
    protected final int yMargin = 40;
    protected final int xInset = xMargin * 2;
    /**
     * Vertical space reserved outside plotHeight, while xInset is the space kept left of the Y
     * axis for its labels.
     */
    protected final int yInset = 100;

    //坐标轴数据设置项
    protected int xCount = 7;
    protected int yCount = 5;
    /**
     * 0 means not known yet; drawAxes then fills it from getYMax.
     */
    protected float yMax = 0;

    //动画设定
    protected boolean animationPending = true;
    protected long animationDelay = 100;
    /**
     * -2 means unset, which falls to the default case in initAnimations, where each point starts
     * at its end.
     */
    protected int animationType = -2;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //布局计算,算出每个坐标点之间的间隔、坐标点等
        layoutPoints();
        //绘制坐标轴
        drawAxes(canvas);
        //初始化动画
        if (animationPending) {
            // Runs once per data load, so the redraws the ticker triggers do not restart the
            // animation; reloadData raises the flag again.
            initAnimations();
            post(animationTicker);
            animationPending = false;
        }
    }

    /**
     * Example with an 800x600 view and no padding: plotWidth 700, plotHeight 500, stepX
     * (700-50-0)/7 = 92, stepY (500-40-0)/5 = 92, origin (100, 550). Ticks sit at multiples of the
     * step from the origin, so the last X tick is 644 px to its right.
     */
    private void layoutPoints() {
        //计算X轴与Y轴长度
        plotWidth = getWidth() - getPaddingLeft() - getPaddingRight() - xInset;
        plotHeight = getHeight() - getPaddingTop() - getPaddingBottom() - yInset;
        //计算凸点间隔长度
        stepX = (plotWidth - xMargin - (plotWidth % xCount)) / xCount;
        stepY = (plotHeight - yMargin - (plotHeight % yCount)) / yCount;
        //计算原点
        originX = getPaddingLeft() + xInset;
        // The axis sits xMargin below paddingTop plus plotHeight, and the rest of yInset below it
        // holds the X labels.
        originY = getPaddingTop() + plotHeight + xMargin;
        //确定其他点
        xPositions = new int[xCount];
        yPositions = new int[yCount];
        for (int i = 0; i < xPositions.length; i++) {
            xPositions[i] = (i + 1) * stepX;
        }
        for (int i = 0; i < yPositions.length; i++) {
            yPositions[i] = (i + 1) * stepY;
        }
    }

    private void drawAxes(Canvas canvas) {
        //初始化坐标轴画笔
        Paint axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setAntiAlias(true);
        //绘制Y轴
        canvas.drawLine(originX, originY, originX, originY - plotHeight, axisPaint);

        //绘制X轴
        canvas.drawLine(originX, originY, originX + plotWidth, originY, axisPaint);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //绘制X轴标签
        for (int i = 0; i < xPositions.length; i++) {
            //绘制坐标刻度标识点
            textPaint.setTextSize(labelTextSize);
            textPaint.setColor(labelColor);
            canvas.drawLine(originX + xPositions[i], originY, originX + xPositions[i], originY - 5, axisPaint);
            // labels is indexed per tick, so it needs at least xCount entries.
            int[] textSize = measureText(labels[i], textPaint);

            //计算标签起始坐标点
            int offsetX = textSize[0] / 2;
            // Centres the label on its tick, with its baseline xMargin minus half the text height
            // below the axis.
            int offsetY = xMargin - textSize[1] / 2;
            canvas.drawText(labels[i], originX + xPositions[i] - offsetX, originY + offsetY, textPaint);
        }

        //绘制Y轴标签
        if (yMax == 0)
            yMax = getYMax();
        for (int i = 0; i < yCount; i++) {
            textPaint.setTextSize(yLabelTextSize);
            textPaint.setColor(yLabelColor);
            canvas.drawLine(originX, originY - yPositions[i], originX + 5, originY - yPositions[i], axisPaint);
            String data;
            // A whole-number yMax that divides evenly by yCount prints integer labels; otherwise
            // three decimals. Example: yMax 10, yCount 5 gives 2, 4, 6, 8, 10.
            if ((int) yMax - yMax == 0 && (int) yMax % yCount == 0)
                data = (int) ((yMax / yCount) * (i + 1)) + "";
            else
                data = new DecimalFormat("0.000").format((yMax / yCount) * (i + 1));
            int[] textSize = measureText(data, textPaint);
            // Puts the label's centre xMargin left of the axis and centres it vertically on its
            // tick.
            int offsetX = textSize[0] / 2 + xMargin;
            int offsetY = textSize[1] / 2;
            canvas.drawText(data, originX - offsetX, originY - yPositions[i] + offsetY, textPaint);
        }
    }

    /**
     * Steps only the first unfinished point on each tick, so the points animate left to right one
     * after another. Each tick reposts itself after animationDelay ms and invalidates the view;
     * once every point is finished nothing is reposted and the loop stops.
     */
    private Runnable animationTicker = new Runnable() {
        public void run() {
            for (AnimatedPoint point : points) {
                if (!point.isFinished()) {
                    point.step();
                    postDelayed(this, animationDelay);
                    invalidate();
                    break;
                }
            }
        }
    };

    /**
     * 初始化动画
     */
    private void initAnimations() {
        // One point per X slot, so values needs at least xCount entries.
        points = new AnimatedPoint[xCount];
        switch (animationType) {
            //自动生长
            case 0:
                for (int i = 0; i < xCount; i++) {
                    float targetX = originX + xPositions[i];
                    // Scales the value against yMax so that yMax lands on the top tick. Example:
                    // value 5, yMax 10 and a top tick 460 px up give a point 230 px above the
                    // origin.
                    float targetY = originY - (values[i] / yMax) * yPositions[yPositions.length - 1];
                    // Starts on the X axis and rises to its value. The duration is the pixel
                    // distance moved per tick, 200 with the default delay of 100.
                    AnimatedPoint point = new AnimatedPoint(targetX, targetY, targetX, originY);
                    point.setListener(new MoveAnimator());
                    point.setDuration(animationDelay * 2);
                    points[i] = point;
                }
                break;
            //渐显
            case 1:
                for (int i = 0; i < xCount; i++) {
                    float targetX = originX + xPositions[i];
                    float targetY = originY - (values[i] / yMax) * yPositions[yPositions.length - 1];
                    AnimatedPoint point = new AnimatedPoint(targetX, targetY, targetX, targetY);
                    point.setListener(new FadeAnimator());
                    // Starts fully transparent; FadeAnimator adds the duration to alpha on each
                    // tick.
                    point.setAlpha(0);//动画透明度
                    point.setDuration(animationDelay * 3 / 2);
                    points[i] = point;
                }
                break;
            default:
                for (int i = 0; i < xCount; i++) {
                    float targetX = originX + xPositions[i];
                    float targetY = originY - (values[i] / yMax) * yPositions[yPositions.length - 1];
                    // Start equals end, so MoveAnimator reports it finished at once and the points
                    // appear without motion.
                    AnimatedPoint point = new AnimatedPoint(targetX, targetY, targetX, targetY);
                    point.setListener(new MoveAnimator());
                    point.setDuration(animationDelay);
                    points[i] = point;
                }
                break;
        }
    }

    /**
     * 取数据中的最大值，作为最大刻度
     */
    protected float getYMax() {
        //如果为空则填充为0
        if (values == null || values.length == 0)
            values = new float[xCount];
        // Null or empty values are replaced by xCount zeros above, so later indexing works.
        // Starting at 1 keeps the result at least 1, so all-zero or negative data never gives a
        // zero divisor in initAnimations.
        float max = 1;
        for (int i = 0; i < values.length; i++) {
            if (max < values[i]) max = values[i];
        }
        return max;
    }

    /**
     * 计算文本的宽高
     */
    protected int[] measureText(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Width and height of the text's tight bounds, in pixels.
        return new int[]{
                bounds.width(),
                bounds.height()
        };
    }

    //设置图表数据
    public void setChartData(ChartData data) {
        if (data == null) throw new NullPointerException("折线图数据不能为空!");
        this.labels = data.getLabels();
        this.values = data.getValues();
        // pickValue keeps the current setting whenever the data field is 0, so a zero colour or
        // size cannot be applied this way.
        xCount = pickValue(xCount, data.getXCount());
        yCount = pickValue(yCount, data.getYCount());
        axisColor = pickValue(axisColor, data.getAxisColor());
        labelTextSize = pickValue(labelTextSize, data.getLabelTextSize());
        yLabelTextSize = pickValue(yLabelTextSize, data.getYLabelTextSize());
        labelColor = pickValue(labelColor, data.getLabelColor());
        yLabelColor = pickValue(yLabelColor, data.getYLabelColor());
        animationDelay = pickValue((int) animationDelay, data.getAnimationDelay());
        // -2 and 0 are the unset markers for the type and for yMax.
        animationType = data.getAnimationType() != -2 ? data.getAnimationType() : animationType;
        yMax = data.getYMax() != 0 ? data.getYMax() : yMax;
    }

    protected int pickValue(int oldValue, int value) {
        return (value == 0 ? oldValue : value);
    }

    public void reloadData(ChartData data) {
        // Clearing yMax first lets drawAxes recompute it from the new values unless the new data
        // supplies one. The pending flag makes the next onDraw rebuild and restart the animation.
        yMax = 0;
        setChartData(data);
        animationPending = true;
        invalidate();
    }

}
