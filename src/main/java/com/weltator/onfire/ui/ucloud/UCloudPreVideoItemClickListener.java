/*
 * Click listener bound to one live room and one API response. When clicked, it reports the click
 * to VdsAgent and then calls the owning activity's onLastAvatarClick with the stored room, the
 * response and the clicked view. All three values are fixed when create builds the listener, so
 * each item needs its own listener.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.model.LiveResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class UCloudPreVideoItemClickListener implements View.OnClickListener {
  private final UCloudPreVideoActivity owner;

  private final LiveResponse.LiveRoom item;

  private final ApiResponse response;

  private UCloudPreVideoItemClickListener(UCloudPreVideoActivity owner, LiveResponse.LiveRoom item,
      ApiResponse response) {
    this.owner = owner;
    this.item = item;
    this.response = response;
    
  }

  public static View.OnClickListener create(UCloudPreVideoActivity owner, LiveResponse.LiveRoom item,
      ApiResponse response) {
    return new UCloudPreVideoItemClickListener(owner, item, response);
  }



  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The activity decides what the click does; the listener only supplies the captured arguments.
    owner.onLastAvatarClick(item, response, view);
  }
}
