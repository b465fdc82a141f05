/*
 * Base screen for a paged grid inside a SwipeToLoadLayout. onCreate lets the subclass prepare data
 * and the GridView, then builds a PageCallback with the subclass's page size and start, which
 * counts items through parseStatus. It also wires pull-to-refresh, load-more and a scroll trigger
 * at the end of the list. Subclasses implement onRefresh and onLoadMore, and they receive every
 * callback message through the inherited handler.
 */
package cn.calrania.luoyangsports.BaseUi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;
import android.widget.GridView;

import cn.calrania.luoyangsports.LoginActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public abstract class UniBaseGvPageActivity extends UniBaseActivity implements OnLoadMoreListener,
        OnRefreshListener {
    protected GridView gridView;
    protected SwipeToLoadLayout swipeLayout;
    protected PageCallback callback;

    // Whether the list starts refreshing as soon as the page is shown
    protected boolean shouldAutoRefresh() {
        return true;
    }

    protected abstract void initData();

    protected abstract int getPageSize();

    protected abstract int getPageStart();

    protected abstract void initGridView(GridView gv);

    protected abstract int parseStatus(String response);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up right after initData, so the layout holding
        // R.id.swipeToLoadLayout and R.id.swipe_target must be in place by then.
        initData();
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        gridView = (GridView) findViewById(R.id.swipe_target);

        initGridView(gridView);

        callback = new PageCallback(getPageSize(), getPageStart(), swipeLayout) {
            @Override
            protected int countItems(String strObj) {
                return parseStatus(strObj);
            }

            @Override
            protected void onPageChanged(int currentPageNum) {
            }

            @Override
            protected void onMessage(Message message) {
                String strObj = (String)message.obj;
                // Any message text containing "token" opens LoginActivity; all other text is shown
                // as a toast.
                if (!StringUtils.isEmpty(strObj) && strObj.contains("token")) {
                    Intent intent = new Intent(UniBaseGvPageActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtils.show(getApplicationContext(),strObj);
                }
                // The message is passed on in either case, so the subclass's onMessage sees every
                // result.
                UniBaseGvPageActivity.this.handler.sendMessage(message);
            }
        };

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == SCROLL_STATE_IDLE) {
                    // Load-more starts only when scrolling has stopped, the last item is visible
                    // and the view cannot scroll further down; with 20 items, for example, the
                    // last visible position must be 19.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (!ViewCompat.canScrollVertically(view, 1)) {
                            swipeLayout.setLoadingMore(true);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        // This is posted so the refresh starts after the layout is attached and measured; a
        // subclass that returns false from shouldAutoRefresh waits for the user to pull.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if(shouldAutoRefresh()) {
                    swipeLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
