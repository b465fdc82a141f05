/*
 * Empty package-private class with no members.
 */
package cn.calrania.luoyangsports.fragment;

class FragmentStub {}
