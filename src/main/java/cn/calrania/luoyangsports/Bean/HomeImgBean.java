/*
 * Holds a list of icon entries, each with a name, an int xh and two urls for the actived and
 * inactived look.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class HomeImgBean extends BaseBean {

    private List<IconListBean> iconList;

    public List<IconListBean> getIconList() { return iconList; }

    public static class IconListBean {

        /**
         * Both urls are strings and read null until filled.
         */
        private String actived_url;
        private String inactived_url;
        private String name;
        private int xh;

        public String getActived_url() { return actived_url; }
        public String getInactived_url() { return inactived_url; }
        public String getName() { return name; }
        public int getXh() { return xh; }
    }
}
