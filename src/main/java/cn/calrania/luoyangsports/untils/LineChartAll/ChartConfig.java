/*
 * Extends ChartData with line, dot, grid and fill styling and is created through its Builder. The
 * builder's setters chain, and build copies every builder field into the inherited ChartData
 * fields and the style fields. build can also thin the X labels by blanking all but every
 * xLabelStep-th entry. Numeric fields left at 0 in the builder pass through as 0, which
 * Chart.setChartData reads as keeping the chart's current value.
 */
package cn.calrania.luoyangsports.untils.LineChartAll;

import android.graphics.Color;

public class ChartConfig extends ChartData {

    //绘制线条的样式下标
    private static final int TYPE_STRAIGHT = 0;
    private static final int TYPE_CURVE = 1;
    //绘制线条的颜色设置
    private int lineColor;
    private float lineWidth;
    private int dotColor;
    private int dotRadius;
    private int gridColor;
    private float gridWidth;
    private int fillColor = Color.WHITE;

    /**
     * Private, so instances come only from Builder.build. The label and value arrays are taken by
     * reference from the builder.
     */
    private ChartConfig(Builder builder) {
        super.labels = builder.labels;
        super.values = builder.values;
        super.xCount = builder.xCount;
        super.yCount = builder.yCount;
        super.axisColor = builder.axisColor;
        super.labelTextSize = builder.labelTextSize;
        super.yLabelTextSize = builder.yLabelTextSize;
        super.labelColor = builder.labelColor;
        super.yLabelColor = builder.yLabelColor;
        super.yMax = builder.yMax;
        super.animationDelay = builder.animationDelay;
        super.animationType = builder.animationType;

        this.lineColor = builder.lineColor;
        this.lineWidth = builder.lineWidth;
        this.dotColor = builder.dotColor;
        this.dotRadius = builder.dotRadius;
        this.gridColor = builder.gridColor;
        this.gridWidth = builder.gridWidth;
        this.fillColor = builder.fillColor;
    }

    /**
     * Each call starts a fresh builder with counts, colours and sizes at 0.
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getDotColor() {
        return dotColor;
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
    }

    public int getDotRadius() {
        return dotRadius;
    }

    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public void setGridWidth(float gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public static final class Builder {
        private String[] labels;
        private float[] values;
        private int xCount;
        private int yCount;
        private int axisColor;
        private int labelTextSize;
        private int yLabelTextSize;
        private int labelColor;
        private int yLabelColor;
        /**
         * Whole numbers only here, while Chart stores yMax as a float; 0 leaves Chart to derive it
         * from the data.
         */
        private int yMax;
        private int animationDelay;
        /**
         * Defaults to 0 rather than ChartData's -2, so a built config always sets the animation
         * type. Chart then uses its rising animation unless another type is set.
         */
        private int animationType = TYPE_STRAIGHT;

        private int lineColor;
        private float lineWidth;
        private int dotColor;
        private int dotRadius;
        private int gridColor;
        private float gridWidth;
        private int fillColor = Color.WHITE;
        private int xLabelStep = 1;

        private Builder() {

        }

        public Builder setLabels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Builder setValues(float[] values) {
            this.values = values;
            return this;
        }

        public Builder setXCount(int count) {
            this.xCount = count;
            return this;
        }

        public Builder setYCount(int count) {
            this.yCount = count;
            return this;
        }

        public Builder setAxisColor(int color) {
            this.axisColor = color;
            return this;
        }

        public Builder setLabelTextSize(int size) {
            this.labelTextSize = size;
            return this;
        }

        public Builder setYLabelTextSize(int size) {
            this.yLabelTextSize = size;
            return this;
        }

        public Builder setLabelColor(int color) {
            this.labelColor = color;
            return this;
        }

        public Builder setYLabelColor(int color) {
            this.yLabelColor = color;
            return this;
        }

        public Builder setYMax(int max) {
            this.yMax = max;
            return this;
        }

        public Builder setAnimationDelay(int delay) {
            this.animationDelay = delay;
            return this;
        }

        public Builder setAnimationType(int type) {
            this.animationType = type;
            return this;
        }

        public Builder setLineColor(int color) {
            this.lineColor = color;
            return this;
        }

        public Builder setDotColor(int color) {
            this.dotColor = color;
            return this;
        }

        public Builder setDotRadius(int radius) {
            this.dotRadius = radius;
            return this;
        }

        public Builder setGridColor(int color) {
            this.gridColor = color;
            return this;
        }

        public Builder setFillColor(int color) {
            this.fillColor = color;
            return this;
        }

        public Builder setLineWidth(float width) {
            this.lineWidth = width;
            return this;
        }

        public Builder setGridWidth(float width) {
            this.gridWidth = width;
            return this;
        }

        /**
         * Values of 1 or less leave the labels untouched in build.
         */
        public Builder setXLabelStep(int step) {
            this.xLabelStep = step;
            return this;
        }

        public ChartConfig build() {
            // Only every xLabelStep-th X label is shown; the others are blanked.
            if (xLabelStep > 1 && labels != null) {
                // Cloned before blanking so the array passed to setLabels keeps its text. Example:
                // step 3 over 7 labels keeps indices 0, 3 and 6 and blanks 1, 2, 4 and 5.
                labels = labels.clone();
                for (int i = 0; i < labels.length; i++) if (i % xLabelStep != 0) labels[i] = "";
            }
            return new ChartConfig(this);
        }
    }

}
