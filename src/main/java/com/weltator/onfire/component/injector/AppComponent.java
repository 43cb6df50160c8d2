/*
 * Wires the app's dependency graph once and hands shared objects to screens, views, fragments, a
 * push receiver and a login helper, with one inject overload per type. AppComponentBuilder takes
 * the single AppModule. The private constructor then runs initialize and afterwards
 * initializeRemaining, which assign every provider and members injector field in an order where
 * each line finds the values it passes on already set. Every Provider field holds a
 * ScopedProvider, so each value, from the preference store to ApiService, is created at most once
 * per component and is shared by all its consumers. Each inject call only forwards its argument to
 * the matching injector field, which may first run a BaseActivity step and then set that type's
 * own fields.
 */
package com.weltator.onfire.component.injector;

import android.app.Application;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.weltator.onfire.App;
import com.weltator.onfire.AppMembersInjector;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.AppSettingsFactory;
import com.weltator.onfire.api.AppSettingsMembersInjector;
import com.weltator.onfire.api.PersistentCookieStore;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.api.PushIdReporterFactory;
import com.weltator.onfire.api.PushIdReporterMembersInjector;
import com.weltator.onfire.api.interceptor.LoggingInterceptor;
import com.weltator.onfire.api.interceptor.LoggingInterceptorFactory;
import com.weltator.onfire.api.interceptor.SessionInterceptor;
import com.weltator.onfire.api.interceptor.SessionInterceptorFactory;
import com.weltator.onfire.api.interceptor.SessionInterceptorMembersInjector;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.base.BaseActivity_MembersInjector;
import com.weltator.onfire.base.HomeToolbarActivity;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.di.ApiServiceFactory;
import com.weltator.onfire.di.AppModule;
import com.weltator.onfire.di.ApplicationFactory;
import com.weltator.onfire.di.BaseUrlFactory;
import com.weltator.onfire.di.CbaFactory;
import com.weltator.onfire.di.ChargeIntroFactory;
import com.weltator.onfire.di.ChargeItemsFactory;
import com.weltator.onfire.di.CircleTabFactory;
import com.weltator.onfire.di.CookieStoreFactory;
import com.weltator.onfire.di.DatabaseFactory;
import com.weltator.onfire.di.EditTextPlaceHolderFactory;
import com.weltator.onfire.di.GetuiIdFactory;
import com.weltator.onfire.di.GsonFactory;
import com.weltator.onfire.di.HasVoiceFactory;
import com.weltator.onfire.di.LaunchImageDataFactory;
import com.weltator.onfire.di.LoginTypeFactory;
import com.weltator.onfire.di.MyselfDataFactory;
import com.weltator.onfire.di.NewsColumnsDataFactory;
import com.weltator.onfire.di.OauthDataFactory;
import com.weltator.onfire.di.OkHttpClientFactory;
import com.weltator.onfire.di.PhpSessionIdFactory;
import com.weltator.onfire.di.PreferencesStoreProvider;
import com.weltator.onfire.di.RetrofitProvider;
import com.weltator.onfire.di.RongTokenFactory;
import com.weltator.onfire.di.RongUserIdFactory;
import com.weltator.onfire.di.RumorColumnsDataFactory;
import com.weltator.onfire.di.ServerIdFactory;
import com.weltator.onfire.di.SettingFactory;
import com.weltator.onfire.di.SharedPreferencesFactory;
import com.weltator.onfire.di.UnreadReplyCountFactory;
import com.weltator.onfire.di.UserBgFileNameFactory;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.receiver.GetuiPushReceiver;
import com.weltator.onfire.receiver.GetuiPushReceiverMembersInjector;
import com.weltator.onfire.router.ArticleRouterActivity;
import com.weltator.onfire.router.ArticleRouterActivityMembersInjector;
import com.weltator.onfire.share.WeiboLoginHelper;
import com.weltator.onfire.share.WeiboLoginHelper_MembersInjector;
import com.weltator.onfire.ui.FavorNewsActivity;
import com.weltator.onfire.ui.FavorNewsActivityInjector;
import com.weltator.onfire.ui.SettingActivity;
import com.weltator.onfire.ui.SettingActivityMembersInjector;
import com.weltator.onfire.ui.circle.AddPostCommentActivity;
import com.weltator.onfire.ui.circle.AddPostCommentActivityMembersInjector;
import com.weltator.onfire.ui.circle.AllTopicActivity;
import com.weltator.onfire.ui.circle.AllTopicMembersInjector;
import com.weltator.onfire.ui.circle.AtFriendsAvtivity;
import com.weltator.onfire.ui.circle.AtFriendsActivityMembersInjector;
import com.weltator.onfire.ui.circle.AttentionFragment;
import com.weltator.onfire.ui.circle.AttentionFragmentMembersInjector;
import com.weltator.onfire.ui.circle.CircleNewestFragment;
import com.weltator.onfire.ui.circle.CircleNewestFragmentMembersInjector;
import com.weltator.onfire.ui.circle.CircleView;
import com.weltator.onfire.ui.circle.CircleViewMembersInjector;
import com.weltator.onfire.ui.circle.HotDetailActivity;
import com.weltator.onfire.ui.circle.HotDetailActivityMembersInjector;
import com.weltator.onfire.ui.circle.HotDetailView;
import com.weltator.onfire.ui.circle.HotDetailViewMembersInjector;
import com.weltator.onfire.ui.circle.HotPostFragment;
import com.weltator.onfire.ui.circle.HotPostFragmentMembersInjector;
import com.weltator.onfire.ui.circle.HotPostItemView;
import com.weltator.onfire.ui.circle.HotPostItemViewMembersInjector;
import com.weltator.onfire.ui.circle.OnfireFiftyActivity;
import com.weltator.onfire.ui.circle.OnfireFiftyMembersInjector;
import com.weltator.onfire.ui.circle.PostCommentViewItem;
import com.weltator.onfire.ui.circle.PostCommentViewItemMembersInjector;
import com.weltator.onfire.ui.circle.PraisePostListActivity;
import com.weltator.onfire.ui.circle.PraisePostListMembersInjector;
import com.weltator.onfire.ui.circle.SomeUserAttentionFragment;
import com.weltator.onfire.ui.circle.SomeUserAttentionFragmentMembersInjector;
import com.weltator.onfire.ui.circle.SomeUserFansFragment;
import com.weltator.onfire.ui.circle.SomeUserFansFragmentMembersInjector;
import com.weltator.onfire.ui.circle.SomeUserPublishFragment;
import com.weltator.onfire.ui.circle.SomeUserPublishFragmentMembersInjector;
import com.weltator.onfire.ui.circle.SomeUserReplyFragment;
import com.weltator.onfire.ui.circle.SomeUserReplyFragmentMembersInjector;
import com.weltator.onfire.ui.circle.SomeUserView;
import com.weltator.onfire.ui.circle.SomeUserViewMembersInjector;
import com.weltator.onfire.ui.circle.TopicFragment;
import com.weltator.onfire.ui.circle.TopicFragmentMembersInjector;
import com.weltator.onfire.ui.circle.TopicListActivity;
import com.weltator.onfire.ui.circle.TopicListActivityMembersInjector;
import com.weltator.onfire.ui.commit.AddCommentActivity;
import com.weltator.onfire.ui.commit.AddCommentMembersInjector;
import com.weltator.onfire.ui.commit.AddLotteryOrGuessCommentActivity;
import com.weltator.onfire.ui.commit.AddLotteryOrGuessCommentMembersInjector;
import com.weltator.onfire.ui.commit.AddVoiceActivity;
import com.weltator.onfire.ui.commit.AddVoiceMembersInjector;
import com.weltator.onfire.ui.commit.CommentItemView;
import com.weltator.onfire.ui.commit.CommentItemViewMembersInjector;
import com.weltator.onfire.ui.commit.CommentsActivity;
import com.weltator.onfire.ui.commit.CommentsListView;
import com.weltator.onfire.ui.commit.CommentsListViewMembersInjector;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentItemView;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentItemViewMembersInjector;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentsListView;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentsListViewMembersInjector;
import com.weltator.onfire.ui.commit.MessageFrommeAddCommentActivity;
import com.weltator.onfire.ui.commit.MessageFrommeAddCommentMembersInjector;
import com.weltator.onfire.ui.equip.EquipColumnsView;
import com.weltator.onfire.ui.equip.EquipColumnsView_MembersInjector;
import com.weltator.onfire.ui.equip.EquipGridActivity;
import com.weltator.onfire.ui.equip.EquipGridActivity_MembersInjector;
import com.weltator.onfire.ui.equip.YouzanMallView;
import com.weltator.onfire.ui.equip.YouzanMallView_MembersInjector;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivityInjector;
import com.weltator.onfire.ui.game.CreateLineUpActivity;
import com.weltator.onfire.ui.game.CreateLineUpActivityMembersInjector;
import com.weltator.onfire.ui.game.CreateRoomActivity;
import com.weltator.onfire.ui.game.CreateRoomMembersInjector;
import com.weltator.onfire.ui.game.DiamondHistoryActivity;
import com.weltator.onfire.ui.game.DiamondHistoryMembersInjector;
import com.weltator.onfire.ui.game.GameActivity;
import com.weltator.onfire.ui.game.GameMembersInjector;
import com.weltator.onfire.ui.game.GameFragment;
import com.weltator.onfire.ui.game.GameFragmentMembersInjector;
import com.weltator.onfire.ui.game.GamePreviewFragment;
import com.weltator.onfire.ui.game.GamePreviewFragmentMembersInjector;
import com.weltator.onfire.ui.game.GameView;
import com.weltator.onfire.ui.game.GameViewMembersInjector;
import com.weltator.onfire.ui.game.LineupHistoryActivity;
import com.weltator.onfire.ui.game.LineupHistoryMembersInjector;
import com.weltator.onfire.ui.game.NewGameFinalActivity;
import com.weltator.onfire.ui.game.NewGameFinalActivityInjector;
import com.weltator.onfire.ui.game.NewGameMessageActivity;
import com.weltator.onfire.ui.game.NewGameMessageActivityInjector;
import com.weltator.onfire.ui.game.NewGameRankActivity;
import com.weltator.onfire.ui.game.NewGameRankActivityInjector;
import com.weltator.onfire.ui.game.NewGameRechargeActivity;
import com.weltator.onfire.ui.game.NewGameRechargeActivityMembersInjector;
import com.weltator.onfire.ui.game.NewGameRoomBeforeActivity;
import com.weltator.onfire.ui.game.NewGameRoomBeforeMembersInjector;
import com.weltator.onfire.ui.game.NewGameRoomingActivity;
import com.weltator.onfire.ui.game.NewGameRoomingMembersInjector;
import com.weltator.onfire.ui.game.NewGameView;
import com.weltator.onfire.ui.game.NewGameViewMembersInjector;
import com.weltator.onfire.ui.game.RankActivity;
import com.weltator.onfire.ui.game.RankActivityMembersInjector;
import com.weltator.onfire.ui.game.RankFragment;
import com.weltator.onfire.ui.game.RankFragmentMembersInjector;
import com.weltator.onfire.ui.game.RealTimeLineUpActivity;
import com.weltator.onfire.ui.game.CreateLineUpActivityMembersInjector2;
import com.weltator.onfire.ui.game.pk.AllTeamActivity;
import com.weltator.onfire.ui.game.pk.AllTeamActivityMembersInjector;
import com.weltator.onfire.ui.game.pk.BattleTeamRankFragment;
import com.weltator.onfire.ui.game.pk.BattleTeamRankFragmentMembersInjector;
import com.weltator.onfire.ui.game.pk.PKActivity;
import com.weltator.onfire.ui.game.pk.PKActivityMembersInjector;
import com.weltator.onfire.ui.game.pk.RandomBattleActivity;
import com.weltator.onfire.ui.game.pk.RandomBattleMembersInjector;
import com.weltator.onfire.ui.game.pk.RandomBattlePlayersActivity;
import com.weltator.onfire.ui.game.pk.RandomBattlePlayersActivityMembersInjector;
import com.weltator.onfire.ui.game.pk.RandomBattleRecordActivity;
import com.weltator.onfire.ui.game.pk.RandomBattleRecordActivityMembersInjector;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.home.HomeActivity_MembersInjector;
import com.weltator.onfire.ui.home.SplashActivity;
import com.weltator.onfire.ui.home.SplashActivity_MembersInjector;
import com.weltator.onfire.ui.login.LoginActivity;
import com.weltator.onfire.ui.login.LoginActivityMembersInjector;
import com.weltator.onfire.ui.login.RegisterActivity;
import com.weltator.onfire.ui.login.RegisterActivityMembersInjector;
import com.weltator.onfire.ui.login.UpdateUserDetailActivity;
import com.weltator.onfire.ui.login.UpdateUserDetailActivityMembersInjector;
import com.weltator.onfire.ui.mall.BuyProductActivity;
import com.weltator.onfire.ui.mall.BuyProductActivityInjector;
import com.weltator.onfire.ui.mall.MallActivity;
import com.weltator.onfire.ui.mall.MallActivityInjector;
import com.weltator.onfire.ui.mall.MallWebViewActivity;
import com.weltator.onfire.ui.mall.MallWebViewActivityMembersInjector;
import com.weltator.onfire.ui.mall.MyOrderActivity;
import com.weltator.onfire.ui.mall.MyOrderActivityMembersInjector;
import com.weltator.onfire.ui.mall.MyOrderHistoryActivity;
import com.weltator.onfire.ui.mall.MyOrderHistoryActivityMembersInjector;
import com.weltator.onfire.ui.mall.OnFireMallActivity;
import com.weltator.onfire.ui.mall.OnFireMallActivityMembersInjector;
import com.weltator.onfire.ui.mall.ScoreHistoryActivity;
import com.weltator.onfire.ui.mall.ScoreHistoryActivityMembersInjector;
import com.weltator.onfire.ui.mall.ScoreTaskActivity;
import com.weltator.onfire.ui.mall.ScoreTaskActivityMembersInjector;
import com.weltator.onfire.ui.mall.YouZanMallActivity;
import com.weltator.onfire.ui.mall.YouZanMallActivityMembersInjector;
import com.weltator.onfire.ui.news.NewsTabView;
import com.weltator.onfire.ui.news.NewsTabViewInjector;
import com.weltator.onfire.ui.news.NewsView;
import com.weltator.onfire.ui.news.NewsViewInjector;
import com.weltator.onfire.ui.news.RumorNewsItemView;
import com.weltator.onfire.ui.news.RumorNewsItemViewInjector;
import com.weltator.onfire.ui.news.SubjectActivity;
import com.weltator.onfire.ui.news.SubjectActivityInjector;
import com.weltator.onfire.ui.news.SubscriptionActivity;
import com.weltator.onfire.ui.news.SubscriptionActivityMembersInjector;
import com.weltator.onfire.ui.news.VoteItemView;
import com.weltator.onfire.ui.news.VoteItemViewMembersInjector;
import com.weltator.onfire.ui.news.YouZanWebActivity;
import com.weltator.onfire.ui.news.YouZanWebActivityMembersInjector;
import com.weltator.onfire.ui.news.YouzanMallItemView;
import com.weltator.onfire.ui.news.YouzanMallItemViewMembersInjector;
import com.weltator.onfire.ui.news.answer.AnswerActivity;
import com.weltator.onfire.ui.news.answer.AnswerActivityMembersInjector;
import com.weltator.onfire.ui.news.answer.HotNewsActivity;
import com.weltator.onfire.ui.news.answer.HotNewsActivityMembersInjector;
import com.weltator.onfire.ui.news.answer.SearchNewsView;
import com.weltator.onfire.ui.news.answer.SearchNewsViewMembersInjector;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivity;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivityMembersInjector;
import com.weltator.onfire.ui.news.subscribe.CreateSubscribeActivity;
import com.weltator.onfire.ui.news.subscribe.CreateSubscribeActivityMembersInjector;
import com.weltator.onfire.ui.news.subscribe.SubscribeNewsView;
import com.weltator.onfire.ui.news.subscribe.SubscribeNewsViewMembersInjector;
import com.weltator.onfire.ui.rong.ConversationActivity;
import com.weltator.onfire.ui.rong.ConversationActivityMembersInjector;
import com.weltator.onfire.ui.rong.ConversationListActivity;
import com.weltator.onfire.ui.rong.ConversationListActivityMembersInjector;
import com.weltator.onfire.ui.rong.ConversationListDynamicActivity;
import com.weltator.onfire.ui.rong.ConversationListDynamicActivityMembersInjector;
import com.weltator.onfire.ui.stats.CBAStatsFragment;
import com.weltator.onfire.ui.stats.CBAStatsFragmentMembersInjector;
import com.weltator.onfire.ui.stats.CBAStatsView;
import com.weltator.onfire.ui.stats.CBAStatsViewMembersInjector;
import com.weltator.onfire.ui.stats.LiveView;
import com.weltator.onfire.ui.stats.LiveViewMembersInjector;
import com.weltator.onfire.ui.stats.MatchGuessFragment;
import com.weltator.onfire.ui.stats.MatchGuessFragmentMembersInjector;
import com.weltator.onfire.ui.stats.MatchLiveFragment;
import com.weltator.onfire.ui.stats.MatchLiveFragmentMembersInjector;
import com.weltator.onfire.ui.stats.MatchLiveHighLightsFragment;
import com.weltator.onfire.ui.stats.MatchLiveHighLightsFragmentMembersInjector;
import com.weltator.onfire.ui.stats.MatchLiveView;
import com.weltator.onfire.ui.stats.MatchLiveViewMembersInjector;
import com.weltator.onfire.ui.stats.MatchLiveVoteItemView;
import com.weltator.onfire.ui.stats.MatchLiveVoteItemViewMembersInjector;
import com.weltator.onfire.ui.stats.StatsFragment;
import com.weltator.onfire.ui.stats.StatsFragmentMembersInjector;
import com.weltator.onfire.ui.stats.StatsView;
import com.weltator.onfire.ui.stats.StatsViewMembersInjector;
import com.weltator.onfire.ui.ucloud.QiNiuPlayActivity;
import com.weltator.onfire.ui.ucloud.QiNiuPlayActivityMembersInjector;
import com.weltator.onfire.ui.ucloud.QiNiuVideoActivity;
import com.weltator.onfire.ui.ucloud.QiNiuVideoActivityMembersInjector;
import com.weltator.onfire.ui.ucloud.SendGiftRankActivity;
import com.weltator.onfire.ui.ucloud.SendGiftRankActivityInjector;
import com.weltator.onfire.ui.ucloud.UCloudPlayActivity;
import com.weltator.onfire.ui.ucloud.UCloudPreVideoActivity;
import com.weltator.onfire.ui.ucloud.UCloudPreVideoActivityInjector;
import com.weltator.onfire.ui.ucloud.UCloudVideoActivity;
import com.weltator.onfire.ui.user.AtMeMessageActivity;
import com.weltator.onfire.ui.user.AtMeMessageActivityMembersInjector;
import com.weltator.onfire.ui.user.GuessNoteActivity;
import com.weltator.onfire.ui.user.GuessNoteActivityMembersInjector;
import com.weltator.onfire.ui.user.MessageFromMeActivity;
import com.weltator.onfire.ui.user.MessageFromMeActivityMembersInjector;
import com.weltator.onfire.ui.user.MessageFromPraiseActivity;
import com.weltator.onfire.ui.user.MessageFromPraiseActivityMembersInjector;
import com.weltator.onfire.ui.user.MyMessagesActivity;
import com.weltator.onfire.ui.user.MyMessagesActivityMembersInjector;
import com.weltator.onfire.ui.user.MySubscriptionActivity;
import com.weltator.onfire.ui.user.MySubscriptionActivityMembersInjector;
import com.weltator.onfire.ui.user.PraisePostActivity;
import com.weltator.onfire.ui.user.PraisePostActivityMembersInjector;
import com.weltator.onfire.ui.user.PublishPostActivity;
import com.weltator.onfire.ui.user.PublishPostActivityMembersInjector;
import com.weltator.onfire.ui.user.SystemMessagesView;
import com.weltator.onfire.ui.user.SystemMessagesViewMembersInjector;
import com.weltator.onfire.ui.user.UserView;
import com.weltator.onfire.ui.user.UserViewMembersInjector;
import com.weltator.onfire.ui.webview.ForMoneyFromUserActivity;
import com.weltator.onfire.ui.webview.ForMoneyFromUserActivityMembersInjector;
import com.weltator.onfire.ui.webview.MatchGuessActivity;
import com.weltator.onfire.ui.webview.MatchGuessActivityMembersInjector;
import com.weltator.onfire.ui.webview.PraisePostOwnerActivity;
import com.weltator.onfire.ui.webview.PraisePostOwnerActivityMembersInjector;
import com.weltator.onfire.ui.webview.ReportActivity;
import com.weltator.onfire.ui.webview.ReportActivityMembersInjector;
import com.weltator.onfire.ui.webview.StarPKWebViewActivity;
import com.weltator.onfire.ui.webview.StarPKWebViewActivityMembersInjector;
import com.weltator.onfire.ui.webview.WebViewActivity;
import com.weltator.onfire.ui.webview.WebViewActivityMembersInjector;
import com.weltator.onfire.wxapi.WXEntryActivity;
import com.weltator.onfire.wxapi.WXEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppInjector by answering every inject overload from a stored members injector. Fields
 * are assigned only during construction, so one component serves every inject call for its whole
 * lifetime without further setup.
 */
