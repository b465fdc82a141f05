/*
 * Parses a server JSON reply and turns it into paging progress or messages for subclasses.
 * onSuccess or onFailure receives the raw response, and parseResponse turns it into a
 * ResultBaseBean. countItems, supplied by a subclass, sizes the returned list, and onMessage
 * receives every non-success outcome. currentPage is shared state: it advances on each successful
 * reply while paging is enabled and goes back to startPage through resetPage. When a
 * SwipeToLoadLayout is given, its refresh and load-more indicators are both switched off after
 * every reply, success or failure.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.os.Message;
import android.util.Log;

import cn.calrania.luoyangsports.Bean.ResultBaseBean;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public abstract class PageCallback {

	/** 每页数量 */
	private int pageSize = -1;

	/** 起始页 */
	private int startPage = -1;

	/** 当前页 */
	private int currentPage = startPage;

	private SwipeToLoadLayout swipeLayout;

	public PageCallback(int pageSize,int startPage,SwipeToLoadLayout swipeLayout) {
		super();
		this.swipeLayout = swipeLayout;
		this.pageSize = pageSize;
		this.startPage = startPage;
		this.currentPage = this.startPage;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void resetPage() {
		currentPage = startPage;
	}

	/**
	 * With no arguments pageSize and startPage are both -1 and the layout is null, so onSuccess
	 * never advances the page and no indicators are touched.
	 */
	public PageCallback() {
		this(null);
	}

	public PageCallback(SwipeToLoadLayout swipeLayout) {
		this(-1, -1, swipeLayout);
	}

	/** 请求成功回调 */
	public void onSuccess(int statusCode, String result) {
		Log.e("", "onSuccess()=" + result);
		// 分析结果值
		ResultBaseBean res = parseResponse(result, false);
		if (res.getSuccess() == 1) {
			// 计算列表项数量
			int itemsSize = countItems(result);
			// A pageSize of zero or below disables paging. Example: pageSize 10 with 7 items
			// raises currentPage from 1 to 2 and calls onPageChanged(2), while 10 items raises it
			// to 2 without the callback.
			if (pageSize > 0) { // 启用分页
				if (itemsSize < pageSize) {
					// 到达最后一页
					currentPage++;
					onPageChanged(currentPage);
				} else {
					currentPage++;
				}
			}
		} else if (res.getSuccess() == -1) {
			Message msg = new Message();
			msg.what = 11;
			msg.obj = "";
			onMessage(msg);
		} else {
			Log.e("", "错误码＝" + res.getSuccess() + " 描述：" + res.getMsg());
			Message msg = new Message();
			msg.what = 123126;
			msg.obj = "" + res.getMsg();
			onMessage(msg);
		}
		// 结束请求
		if (swipeLayout != null) {
			swipeLayout.setRefreshing(false);
			swipeLayout.setLoadingMore(false);
		}

		return;
	}

	/** 请求失败回调 */
	public void onFailure(int statusCode, String result) {

		Log.e("", "onFailure()=" + result + "\nstatusCode=" + statusCode);
		if (statusCode == 999) {
			Message msg = new Message();
			msg.what = 999;
			msg.obj = "请求失败";
			onMessage(msg);
		} else {

			Message msg = new Message();
			msg.what = 123126;
			msg.obj = "请求失败";
			onMessage(msg);
		}

		// 结束请求
		if (swipeLayout != null) {
			swipeLayout.setRefreshing(false);
			swipeLayout.setLoadingMore(false);
		}
	}

	protected ResultBaseBean parseResponse(String jsonString,
										  boolean isShowMessage) {
		Log.e("", "parseResponse()=" + jsonString);
		ResultBaseBean status = null;
		try {
			status = JsonUtils.fromJson(jsonString, ResultBaseBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse exception or a null result both lead to a fallback bean with rsp 999 and a
		// parse-failure message, so the caller never receives null.
		if (status == null) {
			status = new ResultBaseBean();
			status.setRsp("999");
			status.setMsg("解析服务器返回的json失败");
			status.setData(null);
		}
		return status;
	}

	/**
	 * 计算列表项数量
	 *
	 * @param result
	 *            请求成功返回值
	 * @return 列表项数量
	 */
	abstract protected int countItems(String result);

	/**
	 * 页码变化通知
	 *
	 * @param currentPage
	 *            当前页码
	 */
	protected void onPageChanged(int currentPage) {
	}

	/**
	 * 消息通知
	 *
	 * @param msg
	 *            消息值
	 */
	abstract protected void onMessage(Message msg);
}
