/*
 * Holds a list of daily rows, each pairing the_date with a distance; both are strings, so a caller
 * parses distance before any arithmetic.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class WalkRoadHistory7Bean extends BaseBean {

    private List<_7daysRankBean> _7daysRank;

    public List<_7daysRankBean> get_7daysRank() { return _7daysRank; }

    public static class _7daysRankBean {

        private String distance;
        private String the_date;

        public String getDistance() { return distance; }
        public String getThe_date() { return the_date; }
    }
}
