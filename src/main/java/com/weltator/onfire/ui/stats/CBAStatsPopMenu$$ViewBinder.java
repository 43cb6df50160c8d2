/*
 * Binds CBAStatsPopMenu's scroll view and four text views from the menu layout, and wires clicks
 * on the tbc and tdc views to the menu's onItemClick. unbind clears all five fields but leaves the
 * click listeners on the views.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class CBAStatsPopMenu$$ViewBinder<T extends CBAStatsPopMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_stats_menu, "field 'mSvStatsMenu'");
    target.mSvStatsMenu = finder.castView(view, R.id.sv_stats_menu, "field 'mSvStatsMenu'");
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = finder.findRequiredView(source, R.id.tv_tbc, "field 'mTvTbc' and method 'onItemClick'");
    target.mTvTbc = finder.castView(view, R.id.tv_tbc, "field 'mTvTbc'");
    // DebouncingOnClickListener drops clicks that arrive too close after another, so a burst of
    // taps reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tdc, "field 'mTvTdc' and method 'onItemClick'");
    target.mTvTdc = finder.castView(view, R.id.tv_tdc, "field 'mTvTdc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // The pbc and pdc views are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_pbc, "field 'mTvPbc'");
    target.mTvPbc = finder.castView(view, R.id.tv_pbc, "field 'mTvPbc'");
    view = finder.findRequiredView(source, R.id.tv_pdc, "field 'mTvPdc'");
    target.mTvPdc = finder.castView(view, R.id.tv_pdc, "field 'mTvPdc'");
  }

  @Override
  public void unbind(T target) {
    target.mSvStatsMenu = null;
    target.mTvTbc = null;
    target.mTvTdc = null;
    target.mTvPbc = null;
    target.mTvPdc = null;
  }
}
