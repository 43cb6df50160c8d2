/*
 * Backs a list that shows an optional banner slider row first, then one row per article, then an
 * optional load-more row. getCount, getItem and getItemViewType shift positions by the banner row,
 * and getView dispatches on view type: 0 builds the load-more row, 1 the slider, 2 and up go to
 * the subclass hooks. Paging runs through loadState: drawing an idle load-more row asks the
 * listener for more and moves to loading, and an error row becomes tappable to retry.
 */
package com.weltator.onfire.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleSummary;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ScreenUtils;
import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsListAdapter extends BaseAdapter {

    /**
     * idle means ready to request the next page, loading means a request is running, error means
     * it failed, and disable hides the load-more row entirely.
     */
    public enum LoadState {idle, loading, error, disable}

    private LoadState loadState = LoadState.disable;
    private LoadMoreListener loadMoreListener;
    private List<Article> news;

    private final List<ArticleSummary> banners = new ArrayList<>();
    /**
     * Set when the banner contents change and cleared once the slider is rebuilt, so recycled
     * banner rows are not rebuilt on every redraw.
     */
    private boolean bannersChanged = false;

    public BaseNewsListAdapter(List<Article> news) {
        this.news = news;
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setBanners(List<ArticleSummary> list) {
        // A null list is ignored and a list equal element by element to the current one changes
        // nothing, so repeated identical updates neither rebuild the slider nor refresh the list.
        if (list != null && !list.equals(banners)) {
            banners.clear();
            banners.addAll(list);
            bannersChanged = true;
            notifyDataSetChanged();
        }
    }

    public int getBannerRowCount() {
        // One banner row for any number of banners, or none when the list is empty.
        return banners != null && banners.size() > 0 ? 1 : 0;
    }

    public int getLoadMoreRowCount() {
        return loadState == LoadState.disable ? 0 : 1;
    }

    public abstract int getContentViewType(int position);

    @Override
    public int getCount() {
        int count0 = getBannerRowCount();
        int count1 = getLoadMoreRowCount();
        // Example: three banners, ten articles and loadState idle give 1 + 10 + 1 = 12 rows.
        return (news != null ? news.size() : 0) + count1 + count0;
    }

    @Override
    public Object getItem(int i) {
        int count0 = getBannerRowCount();
        // Positions outside the article range, such as 0 when a banner is present or the trailing
        // load-more row, yield null.
        return (news != null && i - count0 < news.size() && i - count0 >= 0) ? news.get(i - count0) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 0  load more的view,  1  banner的view, 2+ 具体参考实现
     */
    @Override
    public int getViewTypeCount() {
        // The two fixed types come before the subclass's own, so content types must run from 0 to
        // getContentViewTypeCount() - 1.
        return getContentViewTypeCount() + 2;
    }

    public abstract int getContentViewTypeCount();

    @Override
    public int getItemViewType(int position) {
        boolean hasBanner = banners != null && banners.size() > 0;
        // With a banner and ten articles, position 0 is type 1, position 5 is 2 plus its content
        // type since 5 - 1 = 4 < 10, and position 11 is type 0.
        if (position == 0 && hasBanner) {
            return 1;
        }
        if (position - (hasBanner ? 1 : 0) < news.size()) {
            return 2 + getContentViewType(position);
        }
        return 0;
    }

    /**
     * Called only when no recycled view exists; the holder from createContentViewHolder is kept as
     * the view's tag and handed to bindContentView on every later reuse.
     */
    public abstract View createContentView(int contentViewType, ViewGroup parent);

    public abstract ItemViewHolder createContentViewHolder(int contentViewType, View convertView);

    public abstract void bindContentView(ItemViewHolder holder, Article newsItem, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            //load more item
            LoadMoreViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreViewHolder) convertView.getTag();
            }
            // For idle, updateState has already called onLoadMore before the state moves to
            // loading below.
            holder.updateState(loadState, loadMoreListener);
            // Clearing first keeps a recycled error row from staying tappable after the state has
            // changed.
            holder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                // Switching to loading refreshes the list, so this row is drawn again showing
                // progress and the listener is not asked a second time.
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                holder.mContent.setOnClickListener(this::onLoadMoreClicked);
            }
        } else if (viewType == 1) {
            //banner slider
            BannerViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_silder, parent, false);
                holder = new BannerViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BannerViewHolder) convertView.getTag();
            }
            // The slider is rebuilt only after setBanners changed the contents.
            if (bannersChanged) {
                bannersChanged = false;
                holder.bindBanners(banners);
            }
        } else {
            //正常内容 >= 2
            viewType -= 2;
            ItemViewHolder holder = null;
            if (convertView == null) {
                convertView = createContentView(viewType, parent);
                if (convertView != null) {
                    holder = createContentViewHolder(viewType, convertView);
                    convertView.setTag(holder);
                }
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            bindContentView(holder, (Article) getItem(position), position);
        }

        return convertView;
    }

    /**
     * Retry path for an error row: show loading first, then ask the listener for the next page.
     */
    void onLoadMoreClicked(View view) {
        setLoadState(LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {

        void onLoadMore();
    }

    /**
     * 内容的view holder, 具体的自行实现
     */
    public static abstract class ItemViewHolder {

        private View itemView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        public abstract void bind(Article data);
    }

    static class BannerViewHolder {

        @Bind(R.id.layout_slider_parent)
        RelativeLayout mLayoutSliderParent;

        BannerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Replaces any previous slider with a fresh one sized to full screen width by half that
         * height, e.g. 1080 by 540 pixels, adding one titled slide per banner.
         */
        void bindBanners(final List<ArticleSummary> banners) {
            mLayoutSliderParent.removeAllViews();
            int screenWidth = ScreenUtils.getScreenWidth(mLayoutSliderParent.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / 2f));
            SliderLayout sliderLayout = new SliderLayout(mLayoutSliderParent.getContext());
            // Cycling is paused while slides are added and resumed at the end, at 6000 ms per
            // slide.
            sliderLayout.stopAutoCycle();
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            sliderLayout.setDuration(6000);
            mLayoutSliderParent.addView(sliderLayout, params);
            if (banners != null && banners.size() > 0) {
                for (int i = 0; i < banners.size(); i++) {
                    com.daimajia.slider.library.SliderTypes.DraweeTextSliderView slide = new com.daimajia.slider.library.SliderTypes.DraweeTextSliderView(sliderLayout.getContext());
                    slide.description(banners.get(i).title);
                    slide.image(banners.get(i).thumb);
                    slide.empty(R.drawable.imagebg_320x155);
                    slide.error(R.drawable.imagebg_320x155);
                    // A final copy of the index lets each click handler open its own banner.
                    final int position = i;
                    slide.setOnSliderClickListener(slider -> openBanner(banners, position, slide));
                    sliderLayout.addSlider(slide);
                }
            }
            sliderLayout.startAutoCycle();
        }

        // 根据banner类型跳转到对应页面
        static void openBanner(List banners, int position, com.daimajia.slider.library.SliderTypes.DraweeTextSliderView slide) {
            // Routes by the banner's type string, which must be non-null: three specific codes go
            // to dedicated IntentRouter screens using the article id or url, and every other type
            // opens as an article; a null entry does nothing.
            ArticleSummary newsItem = (ArticleSummary) banners.get(position);
            if (newsItem != null) {
                if (newsItem.type.equals("12")) {
                    IntentRouter.openProduct(slide.getContext(), newsItem.articleId, 12);
                } else if (newsItem.type.equals("14")) {
                    IntentRouter.openGuessWebView(slide.getContext(), newsItem.articleId);
                } else if (newsItem.type.equals("15")) {
                    IntentRouter.openYouZanWeb(slide.getContext(), newsItem.url);
                } else {
                    IntentRouter.openArticle(slide.getContext(), newsItem);
                }
            }
        }
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar)
        ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text)
        TextView mText1;
        @Bind(R.id.load_more_content)
        View mContent;

        LoadMoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void updateState(LoadState state, LoadMoreListener loadMoreListener) {
            switch (state) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setVisibility(View.GONE);
                    mText1.setText("没有更多了");
                    break;
            }
        }
    }
}
