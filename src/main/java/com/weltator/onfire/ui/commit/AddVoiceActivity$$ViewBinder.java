/*
 * Connects the voice screen's five view fields to their views in the layout and sends cancel and
 * ok clicks to the activity's handlers. bind looks each view up in source, and unbind clears the
 * fields again.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class AddVoiceActivity$$ViewBinder<T extends AddVoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so each
    // id here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.add_voice_timer, "field 'mTimerText'");
    target.mTimerText = finder.castView(view, R.id.add_voice_timer, "field 'mTimerText'");
    view = finder.findRequiredView(source, R.id.add_voice_play, "field 'mPlayImage'");
    target.mPlayImage = finder.castView(view, R.id.add_voice_play, "field 'mPlayImage'");
    view = finder.findRequiredView(source, R.id.add_voice_cancel, "field 'mCancelImage' and method 'onClickCancel'");
    target.mCancelImage = finder.castView(view, R.id.add_voice_cancel, "field 'mCancelImage'");
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on cancel runs onClickCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.add_voice_ok, "field 'mOkImage' and method 'onClickOk'");
    target.mOkImage = finder.castView(view, R.id.add_voice_ok, "field 'mOkImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.add_voice_level, "field 'mLevelImage'");
    target.mLevelImage = finder.castView(view, R.id.add_voice_level, "field 'mLevelImage'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTimerText = null;
    target.mPlayImage = null;
    target.mCancelImage = null;
    target.mOkImage = null;
    target.mLevelImage = null;
  }
}
