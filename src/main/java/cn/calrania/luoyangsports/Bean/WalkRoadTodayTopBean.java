/*
 * Holds the user's own place in today's ranking as the rownum string inside myToday;
 * ChartsActivity displays it.
 */
package cn.calrania.luoyangsports.Bean;

public class WalkRoadTodayTopBean extends BaseBean {

    private MyTodayBean myToday;

    public MyTodayBean getMyToday() { return myToday; }

    public static class MyTodayBean {

        private String rownum;

        public String getRownum() { return rownum; }
    }
}
