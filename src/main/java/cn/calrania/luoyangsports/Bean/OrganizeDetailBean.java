/*
 * Holds one PartyBean describing a single record by name, logo and url, contact and mobile,
 * address and region, details, notice, hiring text, member count, and creation and done times, all
 * as read-only strings.
 */
package cn.calrania.luoyangsports.Bean;

public class OrganizeDetailBean extends BaseBean {

    /**
     * getParty returns null until the field is filled, so check it before reading PartyBean
     * fields.
     */
    private PartyBean party;

    public PartyBean getParty() { return party; }

    public static class PartyBean {

        private String address;
        private String contact;
        private String create_time;
        private String details;
        private String done_time;
        private String hiring;
        private String logoUrl;
        /**
         * memberCount is a string, so numeric uses such as sorting by size need Integer.parseInt,
         * which throws on null or non-numeric text.
         */
        private String memberCount;
        private String mobile;
        private String name;
        private String notice;
        private String region;
        private String url;

        public String getAddress() { return address; }
        public String getContact() { return contact; }
        public String getCreate_time() { return create_time; }
        public String getDetails() { return details; }
        public String getDone_time() { return done_time; }
        public String getHiring() { return hiring; }
        public String getLogoUrl() { return logoUrl; }
        public String getMemberCount() { return memberCount; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public String getNotice() { return notice; }
        public String getRegion() { return region; }
        public String getUrl() { return url; }
    }
}
