/*
 * Adds no members, so it holds only what BaseBean provides.
 */
package cn.calrania.luoyangsports.Bean;

public class ExerciseyesBean extends BaseBean {
}
