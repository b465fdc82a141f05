/*
 * Read-only pair of a message string and an int status that reads 0 until filled.
 */
package cn.calrania.luoyangsports.Bean;

public class BaseResponseBean extends BaseBean {

    private String msg;
    private int success;

    public String getMsg() { return msg; }
    public int getSuccess() { return success; }
}
