/*
 * Checks a subject page. One track request, made with the article id, fills an expandable list of
 * headers and rows. Each kind of row opens a different screen: a plain article opens
 * WebViewActivity, a paid analysis opens SubscribeNewsActivity, and goods open YouZanWebActivity.
 * A pull refresh repeats the same request and keeps the same nine texts.
 */
package com.weltator.onfire.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The screen size is fixed so that every header and row is laid out and can be reached through
 * getChildAt.
 */
@Config(qualifiers = "w360dp-h800dp")
public class SubjectActivityTest extends ServerTest {

    @Test
    public void subjectListsItsTracksAndOpensEachKindOfRow() {
        serve("src/test/resources/server/news/subject");
        SubjectActivity subject = start(SubjectActivity.class, intent(SubjectActivity.class).putExtra("id", "7"));
        assertEquals(Arrays.asList("GET /api/track/roll?p=article&articleid=7"), requests());
        PullToRefreshExpandableListView pull = (PullToRefreshExpandableListView) subject.findViewById(R.id.activity_subject_list_view);
        ExpandableListView list = pull.getRefreshableView();
        assertEquals(Arrays.asList("总决赛专题", "赛前", "前瞻", "评论(4)", "付费分析", "评论(0)", "深度", "赛后", "纪念衫"),
                texts(list));

        // Child indexes count every laid-out view, headers included; indexes 2, 3 and 5 are the
        // article, paid and goods rows.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", ((Article) next.getParcelableExtra("news")).articleId);
        list.getChildAt(3).performClick();
        next = shadowOf(subject).getNextStartedActivity();
        assertEquals(SubscribeNewsActivity.class.getName(), next.getComponent().getClassName());
        // The paid screen gets the article under the capitalised key "News", while the plain
        // article screen uses "news".
        assertEquals("72", ((Article) next.getParcelableExtra("News")).articleId);
        list.getChildAt(5).performClick();
        next = shadowOf(subject).getNextStartedActivity();
        assertEquals(YouZanWebActivity.class.getName(), next.getComponent().getClassName());
        // A goods row passes its store address as the "url" extra.
        assertEquals("https://store.sportsnews.example/goods/73", next.getStringExtra("url"));

        pull.setRefreshing(true);
        settle();
        // The refresh sends the identical request, and the list holds nine texts again rather than
        // the old rows plus the new ones.
        assertEquals(Arrays.asList("GET /api/track/roll?p=article&articleid=7"), requests());
        assertEquals(9, texts(list).size());
    }
}
