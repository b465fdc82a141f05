/*
 * Carries an order_id and a totalPrice, both as strings, with getters only.
 */
package cn.calrania.luoyangsports.Bean;

public class PayVenueBean extends BaseBean {

    private String order_id;
    private String totalPrice;

    public String getOrder_id() { return order_id; }
    public String getTotalPrice() { return totalPrice; }
}
