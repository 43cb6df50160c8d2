/*
 * Binds Comment items into LotteryOrGuessCommentItemView rows and picks each row's section header.
 * bindView casts the holder and data, then bindViewHolder applies the view type, the comment and
 * the header. hotCount and viewType are read on every bind, so changes show once rows are bound
 * again.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.Comment;
import com.weltator.onfire.ui.adapter.ItemAdapter;

public class LotteryOrGuessCommentAdapter extends ItemAdapter {

  /**
   * Count of hot comments at the front of the data; 0 means there is no hot section.
   */
  int hotCount = 0;
  private int viewType = 5;

  //是否隐藏头部信息
  public boolean hideHeader = false;

  @Override
  public void bindView(ItemViewHolder viewHolder, Object data, int position) {
    bindViewHolder((CommentViewHolder) viewHolder, (Comment) data, position);
  }

  @Override
  public ItemViewHolder createViewHolder(View view) {
    return newViewHolder(view);
  }

  public void setHotCount(int hotCount) {
    this.hotCount = hotCount;
  }

  @Override
  public View newView(ViewGroup parent) {
    return new LotteryOrGuessCommentItemView(parent.getContext());
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  /**
   * Example with hotCount 3: position 0 gets hot, 1 and 2 get none, 3 gets latest and 4 onward get
   * none; with hotCount 0, position 0 gets latest. Each path sets a header, so a recycled view
   * keeps no old one.
   */
  public void bindViewHolder(CommentViewHolder holder, Comment item,int position) {
    LotteryOrGuessCommentItemView comment = (LotteryOrGuessCommentItemView) holder.getItemView();
    comment.setType(viewType);
    comment.bindComment(item, hideHeader);
    // hot comments come first; the "latest" header marks where they end
    if (!hideHeader) {
      if (position == 0) {
        if (hotCount > 0) {
          comment.setHeader(LotteryOrGuessCommentItemView.HeaderType.hot);
        } else {
          comment.setHeader(LotteryOrGuessCommentItemView.HeaderType.latest);
        }
      } else if (hotCount > 0 && position == hotCount) {
        comment.setHeader(LotteryOrGuessCommentItemView.HeaderType.latest);
      } else {
        comment.setHeader(LotteryOrGuessCommentItemView.HeaderType.none);
      }
    } else {
      comment.setHeader(LotteryOrGuessCommentItemView.HeaderType.none);
    }
  }

  public CommentViewHolder newViewHolder(View view) {
    return new CommentViewHolder(view);
  }

  static class CommentViewHolder extends ItemViewHolder {

    public CommentViewHolder(View itemView) {
      super(itemView);
    }
  }
}
