/*
 * Links one emotion thumbnail to its OnFireEmotionAdapter. It is created for each bound row with
 * that row's ThumbItem. On a click it reports to the GrowingIO agent, then calls onEmotionClicked
 * with that item and the clicked view.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import com.weltator.onfire.model.ThumbListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EmotionItemClickListener implements View.OnClickListener {
  private final OnFireEmotionAdapter adapter;
  private final ThumbListResponse.ThumbItem item;

  private EmotionItemClickListener(OnFireEmotionAdapter adapter, ThumbListResponse.ThumbItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(OnFireEmotionAdapter adapter, ThumbListResponse.ThumbItem item) {
    return new EmotionItemClickListener(adapter, item);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    adapter.onEmotionClicked(item, v);
  }
}
