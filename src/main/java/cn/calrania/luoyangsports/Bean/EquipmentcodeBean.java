/*
 * Holds one EquipmentBean with a string id and a typeimage string, both read-only and null until
 * filled.
 */
package cn.calrania.luoyangsports.Bean;

public class EquipmentcodeBean extends BaseBean {

    private EquipmentBean equipment;

    public EquipmentBean getEquipment() { return equipment; }

    public static class EquipmentBean {

        private String id;
        private String typeimage;

        public String getId() { return id; }
        public String getTypeimage() { return typeimage; }
    }
}
