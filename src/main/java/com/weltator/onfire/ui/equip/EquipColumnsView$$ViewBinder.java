/*
 * Binds the required mall_container view of an EquipColumnsView into mMallContainer, failing with
 * that field name if the view is missing, and nulls the field on unbind.
 */
package com.weltator.onfire.ui.equip;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class EquipColumnsView$$ViewBinder<T extends EquipColumnsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mall_container, "field 'mMallContainer'");
    target.mMallContainer = finder.castView(view, R.id.mall_container, "field 'mMallContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mMallContainer = null;
  }
}
