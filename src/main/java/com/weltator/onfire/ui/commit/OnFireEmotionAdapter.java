/*
 * Shows emotion thumbnails in a RecyclerView and reports which one was tapped. setItems replaces
 * the whole list. Each bind loads a sized image and attaches an EmotionItemClickListener for that
 * row's item, and a click comes back through onEmotionClicked to the listener given by
 * setListener.
 */
package com.weltator.onfire.ui.commit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.ThumbListResponse;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class OnFireEmotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnEmotionClickListener {
        void onEmotionClick(ThumbListResponse.ThumbItem item);
    }

    /**
     * Must be set before any row is clicked, because onEmotionClicked calls it directly.
     */
    private OnEmotionClickListener listener;

    public void setListener(OnEmotionClickListener listener) {
        this.listener = listener;
    }

    private List<ThumbListResponse.ThumbItem> items = new ArrayList<>();

    /**
     * The given list is copied into this adapter's own list, so later changes to the caller's list
     * are not seen until setItems runs again. A null argument fails at addAll.
     */
    public void setItems(List<ThumbListResponse.ThumbItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_onfire_emotion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ThumbListResponse.ThumbItem item = items.get(position);
        // The image URI requests a 100 by 130 dp size, converted to pixels for this view's
        // context.
        viewHolder.mImg.setImageURI(ImageUtils.toSizedUri(item.thumb,
                DensityUtils.dpToPx(viewHolder.mImg.getContext(), 100.0F), DensityUtils.dpToPx(viewHolder.mImg.getContext(), 130.0F)));
        // A new listener is attached on every bind, so a reused row reports the item it now shows.
        holder.itemView.setOnClickListener(EmotionItemClickListener.create(this, item));
    }

    final void onEmotionClicked(ThumbListResponse.ThumbItem item, View itemView) {
        listener.onEmotionClick(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.onfire_emotion_img)
        SimpleDraweeView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
