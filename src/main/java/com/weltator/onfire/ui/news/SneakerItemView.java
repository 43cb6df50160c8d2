/*
 * Renders an article as a row with a thumbnail and a title. The constructors inflate and bind the
 * layout, and setNews fills both views from the article.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.facebook.drawee.view.SimpleDraweeView;

public class SneakerItemView extends RelativeLayout {

    @Bind(R.id.iv_thumb)
    SimpleDraweeView mIvThumb;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    public SneakerItemView(Context context) {
        this(context, null);
    }

    public SneakerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SneakerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_sneaker_item, this);
        ButterKnife.bind(this);
        // An aspect ratio of 2.0 makes the image half as tall as it is wide, so 720 px wide gives
        // 360 px tall.
        mIvThumb.setAspectRatio(2.0f);
    }

    public void setNews(final Article article) {
        mTvTitle.setText(article.title);
        // The raw thumb value goes through ImageUtils.toSmallImageUri before loading rather than
        // being parsed directly.
        Uri thumb = ImageUtils.toSmallImageUri(article.thumb);
        mIvThumb.setImageURI(thumb);
    }
}
