/*
 * Binds the single title TextView of a mall section header row to its holder field and clears it
 * again on unbind; the holder's constructor triggers this through ButterKnife.bind.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class MallAdapter$MallHeaderViewHolder$$ViewBinder<T extends MallAdapter.MallHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mall_item_header_title, "field 'mTvMallItemHeaderTitle'");
    target.mTvMallItemHeaderTitle = finder.castView(view, R.id.tv_mall_item_header_title, "field 'mTvMallItemHeaderTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvMallItemHeaderTitle = null;
  }
}
