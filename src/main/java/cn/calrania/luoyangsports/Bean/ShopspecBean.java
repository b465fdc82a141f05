/*
 * Carries one record with name, num, performances_address, start_time, ticket_address and
 * totalPrice, all as read-only strings. num and totalPrice need parsing before any arithmetic.
 */
package cn.calrania.luoyangsports.Bean;

public class ShopspecBean extends BaseBean {

    private String name;
    private String num;
    private String performances_address;
    private String start_time;
    private String ticket_address;
    private String totalPrice;

    public String getName() { return name; }
    public String getNum() { return num; }
    public String getPerformances_address() { return performances_address; }
    public String getStart_time() { return start_time; }
    public String getTicket_address() { return ticket_address; }
    public String getTotalPrice() { return totalPrice; }
}
