/*
 * Holds a list of records, each with one read-only value_desc string. getRecords returns null
 * until the list is filled.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class OrderBackMoneyOkBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean {

        private String value_desc;

        public String getValue_desc() { return value_desc; }
    }
}
