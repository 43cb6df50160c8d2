/*
 * Binds Comment items to CommentItemView rows and decides which section header each row shows.
 * hotCount, matchLive and flatList are plain fields the owner sets, and bindView reads all three
 * on every bind.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.Comment;
import com.weltator.onfire.ui.adapter.ItemAdapter;

public class CommentItemAdapter
        extends ItemAdapter<Comment, CommentItemAdapter.CommentItemViewHolder> {

    /**
     * Number of leading hot comments; 0 means there is no hot section.
     */
    int hotCount = 0;
    private boolean matchLive = false;
    public boolean flatList = false;

    public void setHotCount(int hotCount) {
        this.hotCount = hotCount;
    }

    @Override
    public View newView(ViewGroup parent) {
        return new CommentItemView(parent.getContext());
    }

    public void setMatchLive(boolean matchLive) {
        this.matchLive = matchLive;
    }

    @Override
    public void bindView(CommentItemViewHolder vh, Comment data, int position) {
        CommentItemView view = (CommentItemView)vh.getItemView();
        view.setMatchLive(matchLive);
        view.bindComment(data, flatList);
        // The first row opens the hot section if there is one; the row right after the hot ones opens the latest section.
        if (!flatList) {
            // Example with hotCount 3: position 0 gets hot, positions 1 and 2 get none, position 3
            // gets latest, and 4 onward get none. With hotCount 0, position 0 gets latest and
            // every other row gets none.
            if (position == 0) {
                if (hotCount > 0) {
                    view.setHeader(CommentItemView.HeaderStyle.hot);
                } else {
                    view.setHeader(CommentItemView.HeaderStyle.latest);
                }
            } else if (hotCount > 0 && position == hotCount) {
                view.setHeader(CommentItemView.HeaderStyle.latest);
            } else
                view.setHeader(CommentItemView.HeaderStyle.none);
        } else
            view.setHeader(CommentItemView.HeaderStyle.none);
    }

    @Override
    public CommentItemViewHolder createViewHolder(View itemView) {
        return new CommentItemViewHolder(itemView);
    }

    static class CommentItemViewHolder extends ItemViewHolder {

        public CommentItemViewHolder(View view) {
            super(view);
        }
    }
}
