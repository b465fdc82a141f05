/*
 * Holds a paged list of people under list.list, beside an int totalPage. Each person has a name, a
 * picture url and an int sex code.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class OrganizePeopleBean extends BaseBean {

    private ListBeanX list;

    public ListBeanX getList() { return list; }

    public static class ListBeanX {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            private String name;
            private String picUrl;
            /**
             * sex is an int, so an absent value reads as 0 rather than null.
             */
            private int sex;

            public String getName() { return name; }
            public String getPicUrl() { return picUrl; }
            public int getSex() { return sex; }
        }
    }
}
