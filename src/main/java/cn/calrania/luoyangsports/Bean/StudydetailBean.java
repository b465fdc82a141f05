/*
 * Holds one training record with many read-only fields. They cover name, address, description and
 * details, begin, end and enrollment times, contact and mobile, plus limit, thumb and type fields
 * as strings. The only non-string fields are a double charge and an int ischarge.
 */
package cn.calrania.luoyangsports.Bean;

public class StudydetailBean extends BaseBean {

    private TrainingBean training;

    public TrainingBean getTraining() { return training; }

    public static class TrainingBean {

        private String address;
        private String begin_time;
        /**
         * charge is a double here, but a field of the same name is a string in StudyListBean
         * items, so code moving between the two must convert.
         */
        private double charge;
        private String contact;
        private String description;
        private String details;
        private String end_time;
        private String enroll_begin;
        private String enroll_end;
        private int ischarge;
        /**
         * isThumb and thumbNum are strings, unlike the int ischarge, so they are compared as text,
         * not as numbers.
         */
        private String isThumb;
        /**
         * limit is a string, so numeric use must parse it; Integer.parseInt throws
         * NumberFormatException on null.
         */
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
        public String getDescription() { return description; }
        public String getDetails() { return details; }
        public String getEnd_time() { return end_time; }
        public String getEnroll_begin() { return enroll_begin; }
        public String getEnroll_end() { return enroll_end; }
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
