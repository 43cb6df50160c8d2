/*
 * Renders one activity entry: a slogan, a thumbnail, a registration period built from the
 * article's begin and end times, and an open or closed status chosen by comparing the current time
 * with the end time. All constructors funnel into the three-argument one, which inflates the
 * layout before binding, so the bound fields exist once construction finishes.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

public class ActivityNewsItemView extends FrameLayout {
    @Bind(R.id.tv_slogan)
    TextView mTvSlogan;
    @Bind(R.id.iv_thumb)
    SimpleDraweeView mIvThumb;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_report_icon)
    TextView mTvReportIcon;
    @Bind(R.id.tv_report_text)
    TextView mTvReportText;

    public ActivityNewsItemView(Context context) {
        this(context, null);
    }

    public ActivityNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityNewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_activity_item, this);
        ButterKnife.bind(this);
        // Ratio 2 means a 720-pixel-wide image is drawn 360 pixels tall.
        mIvThumb.setAspectRatio(2f);
    }

    public void setNews(Article news) {
        mTvSlogan.setText(news.slogan);
        mIvThumb.setImageURI(Uri.parse(news.thumb));

        // beginTime and endTime must be non-null; both use the same day pattern and are joined by
        // a hyphen after the registration-period label.
        String start = DateUtil.formatDate("yyyy.MM.dd", news.beginTime.getTime());
        String end = DateUtil.formatDate("yyyy.MM.dd", news.endTime.getTime());
        mTvTime.setText("报名时间: " + start + "-" + end);
        Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf");
        mTvReportIcon.setTypeface(iconfont);
        // Registration counts as open only while now is strictly before endTime; at or after it
        // the closed icon glyph and text are shown.
        if (new Date().getTime() < news.endTime.getTime()) {
            mTvReportIcon.setText(R.string.hot);
            mTvReportText.setText("报名中");
        } else {
            mTvReportIcon.setText(R.string.close);
            mTvReportText.setText("报名结束");
        }
    }
}
