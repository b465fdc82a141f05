/*
 * Holds a paged list under an ActivityBean: the entry list plus a total page count. Each entry has
 * a creation time, id, title and url as read-only strings.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class FirstpagenewslistBean extends BaseBean {

    private ActivityBean activity;

    public ActivityBean getActivity() { return activity; }

    public static class ActivityBean {

        private List<ListBean> list;
        /**
         * totalPage reads 0 when unset, so a missing count looks the same as an empty result.
         */
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            private String create_time;
            private String id;
            private String title;
            private String url;

            public String getCreate_time() { return create_time; }
            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getUrl() { return url; }
        }
    }
}
