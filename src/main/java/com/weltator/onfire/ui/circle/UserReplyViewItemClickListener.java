package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.CommentListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Primary-click twin of the secondary listener. It calls openLinkedContent with the comment captured
 * at creation, so recycled rows need a new listener.
 */
final class UserReplyViewItemClickListener implements View.OnClickListener {

    private final UserReplyViewItem userReplyViewItem;
    private final CommentListResponse.CommentItem commentItem;

    private UserReplyViewItemClickListener(UserReplyViewItem userReplyViewItem, CommentListResponse.CommentItem commentItem) {
        this.userReplyViewItem = userReplyViewItem;
        this.commentItem = commentItem;
    }

    public static View.OnClickListener create(UserReplyViewItem userReplyViewItem, CommentListResponse.CommentItem commentItem) {
        return new UserReplyViewItemClickListener(userReplyViewItem, commentItem);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent runs first, even if openLinkedContent throws.
        VdsAgent.onClick(this, view);
        userReplyViewItem.openLinkedContent(commentItem, view);
    }
}
