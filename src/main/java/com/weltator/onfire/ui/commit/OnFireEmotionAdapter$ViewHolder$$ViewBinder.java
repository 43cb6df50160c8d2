/*
 * Binds and unbinds the image view of an OnFireEmotionAdapter.ViewHolder. bind looks up
 * onfire_emotion_img and stores it in mImg, failing if the view is absent. unbind sets mImg back
 * to null.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class OnFireEmotionAdapter$ViewHolder$$ViewBinder<T extends OnFireEmotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onfire_emotion_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.onfire_emotion_img, "field 'mImg'");
  }

  @Override public void unbind(T target) {
    target.mImg = null;
  }
}
