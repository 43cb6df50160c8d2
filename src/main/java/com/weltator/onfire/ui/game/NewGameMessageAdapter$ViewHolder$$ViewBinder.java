/*
 * Connects the six row views of a NewGameMessageAdapter.ViewHolder to their layout ids and
 * releases them on unbind. Every field goes through the same two steps. findRequiredView locates
 * the view by id and names the field in its failure message. castView then turns the view into the
 * field's declared type: TextView for most fields and ViewGroup for the handle container.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameMessageAdapter$ViewHolder$$ViewBinder<T extends NewGameMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_game_title_one, "field 'mOneTitleText'");
        target.mOneTitleText = finder.castView(view, R.id.new_game_title_one, "field 'mOneTitleText'");
        view = finder.findRequiredView(source, R.id.new_game_time, "field 'mTimeText'");
        target.mTimeText = finder.castView(view, R.id.new_game_time, "field 'mTimeText'");
        view = finder.findRequiredView(source, R.id.new_game_message_handle_container, "field 'mHandleContainer'");
        target.mHandleContainer = finder.castView(view, R.id.new_game_message_handle_container, "field 'mHandleContainer'");
        view = finder.findRequiredView(source, R.id.new_game_message_agree, "field 'mAgreeText'");
        target.mAgreeText = finder.castView(view, R.id.new_game_message_agree, "field 'mAgreeText'");
        view = finder.findRequiredView(source, R.id.new_game_message_deny, "field 'mDenyText'");
        target.mDenyText = finder.castView(view, R.id.new_game_message_deny, "field 'mDenyText'");
        view = finder.findRequiredView(source, R.id.new_game_message_status, "field 'mStatusText'");
        target.mStatusText = finder.castView(view, R.id.new_game_message_status, "field 'mStatusText'");
    }

    @Override
    public void unbind(T target) {
        target.mOneTitleText = null;
        target.mTimeText = null;
        target.mHandleContainer = null;
        target.mAgreeText = null;
        target.mDenyText = null;
        target.mStatusText = null;
    }
}
