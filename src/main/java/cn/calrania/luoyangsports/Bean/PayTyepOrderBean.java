/*
 * Carries a single orderinfo string and an int success code, both read-only.
 */
package cn.calrania.luoyangsports.Bean;

public class PayTyepOrderBean extends BaseBean {

    private String orderinfo;
    private int success;

    public String getOrderinfo() { return orderinfo; }
    public int getSuccess() { return success; }
}
