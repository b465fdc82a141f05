/*
 * Holds a msg string and a records wrapper whose list holds SportAndErcisecommendBean items beside
 * an int totalPage. SportListBean holds the same item type under list.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SportAndErciseListBean extends BaseBean {

    private String msg;
    private RecordsBean records;

    public String getMsg() { return msg; }
    public RecordsBean getRecords() { return records; }

    public static class RecordsBean {

        private List<SportAndErcisecommendBean> list;
        private int totalPage;

        public List<SportAndErcisecommendBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }
    }
}
