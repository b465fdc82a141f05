/*
 * Holds a product and a list of spec entries. The product has text fields, min and max prices as
 * strings and an int state. Each spec entry has an id, a name, an int price and a settable
 * ischeck. ProductBean is a plain holder, while SpecListBean extends BaseBean like the outer
 * class.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class ShopDetailBean extends BaseBean {

    private ProductBean product;
    private List<SpecListBean> specList;

    public ProductBean getProduct() { return product; }
    public List<SpecListBean> getSpecList() { return specList; }

    public static class ProductBean {

        private String description;
        private String details;
        /**
         * maxPrice and minPrice are strings, while SpecListBean.price is an int, so comparing them
         * needs parsing; for example, minPrice "50" must become 50 before it is checked against a
         * price of 50.
         */
        private String maxPrice;
        private String minPrice;
        private String name;
        private String notice;
        private String performances_address;
        private String pic_url;
        private String start_time;
        private int state;

        public String getDescription() { return description; }
        public String getDetails() { return details; }
        public String getMaxPrice() { return maxPrice; }
        public String getMinPrice() { return minPrice; }
        public String getName() { return name; }
        public String getNotice() { return notice; }
        public String getPerformances_address() { return performances_address; }
        public String getPic_url() { return pic_url; }
        public String getStart_time() { return start_time; }
        public int getState() { return state; }
    }

    public static class SpecListBean extends BaseBean {

        private String id;
        /**
         * ischeck starts false and is the only field in this file that can change after creation,
         * through setIscheck.
         */
        private boolean ischeck;
        private String name;
        private int price;

        public String getId() { return id; }
        public boolean getIscheck() { return ischeck; }
        public void setIscheck(boolean ischeck) { this.ischeck = ischeck; }
        public String getName() { return name; }
        public int getPrice() { return price; }
    }
}
