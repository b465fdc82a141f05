/*
 * Fragment counterpart of the paged list base. It builds its view once, keeps it in rootView and
 * reuses it on later onCreateView calls, so the SwipeToLoadLayout, ListView and PageCallback are
 * also created only once per fragment instance. Every PageCallback message goes straight to the
 * inherited handler; unlike UniBasePageActivity, no login redirect or toast happens here. The
 * automatic refresh is posted from onActivityCreated, which runs after onCreateView.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.calrania.luoyangsports.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

public abstract class UniBasePageFragment extends UniBaseFragment
		implements OnRefreshListener, OnLoadMoreListener {

	/** 下拉刷新加载布局 */
	protected SwipeToLoadLayout swipeLayout;

	/** 列表控件 */
	protected ListView listView;

	/**
	 * 分页管理帮助类
	 */
	protected PageCallback pageHelper;

	private View rootView = null;

	protected boolean isAutoRefresh() {
		return true;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);



		// rootView is a field and outlives the view's destruction, so coming back to this fragment
		// reuses the existing tree and listeners instead of rebuilding them.
		if (rootView==null) {

			rootView = this.createView(inflater, container);
			// A null from createView falls back to the fragment_basepage layout, which must hold
			// swipeToLoadLayout and swipe_target views.
			if (rootView==null)
			{
				rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_basepage, null);
			}


			this.swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
			this.listView = (ListView) rootView.findViewById(R.id.swipe_target);
			bindListView(listView);


			pageHelper = new PageCallback(getPageSize(),getStartPage(),swipeLayout) {
				@Override
				protected int countItems(String result) {
					return UniBasePageFragment.this.countItems(result);
				}

				@Override
				protected void onPageChanged(int currentPage) {

				}

				@Override
				protected void onMessage(Message msg) {

					UniBasePageFragment.this.handler.sendMessage(msg);
				}
			};

			this.swipeLayout.setOnRefreshListener(this);
			this.swipeLayout.setOnLoadMoreListener(this);

			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (scrollState == SCROLL_STATE_IDLE) {
						// This is the same bottom check as the activity: the list must be idle,
						// with its last item visible and no further downward scroll, before
						// load-more is started.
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


		}

		// A reused rootView may still be attached to its previous container. It is detached here
		// because a View can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// swipeLayout is assigned in onCreateView, which runs before this callback, so it is set
		// here as long as the layout contains that view.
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
	 * 创建View
	 *
	 */
	abstract protected View createView(LayoutInflater inflater,ViewGroup container);


	/**
	 * 绑定列表控件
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
	/**
	 * 返回列表页大小
	 */
	abstract protected int getPageSize();
	/**
	 * 返回列表页开始页
	 */
	abstract protected int getStartPage();
}
