/*
 * ListView adapter that shows comments, each as an avatar image and a text line. Comments only
 * accumulate: addComments appends and refreshes the list. getView reuses recycled rows through a
 * ViewHolder stored in the row's tag and fills it from the comment at that position.
 */
package com.weltator.onfire.ui.ucloud;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Comment;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class UCloudCommentAdapter extends BaseAdapter {

    private List<Comment> comments = new ArrayList<>();

    /**
     * Appends to the existing list and never clears it; passing a null list makes addAll throw.
     */
    public void addComments(List<Comment> commentList) {
        comments.addAll(commentList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, which stay consistent here because items are only ever appended
        // at the end.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and its child views looked up only once; recycled rows return the
        // holder from their tag, so the setTag here must stay in step with the getTag below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.latyout_ucloud_comment_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (SimpleDraweeView)convertView.findViewById(R.id.ucloud_comment_list_item_avatar);
            viewHolder.content = (TextView)convertView.findViewById(R.id.ucloud_comment_list_item_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Comment comment = (Comment)getItem(position);

        // comment.user is dereferenced directly, so a comment with a null user throws here.
        String avatarUrl = comment.user.avatar;
        // An image is loaded only when the avatar URL is non-empty; otherwise the image is cleared.
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The 40 dp size goes through DensityUtils.dpToPx, and the same value is used for both
            // width and height, so a square image is requested.
            final int avatarSize = DensityUtils.dpToPx(parent.getContext(), 40.0F);
            viewHolder.avatar.setImageURI(
                    ImageUtils.toSizedUri(avatarUrl, avatarSize, avatarSize)
            );
        } else {
            // Clearing matters because the row may be recycled; without it, the previous comment's
            // avatar would stay visible.
            viewHolder.avatar.setImageURI((Uri) null);
        }
        viewHolder.content.setText(comment.content);

        return convertView;
    }

    private static class ViewHolder {
        SimpleDraweeView avatar;
        TextView content;
    }
}
