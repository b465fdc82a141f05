/*
 * Carries noncestr, partnerid, prepayid, sign and timestamp as strings, plus an int success code.
 * It has no constructor or setters.
 */
package cn.calrania.luoyangsports.Bean;

public class PayWeiXinBean extends BaseBean {

    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private int success;
    /**
     * timestamp is a String, not a number, so callers get it as text.
     */
    private String timestamp;

    public String getNoncestr() { return noncestr; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getSign() { return sign; }
    public int getSuccess() { return success; }
    public String getTimestamp() { return timestamp; }
}
