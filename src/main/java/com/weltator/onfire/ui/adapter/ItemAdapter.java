/*
 * Typed layer over AutoLoadAdapter that keeps a list of T and builds rows through three subclass
 * hooks. newView inflates a row, createViewHolder wraps it once and the holder is stored as the
 * view's tag, and bindView fills the holder for each position. A null list counts as empty, so
 * only the footer can appear.
 */
package com.weltator.onfire.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ItemAdapter<T, V extends ItemAdapter.ItemViewHolder> extends AutoLoadAdapter {

  private List<T> items;

  public void setItems(List<T> items) {
    // Nothing is redrawn here; call notifyDataSetChanged or setLoadState after replacing the list.
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItemAt(int position) {
    return items != null ? items.get(position) : null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public View getItemView(int position, View convertView, ViewGroup parent) {
    V holder;
    if (convertView == null) {
      convertView = newView(parent);
      holder = createViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      // Reused rows were tagged with a V in the branch above, so the unchecked cast holds.
      holder = (V) convertView.getTag();
    }

    // This is only reached for positions below getItemCount, which is 0 for a null list, so items
    // is non-null here.
    bindView(holder, items.get(position), position);
    return convertView;
  }

  public abstract View newView(ViewGroup container);

  public abstract void bindView(V holder, T item, int position);

  public abstract V createViewHolder(View view);

  public static class ItemViewHolder {

    protected View itemView;

    public ItemViewHolder(View itemView) {
      this.itemView = itemView;
    }

    public View getItemView() {
      return itemView;
    }
  }
}
