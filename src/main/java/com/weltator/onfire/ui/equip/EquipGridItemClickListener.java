/*
 * Click listener that remembers a grid cell's holder and Article. On click it reports to VdsAgent
 * and then calls EquipGridAdapter.onItemClick with both and the view.
 */
package com.weltator.onfire.ui.equip;

import android.view.View;

import com.weltator.onfire.model.Article;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EquipGridItemClickListener implements View.OnClickListener {
  private final EquipGridAdapter.ViewHolder holder;
  private final Article item;

  private EquipGridItemClickListener(EquipGridAdapter.ViewHolder holder, Article item) {
    this.holder = holder;
    this.item = item;
  }

  /**
   * Gives each bind its own listener holding that bind's Article.
   */
  public static View.OnClickListener create(EquipGridAdapter.ViewHolder holder, Article item) {
    return new EquipGridItemClickListener(holder, item);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    EquipGridAdapter.onItemClick(holder, item, view);
  }
}
