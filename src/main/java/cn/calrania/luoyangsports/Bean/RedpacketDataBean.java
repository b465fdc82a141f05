/*
 * Wraps a list under redpacket. Each item has a code, creation time and title as strings, a double
 * money amount and an int state.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class RedpacketDataBean extends BaseBean {

    private List<RedpacketBean> redpacket;

    public List<RedpacketBean> getRedpacket() { return redpacket; }

    public static class RedpacketBean {

        private String code;
        private String create_time;
        /**
         * money is a double, so amounts carry binary floating-point rounding; for example, 0.1
         * plus 0.2 gives 0.30000000000000004.
         */
        private double money;
        private int state;
        private String title;

        public String getCode() { return code; }
        public String getCreate_time() { return create_time; }
        public double getMoney() { return money; }
        public int getState() { return state; }
        public String getTitle() { return title; }
    }
}
