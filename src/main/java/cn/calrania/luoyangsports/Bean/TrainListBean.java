/*
 * Holds one page of list items under list.list, with an int totalPage. Each item carries name,
 * projectName, pic and user_id strings, plus an int sex.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class TrainListBean extends BaseBean {

    private ListBeanX list;

    public ListBeanX getList() { return list; }

    public static class ListBeanX {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {
            private String name;
            public String getName() { return name; }
            private String projectName;
            public String getProjectName() { return projectName; }
            private String pic;
            public String getPic() { return pic; }
            /**
             * sex is an int here, as in TrainDetailBean.CoachBean, and reads 0 when absent.
             */
            private int sex;
            public int getSex() { return sex; }

            private String user_id;

            public String getUser_id() { return user_id; }
        }
    }
}
