/*
 * Maps each Article to one of the list's row layouts and fills that row. getContentViewType picks
 * a type number from the article's column id and content type. createContentView builds the view
 * for that number, createContentViewHolder wraps it in the holder of the same number, and
 * bindContentView pushes the article into it. The number must agree across all three methods,
 * because each holder casts getItemView() to the view class built for its type. The showTag flag
 * affects only plain news rows.
 */
package com.weltator.onfire.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weltator.onfire.R;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.ui.news.answer.UCloudItemView;

import java.util.List;

public class NewsListAdapter extends BaseNewsListAdapter {
    /**
     * Read in bindContentView, and only for NewsViewHolder rows; it defaults to false.
     */
    private boolean showTag = false;
    private boolean showHeader = false;

    public NewsListAdapter(List<Article> news) {
        super(news);
    }

    /**
     * Only rows bound after this call pick up the new value.
     */
    public void setShowTag2(boolean showTag) {
        this.showTag = showTag;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public int getContentViewTypeCount() {
        // The type numbers produced and handled in this class run from 0 to 11, which makes twelve
        // values.
        return 12;
    }

    /**
     * Checks run in order and the first match wins. Column "15" or "5" gives 1 whatever the
     * content type; then gallery gives 2, vote 5, lottery 6, match 9 (exactly one match) or 7
     * (otherwise), guess 8 and ucloud 10. Column "2" or "3" gives 11 only when no type test
     * matched, and anything else, including a null item, gives 0. Example: a vote article in
     * column "3" returns 5, not 11.
     */
    @Override
    public int getContentViewType(int position) {
        Article a = (Article) getItem(position);
        if (a != null) {
            // A null column id is replaced on the article object itself, so the equals calls below
            // cannot throw.
            if (a.columnId == null) {
                a.columnId = "";
            }
            if (a.columnId.equals("15") || a.columnId.equals("5")) {
                return 1;
            } else if (a.type == ContentType.galley) {
                return 2;
            }
            else if (a.type == ContentType.vote) {
                return 5;
            } else if (a.type == ContentType.lottery) {
                return 6;
            } else if (a.type == ContentType.match) {
                // Match articles must have a non-null matches list, since size() is called without
                // a check.
                if (a.matches.size() == 1) {
                    return 9;
                } else {
                    return 7;
                }
            } else if (a.type == ContentType.guess) {
                return 8;
            } else if (a.type == ContentType.ucloud) {
                return 10;
            } else if ("2".equals(a.columnId) || "3".equals(a.columnId)) {
                return 11;
            }
        }
        return 0;
    }

    @Override
    public ItemViewHolder createContentViewHolder(int viewType, View convertView) {
        if (viewType == 1) {
            return new SneakerViewHolder(convertView);
        } else if (viewType == 2) {
            return new ImageNewsViewHolder(convertView);
        } else if (viewType == 3) {
            return new RumorNewsViewHolder(convertView);
        } else if (viewType == 4) {
            return new ActivityNewsViewHolder(convertView);
        } else if (viewType == 0) {
            return new NewsViewHolder(convertView);
        } else if (viewType == 5) {
            return new VoteViewHolder(convertView);
        } else if (viewType == 6) {
            return new LotteryViewHolder(convertView);
        } else if (viewType == 7) {
            return new MatchItemViewHolder(convertView);
        }else if(viewType==9){
            return new SingleMatchViewHolder(convertView);
        } else if (viewType == 8) {
            return new GuessViewHolder(convertView);
        } else if (viewType == 10) {
            return new UCloudViewHolder(convertView);
        } else if (viewType == 11) {
            return new NewsColumnViewHolder(convertView);
        }
        return null;
    }

    @Override
    public View createContentView(int viewType, ViewGroup parent) {
        if (viewType == 1) {
            return new SneakerItemView(parent.getContext());
        } else if (viewType == 2) {
            return new ImageNewsItemView(parent.getContext());
        } else if (viewType == 3) {
            return new RumorNewsItemView(parent.getContext());
        } else if (viewType == 4) {
            return new ActivityNewsItemView(parent.getContext());
        } else if (viewType == 0) {
            return new NewsItemView(parent.getContext());
        } else if (viewType == 5) {
            return new VoteItemView(parent.getContext());
        } else if (viewType == 6) {
            return new LotteryItemView(parent.getContext());
        } else if (viewType == 7) {
            return new MatchItemView(parent.getContext());
        }else if(viewType==9) {
            return new SingleMatchView(parent.getContext());
        }else if (viewType == 8) {
            return new GuessItemView(parent.getContext());
        } else if (viewType == 10) {
            return new UCloudItemView(parent.getContext());
        } else if (viewType == 11) {
            return new NewsColumnItemView(parent.getContext());
        }
        return null;
    }

    @Override
    public void bindContentView(ItemViewHolder holder, Article news, int position) {
        if (holder != null) {
            if (holder instanceof NewsViewHolder) {
                ((NewsViewHolder) holder).bindWithTag(news, showTag);
            } else {
                holder.bind(news);
            }
        }
    }

    /**
     * Holder for type 1. The row must be a SneakerItemView, or the cast in bind throws
     * ClassCastException.
     */
    static class SneakerViewHolder extends ItemViewHolder {

        RelativeLayout contentLayout;

        public SneakerViewHolder(View view) {
            super(view);
            // Looked up once when the holder is created; findViewById returns null if the row has
            // no layout_content child.
            contentLayout = (RelativeLayout) view.findViewById(R.id.layout_content);
        }

        @Override
        public void bind(Article news) {
            SneakerItemView view = (SneakerItemView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 2, binding into an ImageNewsItemView.
     */
    static class ImageNewsViewHolder extends ItemViewHolder {

        public ImageNewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Article news) {
            ImageNewsItemView view = (ImageNewsItemView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 3, binding into a RumorNewsItemView.
     */
    static class RumorNewsViewHolder extends ItemViewHolder {

        public RumorNewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Article news) {
            RumorNewsItemView view = (RumorNewsItemView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 4, binding into an ActivityNewsItemView.
     */
    static class ActivityNewsViewHolder extends ItemViewHolder {

        public ActivityNewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Article news) {
            ActivityNewsItemView view = (ActivityNewsItemView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 8, binding into a GuessItemView.
     */
    static class GuessViewHolder extends ItemViewHolder {

        public GuessViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
            GuessItemView view = (GuessItemView) getItemView();
            view.setNews(news);
        }

    }

    /**
     * Holder for type 5, binding into a VoteItemView.
     */
    static class VoteViewHolder extends ItemViewHolder {

        public VoteViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
            VoteItemView view = (VoteItemView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 6, binding into a LotteryItemView.
     */
    static class LotteryViewHolder extends ItemViewHolder {

        public LotteryViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
            LotteryItemView view = (LotteryItemView) getItemView();
            view.setNews(news);
        }

    }

    /**
     * Holder for type 7, used for match articles with a match count other than one.
     */
    static class MatchItemViewHolder extends ItemViewHolder {

        public MatchItemViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
            MatchItemView view = (MatchItemView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 9, used for match articles with exactly one match.
     */
    static class SingleMatchViewHolder extends ItemViewHolder {

        public SingleMatchViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
           SingleMatchView view = (SingleMatchView) getItemView();
            view.setNews(news);
        }
    }

    /**
     * Holder for type 10, binding into a UCloudItemView.
     */
    static class UCloudViewHolder extends ItemViewHolder {

        public UCloudViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
            UCloudItemView view = (UCloudItemView) getItemView();
            view.setNews(news);
        }

    }

    /**
     * Holder for type 0, the fallback row, and the only holder that takes the tag flag.
     */
    static class NewsViewHolder extends ItemViewHolder {

        public NewsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Article news) {
            NewsItemView view = (NewsItemView) getItemView();
            view.setNews(news);
        }

        /**
         * The flag is set before setNews, so it is already in place when the article is applied.
         */
        public void bindWithTag(Article news, boolean hasTag) {
            NewsItemView view = (NewsItemView) getItemView();

            view.setShowTag(hasTag);
            view.setNews(news);
        }

    }

    /**
     * Holder for type 11, used for column "2" or "3" articles that matched no content type.
     */
    static class NewsColumnViewHolder extends ItemViewHolder {

        public NewsColumnViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bind(Article news) {
            NewsColumnItemView view = (NewsColumnItemView) getItemView();
            view.setNews(news);
        }

    }
}
