/*
 * Holds one selectable day entry, made up of a weekday number, a selected flag and a position
 * index, each read and overwritten through plain accessors with no checks.
 */
package cn.calrania.luoyangsports.Bean;

/**
 * @Description:记录
 */

public class TakeNotesBean {
    private int venueday;//星期几
    private boolean ischose;//是否被选中
    private int choseid;//第几个

    /**
     * A boolean accessor named ischose. It returns false until setIschose(true) is called.
     */
    public boolean ischose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public int getVenueday() {
        return venueday;
    }

    public void setVenueday(int venueday) {
        this.venueday = venueday;
    }

    public int getChoseid() {
        return choseid;
    }

    public void setChoseid(int choseid) {
        this.choseid = choseid;
    }
}
