/*
 * Turns a click on a view into a call to PraisePostOwnerActivity.onDialogConfirmClick. It carries
 * the activity, praise id and owner id captured when create was called.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;

final class PraisePostClickListener implements View.OnClickListener {
  private final PraisePostOwnerActivity activity;
  private final String praiseId;
  private final String ownerId;

  private PraisePostClickListener(PraisePostOwnerActivity activity, String praiseId, String ownerId) {
    this.activity = activity;
    this.praiseId = praiseId;
    this.ownerId = ownerId;
  }

  public static View.OnClickListener create(PraisePostOwnerActivity activity, String praiseId, String ownerId) {
    return new PraisePostClickListener(activity, praiseId, ownerId);
  }

  /**
   * The three stored values go to the static handler unchanged, together with the clicked view.
   */
  @Override public void onClick(View view) {
    PraisePostOwnerActivity.onDialogConfirmClick(activity, praiseId, ownerId, view);
  }
}
