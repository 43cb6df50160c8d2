/*
 * Renders each BannerList2.ColumnInfo as a row with a title, a horizontally scrolling strip of its
 * latest news, and a more link. bindItem rebuilds the strip on every bind, inflating one child per
 * news entry and wiring its click with that entry's index. The more link and column icon are set
 * on the reused ViewHolder. The two static methods open, through IntentRouter, either one news
 * entry or the column's grid.
 */
package com.weltator.onfire.ui.equip;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.BannerList2;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.ListAdapter;
import com.weltator.onfire.ui.adapter.ViewHolderListAdapter;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class EquipColumnListAdapter extends ViewHolderListAdapter<BannerList2.ColumnInfo> {
  @Override
  protected int getLayoutId() {
    return R.layout.layout_equip_new_column;
  }

  @Override
  protected ListAdapter.ListViewHolder createViewHolder() {
    return new ViewHolder();
  }

  @Override
  protected void bindItem(final BannerList2.ColumnInfo item, ListAdapter.ListViewHolder holder,
      int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    viewHolder.mTvColumnTitle.setText(item.name);
    // Rows are recycled, so the previous column's scroll position and children are cleared before
    // the new entries go in.
    viewHolder.mHorizontalScrollView.setScrollX(0);
    viewHolder.mLayoutColumnContent.removeAllViews();
    // Expects latestNews to be non-null; an empty list leaves the strip empty but still binds the
    // title, more link and icon.
    for (int i = 0; i < item.latestNews.size(); i++) {
      // Inflated against the strip but not attached, so layout params come from the strip; addView
      // below attaches the child once it is filled.
      View itemView =
          LayoutInflater.from(viewHolder.mLayoutColumnContent.getContext())
              .inflate(R.layout.layout_equip_column_item, viewHolder.mLayoutColumnContent, false);
      TextView mTvColumnTitle = (TextView) itemView.findViewById(R.id.tv_column_item_title);
      SimpleDraweeView mIvThumb = (SimpleDraweeView) itemView.findViewById(R.id.iv_column_item_thumb);
      mTvColumnTitle.setText(item.latestNews.get(i).title);
      // News thumbnails go through ImageUtils.toImageUri, while the column icon below is parsed
      // straight from its string.
      mIvThumb.setImageURI(ImageUtils.toImageUri(item.latestNews.get(i).thumb));

      RelativeLayout layoutColumnContent = (RelativeLayout) itemView.findViewById(R.id.layout_column_item_content);
      // 10 dp converted to pixels for the screen's density.
      int padding = DensityUtils.dpToPx(viewHolder.mLayoutColumnContent.getContext(), 10.0F);
      // the first item has no right padding
      if (i == 0) {
        layoutColumnContent.setPadding(padding, padding, 0, padding);
      } else {
        layoutColumnContent.setPadding(padding, padding, padding, padding);
      }

      // The index i is captured per child, so each tap refers to its own news entry.
      itemView.setOnClickListener(EquipColumnPosClickListener.create(viewHolder, item, i));
      viewHolder.mLayoutColumnContent.addView(itemView);
    }
    viewHolder.mTvColumnMore.setOnClickListener(EquipColumnClickListener.create(viewHolder, item));
    // An empty or null thumb clears the icon, so a recycled row does not show the previous
    // column's image.
    if (!TextUtils.isEmpty(item.thumb)) {
      viewHolder.mIvEquipColumnIcon.setImageURI(Uri.parse(item.thumb));
    } else {
      viewHolder.mIvEquipColumnIcon.setImageURI((Uri) null);
    }
  }

  /**
   * Uses the content strip's context; i must still be a valid index into item.latestNews when the
   * tap arrives, or List.get throws.
   */
  static void onColumnItemClick(ViewHolder viewHolder1, BannerList2.ColumnInfo item, int i, View view) {
    IntentRouter.openNewsByType(viewHolder1.mLayoutColumnContent.getContext(),
        item.latestNews.get(i));
  }

  /**
   * Opens the grid for this column by columnId and name, using the more link's context.
   */
  static void onColumnMoreClick(ViewHolder viewHolder1, BannerList2.ColumnInfo item, View view) {
    IntentRouter.openEquipGrid(viewHolder1.mTvColumnMore.getContext(), item.columnId, item.name);
  }

  static class ViewHolder extends ListAdapter.ListViewHolder {
    @Bind(R.id.tv_column_title)
    TextView mTvColumnTitle;
    @Bind(R.id.tv_column_more)
    TextView mTvColumnMore;
    @Bind(R.id.layout_column_content)
    LinearLayout mLayoutColumnContent;
    @Bind(R.id.sv_equip_column)
    HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.iv_equip_column_icon)
    SimpleDraweeView mIvEquipColumnIcon;
  }
}
