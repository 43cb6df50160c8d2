/*
 * Binds one CourseCatalog.Product to a view, and on click passes it to the adapter's
 * onMallItemTwoClick, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.CourseCatalog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MallItemTwoClickListener implements View.OnClickListener {
  private final NewGameRechargeActivity.FantasyMallAdapter activityItem;
  /**
   * Fixed at create, so each listener keeps the product it was built with even if the adapter's
   * data changes later.
   */
  private final CourseCatalog.Product item;

  private MallItemTwoClickListener(NewGameRechargeActivity.FantasyMallAdapter activityItem, CourseCatalog.Product item) {
    this.activityItem = activityItem;
    this.item = item;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if onMallItemTwoClick throws.
    VdsAgent.onClick(this,view);
	  activityItem.onMallItemTwoClick(item,view);
  }

  public static View.OnClickListener create(NewGameRechargeActivity.FantasyMallAdapter activityItem, CourseCatalog.Product item) {
    return new MallItemTwoClickListener(activityItem, item);
  }
}
