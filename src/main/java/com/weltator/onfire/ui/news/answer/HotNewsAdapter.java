package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltator.onfire.model.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the hot list: one HotNewsItemView per article, ranked by its position.
 */
public class HotNewsAdapter extends BaseAdapter {

    private final List<Article> items = new ArrayList<>();

    /**
     * Replaces all rows; a null list (no data in the response) leaves the list empty.
     */
    public void setItems(List<Article> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotNewsItemView itemView = convertView instanceof HotNewsItemView
                ? (HotNewsItemView) convertView : new HotNewsItemView(parent.getContext());
        itemView.bindItem(items.get(position), position);
        return itemView;
    }
}
