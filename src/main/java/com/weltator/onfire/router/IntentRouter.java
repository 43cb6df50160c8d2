/*
 * Static helpers that each build an explicit Intent for one screen, attach the extras that screen
 * reads, and start it from the caller's context, with no state kept between calls. Several entry
 * points funnel into openRouter, which hands a parsed link plus "type" and "article_id" to
 * RouterActivity; openProduct, openArticle and openNewsByType all take that path. openNewsByType
 * is the main dispatcher: it diverts paid articles to the purchase screen, records the article as
 * read in the local ArticleDatabase, and then chooses a screen from the action link, the column,
 * the type or the plain url. The methods that take an Activity start their screen for a result
 * with a fixed request code, which the caller's onActivityResult must match.
 */
package com.weltator.onfire.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.weltator.onfire.App;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleSummary;
import com.weltator.onfire.model.BoxScoreResponse;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.model.WeekNavigation;
import com.weltator.onfire.ui.AboutActivity;
import com.weltator.onfire.ui.FavorNewsActivity;
import com.weltator.onfire.ui.SettingActivity;
import com.weltator.onfire.ui.circle.AddPostCommentActivity;
import com.weltator.onfire.ui.circle.AllTopicActivity;
import com.weltator.onfire.ui.circle.AtFriendsAvtivity;
import com.weltator.onfire.ui.circle.HotDetailActivity;
import com.weltator.onfire.ui.circle.HotPostItemDetailActivity;
import com.weltator.onfire.ui.circle.OnfireFiftyActivity;
import com.weltator.onfire.ui.circle.PraisePostListActivity;
import com.weltator.onfire.ui.circle.SomeUserActivity;
import com.weltator.onfire.ui.circle.TopicListActivity;
import com.weltator.onfire.ui.commit.AddCommentActivity;
import com.weltator.onfire.ui.commit.AddLotteryOrGuessCommentActivity;
import com.weltator.onfire.ui.commit.AddVoiceActivity;
import com.weltator.onfire.ui.commit.CommentsActivity;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentsActivity;
import com.weltator.onfire.ui.commit.MessageFrommeAddCommentActivity;
import com.weltator.onfire.ui.equip.EquipGridActivity;
import com.weltator.onfire.ui.gallery.ImageEnjoyActivity;
import com.weltator.onfire.ui.gallery.LocalImageSanActivity;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.ui.game.CreateLineUpActivity;
import com.weltator.onfire.ui.game.CreateRoomActivity;
import com.weltator.onfire.ui.game.DiamondHistoryActivity;
import com.weltator.onfire.ui.game.GameActivity;
import com.weltator.onfire.ui.game.LineupContrastActivity;
import com.weltator.onfire.ui.game.LineupHistoryActivity;
import com.weltator.onfire.ui.game.NewGameFinalActivity;
import com.weltator.onfire.ui.game.NewGameMessageActivity;
import com.weltator.onfire.ui.game.NewGameRankActivity;
import com.weltator.onfire.ui.game.NewGameRechargeActivity;
import com.weltator.onfire.ui.game.NewGameRoomingActivity;
import com.weltator.onfire.ui.game.RankActivity;
import com.weltator.onfire.ui.game.RealTimeLineUpActivity;
import com.weltator.onfire.ui.game.pk.AllTeamActivity;
import com.weltator.onfire.ui.game.pk.PKActivity;
import com.weltator.onfire.ui.game.pk.RandomBattleActivity;
import com.weltator.onfire.ui.game.pk.RandomBattlePlayersActivity;
import com.weltator.onfire.ui.game.pk.RandomBattleRecordActivity;
import com.weltator.onfire.ui.home.RouterActivity;
import com.weltator.onfire.ui.login.LoginActivity;
import com.weltator.onfire.ui.mall.BuyProductActivity;
import com.weltator.onfire.ui.mall.MallActivity;
import com.weltator.onfire.ui.mall.MallWebViewActivity;
import com.weltator.onfire.ui.mall.MyOrderActivity;
import com.weltator.onfire.ui.mall.MyOrderHistoryActivity;
import com.weltator.onfire.ui.mall.OnFireMallActivity;
import com.weltator.onfire.ui.mall.ScoreHistoryActivity;
import com.weltator.onfire.ui.mall.ScoreTaskActivity;
import com.weltator.onfire.ui.news.SubjectActivity;
import com.weltator.onfire.ui.news.SubscriptionActivity;
import com.weltator.onfire.ui.news.YouZanWebActivity;
import com.weltator.onfire.ui.news.answer.AnswerActivity;
import com.weltator.onfire.ui.news.answer.HotNewsActivity;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivity;
import com.weltator.onfire.ui.news.subscribe.CreateSubscribeActivity;
import com.weltator.onfire.ui.stats.MatchLiveActivity;
import com.weltator.onfire.ui.ucloud.QiNiuPlayActivity;
import com.weltator.onfire.ui.ucloud.QiNiuVideoActivity;
import com.weltator.onfire.ui.ucloud.SendGiftRankActivity;
import com.weltator.onfire.ui.ucloud.UCloudPreVideoActivity;
import com.weltator.onfire.ui.user.AtMeMessageActivity;
import com.weltator.onfire.ui.user.GuessNoteActivity;
import com.weltator.onfire.ui.user.MessageFromMeActivity;
import com.weltator.onfire.ui.user.MessageFromPraiseActivity;
import com.weltator.onfire.ui.user.MessageFromSystemActivity;
import com.weltator.onfire.ui.user.MyMessagesActivity;
import com.weltator.onfire.ui.user.MySubscriptionActivity;
import com.weltator.onfire.ui.user.PraisePostActivity;
import com.weltator.onfire.ui.user.PublishPostActivity;
import com.weltator.onfire.ui.webview.ForMoneyFromUserActivity;
import com.weltator.onfire.ui.webview.MatchGuessActivity;
import com.weltator.onfire.ui.webview.PraisePostOwnerActivity;
import com.weltator.onfire.ui.webview.ReportActivity;
import com.weltator.onfire.ui.webview.StarPKListWebViewActivity;
import com.weltator.onfire.ui.webview.StarPKWebViewActivity;
import com.weltator.onfire.ui.webview.StatWebViewActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

