/*
 * Holds a list of cameras, each a read-only pair of name and url strings. getCameras returns null
 * until the list is filled.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class EquipVideBean extends BaseBean {

    private List<CamerasBean> cameras;

    public List<CamerasBean> getCameras() { return cameras; }

    public static class CamerasBean {

        private String name;
        private String url;

        public String getName() { return name; }
        public String getUrl() { return url; }
    }
}
