/*
 * Holds a list of ActivityBean entries. Each describes one item by creation time, file details and
 * their id, a numeric file id, a string id, a name and a url.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class Firstviewpagerbean extends BaseBean {

    private List<ActivityBean> activity;

    public List<ActivityBean> getActivity() { return activity; }

    public static class ActivityBean {

        private String create_time;
        private String file_details;
        private String file_details_id;
        /**
         * file_id is an int, while file_details_id and id are strings, so matching values across
         * these fields needs a conversion.
         */
        private int file_id;
        private String id;
        private String name;
        private String url;

        public String getCreate_time() { return create_time; }
        public String getFile_details() { return file_details; }
        public String getFile_details_id() { return file_details_id; }
        public int getFile_id() { return file_id; }
        public String getId() { return id; }
        public String getName() { return name; }
        public String getUrl() { return url; }
    }
}
