/*
 * Holds a match-detail response as plain data: outer values for path, user id, a success code and
 * username, plus one nested MatchBean that carries the match itself. Every method only reads or
 * overwrites a single field, with no checks, conversion or copying, so values leave exactly as
 * they were stored. Until a setter runs, int fields read 0 and reference fields read null, so
 * callers cannot tell an unset value from a real 0 or a null. It extends BaseBean, so it also
 * carries whatever that type declares.
 */
package cn.calrania.luoyangsports.Bean;

/**
 * @word Description: 赛事详情
 */
public class SportListDetailBean extends BaseBean {

    private String path;
    private int user_id;
    /**
     * Outer status code. It is a separate field from MatchBean's own success, so setting one
     * leaves the other unchanged.
     */
    private int success;
    /**
     * The nested match is stored by reference. getMatch returns the same object that was set, so
     * edits made through it change this bean's data. It is null until setMatch is called.
     */
    private MatchBean match;
    private String username;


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

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A static nested class, so instances can be created and passed around without an outer
     * SportListDetailBean. Its fields are of three kinds: String for text, and also for counts and
     * times that callers must parse themselves; int for codes that default to 0; and Object for
     * fields whose type is left open.
     */
    public static class MatchBean {

        /**
         * The count and the flag are kept as String rather than int or boolean, so callers must
         * parse them or compare them as strings before doing any arithmetic or test.
         */
        private String thumbNum;
        private String isThumb;
        /**
         * All time fields are raw strings with no enforced format. Checking that begin_time comes
         * before end_time, or that the enrolment window is open, requires parsing by the caller.
         */
        private String begin_time;
        private String charge;
        /**
         * An Object-typed field accepts a value of any type. A reader must check the type or cast
         * it, and a wrong cast throws ClassCastException at the call site.
         */
        private Object cloth_address;
        private String cloth_contacts;
        private Object cloth_mobile;
        private Object cloth_position;
        private Object cloth_time_begin;
        private Object cloth_time_end;
        private Object cloth_unit;
        private String constitution;
        private String contacts;
        private String create_time;
        /**
         * The numeric creator id and the two creator name strings are set independently, and
         * nothing keeps them consistent with each other.
         */
        private int creator;
        private String creator_name;
        private String creator_real_name;
        private String end_time;
        private String enroll_begin;
        private String enroll_end;
        private String host_unit;
        private int id;
        /**
         * An int used as a flag. It accepts any int with no range check and reads 0 when never
         * set.
         */
        private int is_real_name;
        /**
         * A plain int with no bounds. A negative value or 0 is stored as given, and 0 is also the
         * unset default.
         */
        private int limit;
        private Object match_position;
        private String mobile;
        private Object modify_time;
        private String name;
        private int num_cloth;
        /**
         * pictures and urls each hold one String. Any splitting into several items is left to the
         * caller.
         */
        private String pictures;
        private Object poundage;
        private Object region_id;
        private Object remark;
        private String situation;
        /**
         * The situation text and situationCode are stored separately. Their setters do not update
         * each other, so the two can disagree.
         */
        private int situationCode;
        private int state;
        /**
         * The match's own success code, independent of the outer bean's success field.
         */
        private int success;
        private String type;
        private Object typeName;
        private String urls;
        private String venue;
        /**
         * region is text while region_id is an Object. No code here links or checks the two
         * against each other.
         */
        private String region;
        /**
         * An int code stored alongside the String charge. Each has its own setter, so their values
         * are not derived from one another.
         */
        private int ischarge;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getThumbNum() {
            return thumbNum;
        }

        public void setThumbNum(String thumbNum) {
            this.thumbNum = thumbNum;
        }

        public String getIsThumb() {
            return isThumb;
        }

        public void setIsThumb(String isThumb) {
            this.isThumb = isThumb;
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

        public String getCloth_contacts() {
            return cloth_contacts;
        }

        public void setCloth_contacts(String cloth_contacts) {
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

        public int getIs_real_name() {
            return is_real_name;
        }

        public void setIs_real_name(int is_real_name) {
            this.is_real_name = is_real_name;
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



        /**
         * The match id is an int that reads 0 until setId is called.
         */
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

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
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

        /**
         * The int count defaults to 0. The separate cloth_* Object fields are unrelated to it in
         * this code.
         */
        public int getNum_cloth() {
            return num_cloth;
        }

        public void setNum_cloth(int num_cloth) {
            this.num_cloth = num_cloth;
        }

        public String getCreator_real_name() {
            return creator_real_name;
        }

        public void setCreator_real_name(String creator_real_name) {
            this.creator_real_name = creator_real_name;
        }

        /**
         * The contacts and mobile strings are independent of cloth_contacts and cloth_mobile,
         * which have their own setters.
         */
        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }
    }
}
