/*
 * Carries an order_id and a price, both as strings, with getters only.
 */
package cn.calrania.luoyangsports.Bean;

public class SigupDetailBean extends BaseBean {

    private String order_id;
    private String price;

    public String getOrder_id() { return order_id; }
    public String getPrice() { return price; }
}
