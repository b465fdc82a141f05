/*
 * Flat holder of one record's fields, close to MySportListBean.ListBeanX.ListBean but typed
 * differently in places. Here charge is a String; poundage, typeName, region, region_id and
 * match_position are Object; and it adds limit and what. It does not extend BaseBean, so it is not
 * Serializable. Every accessor stores or returns its field unchanged, with ints starting at 0 and
 * references at null.
 */
package cn.calrania.luoyangsports.Bean;

public class SportAndErcisecommendBean {

    private String venue;
    /**
     * ischarge is an int with no range check, so any value is kept.
     */
    private int ischarge;
    /**
     * Object-typed fields accept any value and return it uncast, so callers must check the runtime
     * type before using one.
     */
    private Object cloth_contacts;
    private String constitution;
    private String host_unit;
    private Object modify_time;
    /**
     * poundage is Object here, so a number, a String or null may be stored. Reading it as a number
     * needs an instanceof check and a cast.
     */
    private Object poundage;
    private Object typeName;
    private Object remark;
    private String type;
    private Object cloth_address;
    private String pictures;
    private Object cloth_time_end;
    private String urls;
    /**
     * is_real_name is an int, not a boolean, and any int is accepted.
     */
    private int is_real_name;
    /**
     * limit is an int defaulting to 0, and nothing in this class compares it with any count such
     * as num_cloth.
     */
    private int limit;
    private Object cloth_mobile;
    private int id;
    /**
     * state is an int with no allowed-value check.
     */
    private int state;
    /**
     * Date and time fields are plain Strings with no parsing or ordering check, so an enroll_end
     * earlier than enroll_begin is stored without complaint.
     */
    private String enroll_begin;
    private String situation;
    private int creator;
    /**
     * charge is a String, so arithmetic on it first needs parsing. A non-numeric value fails only
     * when a caller parses it, not when it is stored here.
     */
    private String charge;
    private String create_time;
    private String enroll_end;
    /**
     * region and region_id are both Object-typed, so neither their types nor their agreement is
     * checked.
     */
    private Object region;
    private Object region_id;
    private String end_time;
    private String mobile;
    private String begin_time;
    /**
     * situationCode is an int kept separately from the situation String, with no mapping between
     * them.
     */
    private int situationCode;
    private Object cloth_unit;
    private Object cloth_position;
    /**
     * match_position is Object here but a String in ListBean, so moving a value from here into
     * ListBean needs a cast or a toString call.
     */
    private Object match_position;
    private Object cloth_time_begin;
    private String name;
    private String creator_name;
    /**
     * num_cloth is an int, 0 until set, and a negative value is stored as given.
     */
    private int num_cloth;
    private String creator_real_name;
    private String contacts;

    public int getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(int is_real_name) {
        this.is_real_name = is_real_name;
    }

    /**
     * what is declared among the methods rather than with the other fields. Java does not depend
     * on member order, so it still starts at 0 like the rest.
     */
    private int what;

    /**
     * Returns 0 until setWhat is called.
     */
    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public int getIscharge() {
        return ischarge;
    }

    public void setIscharge(int ischarge) {
        this.ischarge = ischarge;
    }

    public Object getCloth_contacts() {
        return cloth_contacts;
    }

    public void setCloth_contacts(Object cloth_contacts) {
        this.cloth_contacts = cloth_contacts;
    }

    public String getConstitution() {
        return constitution;
    }

    public void setConstitution(String constitution) {
        this.constitution = constitution;
    }

    public String getHost_unit() {
        return host_unit;
    }

    public void setHost_unit(String host_unit) {
        this.host_unit = host_unit;
    }

    public Object getModify_time() {
        return modify_time;
    }

    public void setModify_time(Object modify_time) {
        this.modify_time = modify_time;
    }

    public Object getPoundage() {
        return poundage;
    }

    public void setPoundage(Object poundage) {
        this.poundage = poundage;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getCloth_address() {
        return cloth_address;
    }

    public void setCloth_address(Object cloth_address) {
        this.cloth_address = cloth_address;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public Object getCloth_time_end() {
        return cloth_time_end;
    }

    public void setCloth_time_end(Object cloth_time_end) {
        this.cloth_time_end = cloth_time_end;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Object getCloth_mobile() {
        return cloth_mobile;
    }

    public void setCloth_mobile(Object cloth_mobile) {
        this.cloth_mobile = cloth_mobile;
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

    public String getEnroll_begin() {
        return enroll_begin;
    }

    public void setEnroll_begin(String enroll_begin) {
        this.enroll_begin = enroll_begin;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnroll_end() {
        return enroll_end;
    }

    public void setEnroll_end(String enroll_end) {
        this.enroll_end = enroll_end;
    }

    public Object getRegion_id() {
        return region_id;
    }

    public void setRegion_id(Object region_id) {
        this.region_id = region_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public int getSituationCode() {
        return situationCode;
    }

    public void setSituationCode(int situationCode) {
        this.situationCode = situationCode;
    }

    public Object getCloth_unit() {
        return cloth_unit;
    }

    public void setCloth_unit(Object cloth_unit) {
        this.cloth_unit = cloth_unit;
    }

    public Object getCloth_position() {
        return cloth_position;
    }

    public void setCloth_position(Object cloth_position) {
        this.cloth_position = cloth_position;
    }

    public Object getMatch_position() {
        return match_position;
    }

    public void setMatch_position(Object match_position) {
        this.match_position = match_position;
    }

    public Object getCloth_time_begin() {
        return cloth_time_begin;
    }

    public void setCloth_time_begin(Object cloth_time_begin) {
        this.cloth_time_begin = cloth_time_begin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public int getNum_cloth() {
        return num_cloth;
    }

    public void setNum_cloth(int num_cloth) {
        this.num_cloth = num_cloth;
    }

    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public String getCreator_real_name() {
        return creator_real_name;
    }

    public void setCreator_real_name(String creator_real_name) {
        this.creator_real_name = creator_real_name;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
}
