/*
 * Holds a list of equipment entries, each giving brand, image url, install time and type name as
 * read-only strings. install_time is kept as text rather than a parsed date.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class EquipregionListBean extends BaseBean {

    private List<EquipmentsBean> equipments;

    public List<EquipmentsBean> getEquipments() { return equipments; }

    public static class EquipmentsBean {

        private String brand;
        private String img_url;
        private String install_time;
        private String type_name;

        public String getBrand() { return brand; }
        public String getImg_url() { return img_url; }
        public String getInstall_time() { return install_time; }
        public String getType_name() { return type_name; }
    }
}
