/*
 * Declares no fields or methods of its own, only what BaseBean gives it.
 */
package cn.calrania.luoyangsports.Bean;

public class VenueChose1ListBean extends BaseBean {
}
