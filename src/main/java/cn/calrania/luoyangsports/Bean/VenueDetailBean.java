/*
 * Holds a list of image urls, a venue record and a list of venueArea names. The venue record has
 * address, latitude, longitude, mobile, name, remark, serviceDesc and four weekday and weekend
 * begin and end times as strings. It also has an int fund, a double grade and an int video.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class VenueDetailBean extends BaseBean {

    private List<ImagesBean> images;
    private VenueBean venue;
    private List<VenueAreaBean> venueArea;

    public List<ImagesBean> getImages() { return images; }
    public VenueBean getVenue() { return venue; }
    public List<VenueAreaBean> getVenueArea() { return venueArea; }

    public static class ImagesBean {

        private String url;

        public String getUrl() { return url; }
    }

    public static class VenueAreaBean {
        private String name;
        public String getName() { return name; }
    }

    public static class VenueBean {

        private String address;
        private int fund;
        /**
         * grade is a double here and in SiteListBean entries, but a float in
         * VenueDetailCommentListBean items.
         */
        private double grade;
        /**
         * The coordinates are strings, as in SiteListBean entries, so map use needs parsing;
         * Double.parseDouble throws on null.
         */
        private String latitude;
        private String longitude;
        private String mobile;
        private String name;
        private String remark;
        private String serviceDesc;
        private int video;
        /**
         * The times come as four separate strings, a begin and an end for weekdays and for
         * weekends, so a caller picks the pair by day type.
         */
        private String weekday_begin;
        private String weekday_end;
        private String weekend_begin;
        private String weekend_end;

        public String getAddress() { return address; }
        public int getFund() { return fund; }
        public double getGrade() { return grade; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getRemark() { return remark; }
        public String getServiceDesc() { return serviceDesc; }
        public int getVideo() { return video; }
        public String getWeekday_begin() { return weekday_begin; }
        public String getWeekday_end() { return weekday_end; }
        public String getWeekend_begin() { return weekend_begin; }
        public String getWeekend_end() { return weekend_end; }
    }
}
