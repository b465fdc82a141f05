/*
 * Groups a list of RunHistoryBean points with summary values: contendistance, timestart, calories,
 * time and speed as Strings, timeUsedInsec as an int and an isreaddata flag. No summary is
 * computed from the points; each value must be set by the caller. For example, adding points to
 * listbean leaves calories unchanged. It does not extend BaseBean and is not Serializable.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class RunHistoryListBean {
    private String contendistance;
    private String timestart;
    private String calories;
    private String time;
    private String speed;
    private List<RunHistoryBean> listbean;
    /**
     * timeUsedInsec is an int kept apart from the String time, and nothing converts one into the
     * other; setting 90 leaves time unchanged.
     */
    private int timeUsedInsec;
    private boolean isreaddata;
    public RunHistoryListBean(){}

    /**
     * This boolean getter uses the get prefix rather than is, and it returns false until
     * setIsreaddata(true) is called.
     */
    public boolean getIsreaddata() {
        return isreaddata;
    }

    public void setIsreaddata(boolean isreaddata) {
        this.isreaddata = isreaddata;
    }

    public int getTimeUsedInsec() {
        return timeUsedInsec;
    }

    public void setTimeUsedInsec(int timeUsedInsec) {
        this.timeUsedInsec = timeUsedInsec;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Returns the stored list reference, null until set, so changes made through it affect this
     * bean.
     */
    public List<RunHistoryBean> getListbean() {
        return listbean;
    }

    public void setListbean(List<RunHistoryBean> listbean) {
        this.listbean = listbean;
    }

    public String getContendistance() {
        return contendistance;
    }

    public void setContendistance(String contendistance) {
        this.contendistance = contendistance;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }
}
