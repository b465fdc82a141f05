/*
 * Wraps a paged list of booking records in two levels: the outer bean holds a ListBeanX, which
 * holds the record list and a total page count. getList on the outer bean returns null until that
 * wrapper is filled.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class ConstitutionoverBean extends BaseBean {

    private ListBeanX list;

    public ListBeanX getList() { return list; }

    public static class ListBeanX {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        /**
         * Each record is itself a BaseBean. Its state is an int that reads 0 when never filled,
         * while its string fields read null.
         */
        public static class ListBean extends BaseBean {

            private String booking_time;
            private String code;
            private String idcard;
            private String mobile;
            private String name;
            private int state;

            public String getBooking_time() { return booking_time; }
            public String getCode() { return code; }
            public String getIdcard() { return idcard; }
            public String getMobile() { return mobile; }
            public String getName() { return name; }
            public int getState() { return state; }
        }
    }
}
