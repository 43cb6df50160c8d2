/*
 * Flattens categories of topics into one list and serves it to a StickyListHeadersListView, with
 * each row's header showing its category. The constructor writes each category's name into its
 * topics' category field, so getHeaderId and getHeaderView read the category straight from the
 * item. Rows and headers both reuse recycled views through holders stored in the view's tag.
 */
package com.weltator.onfire.ui.circle;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.CategoryResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TopicListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Flat order: categories in response order, and within each category its topics in order.
     */
    private List<TopicsResponse.Topic> items;

    public TopicListAdapter(CategoryResponse resp) {
        items = new ArrayList<>();

        List<CategoryResponse.Category> categories = resp.categories;

        for (int i = 0; i < categories.size(); i++) {
            CategoryResponse.Category category = categories.get(i);
            String title = category.name;
            List<TopicsResponse.Topic> topics = category.topics;
            for (int x = 0; x < topics.size(); x++) {
                TopicsResponse.Topic topic = topics.get(x);
                // This changes the Topic objects taken from the response, not copies of them.
                topic.category = title;
                items.add(topic);
            }
        }

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeadViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_live_stick_header_header, parent, false);
            holder = new HeadViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeadViewHolder) convertView.getTag();
        }

        TopicsResponse.Topic topic = (TopicsResponse.Topic) getItem(position);

        // Gravity is set on every bind, so a recycled header always shows its text left-aligned
        // and vertically centered.
        holder.dateText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        holder.dateText.setText(topic.category);
        return convertView;
    }

    /**
     * Rows whose category name is the same share a header id, so adjacent ones sit under one
     * header. Example: category A with 3 topics and B with 2 give items 0 to 2 one id and items 3
     * to 4 another.
     */
    @Override
    public long getHeaderId(int position) {

        TopicsResponse.Topic topic = (TopicsResponse.Topic) getItem(position);

        return topic.category.hashCode();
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
        // The position doubles as the id, so the id of a topic changes if its position does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means nothing can be recycled, so a row is inflated and its holder is
        // stored as the tag. Otherwise the stored holder is reused, which skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_topic_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TopicsResponse.Topic topic = (TopicsResponse.Topic) getItem(position);

        holder.mNameText.setText(topic.name);
        // A null or empty thumb skips image loading and clears the image.
        if (!TextUtils.isEmpty(topic.thumb)) {
            holder.mThumbImg.setImageURI(Uri.parse(topic.thumb));
        } else {
            holder.mThumbImg.setImageURI((Uri) null);
        }

        return convertView;
    }

    /**
     * Fields are bound once per inflated row view and then reused for every row that view shows.
     */
    static class ViewHolder {

        @Bind(R.id.all_topic_list_item_img)
        SimpleDraweeView mThumbImg;
        @Bind(R.id.all_topic_list_item_name)
        TextView mNameText;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    static class HeadViewHolder {

        @Bind(R.id.live_sticky_list_header_text)
        TextView dateText;

        public HeadViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
