/*
 * Implements getView for ListAdapter with the holder pattern. A new row is inflated from
 * getLayoutId, given a holder from createViewHolder whose fields are bound to it, and tagged with
 * that holder; a reused row takes its holder back from the tag. bindItem then fills the holder for
 * each position.
 */
package com.weltator.onfire.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolderListAdapter<T> extends ListAdapter<T> {

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ListViewHolder vh;
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
      vh = createViewHolder();
      vh.bindView(convertView);
      convertView.setTag(vh);
    } else {
      vh = (ListViewHolder) convertView.getTag();
    }

    // The item comes from getItemAt, so a position past the end of the list yields null data.
    bindItem(getItemAt(position), vh, position);
    return convertView;
  }

  @Override public int getCount() {
    return items != null ? items.size() : 0;
  }

  protected abstract int getLayoutId();

  /**
   * The holder arrives as the base type; implementations cast it to the subclass that
   * createViewHolder returned.
   */
  protected abstract void bindItem(T data, ViewHolderListAdapter.ListViewHolder holder, int position);

  protected abstract ListAdapter.ListViewHolder createViewHolder();
}
