/*
 * Describes one bookable time slot of a field. It holds data values together with two values kept
 * alongside them, a selected flag and a choice number. Each accessor reads or overwrites a single
 * field with no validation. Times and price are Strings, so ordering or arithmetic needs parsing
 * by the caller. mobile, user_id and user_name are Objects and need a type check or cast.
 */
package cn.calrania.luoyangsports.Bean;

/**
 * @Description:场地主页
 */

public class TodayListBean extends BaseBean {

    private String begin_time;
    private String business_id;
    private String create_time;
    private String end_time;
    /**
     * The slot's own field id. TodayBean and TodaychoseBean hold a separate fieldId, and nothing
     * here keeps the two equal.
     */
    private int field_id;
    private String field_name;
    private int id;
    private Object mobile;
    private String modify_time;
    /**
     * Price is kept as a String, so summing the prices of several chosen slots requires each value
     * to be parsed first.
     */
    private String price;
    /**
     * An int state that reads 0 when never set, which is indistinguishable from a state explicitly
     * set to 0.
     */
    private int state;
    private Object user_id;
    private Object user_name;
    private int venue_area;
    private int venue_id;
    /**
     * Starts as false and changes only through setIschose. No accessor here derives it from state.
     */
    private boolean ischose;//是否被选中
    /**
     * An int set only by the caller through setSetchosenum. It reads 0 until set.
     */
    private int setchosenum;

    public int getSetchosenum() {
        return setchosenum;
    }

    public void setSetchosenum(int setchosenum) {
        this.setchosenum = setchosenum;
    }

    public boolean ischose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    /**
     * An ordinary instance field, although it is declared after several accessors. get_date and
     * set_date use the underscore name, while the setter's parameter is just date.
     */
    private String _date;

    public int getField_id() {
        return field_id;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public String get_date() {
        return _date;
    }

    public void set_date(String date) {
        this._date = date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }


    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public int getVenue_area() {
        return venue_area;
    }

    public void setVenue_area(int venue_area) {
        this.venue_area = venue_area;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public Object getUser_id() {
        return user_id;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public int getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(int venue_id) {
        this.venue_id = venue_id;
    }
}
