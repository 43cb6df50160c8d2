/*
 * Forwards taps on the avatar-source dialog's items to the owning UpdateUserDetailActivity,
 * passing the dialog and the tapped item index unchanged, after first reporting the click through
 * VdsAgent.
 */
package com.weltator.onfire.ui.login;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AvatarOptionClickListener implements DialogInterface.OnClickListener {
  private final UpdateUserDetailActivity activity;

  private AvatarOptionClickListener(UpdateUserDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(UpdateUserDetailActivity activity) {
    return new AvatarOptionClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialogInterface, int p1) {
    VdsAgent.onClick(this, dialogInterface, p1);
    // Index 0 or 1 follows the item order built in onAvatarClick, and the activity decides what
    // each index does.
    activity.onAvatarOptionSelected(dialogInterface, p1);
  }
}
