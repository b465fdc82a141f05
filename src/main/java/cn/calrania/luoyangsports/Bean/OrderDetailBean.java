/*
 * Holds one OrderBean with an order number, creation time, an int status with its text
 * description, the total price as a string, an int type and a list of item lines. Each
 * ItemListBean describes one item by id, name, price, qrcode, remark, state with its description,
 * type and url.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    private OrderBean order;

    public OrderBean getOrder() { return order; }

    public static class OrderBean {

        private String create_time;
        private List<ItemListBean> itemList;
        private String order_sn;
        /**
         * The status and its description come as separate fields, so a caller can switch on the
         * int and show the text without mapping one to the other.
         */
        private int order_status;
        private String order_status_desc;
        private String totalprice;
        private int type;

        public String getCreate_time() { return create_time; }
        public List<ItemListBean> getItemList() { return itemList; }
        public String getOrder_sn() { return order_sn; }
        public int getOrder_status() { return order_status; }
        public String getOrder_status_desc() { return order_status_desc; }
        public String getTotalprice() { return totalprice; }
        public int getType() { return type; }

        public static class ItemListBean {

            private String id;
            private String name;
            private String price;
            private String qrcode;
            private String remark;
            private int state;
            private String stateDesc;
            /**
             * Here type is a string, while the enclosing OrderBean's type is an int.
             */
            private String type;
            private String url;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getPrice() { return price; }
            public String getQrcode() { return qrcode; }
            public String getRemark() { return remark; }
            public int getState() { return state; }
            public String getStateDesc() { return stateDesc; }
            public String getType() { return type; }
            public String getUrl() { return url; }
        }
    }
}
