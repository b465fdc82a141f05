/*
 * Wraps a list of records, each with an id and a list of day entries. Each day entry has a day
 * string, an int dayInWeek and a boolean reservations, and extends BaseBean.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class VenueSellingsBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean {

        private String id;
        private List<ListBean> list;

        public String getId() { return id; }
        public List<ListBean> getList() { return list; }

        public static class ListBean extends BaseBean {

            private String day;
            private int dayInWeek;
            /**
             * reservations starts false, so an entry with no value set reads as false.
             */
            private boolean reservations;

            public String getDay() { return day; }
            public int getDayInWeek() { return dayInWeek; }
            public boolean isReservations() { return reservations; }
        }
    }
}
