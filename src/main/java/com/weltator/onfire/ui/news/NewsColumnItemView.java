/*
 * Shows one news article as a column item: background image, title, comment count, relative time
 * and a paid marker. The constructor inflates the layout into this view and then binds the fields.
 * After that, setNews can be called any number of times, and each call rewrites every bound view
 * from the given article.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsColumnItemView extends FrameLayout {

    @Bind(R.id.news_column_bg)
    SimpleDraweeView mBgImg;

    @Bind(R.id.news_column_title)
    TextView mTvTitle;

    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.vip_icon)
    ImageView mVipIconImg;

    public NewsColumnItemView(Context context) {
        this(context, null);
    }

    public NewsColumnItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsColumnItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_news_column_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Fields are cleared when data is missing, so a reused item does not keep the
     * previous article's time or image.
     */
    public void setNews(Article news) {
        if (news.createTime != null) {
            mTvTime.setText(DateUtil.formatRelativeTime(news.createTime.getTime()));
        } else {
            mTvTime.setText(null);
        }
        // commentTotal is formatted with %d, so it must be an integral number; a value of 7 shows
        // as "评论(7)".
        mTvCommentCount.setText(String.format("评论(%d)", news.commentTotal));
        if (!TextUtils.isEmpty(news.thumb)) {
            mBgImg.setImageURI(Uri.parse(news.thumb));
        } else {
            mBgImg.setImageURI((Uri) null);
        }

        // The title is parsed as HTML, so tags and entities in it are rendered instead of shown as
        // raw text.
        mTvTitle.setText(Html.fromHtml(news.title));

        if (news.shouldPay) {
            mVipIconImg.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // marker is shown.
            mVipIconImg.setVisibility(INVISIBLE);
        }
    }

}
