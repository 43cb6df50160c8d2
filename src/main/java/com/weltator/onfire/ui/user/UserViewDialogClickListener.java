package com.weltator.onfire.ui.user;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dialog button listener that records the click with the analytics agent, then passes the dialog
 * and button index to UserView.onPhotoOptionSelected.
 */
final class UserViewDialogClickListener implements DialogInterface.OnClickListener {
  private final UserView view;

  private UserViewDialogClickListener(UserView view) {  
    this.view = view;  
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    view.onPhotoOptionSelected(dialog, which);
  }

  public static DialogInterface.OnClickListener create(UserView view) {  
    return new UserViewDialogClickListener(view);  
  }

}
