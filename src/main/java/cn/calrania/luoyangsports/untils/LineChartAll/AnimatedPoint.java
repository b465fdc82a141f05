/*
 * Holds one chart point's animation state: a fixed destination in x and y, a current position in
 * targetX and targetY, an alpha, and a per-step amount stored as duration. An AnimationStep
 * listener makes the actual changes; step and isFinished only forward to it.
 */
package cn.calrania.luoyangsports.untils.LineChartAll;

public class AnimatedPoint {

    public static final int MODE_NONE = -1;

    public static final int MODE_START = 0;

    public static final int MODE_END = 1;

    private AnimationStep listener;

    /**
     * Destination X; MoveAnimator moves targetX toward this value.
     */
    private float x;

    private float y;

    /**
     * Current animated X. It starts at the constructor's startX and is stepped toward x until the
     * two are equal.
     */
    private float targetX;

    private float targetY;

    //动画时间的设置
    private float duration = 100.0F;

    //透明度的设置
    private int alpha = 255;

    public AnimatedPoint(float x, float y, float startX, float startY) {
        this.x = x;
        this.y = y;
        this.targetX = startX;
        this.targetY = startY;
    }

    /**
     * Without a listener this is a no-op.
     */
    public void step() {
        if (listener != null) {
            listener.step(this);
        }
    }

    public boolean isFinished() {
        return listener.isFinished(this);
    }

    public void setListener(AnimationStep listener) {
        this.listener = listener;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getTargetX() {
        return targetX;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public float getTargetY() {
        return targetY;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

}
