/*
 * Wraps a paged list of places. AreasBean holds the entries and the total page count, and each
 * ListBean entry, itself a BaseBean, carries id, name, address, area name, distance, coordinates
 * and picture urls.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class EquipmentListBean extends BaseBean {

    private AreasBean areas;

    public AreasBean getAreas() { return areas; }

    public static class AreasBean {

        private List<ListBean> list;
        private int totalPage;

        public List<ListBean> getList() { return list; }
        public int getTotalPage() { return totalPage; }

        public static class ListBean extends BaseBean {

            private String address;
            private String app_area_name;
            private String distance;
            /**
             * has_camera is an int, not a boolean, and it reads 0 when unset.
             */
            private int has_camera;
            private String id;
            /**
             * Latitude and longitude are strings, so they must be parsed before use as numbers.
             * Double.parseDouble throws on a null or non-numeric value.
             */
            private String latitude;
            private String longitude;
            private String name;
            private String picUrls;

            public String getAddress() { return address; }
            public String getApp_area_name() { return app_area_name; }
            public String getDistance() { return distance; }
            public int getHas_camera() { return has_camera; }
            public String getId() { return id; }
            public String getLatitude() { return latitude; }
            public String getLongitude() { return longitude; }
            public String getName() { return name; }
            public String getPicUrls() { return picUrls; }
        }
    }
}
