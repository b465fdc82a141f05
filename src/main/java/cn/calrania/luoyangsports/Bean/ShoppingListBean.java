/*
 * Holds one page of list items under records, with totalPage beside them. Each item has an id,
 * name, description, address, picture url, start time and min and max prices, all as strings and
 * none settable.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class ShoppingListBean extends BaseBean {

    private RecordsBean records;

    public RecordsBean getRecords() { return records; }

    public static class RecordsBean {

        private List<ListBean> list;
        /**
         * totalPage is an int and reads 0 when absent, so a comparison like page < totalPage is
         * false for page 1.
         */
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {

            private String description;
            private String id;
            private String maxPrice;
            private String minPrice;
            private String name;
            private String performances_address;
            private String pic_url;
            private String start_time;

            public String getDescription() { return description; }
            public String getId() { return id; }
            public String getMaxPrice() { return maxPrice; }
            public String getMinPrice() { return minPrice; }
            public String getName() { return name; }
            public String getPerformances_address() { return performances_address; }
            public String getPic_url() { return pic_url; }
            public String getStart_time() { return start_time; }
        }
    }
}
