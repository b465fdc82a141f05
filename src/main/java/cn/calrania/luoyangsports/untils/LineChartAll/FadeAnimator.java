/*
 * Fades a point in by adding its duration to alpha each step, capped at 255, and reports it
 * finished once alpha is 255.
 */
package cn.calrania.luoyangsports.untils.LineChartAll;

public class FadeAnimator implements AnimationStep {

    /**
     * Example: duration 150 from alpha 0 gives 150, then 255.
     */
    @Override
    public void step(AnimatedPoint point) {
        // 设置透明度 (0 - 0xff == 255).
        point.setAlpha(addAlpha(point.getAlpha(), (int) point.getDuration()));
    }

    @Override
    public boolean isFinished(AnimatedPoint point) {
        return point.getAlpha() == 0xff;
    }

    /**
     * 增加alpha的值,值不超出255
     */
    private int addAlpha(int alpha, int step) {
        int addAlpha = alpha + step;
        return (addAlpha < (0xFF) ? addAlpha : (0xFF));
    }

}
