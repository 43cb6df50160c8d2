/*
 * A frame view with title and summary text fields bound by id, which records the article handed to
 * setNews as its current item.
 */
package com.weltator.onfire.ui.news;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;

public class FavorNewsItemView extends FrameLayout {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_summary)
    TextView mTvSummary;

    private Article news;

    protected FavorNewsItemView() {
        super(null);
    }

    public void setNews(Article news) {
        this.news = news;
    }
}
