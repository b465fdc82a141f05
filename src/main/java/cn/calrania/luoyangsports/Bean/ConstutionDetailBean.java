/*
 * Holds one BodyTestBean whose ten read-only strings describe a single entry by address, name,
 * mobile, morning and afternoon business, working and limit days, position, details and urls.
 */
package cn.calrania.luoyangsports.Bean;

public class ConstutionDetailBean extends BaseBean {

    private BodyTestBean bodyTest;

    public BodyTestBean getBodyTest() { return bodyTest; }

    /**
     * BodyTestBean is a plain static nested class rather than a BaseBean, so it carries none of
     * BaseBean's members. getBodyTest returns null until the field is filled, so callers must
     * check it before reading the nested fields.
     */
    public static class BodyTestBean {

        private String address;
        private String am_business;
        private String details;
        private String headerMobile;
        private String limit_day;
        private String name;
        private String pm_business;
        private String position;
        private String urls;
        private String work_day;

        public String getAddress() { return address; }
        public String getAm_business() { return am_business; }
        public String getDetails() { return details; }
        public String getHeaderMobile() { return headerMobile; }
        public String getLimit_day() { return limit_day; }
        public String getName() { return name; }
        public String getPm_business() { return pm_business; }
        public String getPosition() { return position; }
        public String getUrls() { return urls; }
        public String getWork_day() { return work_day; }
    }
}
