/*
 * Empty serializable type that only inherits BaseBean and adds no members.
 */
package cn.calrania.luoyangsports.Bean;

public class GetAddressBena extends BaseBean {
}
