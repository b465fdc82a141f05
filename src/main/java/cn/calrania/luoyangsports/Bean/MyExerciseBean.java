/*
 * Carries a message and a paged list of entries. ListBeanX holds the list and the total page
 * count, and each ListBean describes one entry by activity id, begin and creation times, charge,
 * mobile, name, situation, title name and urls.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class MyExerciseBean extends BaseBean {

    private ListBeanX list;
    private String msg;

    public ListBeanX getList() { return list; }
    public String getMsg() { return msg; }

    public static class ListBeanX {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        /**
         * Each entry is a BaseBean, unlike the ListBeanX wrapper around it.
         */
        public static class ListBean extends BaseBean {

            private String activity_id;
            private String begin_time;
            /**
             * charge is a double, so sums of amounts carry binary rounding error. Round it before
             * display.
             */
            private double charge;
            private String create_time;
            private String mobile;
            private String name;
            private String situation;
            private String titleName;
            private String urls;

            public String getActivity_id() { return activity_id; }
            public String getBegin_time() { return begin_time; }
            public double getCharge() { return charge; }
            public String getCreate_time() { return create_time; }
            public String getMobile() { return mobile; }
            public String getName() { return name; }
            public String getSituation() { return situation; }
            public String getTitleName() { return titleName; }
            public String getUrls() { return urls; }
        }
    }
}
