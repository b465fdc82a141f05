/*
 * Wraps a list of records, each pairing a column_desc string with a value_desc string, both
 * read-only.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class RedpacketExplainBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean {

        private String column_desc;
        private String value_desc;

        public String getColumn_desc() { return column_desc; }
        public String getValue_desc() { return value_desc; }
    }
}
