/*
 * Row view for the hot-news list that inflates its own layout, binds its child views through
 * ButterKnife and fills them from an Article. bindItem shows a rank badge for the first five
 * positions and hides it beyond that, then sets the thumbnail, title, comment count and relative
 * time.
 */
package com.weltator.onfire.ui.news.answer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class HotNewsItemView extends FrameLayout {
    @Bind(R.id.iv_thumb)
    SimpleDraweeView mIvThumb;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.hot_article_status_container)
    RelativeLayout mHotStatusContainer;
    @Bind(R.id.hot_article_status_image)
    ImageView mHotImage;
    @Bind(R.id.hot_article_status_order)
    TextView mHotText;

    public HotNewsItemView(Context context) {
        this(context, null);
    }

    public HotNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotNewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_hot_news_item, this);
        // Binding must follow inflate, since the bound ids live in the inflated layout; an aspect
        // ratio of 1.5 makes the thumbnail 1.5 times as wide as it is tall.
        ButterKnife.bind(this);
        mIvThumb.setAspectRatio(1.5f);
    }

    public void bindItem(Article article, int order) {
        // Visibility is reset on every bind because a view that earlier showed order 5 or more had
        // the container hidden.
        mHotStatusContainer.setVisibility(View.VISIBLE);
        switch (order) {
            case 0:
                mHotImage.setImageResource(R.drawable.hot_article_1);
                mHotText.setText("1");
                break;
            case 1:
                mHotImage.setImageResource(R.drawable.hot_article_2);
                mHotText.setText("2");
                break;
            // Ranks 3 to 5 share one image, and the text is order + 1, so order 3 shows 4.
            case 2:
            case 3:
            case 4:
                mHotText.setText(""+(order + 1));
                mHotImage.setImageResource(R.drawable.hot_article_3);
                break;
            // Order 5 or higher, and any negative order, hides the badge entirely.
            default:
                mHotStatusContainer.setVisibility(View.GONE);
                break;
        }
        // An empty or null thumb clears the image instead of leaving the previous one in place.
        if (!TextUtils.isEmpty(article.thumb)) {
            mIvThumb.setImageURI(ImageUtils.toImageUri(article.thumb));
        } else {
            mIvThumb.setImageURI((Uri) null);
        }
        mTvTitle.setText(article.title);
        mTvCommentCount.setText(String.format("评论(%d)", article.commentTotal));
        // A missing create time leaves the time text empty.
        if (article.createTime != null) {
            mTvTime.setText(DateUtil.formatRelativeTime(article.createTime.getTime()));
        } else {
            mTvTime.setText("");
        }
    }
}
