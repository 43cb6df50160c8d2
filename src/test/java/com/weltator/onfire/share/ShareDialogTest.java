/*
 * Checks the share sheet on an article page: tv_share opens it, tapping a target closes it, and
 * each target then succeeds, copies or reports why it can't share. articlePage builds an Article
 * by hand and starts WebViewActivity with it. shareTo taps tv_share, takes the latest popup and
 * taps the given target. installQq registers the QQ package so the QQ targets count as installed.
 * Tencent.answerNext is called before the QQ tap; without it the same tap ends in 分享失败 and earns
 * no score.
 */
package com.weltator.onfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import com.tencent.tauth.Tencent;
import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareDialogTest extends CoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** An article page as IntentRouter.openNewsWebView opens it. */
    private WebViewActivity articlePage() {
        Article news = new Article();
        news.articleId = "1001";
        news.columnId = "1";
        news.type = ContentType.article;
        news.title = "湖人加时险胜勇士";
        news.summary = "加时赛里凭借篮板优势拿下比赛。";
        // The copied link is not this url. The copy target gives a link built from the article id
        // 1001.
        news.url = "http://127.0.0.1/article/1001.html";
        return start(WebViewActivity.class, intent(WebViewActivity.class).putExtra("news", news));
    }

    /** Opens the page's share sheet and taps one of its targets. */
    private PopupWindow shareTo(WebViewActivity page, int target) {
        click(page.findViewById(R.id.tv_share));
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(target));
        // Every target closes the sheet, including the ones that fail.
        assertFalse(sheet.isShowing());
        return sheet;
    }

    private void installQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Until this package is installed, the QQ targets report that QQ is missing.
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    @Test
    public void aCompletedShareEarnsScoreAndCopyTakesTheLink() {
        serve(OK);
        installQq();
        WebViewActivity page = articlePage();
        Tencent.answerNext(new JSONObject());
        shareTo(page, R.id.layout_qq_friends);
        // The first form field of the score call is the device id. Its value varies, so only the
        // prefix is checked.
        assertTrue(sent("/api/score/on_share_news").fields.get(0).startsWith("idfaadfa="));
        // The reward toast is a custom view whose texts are the action and the points: 分享新闻 and
        // +5.
        assertEquals(Arrays.asList("分享新闻", "+5"), texts(ShadowToast.getLatestToast().getView()));

        shareTo(page, R.id.layout_copy);
        String link = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
        assertEquals("http://article.sportsnews.example/detail/1001", link);
    }

    @Test
    public void sharesThatCannotGoOutSaySo() {
        serve(OK);
        WebViewActivity page = articlePage();
        // WeChat is never installed here, so this target always gives its not-installed toast.
        shareTo(page, R.id.layout_wechat_friend);
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());
        shareTo(page, R.id.layout_qq_moments);
        assertEquals("您的手机未安装QQ", ShadowToast.getTextOfLatestToast());
        installQq();
        shareTo(page, R.id.layout_qq_friends);
        // QQ is installed, but no answer was queued, so the share fails.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        shareTo(page, R.id.layout_weibo);
        Intent weibo = shadowOf(page).getNextStartedActivity();
        // Weibo goes through WeiboShareActivity, with tag "news" marking the kind of content.
        assertEquals("news", weibo.getStringExtra("tag"));
        start(WeiboShareActivity.class, weibo);
        // The failure toast is "分享失败 " followed by a detail that varies, hence the prefix check.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败 "));
        // None of the shares in this test completed, so no score was requested.
        assertEquals(null, sent("/api/score/on_share_news"));
    }

    @Test
    public void aWeiboShareThatFailsClosesItsScreen() {
        serve(OK);
        WebViewActivity page = articlePage();
        shareTo(page, R.id.layout_weibo);
        WeiboShareActivity share = start(WeiboShareActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(share.isFinishing());
    }
}
