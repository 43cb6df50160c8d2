/*
 * Backs an expandable list of news groups, each holding a list of articles. setData replaces the
 * group list and the group-to-articles map, then notifies observers. Every child lookup first
 * indexes groups and then reads the map with that group as the key. getChildType turns an
 * article's ContentType into a view type, and getChildView uses that type to build and fill one of
 * four item views from a fresh Article. Each child view gets a ChildClickListener, which calls
 * onChildClick; that method sends the article on to IntentRouter or the gallery activity.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.NewsResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListAdapter2 extends BaseExpandableListAdapter {
    /**
     * Display order of the groups. Group positions index this list, and each group is also the key
     * into childrenByGroup.
     */
    private List<NewsResponse.NewsGroup> groups = new ArrayList<>();
    /**
     * HashMap keyed by the group object itself, so lookups depend on NewsGroup's equals and
     * hashCode. Every group in groups needs an entry here, or getChildrenCount and getChild throw
     * on the null list.
     */
    private Map<NewsResponse.NewsGroup, List<NewsResponse.NewsArticle>> childrenByGroup = new HashMap<>();

    /**
     * Copies the elements into the adapter's own list and map instead of keeping the caller's
     * collections. Later changes to the caller's collections are not seen until setData runs
     * again.
     */
    public void setData(List<NewsResponse.NewsGroup> groups, Map<NewsResponse.NewsGroup, List<NewsResponse.NewsArticle>> children) {
        this.groups.clear();
        this.childrenByGroup.clear();

        this.groups.addAll(groups);
        this.childrenByGroup.putAll(children);
        // Makes the list query the counts again and rebuild its visible rows from the new data.
        notifyDataSetChanged();
    }

    @Override public int getGroupCount() {
        return groups.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        // A group with an empty list gives zero children. A group missing from the map throws
        // NullPointerException here.
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override public Object getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override public long getGroupId(int groupPosition) {
        // Positions serve as ids. Group 0 has id 0, and child ids restart at 0 in each group, so
        // the second article of any group has id 1.
        return groupPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public boolean hasStableIds() {
        return true;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        if (convertView == null) {
            // Inflates a row only when no recycled view is offered. The holder keeps the TextView,
            // so a later rebind skips findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subject_item, parent, false);
            holder = new GroupViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.subject_item);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The header text is the group's toString().
        holder.title.setText(getGroup(groupPosition).toString());

        return convertView;
    }

    @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type decides which item view class is built. The list hands back a recycled view
        // only for the same type, so the casts below match the class created for that type.
        int type = getChildType(groupPosition, childPosition);
        final NewsResponse.NewsArticle newsArticle = (NewsResponse.NewsArticle) getChild(groupPosition, childPosition);

        // Type 2, gallery articles: shows the images, image count, column and comment total, but
        // no thumb.
        if (type == 2) {
            if (convertView == null) {
                convertView = new ImageNewsItemView(parent.getContext());
            }
            // A new Article is built on every bind and holds only the fields this item view is
            // given.
            Article article = new Article();
            article.title = newsArticle.title;
            article.createTime = newsArticle.createTime;
            article.columnId = newsArticle.columnid;
            article.commentTotal = newsArticle.commentTotal;
            article.images = newsArticle.images;
            article.imagesTotal = newsArticle.imagesTotal;
            ((ImageNewsItemView) convertView).setNews(article);
        } else if (type == 3) {
            // Type 3 (guess) and type 5 (lottery) copy only the title, create time and thumb.
            if (convertView == null) {
                convertView = new GuessItemView(parent.getContext());
            }
            Article article = new Article();
            article.title = newsArticle.title;
            article.createTime = newsArticle.createTime;
            article.thumb = newsArticle.thumb;
            ((GuessItemView) convertView).setNews(article);
        } else if (type == 5) {
            if (convertView == null) {
                convertView = new LotteryItemView(parent.getContext());
            }
            Article article = new Article();
            article.title = newsArticle.title;
            article.createTime = newsArticle.createTime;
            article.thumb = newsArticle.thumb;
            ((LotteryItemView) convertView).setNews(article);
        } else {
            // Type 0 covers every other content type. Its Article also carries the type, isTop,
            // column and comment total.
            if (convertView == null) {
                convertView = new NewsItemView(parent.getContext());
            }
            Article article = new Article();
            article.title = newsArticle.title;
            article.createTime = newsArticle.createTime;
            article.columnId = newsArticle.columnid;
            article.commentTotal = newsArticle.commentTotal;
            article.type = newsArticle.type;
            article.isTop = newsArticle.isTop;
            article.thumb = newsArticle.thumb;
            ((NewsItemView) convertView).setNews(article);
        }

        // A new listener is set on every bind and replaces the one from the view's previous
        // article, so a recycled row opens the article it now shows.
        convertView.setOnClickListener(ChildClickListener.create(this, parent, newsArticle));
        return convertView;
    }

    /**
     * Called by ChildClickListener. Only the parent's Context is used; the clicked view v is
     * ignored.
     */
    final void onChildClick(ViewGroup parent, final NewsResponse.NewsArticle newsArticle, View v) {
        openNews(parent.getContext(), newsArticle);
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override public int getChildTypeCount() {
        // Returns 6 although only types 0, 2, 3 and 5 are produced. Every type returned must stay
        // below this count, so type 5 needs a count of at least 6.
        return 6;
    }

    @Override public int getChildType(int groupPosition, int childPosition) {
        // Reads the article through getChild, so the same group and map lookup rules apply. For
        // example, a lottery article gives 5, and a video article falls through to 0.
        NewsResponse.NewsArticle newsArticle = (NewsResponse.NewsArticle) getChild(groupPosition, childPosition);

        if (newsArticle.type == ContentType.galley) {
            return 2;
        } else if (newsArticle.type == ContentType.lottery) {
            return 5;
        } else if (newsArticle.type == ContentType.guess) {
            return 3;
        } else {
            return 0;
        }
    }

    private void openNews(Context context, NewsResponse.NewsArticle newsArticle) {
        // Logs a "pull" event with the article's title before any navigation.
        Logger.event("pull", "点击了-----" + newsArticle.title);
        // Copies the id, title, summary, url and shouldPay. The screens below get this Article or
        // single fields taken from it.
        Article article = new Article();
        article.articleId = newsArticle.articleid;
        article.title = newsArticle.title;
        article.summary = newsArticle.summary;
        article.url = newsArticle.url;
        article.shouldPay = newsArticle.shouldPay;
        // Paid articles always go to the subscribe screen, whatever their content type, and the
        // type switch is skipped.
        if (article.shouldPay) {
            IntentRouter.openSubscribeNews(context, article);
            return;
        }
        // A type with no case below gets no navigation on click.
        switch (newsArticle.type) {
            case video:
                IntentRouter.openNewsVideo(context, article);
                break;
            // Link and article types share the web view screen.
            case link:
            case article:
                IntentRouter.openNewsWebView(context, article);
                break;
            case post:
                // Post passes the summary, not the id, to the hot post screen.
                IntentRouter.openHotPostItem(context, article.summary);
                break;
            case lottery:
                // Lottery opens a product page by article id, with the fixed argument 12.
                IntentRouter.openProduct(context, newsArticle.articleid, 12);
                break;
            case youzan:
                IntentRouter.openYouZanWeb(context, article.url);
                break;
            case guess:
                IntentRouter.openGuessWebView(context, newsArticle.articleid);
                break;
            case galley:
                // The gallery screen is started directly here, not through IntentRouter, and gets
                // the whole Article under the "news" extra.
                Intent intent = new Intent(context, NewsImageGalleryActivity.class);
                intent.putExtra("news", article);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Held in a group row's tag, so a recycled header keeps its TextView reference.
     */
    private class GroupViewHolder {
        TextView title;
    }
}
