/*
 * Holds one read-only fee as a double that reads 0.0 until filled.
 */
package cn.calrania.luoyangsports.Bean;

public class OrderbackMoneyBean extends BaseBean {

    private double fee;

    public double getFee() { return fee; }
}
