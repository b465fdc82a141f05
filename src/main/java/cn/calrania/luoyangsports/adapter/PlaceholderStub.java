/*
 * Declares an empty public class with no fields or methods.
 */
package cn.calrania.luoyangsports.adapter;

public class PlaceholderStub {
}
