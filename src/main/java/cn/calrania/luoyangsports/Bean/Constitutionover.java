/*
 * Declares no members of its own, so it carries only what BaseBean provides.
 */
package cn.calrania.luoyangsports.Bean;

public class Constitutionover extends BaseBean {
}
