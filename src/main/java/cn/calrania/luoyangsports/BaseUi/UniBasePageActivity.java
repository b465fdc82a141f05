/*
 * Base list screen that wires a SwipeToLoadLayout, a ListView and a PageCallback together during
 * onCreate. Subclasses set up the layout in initViews, which must provide views with ids
 * swipeToLoadLayout and swipe_target. They also supply the page size, start page and item count,
 * and implement the refresh and load-more listeners that the layout calls. The pageHelper's
 * replies stop both indicators and route every message through a login or toast check before
 * passing it to the inherited handler.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.calrania.luoyangsports.LoginActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

public abstract class UniBasePageActivity extends UniBaseActivity
		implements OnRefreshListener, OnLoadMoreListener {

	/** 下拉刷新加载布局 */
	protected SwipeToLoadLayout swipeLayout;

	/** 列表控件 */
	protected ListView listView;


	/**
	 * 分页管理帮助类
	 */
	protected PageCallback pageHelper;

	protected boolean isAutoRefresh() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化界面
		initViews();

		this.swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		this.listView = (ListView) findViewById(R.id.swipe_target);
		this.bindListView(listView);

		pageHelper = new PageCallback(getPageSize(),getStartPage(),swipeLayout) {
			@Override
			protected int countItems(String result) {
				return UniBasePageActivity.this.countItems(result);
			}

			@Override
			protected void onPageChanged(int currentPage) {

			}

			@Override
			protected void onMessage(Message msg) {

				Intent intent;
				String code = (String)msg.obj;
				// Message text containing "token" opens LoginActivity, and any other non-empty
				// text is shown as a toast. Either way the message is then passed on to the
				// inherited handler.
				if (!StringUtils.isEmpty(code)&&code.contains("token"))
				{
					intent = new Intent(UniBasePageActivity.this, LoginActivity.class);


					startActivity(intent);
				}else if (!StringUtils.isEmpty(code))
					ToastUtils.show(getApplicationContext(), code);

				UniBasePageActivity.this.handler.sendMessage(msg);
			}
		};

		this.swipeLayout.setOnRefreshListener(this);
		this.swipeLayout.setOnLoadMoreListener(this);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					// Load-more starts only when the list comes to rest with its last item visible
					// and it cannot scroll further down, that is, when the bottom edge is fully
					// shown.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						//已经滑动到底部
						if (!ViewCompat.canScrollVertically(view, 1)) {
							swipeLayout.setLoadingMore(true);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		// Posting runs the automatic refresh after onCreate has returned rather than during it.
		// Subclasses return false from isAutoRefresh to skip it.
		this.swipeLayout.post(new Runnable() {
			@Override
			public void run() {
				if (isAutoRefresh())
					swipeLayout.setRefreshing(true);
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

	}


	/**
	 * 返回列表页大小
	 */
	abstract protected int getPageSize();
	/**
	 * 返回列表页开始页
	 */
	abstract protected int getStartPage();

	/** 初始化界面View */
	abstract protected void initViews();
	/**
	 * 绑定列表控件
	 *
	 * @param listView
	 *            列表控件
     *
     */
	abstract protected void bindListView(ListView listView);

	/**
	 * 计算列表项数量
	 *
	 * @param result
	 *            请求成功返回值
	 * @return 列表项数量
	 */
	abstract protected int countItems(String result);

}
