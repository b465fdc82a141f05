/*
 * Wraps a list of SiftListRecordsRegionBean id and name pairs under records.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class SiftListRegionBean extends BaseBean {

    private List<SiftListRecordsRegionBean> records;

    public List<SiftListRecordsRegionBean> getRecords() { return records; }
}
