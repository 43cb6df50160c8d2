/*
 * Declares the contract of the application's injector: one inject method per target type, each
 * taking an instance of that type and returning nothing. Callers reach the implementation through
 * AppComponentProvider, which fetches it from the App singleton, and then pass in an object of one
 * of the listed types. The compiler fixes which overload runs from the argument's static type, not
 * from its runtime class. Any class implementing this interface must supply every declared
 * overload, so adding or removing one here changes what each implementation has to provide.
 */
package com.weltator.onfire.component.injector;

import com.weltator.onfire.App;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.receiver.GetuiPushReceiver;
import com.weltator.onfire.router.ArticleRouterActivity;
import com.weltator.onfire.share.WeiboLoginHelper;
import com.weltator.onfire.ui.FavorNewsActivity;
import com.weltator.onfire.ui.SettingActivity;
import com.weltator.onfire.ui.circle.AddPostCommentActivity;
import com.weltator.onfire.ui.circle.AllTopicActivity;
import com.weltator.onfire.ui.circle.AtFriendsAvtivity;
import com.weltator.onfire.ui.circle.AttentionFragment;
import com.weltator.onfire.ui.circle.CircleNewestFragment;
import com.weltator.onfire.ui.circle.CircleView;
import com.weltator.onfire.ui.circle.HotDetailActivity;
import com.weltator.onfire.ui.circle.HotDetailView;
import com.weltator.onfire.ui.circle.HotPostFragment;
import com.weltator.onfire.ui.circle.HotPostItemView;
import com.weltator.onfire.ui.circle.OnfireFiftyActivity;
import com.weltator.onfire.ui.circle.PostCommentViewItem;
import com.weltator.onfire.ui.circle.PraisePostListActivity;
import com.weltator.onfire.ui.circle.SomeUserAttentionFragment;
import com.weltator.onfire.ui.circle.SomeUserFansFragment;
import com.weltator.onfire.ui.circle.SomeUserPublishFragment;
import com.weltator.onfire.ui.circle.SomeUserReplyFragment;
import com.weltator.onfire.ui.circle.SomeUserView;
import com.weltator.onfire.ui.circle.TopicFragment;
import com.weltator.onfire.ui.circle.TopicListActivity;
import com.weltator.onfire.ui.commit.AddCommentActivity;
import com.weltator.onfire.ui.commit.AddLotteryOrGuessCommentActivity;
import com.weltator.onfire.ui.commit.AddVoiceActivity;
import com.weltator.onfire.ui.commit.CommentItemView;
import com.weltator.onfire.ui.commit.CommentsListView;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentItemView;
import com.weltator.onfire.ui.commit.LotteryOrGuessCommentsListView;
import com.weltator.onfire.ui.commit.MessageFrommeAddCommentActivity;
import com.weltator.onfire.ui.equip.EquipColumnsView;
import com.weltator.onfire.ui.equip.EquipGridActivity;
import com.weltator.onfire.ui.equip.YouzanMallView;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.ui.game.CreateLineUpActivity;
import com.weltator.onfire.ui.game.CreateRoomActivity;
import com.weltator.onfire.ui.game.DiamondHistoryActivity;
import com.weltator.onfire.ui.game.GameActivity;
import com.weltator.onfire.ui.game.GameFragment;
import com.weltator.onfire.ui.game.GameView;
import com.weltator.onfire.ui.game.GamePreviewFragment;
import com.weltator.onfire.ui.game.LineupHistoryActivity;
import com.weltator.onfire.ui.game.NewGameFinalActivity;
import com.weltator.onfire.ui.game.NewGameMessageActivity;
import com.weltator.onfire.ui.game.NewGameRankActivity;
import com.weltator.onfire.ui.game.NewGameRechargeActivity;
import com.weltator.onfire.ui.game.NewGameRoomBeforeActivity;
import com.weltator.onfire.ui.game.NewGameRoomingActivity;
import com.weltator.onfire.ui.game.NewGameView;
import com.weltator.onfire.ui.game.RankActivity;
import com.weltator.onfire.ui.game.RankFragment;
import com.weltator.onfire.ui.game.RealTimeLineUpActivity;
import com.weltator.onfire.ui.game.pk.AllTeamActivity;
import com.weltator.onfire.ui.game.pk.BattleTeamRankFragment;
import com.weltator.onfire.ui.game.pk.PKActivity;
import com.weltator.onfire.ui.game.pk.RandomBattleActivity;
import com.weltator.onfire.ui.game.pk.RandomBattlePlayersActivity;
import com.weltator.onfire.ui.game.pk.RandomBattleRecordActivity;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.home.SplashActivity;
import com.weltator.onfire.ui.login.LoginActivity;
import com.weltator.onfire.ui.login.RegisterActivity;
import com.weltator.onfire.ui.login.UpdateUserDetailActivity;
import com.weltator.onfire.ui.mall.BuyProductActivity;
import com.weltator.onfire.ui.mall.MallActivity;
import com.weltator.onfire.ui.mall.MallWebViewActivity;
import com.weltator.onfire.ui.mall.MyOrderActivity;
import com.weltator.onfire.ui.mall.MyOrderHistoryActivity;
import com.weltator.onfire.ui.mall.OnFireMallActivity;
import com.weltator.onfire.ui.mall.ScoreHistoryActivity;
import com.weltator.onfire.ui.mall.ScoreTaskActivity;
import com.weltator.onfire.ui.mall.YouZanMallActivity;
import com.weltator.onfire.ui.news.NewsTabView;
import com.weltator.onfire.ui.news.NewsView;
import com.weltator.onfire.ui.news.RumorNewsItemView;
import com.weltator.onfire.ui.news.SubjectActivity;
import com.weltator.onfire.ui.news.SubscriptionActivity;
import com.weltator.onfire.ui.news.VoteItemView;
import com.weltator.onfire.ui.news.YouZanWebActivity;
import com.weltator.onfire.ui.news.YouzanMallItemView;
import com.weltator.onfire.ui.news.answer.AnswerActivity;
import com.weltator.onfire.ui.news.answer.HotNewsActivity;
import com.weltator.onfire.ui.news.answer.SearchNewsView;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivity;
import com.weltator.onfire.ui.news.subscribe.CreateSubscribeActivity;
import com.weltator.onfire.ui.news.subscribe.SubscribeNewsView;
import com.weltator.onfire.ui.rong.ConversationActivity;
import com.weltator.onfire.ui.rong.ConversationListActivity;
import com.weltator.onfire.ui.rong.ConversationListDynamicActivity;
import com.weltator.onfire.ui.stats.CBAStatsFragment;
import com.weltator.onfire.ui.stats.CBAStatsView;
import com.weltator.onfire.ui.stats.LiveView;
import com.weltator.onfire.ui.stats.MatchGuessFragment;
import com.weltator.onfire.ui.stats.MatchLiveFragment;
import com.weltator.onfire.ui.stats.MatchLiveHighLightsFragment;
import com.weltator.onfire.ui.stats.MatchLiveView;
import com.weltator.onfire.ui.stats.MatchLiveVoteItemView;
import com.weltator.onfire.ui.stats.StatsFragment;
import com.weltator.onfire.ui.stats.StatsView;
import com.weltator.onfire.ui.ucloud.QiNiuPlayActivity;
import com.weltator.onfire.ui.ucloud.QiNiuVideoActivity;
import com.weltator.onfire.ui.ucloud.SendGiftRankActivity;
import com.weltator.onfire.ui.ucloud.UCloudPreVideoActivity;
import com.weltator.onfire.ui.user.AtMeMessageActivity;
import com.weltator.onfire.ui.user.GuessNoteActivity;
import com.weltator.onfire.ui.user.MessageFromMeActivity;
import com.weltator.onfire.ui.user.MessageFromPraiseActivity;
import com.weltator.onfire.ui.user.MyMessagesActivity;
import com.weltator.onfire.ui.user.MySubscriptionActivity;
import com.weltator.onfire.ui.user.PraisePostActivity;
import com.weltator.onfire.ui.user.PublishPostActivity;
import com.weltator.onfire.ui.user.SystemMessagesView;
import com.weltator.onfire.ui.user.UserView;
import com.weltator.onfire.ui.webview.ForMoneyFromUserActivity;
import com.weltator.onfire.ui.webview.MatchGuessActivity;
import com.weltator.onfire.ui.webview.PraisePostOwnerActivity;
import com.weltator.onfire.ui.webview.ReportActivity;
import com.weltator.onfire.ui.webview.StarPKWebViewActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;
import com.weltator.onfire.wxapi.WXEntryActivity;