public final class AppComponent implements AppInjector {
  /**
   * Read only by RetrofitProvider for provideRetrofitProvider. Being scoped, the base value is fixed for the life of
   * the component.
   */
  private Provider<HttpUrl> baseUrlProvider;

  /**
   * Scoped Application from the module. SharedPreferencesFactory, CookieStoreFactory,
   * OkHttpClientFactory and PushIdReporterMembersInjector all read it, so each of them sees the
   * same object.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Twenty Preference providers are built from this one store: the eighteen passed to AppSettings,
   * plus editTextPlaceHolderProvider and getuiIdProvider.
   */
  private Provider<RxSharedPreferences> providePreferencesStoreProvider;

  /**
   * Filled by LoginTypeFactory. It goes both to AppSettings and to SessionInterceptor.
   */
  private Provider<Preference<String>> loginTypeProvider;

  /**
   * Filled by OauthDataFactory. Only AppSettings receives it.
   */
  private Provider<Preference<String>> oauthDataProvider;

  /**
   * Filled by MyselfDataFactory. Only AppSettings receives it.
   */
  private Provider<Preference<String>> myselfDataProvider;

  /**
   * Filled by HasVoiceFactory. Only AppSettings receives it.
   */
  private Provider<Preference<String>> hasVoiceProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Holds the PersistentCookieStore built by CookieStoreFactory from the application. Only
   * AppSettings receives it.
   */
  private Provider<PersistentCookieStore> provideCookieStoreProvider;

