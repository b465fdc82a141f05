/*
 * Serializable point record holding an AMap LatLng, a speed String, an int stute and a double
 * calories value. Accessors store and return fields directly, and the public no-argument
 * constructor leaves references null and numbers at 0.
 */
package cn.calrania.luoyangsports.Bean;

import com.amap.api.maps.model.LatLng;

public class RunHistoryBean extends BaseBean {
    private LatLng LatLngdata;
    private String speed;
    private int stute;
    private double calories;

   public RunHistoryBean(){}

    public int getStute() {
        return stute;
    }

    public void setStute(int stute) {
        this.stute = stute;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public LatLng getLatLngdata() {
        return LatLngdata;
    }

    public void setLatLngdata(LatLng latLngdata) {
        // The parameter differs from the field LatLngdata only in case, so the bare assignment
        // reaches the field.
        LatLngdata = latLngdata;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

}