/**
 * Holds only abstract methods, with no defaults and no constants, so it carries no state; whatever
 * the injector keeps lives in the implementing class. The order of the declarations has no effect
 * on behaviour.
 */
public interface AppInjector {
  /**
   * Overloads are chosen at compile time, so a subclass of BaseActivity that also has its own
   * overload below reaches that more specific one only when passed through a variable of its own
   * type. Passed through a variable typed BaseActivity, it lands here instead. A subclass with no
   * overload of its own always lands here.
   */
  void inject(BaseActivity target);

  /**
   * Accepts the application object itself, the same object whose getComponent supplies this
   * injector through AppComponentProvider, so App has to hold its injector before it can call this
   * on itself.
   */
  void inject(App target);

  /**
   * Takes a receiver rather than a screen: targets are not limited to activities and fragments,
   * and any type listed here can be passed.
   */
  void inject(GetuiPushReceiver target);

  void inject(WXEntryActivity target);

  void inject(ArticleRouterActivity target);

  /**
   * A helper object is a valid target too; as with every overload, the argument's declared type
   * must be this parameter type or a subtype of it.
   */
  void inject(WeiboLoginHelper target);

  void inject(QiNiuPlayActivity target);

  void inject(QiNiuVideoActivity target);

  void inject(SendGiftRankActivity target);

