/*
 * Lists comments page by page for the item given by the "type" and "typeid" extras, and lets the
 * user post, thumb up or report them. Page requests go to getComments with pageHelper. countItems
 * parses a reply, appends it to commentList and posts 1332 so the adapter is refilled on the
 * handler. A successful post, or any reply to a thumb-up, calls onRefresh, which empties the list
 * and reloads from the reset page. Row buttons reach the activity through the
 * CommentActionListener methods, with each view's tag as the index into commentList.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.ResultBaseBean;
import cn.calrania.luoyangsports.Bean.VenueDetailCommentListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ReportActivity;
import cn.calrania.luoyangsports.adapter.VenueCommentAdapter;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SportCommentListActivity extends UniBasePageActivity implements VenueCommentAdapter.CommentActionListener {

    private VenueCommentAdapter commentAdapter;
    /**
     * Holds the last parsed page and stays null until the first reply parses; onLoadMore reads its
     * total page count to decide whether to fetch more.
     */
    private VenueDetailCommentListBean commentListBean;
    /**
     * Holds every comment loaded so far across pages; only onRefresh clears it, and row tags index
     * into it.
     */
    private List<VenueDetailCommentListBean.RecordsBean.ListBean> commentList = new ArrayList<>();
    @InjectView(R.id.et_comment)
    EditText etComment;
    @InjectView(R.id.tv_ok)
    Button tvOk;
    /**
     * Both are read from the intent in initViews and passed unchanged to every getComments and
     * postComment call.
     */
    private String type;
    private String typeId;
    private String commentContent;
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Posted by countItems after new rows are appended, so the adapter is refilled from
            // the whole accumulated list.
            case 1332:
                // comment page loaded
                commentAdapter.setItems(commentList);
                commentAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void bindListView(ListView listview) {
        // onRefresh calls notifyDataSetChanged on this adapter, so this must have run before any
        // refresh.
        commentAdapter = new VenueCommentAdapter(SportCommentListActivity.this, SportCommentListActivity.this, SportCommentListActivity.this);
        listview.setAdapter(commentAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @Override
    protected int countItems(String jsonString) {
        commentListBean = JsonUtils.fromJson(jsonString, VenueDetailCommentListBean.class);
        if (commentListBean != null) {
            // Rows are appended rather than replaced, so pages accumulate: a second page of 10
            // after a first of 10 leaves 20 rows.
            List<VenueDetailCommentListBean.RecordsBean.ListBean> addList = commentListBean.getRecords().getList();
            commentList.addAll(addList);
            handler.sendEmptyMessage(1332);
        }
        return 0;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_comment_sportlist);
        ButterKnife.inject(this);
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeid");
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
        // The adapter must tag each thumb-up button with its Integer row index; the id of the
        // comment at that index is what gets sent.
        int position = (Integer) v.getTag();
        String goodId = "" + commentList.get(position).getId();
        MyApp.appInitializer.thumbUpComment(goodId,new PageCallback() {
            @Override
            protected int countItems(String jsonString) {
                // Any reply to the thumb-up reloads the list so the new count shows.
                SportCommentListActivity.this.onRefresh();
                return 0;
            }

            @Override
            protected void onPageChanged(int totalPages) {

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
        // Follows the same tag rule as the thumb-up button; the comment id is handed to
        // ReportActivity as the "id" extra.
        int position = (Integer) v.getTag();
        String id = "" + commentList.get(position).getId();
        Intent intent = new Intent(SportCommentListActivity.this, ReportActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        if (null != commentListBean) {
            // Stops once the current page is past the last. With 3 pages in total, page 4 shows
            // the "already at the last page" toast and ends the loading state instead of fetching.
            if (pageHelper.getCurrentPage() > commentListBean.getRecords().getTotalPage()) {
                ToastUtils.show(getApplicationContext(),"已经到最后一页！");
                swipeLayout.setLoadingMore(false);
            } else {
                MyApp.appInitializer.getComments(type,typeId,pageHelper.getCurrentPage(),getPageSize(),pageHelper);
            }
        } else {
            // No page has parsed yet, so there is no total to compare with; loading simply ends.
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first empties the screen before the reload, because countItems
        // only appends.
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        pageHelper.resetPage();
        MyApp.appInitializer.getComments(type,typeId,pageHelper.getCurrentPage(),getPageSize(),pageHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // The text is lower-cased before the check and the send, so "Great Venue" is posted as
        // "great venue".
        commentContent = etComment.getText().toString().toLowerCase();
        if (!StringUtils.isEmpty(commentContent)) {
            MyApp.appInitializer.postComment(type,commentContent,typeId,1,getPageSize(), new PageCallback() {
                @Override
                protected int countItems(String jsonString) {
                    ResultBaseBean resultBaseBean = JsonUtils.fromJson(jsonString, ResultBaseBean.class);
                    if (resultBaseBean != null) {
                        // Only success == 1 reloads the list and clears the box; any other value
                        // leaves the typed text in place.
                        if (resultBaseBean.getSuccess() == 1) {
                            SportCommentListActivity.this.onRefresh();
                            etComment.setText("");
                        }
                    }
                    return 0;
                }

                @Override
                protected void onPageChanged(int totalPages) {

                }

                @Override
                protected void onMessage(Message msg) {
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(),msg.obj.toString());
                    }
                }
            });
        } else {
            // Empty input never reaches the server; the toast says the comment cannot be empty.
            ToastUtils.show(getApplicationContext(),"评论内容不能为空！");
        }
    }
}
