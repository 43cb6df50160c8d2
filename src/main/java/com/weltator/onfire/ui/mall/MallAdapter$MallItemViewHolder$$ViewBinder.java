/*
 * Wires the five views of one mall prize row into MallItemViewHolder fields when the holder is
 * created: title, price, participant count, draw status and thumbnail. unbind nulls them again.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MallAdapter$MallItemViewHolder$$ViewBinder<T extends MallAdapter.MallItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in the row layout, since findRequiredView throws with the quoted
   * field name otherwise. The thumbnail is cast to SimpleDraweeView so the adapter can load it by
   * URI.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mall_item_title, "field 'mTvMallItemTitle'");
    target.mTvMallItemTitle = finder.castView(view, R.id.tv_mall_item_title, "field 'mTvMallItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_mall_item_score, "field 'mTvMallItemScore'");
    target.mTvMallItemScore = finder.castView(view, R.id.tv_mall_item_score, "field 'mTvMallItemScore'");
    view = finder.findRequiredView(source, R.id.tv_mall_item_people_count, "field 'mTvMallItemPeopleCount'");
    target.mTvMallItemPeopleCount = finder.castView(view, R.id.tv_mall_item_people_count, "field 'mTvMallItemPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_mall_item_status, "field 'mTvMallItemStatus'");
    target.mTvMallItemStatus = finder.castView(view, R.id.tv_mall_item_status, "field 'mTvMallItemStatus'");
    view = finder.findRequiredView(source, R.id.iv_mall_item_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.<SimpleDraweeView>castView(view, R.id.iv_mall_item_thumb, "field 'mIvThumb'");
  }

  /**
   * Nothing is detached from the views here; only the holder's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTvMallItemTitle = null;
    target.mTvMallItemScore = null;
    target.mTvMallItemPeopleCount = null;
    target.mTvMallItemStatus = null;
    target.mIvThumb = null;
  }
}
