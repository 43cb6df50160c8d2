/*
 * Shows one gallery-style news entry: it inflates its layout into itself, binds the child views,
 * and setNews then fills them from an Article. Each setNews call sets the visibility of every
 * optional part, so one instance can be refilled for another article without old content
 * lingering. createTagView builds the coloured tag labels that setNews adds to the tag row.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ColoredText;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageNewsItemView extends FrameLayout {

    @Bind(R.id.iv_divider)
    ImageView mIvDivider;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_left)
    SimpleDraweeView mIvLeft;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.iv_right)
    SimpleDraweeView mIvRight;
    @Bind(R.id.tv_image_count)
    TextView mTvImageCount;
    @Bind(R.id.iv_column)
    ImageView mIvColumn;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.layout_tags)
    LinearLayout mLayoutTags;

    public ImageNewsItemView(Context context) {
        this(context, null);
    }

    public ImageNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageNewsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_gallery_list_item, this);
        // Binding must come after inflate, because the views are looked up among the children that
        // inflate has just added. After this call, every @Bind field is non-null.
        ButterKnife.bind(this);

        // The aspect ratio is width over height, so a thumbnail laid out 140px wide gets a height
        // of 100px.
        mIvLeft.setAspectRatio(1.4f);
        mIvRight.setAspectRatio(1.4f);
    }

    public void setNews(Article news) {
        // The title goes through Html.fromHtml, so markup in it is rendered rather than shown
        // literally.
        mTvTitle.setText(Html.fromHtml(news.title));
        mTvTime.setText(DateUtil.formatRelativeTime(news.createTime.getTime()));
        // %d needs an integral commentTotal. A value of 12 yields the label ending in (12).
        mTvCommentCount.setText(String.format("评论(%d)", news.commentTotal));

        // Only column ids "2" and "3" get a badge. Any other id hides it with GONE, which also
        // frees its space.
        if (news.columnId.equals("2")) {
            mIvColumn.setVisibility(VISIBLE);
            mIvColumn.setImageResource(R.drawable.deep);
        } else if (news.columnId.equals("3")) {
            mIvColumn.setVisibility(VISIBLE);
            mIvColumn.setImageResource(R.drawable.perfect);
        } else {
            mIvColumn.setVisibility(GONE);
        }

        // A missing image uses INVISIBLE, so its slot keeps its space. With one image only the
        // left slot shows. With three images and imagesTotal 5, the first two URLs load and the
        // counter reads 5.
        if (news.images.size() > 0) {
            mIvLeft.setVisibility(VISIBLE);
            mIvLeft.setImageURI(ImageUtils.toImageUri(news.images.get(0).url));
        } else {
            mIvLeft.setVisibility(INVISIBLE);
        }

        if (news.images.size() > 1) {
            mIvRight.setVisibility(VISIBLE);
            mIvRight.setImageURI(ImageUtils.toImageUri(news.images.get(1).url));
            mTvImageCount.setText(news.imagesTotal + "");
            mTvImageCount.setVisibility(VISIBLE);
        } else {
            mTvImageCount.setVisibility(INVISIBLE);
            mIvRight.setVisibility(INVISIBLE);
        }

        // Clearing first is required because the row may still hold tags from an earlier setNews
        // call; without it, tags would pile up.
        mLayoutTags.removeAllViews();
        if (news.tags.size() > 0) {
            mLayoutTags.setVisibility(VISIBLE);
            for (int i = 0; i < news.tags.size(); i++) {
                View tagView = createTagView(news.tags.get(i));
                mLayoutTags.addView(tagView);
            }
        } else {
            mLayoutTags.setVisibility(INVISIBLE);
        }
    }

    private View createTagView(ColoredText coloredText) {
        TextView tagView = new TextView(getContext());
        tagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The same
        // colour is used for the text and for the 1dp outline.
        tagView.setTextColor(Color.parseColor(coloredText.color));
        tagView.setText(coloredText.text);
        // Size 12 is in sp, the unit setTextSize uses by default. The padding is 4dp left and
        // right and 2dp top and bottom, converted to pixels.
        tagView.setTextSize(12);
        tagView.setPadding(DensityUtils.dpToPx(getContext(), 4), DensityUtils.dpToPx(getContext(), 2),
                DensityUtils.dpToPx(getContext(), 4), DensityUtils.dpToPx(getContext(), 2));

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(DensityUtils.dpToPx(getContext(), 1), Color.parseColor(coloredText.color));

        tagView.setBackgroundDrawable(gd);

        return tagView;
    }

}
