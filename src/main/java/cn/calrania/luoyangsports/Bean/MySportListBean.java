/*
 * Three-level holder. The outer serializable bean carries path, access_type, user_id, success and
 * username plus one ListBeanX page; the page carries paging counters plus a List of ListBean
 * records. Reading a record goes bean.getList().getList().get(i), and both getList calls can
 * return null, because reference fields start null and no constructor fills them. ListBeanX
 * neither extends BaseBean nor implements Serializable, while ListBean extends BaseBean. No method
 * checks or computes anything, so every value is exactly what a caller last set.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class MySportListBean extends BaseBean {

    /**
     * path is stored verbatim; no URL or file-path check is applied.
     */
    private String path;
    /**
     * access_type is kept as a free-form String, and no set of allowed values is enforced here.
     */
    private String access_type;
    /**
     * user_id and success are primitive ints, 0 until set, so a missing value cannot be told from
     * a real 0.
     */
    private int user_id;
    private int success;
    /**
     * Despite its name, list holds one ListBeanX page object, not a java.util.List; the records
     * themselves sit one level deeper.
     */
    private ListBeanX list;
    private String username;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAccess_type() {
        return access_type;
    }

    public void setAccess_type(String access_type) {
        this.access_type = access_type;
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

    /**
     * Returns the page wrapper, which is null until setList is called, so a null check is needed
     * before calling the page's own getList.
     */
    public ListBeanX getList() {
        return list;
    }

    /**
     * Stores the reference as given, so later changes made to the passed ListBeanX show through
     * this bean.
     */
    public void setList(ListBeanX list) {
        this.list = list;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested, so a page can be built without an outer MySportListBean. Its six paging
     * fields are independent, with no cross-checks among them.
     */
    public static class ListBeanX {

        /**
         * totalRow, totalPage and pageSize are stored separately and none is derived from the
         * others. With totalRow 45 and pageSize 20, totalPage stays 0 until setTotalPage(3) or
         * some other value is stored.
         */
        private int totalRow;
        private int pageNumber;
        /**
         * firstPage and lastPage default to false and are not linked to pageNumber or totalPage. A
         * page with pageNumber 1 still reports isFirstPage() as false unless setFirstPage(true) is
         * called.
         */
        private boolean firstPage;
        private boolean lastPage;
        private int totalPage;
        private int pageSize;
        /**
         * Records of the page. The field is null until set, and a null list and an empty list are
         * distinct states here.
         */
        private List<ListBean> list;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this page.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference without copying it; null is accepted.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record. It extends BaseBean and so is Serializable, but several fields are typed
         * Object, and whatever is stored in them must also be serializable for Java serialization
         * of the record to succeed.
         */
        public static class ListBean extends BaseBean{

            private String address;
            private String contacts_mobile;
            private String venue;
            /**
             * ischarge is an int rather than a boolean; no range is enforced, so any int is
             * accepted.
             */
            private int ischarge;
            /**
             * The Object-typed fields accept any value and return it uncast, so callers must check
             * the runtime type before using one. These are cloth_contacts, modify_time, remark,
             * cloth_address, cloth_time_begin, cloth_time_end, notice_type, notice_time,
             * cloth_mobile, cloth_unit and cloth_position.
             */
            private Object cloth_contacts;
            /**
             * constitution and host_unit are free-text Strings with no validation.
             */
            private String constitution;
            private String host_unit;
            private int groupId;
            private Object modify_time;
            /**
             * poundage and charge are doubles, so they default to 0.0 and carry binary
             * floating-point rounding. For example, adding 0.1 and 0.2 yields 0.30000000000000004.
             */
            private double poundage;
            /**
             * typeName here is a String, whereas the same-named field in SportAndErcisecommendBean
             * is an Object.
             */
            private String typeName;
            /**
             * stateValue is a String kept apart from the int state, and nothing keeps the two
             * consistent.
             */
            private String stateValue;
            private Object remark;
            private String type;
            private Object cloth_address;
            /**
             * pictures and urls are each one String, and this class neither splits nor parses
             * them.
             */
            private String pictures;
            private Object cloth_time_end;
            private Object notice_type;
            private String urls;
            private int is_real_name;
            private Object notice_time;
            private Object cloth_mobile;
            /**
             * id, groupId and matchId are three independent ints, each 0 until set.
             */
            private int id;
            private int state;
            /**
             * enroll_begin, enroll_end, begin_time, end_time and create_time are plain Strings. No
             * parsing, format check or ordering check, such as begin before end, happens here.
             */
            private String enroll_begin;
            private int matchId;
            /**
             * situation and situationCode are stored separately as a String and an int, with no
             * mapping between them in this class.
             */
            private String situation;
            private int creator;
            private double charge;
            private String create_time;
            private String enroll_end;
            /**
             * region_id is an int while region is a String, and the two are not kept in step.
             */
            private int region_id;
            private String end_time;
            /**
             * mobile and contacts_mobile are separate Strings; neither is format-checked or
             * normalised.
             */
            private String mobile;
            private String begin_time;
            private String message;
            private int situationCode;
            private Object cloth_unit;
            private Object cloth_position;
            private String match_position;
            private String groupName;
            private String titleName;
            /**
             * This per-record success int is independent of the outer bean's success, and both
             * default to 0.
             */
            private int success;
            private Object cloth_time_begin;
            private String name;
            private String creator_name;
            /**
             * num_cloth is an int with no lower bound checked, so a negative count is stored as
             * given.
             */
            private int num_cloth;
            private String region;
            private String creator_real_name;
            private String contacts;

            public String getContacts_mobile() {
                return contacts_mobile;
            }

            public void setContacts_mobile(String contacts_mobile) {
                this.contacts_mobile = contacts_mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public Object getModify_time() {
                return modify_time;
            }

            public void setModify_time(Object modify_time) {
                this.modify_time = modify_time;
            }

            public double getPoundage() {
                return poundage;
            }

            public void setPoundage(double poundage) {
                this.poundage = poundage;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getStateValue() {
                return stateValue;
            }

            public void setStateValue(String stateValue) {
                this.stateValue = stateValue;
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

            public Object getNotice_type() {
                return notice_type;
            }

            public void setNotice_type(Object notice_type) {
                this.notice_type = notice_type;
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

            public Object getNotice_time() {
                return notice_time;
            }

            public void setNotice_time(Object notice_time) {
                this.notice_time = notice_time;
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

            public int getMatchId() {
                return matchId;
            }

            public void setMatchId(int matchId) {
                this.matchId = matchId;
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

            public double getCharge() {
                return charge;
            }

            public void setCharge(double charge) {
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

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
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

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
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

            public String getMatch_position() {
                return match_position;
            }

            public void setMatch_position(String match_position) {
                this.match_position = match_position;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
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

            public int getNum_cloth() {
                return num_cloth;
            }

            public void setNum_cloth(int num_cloth) {
                this.num_cloth = num_cloth;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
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
    }
}
