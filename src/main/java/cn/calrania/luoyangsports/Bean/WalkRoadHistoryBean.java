/*
 * Holds one page of walk records: daysRank wraps the rows plus totalPage, and each row has a
 * create_time string, a double distance and seconds as a string.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class WalkRoadHistoryBean extends BaseBean {

    private DaysRankBean daysRank;

    public DaysRankBean getDaysRank() { return daysRank; }

    public static class DaysRankBean {

        private List<ListBean> list;
        /**
         * Being an int, it reads 0 when the reply does not fill it.
         */
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            private String create_time;
            private double distance;
            private String seconds;

            public String getCreate_time() { return create_time; }
            public double getDistance() { return distance; }
            public String getSeconds() { return seconds; }
        }
    }
}
