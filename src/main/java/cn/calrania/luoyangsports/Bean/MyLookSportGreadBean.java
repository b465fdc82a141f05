/*
 * Holds a message, a names string and a list of result rows. Unlike LookSportGreadBean, its rows
 * carry only result and sort strings, and a single names string sits at the top level instead.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class MyLookSportGreadBean extends BaseBean {

    private String msg;
    private String names;
    private List<ResultBean> result;

    public String getMsg() { return msg; }
    public String getNames() { return names; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {

        private String result;
        private String sort;

        public String getResult() { return result; }
        public String getSort() { return sort; }
    }
}
