/*
 * Binds the required progress bar, pull-to-refresh grid and empty layout of an EquipGridActivity
 * by id, and nulls all three on unbind. The empty layout field is a plain View, so it is assigned
 * without a cast.
 */
package com.weltator.onfire.ui.equip;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class EquipGridActivity$$ViewBinder<T extends EquipGridActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar_load_quip, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar_load_quip, "field 'mProgressbar'");
    view = finder.findRequiredView(source, R.id.gridview_equip, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridview_equip, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.layout_empty_equip, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = view;
  }

  @Override
  public void unbind(T target) {
    target.mProgressbar = null;
    target.mGridView = null;
    target.mLayoutEmpty = null;
  }
}
