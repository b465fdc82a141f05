/*
 * Moves a point's current position (targetX, targetY) toward its destination (x, y) by duration
 * pixels per step on each axis.
 */
package cn.calrania.luoyangsports.untils.LineChartAll;

public class MoveAnimator implements AnimationStep {

    @Override
    public void step(AnimatedPoint point) {
        point.setTargetX(moveTowards(point.getTargetX(), point.getX(), point.getDuration()));
        point.setTargetY(moveTowards(point.getTargetY(), point.getY(), point.getDuration()));
    }

    @Override
    public boolean isFinished(AnimatedPoint point) {
        return (point.getTargetX() == point.getX() && point.getTargetY() == point.getY());
    }

    /**
     * a -> b 已步数step 走，最后步数少余step则直接走到尽头,直接返回
     *
     * @return a值
     */
    private float moveTowards(float a, float b, float step) {
        if (a < b) {
            a += step;
        } else if (a > b) {
            a -= step;
        }
        // Snapping lets isFinished's exact comparison succeed. Example: a 550, b 100, step 200
        // gives 350, then 150, which snaps to 100.
        return (Math.abs(b - a) < step) ? b : a;
    }

}
