/*
 * Holds one ActivityBean with a classify name, content, creation time, introduction and title, all
 * as read-only strings.
 */
package cn.calrania.luoyangsports.Bean;

public class NewsDetailBean extends BaseBean {

    private ActivityBean activity;

    public ActivityBean getActivity() { return activity; }

    public static class ActivityBean {

        private String classify_name;
        private String content;
        /**
         * create_time is plain text rather than a parsed date, so reformatting it needs explicit
         * parsing.
         */
        private String create_time;
        private String introduction;
        private String title;

        public String getClassify_name() { return classify_name; }
        public String getContent() { return content; }
        public String getCreate_time() { return create_time; }
        public String getIntroduction() { return introduction; }
        public String getTitle() { return title; }
    }
}
