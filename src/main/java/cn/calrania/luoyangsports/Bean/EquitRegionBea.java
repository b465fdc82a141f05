/*
 * Holds one EquipmentBean describing a single piece of equipment by address, area name, brand,
 * firm name, id, type name and description, details and tips.
 */
package cn.calrania.luoyangsports.Bean;

public class EquitRegionBea extends BaseBean {

    private EquipmentBean equipment;

    public EquipmentBean getEquipment() { return equipment; }

    public static class EquipmentBean {

        private String address;
        private String area_name;
        private String brand;
        private String details;
        private String firm_name;
        private String id;
        /**
         * state is the only numeric field and reads 0 when never filled. Every other field is a
         * string that reads null.
         */
        private int state;
        private String tips;
        private String type_desc;
        private String type_name;

        public String getAddress() { return address; }
        public String getArea_name() { return area_name; }
        public String getBrand() { return brand; }
        public String getDetails() { return details; }
        public String getFirm_name() { return firm_name; }
        public String getId() { return id; }
        public int getState() { return state; }
        public String getTips() { return tips; }
        public String getType_desc() { return type_desc; }
        public String getType_name() { return type_name; }
    }
}
