/*
 * Connects CreateRoomActivity's eight view fields to views in its layout through ButterKnife's
 * Finder and clears them on unbind. bind looks each id up in source with findRequiredView, which
 * fails with the quoted field description when the id is absent, and castView then casts the view
 * to the field's declared type. unbind nulls the same eight fields so the target stops holding its
 * views.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateRoomActivity$$ViewBinder<T extends CreateRoomActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line passes the same id and field description to both calls, so a failed lookup and a
    // failed cast name the same field.
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.create_room_webview, "field 'mWebView'"), R.id.create_room_webview, "field 'mWebView'");
    target.mAvatarImg = finder.castView((View) finder.findRequiredView(source, R.id.create_room_avatar, "field 'mAvatarImg'"), R.id.create_room_avatar, "field 'mAvatarImg'");
    target.mRoomNameText = finder.castView((View) finder.findRequiredView(source, R.id.create_room_name, "field 'mRoomNameText'"), R.id.create_room_name, "field 'mRoomNameText'");
    target.mBottomContainer = finder.castView((View) finder.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'"), R.id.bottom_container, "field 'mBottomContainer'");
    target.mShareText = finder.castView((View) finder.findRequiredView(source, R.id.create_room_share, "field 'mShareText'"), R.id.create_room_share, "field 'mShareText'");
    target.mInvitationText = finder.castView((View) finder.findRequiredView(source, R.id.create_room_invitation, "field 'mInvitationText'"), R.id.create_room_invitation, "field 'mInvitationText'");
    target.mRoomIdText = finder.castView((View) finder.findRequiredView(source, R.id.create_room_id, "field 'mRoomIdText'"), R.id.create_room_id, "field 'mRoomIdText'");
    target.mRoomIntroExt = finder.castView((View) finder.findRequiredView(source, R.id.create_room_intro, "field 'mRoomIntroExt'"), R.id.create_room_intro, "field 'mRoomIntroExt'");
  }

  @Override
  public void unbind(T target) {
    // This list must match the fields bound above; a field left out keeps its view reachable after
    // unbind.
    target.mWebView = null;
    target.mAvatarImg = null;
    target.mRoomNameText = null;
    target.mBottomContainer = null;
    target.mShareText = null;
    target.mInvitationText = null;
    target.mRoomIdText = null;
    target.mRoomIntroExt = null;
  }
}
