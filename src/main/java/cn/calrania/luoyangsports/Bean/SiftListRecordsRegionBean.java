/*
 * Holds one id and name pair; SiftListRegionBean keeps these in its records list.
 */
package cn.calrania.luoyangsports.Bean;

public class SiftListRecordsRegionBean extends BaseBean {

    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
