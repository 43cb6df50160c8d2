/*
 * Shows one lottery news entry. The constructor inflates the layout and binds the views. setNews
 * fills the thumbnail and title from an Article, plus either a progress row or a deadline, chosen
 * by the article's summary field.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class LotteryItemView extends FrameLayout {
    private Article news;

    @Bind(R.id.iv_divider)
    ImageView mIvDivider;
    @Bind(R.id.iv_lottery_thumb)
    SimpleDraweeView mIvLotteryThumb;
    @Bind(R.id.tv_lottery_tag)
    TextView mTvLotteryTag;
    @Bind(R.id.layout_lottery_thumb)
    FrameLayout mLayoutLotteryThumb;
    @Bind(R.id.tv_lottery_title)
    TextView mTvLotteryTitle;
    @Bind(R.id.tv_lottery_time)
    TextView mTvTime;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    @Bind(R.id.lottery_progress_container)
    LinearLayout mLotteryContainer;
    @Bind(R.id.lottery_progress_text)
    TextView mProgressText;
    @Bind(R.id.lottery_progress_bar)
    ProgressBar mProgressBar;

    public LotteryItemView(Context context) {
        this(context, null);
    }

    public LotteryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_lottery_item, this);
        ButterKnife.bind(this);

        // 1.5 is width over height, so a 150px-wide thumbnail is drawn 100px tall.
        mIvLotteryThumb.setAspectRatio(1.5f);
    }

    public void setNews(Article news) {
        this.news = news;
        mIvLotteryThumb.setImageURI(ImageUtils.toImageUri(news.thumb));
        // Unlike the gallery item, the title is set as plain text, so any markup in it appears
        // literally.
        mTvLotteryTitle.setText(news.title);
        // Both optional parts are hidden first, and the branch below shows one of them again. This
        // way a reused view does not keep the part from a previous article.
        mTvTime.setVisibility(INVISIBLE);
        mLotteryContainer.setVisibility(INVISIBLE);
        if ("6".equals(news.summary)) {
            mTvLotteryTag.setText("宝");
            mLotteryContainer.setVisibility(VISIBLE);
            // commentTotal is divided by 10 here: 456 shows as 45.6% in the text, while integer
            // division gives the bar 45.
            mProgressText.setText("开奖进度: " + (news.commentTotal / 10.0) + "%");
            mProgressBar.setProgress(news.commentTotal / 10);
        } else {
            mTvTime.setVisibility(VISIBLE);
            mTvTime.setText(DateUtil.formatDate("截至日期MM月dd日", news.createTime.getTime()));
            mTvLotteryTag.setText("奖");
        }
    }
}
