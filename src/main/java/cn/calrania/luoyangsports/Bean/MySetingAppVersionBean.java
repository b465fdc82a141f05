/*
 * Serializable holder whose top-level fields msg, path, user_id, success and username sit beside
 * one nested ActivityBean stored in version. That nested object carries build numbers, update text
 * and several String fields. Callers reach the nested data through getVersion(), which returns
 * null until setVersion is called, so it needs a null check before any ActivityBean getter is
 * used. Neither class validates or derives anything; every accessor just stores or returns its
 * field.
 */
package cn.calrania.luoyangsports.Bean;

public class MySetingAppVersionBean extends BaseBean {

    private String msg;
    private String path;
    /**
     * The nested class implements java.io.Serializable directly rather than through BaseBean. Its
     * fields are all int or String, so a version value can be serialized along with the outer
     * bean.
     */
    private ActivityBean version;
    /**
     * user_id and success are primitive ints that read 0 when never set, so an unset value cannot
     * be told apart from a stored 0.
     */
    private int user_id;
    private int success;
    private String username;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ActivityBean getVersion() {
        return version;
    }

    public void setVersion(ActivityBean version) {
        this.version = version;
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

    /**
     * Static nested class, so it can be created without an outer MySetingAppVersionBean instance.
     * Its thirteen fields have no invariants linking them; for example, build_lowest is never
     * compared with build_version here.
     */
    public static class ActivityBean implements java.io.Serializable {

        private int build_lowest;
        /**
         * force_update is an int, not a boolean, and nothing here limits it to particular values.
         */
        private int force_update;
        private String update_content;
        private String refund;
        private String refund_Instructionscol;
        private String platform_agreement;
        /**
         * Modify_time, Smart_trails and Privacy_policy begin with a capital letter, while their
         * accessors are named getModify_time, getSmart_trails and getPrivacy_policy.
         */
        private String Modify_time;
        private int modifier_id;
        private String modifier_name;
        private String Smart_trails;
        private String Privacy_policy;
        private int id;
        private int build_version;

        public int getForce_update() {
            return force_update;
        }
        public void setForce_update(int force_update) {
            this.force_update = force_update;
        }

        public int getBuild_version() {
            return build_version;
        }

        public void setBuild_version(int build_version) {
            this.build_version = build_version;
        }

        public int getBuild_lowest() {
            return build_lowest;
        }

        public void setBuild_lowest(int build_lowest) {
            this.build_lowest = build_lowest;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }

        public String getPrivacy_policy() {
            return Privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.Privacy_policy = privacy_policy;
        }

        public String getRefund_Instructionscol() {
            return refund_Instructionscol;
        }

        public void setRefund_Instructionscol(String refund_Instructionscol) {
            this.refund_Instructionscol = refund_Instructionscol;
        }

        public String getModifier_name() {
            return modifier_name;
        }

        public void setModifier_name(String modifier_name) {
            this.modifier_name = modifier_name;
        }

        public String getSmart_trails() {
            return Smart_trails;
        }

        public void setSmart_trails(String smart_trails) {
            this.Smart_trails = smart_trails;
        }

        public int getModifier_id() {
            return modifier_id;
        }

        public void setModifier_id(int modifier_id) {
            this.modifier_id = modifier_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform_agreement() {
            return platform_agreement;
        }

        public void setPlatform_agreement(String platform_agreement) {
            this.platform_agreement = platform_agreement;
        }

        public String getModify_time() {
            return Modify_time;
        }

        /**
         * The parameter modify_time differs from the field Modify_time only in case, so the bare
         * assignment reaches the field without a this. qualifier.
         */
        public void setModify_time(String modify_time) {
            Modify_time = modify_time;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }
    }
}
