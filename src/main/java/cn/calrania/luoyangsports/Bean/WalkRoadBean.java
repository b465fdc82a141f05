/*
 * Wraps a list under diistance. Each item holds two doubles, distancex and distancey, which are
 * read-only and 0.0 when absent.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class WalkRoadBean extends BaseBean {

    private List<DiistanceBean> diistance;

    public List<DiistanceBean> getDiistance() { return diistance; }

    public static class DiistanceBean {

        private double distancex;
        private double distancey;

        public double getDistancex() { return distancex; }
        public double getDistancey() { return distancey; }
    }
}
