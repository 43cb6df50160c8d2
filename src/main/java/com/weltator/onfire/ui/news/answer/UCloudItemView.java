/*
 * List row that inflates its own layout, binds a title, a background image and a count through
 * ButterKnife, and fills them from an Article in setNews.
 */
package com.weltator.onfire.ui.news.answer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.facebook.drawee.view.SimpleDraweeView;

public class UCloudItemView extends RelativeLayout {
    @Bind(R.id.news_ucloud_live_bg)
    SimpleDraweeView mLiveImage;
    @Bind(R.id.news_ucloud_title)
    TextView mTitleText;
    @Bind(R.id.news_ucloud_person_count)
    TextView mCountText;

    public UCloudItemView(Context context) {
        this(context, null);
    }

    public UCloudItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCloudItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_ucloud_item, this);
        ButterKnife.bind(this);
    }

    public void setNews(Article article) {
        mTitleText.setText(article.title);
        if (!TextUtils.isEmpty(article.thumb)) {
            // The thumb is parsed directly as a URI, unlike HotNewsItemView, which goes through
            // ImageUtils.toImageUri; an empty or null thumb clears the image.
            mLiveImage.setImageURI(Uri.parse(article.thumb));
        } else {
            mLiveImage.setImageURI((Uri) null);
        }
        // The count comes from commentTotal, so a value of 30 shows as 30 followed by the suffix
        // text.
        mCountText.setText(article.commentTotal + "人在看");
    }
}