  /**
   * Passed to AppSettings alone. No screen injector receives it directly.
   */
  private Provider<Preference<String>> unreadReplyCountProvider;

  /**
   * Filled by PhpSessionIdFactory. It also goes to SessionInterceptor.
   */
  private Provider<Preference<String>> phpSessionIdProvider;

  /**
   * Filled by ServerIdFactory. It also goes to SessionInterceptor.
   */
  private Provider<Preference<String>> serverIdProvider;

  /**
   * Filled by LaunchImageDataFactory.
   */
  private Provider<Preference<String>> launchImageDataProvider;

  /**
   * Filled by UserBgFileNameFactory.
   */
  private Provider<Preference<String>> userBgFileNameProvider;

  /**
   * Its sole consumer is appSettingsMembersInjector.
   */
  private Provider<Preference<String>> newsColumnsDataProvider;

  /**
   * Like newsColumnsDataProvider, it reaches code only through AppSettings.
   */
  private Provider<Preference<String>> rumorColumnsDataProvider;

  /**
   * Consumed only through appSettingsMembersInjector.
   */
  private Provider<Preference<String>> circleTabProvider;

  /**
   * Shared by AppSettings and UserView. Because it is scoped, both hold the same Preference
   * object, so a value read by one is the value the other sees.
   */
  private Provider<Preference<String>> rongTokenProvider;

  /**
   * The only Boolean-typed provider built from the store. Everything else from loginTypeProvider to rongUserIdProvider is
   * Preference<String>.
   */
  private Provider<Preference<Boolean>> cbaProvider;

  /**
   * This field and the next two, chargeIntroProvider and settingProvider, are handed to
   * AppSettings and to nothing else.
   */
  private Provider<Preference<String>> chargeItemsProvider;

  private Provider<Preference<String>> chargeIntroProvider;

  private Provider<Preference<String>> settingProvider;

  /**
   * The last AppSettings argument. UserView also takes it, beside rongTokenProvider.
   */
  private Provider<Preference<String>> rongUserIdProvider;

  /**
   * Read only by AppSettingsFactory. No inject overload here accepts an AppSettings.
   */
  private MembersInjector<AppSettings> appSettingsMembersInjector;

  /**
   * After ApiService it is the most widely shared dependency in this component.
   */
  private Provider<AppSettings> appSettingsProvider;

  /**
   * Read only by SessionInterceptorFactory. No inject overload here accepts a SessionInterceptor.
   */
  private MembersInjector<SessionInterceptor> sessionInterceptorMembersInjector;

  /**
   * Holds the SessionInterceptor that provideOkhttpClientProvider receives.
   */
  private Provider<SessionInterceptor> provideSessionInterceptorProvider;

  /**
   * Holds the LoggingInterceptor that provideOkhttpClientProvider receives.
   */
  private Provider<LoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * The client built by OkHttpClientFactory. It is read only by RetrofitProvider.
   */
  private Provider<OkHttpClient> provideOkhttpClientProvider;

  /**
   * Scoped Retrofit. Its one reader is ApiServiceFactory.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Scoped ApiService. Injectors that omit it, such as those for BaseActivity, CircleView and the
   * four YouZan or Youzan types, get only AppSettings or other values.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private MembersInjector<App> appMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<HomeToolbarActivity> homeToolbarActivityMembersInjector;

  private Provider<Preference<String>> editTextPlaceHolderProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Scoped ArticleDatabase built from the module alone. Its readers are NewsView, WebViewActivity,
   * FavorNewsActivity, SearchNewsView and SubscribeNewsView, and all five share one database
   * object.
   */
  private Provider<ArticleDatabase> databaseProvider;

  private MembersInjector<NewsView> newsViewMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  /**
   * Built from the store like the AppSettings preferences, but not passed to AppSettings.
   * pushIdReporterMembersInjector is its only reader.
   */
  private Provider<Preference<String>> getuiIdProvider;

  private MembersInjector<PushIdReporter> pushIdReporterMembersInjector;

  private Provider<PushIdReporter> providePushIdReporterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<UserView> userViewMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Forwards to baseActivityMembersInjector, so every injector built on top of it runs the
   * BaseActivity step, which sets AppSettings, before its own fields. Most activity injectors in
   * initializeRemaining use it as their supertype step, and commentsActivityMembersInjector
   * delegates to it.
   */
  private MembersInjector<ToolbarActivity> toolbarActivityMembersInjector;

  /**
   * Two levels of delegation, first to toolbarActivityMembersInjector and then to
   * baseActivityMembersInjector. Applying it therefore sets only BaseActivity's AppSettings field.
   */
  private MembersInjector<CommentsActivity> commentsActivityMembersInjector;

  private MembersInjector<UpdateUserDetailActivity> updateUserDetailActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<CommentItemView> commentItemViewMembersInjector;

  private MembersInjector<ArticleRouterActivity> articleRouterActivityMembersInjector;

  private MembersInjector<NewsImageGalleryActivity> newsImageGalleryActivityMembersInjector;

  private MembersInjector<AddCommentActivity> addCommentActivityMembersInjector;

  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private MembersInjector<WeiboLoginHelper> weiboLoginHelperMembersInjector;

  private MembersInjector<MyMessagesActivity> myMessagesActivityMembersInjector;

  private MembersInjector<CommentsListView> commentsListViewMembersInjector;

  private MembersInjector<GetuiPushReceiver> getuiPushReceiverMembersInjector;

  private MembersInjector<SystemMessagesView> systemMessagesViewMembersInjector;

  private MembersInjector<StatsView> statsViewMembersInjector;

  private MembersInjector<StatsFragment> statsFragmentMembersInjector;

  private MembersInjector<NewsTabView> newsTabViewMembersInjector;

  private MembersInjector<RumorNewsItemView> rumorNewsItemViewMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<FavorNewsActivity> favorNewsActivityMembersInjector;

  private MembersInjector<GameView> gameViewMembersInjector;

  private MembersInjector<GameFragment> gameFragmentMembersInjector;

  private MembersInjector<RankFragment> rankFragmentMembersInjector;

  private MembersInjector<GamePreviewFragment> gamePreviewFragmentMembersInjector;

  private MembersInjector<GameActivity> gameActivityMembersInjector;

  private MembersInjector<RankActivity> rankActivityMembersInjector;

  private MembersInjector<SubscriptionActivity> subscriptionActivityMembersInjector;

  private MembersInjector<EquipColumnsView> equipColumnsViewMembersInjector;

  private MembersInjector<EquipGridActivity> equipGridActivityMembersInjector;

  private MembersInjector<MySubscriptionActivity> mySubscriptionActivityMembersInjector;

  private MembersInjector<VoteItemView> voteItemViewMembersInjector;

  private MembersInjector<ScoreHistoryActivity> scoreHistoryActivityMembersInjector;

  private MembersInjector<MallActivity> mallActivityMembersInjector;

  private MembersInjector<BuyProductActivity> buyProductActivityMembersInjector;

  private MembersInjector<ScoreTaskActivity> scoreTaskActivityMembersInjector;

  private MembersInjector<MyOrderHistoryActivity> myOrderHistoryActivityMembersInjector;

  private MembersInjector<LiveView> liveViewMembersInjector;

  private MembersInjector<MatchLiveView> matchLiveViewMembersInjector;

  private MembersInjector<MatchLiveFragment> matchLiveFragmentMembersInjector;

  private MembersInjector<MatchLiveHighLightsFragment> matchLiveHighLightsFragmentMembersInjector;

  private MembersInjector<MatchLiveVoteItemView> matchLiveVoteItemViewMembersInjector;

  private MembersInjector<GuessNoteActivity> guessNoteActivityMembersInjector;

  private MembersInjector<CircleView> circleViewMembersInjector;

  private MembersInjector<TopicFragment> topicFragmentMembersInjector;

  private MembersInjector<HotDetailView> hotDetailViewMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private MembersInjector<HotPostItemView> hotPostItemViewMembersInjector;

  private MembersInjector<SomeUserView> someUserViewMembersInjector;

  private MembersInjector<SomeUserPublishFragment> someUserPublishFragmentMembersInjector;

  private MembersInjector<HotPostFragment> hotPostFragmentMembersInjector;

  private MembersInjector<SomeUserAttentionFragment> someUserAttentionFragmentMembersInjector;

  private MembersInjector<SomeUserFansFragment> someUserFansFragmentMembersInjector;

  private MembersInjector<SomeUserReplyFragment> someUserReplyFragmentMembersInjector;

  private MembersInjector<AttentionFragment> attentionFragmentMembersInjector;

  private MembersInjector<HotDetailActivity> hotDetailActivityMembersInjector;

  private MembersInjector<PublishPostActivity> publishPostActivityMembersInjector;

  private MembersInjector<AddPostCommentActivity> addPostCommentActivityMembersInjector;

  private MembersInjector<PostCommentViewItem> postCommentViewItemMembersInjector;

  private MembersInjector<MessageFromMeActivity> messageFromMeActivityMembersInjector;

  private MembersInjector<ConversationListActivity> conversationListActivityMembersInjector;

  private MembersInjector<ConversationActivity> conversationActivityMembersInjector;

  private MembersInjector<MessageFromPraiseActivity> messageFromPraiseActivityMembersInjector;

  private MembersInjector<AtFriendsAvtivity> atFriendsAvtivityMembersInjector;

  private MembersInjector<AtMeMessageActivity> atMeMessageActivityMembersInjector;

  private MembersInjector<MessageFrommeAddCommentActivity> messageFrommeAddCommentActivityMembersInjector;

  private MembersInjector<YouzanMallView> youzanMallViewMembersInjector;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  private MembersInjector<YouzanMallItemView> youzanMallItemViewMembersInjector;

  private MembersInjector<YouZanWebActivity> youZanWebActivityMembersInjector;

  private MembersInjector<CircleNewestFragment> circleNewestFragmentMembersInjector;

  private MembersInjector<AllTopicActivity> allTopicActivityMembersInjector;

  private MembersInjector<AddVoiceActivity> addVoiceActivityMembersInjector;

  private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

  private MembersInjector<LotteryOrGuessCommentsListView> lotteryOrGuessCommentsListViewMembersInjector;

  private MembersInjector<AddLotteryOrGuessCommentActivity> addLotteryOrGuessCommentActivityMembersInjector;

  private MembersInjector<LotteryOrGuessCommentItemView> lotteryOrGuessCommentItemViewMembersInjector;

  private MembersInjector<AnswerActivity> answerActivityMembersInjector;

  private MembersInjector<YouZanMallActivity> youZanMallActivityMembersInjector;

