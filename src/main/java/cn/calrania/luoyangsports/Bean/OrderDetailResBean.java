/*
 * Holds only a read-only msg string that is null until filled.
 */
package cn.calrania.luoyangsports.Bean;

public class OrderDetailResBean extends BaseBean {

    private String msg;

    public String getMsg() { return msg; }
}
