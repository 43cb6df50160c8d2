/*
 * Declares the client's HTTP endpoints as Retrofit methods. Each method turns its arguments into
 * one request and returns an unexecuted Call whose response body is converted into the named model
 * type. A Retrofit instance built elsewhere supplies the base URL, the OkHttp client and the
 * converters, and no request is sent until the caller executes or enqueues the Call, which can run
 * once. Paths written as "api/..." resolve under the base URL, paths that start with "/" resolve
 * from the host root, and full URLs bypass the base URL entirely. Query parameters fixed inside a
 * path string are sent first, and @Query arguments are appended after them in parameter order.
 */
package com.weltator.onfire.api;

import com.weltator.onfire.model.ActivityPage;
import com.weltator.onfire.model.AppConfig;
import com.weltator.onfire.model.ArticleDetailResponse;
import com.weltator.onfire.model.ArticleListResponse;
import com.weltator.onfire.model.ArticleListResponse2;
import com.weltator.onfire.model.ArticleResponse;
import com.weltator.onfire.model.ArticleResponse2;
import com.weltator.onfire.model.BannerList;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.BooleanResponse;
import com.weltator.onfire.model.BooleanResponse2;
import com.weltator.onfire.model.BooleanResponse3;
import com.weltator.onfire.model.BoxScoreResponse;
import com.weltator.onfire.model.CategoryResponse;
import com.weltator.onfire.model.CategoryResponse2;
import com.weltator.onfire.model.ChargeResponse;
import com.weltator.onfire.model.ColumnResponse;
import com.weltator.onfire.model.CommentListResponse;
import com.weltator.onfire.model.CommentPage;
import com.weltator.onfire.model.CommentResponse;
import com.weltator.onfire.model.ConcurrencyPage;
import com.weltator.onfire.model.ContactResponse;
import com.weltator.onfire.model.ContentResponse;
import com.weltator.onfire.model.ContentResponse2;
import com.weltator.onfire.model.ContributionListResponse;
import com.weltator.onfire.model.CourseCatalog;
import com.weltator.onfire.model.DateInfoResponse;
import com.weltator.onfire.model.DetailResponse;
import com.weltator.onfire.model.DiamondGoodsResponse;
import com.weltator.onfire.model.FeedPage;
import com.weltator.onfire.model.FeedPage2;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.model.FlagResponse;
import com.weltator.onfire.model.FollowStatusResponse;
import com.weltator.onfire.model.GameListResponse;
import com.weltator.onfire.model.GoodsPage;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.ImageMeta;
import com.weltator.onfire.model.JoinedBattleResponse;
import com.weltator.onfire.model.LaunchResponse;
import com.weltator.onfire.model.LaunchScreen;
import com.weltator.onfire.model.LineupResponse;
import com.weltator.onfire.model.ListResponse;
import com.weltator.onfire.model.LiveResponse;
import com.weltator.onfire.model.LoginResponse;
import com.weltator.onfire.model.MatchDetailResponse;
import com.weltator.onfire.model.MatchDetailResponse2;
import com.weltator.onfire.model.MatchHistoryResponse;
import com.weltator.onfire.model.MatchInfo;
import com.weltator.onfire.model.MatchPosResponse;
import com.weltator.onfire.model.MessageListResponse;
import com.weltator.onfire.model.MessageListResponse2;
import com.weltator.onfire.model.NewsResponse;
import com.weltator.onfire.model.NumberResponse;
import com.weltator.onfire.model.OnFireUserResponse;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.model.PagedListResponse;
import com.weltator.onfire.model.PagedScoreList;
import com.weltator.onfire.model.PercentResponse;
import com.weltator.onfire.model.PlayByPlayData;
import com.weltator.onfire.model.PlayerListResponse;
import com.weltator.onfire.model.PlayerStatsResponse;
import com.weltator.onfire.model.PlayerStatsResponse2;
import com.weltator.onfire.model.PriceResponse;
import com.weltator.onfire.model.PurchaseResponse;
import com.weltator.onfire.model.QuizResponse;
import com.weltator.onfire.model.RankResponse;
import com.weltator.onfire.model.ResultResponse;
import com.weltator.onfire.model.RewardInfo;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.RoomListResponse;
import com.weltator.onfire.model.RoomResponse;
import com.weltator.onfire.model.RoomResponse2;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.model.ScoreResponse;
import com.weltator.onfire.model.ScoreResultResponse;
import com.weltator.onfire.model.ShowShareResponse;
import com.weltator.onfire.model.StatsResponse;
import com.weltator.onfire.model.StringListResponse;
import com.weltator.onfire.model.StringResponse;
import com.weltator.onfire.model.SuccessResponse;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.model.TagResponse;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.TeamResponse;
import com.weltator.onfire.model.TeamStatsResponse;
import com.weltator.onfire.model.ThumbListResponse;
import com.weltator.onfire.model.TopicResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.model.UserProfileResponse;
import com.weltator.onfire.model.VersionInfo;
import com.weltator.onfire.model.VideoResponse;
import com.weltator.onfire.model.WeekNavigationResponse;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit API service interface. Each method corresponds to an endpoint.
 */
public interface ApiService {

    // ==================== Auth & User ====================

    @POST("api/user/info")
    Call<TaskResponse> getUserInfo();

    @FormUrlEncoded
    @Headers("cache-control: no-cache")
    @POST("api/user/login")
    Call<TaskResponse> loginUser(
            @Field("phone") String phone,
            @Field("password") String password);

    /**
     * A POST with no parameters. Retrofit sends an empty request body, because OkHttp requires a
     * body for POST.
     */
    @POST("api/user/logout")
    Call<BaseResponse2> logout();

    @FormUrlEncoded
    @Headers("cache-control: no-cache")
    @POST("api/user/regist")
    Call<BaseResponse2> registerUser(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password,
            @Field("login_type") String loginType,
            @Field("other_uid") String otherUid,
            @Field("screen_name") String screenName,
            @Field("sex") String sex,
            @Field("headimgurl") String avatarUrl);

    /**
     * Posts to the same path as registerUser but sends only phone, code and newpassword. The two
     * requests therefore differ only in which fields the body carries.
     */
    @FormUrlEncoded
    @Headers("cache-control: no-cache")
    @POST("api/user/regist")
    Call<BaseResponse2> resetPassword(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("newpassword") String newPassword);

    /**
     * Sends the same three form fields as registerOtherUser but to a different path, and both
     * results are read as TaskResponse. Callers choose between them by endpoint, not by arguments.
     */
    @FormUrlEncoded
    @POST("api/user/pre_login")
    Call<TaskResponse> preLogin(
            @Field("login_type") String loginType,
            @Field("access_token") String accessToken,
            @Field("openid") String openid);

    /**
     * Same field set and response type as preLogin, on the other_regist path.
     */
    @FormUrlEncoded
    @POST("api/user/other_regist")
    Call<TaskResponse> registerOtherUser(
            @Field("login_type") String loginType,
            @Field("access_token") String accessToken,
            @Field("openid") String openid);

