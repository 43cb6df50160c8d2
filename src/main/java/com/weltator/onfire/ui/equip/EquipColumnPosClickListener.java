/*
 * Click listener that remembers a column entry's view holder, ColumnInfo item and list position.
 * On each click it reports the click to VdsAgent, then passes all three and the clicked view to
 * EquipColumnListAdapter.onColumnItemClick.
 */
package com.weltator.onfire.ui.equip;

import android.view.View;

import com.weltator.onfire.model.BannerList2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EquipColumnPosClickListener implements View.OnClickListener {
  private final EquipColumnListAdapter.ViewHolder holder;
  private final BannerList2.ColumnInfo item;
  /**
   * Fixed when the listener is created. If the list shifts before a click, the handler still gets
   * the bind-time position.
   */
  private final int position;

  private EquipColumnPosClickListener(EquipColumnListAdapter.ViewHolder holder, BannerList2.ColumnInfo item, int position) {
    this.holder = holder;
    this.item = item;
    this.position = position;
  }

  public static View.OnClickListener create(EquipColumnListAdapter.ViewHolder holder, BannerList2.ColumnInfo item, int position) {
    return new EquipColumnPosClickListener(holder, item, position);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    EquipColumnListAdapter.onColumnItemClick(holder, item, position, view);
  }
}
