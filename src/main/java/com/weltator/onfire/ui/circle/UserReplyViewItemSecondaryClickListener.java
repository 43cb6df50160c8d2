/*
 * Each click is first passed to VdsAgent.onClick, then to the item's author-profile handler
 * together with the stored comment and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.CommentListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Routes clicks to userReplyViewItem.openAuthorProfile with the comment fixed at creation.
 * It keeps that UserReplyViewItem reachable while the listener is held.
 */
final class UserReplyViewItemSecondaryClickListener implements View.OnClickListener {

    private final UserReplyViewItem userReplyViewItem;
    /**
     * Never reassigned, so a recycled row bound to another comment needs a new listener.
     */
    private final CommentListResponse.CommentItem commentItem;

    private UserReplyViewItemSecondaryClickListener(UserReplyViewItem userReplyViewItem, CommentListResponse.CommentItem commentItem) {
        this.userReplyViewItem = userReplyViewItem;
        this.commentItem = commentItem;
    }

    /**
     * Static factory; the constructor is private.
     */
    public static View.OnClickListener create(UserReplyViewItem userReplyViewItem, CommentListResponse.CommentItem commentItem) {
        return new UserReplyViewItemSecondaryClickListener(userReplyViewItem, commentItem);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Called before the handler, so it sees the click even when openAuthorProfile throws.
        VdsAgent.onClick(this, view);
        userReplyViewItem.openAuthorProfile(commentItem, view);
    }
}
