/*
 * Read-only join status: isJoin is an int that reads 0 when unset, alongside state and stateValue
 * strings.
 */
package cn.calrania.luoyangsports.Bean;

public class OrganizationApplyStuteBean extends BaseBean {

    private int isJoin;
    private String state;
    private String stateValue;

    public int getIsJoin() { return isJoin; }
    public String getState() { return state; }
    public String getStateValue() { return stateValue; }
}
