/*
 * ViewPager whose touch interception catches IllegalArgumentException thrown by the base
 * implementation, so that event is printed and ignored instead of ending the app.
 */
package com.weltator.onfire.ui.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoExceptionViewPager extends ViewPager {

  public NoExceptionViewPager(Context context) {
    super(context);
  }

  public NoExceptionViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean result = false;
    try {
      result = super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException ex) {
      ex.printStackTrace();
    }
    return result;
  }
}