  void inject(UCloudPreVideoActivity target);

  void inject(RankActivity target);

  /**
   * RankActivity and RankFragment have separate overloads. Even if one instance holds the other,
   * each needs its own inject call made through a reference of its own type.
   */
  void inject(RankFragment target);

  void inject(NewGameRoomingActivity target);

  void inject(RealTimeLineUpActivity target);

  void inject(NewGameRechargeActivity target);

  void inject(NewGameRankActivity target);

  void inject(NewGameRoomBeforeActivity target);

  /**
   * Views such as NewGameView are accepted alongside activities. A bare null literal passed to
   * inject will not compile, because the compiler cannot choose among these overloads; a null held
   * in a typed variable picks the overload of that variable's declared type.
   */
  void inject(NewGameView target);

  void inject(NewGameMessageActivity target);

  void inject(CreateRoomActivity target);

  void inject(GameActivity target);

  void inject(NewGameFinalActivity target);

  void inject(GamePreviewFragment target);

  void inject(LineupHistoryActivity target);

  void inject(GameFragment target);

  void inject(GameView target);

  void inject(CreateLineUpActivity target);

  void inject(DiamondHistoryActivity target);

  void inject(AtMeMessageActivity target);

  void inject(MessageFromMeActivity target);

  void inject(MySubscriptionActivity target);

  void inject(MessageFromPraiseActivity target);

  void inject(GuessNoteActivity target);

  void inject(UserView target);

  void inject(MyMessagesActivity target);

  void inject(SystemMessagesView target);

  /**
   * WebViewActivity and the other web screens, such as ReportActivity, MatchGuessActivity and
   * StarPKWebViewActivity, each get a distinct overload. If any of them extended another listed
   * type, a call made with its own static type would still pick its own, more specific overload.
   */
  void inject(WebViewActivity target);

  void inject(PraisePostOwnerActivity target);

  void inject(HotPostItemView target);

  void inject(HotPostFragment target);

  void inject(SettingActivity target);

  /**
   * AtFriendsAvtivity keeps its spelling as the parameter type. Renaming that class means updating
   * this declaration, every implementation and every call site together.
   */
  void inject(AtFriendsAvtivity target);

  void inject(ReportActivity target);

  void inject(AllTopicActivity target);

  void inject(ConversationActivity target);

