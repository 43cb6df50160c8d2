/*
 * Displays one guess entry with a thumbnail kept at a 3:2 ratio, a title and a deadline built from
 * the article's creation time. The constructors chain to the three-argument form, which inflates
 * the layout into this frame and only then binds the fields; setNews fills them from an article
 * and can be called again when the view is reused.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class GuessItemView extends FrameLayout {
    @Bind(R.id.iv_divider)
    ImageView mIvDivider;
    @Bind(R.id.iv_lottery_thumb)
    SimpleDraweeView mIvGuessThumb;
    @Bind(R.id.tv_lottery_tag)
    TextView mTvLotteryTag;
    @Bind(R.id.layout_lottery_thumb)
    FrameLayout mLayoutGuessThumb;
    @Bind(R.id.tv_lottery_title)
    TextView mTvGuessTitle;
    @Bind(R.id.tv_lottery_time)
    TextView mTvTime;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    private Article news;

    public GuessItemView(Context context) {
        this(context, null);
    }

    public GuessItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_news_guess_item, this);
        ButterKnife.bind(this);
        // Ratio 1.5 means a 300-pixel-wide thumbnail is drawn 200 pixels tall.
        mIvGuessThumb.setAspectRatio(1.5f);
    }

    public void setNews(Article news) {
        this.news = news;
        // An empty or null thumb clears the image already on the view.
        if (!TextUtils.isEmpty(news.thumb))
            mIvGuessThumb.setImageURI(ImageUtils.toImageUri(news.thumb));
        else
            mIvGuessThumb.setImageURI((Uri) null);
        mTvGuessTitle.setText(news.title);
        // createTime must be non-null; the pattern places label text around the month and day
        // fields.
        mTvTime.setText(DateUtil.formatDate("截至日期MM月dd日", news.createTime.getTime()));
    }
}
