/*
 * Holds one coach record with read-only string fields: age, coaching_year, name, description,
 * honor, mobile, coach_address, projectName, pic, picUrl, albumUrls and certificateUrls. The only
 * non-string field is an int sex.
 */
package cn.calrania.luoyangsports.Bean;

public class TrainDetailBean extends BaseBean {

    private CoachBean coach;

    public CoachBean getCoach() { return coach; }

    public static class CoachBean {

        private String age;
        /**
         * albumUrls and certificateUrls are single strings, not lists, so any split into separate
         * urls is left to the caller.
         */
        private String albumUrls;
        private String certificateUrls;
        private String coach_address;
        private String coaching_year;
        private String description;
        private String honor;
        private String mobile;
        private String name;
        /**
         * pic and picUrl are separate string fields, and either may be null on its own.
         */
        private String pic;
        private String picUrl;
        private String projectName;
        /**
         * sex is an int, so an absent value reads 0, the same as a real 0 code.
         */
        private int sex;

        public String getAge() { return age; }
        public String getAlbumUrls() { return albumUrls; }
        public String getCertificateUrls() { return certificateUrls; }
        public String getCoach_address() { return coach_address; }
        public String getCoaching_year() { return coaching_year; }
        public String getDescription() { return description; }
        public String getHonor() { return honor; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getPic() { return pic; }
        public String getPicUrl() { return picUrl; }
        public String getProjectName() { return projectName; }
        public int getSex() { return sex; }
    }
}