  void inject(ConversationListDynamicActivity target);

  void inject(ConversationListActivity target);

  void inject(PraisePostListActivity target);

  void inject(PublishPostActivity target);

  void inject(StarPKWebViewActivity target);

  void inject(PraisePostActivity target);

  void inject(MatchGuessActivity target);

  void inject(PostCommentViewItem target);

  void inject(AddPostCommentActivity target);

  void inject(FavorNewsActivity target);

  void inject(MatchGuessFragment target);

  void inject(YouZanMallActivity target);

  void inject(TopicFragment target);

  void inject(ForMoneyFromUserActivity target);

  void inject(HotDetailActivity target);

  void inject(HotDetailView target);

  void inject(CircleView target);

  void inject(TopicListActivity target);

  void inject(BattleTeamRankFragment target);

  void inject(CommentItemView target);

  void inject(EquipColumnsView target);

  void inject(LotteryOrGuessCommentsListView target);

  void inject(LotteryOrGuessCommentItemView target);

  void inject(MatchLiveFragment target);

  void inject(HotNewsActivity target);

  void inject(CBAStatsFragment target);

  void inject(NewsView target);

  void inject(YouzanMallItemView target);

  void inject(EquipGridActivity target);

  void inject(CreateSubscribeActivity target);

  void inject(CircleNewestFragment target);

  void inject(AttentionFragment target);

  void inject(NewsTabView target);

  void inject(AddVoiceActivity target);

  void inject(CBAStatsView target);

  void inject(MatchLiveHighLightsFragment target);

  void inject(SomeUserPublishFragment target);

  void inject(SomeUserReplyFragment target);

  void inject(SomeUserFansFragment target);

  void inject(SomeUserAttentionFragment target);

  /**
   * The four SomeUser fragments above and this view each have separate overloads. A caller that
   * holds one of them only through a general supertype with no overload here gets a compile error,
   * so it must cast to the concrete type first.
   */
  void inject(SomeUserView target);

  void inject(AddCommentActivity target);

  void inject(MallActivity target);

  void inject(BuyProductActivity target);

  void inject(MessageFrommeAddCommentActivity target);

  void inject(MallWebViewActivity target);

  void inject(YouzanMallView target);

  void inject(OnfireFiftyActivity target);

  /**
   * Declaring an overload does not run anything by itself; a target is injected only where code
   * calls this method with it.
   */
  void inject(SplashActivity target);

  void inject(LiveView target);

  void inject(CommentsListView target);

  void inject(SubscriptionActivity target);

  void inject(RumorNewsItemView target);

  void inject(HomeActivity target);

  void inject(YouZanWebActivity target);

  void inject(SubjectActivity target);

  void inject(MatchLiveView target);

  void inject(LoginActivity target);

  void inject(RegisterActivity target);

  void inject(AllTeamActivity target);

  void inject(MatchLiveVoteItemView target);

  void inject(VoteItemView target);

  void inject(StatsFragment target);

  void inject(StatsView target);

  void inject(AddLotteryOrGuessCommentActivity target);

  void inject(OnFireMallActivity target);

  void inject(SubscribeNewsView target);

  void inject(RandomBattleActivity target);

  void inject(PKActivity target);

  /**
   * Calls are checked only by type: the compiler accepts any instance of the parameter type.
   * Passing the wrong object of the right type, or the same target twice, is not rejected here,
   * and what a repeated call does depends on the implementation.
   */
  void inject(SubscribeNewsActivity target);

  void inject(RandomBattlePlayersActivity target);

  void inject(RandomBattleRecordActivity target);

  void inject(MyOrderActivity target);

  void inject(NewsImageGalleryActivity target);

  void inject(SearchNewsView target);

  void inject(AnswerActivity target);

  void inject(UpdateUserDetailActivity target);

  void inject(MyOrderHistoryActivity target);

  void inject(ScoreHistoryActivity target);

  /**
   * An overload added after this one forces every implementing class to provide it, or that class
   * fails to compile. The new parameter type must be imported above so it resolves at compile
   * time.
   */
  void inject(ScoreTaskActivity target);
}
