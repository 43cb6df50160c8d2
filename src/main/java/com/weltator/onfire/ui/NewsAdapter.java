/*
 * Renders activity feed entries as rows that show a title and a relative timestamp, built on
 * ItemAdapter, which handles row reuse and the load-more footer. ItemAdapter calls newView and
 * createViewHolder once for each new row and calls bindView each time a row is shown.
 */
package com.weltator.onfire.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.model.ArticleListResponse2;
import com.weltator.onfire.ui.adapter.ItemAdapter;
import com.weltator.onfire.util.DateUtil;

import java.util.Date;

public class NewsAdapter extends ItemAdapter<ArticleListResponse2.ActivityItem, NewsAdapter.NewsViewHolder> {

  @Override
  public View newView(ViewGroup container) {
    // Inflates the row without attaching it, because the list attaches the returned view itself.
    return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_simple_news_item, container, false);
  }

  @Override
  public void bindView(NewsViewHolder holder, ArticleListResponse2.ActivityItem item, int position) {
    // Type "1" takes the article title; any other type takes the post title, including a null
    // type, since the constant is the receiver of equals.
    if ("1".equals(item.type)) {
      holder.titleView.setText(item.article.title);
    } else {
      holder.titleView.setText(item.post.title);
    }
    // The creation time goes through Date to get milliseconds, which are then formatted relative
    // to now.
    holder.summaryView.setText(DateUtil.formatRelativeTime(new Date(item.createTime).getTime()));
  }

  @Override
  public NewsViewHolder createViewHolder(View itemView) {
    return new NewsViewHolder(itemView);
  }

  /**
   * Looks up the two text views once, so later binds skip findViewById.
   */
  static class NewsViewHolder extends ItemAdapter.ItemViewHolder {

    TextView summaryView;

    TextView titleView;

    public NewsViewHolder(View itemView) {
      super(itemView);
      summaryView = (TextView) itemView.findViewById(R.id.tv_summary);
      titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }
  }

}