    /**
     * sex is an int. Retrofit turns it into text with its string form, so 1 is sent as sex=1. A
     * null String argument drops only that field, and the int is always sent.
     */
    @FormUrlEncoded
    @POST("api/user/edit")
    Call<TaskResponse> editUserProfile(
            @Field("screen_name") String screenName,
            @Field("headimgurl") String headImgUrl,
            @Field("sex") int sex,
            @Field("intro") String intro,
            @Field("city") String city);

    /**
     * Uses the same edit path as editUserProfile but sends only the banner field. The profile
     * fields are absent from this body, not blanked.
     */
    @FormUrlEncoded
    @POST("api/user/edit")
    Call<TaskResponse> editBanner(@Field("banner") String banner);

    /**
     * Three form fields, with the same phone-and-code pair that registerUser and resetPassword
     * send.
     */
    @FormUrlEncoded
    @POST("api/user/bind_phone")
    Call<BaseResponse2> bindPhone(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password);

    /**
     * A GET, so phone travels in the URL as ?phone=..., not in a body. A null phone makes Retrofit
     * omit the parameter.
     */
    @GET("api/captcha/send_code")
    Call<BaseResponse2> sendCaptchaCode(@Query("phone") String phone);

    @GET("http://oss.cdn-host.example/config/android/v1/version.json")
    Call<VersionInfo> getVersion();

    /**
     * A POST whose parameters are all in the URL. len=20 is fixed, and offset is appended as a
     * query parameter, so an offset of 40 gives api/user/message_roll?len=20&offset=40, sent with
     * an empty body.
     */
    @POST("api/user/message_roll?len=20")
    Call<MessageListResponse2> getUserMessageRoll(@Query("offset") String offset);

    /**
     * Both ids go in the form body, and the answer is read as BooleanResponse3.
     */
    @FormUrlEncoded
    @POST("api/user/has_black_user")
    Call<BooleanResponse3> hasBlackUser(
            @Field("userid") String userid,
            @Field("blackuserid") String blackuserid);

    /**
     * A parameterless GET whose only query value, p=pc, is fixed in the path.
     */
    @GET("api/of_rank/index?p=pc")
    Call<ContributionListResponse> getOfRankIndex();

    /**
     * Takes the same two fields as hasBlackUser and removeBlackUser. The path alone decides
     * whether the pair is added, removed or checked.
     */
    @FormUrlEncoded
    @POST("api/user/add_black")
    Call<BaseResponse2> addBlackUser(
            @Field("userid") String userid,
            @Field("blackuserid") String blackuserid);

    /**
     * The inverse path to addBlackUser, with identical fields.
     */
    @FormUrlEncoded
    @POST("api/user/remove_black")
    Call<BaseResponse2> removeBlackUser(
            @Field("userid") String userid,
            @Field("blackuserid") String blackuserid);

    /**
     * Each map entry becomes one form field, in the map's iteration order. A null key or value
     * makes Retrofit throw IllegalArgumentException when the request is built, and an empty map
     * produces an empty form body.
     */
    @FormUrlEncoded
    @POST("api/report/create")
    Call<BaseResponse2> createReport(@FieldMap Map<String, String> params);

    /**
     * Six form fields, sent in declaration order. Null arguments are dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/app/reg_v2")
    Call<BaseResponse2> registerApp(
            @Field("clientid") String clientId,
            @Field("devicename") String deviceName,
            @Field("deviceversion") String deviceVersion,
            @Field("devicemodel") String deviceModel,
            @Field("appversion") String appVersion,
            @Field("idfaadfa") String idfa);

    /**
     * The form field names steamid and idfaadfa are sent exactly as written, whatever the Java
     * parameter names are.
     */
    @FormUrlEncoded
    @POST("api/q_live/update_state")
    Call<BaseResponse2> updateLiveState(
            @Field("state") String state,
            @Field("steamid") String steamId,
            @Field("idfaadfa") String idfaadfa);

    /**
     * A GET keyed by steamid, with the result read into FollowStatusResponse. getLiveDetail sends
     * the same key as a POST form field instead.
     */
    @GET("api/q_live/info")
    Call<FollowStatusResponse> getLiveInfo(@Query("steamid") String steamId);

    /**
     * Takes no arguments and is read into the same LiveResponse type as createLiveRecord and
     * getLiveDetail.
     */
    @GET("api/q_live/last_record")
    Call<LiveResponse> getLastRecord();

    /**
     * The leading slash resolves the path from the host root, so any path prefix in the base URL
     * is dropped. A base URL ending in /x/ gives /api/q_live/create here, while its neighbours
     * resolve to /x/api/q_live/....
     */
    @FormUrlEncoded
    @POST("/api/q_live/create")
    Call<LiveResponse> createLiveRecord(
            @Field("name") String name,
            @Field("thumb") String thumb,
            @Field("idfaadfa") String idfaadfa);

    /**
     * Both arguments are query parameters. A null offset is omitted rather than sent as an empty
     * value.
     */
    @GET("api/q_live/ranking")
    Call<RankResponse> getLiveRanking(
            @Query("recordid") String recordId,
            @Query("offset") String offset);

    /**
     * The map entries are appended after the fixed len=20&singleMatch=1. A map containing len adds
     * a second len parameter instead of replacing the first, so {offset=0} gives
     * ...?len=20&singleMatch=1&offset=0. A null key or value throws when the request is built.
     */
    @GET("api/news/roll?len=20&singleMatch=1")
    Call<TagFeedResponse> getNewsRoll(@QueryMap Map<String, String> params);

    /**
     * Works the same way as getNewsRoll on the manRoll path, with len=20 fixed and no singleMatch
     * parameter.
     */
    @GET("api/news/manRoll?len=20")
    Call<TagFeedResponse> getManNews(@QueryMap Map<String, String> params);

    /**
     * len and offset are Strings here, so the caller formats the numbers, for example "20" and
     * "0".
     */
    @GET("api/comment/pop?p=nba")
    Call<CommentPage> getPopComments(
            @Query("matchid") String matchId,
            @Query("len") String len,
            @Query("offset") String offset);

    /**
     * Parameter order in the URL follows declaration order: p=circle, then userid, offset and len.
     */
    @GET("api/user/posts?p=circle")
    Call<FeedResponse> getUserPosts(@Query("userid") String userid,
                                    @Query("offset") String offset,
                                    @Query("len") String len);

    /**
     * Two form fields whose names are fixed by the annotations.
     */
    @FormUrlEncoded
    @POST("api/vote/answer")
    Call<BaseResponse2> answerVote(
            @Field("voteid") String voteId,
            @Field("answerid") String answerId);

    /**
     * All four values are Strings, so counts such as concurrency and count are sent exactly as the
     * caller formats them.
     */
    @FormUrlEncoded
    @POST("api/praise/en")
    Call<BaseResponse2> praise(
            @Field("type") String type,
            @Field("otherid") String otherId,
            @Field("concurrency") String concurrency,
            @Field("count") String count);

    // ==================== Articles ====================