  private MembersInjector<UCloudPreVideoActivity> uCloudPreVideoActivityMembersInjector;

  /**
   * Delegates straight to baseActivityMembersInjector and skips the toolbar layer. The result is
   * the same AppSettings-only step that the toolbar delegate gives.
   */
  private MembersInjector<UCloudVideoActivity> uCloudVideoActivityMembersInjector;

  /**
   * Same shape as uCloudVideoActivityMembersInjector: a direct delegate of the BaseActivity step
   * with no fields of its own.
   */
  private MembersInjector<UCloudPlayActivity> uCloudPlayActivityMembersInjector;

  private MembersInjector<HotNewsActivity> hotNewsActivityMembersInjector;

  private MembersInjector<SearchNewsView> searchNewsViewMembersInjector;

  private MembersInjector<ForMoneyFromUserActivity> forMoneyFromUserActivityMembersInjector;

  private MembersInjector<TopicListActivity> topicListActivityMembersInjector;

  private MembersInjector<QiNiuPlayActivity> qiNiuPlayActivityMembersInjector;

  private MembersInjector<QiNiuVideoActivity> qiNiuVideoActivityMembersInjector;

  private MembersInjector<MallWebViewActivity> mallWebViewActivityMembersInjector;

  private MembersInjector<SendGiftRankActivity> sendGiftRankActivityMembersInjector;

  private MembersInjector<NewGameView> newGameViewMembersInjector;

  private MembersInjector<NewGameRoomBeforeActivity> newGameRoomBeforeActivityMembersInjector;

  private MembersInjector<NewGameMessageActivity> newGameMessageActivityMembersInjector;

  private MembersInjector<CreateRoomActivity> createRoomActivityMembersInjector;

  private MembersInjector<CreateLineUpActivity> createLineUpActivityMembersInjector;

  private MembersInjector<NewGameRoomingActivity> newGameRoomingActivityMembersInjector;

  private MembersInjector<OnFireMallActivity> onFireMallActivityMembersInjector;

  private MembersInjector<DiamondHistoryActivity> diamondHistoryActivityMembersInjector;

  private MembersInjector<NewGameRechargeActivity> newGameRechargeActivityMembersInjector;

  private MembersInjector<LineupHistoryActivity> lineupHistoryActivityMembersInjector;

  private MembersInjector<NewGameRankActivity> newGameRankActivityMembersInjector;

  private MembersInjector<NewGameFinalActivity> newGameFinalActivityMembersInjector;

  /**
   * Filled by CreateLineUpActivityMembersInjector2 on the toolbar step. It is a separate object
   * from createLineUpActivityMembersInjector, which sits on the BaseActivity step, and the two
   * share only ApiService.
   */
  private MembersInjector<RealTimeLineUpActivity> realTimeLineUpActivityMembersInjector;

  private MembersInjector<ConversationListDynamicActivity> conversationListDynamicActivityMembersInjector;

  private MembersInjector<OnfireFiftyActivity> onfireFiftyActivityMembersInjector;

  private MembersInjector<MatchGuessFragment> matchGuessFragmentMembersInjector;

  private MembersInjector<MatchGuessActivity> matchGuessActivityMembersInjector;

  private MembersInjector<CreateSubscribeActivity> createSubscribeActivityMembersInjector;

  private MembersInjector<SubscribeNewsView> subscribeNewsViewMembersInjector;

  private MembersInjector<CBAStatsView> cBAStatsViewMembersInjector;

  private MembersInjector<CBAStatsFragment> cBAStatsFragmentMembersInjector;

  private MembersInjector<PraisePostOwnerActivity> praisePostOwnerActivityMembersInjector;

  private MembersInjector<PraisePostListActivity> praisePostListActivityMembersInjector;

  private MembersInjector<PraisePostActivity> praisePostActivityMembersInjector;

  private MembersInjector<PKActivity> pKActivityMembersInjector;

  private MembersInjector<BattleTeamRankFragment> battleTeamRankFragmentMembersInjector;

  private MembersInjector<RandomBattleActivity> randomBattleActivityMembersInjector;

  private MembersInjector<RandomBattlePlayersActivity> randomBattlePlayersActivityMembersInjector;

  private MembersInjector<RandomBattleRecordActivity> randomBattleRecordActivityMembersInjector;

  private MembersInjector<AllTeamActivity> allTeamActivityMembersInjector;

  private MembersInjector<StarPKWebViewActivity> starPKWebViewActivityMembersInjector;

  private MembersInjector<SubscribeNewsActivity> subscribeNewsActivityMembersInjector;

  /**
   * Private, so the only way to obtain a component is AppComponentBuilder.build, which has already
   * rejected a missing AppModule. The assert is checked only when assertions are enabled. With
   * them off, a null builder instead fails with a NullPointerException at the first
   * builder.appModule read in initialize.
   */
  private AppComponent(AppComponentBuilder builder) {  assert builder != null;
    initialize(builder);
    initializeRemaining(builder);
  }

  /**
   * Returns a new builder on each call. Builders share nothing, so each one needs its own
   * appModule call before build.
   */
  public static AppComponentBuilder builder() {  
    return new AppComponentBuilder();
  }

