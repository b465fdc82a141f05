/*
 * Wraps a list of entries, each with idcard, mobile and name strings. It has no constructor or
 * setters, so nothing can change after creation.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportOverdetail extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private String idcard;
        private String mobile;
        private String name;

        public String getIdcard() { return idcard; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
    }
}
