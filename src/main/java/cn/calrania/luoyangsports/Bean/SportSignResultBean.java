/*
 * Carries one int state, which reads 0 when nothing sets it.
 */
package cn.calrania.luoyangsports.Bean;

public class SportSignResultBean extends BaseBean {

    private int state;

    public int getState() { return state; }
}