  /**
   * Assignment order here is dependency order. Each create call reads the fields it is given at
   * that moment, and Java passes null for any field not yet assigned. A provider must therefore be
   * set before the first line that hands it on. The main chain is: application (applicationProvider) →
   * SharedPreferences (provideSharedPreferencesProvider) → store (providePreferencesStoreProvider) →
   * eighteen store-backed providers (loginTypeProvider–rongUserIdProvider) →
   * AppSettings (appSettingsMembersInjector, appSettingsProvider) →
   * SessionInterceptor (sessionInterceptorMembersInjector, provideSessionInterceptorProvider) →
   * client (provideOkhttpClientProvider) → Retrofit (provideRetrofitProvider) →
   * ApiService (provideApiServiceProvider). Nearly every injector assigned afterwards needs the end of that chain.
   */
  private void initialize(final AppComponentBuilder builder) {  
    // Needs only the module, so its single ordering constraint is to come before
    // provideRetrofitProvider.
    this.baseUrlProvider = ScopedProvider.create(BaseUrlFactory.create(builder.appModule));
    // Must precede provideSharedPreferencesProvider, the first line that passes it on. The cookie
    // store, the HTTP client and the push reporter injector take it later as well.
    this.applicationProvider = ScopedProvider.create(ApplicationFactory.create(builder.appModule));
    // Built from the application, so applicationProvider must come first. The same instance also goes straight to
    // AppSettings (appSettingsMembersInjector) and to the two vote views.
    this.provideSharedPreferencesProvider = ScopedProvider.create(SharedPreferencesFactory.create(builder.appModule, applicationProvider));
    // Every Preference provider built here from the module depends on this store, as does PushIdReporter
    // (pushIdReporterMembersInjector). Moving it below loginTypeProvider would pass null into all of them.
    this.providePreferencesStoreProvider = ScopedProvider.create(PreferencesStoreProvider.create(builder.appModule, provideSharedPreferencesProvider));
    // The store-backed preferences from here down to rongUserIdProvider do not depend on one
    // another, so they can be reordered among themselves. Each must stay below the store.
    // loginTypeProvider, phpSessionIdProvider and serverIdProvider must also stay above
    // sessionInterceptorMembersInjector.
    this.loginTypeProvider = ScopedProvider.create(LoginTypeFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.oauthDataProvider = ScopedProvider.create(OauthDataFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.myselfDataProvider = ScopedProvider.create(MyselfDataFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.hasVoiceProvider = ScopedProvider.create(HasVoiceFactory.create(builder.appModule, providePreferencesStoreProvider));
    // GsonFactory takes only the module. Its position matters only relative to its readers appSettingsMembersInjector
    // and provideRetrofitProvider and to newsImageGalleryActivityMembersInjector.
    this.provideGsonProvider = ScopedProvider.create(GsonFactory.create(builder.appModule));
    // Built from the application, not from the store, so among the fields it needs only
    // applicationProvider to be set already.
    this.provideCookieStoreProvider = ScopedProvider.create(CookieStoreFactory.create(builder.appModule, applicationProvider));
    // Each remaining factory in this run gets the same scoped store provider. The preferences they
    // yield are therefore all built on one RxSharedPreferences object.
    this.unreadReplyCountProvider = ScopedProvider.create(UnreadReplyCountFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.phpSessionIdProvider = ScopedProvider.create(PhpSessionIdFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.serverIdProvider = ScopedProvider.create(ServerIdFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.launchImageDataProvider = ScopedProvider.create(LaunchImageDataFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.userBgFileNameProvider = ScopedProvider.create(UserBgFileNameFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.newsColumnsDataProvider = ScopedProvider.create(NewsColumnsDataFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.rumorColumnsDataProvider = ScopedProvider.create(RumorColumnsDataFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.circleTabProvider = ScopedProvider.create(CircleTabFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.rongTokenProvider = ScopedProvider.create(RongTokenFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.cbaProvider = ScopedProvider.create(CbaFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.chargeItemsProvider = ScopedProvider.create(ChargeItemsFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.chargeIntroProvider = ScopedProvider.create(ChargeIntroFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.settingProvider = ScopedProvider.create(SettingFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.rongUserIdProvider = ScopedProvider.create(RongUserIdFactory.create(builder.appModule, providePreferencesStoreProvider));
    // The arguments are positional and must follow the parameter order of
    // AppSettingsMembersInjector.create, not the order of the fields above: oauthDataProvider and
    // myselfDataProvider come before loginTypeProvider here. Eighteen of the twenty-one arguments
    // are Provider<Preference<...>>, seventeen of them Provider<Preference<String>>. Swapping two of those still
    // compiles and quietly routes one value into another AppSettings field. Every provider passed
    // here must already be assigned, so nothing from provideSharedPreferencesProvider to rongUserIdProvider can move below this line.
    this.appSettingsMembersInjector = AppSettingsMembersInjector.create(provideSharedPreferencesProvider, oauthDataProvider, myselfDataProvider, loginTypeProvider, hasVoiceProvider, provideGsonProvider, provideCookieStoreProvider, unreadReplyCountProvider, phpSessionIdProvider, serverIdProvider, launchImageDataProvider, userBgFileNameProvider, newsColumnsDataProvider, rumorColumnsDataProvider, circleTabProvider, rongTokenProvider, cbaProvider, chargeItemsProvider, chargeIntroProvider, settingProvider, rongUserIdProvider);
    // AppSettingsFactory is given appSettingsMembersInjector, so the AppSettings it yields is the
    // one that receives the twenty-one providers from appSettingsMembersInjector. It is wrapped in ScopedProvider, so one
    // AppSettings object exists per component. Every later injector that takes appSettingsProvider shares that
    // single object.
    this.appSettingsProvider = ScopedProvider.create(AppSettingsFactory.create(appSettingsMembersInjector));
    // Needs the AppSettings provider appSettingsProvider, so it cannot move above it. The three Preference providers
    // it takes are the same scoped objects already handed to AppSettings in appSettingsMembersInjector. The interceptor
    // and AppSettings therefore see one shared instance of each value, not separate copies.
    this.sessionInterceptorMembersInjector = SessionInterceptorMembersInjector.create(loginTypeProvider, appSettingsProvider, phpSessionIdProvider, serverIdProvider);
    // SessionInterceptorFactory receives the injector sessionInterceptorMembersInjector, so the interceptor it yields gets
    // those four fields. It must follow sessionInterceptorMembersInjector.
    this.provideSessionInterceptorProvider = ScopedProvider.create(SessionInterceptorFactory.create(sessionInterceptorMembersInjector));
    // Takes neither module nor dependencies. It is still scoped, so provideOkhttpClientProvider is handed
    // one LoggingInterceptor.
    this.provideLoggingInterceptorProvider = ScopedProvider.create(LoggingInterceptorFactory.create());
    // The client takes the application plus both interceptor providers, so provideSessionInterceptorProvider and provideLoggingInterceptorProvider must come
    // first. Both interceptors are scoped, so the client holds the same SessionInterceptor that
    // shares AppSettings with the rest of the app.
    this.provideOkhttpClientProvider = ScopedProvider.create(OkHttpClientFactory.create(builder.appModule, applicationProvider, provideSessionInterceptorProvider, provideLoggingInterceptorProvider));
    // Retrofit is built from the base URL, the client and the provider from GsonFactory. The
    // GsonFactory provider is the same scoped instance that AppSettings receives in appSettingsMembersInjector and
    // NewsImageGalleryActivity receives in newsImageGalleryActivityMembersInjector.
    this.provideRetrofitProvider = ScopedProvider.create(RetrofitProvider.create(builder.appModule, baseUrlProvider, provideOkhttpClientProvider, provideGsonProvider));
    // The last link of the HTTP chain. Every injector from appMembersInjector on that takes
    // provideApiServiceProvider receives one shared ApiService per component.
    this.provideApiServiceProvider = ScopedProvider.create(ApiServiceFactory.create(builder.appModule, provideRetrofitProvider));
    // Needs only provideApiServiceProvider, so it is the first injector that can be built once the
    // HTTP chain is complete. The noOp supertype step means nothing above App is injected.
    this.appMembersInjector = AppMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // BaseActivity gets only AppSettings. This injector is the supertype step for every activity
    // whose create call passes baseActivityMembersInjector first. It is also the target of the
    // delegates homeToolbarActivityMembersInjector, toolbarActivityMembersInjector,
    // uCloudVideoActivityMembersInjector and uCloudPlayActivityMembersInjector.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), appSettingsProvider);
    // delegatingTo adds no fields, so applying this injector to a HomeToolbarActivity does exactly
    // what the BaseActivity step does.
    this.homeToolbarActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    // The first reader is HomeActivity (homeActivityMembersInjector), so this must stay above it. The same scoped value
    // later goes to WebViewActivity, AddCommentActivity, CommentsListView, AddPostCommentActivity,
    // MessageFrommeAddCommentActivity and both LotteryOrGuess comment injectors.
    this.editTextPlaceHolderProvider = ScopedProvider.create(EditTextPlaceHolderFactory.create(builder.appModule, providePreferencesStoreProvider));
    // Both homeToolbarActivityMembersInjector and editTextPlaceHolderProvider are assigned just
    // above, and this line needs them non-null. The AppSettings passed here is the same scoped
    // object the BaseActivity step injects.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homeToolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, editTextPlaceHolderProvider);
    // Module-only, so its one constraint is to stay above newsViewMembersInjector, its first
    // reader.
    this.databaseProvider = ScopedProvider.create(DatabaseFactory.create(builder.appModule));
    // The supertype step is noOp, so only ApiService, the database and AppSettings are set on a
    // NewsView.
    this.newsViewMembersInjector = NewsViewInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, databaseProvider, appSettingsProvider);
    // Takes five inputs: the BaseActivity step plus ApiService, AppSettings, the database and the
    // placeholder preference. databaseProvider and editTextPlaceHolderProvider must therefore
    // already be assigned.
    this.webViewActivityMembersInjector = WebViewActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, databaseProvider, editTextPlaceHolderProvider);
    // Reads the same store as loginTypeProvider–rongUserIdProvider and must precede pushIdReporterMembersInjector, which consumes it.
    this.getuiIdProvider = ScopedProvider.create(GetuiIdFactory.create(builder.appModule, providePreferencesStoreProvider));
    this.pushIdReporterMembersInjector = PushIdReporterMembersInjector.create(provideApiServiceProvider, providePreferencesStoreProvider, appSettingsProvider, applicationProvider, getuiIdProvider);
    // PushIdReporterFactory receives the injector pushIdReporterMembersInjector. That injector needs ApiService, the
    // store, AppSettings, the application and getuiIdProvider, so getuiIdProvider and pushIdReporterMembersInjector must come first.
    // This line in turn must precede the five injectors that take the reporter: LoginActivity,
    // UpdateUserDetailActivity, WXEntryActivity, WeiboLoginHelper and GetuiPushReceiver. Being
    // scoped, all five share one reporter.
    this.providePushIdReporterProvider = ScopedProvider.create(PushIdReporterFactory.create(pushIdReporterMembersInjector));
    // Must follow providePushIdReporterProvider, or LoginActivity would be given null for its
    // reporter. It sits on the BaseActivity step, so AppSettings arrives both through that step
    // and as a direct argument.
    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, providePushIdReporterProvider);
    // Besides AppSettings and ApiService, UserView takes rongTokenProvider and
    // rongUserIdProvider directly. Being scoped, these are the very Preference objects handed to
    // AppSettings in appSettingsMembersInjector.
    this.userViewMembersInjector = UserViewMembersInjector.create(MembersInjectors.noOp(), appSettingsProvider, provideApiServiceProvider, rongTokenProvider, rongUserIdProvider);
    // Same inputs as LoginActivity minus the reporter: the BaseActivity step, ApiService and
    // AppSettings.
    this.registerActivityMembersInjector = RegisterActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    // Must precede commentsActivityMembersInjector and every injector that takes it as the
    // supertype step. Those create calls read this field's value at the moment they run, so
    // assigning it later would leave them holding null.
    this.toolbarActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.commentsActivityMembersInjector = MembersInjectors.delegatingTo(toolbarActivityMembersInjector);
    // Unlike LoginActivity, its supertype argument is noOp. Injecting it sets ApiService,
    // AppSettings and the shared reporter, and no BaseActivity step runs.
    this.updateUserDetailActivityMembersInjector = UpdateUserDetailActivityMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider, providePushIdReporterProvider);
    // noOp supertype step with ApiService and AppSettings. Of the activity injectors,
    // WXEntryActivity, ArticleRouterActivity and this one skip the BaseActivity step.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.commentItemViewMembersInjector = CommentItemViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.articleRouterActivityMembersInjector = ArticleRouterActivityMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // The only screen injector that takes the Gson provider. It shares the one scoped Gson with
    // AppSettings and Retrofit.
    this.newsImageGalleryActivityMembersInjector = NewsImageGalleryActivityInjector.create(baseActivityMembersInjector, provideApiServiceProvider, provideGsonProvider);
    // Built on the toolbar step rather than on baseActivityMembersInjector directly. Both routes
    // end in the same AppSettings injection.
    this.addCommentActivityMembersInjector = AddCommentMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, editTextPlaceHolderProvider);
    // noOp supertype step, then ApiService, AppSettings and the shared reporter, the same three
    // that UpdateUserDetailActivity receives.
    this.wXEntryActivityMembersInjector = WXEntryActivity_MembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider, providePushIdReporterProvider);
    this.weiboLoginHelperMembersInjector = WeiboLoginHelper_MembersInjector.create(appSettingsProvider, provideApiServiceProvider, providePushIdReporterProvider);
    this.myMessagesActivityMembersInjector = MyMessagesActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    // Takes the placeholder preference without AppSettings. It is one of the seven readers of
    // editTextPlaceHolderProvider.
    this.commentsListViewMembersInjector = CommentsListViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, editTextPlaceHolderProvider);
    // Takes the reporter before AppSettings. The argument order follows the injector's create
    // parameters, and the reporter is the same scoped object the login paths use.
    this.getuiPushReceiverMembersInjector = GetuiPushReceiverMembersInjector.create(MembersInjectors.noOp(), providePushIdReporterProvider, appSettingsProvider);
    this.systemMessagesViewMembersInjector = SystemMessagesViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.statsViewMembersInjector = StatsViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.statsFragmentMembersInjector = StatsFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // AppSettings is the only dependency. RumorNewsItemView on the next line has the same shape.
    this.newsTabViewMembersInjector = NewsTabViewInjector.create(MembersInjectors.noOp(), appSettingsProvider);
    this.rumorNewsItemViewMembersInjector = RumorNewsItemViewInjector.create(MembersInjectors.noOp(), appSettingsProvider);
    this.settingActivityMembersInjector = SettingActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider, provideApiServiceProvider);
    // The toolbar step, then the database and ApiService in that order. FavorNewsActivity is the
    // only toolbar-based injector here that takes the database.
    this.favorNewsActivityMembersInjector = FavorNewsActivityInjector.create(toolbarActivityMembersInjector, databaseProvider, provideApiServiceProvider);
    this.gameViewMembersInjector = GameViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.gameFragmentMembersInjector = GameFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.rankFragmentMembersInjector = RankFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.gamePreviewFragmentMembersInjector = GamePreviewFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    // The BaseActivity step plus ApiService. RankActivity on the next line is built the same way.
    this.gameActivityMembersInjector = GameMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.rankActivityMembersInjector = RankActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.subscriptionActivityMembersInjector = SubscriptionActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.equipColumnsViewMembersInjector = EquipColumnsView_MembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.equipGridActivityMembersInjector = EquipGridActivity_MembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.mySubscriptionActivityMembersInjector = MySubscriptionActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // VoteItemView receives SharedPreferences directly. It is the same scoped instance that backs
    // the store and AppSettings, and MatchLiveVoteItemView gets it too (matchLiveVoteItemViewMembersInjector).
    this.voteItemViewMembersInjector = VoteItemViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, provideSharedPreferencesProvider);
    this.scoreHistoryActivityMembersInjector = ScoreHistoryActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // Last line of initialize. Everything after it lives in initializeRemaining and only consumes
    // the providers built above.
    this.mallActivityMembersInjector = MallActivityInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
  }

  /**
   * Reads toolbarActivityMembersInjector, baseActivityMembersInjector, provideApiServiceProvider,
   * appSettingsProvider, editTextPlaceHolderProvider and databaseProvider, which are all
   * assigned in initialize. It must therefore run after initialize. It creates no providers of its
   * own, only members injectors, so the lines inside it can be reordered freely among themselves.
   */
  private void initializeRemaining(final AppComponentBuilder builder) {  
    // First of the mall-related injectors in this pass. Each takes the toolbar step and
    // ApiService.
    this.buyProductActivityMembersInjector = BuyProductActivityInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.scoreTaskActivityMembersInjector = ScoreTaskActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.myOrderHistoryActivityMembersInjector = MyOrderHistoryActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.liveViewMembersInjector = LiveViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.matchLiveViewMembersInjector = MatchLiveViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.matchLiveFragmentMembersInjector = MatchLiveFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.matchLiveHighLightsFragmentMembersInjector = MatchLiveHighLightsFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // Like VoteItemView, it receives the plain SharedPreferences rather than a Preference from the
    // store.
    this.matchLiveVoteItemViewMembersInjector = MatchLiveVoteItemViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, provideSharedPreferencesProvider);
    this.guessNoteActivityMembersInjector = GuessNoteActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    // CircleView gets only AppSettings, with no ApiService.
    this.circleViewMembersInjector = CircleViewMembersInjector.create(MembersInjectors.noOp(), appSettingsProvider);
    this.topicFragmentMembersInjector = TopicFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.hotDetailViewMembersInjector = HotDetailViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.reportActivityMembersInjector = ReportActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.hotPostItemViewMembersInjector = HotPostItemViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.someUserViewMembersInjector = SomeUserViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.someUserPublishFragmentMembersInjector = SomeUserPublishFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.hotPostFragmentMembersInjector = HotPostFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.someUserAttentionFragmentMembersInjector = SomeUserAttentionFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.someUserFansFragmentMembersInjector = SomeUserFansFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.someUserReplyFragmentMembersInjector = SomeUserReplyFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.attentionFragmentMembersInjector = AttentionFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // The toolbar step plus AppSettings, without ApiService, while HotDetailView above gets both.
    this.hotDetailActivityMembersInjector = HotDetailActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider);
    this.publishPostActivityMembersInjector = PublishPostActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.addPostCommentActivityMembersInjector = AddPostCommentActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, editTextPlaceHolderProvider);
    this.postCommentViewItemMembersInjector = PostCommentViewItemMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.messageFromMeActivityMembersInjector = MessageFromMeActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.conversationListActivityMembersInjector = ConversationListActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.conversationActivityMembersInjector = ConversationActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.messageFromPraiseActivityMembersInjector = MessageFromPraiseActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.atFriendsAvtivityMembersInjector = AtFriendsActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.atMeMessageActivityMembersInjector = AtMeMessageActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.messageFrommeAddCommentActivityMembersInjector = MessageFrommeAddCommentMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, editTextPlaceHolderProvider);
    // The Youzan view, the item view on the following lines and the two YouZan activities take
    // AppSettings and never ApiService.
    this.youzanMallViewMembersInjector = YouzanMallView_MembersInjector.create(MembersInjectors.noOp(), appSettingsProvider);
    this.myOrderActivityMembersInjector = MyOrderActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider);
    this.youzanMallItemViewMembersInjector = YouzanMallItemViewMembersInjector.create(MembersInjectors.noOp(), appSettingsProvider);
    this.youZanWebActivityMembersInjector = YouZanWebActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider);
    this.circleNewestFragmentMembersInjector = CircleNewestFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.allTopicActivityMembersInjector = AllTopicMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.addVoiceActivityMembersInjector = AddVoiceMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider);
    this.subjectActivityMembersInjector = SubjectActivityInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // A LotteryOrGuess counterpart of CommentsListView: ApiService plus the placeholder
    // preference.
    this.lotteryOrGuessCommentsListViewMembersInjector = LotteryOrGuessCommentsListViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, editTextPlaceHolderProvider);
    this.addLotteryOrGuessCommentActivityMembersInjector = AddLotteryOrGuessCommentMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider, editTextPlaceHolderProvider);
    this.lotteryOrGuessCommentItemViewMembersInjector = LotteryOrGuessCommentItemViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    // Sits on the BaseActivity step, not the toolbar step, and adds ApiService and AppSettings.
    this.answerActivityMembersInjector = AnswerActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.youZanMallActivityMembersInjector = YouZanMallActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider);
    // UCloudPreVideoActivity adds ApiService on top of the BaseActivity step. The two UCloud
    // delegates below add nothing.
    this.uCloudPreVideoActivityMembersInjector = UCloudPreVideoActivityInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.uCloudVideoActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.uCloudPlayActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.hotNewsActivityMembersInjector = HotNewsActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // SearchNewsView uses the scoped database from databaseProvider, which is assigned in initialize and
    // therefore available here.
    this.searchNewsViewMembersInjector = SearchNewsViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, databaseProvider);
    this.forMoneyFromUserActivityMembersInjector = ForMoneyFromUserActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.topicListActivityMembersInjector = TopicListActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // Of the two QiNiu activities, only the play activity also receives AppSettings.
    this.qiNiuPlayActivityMembersInjector = QiNiuPlayActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.qiNiuVideoActivityMembersInjector = QiNiuVideoActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.mallWebViewActivityMembersInjector = MallWebViewActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.sendGiftRankActivityMembersInjector = SendGiftRankActivityInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.newGameViewMembersInjector = NewGameViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider);
    this.newGameRoomBeforeActivityMembersInjector = NewGameRoomBeforeMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.newGameMessageActivityMembersInjector = NewGameMessageActivityInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.createRoomActivityMembersInjector = CreateRoomMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // Built on baseActivityMembersInjector. realTimeLineUpActivityMembersInjector further down
    // uses a different injector class and the toolbar step.
    this.createLineUpActivityMembersInjector = CreateLineUpActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.newGameRoomingActivityMembersInjector = NewGameRoomingMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    this.onFireMallActivityMembersInjector = OnFireMallActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider);
    this.diamondHistoryActivityMembersInjector = DiamondHistoryMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // AppSettings comes before ApiService here. The order is positional for
    // NewGameRechargeActivityMembersInjector.create and is not interchangeable by meaning.
    this.newGameRechargeActivityMembersInjector = NewGameRechargeActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider, provideApiServiceProvider);
    this.lineupHistoryActivityMembersInjector = LineupHistoryMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.newGameRankActivityMembersInjector = NewGameRankActivityInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    // Among the NewGame activities, this and NewGameRankActivity sit on the BaseActivity step.
    // NewGameFinalActivity also receives AppSettings.
    this.newGameFinalActivityMembersInjector = NewGameFinalActivityInjector.create(baseActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    // CreateLineUpActivityMembersInjector2 fills a RealTimeLineUpActivity, with the toolbar step
    // as supertype.
    this.realTimeLineUpActivityMembersInjector = CreateLineUpActivityMembersInjector2.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.conversationListDynamicActivityMembersInjector = ConversationListDynamicActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.onfireFiftyActivityMembersInjector = OnfireFiftyMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    // The fragment and the activity on the next line both pass AppSettings before ApiService.
    this.matchGuessFragmentMembersInjector = MatchGuessFragmentMembersInjector.create(MembersInjectors.noOp(), appSettingsProvider, provideApiServiceProvider);
    this.matchGuessActivityMembersInjector = MatchGuessActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider, provideApiServiceProvider);
    this.createSubscribeActivityMembersInjector = CreateSubscribeActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    // SubscribeNewsView is the only noOp-supertype injector in this pass that takes three
    // providers, one of which is the shared database.
    this.subscribeNewsViewMembersInjector = SubscribeNewsViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider, appSettingsProvider, databaseProvider);
    this.cBAStatsViewMembersInjector = CBAStatsViewMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.cBAStatsFragmentMembersInjector = CBAStatsFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.praisePostOwnerActivityMembersInjector = PraisePostOwnerActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.praisePostListActivityMembersInjector = PraisePostListMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    this.praisePostActivityMembersInjector = PraisePostActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider, appSettingsProvider);
    // PKActivity and the three RandomBattle activities below all use the BaseActivity step plus
    // ApiService. AllTeamActivity uses the toolbar step instead.
    this.pKActivityMembersInjector = PKActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.battleTeamRankFragmentMembersInjector = BattleTeamRankFragmentMembersInjector.create(MembersInjectors.noOp(), provideApiServiceProvider);
    this.randomBattleActivityMembersInjector = RandomBattleMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.randomBattlePlayersActivityMembersInjector = RandomBattlePlayersActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.randomBattleRecordActivityMembersInjector = RandomBattleRecordActivityMembersInjector.create(baseActivityMembersInjector, provideApiServiceProvider);
    this.allTeamActivityMembersInjector = AllTeamActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
    // AppSettings precedes ApiService, matching the parameter order of
    // StarPKWebViewActivityMembersInjector.create.
    this.starPKWebViewActivityMembersInjector = StarPKWebViewActivityMembersInjector.create(toolbarActivityMembersInjector, appSettingsProvider, provideApiServiceProvider);
    // Last injector assigned. After this the component is complete and every inject overload reads
    // a non-null field.
    this.subscribeNewsActivityMembersInjector = SubscribeNewsActivityMembersInjector.create(toolbarActivityMembersInjector, provideApiServiceProvider);
  }

  /**
   * Sets the App's ApiService. The noOp supertype step adds nothing. Every field that any inject
   * overload reads is assigned in the constructor, so these methods work as soon as build returns.
   */
  @Override
  public void inject(App app) {  
    appMembersInjector.injectMembers(app);
  }

  /**
   * Runs the BaseActivity step through the HomeToolbarActivity delegate, then sets ApiService,
   * AppSettings and the placeholder value from editTextPlaceHolderProvider.
   */
  @Override
  public void inject(HomeActivity homeActivity) {  
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * Sets ApiService, the ArticleDatabase and AppSettings on the view. No supertype step runs.
   */
  @Override
  public void inject(NewsView newsView) {  
    newsViewMembersInjector.injectMembers(newsView);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService, AppSettings, the database and the
   * placeholder preference.
   */
  @Override
  public void inject(WebViewActivity webViewActivity) {  
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService, AppSettings and the PushIdReporter shared
   * with the other login paths.
   */
  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Sets AppSettings and ApiService plus the two Rong preferences, which are the same Preference
   * objects AppSettings holds.
   */
  @Override
  public void inject(UserView userView) {  
    userViewMembersInjector.injectMembers(userView);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService and AppSettings. Unlike LoginActivity, no
   * reporter is passed.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {  
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * Sets ApiService, AppSettings and the shared reporter without a BaseActivity step, because its
   * injector's supertype argument is noOp.
   */
  @Override
  public void inject(UpdateUserDetailActivity updateUserDetailActivity) {  
    updateUserDetailActivityMembersInjector.injectMembers(updateUserDetailActivity);
  }

  /**
   * Sets ApiService and AppSettings only. Its supertype step is noOp.
   */
  @Override
  public void inject(SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(CommentItemView commentItemView) {  
    commentItemViewMembersInjector.injectMembers(commentItemView);
  }

  /**
   * Sets only ApiService. No BaseActivity step runs.
   */
  @Override
  public void inject(ArticleRouterActivity articleRouterActivity) {  
    articleRouterActivityMembersInjector.injectMembers(articleRouterActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService and the scoped Gson that Retrofit also uses.
   */
  @Override
  public void inject(NewsImageGalleryActivity newsImageGalleryActivity) {  
    newsImageGalleryActivityMembersInjector.injectMembers(newsImageGalleryActivity);
  }

  /**
   * Reaches the BaseActivity step through toolbarActivityMembersInjector, then sets ApiService,
   * AppSettings and the placeholder preference.
   */
  @Override
  public void inject(AddCommentActivity addCommentActivity) {  
    addCommentActivityMembersInjector.injectMembers(addCommentActivity);
  }

  /**
   * Sets ApiService, AppSettings and the shared reporter. Its supertype step is noOp.
   */
  @Override
  public void inject(WXEntryActivity wXEntryActivity) {  
    wXEntryActivityMembersInjector.injectMembers(wXEntryActivity);
  }

  /**
   * WeiboLoginHelper's injector takes no supertype step (see weiboLoginHelperMembersInjector). Only its three own fields are
   * set: AppSettings, ApiService and the shared PushIdReporter.
   */
  @Override
  public void inject(WeiboLoginHelper weiboLoginHelper) {  
    weiboLoginHelperMembersInjector.injectMembers(weiboLoginHelper);
  }

  /**
   * The toolbar step, which is the BaseActivity step, runs first, then ApiService and AppSettings
   * are set.
   */
  @Override
  public void inject(MyMessagesActivity myMessagesActivity) {  
    myMessagesActivityMembersInjector.injectMembers(myMessagesActivity);
  }

  /**
   * Sets ApiService and the placeholder preference. AppSettings is not among its dependencies.
   */
  @Override
  public void inject(CommentsListView commentsListView) {  
    commentsListViewMembersInjector.injectMembers(commentsListView);
  }

  /**
   * Sets the shared PushIdReporter and AppSettings. The receiver is given no ApiService of its
   * own.
   */
  @Override
  public void inject(GetuiPushReceiver getuiPushReceiver) {  
    getuiPushReceiverMembersInjector.injectMembers(getuiPushReceiver);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(SystemMessagesView systemMessagesView) {  
    systemMessagesViewMembersInjector.injectMembers(systemMessagesView);
  }

  /**
   * Sets only ApiService. StatsFragment below gets the same scoped instance.
   */
  @Override
  public void inject(StatsView statsView) {  
    statsViewMembersInjector.injectMembers(statsView);
  }

  /**
   * ApiService only, the same shape as StatsView.
   */
  @Override
  public void inject(StatsFragment statsFragment) {  
    statsFragmentMembersInjector.injectMembers(statsFragment);
  }

  /**
   * Sets AppSettings only. No ApiService is injected.
   */
  @Override
  public void inject(NewsTabView newsTabView) {  
    newsTabViewMembersInjector.injectMembers(newsTabView);
  }

  /**
   * The same shape as NewsTabView: AppSettings only.
   */
  @Override
  public void inject(RumorNewsItemView rumorNewsItemView) {  
    rumorNewsItemViewMembersInjector.injectMembers(rumorNewsItemView);
  }

  /**
   * The toolbar step, then AppSettings and ApiService.
   */
  @Override
  public void inject(SettingActivity settingActivity) {  
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  /**
   * The toolbar step, then the ArticleDatabase and ApiService.
   */
  @Override
  public void inject(FavorNewsActivity favorNewsActivity) {  
    favorNewsActivityMembersInjector.injectMembers(favorNewsActivity);
  }

  /**
   * Java picks the overload from the argument's static type. An object passed through a
   * BaseActivity-typed reference lands here and gets only AppSettings, even when its own class has
   * a fuller overload such as inject(HomeActivity).
   */
  @Override
  public void inject(BaseActivity baseActivity) {  
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Sets ApiService and AppSettings.
   */
  @Override
  public void inject(GameFragment gameFragment) {  
    gameFragmentMembersInjector.injectMembers(gameFragment);
  }

  /**
   * Sets ApiService only, while GameFragment also receives AppSettings.
   */
  @Override
  public void inject(GameView gameView) {
    gameViewMembersInjector.injectMembers(gameView);
  }

  /**
   * ApiService and AppSettings, the same pair as GameFragment.
   */
  @Override
  public void inject(RankFragment rankFragment) {  
    rankFragmentMembersInjector.injectMembers(rankFragment);
  }

  /**
   * ApiService and AppSettings with no supertype step.
   */
  @Override
  public void inject(GamePreviewFragment gamePreviewFragment) {  
    gamePreviewFragmentMembersInjector.injectMembers(gamePreviewFragment);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(GameActivity gameActivity) {  
    gameActivityMembersInjector.injectMembers(gameActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService. RankFragment gets AppSettings directly,
   * while this activity gets it only through the base step.
   */
  @Override
  public void inject(RankActivity rankActivity) {  
    rankActivityMembersInjector.injectMembers(rankActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(SubscriptionActivity subscriptionActivity) {  
    subscriptionActivityMembersInjector.injectMembers(subscriptionActivity);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(EquipColumnsView equipColumnsView) {  
    equipColumnsViewMembersInjector.injectMembers(equipColumnsView);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(EquipGridActivity equipGridActivity) {  
    equipGridActivityMembersInjector.injectMembers(equipGridActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService, like SubscriptionActivity.
   */
  @Override
  public void inject(MySubscriptionActivity mySubscriptionActivity) {  
    mySubscriptionActivityMembersInjector.injectMembers(mySubscriptionActivity);
  }

  /**
   * Sets ApiService and a SharedPreferences object, not a store-backed Preference.
   */
  @Override
  public void inject(VoteItemView voteItemView) {  
    voteItemViewMembersInjector.injectMembers(voteItemView);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(ScoreHistoryActivity scoreHistoryActivity) {  
    scoreHistoryActivityMembersInjector.injectMembers(scoreHistoryActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService. BuyProductActivity below is built the same way.
   */
  @Override
  public void inject(MallActivity mallActivity) {  
    mallActivityMembersInjector.injectMembers(mallActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(BuyProductActivity buyProductActivity) {  
    buyProductActivityMembersInjector.injectMembers(buyProductActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(ScoreTaskActivity scoreTaskActivity) {  
    scoreTaskActivityMembersInjector.injectMembers(scoreTaskActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(MyOrderHistoryActivity myOrderHistoryActivity) {  
    myOrderHistoryActivityMembersInjector.injectMembers(myOrderHistoryActivity);
  }

  /**
   * Sets only ApiService. The three match-live overloads that follow do the same.
   */
  @Override
  public void inject(LiveView liveView) {  
    liveViewMembersInjector.injectMembers(liveView);
  }

  @Override
  public void inject(MatchLiveView matchLiveView) {  
    matchLiveViewMembersInjector.injectMembers(matchLiveView);
  }

  @Override
  public void inject(MatchLiveFragment matchLiveFragment) {  
    matchLiveFragmentMembersInjector.injectMembers(matchLiveFragment);
  }

  @Override
  public void inject(MatchLiveHighLightsFragment matchLiveHighLightsFragment) {  
    matchLiveHighLightsFragmentMembersInjector.injectMembers(matchLiveHighLightsFragment);
  }

  /**
   * Sets ApiService and the same SharedPreferences object that VoteItemView receives.
   */
  @Override
  public void inject(MatchLiveVoteItemView matchLiveVoteItemView) {  
    matchLiveVoteItemViewMembersInjector.injectMembers(matchLiveVoteItemView);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(GuessNoteActivity guessNoteActivity) {  
    guessNoteActivityMembersInjector.injectMembers(guessNoteActivity);
  }

  /**
   * Sets AppSettings only.
   */
  @Override
  public void inject(CircleView circleView) {  
    circleViewMembersInjector.injectMembers(circleView);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(TopicFragment topicFragment) {  
    topicFragmentMembersInjector.injectMembers(topicFragment);
  }

  /**
   * Sets ApiService and AppSettings with no supertype step.
   */
  @Override
  public void inject(HotDetailView hotDetailView) {  
    hotDetailViewMembersInjector.injectMembers(hotDetailView);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(ReportActivity reportActivity) {  
    reportActivityMembersInjector.injectMembers(reportActivity);
  }

  /**
   * Sets ApiService and AppSettings.
   */
  @Override
  public void inject(HotPostItemView hotPostItemView) {  
    hotPostItemViewMembersInjector.injectMembers(hotPostItemView);
  }

  /**
   * Sets ApiService and AppSettings. SomeUserPublishFragment matches it, while the other SomeUser
   * fragments get ApiService only.
   */
  @Override
  public void inject(SomeUserView someUserView) {  
    someUserViewMembersInjector.injectMembers(someUserView);
  }

  @Override
  public void inject(SomeUserPublishFragment someUserPublishFragment) {  
    someUserPublishFragmentMembersInjector.injectMembers(someUserPublishFragment);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(HotPostFragment hotPostFragment) {  
    hotPostFragmentMembersInjector.injectMembers(hotPostFragment);
  }

  @Override
  public void inject(SomeUserAttentionFragment someUserAttentionFragment) {  
    someUserAttentionFragmentMembersInjector.injectMembers(someUserAttentionFragment);
  }

  @Override
  public void inject(SomeUserFansFragment someUserFansFragment) {  
    someUserFansFragmentMembersInjector.injectMembers(someUserFansFragment);
  }

  @Override
  public void inject(SomeUserReplyFragment someUserReplyFragment) {  
    someUserReplyFragmentMembersInjector.injectMembers(someUserReplyFragment);
  }

  @Override
  public void inject(AttentionFragment attentionFragment) {  
    attentionFragmentMembersInjector.injectMembers(attentionFragment);
  }

  /**
   * Runs the toolbar step, then sets AppSettings, with no ApiService.
   */
  @Override
  public void inject(HotDetailActivity hotDetailActivity) {  
    hotDetailActivityMembersInjector.injectMembers(hotDetailActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(PublishPostActivity publishPostActivity) {  
    publishPostActivityMembersInjector.injectMembers(publishPostActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService, AppSettings and the placeholder preference.
   */
  @Override
  public void inject(AddPostCommentActivity addPostCommentActivity) {  
    addPostCommentActivityMembersInjector.injectMembers(addPostCommentActivity);
  }

  /**
   * Sets ApiService and AppSettings with no supertype step.
   */
  @Override
  public void inject(PostCommentViewItem postCommentViewItem) {  
    postCommentViewItemMembersInjector.injectMembers(postCommentViewItem);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(MessageFromMeActivity messageFromMeActivity) {  
    messageFromMeActivityMembersInjector.injectMembers(messageFromMeActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService. ConversationActivity below is identical in shape.
   */
  @Override
  public void inject(ConversationListActivity conversationListActivity) {  
    conversationListActivityMembersInjector.injectMembers(conversationListActivity);
  }

  @Override
  public void inject(ConversationActivity conversationActivity) {  
    conversationActivityMembersInjector.injectMembers(conversationActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(MessageFromPraiseActivity messageFromPraiseActivity) {  
    messageFromPraiseActivityMembersInjector.injectMembers(messageFromPraiseActivity);
  }

  /**
   * The parameter type is AtFriendsAvtivity, so only references of that exact type, or of a
   * subtype, resolve to this overload.
   */
  @Override
  public void inject(AtFriendsAvtivity atFriendsAvtivity) {  
    atFriendsAvtivityMembersInjector.injectMembers(atFriendsAvtivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(AtMeMessageActivity atMeMessageActivity) {  
    atMeMessageActivityMembersInjector.injectMembers(atMeMessageActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService, AppSettings and the placeholder preference.
   */
  @Override
  public void inject(MessageFrommeAddCommentActivity messageFrommeAddCommentActivity) {  
    messageFrommeAddCommentActivityMembersInjector.injectMembers(messageFrommeAddCommentActivity);
  }

  /**
   * Sets AppSettings only.
   */
  @Override
  public void inject(YouzanMallView youzanMallView) {  
    youzanMallViewMembersInjector.injectMembers(youzanMallView);
  }

  /**
   * Runs the toolbar step, then sets AppSettings, with no ApiService.
   */
  @Override
  public void inject(MyOrderActivity myOrderActivity) {  
    myOrderActivityMembersInjector.injectMembers(myOrderActivity);
  }

  /**
   * Sets AppSettings only.
   */
  @Override
  public void inject(YouzanMallItemView youzanMallItemView) {  
    youzanMallItemViewMembersInjector.injectMembers(youzanMallItemView);
  }

  /**
   * Runs the toolbar step, then sets AppSettings.
   */
  @Override
  public void inject(YouZanWebActivity youZanWebActivity) {  
    youZanWebActivityMembersInjector.injectMembers(youZanWebActivity);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(CircleNewestFragment circleNewestFragment) {  
    circleNewestFragmentMembersInjector.injectMembers(circleNewestFragment);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(AllTopicActivity allTopicActivity) {  
    allTopicActivityMembersInjector.injectMembers(allTopicActivity);
  }

  /**
   * Runs the toolbar step, then sets AppSettings, with no ApiService.
   */
  @Override
  public void inject(AddVoiceActivity addVoiceActivity) {  
    addVoiceActivityMembersInjector.injectMembers(addVoiceActivity);
  }

  /**
   * Sets only ApiService, with a noOp supertype step.
   */
  @Override
  public void inject(SubjectActivity subjectActivity) {  
    subjectActivityMembersInjector.injectMembers(subjectActivity);
  }

  /**
   * Sets ApiService and the placeholder preference.
   */
  @Override
  public void inject(LotteryOrGuessCommentsListView lotteryOrGuessCommentsListView) {  
    lotteryOrGuessCommentsListViewMembersInjector.injectMembers(lotteryOrGuessCommentsListView);
  }

  /**
   * Runs the toolbar step, then sets ApiService, AppSettings and the placeholder preference.
   */
  @Override
  public void inject(AddLotteryOrGuessCommentActivity addLotteryOrGuessCommentActivity) {  
    addLotteryOrGuessCommentActivityMembersInjector.injectMembers(addLotteryOrGuessCommentActivity);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(LotteryOrGuessCommentItemView lotteryOrGuessCommentItemView) {  
    lotteryOrGuessCommentItemViewMembersInjector.injectMembers(lotteryOrGuessCommentItemView);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(AnswerActivity answerActivity) {  
    answerActivityMembersInjector.injectMembers(answerActivity);
  }

  /**
   * Runs the toolbar step, then sets AppSettings.
   */
  @Override
  public void inject(YouZanMallActivity youZanMallActivity) {  
    youZanMallActivityMembersInjector.injectMembers(youZanMallActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(UCloudPreVideoActivity uCloudPreVideoActivity) {  
    uCloudPreVideoActivityMembersInjector.injectMembers(uCloudPreVideoActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(HotNewsActivity hotNewsActivity) {  
    hotNewsActivityMembersInjector.injectMembers(hotNewsActivity);
  }

  /**
   * Sets ApiService and the scoped ArticleDatabase.
   */
  @Override
  public void inject(SearchNewsView searchNewsView) {  
    searchNewsViewMembersInjector.injectMembers(searchNewsView);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(ForMoneyFromUserActivity forMoneyFromUserActivity) {  
    forMoneyFromUserActivityMembersInjector.injectMembers(forMoneyFromUserActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(TopicListActivity topicListActivity) {  
    topicListActivityMembersInjector.injectMembers(topicListActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(QiNiuPlayActivity qiNiuPlayActivity) {  
    qiNiuPlayActivityMembersInjector.injectMembers(qiNiuPlayActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(QiNiuVideoActivity qiNiuVideoActivity) {  
    qiNiuVideoActivityMembersInjector.injectMembers(qiNiuVideoActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(MallWebViewActivity mallWebViewActivity) {  
    mallWebViewActivityMembersInjector.injectMembers(mallWebViewActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(SendGiftRankActivity sendGiftRankActivity) {  
    sendGiftRankActivityMembersInjector.injectMembers(sendGiftRankActivity);
  }

  /**
   * Sets ApiService and AppSettings.
   */
  @Override
  public void inject(NewGameView newGameView) {  
    newGameViewMembersInjector.injectMembers(newGameView);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(NewGameRoomBeforeActivity newGameRoomBeforeActivity) {  
    newGameRoomBeforeActivityMembersInjector.injectMembers(newGameRoomBeforeActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(NewGameMessageActivity newGameMessageActivity) {  
    newGameMessageActivityMembersInjector.injectMembers(newGameMessageActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(CreateRoomActivity createRoomActivity) {  
    createRoomActivityMembersInjector.injectMembers(createRoomActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(CreateLineUpActivity createLineUpActivity) {  
    createLineUpActivityMembersInjector.injectMembers(createLineUpActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(NewGameRoomingActivity newGameRoomingActivity) {  
    newGameRoomingActivityMembersInjector.injectMembers(newGameRoomingActivity);
  }

  /**
   * Runs the toolbar step, then sets AppSettings, with no ApiService.
   */
  @Override
  public void inject(OnFireMallActivity onFireMallActivity) {  
    onFireMallActivityMembersInjector.injectMembers(onFireMallActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(DiamondHistoryActivity diamondHistoryActivity) {  
    diamondHistoryActivityMembersInjector.injectMembers(diamondHistoryActivity);
  }

  /**
   * Runs the toolbar step, then sets AppSettings and ApiService.
   */
  @Override
  public void inject(NewGameRechargeActivity newGameRechargeActivity) {  
    newGameRechargeActivityMembersInjector.injectMembers(newGameRechargeActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(LineupHistoryActivity lineupHistoryActivity) {  
    lineupHistoryActivityMembersInjector.injectMembers(lineupHistoryActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(NewGameRankActivity newGameRankActivity) {  
    newGameRankActivityMembersInjector.injectMembers(newGameRankActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(NewGameFinalActivity newGameFinalActivity) {  
    newGameFinalActivityMembersInjector.injectMembers(newGameFinalActivity);
  }

  /**
   * Applies CreateLineUpActivityMembersInjector2: the toolbar step, then ApiService.
   */
  @Override
  public void inject(RealTimeLineUpActivity realTimeLineUpActivity) {  
    realTimeLineUpActivityMembersInjector.injectMembers(realTimeLineUpActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(ConversationListDynamicActivity conversationListDynamicActivity) {  
    conversationListDynamicActivityMembersInjector.injectMembers(conversationListDynamicActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(OnfireFiftyActivity onfireFiftyActivity) {  
    onfireFiftyActivityMembersInjector.injectMembers(onfireFiftyActivity);
  }

  /**
   * Sets AppSettings and ApiService with no supertype step.
   */
  @Override
  public void inject(MatchGuessFragment matchGuessFragment) {  
    matchGuessFragmentMembersInjector.injectMembers(matchGuessFragment);
  }

  /**
   * Runs the toolbar step, then sets AppSettings and ApiService.
   */
  @Override
  public void inject(MatchGuessActivity matchGuessActivity) {  
    matchGuessActivityMembersInjector.injectMembers(matchGuessActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(CreateSubscribeActivity createSubscribeActivity) {  
    createSubscribeActivityMembersInjector.injectMembers(createSubscribeActivity);
  }

  /**
   * Sets ApiService, AppSettings and the scoped database.
   */
  @Override
  public void inject(SubscribeNewsView subscribeNewsView) {  
    subscribeNewsViewMembersInjector.injectMembers(subscribeNewsView);
  }

  /**
   * Sets only ApiService. CBAStatsFragment below does the same.
   */
  @Override
  public void inject(CBAStatsView cBAStatsView) {  
    cBAStatsViewMembersInjector.injectMembers(cBAStatsView);
  }

  @Override
  public void inject(CBAStatsFragment cBAStatsFragment) {  
    cBAStatsFragmentMembersInjector.injectMembers(cBAStatsFragment);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(PraisePostOwnerActivity praisePostOwnerActivity) {  
    praisePostOwnerActivityMembersInjector.injectMembers(praisePostOwnerActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(PraisePostListActivity praisePostListActivity) {  
    praisePostListActivityMembersInjector.injectMembers(praisePostListActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService and AppSettings.
   */
  @Override
  public void inject(PraisePostActivity praisePostActivity) {  
    praisePostActivityMembersInjector.injectMembers(praisePostActivity);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService.
   */
  @Override
  public void inject(PKActivity pKActivity) {  
    pKActivityMembersInjector.injectMembers(pKActivity);
  }

  /**
   * Sets only ApiService.
   */
  @Override
  public void inject(BattleTeamRankFragment battleTeamRankFragment) {  
    battleTeamRankFragmentMembersInjector.injectMembers(battleTeamRankFragment);
  }

  /**
   * Runs the BaseActivity step, then sets ApiService. The two RandomBattle overloads below match
   * it.
   */
  @Override
  public void inject(RandomBattleActivity randomBattleActivity) {  
    randomBattleActivityMembersInjector.injectMembers(randomBattleActivity);
  }

  @Override
  public void inject(RandomBattlePlayersActivity randomBattlePlayersActivity) {  
    randomBattlePlayersActivityMembersInjector.injectMembers(randomBattlePlayersActivity);
  }

  @Override
  public void inject(RandomBattleRecordActivity randomBattleRecordActivity) {  
    randomBattleRecordActivityMembersInjector.injectMembers(randomBattleRecordActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(AllTeamActivity allTeamActivity) {  
    allTeamActivityMembersInjector.injectMembers(allTeamActivity);
  }

  /**
   * Runs the toolbar step, then sets AppSettings and ApiService.
   */
  @Override
  public void inject(StarPKWebViewActivity starPKWebViewActivity) {  
    starPKWebViewActivityMembersInjector.injectMembers(starPKWebViewActivity);
  }

  /**
   * Runs the toolbar step, then sets ApiService.
   */
  @Override
  public void inject(SubscribeNewsActivity subscribeNewsActivity) {  
    subscribeNewsActivityMembersInjector.injectMembers(subscribeNewsActivity);
  }

  /**
   * Holds the one required input. appModule must be called before build, and that single module
   * object is then passed to every factory that initialize creates.
   */
  public static final class AppComponentBuilder {
    /**
     * Null until appModule is called. The new component's constructor reads it through the
     * builder.
     */
    private AppModule appModule;

    /**
     * Private, so builders come only from AppComponent.builder().
     */
    private AppComponentBuilder() {  
    }

    /**
     * Each call creates a new AppComponent from the current module. Two calls give two graphs with
     * separate scoped objects, for example two ApiService instances, although both share the one
     * AppModule.
     */
    public AppInjector build() {  
      // Fails fast when no module was set. Otherwise every factory in initialize would be handed
      // null.
      if (appModule == null) {
        throw new IllegalStateException("dataModule must be set");
      }
      return new AppComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException. A later call replaces the stored module,
     * and returning this lets the call chain straight into build.
     */
    public AppComponentBuilder appModule(AppModule appModule) {  
      if (appModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
