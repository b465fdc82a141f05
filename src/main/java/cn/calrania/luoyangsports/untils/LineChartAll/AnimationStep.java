package cn.calrania.luoyangsports.untils.LineChartAll;

/**
 * Strategy that advances an AnimatedPoint one tick and reports when it is done; Chart keeps
 * ticking until every point reports finished.
 */
public interface AnimationStep {

    /**
     * 每一步的动作
     */
    void step(AnimatedPoint point);

    /**
     * 返回是否完成状态
     *
     * @return This method should return true if the corresponding animation has reached its target.
     *         所有动画已经完成目标则返回true，
     */
    boolean isFinished(AnimatedPoint point);

}
