/*
 * Holds a flat list of equipment entries. Each EquipmentsBean gives read-only address, area name,
 * image urls, repair id and type name strings, plus an int state.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class EquipListBean extends BaseBean {

    private List<EquipmentsBean> equipments;

    public List<EquipmentsBean> getEquipments() { return equipments; }

    public static class EquipmentsBean {

        private String address;
        private String area_name;
        private String imageUrls;
        private String repair_id;
        /**
         * state is a primitive int, so a missing value reads 0, just like an explicit 0.
         */
        private int state;
        private String type_name;

        public String getAddress() { return address; }
        public String getArea_name() { return area_name; }
        public String getImageUrls() { return imageUrls; }
        public String getRepair_id() { return repair_id; }
        public int getState() { return state; }
        public String getType_name() { return type_name; }
    }
}
