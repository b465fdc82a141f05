/*
 * Mutable pair of time and week strings, each with a getter and a setter and null until set.
 */
package cn.calrania.luoyangsports.Bean;

public class ConstitutionChoseBean extends BaseBean {

    private String time;
    private String week;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getWeek() { return week; }
    public void setWeek(String week) { this.week = week; }
}
