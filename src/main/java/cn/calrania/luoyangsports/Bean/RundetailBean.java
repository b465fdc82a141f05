/*
 * Holds three top-level strings, average_speed, totalDistance and totalNum, beside a paged records
 * list. Each list item has id, average_speed, calories, distance, time_spent and time_start. All
 * values except totalPage are strings, so callers must parse them before doing arithmetic.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class RundetailBean extends BaseBean {

    private String average_speed;
    private RecordsBean records;
    private String totalDistance;
    private String totalNum;

    public String getAverage_speed() { return average_speed; }
    public RecordsBean getRecords() { return records; }
    public String getTotalDistance() { return totalDistance; }
    public String getTotalNum() { return totalNum; }

    public static class RecordsBean {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            /**
             * This average_speed is held separately on each list item and is a different field
             * from the outer average_speed.
             */
            private String average_speed;
            private String calories;
            private String distance;
            private String id;
            private String time_spent;
            private String time_start;

            public String getAverage_speed() { return average_speed; }
            public String getCalories() { return calories; }
            public String getDistance() { return distance; }
            public String getId() { return id; }
            public String getTime_spent() { return time_spent; }
            public String getTime_start() { return time_start; }
        }
    }
}
