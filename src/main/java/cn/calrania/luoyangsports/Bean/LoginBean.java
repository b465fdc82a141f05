/*
 * Carries a message, an int success code, a token string and a UserBean user profile. Every field
 * is read-only, and user stays null until filled, so check it before reading profile fields.
 */
package cn.calrania.luoyangsports.Bean;

public class LoginBean extends BaseBean {

    private String msg;
    private int success;
    private String token;
    private UserBean user;

    public String getMsg() { return msg; }
    public int getSuccess() { return success; }
    public String getToken() { return token; }
    public UserBean getUser() { return user; }

    public static class UserBean {

        /**
         * height and weight are strings, so numeric use needs parsing.
         */
        private String height;
        private String id;
        private String idcard;
        /**
         * is_coach is a string, while is_real_name and sex are ints that read 0 when unset, so
         * these fields cannot all be compared the same way.
         */
        private String is_coach;
        private int is_real_name;
        private String mobile;
        private String name;
        private String photo;
        private String pic_url;
        private String real_name;
        private int sex;
        private String weight;

        public String getHeight() { return height; }
        public String getId() { return id; }
        public String getIdcard() { return idcard; }
        public String getIs_coach() { return is_coach; }
        public int getIs_real_name() { return is_real_name; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getPhoto() { return photo; }
        public String getPic_url() { return pic_url; }
        public String getReal_name() { return real_name; }
        public int getSex() { return sex; }
        public String getWeight() { return weight; }
    }
}
