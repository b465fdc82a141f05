/*
 * Holds a reply with a double distance plus giveup and seconds kept as strings, read through
 * getters only.
 */
package cn.calrania.luoyangsports.Bean;

public class WalkRoadDetailupdataBean extends BaseBean {

    private double distance;
    private String giveup;
    private String seconds;

    public double getDistance() { return distance; }
    public String getGiveup() { return giveup; }
    public String getSeconds() { return seconds; }
}
