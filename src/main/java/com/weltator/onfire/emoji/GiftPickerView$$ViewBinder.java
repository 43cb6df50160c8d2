/*
 * Connects GiftPickerView to its inflated layout by filling ten view fields from their resource
 * ids. bind handles the balance texts, the send text, the charge button, the gift and money
 * containers, the three charge images and the scroll layout, and unbind sets each of those ten
 * fields back to null.
 */
package com.weltator.onfire.emoji;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class GiftPickerView$$ViewBinder<T extends com.weltator.onfire.emoji.GiftPickerView> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id under source and castView converts it to the
   * field's type. The quoted field name labels the lookup when a view is missing or of the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollLayout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scrollLayout, "field 'mScrollLayout'");
    view = finder.findRequiredView(source, R.id.gif_balance, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.gif_balance, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.gift_container, "field 'mGiftContainer'");
    target.mGiftContainer = finder.castView(view, R.id.gift_container, "field 'mGiftContainer'");
    view = finder.findRequiredView(source, R.id.gift_charge, "field 'mGiftCharge'");
    target.mGiftCharge = finder.castView(view, R.id.gift_charge, "field 'mGiftCharge'");
    view = finder.findRequiredView(source, R.id.money_container, "field 'mMoneyContainer'");
    target.mMoneyContainer = finder.castView(view, R.id.money_container, "field 'mMoneyContainer'");
    view = finder.findRequiredView(source, R.id.gift_five, "field 'mFiveImg'");
    target.mFiveImg = finder.castView(view, R.id.gift_five, "field 'mFiveImg'");
    view = finder.findRequiredView(source, R.id.gift_ten, "field 'mTenImg'");
    target.mTenImg = finder.castView(view, R.id.gift_ten, "field 'mTenImg'");
    view = finder.findRequiredView(source, R.id.gift_twenty, "field 'mTwentyImg'");
    target.mTwentyImg = finder.castView(view, R.id.gift_twenty, "field 'mTwentyImg'");
    view = finder.findRequiredView(source, R.id.gif_balance_two, "field 'mTwoTextView'");
    target.mTwoTextView = finder.castView(view, R.id.gif_balance_two, "field 'mTwoTextView'");
    view = finder.findRequiredView(source, R.id.gif_send, "field 'mSendGiftText'");
    target.mSendGiftText = finder.castView(view, R.id.gif_send, "field 'mSendGiftText'");
  }

  /**
   * Clears every field that bind set, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mScrollLayout = null;
    target.mTextView = null;
    target.mGiftContainer = null;
    target.mGiftCharge = null;
    target.mMoneyContainer = null;
    target.mFiveImg = null;
    target.mTenImg = null;
    target.mTwentyImg = null;
    target.mTwoTextView = null;
    target.mSendGiftText = null;
  }
}
