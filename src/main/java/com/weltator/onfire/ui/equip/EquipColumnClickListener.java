/*
 * Click listener that remembers one column's view holder and ColumnInfo item. On each click it
 * reports the click to VdsAgent, then passes the holder, item and clicked view to
 * EquipColumnListAdapter.onColumnMoreClick.
 */
package com.weltator.onfire.ui.equip;

import android.view.View;

import com.weltator.onfire.model.BannerList2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EquipColumnClickListener implements View.OnClickListener {
  private final EquipColumnListAdapter.ViewHolder holder;
  private final BannerList2.ColumnInfo item;

  private EquipColumnClickListener(EquipColumnListAdapter.ViewHolder holder, BannerList2.ColumnInfo item) {
    this.holder = holder;
    this.item = item;
  }

  /**
   * Each call makes a new listener, so every bind gets its own holder and item pair.
   */
  public static View.OnClickListener create(EquipColumnListAdapter.ViewHolder holder, BannerList2.ColumnInfo item) {
    return new EquipColumnClickListener(holder, item);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    EquipColumnListAdapter.onColumnMoreClick(holder, item, view);
  }
}
