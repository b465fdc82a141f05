/*
 * Holds a list of points, each with latitude, longtiude and real-time speed as read-only strings
 * plus an int run_state. run_state reads 0 when unset, and the string fields need parsing before
 * numeric use.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class HistoryRunBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private String latitude;
        private String longtiude;
        private String real_time_speed;
        private int run_state;

        public String getLatitude() { return latitude; }
        public String getLongtiude() { return longtiude; }
        public String getReal_time_speed() { return real_time_speed; }
        public int getRun_state() { return run_state; }
    }
}