    @GET("api/detail/get?p=article")
    Call<ArticleResponse> getArticleDetail(@Query("articleid") String articleId);

    /**
     * hotlen is an int and is always present, while a null articleid or offset is simply left out
     * of the URL.
     */
    @GET("api/list/get?p=comment")
    Call<CommentPage> getCommentList(
            @Query("articleid") String articleId,
            @Query("hotlen") int hotLen,
            @Query("offset") String offset);

    /**
     * This method and getUserCommentListByType share one path and differ only in the Java type of
     * type. Java picks between them by the argument type, and an int 3 and a String "3" both
     * produce type=3.
     */
    @GET("api/u_list/get?p=comment")
    Call<CommentPage> getUserCommentList(
            @Query("articleid") String articleId,
            @Query("hotlen") int hotLen,
            @Query("offset") String offset,
            @Query("type") int type);

    /**
     * The String form of type accepts values an int cannot carry. A null type omits the parameter,
     * which the int version can never do.
     */
    @GET("api/u_list/get?p=comment")
    Call<CommentPage> getUserCommentListByType(
            @Query("articleid") String articleId,
            @Query("hotlen") int hotLen,
            @Query("offset") String offset,
            @Query("type") String type);

    /**
     * A POST that carries everything in the URL: p=comment and len=20 are fixed, offset is
     * appended, and the body is empty.
     */
    @POST("api/list/reply_user?p=comment&len=20")
    Call<CommentPage> getReplyUserComments(@Query("offset") String offset);

    /**
     * inc and type are ints and are always sent, so inc=-1 is sent as inc=-1.
     */
    @FormUrlEncoded
    @POST("api/u_praise/inc?p=comment")
    Call<BaseResponse2> incrementUserPraise(
            @Field("cid") String cid,
            @Field("inc") int inc,
            @Field("type") int type);

    /**
     * Same path as createReplyToParent, without parent_cid. Passing null for a field drops it, so
     * the two requests can also come from one method with optional fields.
     */
    @FormUrlEncoded
    @POST("api/reply/create?p=comment")
    Call<ScoreResultResponse> createReply(
            @Field("articleid") String articleId,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa);

    /**
     * Adds parent_cid between articleid and content. The server reads fields by name, so their
     * order has no meaning beyond the body's layout.
     */
    @FormUrlEncoded
    @POST("api/reply/create?p=comment")
    Call<ScoreResultResponse> createReplyToParent(
            @Field("articleid") String articleId,
            @Field("parent_cid") String parentCid,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa);

    /**
     * The int-typed variant of createUserReplyTyped. Both post to u_reply/create with the same six
     * field names.
     */
    @FormUrlEncoded
    @POST("api/u_reply/create?p=comment")
    Call<ScoreResultResponse> createUserReply(
            @Field("articleid") String articleId,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa,
            @Field("type") int type);

    /**
     * The String type lets a caller send a non-numeric value, or leave type out by passing null.
     */
    @FormUrlEncoded
    @POST("api/u_reply/create?p=comment")
    Call<ScoreResultResponse> createUserReplyTyped(
            @Field("articleid") String articleId,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa,
            @Field("type") String type);

    /**
     * Combines a parent_cid reply with an int type, which is always sent.
     */
    @FormUrlEncoded
    @POST("api/u_reply/create?p=comment")
    Call<ScoreResultResponse> createUserReplyToParent(
            @Field("articleid") String articleId,
            @Field("parent_cid") String parentCid,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa,
            @Field("type") int type);

    /**
     * Identical to createUserReplyToParent except that type is a String, so null drops the field.
     */
    @FormUrlEncoded
    @POST("api/u_reply/create?p=comment")
    Call<ScoreResultResponse> createUserReplyToParentTyped(
            @Field("articleid") String articleId,
            @Field("parent_cid") String parentCid,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa,
            @Field("type") String type);

    /**
     * The same endpoint as createUserReply but without atuserids or dataurl, and with idfaadfa
     * first. The response is read as BaseResponse2, so only the fields that type declares are
     * available to the caller.
     */
    @FormUrlEncoded
    @POST("api/u_reply/create?p=comment")
    Call<BaseResponse2> postUserComment(
            @Field("idfaadfa") String idfa,
            @Field("articleid") String articleId,
            @Field("content") String content,
            @Field("type") String type);

    /**
     * Page size 12 is fixed in the path, and only offset varies between pages.
     */
    @GET("api/tag/tag_news?p=article&len=12")
    Call<TagFeedResponse> getTagNews(@Query("offset") String offset);

    /**
     * Uses the same TagFeedResponse paging shape as getTagNews, with an offset and no fixed len.
     */
    @GET("api/read/roll?p=article")
    Call<TagFeedResponse> getReadRoll(@Query("offset") String offset);

    /**
     * Keyed by article id, with the result read into NewsResponse, not TagFeedResponse.
     */
    @GET("api/track/roll?p=article")
    Call<NewsResponse> getTrackRoll(@Query("articleid") String articleId);

    /**
     * getPayInfo and getPaySign take the same articleid. One returns purchase details, and the
     * other returns a single string value in StringResponse.
     */
    @GET("api/pay/info?p=article")
    Call<PurchaseResponse> getPayInfo(@Query("articleid") String articleId);

    @GET("api/pay/pay_sign?p=article")
    Call<StringResponse> getPaySign(@Query("articleid") String articleId);

    /**
     * keyword is percent-encoded into the query, so a space is sent as %20. len=12 is fixed.
     */
    @GET("api/search/get?p=article&len=12")
    Call<TagFeedResponse> searchArticles(
            @Query("keyword") String keyword,
            @Query("offset") String offset);

    /**
     * Adds an article to favourites using the same two fields as removeFavArticle. Only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("api/fav_article/add")
    Call<BaseResponse2> addFavArticle(
            @Field("articleid") String articleId,
            @Field("type") String type);

    /**
     * The inverse of addFavArticle.
     */
    @FormUrlEncoded
    @POST("api/fav_article/del")
    Call<BaseResponse2> removeFavArticle(
            @Field("articleid") String articleId,
            @Field("type") String type);

    /**
     * Note the camel-case gameId query name, unlike the lower-case ids used elsewhere.
     */
    @GET("api/game/share?p=guess")
    Call<ArticleResponse2> getGameShare(@Query("gameId") String gameId);

    /**
     * Fixed page size 10, with offset supplied by the caller.
     */
    @GET("api/fav_article/roll_v2?len=10")
    Call<ArticleListResponse2> getFavRoll(@Query("offset") String offset);

    /**
     * tag and offset are both query parameters, so an empty tag string is sent as tag= rather than
     * omitted.
     */
    @GET("api/tag/news?p=article")
    Call<TagFeedResponse> getTagNewsList(
            @Query("tag") String tag,
            @Query("offset") String offset);

    /**
     * The query order is len, offset, matchid after the fixed p=article.
     */
    @GET("api/match/news?p=article")
    Call<ArticleListResponse> getMatchNews(
            @Query("len") String len,
            @Query("offset") String offset,
            @Query("matchid") String matchId);

