/*
 * Holds a venue's slot data across several days: a list of start-time strings and eight lists of
 * TodayBean, named today and todayAddOne through todayAddSeven. Each list is a separate field with
 * its own accessors and no indexed access, so a caller choosing a day must call the matching
 * getter. The fields are declared out of name order, so reading them in source order does not give
 * the days in sequence. Getters return the stored reference, so changes to a returned list show up
 * in the bean. Any list that was never set is null.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

/**
 * @word Description: 选中的场地
 */

public class VenueChoseBean extends BaseBean {

    private String path;
    private int user_id;
    /**
     * Outer status code. It reads 0 until setSuccess runs.
     */
    private int success;
    private String username;
    /**
     * Start-time strings kept apart from the slot lists. Nothing here ties their length or order
     * to any TodayBean list.
     */
    private List<String> begintimeList;
    private List<TodayBean> todayAddFive;
    private List<TodayBean> todayAddSeven;
    private List<TodayBean> todayAddThree;
    private List<TodayBean> todayAddSix;
    private List<TodayBean> todayAddOne;
    /**
     * The list for today. Like the other seven, it is null until set, and it is not a copy of the
     * list that was passed in.
     */
    private List<TodayBean> today;
    private List<TodayBean> todayAddFour;
    private List<TodayBean> todayAddTwo;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<String> getBegintimeList() {
        return begintimeList;
    }

    public void setBegintimeList(List<String> begintimeList) {
        this.begintimeList = begintimeList;
    }

    public List<TodayBean> getTodayAddFive() {
        return todayAddFive;
    }

    public void setTodayAddFive(List<TodayBean> todayAddFive) {
        this.todayAddFive = todayAddFive;
    }

    public List<TodayBean> getTodayAddSeven() {
        return todayAddSeven;
    }

    public void setTodayAddSeven(List<TodayBean> todayAddSeven) {
        this.todayAddSeven = todayAddSeven;
    }

    public List<TodayBean> getTodayAddThree() {
        return todayAddThree;
    }

    public void setTodayAddThree(List<TodayBean> todayAddThree) {
        this.todayAddThree = todayAddThree;
    }

    public List<TodayBean> getTodayAddSix() {
        return todayAddSix;
    }

    public void setTodayAddSix(List<TodayBean> todayAddSix) {
        this.todayAddSix = todayAddSix;
    }

    public List<TodayBean> getTodayAddOne() {
        return todayAddOne;
    }

    public void setTodayAddOne(List<TodayBean> todayAddOne) {
        this.todayAddOne = todayAddOne;
    }

    public List<TodayBean> getToday() {
        return today;
    }

    public void setToday(List<TodayBean> today) {
        this.today = today;
    }

    public List<TodayBean> getTodayAddFour() {
        return todayAddFour;
    }

    public void setTodayAddFour(List<TodayBean> todayAddFour) {
        this.todayAddFour = todayAddFour;
    }

    public List<TodayBean> getTodayAddTwo() {
        return todayAddTwo;
    }

    public void setTodayAddTwo(List<TodayBean> todayAddTwo) {
        this.todayAddTwo = todayAddTwo;
    }
}
