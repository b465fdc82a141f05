/*
 * Holds one page of items under records, with an int totalPage and a string totalRow. Each item
 * has content, create_time, file_urls, id, pic_url, reply and user_name as strings, plus a float
 * grade and a boolean had_thumb_up.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class VenueDetailCommentListBean extends BaseBean {

    private RecordsBean records;

    public RecordsBean getRecords() { return records; }

    public static class RecordsBean {

        private List<ListBean> list;
        private int totalPage;
        /**
         * totalRow is a string while totalPage is an int, so the row count must be parsed before
         * arithmetic; for example, "25" must become 25.
         */
        private String totalRow;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }
        public String getTotalRow() { return totalRow; }

        public static class ListBean {

            private String content;
            private String create_time;
            private String file_urls;
            private float grade;
            private String id;
            private String pic_url;
            private String reply;
            private String user_name;
            /**
             * had_thumb_up is read through isHad_thumb_up and starts false.
             */
            private boolean had_thumb_up;

            public String getContent() { return content; }
            public String getCreate_time() { return create_time; }
            public String getFile_urls() { return file_urls; }
            public float getGrade() { return grade; }
            public String getId() { return id; }
            public String getPic_url() { return pic_url; }
            public String getReply() { return reply; }
            public String getUser_name() { return user_name; }
            public boolean isHad_thumb_up() { return had_thumb_up; }
        }
    }
}