    // ==================== Diamond / Reward ====================

    @GET("api/score/current?p=small")
    Call<RewardInfo> getScoreCurrent();

    /**
     * Declares len before offset, while getScoreLog declares offset before len. The server reads
     * the fields by name, but callers must pass the arguments in each method's own order or the
     * two values are swapped.
     */
    @FormUrlEncoded
    @POST("api/diamond/log?p=small")
    Call<PagedScoreList> getDiamondLog(
            @Field("len") String len,
            @Field("offset") String offset);

    /**
     * Same shape as getDiamondLog, with the parameters in the opposite order.
     */
    @FormUrlEncoded
    @POST("api/score/log?p=small")
    Call<PagedScoreList> getScoreLog(
            @Field("offset") String offset,
            @Field("len") String len);

    /**
     * Four String form fields. The charge details come back in ChargeResponse.
     */
    @FormUrlEncoded
    @POST("api/reward/create_charge?p=article")
    Call<ChargeResponse> createRewardCharge(
            @Field("price") String price,
            @Field("otherid") String otherId,
            @Field("touserid") String toUserId,
            @Field("type") String type);

    /**
     * The field names orderNo and chId are camel-case and must match exactly.
     */
    @FormUrlEncoded
    @POST("api/reward/result?p=article")
    Call<ContentResponse> getRewardResult(
            @Field("orderNo") String orderNo,
            @Field("chId") String chId);

    /**
     * The map supplies every form field. A null key or value throws before the request is sent.
     */
    @FormUrlEncoded
    @POST("api/user/take?p=guess")
    Call<BaseResponse2> takeGuessReward(@FieldMap Map<String, String> params);

    /**
     * A single camel-case gameId field, with the result read into QuizResponse.
     */
    @FormUrlEncoded
    @POST("api/day_game/take?p=guess")
    Call<QuizResponse> takeDayGameReward(@Field("gameId") String gameId);

    /**
     * Three String fields with camel-case names: warId and winStr, plus quantity.
     */
    @FormUrlEncoded
    @POST("api/star_war/take?p=fantasy")
    Call<BaseResponse2> takeStarWarReward(
            @Field("warId") String warId,
            @Field("winStr") String winStr,
            @Field("quantity") String quantity);

    /**
     * A POST with no arguments, so Retrofit sends an empty body, and the result is read into
     * BannerList.
     */
    @POST("api/score/tasks?p=small")
    Call<BannerList> getScoreTasks();

    /**
     * The five on_share_* and onLaunch reports have the same shape: one idfaadfa field and a
     * ScoreResultResponse result. Only the path names the event being reported.
     */
    @FormUrlEncoded
    @POST("api/score/on_share_news?p=small")
    Call<ScoreResultResponse> reportShareNews(@Field("idfaadfa") String idfa);

    /**
     * Same shape as reportShareNews, on the fantasy-share path.
     */
    @FormUrlEncoded
    @POST("api/score/on_share_fantasy?p=small")
    Call<ScoreResultResponse> reportShareFantasy(@Field("idfaadfa") String idfa);

    /**
     * Same shape, on the activity-share path.
     */
    @FormUrlEncoded
    @POST("api/score/on_share_activity?p=small")
    Call<ScoreResultResponse> reportShareActivity(@Field("idfaadfa") String idfa);

    /**
     * Same shape, but the path uses the camel-case onLaunch.
     */
    @FormUrlEncoded
    @POST("api/score/onLaunch?p=small")
    Call<ScoreResultResponse> reportOnLaunch(@Field("idfaadfa") String idfa);

    /**
     * Same shape, on the post-share path.
     */
    @FormUrlEncoded
    @POST("api/score/on_share_post?p=small")
    Call<ScoreResultResponse> reportSharePost(@Field("idfaadfa") String idfa);

    /**
     * A GET by gameId whose result is read into VideoResponse.
     */
    @GET("api/day_game/info?p=guess")
    Call<VideoResponse> getDayGameInfo(@Query("gameId") String gameId);

    /**
     * A parameterless POST with an empty body, read into RewardResponse.
     */
    @POST("api/message/detail")
    Call<RewardResponse> getMessageDetail();

