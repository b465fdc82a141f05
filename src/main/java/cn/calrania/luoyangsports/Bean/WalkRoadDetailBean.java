/*
 * Holds a walkway reply that adds, to the BaseBean members, a list of Bluetooth entries; each
 * entry carries a uuid, a major value and a walkway name, all strings read through getters.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class WalkRoadDetailBean extends BaseBean {

    private List<Walkway_bluetoothBean> walkway_bluetooth;

    public List<Walkway_bluetoothBean> getWalkway_bluetooth() { return walkway_bluetooth; }

    public static class Walkway_bluetoothBean {

        private String major;
        private String uuid;
        private String walkway_name;

        public String getMajor() { return major; }
        public String getUuid() { return uuid; }
        public String getWalkway_name() { return walkway_name; }
    }
}
