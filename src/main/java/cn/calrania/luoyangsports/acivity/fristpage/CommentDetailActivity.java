/*
 * Shows a reply list: onCreate inflates the layout, injects the list view, sets up the back button
 * and attaches a new ReplyAdapter, while the message hook does nothing.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.os.Bundle;
import android.os.Message;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ReplyAdapter;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;

public class CommentDetailActivity extends UniBaseActivity {

    private ReplyAdapter adapter;

    @InjectView(R.id.lv_allbacklist)
    ListViewForScrollView lvAllbacklist;

    @Override
    protected void onMessage(Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.inject(this);
        initBackButton();
        initReplyList();

    }

    private void initReplyList() {
        // Keeps the list from taking focus when the screen opens, so it does not claim the initial
        // focus from the views around it.
        lvAllbacklist.setFocusable(false);
        adapter = new ReplyAdapter(this);
        lvAllbacklist.setAdapter(adapter);
    }
}
