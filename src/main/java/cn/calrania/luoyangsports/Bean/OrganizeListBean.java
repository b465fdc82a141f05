/*
 * Holds a paged list of entries nested two levels deep under list. Each entry has an id, name,
 * member count, type value and url, all as strings. There is no constructor or setter, so each
 * field stays null or 0 unless its private field is written directly.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class OrganizeListBean extends BaseBean {

    private ListBeanX list;

    public ListBeanX getList() { return list; }

    public static class ListBeanX {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            private String id;
            /**
             * memberCount is a string, not a number, so counting needs parsing.
             */
            private String memberCount;
            private String name;
            private String typeValue;
            private String url;

            public String getId() { return id; }
            public String getMemberCount() { return memberCount; }
            public String getName() { return name; }
            public String getTypeValue() { return typeValue; }
            public String getUrl() { return url; }
        }
    }
}
