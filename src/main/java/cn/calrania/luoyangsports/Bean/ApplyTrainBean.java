/*
 * Empty serializable data type that adds no members to BaseBean.
 */
package cn.calrania.luoyangsports.Bean;

public class ApplyTrainBean extends BaseBean {
}
