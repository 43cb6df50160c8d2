/*
 * Exercises the image gallery in its two modes, and the single-image viewer. Given an article, the
 * gallery loads the article's detail and shows each picture's title, text, index and comment
 * count. One tap hides the text and the fake toolbar, the next tap shows the text again, and a
 * button opens the article's comment list. Given an album with a start index and URLs, the gallery
 * makes no request and starts at that index. tap and page are shared helpers for sending a touch
 * to a pager page.
 */
package com.weltator.onfire.ui.gallery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.ui.commit.CommentsActivity;

import java.time.Duration;
import java.util.Arrays;


import org.junit.Test;

public class NewsImageGalleryActivityTest extends ServerTest {

    /**
     * Sends a down and an up at the same point 50 ms apart. It then runs the main looper 400 ms
     * ahead, so delayed tap handling can run before the caller checks the views.
     */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Finds the pager's page by the tag FragmentPagerAdapter gives its fragments, which is built
     * from the pager id and the position.
     */
    static View page(NewsImageGalleryActivity gallery, int position) {
        return gallery.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    @Test
    public void galleryPagesThroughTheArticleOrAnAlbumAndTapsToggleTheText() {
        serve("src/test/resources/server/news/gallery");
        Article article = new Article();
        article.articleId = "1002";
        NewsImageGalleryActivity gallery = start(NewsImageGalleryActivity.class,
                intent(NewsImageGalleryActivity.class).putExtra("news", article));
        assertEquals(Arrays.asList("GET /api/detail/get?p=article&articleid=1002"), requests());
        View text = gallery.findViewById(R.id.layout_text);
        assertEquals(Arrays.asList("赛前热身", "球员入场", "1/3", "18评论", "保存"), texts(text));
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewpager);
        // Moving to page 1 updates the shared text layout to the second picture, 2/3.
        pager.setCurrentItem(1);
        settle();
        assertEquals(Arrays.asList("赛后庆祝", "三连胜", "2/3", "18评论", "保存"), texts(text));

        tap(page(gallery, 1));
        // After one tap both the text layout and the fake toolbar are gone. A second tap brings
        // the text back.
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.layout_fake_toolbar).getVisibility());
        tap(page(gallery, 1));
        assertEquals(View.VISIBLE, text.getVisibility());
        gallery.findViewById(R.id.tv_comment).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("articleid"));

        // Album mode takes its data from the JSON in the params extra. cur 1 selects the second of
        // two URLs, so the counter reads 2/2.
        gallery = start(NewsImageGalleryActivity.class, intent(NewsImageGalleryActivity.class)
                .putExtra("is_article_album", true)
                .putExtra("params", "{\"cur\":1,\"urls\":[\"http://127.0.0.1/a.jpg\",\"http://127.0.0.1/b.jpg\"]}"));
        assertEquals(0, requests().size());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("2/2", "保存"), texts(gallery.findViewById(R.id.layout_text)));
        // The right menu is hidden in album mode.
        assertEquals(View.GONE, gallery.findViewById(R.id.menu_right).getVisibility());

        ImageEnjoyActivity image = start(ImageEnjoyActivity.class,
                intent(ImageEnjoyActivity.class).putExtra("url", "http://127.0.0.1/a.jpg"));
        assertTrue(texts(image.getWindow().getDecorView()).containsAll(Arrays.asList("返回", "保存")));
        // A tap on the viewer's root content view closes the viewer.
        tap(((android.view.ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(image.isFinishing());
    }
}
