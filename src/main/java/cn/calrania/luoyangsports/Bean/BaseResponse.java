/*
 * Carries a single message string that is read-only and starts as null.
 */
package cn.calrania.luoyangsports.Bean;

public class BaseResponse extends BaseBean {

    private String message;

    public String getMessage() { return message; }
}
