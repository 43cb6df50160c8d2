/*
 * Renders one Article as a list row: thumbnail, HTML title whose colour shows read state, relative
 * time, comment count, an optional play icon and a single badge text view. The constructor
 * inflates the layout, binds the fields and saves the badge's original text size and padding.
 * setNews restores that size and padding before anything else, because bindHotTag shrinks the text
 * and changes the padding for custom tags. The badge comes from a fixed priority: pinned, post,
 * subject, answer, custom tag, then column tags while showTag is set. Call setShowTag before
 * setNews for it to affect that bind.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Row view for one Article. Thumbnail, time, badge size and padding are reset on every bind.
 */
public class NewsItemView extends FrameLayout {

    /**
     * Static, so one map is shared by every row instance; LinkedHashMap keeps keys in insertion
     * order.
     */
    public static Map<String, Boolean> readStates = new LinkedHashMap<String, Boolean>();
    @Bind(R.id.iv_divider)
    ImageView mIvDivider;

    @Bind(R.id.iv_thumb)
    SimpleDraweeView mIvThumb;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;

    @Bind(R.id.iv_column)
    ImageView mIvColumn;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.layout_tags)
    LinearLayout mLayoutTags;

    @Bind(R.id.news_item_hot_post)
    TextView mHotText;

    @Bind(R.id.news_video_play)
    ImageView mPlayImage;

    /**
     * Original badge text size in pixels, read once in the constructor so setNews can undo the sp
     * size that bindHotTag sets.
     */
    private float mHotTextSize;
    private int mHotPadLeft, mHotPadTop, mHotPadRight, mHotPadBottom;

    public NewsItemView(Context context) {
        this(context, null);
    }

    public NewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_news_item, this);
        ButterKnife.bind(this);
        // getTextSize returns pixels, which is why setNews restores it with COMPLEX_UNIT_PX;
        // restoring it as sp would scale it a second time.
        mHotTextSize = mHotText.getTextSize();
        mHotPadLeft = mHotText.getPaddingLeft();
        mHotPadTop = mHotText.getPaddingTop();
        mHotPadRight = mHotText.getPaddingRight();
        mHotPadBottom = mHotText.getPaddingBottom();
        // Width over height: a thumbnail laid out 150 px wide is drawn 100 px tall.
        mIvThumb.setAspectRatio(1.5f);
    }

    /**
     * Defaults to true, so column badges show until setShowTag(false) is called.
     */
    private boolean showTag = true;

    public void setNews(Article article) {
        mHotText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHotTextSize);
        mHotText.setPadding(mHotPadLeft, mHotPadTop, mHotPadRight, mHotPadBottom);
        // 如果是视频,显示播放按键
        if ("14".equals(article.columnId)) {
            mPlayImage.setVisibility(View.VISIBLE);
        } else {
            mPlayImage.setVisibility(View.GONE);
        }

        // 如果是置顶,显示"置顶"
        if (!TextUtils.isEmpty(article.isTop) && article.isTop.equals("1")) {
            mHotText.setVisibility(View.VISIBLE);
            mHotText.setText("置顶");
            mHotText.setTextColor(Color.parseColor("#EE6100"));
            mHotText.setBackgroundResource(R.drawable.news_deep_bg);
        }
        //如果是社区帖子,显示"社区"
        else if (article.type == ContentType.post) {
            mHotText.setVisibility(View.VISIBLE);
            mHotText.setText("社区");
            mHotText.setTextColor(Color.parseColor("#0071c7"));
            mHotText.setBackgroundResource(R.drawable.hot_post_bg);
        }
        //如果是专题,显示"专题"
        else if (article.type == ContentType.subject) {
            mHotText.setVisibility(View.VISIBLE);
            mHotText.setText("专题");
            mHotText.setTextColor(Color.parseColor("#515151"));
            mHotText.setBackgroundResource(R.drawable.news_subject_bg);
        }
        // 如果是问答,显示"问答"
        else if (article.type == ContentType.answer) {
            mHotText.setVisibility(View.VISIBLE);
            mHotText.setText("问答");
            mHotText.setTextColor(Color.parseColor("#0071c7"));
            mHotText.setBackgroundResource(R.drawable.hot_post_bg);
        }
        //如果有自定义标签,显示自定义标签
        else if (!TextUtils.isEmpty(article.cardTagText)) {
            mHotText.setVisibility(View.VISIBLE);
            bindHotTag(mHotText, article);
        } else if (showTag) {
            mHotText.setVisibility(View.VISIBLE);
            // columnId must be non-null when this branch runs; only "2" and "3" get a badge here,
            // and any other column hides it.
            if (article.columnId.equals("2")) {
                mHotText.setText("深度");
                mHotText.setTextColor(Color.parseColor("#EE6100"));
                mHotText.setBackgroundResource(R.drawable.news_deep_bg);
            } else if (article.columnId.equals("3")) {
                mHotText.setText("精译");
                mHotText.setTextColor(Color.parseColor("#EE6100"));
                mHotText.setBackgroundResource(R.drawable.news_deep_bg);
            } else {
                mHotText.setVisibility(View.GONE);
            }
        } else {
            mHotText.setVisibility(View.GONE);
        }

        //如果是范特西的信息,去除标签
        if (!showTag && !TextUtils.isEmpty(article.cardTagText) && "范特西".equals(article.cardTagText)) {
            mHotText.setVisibility(View.GONE);
        }

        // An empty thumb clears the image.
        if (!TextUtils.isEmpty(article.thumb)) {
            mIvThumb.setImageURI(ImageUtils.toImageUri(article.thumb));
        } else {
            // The cast picks the Uri overload of setImageURI; a reused row then drops the previous
            // article's image.
            mIvThumb.setImageURI((Uri) null);
        }

        // Markup in the title is interpreted, so tags in it style the text instead of showing up
        // literally.
        mTvTitle.setText(Html.fromHtml(article.title));
        if (!article.isRead) {
            mTvTitle.setTextColor(getResources().getColor(R.color.black_alpha_80));
        } else {
            mTvTitle.setTextColor(getResources().getColor(R.color.newsSummary));
        }
        // A missing time gives empty text, so a reused row does not keep the previous article's
        // time.
        if (article.createTime != null) {
            mTvTime.setText(DateUtil.formatRelativeTime(article.createTime.getTime()));
        } else {
            mTvTime.setText("");
        }
        // For example, a total of 12 gives "评论(12)".
        mTvCommentCount.setText(String.format("评论(%d)", article.commentTotal));

        if (article.type != ContentType.subject && article.type != ContentType.youzan) {
            mTvCommentCount.setVisibility(View.VISIBLE);
        } else {
            mTvCommentCount.setVisibility(View.GONE);
        }

        // Every bind empties the tag container and hides the column icon; nothing in setNews shows
        // them again.
        mLayoutTags.removeAllViews();
        mIvColumn.setVisibility(View.GONE);
    }

    /**
     * Styles the badge from the article's cardTag fields. Each colour string goes through
     * Color.parseColor, which throws IllegalArgumentException if it cannot parse the value. Empty
     * colour or text fields leave the view's current value for that property.
     */
    private void bindHotTag(TextView view, Article article) {

        if (!TextUtils.isEmpty(article.cardTagColor)) {
            view.setTextColor(Color.parseColor(article.cardTagColor));
        }
        if (!TextUtils.isEmpty(article.cardTagText)) {
            view.setText(article.cardTagText);
        }
        // The plain setTextSize(float) unit is sp. This size and the padding are reset on the
        // next bind.
        view.setTextSize(10);
        // Padding is 4 dp left and right and 2 dp top and bottom, converted to pixels for the
        // current screen density.
        view.setPadding(DensityUtils.dpToPx(getContext(), 4), DensityUtils.dpToPx(getContext(), 2), DensityUtils.dpToPx(getContext(), 4), DensityUtils.dpToPx(getContext(), 2));

        // A new drawable is built on every call, so no state is shared between rows.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        if (!TextUtils.isEmpty(article.cardTagBorder)) {
            shape.setStroke(DensityUtils.dpToPx(getContext(), 1), Color.parseColor(article.cardTagBorder));
        }
        if (!TextUtils.isEmpty(article.cardTagBackground)) {
            shape.setColor(Color.parseColor(article.cardTagBackground));
        } else {
            // Zero is fully transparent, so a tag with no background colour shows only its border,
            // if it has one.
            shape.setColor(0);
        }

        shape.setCornerRadius(DensityUtils.dpToPx(getContext(), 3));
        // Replaces the background that an earlier badge branch set on this reused view.
        view.setBackgroundDrawable(shape);
    }

    /**
     * Affects only later setNews calls; rows that are already bound keep their badge.
     */
    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }
}
