/*
 * Holds a msg string and a list wrapper with SportAndErcisecommendBean items and an int totalPage.
 * SportAndErciseListBean keeps the same item type under records.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportListBean extends BaseBean {

    private ListBean list;
    private String msg;

    public ListBean getList() { return list; }
    public String getMsg() { return msg; }

    public static class ListBean {

        private List<SportAndErcisecommendBean> list;
        private int totalPage;

        public List<SportAndErcisecommendBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }
    }
}
