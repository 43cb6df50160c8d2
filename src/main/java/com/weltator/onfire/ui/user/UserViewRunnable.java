package com.weltator.onfire.ui.user;

/**
 * Runnable that calls refreshUserUi on the given UserView each time it runs.
 */
final class UserViewRunnable implements Runnable {
  private final UserView view;

  private UserViewRunnable(UserView view) {  
    this.view = view;  
  }

  @Override
  public void run() {
    view.refreshUserUi();
  }

  public static Runnable create(UserView view) {  
    return new UserViewRunnable(view);  
  }

}
