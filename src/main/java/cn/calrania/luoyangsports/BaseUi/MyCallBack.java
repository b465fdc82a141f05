package cn.calrania.luoyangsports.BaseUi;

/** Callback of the pay requests; paging is off, so it behaves as a plain PageCallback. */
public abstract class MyCallBack extends PageCallback {
}
