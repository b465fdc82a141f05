/*
 * Holds a list of result rows, each with a name, a result and a sort value, all strings. Sorting
 * by sort as text would put "10" before "9".
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class LookSportGreadBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {

        private String name;
        private String result;
        private String sort;

        public String getName() { return name; }
        public String getResult() { return result; }
        public String getSort() { return sort; }
    }
}