    /**
     * Shares FeedPage2 and the userid/offset/len triple with getPraiseMessages and getAtMessages.
     */
    @GET("api/message/reward_roll")
    Call<FeedPage2> getRewardRolls(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    // ==================== Shop ====================

    @GET("api/products/index?p=small")
    Call<CategoryResponse2> getProductsIndex();

    /**
     * product_id is the only variable, and it is read into the same ArticleResponse2 type as
     * getGameShare.
     */
    @GET("api/products/share_info?p=small")
    Call<ArticleResponse2> getShareInfo(@Query("product_id") String productId);

    /**
     * Takes no arguments, with p=mall fixed.
     */
    @GET("api/product/gift_roll?p=mall")
    Call<DiamondGoodsResponse> getGiftRoll();

    /**
     * Form field names use underscores (goods_id, to_userid), while the Java names are camel-case.
     */
    @FormUrlEncoded
    @POST("api/product/give_gift?p=mall")
    Call<BaseResponse2> giveGift(
            @Field("goods_id") String goodsId,
            @Field("recordid") String recordId,
            @Field("to_userid") String toUserId);

    /**
     * A GET by goods_id that returns a PriceResponse.
     */
    @GET("api/product/quantity?p=mall")
    Call<PriceResponse> getProductQuantity(@Query("goods_id") String goodsId);

    /**
     * Five form fields, including the delivery name, phone and address. goods_count is a String,
     * so the caller formats the quantity.
     */
    @FormUrlEncoded
    @POST("api/product/buy?p=mall")
    Call<OrderResponse> buyProduct(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("goods_id") String goodsId,
            @Field("goods_count") String goodsCount);

    /**
     * A parameterless GET read into CourseCatalog.
     */
    @GET("api/product/fantasy?p=mall")
    Call<CourseCatalog> getFantasyProducts();

    /**
     * A parameterless GET read into ContactResponse.
     */
    @GET("api/user/last_addr?p=mall")
    Call<ContactResponse> getLastAddress();

    /**
     * Posts chId and payNo, whose camel-case names must match exactly.
     */
    @FormUrlEncoded
    @POST("api/user/pay_result?p=mall")
    Call<BaseResponse2> confirmPayResult(
            @Field("chId") String chId,
            @Field("payNo") String payNo);

    /**
     * Paging by offset and len sent as form fields in a POST, not as query parameters.
     */
    @FormUrlEncoded
    @POST("api/user/order_roll?p=mall")
    Call<GoodsPage> getOrderRoll(
            @Field("offset") String offset,
            @Field("len") String len);

    // ==================== Circle ====================

    @GET("api/post/roll?p=circle")
    Call<FeedResponse> getPostRoll(
            @Query("topicid") String topicId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * hotlen=5 is fixed. order is appended after postid, offset and len, so a null order is simply
     * left out.
     */
    @GET("api/comment/roll?p=circle&hotlen=5")
    Call<CommentResponse> getPostComments(
            @Query("postid") String postId,
            @Query("offset") String offset,
            @Query("len") String len,
            @Query("order") String order);

    /**
     * Like the other circle writes that take a map, the caller builds the field set. Null entries
     * throw when the request is built.
     */
    @FormUrlEncoded
    @POST("api/post/del?p=circle")
    Call<BaseResponse2> deletePost(@FieldMap Map<String, String> params);

    /**
     * Same path as replyToCommentCircleResult, read as BaseResponse2 instead of
     * ScoreResultResponse.
     */
    @FormUrlEncoded
    @POST("api/comment/reply?p=circle")
    Call<BaseResponse2> replyToCommentCircle(@FieldMap Map<String, String> params);

    /**
     * Takes the same map-driven body as unpraisePost. Only the path differs.
     */
    @FormUrlEncoded
    @POST("api/post/praise?p=circle")
    Call<BaseResponse2> praisePost(@FieldMap Map<String, String> params);

    /**
     * The inverse of praisePost.
     */
    @FormUrlEncoded
    @POST("api/post/de_praise?p=circle")
    Call<BaseResponse2> unpraisePost(@FieldMap Map<String, String> params);

    /**
     * maxPraiseCount=80 is fixed in the path, and postid is appended after it.
     */
    @GET("api/post/detail?p=circle&maxPraiseCount=80")
    Call<ArticleDetailResponse> getPostDetail(@Query("postid") String postId);

    /**
     * The map supplies every field of the new post. Nothing is added by this method.
     */
    @FormUrlEncoded
    @POST("api/post/create?p=circle")
    Call<BaseResponse2> createPost(@FieldMap Map<String, String> params);

    /**
     * A POST whose form body comes entirely from the map. The profile is returned in
     * UserProfileResponse.
     */
    @FormUrlEncoded
    @POST("api/user/detail?p=circle")
    Call<UserProfileResponse> getUserDetail(@FieldMap Map<String, String> params);

    /**
     * One friendid field. unfollowUser sends the same field to de_follow.
     */
    @FormUrlEncoded
    @POST("api/user/follow?p=circle")
    Call<BaseResponse2> followUser(@Field("friendid") String friendId);

    /**
     * The inverse of followUser.
     */
    @FormUrlEncoded
    @POST("api/user/de_follow?p=circle")
    Call<BaseResponse2> unfollowUser(@Field("friendid") String friendId);

    /**
     * Same query triple as getFriends. Only the path differs.
     */
    @GET("api/user/followers?p=circle")
    Call<PagedListResponse> getFollowers(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Same shape as getFollowers, on the friends path.
     */
    @GET("api/user/friends?p=circle")
    Call<PagedListResponse> getFriends(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Has no offset or len, so every request asks for a single unpaged result.
     */
    @GET("api/user/searchFriends?p=circle")
    Call<PagedListResponse> searchFriends(@Query("keyword") String keyword);

    /**
     * A parameterless GET with p=circle fixed.
     */
    @GET("api/user/last_topic?p=circle")
    Call<TopicResponse> getLastTopic();

    /**
     * Returns CategoryResponse, while getTopicHome returns TopicsResponse. Both take no arguments.
     */
    @GET("api/topic/all?p=circle")
    Call<CategoryResponse> getAllTopics();

    @GET("api/topic/home?p=circle")
    Call<TopicsResponse> getTopicHome();

    /**
     * One topicid query parameter, read into DetailResponse.
     */
    @GET("api/topic/detail?p=circle")
    Call<DetailResponse> getTopicDetail(@Query("topicid") String topicId);

    /**
     * Map-driven pair with unfollowTopic. Null map entries throw.
     */
    @FormUrlEncoded
    @POST("api/topic/follow?p=circle")
    Call<BaseResponse2> followTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/topic/de_follow?p=circle")
    Call<BaseResponse2> unfollowTopic(@FieldMap Map<String, String> params);

    /**
     * Checks the follow state by topicid through a GET, with no form body.
     */
    @GET("api/topic/is_follow?p=circle")
    Call<BooleanResponse> isFollowingTopic(@Query("topicid") String topicId);

    /**
     * excludeids is sent as one string exactly as the caller builds it.
     */
    @GET("api/post/hot?p=circle")
    Call<FeedResponse> getHotPosts(
            @Query("excludeids") String excludeIds,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * offset and len as query strings, read into FeedResponse.
     */
    @GET("api/topic/isNew?p=circle")
    Call<FeedResponse> getNewTopics(
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * The token request body comes entirely from the map.
     */
    @FormUrlEncoded
    @POST("api/im/get_token?p=circle")
    Call<LoginResponse> getImToken(@FieldMap Map<String, String> params);

    /**
     * Same FeedResponse shape as getPostRoll, without a topic filter.
     */
    @GET("api/user/follow_posts?p=circle")
    Call<FeedResponse> getFollowPosts(
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Map-driven, unlike incrementComment, whose cid and inc are fixed fields.
     */
    @FormUrlEncoded
    @POST("api/comment/inc?p=circle")
    Call<BaseResponse2> incrementCommentCircle(@FieldMap Map<String, String> params);

    /**
     * Same path and map as replyToCommentCircle, but read into ScoreResultResponse.
     */
    @FormUrlEncoded
    @POST("api/comment/reply?p=circle")
    Call<ScoreResultResponse> replyToCommentCircleResult(@FieldMap Map<String, String> params);

    /**
     * type=9 is fixed in the path, so no other type can be requested through this method. The
     * query order is p, type, len, articleid, offset.
     */
    @GET("api/u_list/latest?p=comment&type=9")
    Call<CommentPage> getLatestComments(
            @Query("len") String len,
            @Query("articleid") String articleId,
            @Query("offset") String offset);

    /**
     * Same fixed type=9 and arguments as getLatestComments, on the get path instead of latest.
     */
    @GET("api/u_list/get?p=comment&type=9")
    Call<CommentPage> getCommentListType9(
            @Query("len") String len,
            @Query("articleid") String articleId,
            @Query("offset") String offset);

    /**
     * recordid and maxtype are query strings, read into ContentResponse2.
     */
    @GET("api/u_live/latest_event?p=live")
    Call<ContentResponse2> getLatestEvent(
            @Query("recordid") String recordId,
            @Query("maxtype") String maxtype);

    /**
     * Adds a time parameter to the latest_event arguments and returns an ActivityPage.
     */
    @GET("api/u_live/events?p=live")
    Call<ActivityPage> getLiveEvents(
            @Query("recordid") String recordId,
            @Query("maxtype") String maxtype,
            @Query("time") String time);

    // ==================== NBA / CBA / Match ====================

    @GET("/api/comment/get?p=nba")
    Call<CommentPage> getComments(
            @Query("articleid") String articleId,
            @Query("hotlen") int hotLen,
            @Query("offset") String offset);

    /**
     * Comments newer than offset (a time in seconds), beside getComments on the same path family.
     */
    @GET("/api/comment/latest?p=nba")
    Call<CommentPage> getNewestComments(
            @Query("articleid") String articleId,
            @Query("len") String len,
            @Query("offset") String offset);

    /**
     * Replies here go to comment/reply with p=nba, not to reply/create. Passing null for an
     * optional field drops it.
     */
    @FormUrlEncoded
    @POST("api/comment/reply?p=nba")
    Call<ScoreResultResponse> replyToComment(
            @Field("articleid") String articleId,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa);

    /**
     * The parent_cid variant of replyToComment on the same path.
     */
    @FormUrlEncoded
    @POST("api/comment/reply?p=nba")
    Call<ScoreResultResponse> replyToCommentWithParent(
            @Field("articleid") String articleId,
            @Field("parent_cid") String parentCid,
            @Field("content") String content,
            @Field("atuserids") String atUserIds,
            @Field("dataurl") String dataUrl,
            @Field("idfaadfa") String idfa);

    /**
     * inc is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/comment/inc?p=nba")
    Call<BaseResponse2> incrementComment(
            @Field("cid") String cid,
            @Field("inc") int inc);

    /**
     * Same cid and inc fields as incrementComment, on the praise path with p=comment.
     */
    @FormUrlEncoded
    @POST("api/praise/inc?p=comment")
    Call<BaseResponse2> incrementPraise(
            @Field("cid") String cid,
            @Field("inc") int inc);

    /**
     * type=2 and len=12 are fixed, and otherid and offset are appended after them.
     */
    @GET("api/praise/roll?type=2&len=12")
    Call<ConcurrencyPage> getPraiseRoll(
            @Query("otherid") String otherId,
            @Query("offset") String offset);

    /**
     * The four message rolls take the same userid/offset/len triple. This one and getReplyMessages
     * read into CommentListResponse.
     */
    @GET("api/message/comment_roll")
    Call<CommentListResponse> getCommentMessages(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Same shape as getCommentMessages, on the reply path.
     */
    @GET("api/message/reply_roll")
    Call<CommentListResponse> getReplyMessages(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Reads into FeedPage2 like getAtMessages and getRewardRolls.
     */
    @GET("api/message/praise_roll")
    Call<FeedPage2> getPraiseMessages(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Same shape as getPraiseMessages, on the at path.
     */
    @GET("api/message/at_roll")
    Call<FeedPage2> getAtMessages(
            @Query("userid") String userId,
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * getMatchRollBefore and getMatchRollAfter take the same date_num and channel and differ only
     * in path.
     */
    @GET("api/match/roll_before?p=nba")
    Call<ScheduleResponse> getMatchRollBefore(
            @Query("date_num") String dateNum,
            @Query("channel") String channel);

    /**
     * Same arguments as getMatchRollBefore.
     */
    @GET("api/match/roll_after?p=nba")
    Call<ScheduleResponse> getMatchRollAfter(
            @Query("date_num") String dateNum,
            @Query("channel") String channel);

    /**
     * Takes only channel, with no date_num.
     */
    @GET("api/match/roll_v2?p=nba")
    Call<ScheduleResponse> getMatchRollV2(@Query("channel") String channel);

    /**
     * A POST of date_num alone, with the result read into LaunchResponse.
     */
    @FormUrlEncoded
    @POST("api/user/lineup?p=nba")
    Call<LaunchResponse> getUserLineup(@Field("date_num") String dateNum);

    /**
     * Exactly five player ids, each a separate form field from playerid1 to playerid5. A null id
     * drops that field instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("api/user/updateLineup?p=nba")
    Call<SuccessResponse> updateLineup(
            @Field("date_num") String dateNum,
            @Field("playerid1") String playerId1,
            @Field("playerid2") String playerId2,
            @Field("playerid3") String playerId3,
            @Field("playerid4") String playerId4,
            @Field("playerid5") String playerId5);

    /**
     * date_num and type as query strings.
     */
    @GET("api/game_rank?p=nba")
    Call<ScoreResponse> getGameRank(
            @Query("date_num") String dateNum,
            @Query("type") String type);

    /**
     * Keyed by date_num and userid, read into PercentResponse.
     */
    @GET("api/game_rank/win_percent?p=nba")
    Call<PercentResponse> getWinPercent(
            @Query("date_num") String dateNum,
            @Query("userid") String userId);

    /**
     * Two team ids in one request, read into NumberResponse.
     */
    @GET("api/team/praise_num?p=nba")
    Call<NumberResponse> getTeamPraiseNum(
            @Query("teamid1") String teamId1,
            @Query("teamid2") String teamId2);

    /**
     * One teamid form field.
     */
    @FormUrlEncoded
    @POST("api/team/praise?p=nba")
    Call<BaseResponse2> praiseTeam(@Field("teamid") String teamId);

    /**
     * Three query strings: date, late and maxOnFire.
     */
    @GET("api/match/teamsAndPlayersAtDate?p=nba")
    Call<MatchDetailResponse2> getTeamsAndPlayersAtDate(
            @Query("date") String date,
            @Query("late") String late,
            @Query("maxOnFire") String maxOnFire);

    /**
     * Takes only matchid. refreshManPbp and getMoreManPbp add seqNum to the same matchid.
     */
    @GET("api/match/man_pbp?p=nba")
    Call<PlayByPlayData> getManPbp(@Query("matchid") String matchId);

    /**
     * Same arguments as getMoreManPbp. The path alone selects refresh or more.
     */
    @GET("api/match/refresh_man_pbp?p=nba")
    Call<PlayByPlayData> refreshManPbp(
            @Query("matchid") String matchId,
            @Query("seqNum") String seqNum);

    /**
     * Same arguments as refreshManPbp.
     */
    @GET("api/match/more_man_pbp?p=nba")
    Call<PlayByPlayData> getMoreManPbp(
            @Query("matchid") String matchId,
            @Query("seqNum") String seqNum);

    /**
     * A parameterless GET read into WeekNavigationResponse.
     */
    @GET("api/match/today_dates?p=nba")
    Call<WeekNavigationResponse> getTodayDates();

    /**
     * A full URL with path substituted into {path}, so getStatsConfig("team", 7) requests
     * .../stats/v1/config/team.json?v=7. Each new v value gives a distinct URL that an HTTP cache
     * treats as a separate resource. A null path throws IllegalArgumentException.
     */
    @GET("http://oss.cdn-host.example/stats/v1/config/{path}.json")
    Call<ColumnResponse> getStatsConfig(
            @Path("path") String path,
            @Query("v") long version);

    /**
     * Same substitution as getStatsConfig under the data folder, read into BoxScoreResponse.
     */
    @GET("http://oss.cdn-host.example/stats/v1/data/{dataurl}.json")
    Call<BoxScoreResponse> getStatsData(
            @Path("dataurl") String dataUrl,
            @Query("v") long version);

    /**
     * The cba counterpart of getStatsConfig. Only the folder segment of the URL differs.
     */
    @GET("http://oss.cdn-host.example/stats/cba/v1/config/{path}.json")
    Call<ColumnResponse> getCbaStatsConfig(
            @Path("path") String path,
            @Query("v") long version);

    /**
     * The cba counterpart of getStatsData.
     */
    @GET("http://oss.cdn-host.example/stats/cba/v1/data/{dataurl}.json")
    Call<BoxScoreResponse> getCbaStatsData(
            @Path("dataurl") String dataUrl,
            @Query("v") long version);

    /**
     * A fixed full URL with no arguments.
     */
    @GET("http://oss.cdn-host.example/config/android/v1/launch.json")
    Call<LaunchScreen> getLaunchConfig();

    /**
     * A fixed full URL. time is appended as the only query parameter.
     */
    @GET("http://oss.cdn-host.example/config/android/v2.5.3/config.json")
    Call<AppConfig> getAppConfig(@Query("time") String time);

    /**
     * A parameterless GET read into FlagResponse.
     */
    @GET("api/user/has_auth?p=live")
    Call<FlagResponse> getAuthStatus();

    // ==================== Images / Voice ====================

    @Multipart
    @POST("api/image/upload")
    Call<ImageInfo> uploadImage(
            @Part("upfile\"; filename=\"image.jpg\"") RequestBody file,
            @Part("type") String type);

    @POST("api/image/upload")
    Call<ImageMeta> uploadImageBody(@Body MultipartBody body);

    /**
     * Each map key becomes the name of one part, and each RequestBody supplies that part's content
     * and media type.
     */
    @Multipart
    @POST("api/voice/upload")
    Call<ImageMeta> uploadVoice(@PartMap Map<String, RequestBody> params);

    // ==================== Fantasy / Match ====================

    @GET("api/match/more_lineup?p=fantasy")
    Call<LineupResponse> getMoreLineup(
            @Query("roomid") String roomId,
            @Query("channel") String channel,
            @Query("date_num") String dateNum,
            @Query("index") String index);

    /**
     * roomid, channel and date_num, in that query order.
     */
    @GET("api/match/in?p=fantasy")
    Call<PlayerStatsResponse> getMatchIn(
            @Query("roomid") String roomId,
            @Query("channel") String channel,
            @Query("date_num") String dateNum);

    /**
     * Six query strings. is_create and concurrency are passed through as the caller formats them.
     */
    @GET("api/match/players?p=fantasy")
    Call<TeamStatsResponse> getMatchPlayers(
            @Query("date_num") String dateNum,
            @Query("channel") String channel,
            @Query("player_count") String playerCount,
            @Query("roomid") String roomId,
            @Query("is_create") String isCreate,
            @Query("concurrency") String concurrency);

    /**
     * Takes only channel, like getRoomHome.
     */
    @GET("api/match/dates?p=fantasy")
    Call<DateInfoResponse> getMatchDates(@Query("channel") String channel);

    /**
     * Same three arguments as getMatchIn, read into MatchDetailResponse.
     */
    @GET("api/match/before?p=fantasy")
    Call<MatchDetailResponse> getMatchBefore(
            @Query("roomid") String roomId,
            @Query("channel") String channel,
            @Query("date_num") String dateNum);

    /**
     * Adds concurrency to the getMatchIn arguments and is read into RoomResponse.
     */
    @GET("api/match/game?p=fantasy")
    Call<RoomResponse> getMatchGame(
            @Query("roomid") String roomId,
            @Query("channel") String channel,
            @Query("date_num") String dateNum,
            @Query("concurrency") String concurrency);

    /**
     * Takes roomid and channel only, read into RoomResponse2.
     */
    @GET("api/match/info?p=fantasy")
    Call<RoomResponse2> getMatchInfo(
            @Query("roomid") String roomId,
            @Query("channel") String channel);

    /**
     * All player ids travel in the single playerids field, in whatever format the caller joins
     * them.
     */
    @FormUrlEncoded
    @POST("api/match/create_lineup?p=fantasy")
    Call<ShowShareResponse> createLineup(
            @Field("roomid") String roomId,
            @Field("playerids") String playerIds,
            @Field("date_num") String dateNum,
            @Field("concurrency") String concurrency);

    /**
     * allPlayers is one string field. The generated lineup comes back as a StringListResponse.
     */
    @FormUrlEncoded
    @POST("api/match/auto_create_lineup?p=fantasy")
    Call<StringListResponse> autoCreateLineup(
            @Field("date_num") String dateNum,
            @Field("roomid") String roomId,
            @Field("allPlayers") String allPlayers);

    /**
     * One channel query parameter.
     */
    @GET("api/room/home_v2?p=fantasy")
    Call<RoomListResponse> getRoomHome(@Query("channel") String channel);

    /**
     * getWeekRank and getMonthRank take the same date_num and roomid and differ only in path.
     */
    @GET("api/lineup/week_rank?p=fantasy")
    Call<OnFireUserResponse> getWeekRank(
            @Query("date_num") String dateNum,
            @Query("roomid") String roomId);

    /**
     * Same arguments as getWeekRank.
     */
    @GET("api/lineup/month_rank?p=fantasy")
    Call<OnFireUserResponse> getMonthRank(
            @Query("date_num") String dateNum,
            @Query("roomid") String roomId);

    /**
     * offset and len as query strings, read into MatchHistoryResponse.
     */
    @GET("api/lineup/roll?p=fantasy")
    Call<MatchHistoryResponse> getLineupRoll(
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Takes only offset, with no len.
     */
    @GET("api/message/roll?p=fantasy")
    Call<MessageListResponse> getMessageRoll(@Query("offset") String offset);

    /**
     * battleid, channel and concurrency as query strings, read into DateInfoResponse like
     * getMatchDates.
     */
    @GET("api/battle/dates?p=fantasy")
    Call<DateInfoResponse> getBattleDates(
            @Query("battleid") String battleId,
            @Query("channel") String channel,
            @Query("concurrency") String concurrency);

    /**
     * channel and concurrency only, read into TeamResponse.
     */
    @GET("api/battle/info?p=fantasy")
    Call<TeamResponse> getBattleInfo(
            @Query("channel") String channel,
            @Query("concurrency") String concurrency);

    /**
     * A POST of two form fields, read into MatchPosResponse.
     */
    @FormUrlEncoded
    @POST("api/random/position?p=fantasy")
    Call<MatchPosResponse> getRandomPosition(
            @Field("channel") String channel,
            @Field("date_num") String dateNum);

    /**
     * channel=1 is fixed in the path, so only date_num varies.
     */
    @GET("api/random/players?p=fantasy&channel=1")
    Call<PlayerListResponse> getRandomPlayers(@Query("date_num") String dateNum);

    /**
     * One posid query parameter, read into PlayerStatsResponse2.
     */
    @GET("api/random/score?p=fantasy")
    Call<PlayerStatsResponse2> getRandomScore(@Query("posid") String posId);

    /**
     * playerids is a single joined string, sent with an id form field.
     */
    @FormUrlEncoded
    @POST("api/random/create_pos?p=fantasy")
    Call<BaseResponse2> createPosition(
            @Field("playerids") String playerIds,
            @Field("id") String id);

    /**
     * Returns the same MatchInfo type as createRoom.
     */
    @GET("api/room/find?p=fantasy")
    Call<MatchInfo> findRoom(@Query("roomid") String roomId);

    /**
     * Pages by index, while getRoomTeamRoll pages by offset with len=10 fixed. Both take battleid
     * and read into JoinedBattleResponse.
     */
    @GET("api/battle/teams_roll?p=fantasy")
    Call<JoinedBattleResponse> getBattleTeamsRoll(
            @Query("battleid") String battleId,
            @Query("index") String index);

    /**
     * Fixed len=10, with battleid and offset appended.
     */
    @GET("api/room/team_roll?p=fantasy&len=10")
    Call<JoinedBattleResponse> getRoomTeamRoll(
            @Query("battleid") String battleId,
            @Query("offset") String offset);

    /**
     * One roomid form field.
     */
    @FormUrlEncoded
    @POST("api/room/quit?p=fantasy")
    Call<BaseResponse2> quitRoom(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("api/room/del?p=fantasy ")
    Call<BaseResponse2> deleteRoom(@Field("roomid") String roomId);

    /**
     * deleteMessage, agreeMessage and refuseMessage each send one id field. Only the path differs.
     */
    @FormUrlEncoded
    @POST("api/message/del?p=fantasy")
    Call<BaseResponse2> deleteMessage(@Field("id") String id);

    /**
     * Same single id field as deleteMessage.
     */
    @FormUrlEncoded
    @POST("api/message/agree?p=fantasy")
    Call<BaseResponse2> agreeMessage(@Field("id") String id);

    /**
     * Same single id field as deleteMessage.
     */
    @FormUrlEncoded
    @POST("api/message/refuse?p=fantasy")
    Call<BaseResponse2> refuseMessage(@Field("id") String id);

    /**
     * Two form fields: roomid and friendid.
     */
    @FormUrlEncoded
    @POST("api/message/invite?p=fantasy")
    Call<BaseResponse2> inviteToRoom(
            @Field("roomid") String roomId,
            @Field("friendid") String friendId);

    /**
     * Has no p parameter in the path, unlike the other message writes.
     */
    @FormUrlEncoded
    @POST("api/message/clear")
    Call<BaseResponse2> clearMessages(@Field("type") String type);

    /**
     * One roomid form field.
     */
    @FormUrlEncoded
    @POST("api/message/ask_to_join?p=fantasy")
    Call<BaseResponse2> askToJoin(@Field("roomid") String roomId);

    /**
     * memberid and roomid form fields.
     */
    @FormUrlEncoded
    @POST("api/message/weed_out?p=fantasy")
    Call<BaseResponse2> removeMember(
            @Field("memberid") String memberId,
            @Field("roomid") String roomId);

    /**
     * A parameterless GET read into ListResponse.
     */
    @GET("api/notice/roll?p=fantasy")
    Call<ListResponse> getNoticeRoll();

    /**
     * The diamond amount is a String, formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/room/recharge?p=fantasy")
    Call<BaseResponse2> rechargeRoom(
            @Field("diamond") String diamond,
            @Field("roomid") String roomId);

    /**
     * Sends steamid as a POST form field, while getLiveInfo sends it as a GET query.
     */
    @FormUrlEncoded
    @POST("api/q_live/detail")
    Call<LiveResponse> getLiveDetail(@Field("steamid") String steamId);

    /**
     * playerid and date_num as query strings.
     */
    @GET("api/player/info_v2?p=fantasy")
    Call<StatsResponse> getPlayerInfo(
            @Query("playerid") String playerId,
            @Query("date_num") String dateNum);

    /**
     * Two camel-case form fields: gameId and answerId.
     */
    @FormUrlEncoded
    @POST("api/day_game/answer?p=guess")
    Call<ResultResponse> answerDayGame(
            @Field("gameId") String gameId,
            @Field("answerId") String answerId);

    /**
     * offset and len as query strings, read into GameListResponse.
     */
    @GET("api/user/roll?p=guess")
    Call<GameListResponse> getUserRoll(
            @Query("offset") String offset,
            @Query("len") String len);

    /**
     * Nine String form fields in declaration order. A null argument is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/room/create?p=fantasy")
    Call<MatchInfo> createRoom(
            @Field("name") String name,
            @Field("thumb") String thumb,
            @Field("channel") String channel,
            @Field("player_count") String playerCount,
            @Field("currency_type") String currencyType,
            @Field("play_type") String playType,
            @Field("expire_type") String expireType,
            @Field("is_create_team") String isCreateTeam,
            @Field("intro") String intro);

    /**
     * round, concurrency and channel as form fields.
     */
    @FormUrlEncoded
    @POST("api/battle/join?p=fantasy")
    Call<BaseResponse2> joinBattle(
            @Field("round") String round,
            @Field("concurrency") String concurrency,
            @Field("channel") String channel);

    /**
     * The leading slash resolves this path from the host root and discards any base URL path
     * prefix.
     */
    @GET("/api/onfire/all_emotions")
    Call<ThumbListResponse> getAllEmotions();

    // ==================== Lottery / Game ====================

    @FormUrlEncoded
    @POST("api/game/join?p=lottery")
    Call<BaseResponse2> joinGame(
            @Field("gameid") String gameId,
            @Field("summary") String summary,
            @Field("rate") String rate,
            @Field("money_type") String moneyType,
            @Field("money_count") String moneyCount);

    // ==================== Tags ====================

    @FormUrlEncoded
    @POST("api/tag/sub?p=article")
    Call<BaseResponse2> subscribeTag(
            @Field("userid") String userId,
            @Field("tagid") String tagId);

    /**
     * Removes a tag subscription by userid and tagid, while unsubscribeTagByName uses the tag
     * field alone.
     */
    @FormUrlEncoded
    @POST("api/tag/de_sub?p=article")
    Call<BaseResponse2> unsubscribeTag(
            @Field("userid") String userId,
            @Field("tagid") String tagId);

    /**
     * A parameterless GET read into TagResponse.
     */
    @GET("api/tag/all_tags?p=article")
    Call<TagResponse> getAllTags();

    /**
     * Takes only offset, read into FeedPage.
     */
    @GET("api/tag/subscribes?p=article")
    Call<FeedPage> getTagSubscribes(@Query("offset") String offset);

    /**
     * A POST of the tag name, read into BooleanResponse2.
     */
    @FormUrlEncoded
    @POST("api/tag/is_subscribed?p=article")
    Call<BooleanResponse2> isTagSubscribed(@Field("tag") String tag);

    /**
     * Subscribes by tag name only, without a userid field.
     */
    @FormUrlEncoded
    @POST("api/tag/subscribe?p=article")
    Call<BaseResponse2> subscribeTagByName(@Field("tag") String tag);

    /**
     * The inverse of subscribeTagByName.
     */
    @FormUrlEncoded
    @POST("api/tag/de_subscribe?p=article")
    Call<BaseResponse2> unsubscribeTagByName(@Field("tag") String tag);
}
