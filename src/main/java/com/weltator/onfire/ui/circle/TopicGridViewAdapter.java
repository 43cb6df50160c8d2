/*
 * Backs a grid of topic tiles with an internal list, which setData replaces as a whole. getView
 * reuses a recycled row when one is passed in and otherwise inflates the item layout. It then
 * binds the topic name and, when a thumb is present, the thumbnail.
 */
package com.weltator.onfire.ui.circle;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.model.TopicsResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of one topic group in TopicGridView: each shows the topic's thumb and name. getItem
 * returns the Topic, which the grid's click listeners open.
 */
public class TopicGridViewAdapter extends BaseAdapter {

    private List<TopicsResponse.Topic> items = new ArrayList<>();

    public void setData(List<TopicsResponse.Topic> items) {
        // The items are copied rather than kept, so later changes to the caller's list reach the
        // adapter only through another setData call. A null argument throws in addAll.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TopicsResponse.Topic getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a topic across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView causes inflation, and a recycled row is rebound in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_topic_list_item, parent, false);
        }
        TopicsResponse.Topic topic = getItem(position);
        ((TextView) convertView.findViewById(R.id.all_topic_list_item_name)).setText(topic.name);
        // A null or empty thumb skips image loading.
        if (!TextUtils.isEmpty(topic.thumb)) {
            ((SimpleDraweeView) convertView.findViewById(R.id.all_topic_list_item_img)).setImageURI(Uri.parse(topic.thumb));
        }
        return convertView;
    }
}
