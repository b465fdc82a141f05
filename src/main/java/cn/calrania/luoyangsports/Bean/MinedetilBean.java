/*
 * Holds one ActivityBean with a single read-only about string that is null until filled.
 */
package cn.calrania.luoyangsports.Bean;

public class MinedetilBean extends BaseBean {

    private ActivityBean activity;

    public ActivityBean getActivity() { return activity; }

    public static class ActivityBean {

        private String about;

        public String getAbout() { return about; }
    }
}
