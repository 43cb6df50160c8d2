/*
 * Base adapter over a nullable list: a null list counts as empty, and lookups past the end return
 * null instead of throwing. Subclasses supply getView.
 */
package com.weltator.onfire.ui.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter {
  protected List<T> items;

  public void setItems(List<T> items) {
    // Replacing the list redraws at once, unlike ItemAdapter.setItems.
    this.items = items;
    notifyDataSetChanged();
  }

  public T getItemAt(int position) {
    return items != null && position < items.size() ? items.get(position) : null;
  }

  @Override public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override public Object getItem(int index) {
    return items != null && index < items.size() ? items.get(index) : null;
  }

  @Override public long getItemId(int index) {
    return index;
  }

  public static class ListViewHolder {

    /**
     * Binds the subclass's annotated fields to the views inside the given row.
     */
    public void bindView(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
