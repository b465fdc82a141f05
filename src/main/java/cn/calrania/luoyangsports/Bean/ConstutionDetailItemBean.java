/*
 * Nests a list of items two levels down: getItems gives an ItemsBean, whose list holds entries of
 * name, price and description strings.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class ConstutionDetailItemBean extends BaseBean {

    private ItemsBean items;

    public ItemsBean getItems() { return items; }

    public static class ItemsBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            public String getName() { return name; }
            /**
             * Price is a string, so any arithmetic on it needs parsing first.
             */
            private String price;
            public String getPrice() { return price; }
            private String description;
            public String getDescription() { return description; }
        }
    }
}
