/*
 * Turns a CategoryResponse2 into one flat list for a RecyclerView laid out in sections by the
 * superslim library. setData writes a synthetic header Prize for each category, followed by that
 * category's prizes, and stamps every entry with the list index of its header. getItemViewType
 * reads the header flag, onCreateViewHolder inflates the matching row, and onBindViewHolder fills
 * the row and sets two-column grid params that point back to the section header. Tapping a prize
 * row opens the product screen.
 */
package com.weltator.onfire.ui.mall;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.CategoryResponse2;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Headers and prizes share this list; a header is a Prize with selected set to true and only
   * label and position filled in.
   */
  private final List<CategoryResponse2.Category.Prize> mItems = new ArrayList<>();

  /**
   * Example: category A with two prizes and category B with one give [A, a1, a2, B, b1] with
   * positions 0,0,0,3,3. data, its categories and each prizes list must be non-null, and the
   * incoming prize objects are changed in place.
   */
  public void setData(CategoryResponse2 data) {
    int position = 0;
    mItems.clear();
    for (int i=0; i < data.categories.size(); i ++) {
      // The header's index is read before the header is added, so it equals the size of the list
      // built so far.
      position = mItems.size();

      CategoryResponse2.Category.Prize header = new CategoryResponse2.Category.Prize();
      header.selected = true;
      header.label = data.categories.get(i).title;
      header.position = position;

      mItems.add(header);

      Logger.event("pull", "-------@@@@@@@@@@@@@------" + position);

      for (int ii = 0; ii < data.categories.get(i).prizes.size(); ii++) {
        data.categories.get(i).prizes.get(ii).position = position;
        mItems.add(data.categories.get(i).prizes.get(ii));
      }
    }
    // The whole list is replaced, so a full refresh is signalled rather than item ranges.
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    //Data view.
    if (viewType == 0) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mall_item, parent, false);
      viewHolder = new MallItemViewHolder(view);
    //Header View
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mall_item_header, parent, false);
      viewHolder = new MallHeaderViewHolder(view);
    }
    return viewHolder;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    CategoryResponse2.Category.Prize item = mItems.get(position);
    if (holder instanceof MallHeaderViewHolder) {
      MallHeaderViewHolder headerHolder = (MallHeaderViewHolder) holder;
      headerHolder.mTvMallItemHeaderTitle.setText(item.label);
    } else {
      MallItemViewHolder itemViewHolder = (MallItemViewHolder) holder;
      itemViewHolder.mTvMallItemTitle.setText(item.name);
      itemViewHolder.mTvMallItemScore.setText(item.price);
      itemViewHolder.mTvMallItemPeopleCount.setText(item.participantCount+"人参与");

      // Maps the draw state, each with its own text colour: "-1" is not started, "1" is drawn, "2"
      // is ended, and anything else is in progress. A null luckyDrawFinished throws
      // NullPointerException.
      if (item.luckyDrawFinished.equals("-1")) {// 未开始
        itemViewHolder.mTvMallItemStatus.setText("未开始");
        itemViewHolder.mTvMallItemStatus.setTextColor(Color.parseColor("#ffa200"));

      } else if (item.luckyDrawFinished.equals("1")) {// 开奖
        itemViewHolder.mTvMallItemStatus.setText("已开奖");
        itemViewHolder.mTvMallItemStatus.setTextColor(Color.parseColor("#f32525"));

      } else if (item.luckyDrawFinished.equals("2")) {// 结束
        itemViewHolder.mTvMallItemStatus.setText("已结束");
        itemViewHolder.mTvMallItemStatus.setTextColor(Color.parseColor("#666666"));

      } else {// 进行中
        itemViewHolder.mTvMallItemStatus.setText("进行中");
        itemViewHolder.mTvMallItemStatus.setTextColor(Color.parseColor("#00bb65"));
      }

      // Rows are recycled, so an empty or null thumb sets a null URI to clear the image left over
      // from the previous prize.
      if (!TextUtils.isEmpty(item.thumb)) {
        itemViewHolder.mIvThumb.setImageURI(Uri.parse(item.thumb));
      } else {
        itemViewHolder.mIvThumb.setImageURI((Uri) null);
      }

      // Only prize rows get a click listener; header rows never receive one.
      holder.itemView.setOnClickListener(v -> onItemClick(holder, item, v));
    }

    // Overrides xml attrs, could use different layouts too.
    View itemView = holder.itemView;
    com.tonicartos.superslim.GridSLM.LayoutParams lp = com.tonicartos.superslim.GridSLM.LayoutParams.from(itemView.getLayoutParams());
    // Headers get headerDisplay 1 and span the full width. All rows then join a two-column grid
    // section that starts at the header's index, which is how the LayoutManager groups each prize
    // under its category.
    if (holder instanceof MallHeaderViewHolder) {
      lp.headerDisplay = 1;
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
    Logger.event("pull", (holder instanceof MallHeaderViewHolder)+"-------@@@@@@@@@@@@@------" + item.position);
    lp.setSlm(com.tonicartos.superslim.GridSLM.ID);
    lp.setNumColumns(2);
    lp.setFirstPosition(item.position);

    itemView.setLayoutParams(lp);
  }

  static void onItemClick(RecyclerView.ViewHolder holder, CategoryResponse2.Category.Prize item, View v) {
    IntentRouter.openProduct(holder.itemView.getContext(), item.id, 12);
  }

  /**
   * Type 1 marks a header and 0 a prize. The type depends only on the selected flag, and a
   * position past the end falls back to 0.
   */
  @Override public int getItemViewType(int position) {
    if (position < mItems.size()) {
      CategoryResponse2.Category.Prize item = mItems.get(position);
      return item.selected ? 1 : 0;
    }
    return 0;
  }

  @Override public int getItemCount() {
    return mItems == null ? 0 : mItems.size();
  }

  static class MallItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_mall_item_thumb) SimpleDraweeView mIvThumb;
    @Bind(R.id.tv_mall_item_title) TextView mTvMallItemTitle;
    @Bind(R.id.tv_mall_item_score) TextView mTvMallItemScore;
    @Bind(R.id.tv_mall_item_people_count) TextView mTvMallItemPeopleCount;
    @Bind(R.id.tv_mall_item_status) TextView mTvMallItemStatus;

    MallItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class MallHeaderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_mall_item_header_title) TextView mTvMallItemHeaderTitle;

    MallHeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


}
