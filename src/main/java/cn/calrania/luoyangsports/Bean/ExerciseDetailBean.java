/*
 * Holds one ActivityBean describing a single activity by its times, enrollment window, host unit,
 * contact, address, region, charge, limit and thumb count. Every field is read-only, so once the
 * object is filled it is only read.
 */
package cn.calrania.luoyangsports.Bean;

public class ExerciseDetailBean extends BaseBean {

    private ActivityBean activity;

    public ActivityBean getActivity() { return activity; }

    public static class ActivityBean {

        private String address;
        /**
         * The begin, end and enroll times are plain strings. Ordering them needs parsing, because
         * string comparison matches time order only when every value shares one fixed-width
         * format.
         */
        private String begin_time;
        /**
         * charge is a double, so amounts such as 0.1 + 0.2 do not add up to exactly 0.3. Round or
         * format it before showing or comparing money.
         */
        private double charge;
        private String contact;
        private String details;
        private String end_time;
        private String enroll_begin;
        private String enroll_end;
        private String host_unit;
        /**
         * ischarge is an int rather than a boolean, and it reads 0 when unset, the same as an
         * explicit 0.
         */
        private int ischarge;
        private String isThumb;
        private String limit;
        private String mobile;
        private String name;
        private String poundage;
        private String region;
        private String situation;
        private String thumbNum;
        private String type;
        private String typeName;
        private String urls;

        public String getAddress() { return address; }
        public String getBegin_time() { return begin_time; }
        public double getCharge() { return charge; }
        public String getContact() { return contact; }
        public String getDetails() { return details; }
        public String getEnd_time() { return end_time; }
        public String getEnroll_begin() { return enroll_begin; }
        public String getEnroll_end() { return enroll_end; }
        public String getHost_unit() { return host_unit; }
        public int getIscharge() { return ischarge; }
        public String getIsThumb() { return isThumb; }
        public String getLimit() { return limit; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getPoundage() { return poundage; }
        public String getRegion() { return region; }
        public String getSituation() { return situation; }
        public String getThumbNum() { return thumbNum; }
        public String getType() { return type; }
        public String getTypeName() { return typeName; }
        public String getUrls() { return urls; }
    }
}
