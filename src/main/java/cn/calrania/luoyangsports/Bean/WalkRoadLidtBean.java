/*
 * Holds the walkway list reply: walkways wraps a list of rows, each giving address, description,
 * id, name and url as strings, with no page count alongside.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class WalkRoadLidtBean extends BaseBean {

    private WalkwaysBean walkways;

    public WalkwaysBean getWalkways() { return walkways; }

    public static class WalkwaysBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String address;
            private String description;
            /**
             * Kept as text, so callers can pass it on without any number parsing.
             */
            private String id;
            private String name;
            private String url;

            public String getAddress() { return address; }
            public String getDescription() { return description; }
            public String getId() { return id; }
            public String getName() { return name; }
            public String getUrl() { return url; }
        }
    }
}
