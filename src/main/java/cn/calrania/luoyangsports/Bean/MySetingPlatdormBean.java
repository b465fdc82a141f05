/*
 * Holds one ActivityBean with three read-only strings: platform_agreement, refund_Instructionscol
 * and smart_trails. Each is null until filled, and so is the activity field itself.
 */
package cn.calrania.luoyangsports.Bean;

public class MySetingPlatdormBean extends BaseBean {

    private ActivityBean activity;

    public ActivityBean getActivity() { return activity; }

    public static class ActivityBean {

        private String platform_agreement;
        private String refund_Instructionscol;
        private String smart_trails;

        public String getPlatform_agreement() { return platform_agreement; }
        public String getRefund_Instructionscol() { return refund_Instructionscol; }
        public String getSmart_trails() { return smart_trails; }
    }
}
