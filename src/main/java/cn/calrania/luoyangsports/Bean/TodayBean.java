/*
 * Groups one field's time slots as a field id plus a list of TodayListBean entries. The list is
 * stored and returned by reference without copying, and it is null until set.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

/**
 * @word Description: 对于的日期具体时间
 */

public class TodayBean {

    private int fieldId;
    private List<TodayListBean> list;

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public List<TodayListBean> getList() {
        return list;
    }

    public void setList(List<TodayListBean> list) {
        this.list = list;
    }


}
