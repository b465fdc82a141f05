/*
 * Holds one page of list items under records, with an int totalPage. Each item has name,
 * begin_time, situation, urls, charge and id as strings, plus an int ischarge.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class StudyListBean extends BaseBean {

    private RecordsBean records;

    public RecordsBean getRecords() { return records; }

    public static class RecordsBean {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean {
            private String name;
            public String getName() { return name; }
            private String begin_time;
            public String getBegin_time() { return begin_time; }
            private String situation;
            public String getSituation() { return situation; }
            private String urls;
            public String getUrls() { return urls; }
            /**
             * ischarge is an int kept apart from the charge string, so when both are absent
             * ischarge reads 0 while charge reads null.
             */
            private int ischarge;
            public int getIscharge() { return ischarge; }
            private String charge;
            public String getCharge() { return charge; }

            private String id;

            public String getId() { return id; }
        }
    }
}
