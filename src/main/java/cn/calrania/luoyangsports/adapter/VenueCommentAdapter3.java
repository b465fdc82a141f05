/*
 * Lists every venue comment using the row handling inherited from VenueCommentAdapter2; only
 * getCount differs.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;

/**
 * Full venue comment list: VenueCommentAdapter2's rows without its three-row cap.
 */
public class VenueCommentAdapter3 extends VenueCommentAdapter2 {

    public VenueCommentAdapter3(Context context, ClickListener listener, ClickListener likeListener) {
        super(context, listener, likeListener);
    }

    @Override
    public int getCount() {
        // Counts all comments in the inherited list, or 0 when it is null.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Declares no methods of its own; an implementation can be passed wherever the parent's
     * listener type is expected.
     */
    public interface ClickListener extends OnCommentClickListener {
    }
}
