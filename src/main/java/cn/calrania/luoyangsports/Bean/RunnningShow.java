/*
 * Carries one int, isShow, which reads 0 when not set.
 */
package cn.calrania.luoyangsports.Bean;

public class RunnningShow extends BaseBean {

    private int isShow;

    public int getIsShow() { return isShow; }
}
