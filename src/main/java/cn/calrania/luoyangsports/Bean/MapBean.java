/*
 * Mutable record of one place: address, area name, distance, id, name, coordinates and picture
 * urls as strings, a double grade, and three int fields. Each field has a getter and a setter.
 */
package cn.calrania.luoyangsports.Bean;

public class MapBean extends BaseBean {

    private String address;
    private String app_area_name;
    /**
     * distance, latitude and longitude are strings. Parse them before any arithmetic, and expect
     * Double.parseDouble to throw on null or non-numeric text.
     */
    private String distance;
    /**
     * fund, has_camera and video are ints that read 0 until set.
     */
    private int fund;
    /**
     * grade is a double that reads 0.0 when unset, so a missing grade and a real 0.0 look alike.
     */
    private double grade;
    private int has_camera;
    private String id;
    private String latitude;
    private String longitude;
    private String name;
    private String picUrls;
    private int video;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getApp_area_name() { return app_area_name; }
    public void setApp_area_name(String app_area_name) { this.app_area_name = app_area_name; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public int getFund() { return fund; }
    public void setFund(int fund) { this.fund = fund; }
    public double getGrade() { return grade; }
    public void setGrade(double grade) { this.grade = grade; }
    public int getHas_camera() { return has_camera; }
    public void setHas_camera(int has_camera) { this.has_camera = has_camera; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPicUrls() { return picUrls; }
    public void setPicUrls(String picUrls) { this.picUrls = picUrls; }
    public int getVideo() { return video; }
    public void setVideo(int video) { this.video = video; }
}
