/*
 * Checks the article web page: it fetches the article detail, loads its page, claims app links and
 * known site links to start native screens, and adds a favourite from the share popup. After login
 * the same class is started as a game page from a data URI and extras, where the bottom bar is
 * hidden and answers and comments go to the game. follow and opens hand links to the WebViewClient
 * and read the next started activity.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.router.ArticleRouterActivity;
import com.weltator.onfire.ui.commit.CommentsActivity;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.ui.login.LoginActivity;
import com.weltator.onfire.ui.mall.BuyProductActivity;
import com.weltator.onfire.ui.news.SubscriptionActivity;
import com.weltator.onfire.ui.news.YouZanWebActivity;
import com.weltator.onfire.ui.news.YouZanWebActivityTest;

import java.util.Arrays;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WebViewActivityTest extends ServerTest {

    /** Lets the page's WebViewClient take a link, as when the person taps it in the page. */
    static Intent follow(Activity page, String url) {
        WebView web = (WebView) page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client must claim the link; a link left to the WebView fails here, so the
        // news.example case below calls the client directly.
        assertTrue(client.shouldOverrideUrlLoading(web, url));
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // this link started.
        return shadowOf(page).getNextStartedActivity();
    }

    static void opens(Activity page, String url, Class<?> screen, String key, Object value) {
        Intent next = follow(page, url);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getExtras().get(key));
    }

    @Test
    public void articlePageLoadsItsDetailFollowsAppLinksAndAddsAFavourite() {
        serve("src/test/resources/server/news/web");
        WebViewActivity page = start(WebViewActivity.class, intent(WebViewActivity.class).putExtra("article_id", "1001"));
        assertEquals(Arrays.asList("GET /api/detail/get?p=article&articleid=1001"), requests());
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // The detail page URL with the app's parameters appended, __from=app twice.
        assertEquals("http://article.sportsnews.example/detail/1001?__from=app&__in_reward=1&__from=app&__nbadb=1",
                shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("文章", "评论(126)")));

        opens(page, "weltator://goToComment", CommentsActivity.class, "articleid", "1001");
        opens(page, "weltator://goToTagNews?%E6%B9%96%E4%BA%BA", SubscriptionActivity.class, "params", "湖人");
        opens(page, "weltator://goToArticleAlbum?{\"cur\":0,\"urls\":[\"http://127.0.0.1/a.jpg\"]}",
                NewsImageGalleryActivity.class, "is_article_album", true);
        opens(page, "weltator://goToReward", ForMoneyFromUserActivity.class, "id", "1001");
        // Signed out, buying a product goes to login; after login below the same link opens
        // BuyProductActivity with product_id 88.
        assertEquals(LoginActivity.class.getName(), follow(page, "weltator://goToBuyProduct?88").getComponent().getClassName());
        opens(page, "http://article.sportsnews.example/detail/2002", ArticleRouterActivity.class, "article_id", "2002");
        opens(page, "https://store.sportsnews.example/goods/1", YouZanWebActivity.class, "url", "https://store.sportsnews.example/goods/1");
        // A link on an unknown site is left to the WebView and starts no screen.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/x"));
        assertNull(shadowOf(page).getNextStartedActivity());

        page.findViewById(R.id.tv_share).performClick();
        // The popup helper returns the shown popup's view holding tv_option_1, which here is the
        // 收藏 option.
        View share = YouZanWebActivityTest.popup(R.id.tv_option_1);
        assertTrue(texts(share).contains("收藏"));
        share.findViewById(R.id.tv_option_1).performClick();
        settle();
        // Adding the favourite posts the article id with type=1.
        assertEquals("[articleid=1001, type=1]", server.takeRequests().get(0).fields.toString());
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        login("u1", "小明");
        opens(page, "weltator://goToBuyProduct?88", BuyProductActivity.class, "product_id", "88");
        page = start(WebViewActivity.class, intent(WebViewActivity.class)
                .setData(android.net.Uri.parse("http://www.sportsapp.example/game/detail?p=guess&gameId=9"))
                .putExtra("gameId", "9").putExtra("isLive", true).putExtra("type", 6));
        // Requests sent after login carry login_type=3, unlike the signed-out detail request
        // above.
        assertEquals(Arrays.asList("GET /api/game/share?p=guess&gameId=9&login_type=3"), requests());
        assertEquals(View.GONE, page.findViewById(R.id.bottom_bar).getVisibility());
        follow(page, "weltator://doAnswer?2");
        settle();
        assertTrue(server.takeRequests().get(0).fields.containsAll(Arrays.asList("gameId=9", "answer=2")));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // On the game page the comment link opens the lottery or guess comments with the gameId as
        // articleid.
        opens(page, "weltator://goToComment", com.weltator.onfire.ui.commit.LotteryOrGuessCommentsActivity.class, "articleid", "9");
    }
}
