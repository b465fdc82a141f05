/*
 * Holds a list of rows, each with name, groupId, groupName, result and enroll_state_desc strings;
 * because ListBean also extends BaseBean, every row inherits the same BaseBean members as the
 * outer reply.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class sportoverbean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean extends BaseBean {

        private String enroll_state_desc;
        private String groupId;
        private String groupName;
        private String name;
        private String result;

        public String getEnroll_state_desc() { return enroll_state_desc; }
        public String getGroupId() { return groupId; }
        public String getGroupName() { return groupName; }
        public String getName() { return name; }
        public String getResult() { return result; }
    }
}
