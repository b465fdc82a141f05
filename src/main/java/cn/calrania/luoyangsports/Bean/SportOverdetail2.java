/*
 * Wraps a list of entries, each with address, contacts and contacts_mobile strings. It has the
 * same list shape as SportOverdetail but different item fields.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportOverdetail2 extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private String address;
        private String contacts;
        private String contacts_mobile;

        public String getAddress() { return address; }
        public String getContacts() { return contacts; }
        public String getContacts_mobile() { return contacts_mobile; }
    }
}
