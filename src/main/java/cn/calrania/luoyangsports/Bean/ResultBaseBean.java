/*
 * Holds a msg string, an int success code, an untyped data object and an rsp string. msg can be
 * read and set, while success can only be read. data and rsp have setters but no getters in this
 * class.
 */
package cn.calrania.luoyangsports.Bean;

public class ResultBaseBean extends BaseBean {

    private String msg;
    private int success;
    private Object data;
    private String rsp;

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getSuccess() { return success; }
    public void setData(Object data) { this.data = data; }
    public void setRsp(String rsp) { this.rsp = rsp; }
}
