/*
 * Binds StatsPopMenu's views from the menu layout and wires their clicks: eight items go to
 * onItemClick with the clicked view, while the pbc and pdc items and the back button call their
 * own handlers with no argument. It also gathers eight text views into the mTextViews list, and
 * unbind clears every field that bind set.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.IconTextView;

public class StatsPopMenu$$ViewBinder<T extends StatsPopMenu> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails naming the quoted field and method when the id
   * is absent, so all of these ids must exist in the menu layout; castView checks each view
   * against its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stats_sort_dqf, "field 'mTvStatsSortDqf' and method 'onItemClick'");
    target.mTvStatsSortDqf = finder.castView(view, R.id.tv_stats_sort_dqf, "field 'mTvStatsSortDqf'");
    // DebouncingOnClickListener drops clicks that follow the first before a re-enable posted to
    // the main thread has run, so one quick double tap cannot fire onItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stats_sort_zf, "field 'mTvStatsSortZf' and method 'onItemClick'");
    target.mTvStatsSortZf = finder.castView(view, R.id.tv_stats_sort_zf, "field 'mTvStatsSortZf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stats_sort_zzhw, "field 'mTvStatsSortZzhw' and method 'onItemClick'");
    target.mTvStatsSortZzhw = finder.castView(view, R.id.tv_stats_sort_zzhw, "field 'mTvStatsSortZzhw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // The scroll view and the title only get fields; no click handler is attached to them.
    view = finder.findRequiredView(source, R.id.sv_stats_menu, "field 'mSvStatsMenu'");
    target.mSvStatsMenu = finder.castView(view, R.id.sv_stats_menu, "field 'mSvStatsMenu'");
    view = finder.findRequiredView(source, R.id.tv_stats_menu_title, "field 'mTvStatsMenuTitle'");
    target.mTvStatsMenuTitle = finder.castView(view, R.id.tv_stats_menu_title, "field 'mTvStatsMenuTitle'");
    // The back button calls onBackClick without the view, since that handler takes no argument.
    view = finder.findRequiredView(source, R.id.tv_stats_menu_back, "field 'mTvStatsMenuBack' and method 'onBackClick'");
    target.mTvStatsMenuBack = finder.castView(view, R.id.tv_stats_menu_back, "field 'mTvStatsMenuBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick();
      }
    });
    // tbc and tdc share onItemClick with the sort items; that handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_tbc, "field 'mTvTbc' and method 'onItemClick'");
    target.mTvTbc = finder.castView(view, R.id.tv_tbc, "field 'mTvTbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tdc, "field 'mTvTdc' and method 'onItemClick'");
    target.mTvTdc = finder.castView(view, R.id.tv_tdc, "field 'mTvTdc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // pbc and pdc go to separate handlers rather than onItemClick, because tapping them opens the
    // sort panel instead of making a final choice.
    view = finder.findRequiredView(source, R.id.tv_pbc, "field 'mTvPbc' and method 'onPbcClick'");
    target.mTvPbc = finder.castView(view, R.id.tv_pbc, "field 'mTvPbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPbcClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pdc, "field 'mTvPdc' and method 'onPDcClick'");
    target.mTvPdc = finder.castView(view, R.id.tv_pdc, "field 'mTvPdc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPDcClick();
      }
    });
    // The two container layouts are bound only so their visibility can be swapped; they carry no
    // click handler.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = finder.castView(view, R.id.layout_data, "field 'mLayoutData'");
    view = finder.findRequiredView(source, R.id.tv_stats_sort_all, "field 'mTvStatsSortAll' and method 'onItemClick'");
    target.mTvStatsSortAll = finder.castView(view, R.id.tv_stats_sort_all, "field 'mTvStatsSortAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stats_sort_dfhw, "field 'mTvStatsSortDfhw' and method 'onItemClick'");
    target.mTvStatsSortDfhw = finder.castView(view, R.id.tv_stats_sort_dfhw, "field 'mTvStatsSortDfhw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stats_sort_xqf, "field 'mTvStatsSortXqf' and method 'onItemClick'");
    target.mTvStatsSortXqf = finder.castView(view, R.id.tv_stats_sort_xqf, "field 'mTvStatsSortXqf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // layout_sort is the view whose tag onItemClick reads as the menu type for a sort choice.
    view = finder.findRequiredView(source, R.id.layout_sort, "field 'mLayoutSort'");
    target.mLayoutSort = finder.castView(view, R.id.layout_sort, "field 'mLayoutSort'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    // Looks up eight ids again in the order tbc, tdc, all, zzhw, dfhw, xqf, dqf, zf, so the list
    // holds the same views as the single fields above and leaves out pbc and pdc.
    target.mTextViews = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_tbc, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_tdc, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_stats_sort_all, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_stats_sort_zzhw, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_stats_sort_dfhw, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_stats_sort_xqf, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_stats_sort_dqf, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_stats_sort_zf, "field 'mTextViews'"));
  }

  /**
   * Clears every field set in bind, mTextViews included; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvStatsSortDqf = null;
    target.mTvStatsSortZf = null;
    target.mTvStatsSortZzhw = null;
    target.mSvStatsMenu = null;
    target.mTvStatsMenuTitle = null;
    target.mTvStatsMenuBack = null;
    target.mTvTbc = null;
    target.mTvTdc = null;
    target.mTvPbc = null;
    target.mTvPdc = null;
    target.mLayoutData = null;
    target.mTvStatsSortAll = null;
    target.mTvStatsSortDfhw = null;
    target.mTvStatsSortXqf = null;
    target.mLayoutSort = null;
    target.mLayoutRoot = null;
    target.mTextViews = null;
  }
}
