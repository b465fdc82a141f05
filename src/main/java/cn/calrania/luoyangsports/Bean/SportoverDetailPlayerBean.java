/*
 * Holds a contacts_address and an enroll_time for the whole object, plus a list of entries. Each
 * entry has contacts, contacts_mobile, create_time, idcard, mobile and name. The two top-level
 * fields sit outside the list, so they appear once per object, not once per entry.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportoverDetailPlayerBean extends BaseBean {

    private String contacts_address;
    private String enroll_time;
    private List<ListBean> list;

    public String getContacts_address() { return contacts_address; }
    public String getEnroll_time() { return enroll_time; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private String contacts;
        private String contacts_mobile;
        private String create_time;
        private String idcard;
        private String mobile;
        private String name;

        public String getContacts() { return contacts; }
        public String getContacts_mobile() { return contacts_mobile; }
        public String getCreate_time() { return create_time; }
        public String getIdcard() { return idcard; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
    }
}
