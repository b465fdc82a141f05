/*
 * Holds a paged order list three levels deep. RecorsBean keeps the list and a total page count,
 * each ListBean is one order, and each order has its own list of ItemListBean lines.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private RecorsBean recors;

    public RecorsBean getRecors() { return recors; }

    public static class RecorsBean {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            private String comment;
            private String create_time;
            private String id;
            private List<ItemListBean> itemList;
            private String order_sn;
            /**
             * order_status is an int that reads 0 when unset, and order_status_desc carries its
             * text alongside.
             */
            private int order_status;
            private String order_status_desc;
            /**
             * totalprice is a string. Parse it, for example with new BigDecimal, before adding or
             * comparing prices, since string order puts "100" before "20".
             */
            private String totalprice;
            private int type;

            public String getComment() { return comment; }
            public String getCreate_time() { return create_time; }
            public String getId() { return id; }
            public List<ItemListBean> getItemList() { return itemList; }
            public String getOrder_sn() { return order_sn; }
            public int getOrder_status() { return order_status; }
            public String getOrder_status_desc() { return order_status_desc; }
            public String getTotalprice() { return totalprice; }
            public int getType() { return type; }

            public static class ItemListBean {

                /**
                 * Item fields here use an item_ prefix, unlike the item lines in OrderDetailBean,
                 * and item_state is a string rather than an int.
                 */
                private String item_name;
                private String item_price;
                private String item_qrcode;
                private String item_state;
                private String item_url;

                public String getItem_name() { return item_name; }
                public String getItem_price() { return item_price; }
                public String getItem_qrcode() { return item_qrcode; }
                public String getItem_state() { return item_state; }
                public String getItem_url() { return item_url; }
            }
        }
    }
}
