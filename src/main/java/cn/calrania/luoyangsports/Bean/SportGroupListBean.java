/*
 * Holds a list of group entries under list.list, with no page count at this level. Each entry has
 * enroll_state and its description, enrollNum, id, name, min and max age limits, sex_limit and
 * team_num as strings, plus an int limit.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportGroupListBean extends BaseBean {

    private ListBeanX list;

    public ListBeanX getList() { return list; }

    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String enroll_state;
            private String enroll_state_desc;
            private String enrollNum;
            private String id;
            /**
             * limit is the only int in the entry. The min and max age limits are strings, so an
             * age check must parse them first; for example, "18" must become 18.
             */
            private int limit;
            private String max_age_limit;
            private String min_age_limit;
            private String name;
            private String sex_limit;
            private String team_num;

            public String getEnroll_state() { return enroll_state; }
            public String getEnroll_state_desc() { return enroll_state_desc; }
            public String getEnrollNum() { return enrollNum; }
            public String getId() { return id; }
            public int getLimit() { return limit; }
            public String getMax_age_limit() { return max_age_limit; }
            public String getMin_age_limit() { return min_age_limit; }
            public String getName() { return name; }
            public String getSex_limit() { return sex_limit; }
            public String getTeam_num() { return team_num; }
        }
    }
}
