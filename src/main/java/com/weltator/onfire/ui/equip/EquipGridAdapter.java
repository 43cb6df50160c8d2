/*
 * Adapter that renders Article items as grid cells. ViewHolderListAdapter supplies the layout id
 * and a fresh ViewHolder, then calls bindItem per position to fill the thumbnail, title and click
 * handler. A click goes through EquipGridItemClickListener back to onItemClick, which opens the
 * article with IntentRouter.
 */
package com.weltator.onfire.ui.equip;

import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.ListAdapter;
import com.weltator.onfire.ui.adapter.ViewHolderListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class EquipGridAdapter extends ViewHolderListAdapter<Article> {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_equip_grid_item;
    }

    @Override
    protected ListAdapter.ListViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindItem(Article data, ListAdapter.ListViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        // TextUtils.isEmpty covers both null and "". With no thumb the image view is cleared, so a
        // reused holder does not keep its previous image.
        if (!TextUtils.isEmpty(data.thumb)) {
            vholder.mIvColumnItemThumb.setImageURI(Uri.parse(data.thumb));
        } else {
            vholder.mIvColumnItemThumb.setImageURI((Uri) null);
        }
        vholder.mTvColumnItemTitle.setText(data.title);
        // A new listener is made on every bind, so a recycled holder always carries the Article it
        // currently shows.
        vholder.mLayoutColumnItemContent.setOnClickListener(EquipGridItemClickListener.create(vholder, data));
    }

    static void onItemClick(ViewHolder holder, Article item, View v) {
        // The context comes from the holder's content layout, so it is the one the clicked cell
        // lives in.
        IntentRouter.openNewsByType(holder.mLayoutColumnItemContent.getContext(), item);
    }

    static class ViewHolder extends ListAdapter.ListViewHolder {

        @Bind(R.id.iv_column_item_thumb) SimpleDraweeView mIvColumnItemThumb;
        @Bind(R.id.card_equip_column_item) CardView mCardEquipColumnItem;
        @Bind(R.id.tv_column_item_title) TextView mTvColumnItemTitle;
        @Bind(R.id.layout_column_item_content) RelativeLayout mLayoutColumnItemContent;
    }
}
