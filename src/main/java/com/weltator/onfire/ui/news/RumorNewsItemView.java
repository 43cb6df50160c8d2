/*
 * Shows one rumor news article as a list item. The constructor inflates the layout, binds the
 * views and injects appSettings. setNews then fills the title, relative time, indented summary,
 * optional thumbnail and two action labels. setNews also computes detail once through getIsDetail,
 * and onRightClick later reads it to choose between opening the article and sharing it.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class RumorNewsItemView extends FrameLayout {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_summary)
    TextView mTvSummary;
    @Bind(R.id.iv_thumb)
    SimpleDraweeView mIvThumb;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    /**
     * Set by the injection in the constructor and read by getIsDetail for the configured rumor
     * column ids.
     */
    AppSettings appSettings;

    private Article news;
    /**
     * Cached from the last setNews so the right button's label and its click behaviour stay in
     * step.
     */
    private boolean detail;


    public RumorNewsItemView(Context context) {
        this(context, null);
    }

    public RumorNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflate must come before bind so the bound ids exist. Inject must come before setNews
     * because getIsDetail reads appSettings.
     */
    public RumorNewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_rumor_item, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
    }

    public void setNews(Article news) {
        this.news = news;
        // Runs after news is stored because getIsDetail reads news.columnId.
        this.detail = getIsDetail();
        mTvTitle.setText(news.title);
        mTvTime.setText(DateUtil.formatRelativeTime(news.createTime.getTime()));
        bindSummary();
        // Same-day articles get the highlighted time background and older ones the gray one.
        if (DateUtil.isSameDay(news.createTime.getTime())) {
            mTvTime.setBackgroundResource(R.drawable.rumor_time_bg);
        } else {
            mTvTime.setBackgroundResource(R.drawable.rumor_time_bg_gray);
        }
        // A null or empty thumb hides the image with GONE, so it takes no space.
        if (TextUtils.isEmpty(news.thumb)) {
            mIvThumb.setVisibility(GONE);
        } else {
            mIvThumb.setVisibility(VISIBLE);
            mIvThumb.setImageURI(ImageUtils.toImageUri(news.thumb));
        }
        mTvLeft.setText("评论(" + news.commentTotal + ")");
        if (detail) {
            mTvRight.setText("详情");
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.rumor_detail_icon), null, null, null);
        } else {
            mTvRight.setText("分享");
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.rumor_share_icon), null, null, null);
        }
    }

    /**
     * Android applies getLeadingMargin(true) to the number of lines returned by
     * getLeadingMarginLineCount, so only those lines get the indent and later lines get none.
     */
    class HangingIndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

        private int indent;
        private int lineCount;

        HangingIndentSpan(int lineCount, int indent) {
            this.indent = indent;
            this.lineCount = lineCount;
        }

        @Override
        public int getLeadingMarginLineCount() {
            return lineCount;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return first ? indent : 0;
        }

        /**
         * Nothing is drawn, so the margin is blank space only.
         */
        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean fin, Layout layout) {

        }
    }

    private void bindSummary() {
        SpannableString spannableString = new SpannableString(news.summary);
        float fontSpacing = mTvSummary.getPaint().getFontSpacing();
        // Indent as many lines as fit into 64dp of height by 110dp.
        int lineCount = (int) (DensityUtils.dpToPx(getContext(), 64.0F) / fontSpacing) + 1;
        // Example: if 64dp is 128px and fontSpacing is 40px, 128/40 = 3.2 truncates to 3, and
        // adding one gives 4 indented lines, so a partly covered line is indented too. Math.max
        // keeps the span end at 0 rather than -1 for an empty summary.
        spannableString.setSpan(new HangingIndentSpan(lineCount, DensityUtils.dpToPx(getContext(), 110.0F)), 0, Math.max(0, news.summary.length() - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvSummary.setText(spannableString);
    }

    /**
     * Detail mode is the default; only an article whose column is in a non-empty configured list
     * gets share mode.
     */
    public boolean getIsDetail() {
        ArrayList<String> ids = appSettings.getRumorColumns();
        if (ids == null || ids.isEmpty() || !ids.contains(news.columnId)) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.layout_item_root)
    void onRootClick() {
    }

    @OnClick(R.id.tv_left)
    void onLeftClick() {
        if (news != null) {
            IntentRouter.openComments(getContext(), news.articleId);
        }
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // In share mode the tap acts only when the hosting context is HomeActivity; in any other
        // context the click does nothing.
        if (detail) {
            IntentRouter.openNewsWebView(getContext(), news);
        } else {
            if (getContext() instanceof HomeActivity) {
                ((HomeActivity)getContext()).shareNews(news, true);
            }
        }

    }
}