/**
 * Builds and starts every screen's Intent in one place. Extra keys are a contract with the target
 * activity, and they are not uniform: WebViewActivity gets "article_id", CommentsActivity gets
 * "articleid", and SubscribeNewsActivity gets "News" rather than "news". Only openGuessWebView sets
 * FLAG_ACTIVITY_NEW_TASK (for a push), so callers should pass an Activity context; starting from a non-Activity
 * context fails on many platform versions.
 */
public class IntentRouter {

    /**
     * Shared exit for link-driven navigation: the link becomes the intent data, and RouterActivity
     * gets "type" and "article_id" alongside it. Callers in this class pass -1 as the type, except
     * openProduct, which forwards its own. appUrl must not be null, because Uri.parse throws on
     * null; a malformed string still parses without error, and RouterActivity gets whatever Uri
     * results.
     */
    public static void openRouter(Context context, String appUrl, String id, int type) {
        Uri uri = Uri.parse(appUrl);
        Intent intent = new Intent(context, RouterActivity.class);
        intent.setData(uri);
        intent.putExtra("type", type);
        intent.putExtra("article_id", id);
        context.startActivity(intent);
    }

    /**
     * Implicit ACTION_SENDTO, so the system picks the app from the scheme of appUrl (a "mailto:"
     * link opens a mail app). If no installed app handles that link, startActivity throws
     * ActivityNotFoundException, and this method does not catch it.
     */
    public static void sendEmail(Context context,String appUrl){
        Intent intent=new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(appUrl));
        context.startActivity(intent);
    }

    /**
     * Same "article_id" key as openArticleWebView, plus a boolean "favor"; the screen loads the
     * article by id rather than getting an Article object.
     */
    public static void openFavorWebView(Context context, String articleId, boolean isFavor) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("article_id", articleId);
        intent.putExtra("favor", isFavor);
        context.startActivity(intent);
    }

    /**
     * Id-only entry; no "favor", "isShare" or "news" extra is set, so the screen falls back to its
     * own defaults for those.
     */
    public static void openArticleWebView(Context context, String articleId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    /**
     * The whole WeekNavigation travels under "match_date". putExtra accepts it only because the
     * type is Serializable or Parcelable, so it must stay that way.
     */
    public static void openGame(Context context, WeekNavigation selectedWeekNavigation, int page) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("match_date", selectedWeekNavigation);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    /**
     * "page" is the same key openGame uses, and the date goes as a String under "date_num".
     */
    public static void openRank(Context context, String dateNum, int page) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("date_num", dateNum);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    public static void openFavorNews(Context context) {
        context.startActivity(new Intent(context, FavorNewsActivity.class));
    }

    // Opens the player page if the cell has a player, else the team page
    public static void openStatTarget(Context context, BoxScoreResponse.BoxScoreCell cell) {
        // The player is checked first, so a cell that has both a player and a team opens the
        // player page. If neither has a non-empty id, nothing starts and the built intent is
        // dropped. For example, a cell whose player id is "201" and whose team is null gets the
        // player link with 201 in it.
        Intent intent = new Intent(context, StatWebViewActivity.class);
        if (cell.player != null && !TextUtils.isEmpty(cell.player.id)) {
            intent.putExtra("url", String.format("http://nba.sportsapp.example/player/%s?__from=app", cell.player.id));
            context.startActivity(intent);
        } else if (cell.team != null && !TextUtils.isEmpty(cell.team.id)) {
            intent.putExtra("url", String.format("http://nba.sportsapp.example/team//%s?__from=app", cell.team.id));
            context.startActivity(intent);
        }
    }

    /**
     * No empty check here, unlike openStatTarget: String.format writes a null id as the text
     * "null", and the page still opens with that link.
     */
    public static void openPlayerStats(Context context, String playerId) {
        Intent intent = new Intent(context, StatWebViewActivity.class);
        intent.putExtra("url", String.format("http://nba.sportsapp.example/player/%s?__from=app", playerId));
        context.startActivity(intent);
    }

    /**
     * Same shape as openPlayerStats with the team link; a null teamId is formatted as "null" as
     * well.
     */
    public static void openTeamStats(Context context, String teamId) {
        Intent intent = new Intent(context, StatWebViewActivity.class);
        intent.putExtra("url", String.format("http://nba.sportsapp.example/team//%s?__from=app", teamId));
        context.startActivity(intent);
    }

    /**
     * Passes the whole Article as "news" and no "article_id", so the screen works from the object.
     * openNewsByType uses this for the link and article types.
     */
    public static void openNewsWebView(Context context, Article news) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    /**
     * news.articleId and payKey are appended without encoding, so both must be url-safe. With id
     * "42" and key "ab12" the data is ".../pay/article?p=article&articleid=42&pay_sign=ab12". The
     * Article also goes along as "news".
     */
    public static void openPaidNews(Context context, String payKey, Article news) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(Uri.parse("http://www.sportsapp.example/pay/article?p=article&articleid=" + news.articleId + "&pay_sign=" + payKey));
        intent.putExtra("news", news);
        context.startActivity(intent);
    }


    /**
     * Opens one fixed article id with "isShare" set to false; no Article object is passed.
     */
    public static void openDefaultArticle(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("article_id", "16415");
        intent.putExtra("isShare", false);
        context.startActivity(intent);
    }

    /**
     * Identical to openNewsWebView except for the "isVideo" flag, which is what tells the same
     * screen to treat the article as video.
     */
    public static void openNewsVideo(Context context, Article news) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("news", news);
        intent.putExtra("isVideo", true);
        context.startActivity(intent);
    }

    /**
     * The url is used as the intent data exactly as given, with no prefix, and "isLive" is set to
     * true.
     */
    public static void openLiveWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("isLive", true);
        context.startActivity(intent);
    }


    /**
     * The parameter is a game id, not a full link. It is appended to the guess detail link and
     * also sent alone as "gameId", with "type" 6. For example, id "900" gives data ending in
     * "gameId=900". The flag lets a service or application context start the screen, because such
     * a context has no task of its own.
     */
    public static void openGuessWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(Uri.parse("http://www.sportsapp.example/game/detail?p=guess&gameId=" + url));
        intent.putExtra("gameId", url);
        intent.putExtra("isLive", true);
        intent.putExtra("type", 6);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same pattern as openGuessWebView with "&userid=" plus uid appended and "type" 14. It adds no
     * NEW_TASK flag, so it needs an Activity context. Both values go into the link without
     * encoding.
     */
    public static void openUserGuessWebView(Context context, String url, String uid) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(Uri.parse("http://www.sportsapp.example/user/detail?p=guess&gameId=" + url + "&userid=" + uid));
        intent.putExtra("gameId", url);
        intent.putExtra("isLive", true);
        intent.putExtra("type", 14);
        context.startActivity(intent);
    }

    // Marks the article as read, then opens it by its router url, its type or its plain url
    public static void openNewsByType(Context context, Article news) {
        // A paid article opens only through its purchase screen, which checks what was paid
        if (news.shouldPay) {
            // The return skips the read mark and every later branch, so a paid article is only
            // marked read once it is opened some other way.
            openSubscribeNews(context, news);
            return;
        }
        if (!TextUtils.isEmpty(news.articleId)) {
            // A new ArticleDatabase is created on each call, using the application instance rather
            // than the passed context. It is only used when the id is non-empty.
            ArticleDatabase db = new ArticleDatabase(App.getInstance());
            // This runs before any routing, so an article is marked read even when no branch below
            // starts a screen, for example when the type is null and the url is empty.
            db.markAsRead(news.articleId);
        }
        // The action link takes priority over columnId and type. An empty id is passed as the link
        // is expected to be complete on its own.
        if (!TextUtils.isEmpty(news.action)) {
            openRouter(context, news.action, "", -1);
        } else if (news.columnId.equals("15")){
            if (!TextUtils.isEmpty(news.url)) {
                openRouter(context, news.url, news.articleId, -1);
            }
        } else if (news.type != null) {
            // Each branch reads a different field. post, ucloud and matchGuess use targetId;
            // youzan uses url; the others use articleId. Changing a case means checking which field the
            // server fills for that type.
            switch (news.type) {
                // link and article share one path: both open the web view with the Article object.
                case link:
                case article:
                    openNewsWebView(context, news);
                    break;
                case video:
                    openNewsVideo(context, news);
                    break;
                // The gallery screen is started inline with the Article as "news"; no helper
                // method wraps this case.
                case galley:
                    Intent intent = new Intent(context, NewsImageGalleryActivity.class);
                    intent.putExtra("news", news);
                    context.startActivity(intent);
                    break;
                case lottery:
                    // A lottery opens as a product, with type 12 forwarded, so it ends up in
                    // RouterActivity with the product detail link built from the articleId.
                    openProduct(context, news.articleId, 12);
                    break;
                case guess:
                    // The articleId stands in as the game id here, so it becomes the "gameId"
                    // extra and the tail of the guess link.
                    openGuessWebView(context, news.articleId);
                    break;
                case post:
                    openHotPostItem(context, news.targetId);
                    break;
                case subject:
                    openSubject(context,news.articleId);
                    break;
                case youzan:
                    openYouZanWeb(context,news.url);
                    break;
                case answer:
                    openAnswer(context,news.articleId);
                    break;
                case ucloud:
                    openQiNiuPlay(context,news.targetId);
                    break;
                case matchGuess:
                    openMatchGuess(context,news.targetId);
                    break;
            }
        } else if (!TextUtils.isEmpty(news.url)) {
            // Last fallback, used when the type is null; with an empty url as well, the call does
            // nothing beyond marking the article read.
            openRouter(context, news.url, news.articleId, -1);
        }
    }

    /**
     * A non-empty url wins and goes through RouterActivity with the id as "article_id". Otherwise
     * ArticleRouterActivity resolves the article from its id alone.
     */
    public static void openArticle(Context context, ArticleSummary summary) {
        if (!TextUtils.isEmpty(summary.url)) {
            openRouter(context, summary.url, summary.articleId, -1);
        } else {
            Intent intent = new Intent(context, ArticleRouterActivity.class);
            intent.putExtra("article_id", summary.articleId);
            context.startActivity(intent);
        }
    }

    /**
     * The same as the url-less branch of openArticle, for callers that hold only an id.
     */
    public static void openArticleRouter(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleRouterActivity.class);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Uses the "articleid" key, the same one the comment-entry screens below use, so all the
     * comment screens read the same key.
     */
    public static void openComments(Context context, String articleId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("articleid", articleId);
        context.startActivity(intent);
    }

    /**
     * Adds a String "type"; CommentsActivity reads it as a String, unlike the int type sent to the
     * lottery comment screens.
     */
    public static void openCommentsWithType(Context context, String articleId, String type) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("articleid", articleId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * "cid" carries the id of the comment being answered, if any, next to the article id; "isLive"
     * is a boolean here.
     */
    public static void openAddComment(Context context, String articleId, String cid, boolean isLive) {
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra("articleid", articleId);
        intent.putExtra("cid", cid);
        intent.putExtra("isLive", isLive);
        context.startActivity(intent);
    }

    /**
     * The same screen as openAddComment, but it sends a String "type" instead of "isLive", so the
     * screen has to cope with either extra being absent.
     */
    public static void openAddCommentTyped(Context context, String articleId, String cid, String type) {
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra("articleid", articleId);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * "type" goes as an int here, while openAddCommentTyped sends a String under the same key. A
     * Bundle getter of the wrong kind returns its default instead of the value, so the reading
     * side must use getIntExtra.
     */
    public static void openAddLotteryComment(Context context, String articleId, String cid, int type) {
        Intent intent = new Intent(context, AddLotteryOrGuessCommentActivity.class);
        intent.putExtra("articleid", articleId);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Same three extras as openAddCommentTyped, with "type" as a String, sent to the reply screen
     * reached from the user's own messages.
     */
    public static void openMessageAddComment(Context context, String articleId, String cid, String type) {
        Intent intent = new Intent(context, MessageFrommeAddCommentActivity.class);
        intent.putExtra("articleid", articleId);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openMyMessages(Context context) {
        context.startActivity(new Intent(context, MyMessagesActivity.class));
    }

    /**
     * The tid argument is sent under "column_id", and the screen title goes along as "title".
     */
    public static void openEquipGrid(Context context, String tid, String title) {
        Intent intent = new Intent(context, EquipGridActivity.class);
        intent.putExtra("column_id", tid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openMySubscription(Context context) {
        context.startActivity(new Intent(context, MySubscriptionActivity.class));
    }

    /**
     * The parameters travel as one opaque String under "params", and this method does not parse
     * them.
     */
    public static void openSubscription(Context context, String params) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    public static void openScoreHistory(Context context) {
        context.startActivity(new Intent(context, ScoreHistoryActivity.class));
    }

    public static void openMall(Context context) {
        context.startActivity(new Intent(context, MallActivity.class));
    }

    /**
     * The id goes both into the link and into "article_id". For example, id "77" with type 12
     * gives RouterActivity data ending in "goods_id=77", an "article_id" of "77" and a "type" of
     * 12. The id is not encoded.
     */
    public static void openProduct(Context context, String id, int type) {
        openRouter(context, "http://www.sportsapp.example/api/product/detail?p=mall&goods_id=" + id, id, type);
    }

    /**
     * Opens the purchase screen directly by "product_id", without going through RouterActivity.
     */
    public static void openBuyProduct(Context context, String productId) {
        Intent intent = new Intent(context, BuyProductActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    public static void openScoreTask(Context context) {
        context.startActivity(new Intent(context, ScoreTaskActivity.class));
    }

    public static void openMyOrderHistory(Context context) {
        context.startActivity(new Intent(context, MyOrderHistoryActivity.class));
    }

    /**
     * The whole match object is sent as "match", so it must stay Serializable or Parcelable for
     * putExtra to accept it.
     */
    public static void openMatchLive(Context context, ScheduleResponse.Match match) {
        Intent intent = new Intent(context, MatchLiveActivity.class);
        intent.putExtra("match", match);
        context.startActivity(intent);
    }

    /**
     * The image address is passed as a String under "url".
     */
    public static void openImageEnjoy(Context context, String url) {
        Intent intent = new Intent(context, ImageEnjoyActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Sends the id under the same "url" key that openImageEnjoy uses, so the screen reads one key
     * for both.
     */
    public static void openLocalImage(Context context, String id) {
        Intent intent = new Intent(context, LocalImageSanActivity.class);
        intent.putExtra("url", id);
        context.startActivity(intent);
    }

    public static void openGuessNote(Context context) {
        context.startActivity(new Intent(context, GuessNoteActivity.class));
    }

    public static void openMessageFromMe(Context context) {
        context.startActivity(new Intent(context, MessageFromMeActivity.class));
    }

    public static void openMessageFromSystem(Context context) {
        context.startActivity(new Intent(context, MessageFromSystemActivity.class));
    }

    /**
     * The topic object is sent under "hot", and the key does not follow the class name.
     */
    public static void openHotDetail(Context context, TopicsResponse.Topic topic) {
        Intent intent = new Intent(context, HotDetailActivity.class);
        intent.putExtra("hot", topic);
        context.startActivity(intent);
    }

    /**
     * Both values are Strings; "type" tells the report screen what kind of thing the "id" refers
     * to.
     */
    public static void openReport(Context context, String type, String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * openNewsByType passes the article's targetId here for the post type, not its articleId.
     */
    public static void openHotPostItem(Context context, String id) {
        Intent intent = new Intent(context, HotPostItemDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * "userId" is camelCase, and "tab" is an int that selects the starting tab.
     */
    public static void openSomeUser(Context context, String userid,int tab) {
        Intent intent = new Intent(context, SomeUserActivity.class);
        intent.putExtra("userId", userid);
        intent.putExtra("tab",tab);
        context.startActivity(intent);
    }

    //发帖
    public static void openPublishPost(Activity context, String id, String name, String thumb) {
        // Request code 21 is shared with openPublishPostForResult, so the caller's
        // onActivityResult cannot tell the two apart by code; the topic extras are the only
        // difference.
        Intent intent = new Intent(context, PublishPostActivity.class);
        intent.putExtra("topicId", id);
        intent.putExtra("name", name);
        intent.putExtra("thumb", thumb);
        context.startActivityForResult(intent, 21);
    }

    /**
     * No topic extras, so the screen opens without a preselected topic; it still reports back
     * under code 21.
     */
    public static void openPublishPostForResult(Activity context) {
        Intent intent = new Intent(context, PublishPostActivity.class);
        context.startActivityForResult(intent, 21);
    }

    /**
     * The post id goes as "postid" and the parent comment id as "parentid", both lowercase without
     * underscores.
     */
    public static void openAddPostComment(Context context, String id, String cid) {
        Intent intent = new Intent(context, AddPostCommentActivity.class);
        intent.putExtra("postid", id);
        intent.putExtra("parentid", cid);
        context.startActivity(intent);
    }


    public static void openMessageFromPraise(Context context) {
        context.startActivity(new Intent(context, MessageFromPraiseActivity.class));
    }

    /**
     * Takes an Activity because the chosen friends come back through onActivityResult under
     * request code 11.
     */
    public static void openAtFriends(Activity context) {
        Intent intent = new Intent(context, AtFriendsAvtivity.class);
        context.startActivityForResult(intent, 11);
    }

    public static void openAtMeMessages(Context context) {
        context.startActivity(new Intent(context, AtMeMessageActivity.class));
    }

    public static void openMyOrder(final Context context) {
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }
    /**
     * openNewsByType passes news.url here for its shop type, so this screen gets a full link
     * rather than an id.
     */
    public static void openYouZanWeb(final Context context, final String url){
        Intent intent = new Intent(context, YouZanWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openAddVoice(Context context){
        context.startActivity(new Intent(context, AddVoiceActivity.class));
    }

    public static void openAllTopics(Context context){
        context.startActivity(new Intent(context, AllTopicActivity.class));
    }

    /**
     * openNewsByType passes the articleId as "id" for the subject type.
     */
    public static void openSubject(Context context,String id){
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * "type" is an int here, matching openAddLotteryComment, and the article id goes as
     * "articleid".
     */
    public static void openLotteryComments(Context context, String articleId, int type) {
        Intent intent = new Intent(context, LotteryOrGuessCommentsActivity.class);
        intent.putExtra("articleid", articleId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * openNewsByType passes the articleId as "id" for the answer type.
     */
    public static void openAnswer(Context context,String id){
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void openUCloudPreVideo(final Context context){
        context.startActivity(new Intent(context,UCloudPreVideoActivity.class));
    }

    public static void openHotNews(final Context context){
        context.startActivity(new Intent(context, HotNewsActivity.class));
    }

    /**
     * The user id goes under the generic "id" key, not "userId".
     */
    public static void openForMoneyFromUser(final Context context, final String userId){
        Intent intent = new Intent(context, ForMoneyFromUserActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    /**
     * The picked topic comes back to the Activity under request code 77.
     */
    public static void openTopicList(final Activity activity){
        Intent intent = new Intent(activity, TopicListActivity.class);
        activity.startActivityForResult(intent, 77);
    }

    /**
     * openNewsByType passes the article's targetId as "streamId" for the ucloud type.
     */
    public static void openQiNiuPlay(Context context,String streamId){
        Intent intent = new Intent(context,QiNiuPlayActivity.class);
        intent.putExtra("streamId",streamId);
        context.startActivity(intent);
    }

    /**
     * Two String extras, "streamId" and "stream"; the screen tells them apart only by key.
     */
    public static void openQiNiuVideo(final Context context,final String streamId,final String uid){
        Intent intent = new Intent(context,QiNiuVideoActivity.class);
        intent.putExtra("streamId", streamId);
        intent.putExtra("stream", uid);
        context.startActivity(intent);
    }

    public static void openMallWebView(Context context) {
        context.startActivity(new Intent(context, MallWebViewActivity.class));
    }

    public static void openSendGiftRank(Context context,String id){
        Intent intent = new Intent(context, SendGiftRankActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Leaves "createTeam" unset, so the screen's default applies; only openCreateTeamRoom sets it
     * to true.
     */
    public static void openCreateRoom(Context context,String channelId) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        intent.putExtra("channel", channelId);
        context.startActivity(intent);
    }

    /**
     * Same screen and "channel" key as openCreateRoom; the only difference is the "createTeam"
     * flag.
     */
    public static void openCreateTeamRoom(Context context,String channelId) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        intent.putExtra("createTeam", true);
        intent.putExtra("channel", channelId);
        context.startActivity(intent);
    }

    public static void openNewGameMessage(Context context) {
        context.startActivity(new Intent(context, NewGameMessageActivity.class));
    }

    /**
     * All five values travel as Strings, counts included, and the channel goes under "channel".
     * openRealTimeLineUp sends the same set, so a change to one key list should be matched in the
     * other.
     */
    public static void openCreateLineUp(Context context,String playerCount,String channel,String dateNum,String roomId,String concurrency) {
        Intent intent = new Intent(context, CreateLineUpActivity.class);
        intent.putExtra("playerCount", playerCount);
        intent.putExtra("channel", channel);
        intent.putExtra("date_num", dateNum);
        intent.putExtra("roomId", roomId);
        intent.putExtra("concurrency", concurrency);
        context.startActivity(intent);
    }

    /**
     * Same five extras as openCreateLineUp, aimed at the live lineup screen.
     */
    public static void openRealTimeLineUp(Context context,String playerCount,String channel,String dateNum,String roomId,String concurrency) {
        Intent intent = new Intent(context, RealTimeLineUpActivity.class);
        intent.putExtra("playerCount", playerCount);
        intent.putExtra("channel", channel);
        intent.putExtra("date_num", dateNum);
        intent.putExtra("roomId", roomId);
        intent.putExtra("concurrency", concurrency);
        context.startActivity(intent);
    }

    /**
     * Nine extras. The channel goes as "channelId" here, while the create screens use "channel",
     * and the date as "date_num" next to camelCase "lastDateNum" and "nextDateNum". "isPrivate"
     * and "isHistory" are booleans; the rest are Strings.
     */
    public static void openNewGameRooming(Context context,String id,String roomName,String channel,String dateNum,boolean isPrivate,String last_date,String next_date,String playerCount,boolean isHistory){
        Intent intent = new Intent(context, NewGameRoomingActivity.class);
        intent.putExtra("roomId",id);
        intent.putExtra("channelId",channel);
        intent.putExtra("roomName",roomName);
        intent.putExtra("date_num",dateNum);
        intent.putExtra("isPrivate",isPrivate);
        intent.putExtra("lastDateNum",last_date);
        intent.putExtra("nextDateNum",next_date);
        intent.putExtra("playerCount",playerCount);
        intent.putExtra("isHistory",isHistory);
        context.startActivity(intent);
    }

    public static void openOnFireMall(Context context){
        context.startActivity(new Intent(context, OnFireMallActivity.class));
    }

    public static void openNewGameRecharge(Context context){
        context.startActivity(new Intent(context, NewGameRechargeActivity.class));
    }

    public static void openDiamondHistory(Context context){
        context.startActivity(new Intent(context, DiamondHistoryActivity.class));
    }

    public static void openLineupHistory(Context context){
        context.startActivity(new Intent(context, LineupHistoryActivity.class));
    }

    /**
     * The date key here is camelCase "dateNum", not the "date_num" used by the lineup screens.
     */
    public static void openNewGameRank(Context context, String id, String dateNum){
        Intent intent = new Intent(context, NewGameRankActivity.class);
        intent.putExtra("roomId", id);
        intent.putExtra("dateNum", dateNum);
        context.startActivity(intent);
    }

    /**
     * The room id goes as "roomId" and the channel as "channelId", matching openNewGameRooming;
     * "isBattle" is the only boolean.
     */
    public static void openNewGameFinal(Context context, String id, String channelId, String dateNum, String battleId,boolean isBattle,String concurrency){
        Intent intent = new Intent(context, NewGameFinalActivity.class);
        intent.putExtra("roomId", id);
        intent.putExtra("channelId",channelId);
        intent.putExtra("roomName", dateNum);
        intent.putExtra("battleId",battleId);
        intent.putExtra("isBattle",isBattle);
        intent.putExtra("concurrency", concurrency);
        context.startActivity(intent);
    }

    public static void openOnfireFifty(Context context){
        context.startActivity(new Intent(context, OnfireFiftyActivity.class));
    }

    /**
     * openNewsByType passes the article's targetId as "id" for the matchGuess type.
     */
    public static void openMatchGuess(Context context, String id){
        Intent intent = new Intent(context, MatchGuessActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openCreateSubscribe(Context context){
        context.startActivity(new Intent(context, CreateSubscribeActivity.class));
    }

    /**
     * This screen uses short keys: "uid" for the first user, "vuid" for the second, and "rid" for
     * the room, instead of "roomId".
     */
    public static void openLineupContrast(Context context, String id, String vuid, String date, String roomId, String channelId,String concurrency){
        Intent intent = new Intent(context, LineupContrastActivity.class);
        intent.putExtra("uid", id);
        intent.putExtra("vuid", vuid);
        intent.putExtra("date", date);
        intent.putExtra("rid", roomId);
        intent.putExtra("channel", channelId);
        intent.putExtra("concurrency", concurrency);
        context.startActivity(intent);
    }

    /**
     * "userId" holds the post owner and "postId" the post; both are Strings.
     */
    public static void openPraisePostOwner(Context context, String postOwner, String postId){
        Intent intent = new Intent(context, PraisePostOwnerActivity.class);
        intent.putExtra("userId", postOwner);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    public static void openPraisePostList(Context context, String otherId){
        Intent intent = new Intent(context, PraisePostListActivity.class);
        intent.putExtra("otherId", otherId);
        context.startActivity(intent);
    }

    public static void openPraisePost(Context context){
        context.startActivity(new Intent(context, PraisePostActivity.class));
    }

    /**
     * This screen reads "currency", not the "concurrency" key the lineup and room screens use, and
     * the channel goes under "channel".
     */
    public static void openPK(Context context, String channelId, String currency, String title){
        Intent intent = new Intent(context, PKActivity.class);
        intent.putExtra("channel", channelId);
        intent.putExtra("currency", currency);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openRandomBattle(Context context){
        context.startActivity(new Intent(context, RandomBattleActivity.class));
    }

    /**
     * Takes an Activity because the chosen players come back under request code 121.
     */
    public static void openRandomBattlePlayers(Activity context, String position, String ids, String allGames){
        Intent intent = new Intent(context,RandomBattlePlayersActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("ids", ids);
        intent.putExtra("dateNum", allGames);
        context.startActivityForResult(intent,121);
    }

    public static void openRandomBattleRecord(Context context,String id){
        Intent intent = new Intent(context,RandomBattleRecordActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The battle id goes under "battleId", and the second value under "concurrency".
     */
    public static void openAllTeam(Context context, String battleId, String channelId){
        Intent intent = new Intent(context,AllTeamActivity.class);
        intent.putExtra("concurrency", channelId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    public static void openStarPKList(Context context){
        context.startActivity(new Intent(context, StarPKListWebViewActivity.class));
    }

    /**
     * The id is passed as "id"; the list screen opened by openStarPKList takes no extras.
     */
    public static void openStarPK(Context context,String id){
        Intent intent = new Intent(context, StarPKWebViewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * openNewsByType sends every article with shouldPay set here before anything else, and the
     * capitalised "News" key must match what the purchase screen reads.
     */
    public static void openSubscribeNews(Context context, Article news){
        Intent intent = new Intent(context, SubscribeNewsActivity.class);
        intent.putExtra("News",news);
        context.startActivity(intent);
    }

}
