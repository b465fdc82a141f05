/*
 * Carries a message string and a paged listing. ListBeanX holds the entry list and a total page
 * count, and each ListBean holds read-only strings for one entry.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class ConstutionListBean extends BaseBean {

    private ListBeanX list;
    private String msg;

    public ListBeanX getList() { return list; }
    public String getMsg() { return msg; }

    public static class ListBeanX {

        /**
         * getList returns this list itself rather than a copy, so adding to it changes the bean.
         * It is null when unfilled.
         */
        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {
            private String name;
            public String getName() { return name; }
            private String address;
            public String getAddress() { return address; }
            private String urls;
            public String getUrls() { return urls; }

            private String am_business;
            /**
             * The id is a string, so comparing ids needs equals rather than ==.
             */
            private String id;
            private String limit_day;
            private String pm_business;
            private String work_day;

            public String getAm_business() { return am_business; }
            public String getId() { return id; }
            public String getLimit_day() { return limit_day; }
            public String getPm_business() { return pm_business; }
            public String getWork_day() { return work_day; }
        }
    }
}
