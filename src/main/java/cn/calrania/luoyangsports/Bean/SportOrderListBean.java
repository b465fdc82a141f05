/*
 * Holds a list of order entries under recors.list. Each entry has a creation time, an item name, a
 * status description and its own itemList of entries that hold one item_url each. There is no page
 * count, and all fields are read-only.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportOrderListBean extends BaseBean {

    private RecorsBean recors;

    public RecorsBean getRecors() { return recors; }

    public static class RecorsBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String create_time;
            private String item_name;
            /**
             * itemList is nested inside each entry, so one entry can carry several item urls.
             */
            private List<ItemListBean> itemList;
            private String order_status_desc;

            public String getCreate_time() { return create_time; }
            public String getItem_name() { return item_name; }
            public List<ItemListBean> getItemList() { return itemList; }
            public String getOrder_status_desc() { return order_status_desc; }

            public static class ItemListBean {

                private String item_url;

                public String getItem_url() { return item_url; }
            }
        }
    }
}
