/*
 * Pages through a venue's comments and lets the user like or report one. onRefresh clears the
 * shared comments list, resets pageHelper and requests the first page. Each response arrives in
 * countItems, which parses it, appends its records and posts 1332 so that onMessage hands the list
 * to the adapter. onLoadMore requests further pages until the current page passes the total page
 * count from the last response. The adapter is created in bindListView, so onRefresh and onMessage
 * depend on that having run first.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueCommentAdapter3;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */

public class CommentListActivity extends UniBasePageActivity implements VenueCommentAdapter3.ClickListener {
    private String venueId;
    private VenueCommentAdapter3 adapter;
    private VenueDetailCommentListBean commentListBean;
    /**
     * Holds every loaded page in order; only onRefresh empties it, so paging appends rather than
     * replaces.
     */
    private List<VenueDetailCommentListBean.RecordsBean.ListBean> comments=new ArrayList<>();
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1332:
                adapter.setComments(comments);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    protected void bindListView(ListView view) {
        adapter=new VenueCommentAdapter3(this,this,this);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    protected int countItems(String result) {
        commentListBean = JsonUtils.fromJson(result, VenueDetailCommentListBean.class);
        if (commentListBean!=null) {
            List<VenueDetailCommentListBean.RecordsBean.ListBean> list = commentListBean.getRecords().getList();
            comments.addAll(list);
            handler.sendEmptyMessage(1332);
        }
        // Always returns 0; the records reach the screen through comments and message 1332 instead
        // of through the returned count.
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_comment_list);
        ButterKnife.inject(this);
        venueId = getIntent().getStringExtra("venueid");
        initBackButton();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void OnGoodClickLister(View v) {
        // The clicked view's tag must be an Integer index into comments; the cast unboxes it, so
        // any other tag throws.
        int index= (int) v.getTag();
        MyApp.appInitializer.thumbUpComment("" + comments.get(index).getId(), new PageCallback() {
            @Override
            protected int countItems(String result) {
                // Whenever the like request returns a result, the whole list reloads from the
                // first page, not just the liked comment.
                onRefresh();
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {

            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(),msg.obj.toString());
                }
            }
        });
    }

    @Override
    public void OnReportClickLister(View v) {
        int index= (int) v.getTag();
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("id", ""+comments.get(index).getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        if (commentListBean !=null) {
            // With totalPage 3, for example, current page 3 still loads while page 4 stops with a
            // last-page toast; the total always comes from the most recent response.
            if (pageHelper.getCurrentPage()> commentListBean.getRecords().getTotalPage()) {
                ToastUtils.show(getApplicationContext(),"已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            }else {
                MyApp.appInitializer.getComments("0",venueId, pageHelper.getCurrentPage(),getPageSize(), pageHelper);
            }
        }else {
            swipeLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        comments.clear();
        adapter.notifyDataSetChanged();
        pageHelper.resetPage();
        MyApp.appInitializer.getComments("0",venueId, pageHelper.getCurrentPage(),getPageSize(), pageHelper);
    }
}
