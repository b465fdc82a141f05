/*
 * Holds three Strings, time, isok and titalname, through plain getters and setters. It does not
 * extend BaseBean and implements nothing, so unlike the BaseBean subclasses it is not
 * Serializable.
 */
package cn.calrania.luoyangsports.Bean;

public class HomeLunboBean{

    private String time;
    private String isok;
    private String titalname;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getTitalname() {
        return titalname;
    }

    public void setTitalname(String titalname) {
        this.titalname = titalname;
    }
}
