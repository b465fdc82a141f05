/*
 * Holds a contacts string beside a list of records, each with id, url, value and value_desc
 * strings. The record type extends BaseBean as the outer class does, and nothing here is settable.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SiteListTitleBean extends BaseBean {

    private String contacts;
    private List<RecordsBean> records;

    public String getContacts() { return contacts; }
    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean extends BaseBean {

        private String id;
        private String url;
        private String value;
        private String value_desc;

        public String getId() { return id; }
        public String getUrl() { return url; }
        public String getValue() { return value; }
        public String getValue_desc() { return value_desc; }
    }
}
