/*
 * Holds one page of site entries under records, with an int totalPage. Each entry has address,
 * area_name, distance, latitude, longitude, name, typeDesc and url as strings, plus an int fund, a
 * double grade and an int video. The entries extend BaseBean themselves, unlike the records
 * wrapper.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SiteListBean extends BaseBean {

    private RecordsBean records;

    public RecordsBean getRecords() { return records; }

    public static class RecordsBean {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean extends BaseBean {

            private String address;
            private String area_name;
            private String distance;
            private int fund;
            /**
             * grade is a double, while distance beside it is a string, so the two need different
             * handling for sorting or arithmetic.
             */
            private double grade;
            private String id;
            /**
             * latitude and longitude are strings, so they must be parsed, for example with
             * Double.parseDouble, before use as numbers; a null value throws there.
             */
            private String latitude;
            private String longitude;
            private String name;
            private String typeDesc;
            private String url;
            private int video;

            public String getAddress() { return address; }
            public String getArea_name() { return area_name; }
            public String getDistance() { return distance; }
            public int getFund() { return fund; }
            public double getGrade() { return grade; }
            public String getId() { return id; }
            public String getLatitude() { return latitude; }
            public String getLongitude() { return longitude; }
            public String getName() { return name; }
            public String getTypeDesc() { return typeDesc; }
            public String getUrl() { return url; }
            public int getVideo() { return video; }
        }
    }
}
