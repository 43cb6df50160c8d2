/*
 * Connects NewsColumnItemView's five @Bind fields to the views with those ids, and clears them on
 * unbind. bind looks up each id in the source, failing with the quoted field name if it is absent,
 * and casts the view to the field's type. unbind sets the same five fields to null, so the two
 * lists must change together.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewsColumnItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.NewsColumnItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_column_bg, "field 'mBgImg'");
        target.mBgImg = finder.castView(view, R.id.news_column_bg, "field 'mBgImg'");
        view = finder.findRequiredView(source, R.id.news_column_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.news_column_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
        target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        // mVipIconImg is cast to ImageView, so the vip_icon id must name an ImageView or one of
        // its subclasses in the layout.
        view = finder.findRequiredView(source, R.id.vip_icon, "field 'mVipIconImg'");
        target.mVipIconImg = finder.castView(view, R.id.vip_icon, "field 'mVipIconImg'");
    }

    @Override
    public void unbind(T target) {
        target.mBgImg = null;
        target.mTvTitle = null;
        target.mTvCommentCount = null;
        target.mTvTime = null;
        target.mVipIconImg = null;
    }
}
