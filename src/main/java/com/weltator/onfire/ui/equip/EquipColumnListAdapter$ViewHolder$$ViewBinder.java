/*
 * Binds the five views of an EquipColumnListAdapter.ViewHolder by resource id and clears them
 * again on unbind. bind looks up each view in source through the Finder, which fails with the
 * quoted field name when a required view is missing, then casts it to the field's type. unbind
 * sets all five fields back to null.
 */
package com.weltator.onfire.ui.equip;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class EquipColumnListAdapter$ViewHolder$$ViewBinder<T extends EquipColumnListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; the five steps are independent of one another.
    View view;
    view = finder.findRequiredView(source, R.id.tv_column_title, "field 'mTvColumnTitle'");
    target.mTvColumnTitle = finder.castView(view, R.id.tv_column_title, "field 'mTvColumnTitle'");
    view = finder.findRequiredView(source, R.id.tv_column_more, "field 'mTvColumnMore'");
    target.mTvColumnMore = finder.castView(view, R.id.tv_column_more, "field 'mTvColumnMore'");
    view = finder.findRequiredView(source, R.id.layout_column_content, "field 'mLayoutColumnContent'");
    target.mLayoutColumnContent = finder.castView(view, R.id.layout_column_content, "field 'mLayoutColumnContent'");
    view = finder.findRequiredView(source, R.id.sv_equip_column, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.sv_equip_column, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.iv_equip_column_icon, "field 'mIvEquipColumnIcon'");
    target.mIvEquipColumnIcon = finder.castView(view, R.id.iv_equip_column_icon, "field 'mIvEquipColumnIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mTvColumnTitle = null;
    target.mTvColumnMore = null;
    target.mLayoutColumnContent = null;
    target.mHorizontalScrollView = null;
    target.mIvEquipColumnIcon = null;
  }
}
