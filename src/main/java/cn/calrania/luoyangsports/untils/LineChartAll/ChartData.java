/*
 * Plain holder for the settings Chart.setChartData reads: labels, values, tick counts, colours,
 * text sizes, yMax and animation settings. A 0 in a numeric field, or -2 in animationType, reads
 * as not set, so Chart keeps its own value there.
 */
package cn.calrania.luoyangsports.untils.LineChartAll;

public class ChartData {

    //标签与数据
    protected String[] labels;
    /**
     * Chart reads one value per X slot, so this needs at least as many entries as the X count in
     * effect.
     */
    protected float[] values;

    //单元格数量
    protected int xCount; //X轴格子数
    protected int yCount; //Y轴格子数

    //颜色与文本大小
    protected int axisColor;
    protected int labelTextSize;
    protected int yLabelTextSize;
    protected int labelColor;
    protected int yLabelColor;

    //Y值
    protected int yMax;

    //动画设置
    protected int animationDelay;
    /**
     * -2 marks the type as unset, so Chart.setChartData ignores it and keeps its current type.
     */
    protected int animationType = -2;

    /**
     * Protected, so instances come from subclasses such as ChartConfig or from code in this
     * package.
     */
    protected ChartData() {
        super();
    }

    public String[] getLabels() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public int getXCount() {
        return xCount;
    }

    public void setXCount(int xCount) {
        this.xCount = xCount;
    }

    public int getYCount() {
        return yCount;
    }

    public void setYCount(int yCount) {
        this.yCount = yCount;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public void setAxisColor(int axisColor) {
        this.axisColor = axisColor;
    }

    public int getLabelTextSize() {
        return labelTextSize;
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public int getYLabelTextSize() {
        return yLabelTextSize;
    }

    public void setYLabelTextSize(int yLabelTextSize) {
        this.yLabelTextSize = yLabelTextSize;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public int getYLabelColor() {
        return yLabelColor;
    }

    public void setYLabelColor(int yLabelColor) {
        this.yLabelColor = yLabelColor;
    }

    /**
     * int here; Chart widens it to a float.
     */
    public int getYMax() {
        return yMax;
    }

    public void setYMax(int yMax) {
        this.yMax = yMax;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }
}
