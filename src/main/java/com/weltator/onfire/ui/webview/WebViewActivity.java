/*
 * Shows a web page inside the app for articles, product pages, live and video pages and game or
 * quiz pages, with native title, share, comment and navigation controls around a WebView and a
 * banner ad below. onCreate reads the intent extras and works out the URL to load, either the
 * intent data or an article detail URL built from an article id. It stamps an app cookie and extra
 * query parameters onto that URL and starts the load, while background API calls fill in comment
 * counts, article details and share text. UrlWebViewClient intercepts custom-scheme links from the
 * page and routes them to native screens, and it diverts article and store links to other
 * activities. Share state (news, shareTitle, shareContent, shareUrl, originUri) is shared between
 * the load path, the share dialog and saved instance state.
 */
package com.weltator.onfire.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.rx.preferences.Preference;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.NotificationUtils;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleResponse;
import com.weltator.onfire.model.ArticleResponse2;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.event.UrlHolder;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.NetworkUtil;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 资源或专题新闻网页、游戏参与等网页显示Activity
 */
public class WebViewActivity extends BaseActivity {

  /**
   * Each bound view field is assigned through ButterKnife.bind in onCreate, so none may be touched
   * before that call; they are package-private because the binder writes them directly.
   */
  @Bind(R.id.tv_title)
  TextView mTvTitle;
  @Bind(R.id.web_view)
  WebView mWebView;
  @Bind(R.id.progressbar)
  ProgressBar mProgressbar;
  @Bind(R.id.nonVideoLayout)
  RelativeLayout mNonVideoLayout;
  @Bind(R.id.layout_error)
  FrameLayout mLayoutError;
  @Bind(R.id.video_layout)
  FrameLayout mVideoLayout;
  @Bind(R.id.refresh)
  TextView mRefresh;
  @Bind(R.id.loading)
  ProgressBar mLoading;
  @Bind(R.id.go_back)
  TextView mGoBack;
  @Bind(R.id.go_forward)
  TextView mGoForward;
  @Bind(R.id.open_other)
  TextView mOpenOther;
  @Bind(R.id.bottom_bar)
  LinearLayout mBottomBar;
  @Bind(R.id.tv_commit)
  TextView mTvCommit;
  @Bind(R.id.article_bar)
  LinearLayout mArticleBar;
  @Bind(R.id.et_commit)
  TextView mEtCommit;
  @Bind(R.id.btn_empty)
  TextView mBtnEmpty;
  @Bind(R.id.tv_share)
  TextView mRightMenu;
  @Bind(R.id.bannerContainer)
  ViewGroup mBannerContainer;
  @Bind(R.id.banner_all_container)
  ViewGroup mAllBannerContainer;
  @Bind(R.id.close_ad)
  ImageView mCloseADImg;

  /**
   * Injected fields stay null until the component injects this activity in onCreate; setupWebView
   * reads userManager, which is why injection happens before it.
   */
  @Inject
  AppSettings userManager;
  @Inject
  ApiService apiService;
  @Inject
  Preference<String> textStore;
  @Inject
  ArticleDatabase database;

  // 广告banner
  private BannerView bannerView;
  // 广告是否展示过了
  private boolean adShown = false;

  /**
   * The page address. After onCreate it carries the extra app query parameters, and refresh,
   * retry, share and onEvent all reuse it, so after in-page navigation it is not the WebView's
   * current URL.
   */
  private Uri originUri;
  /**
   * Article passed in the intent, later replaced by the server's detail response; when non-null it
   * decides the share content, enables the favourite callback and supplies the paid-article share
   * link.
   */
  private Article news;
  private ShareDialog shareDialog;
  // 是否为文章页面，是的话加载时显示进度条
  private boolean isArticlePage = false;
  private String gameId = "";
  private String shareTitle = "";
  private String shareContent = "";
  private String shareUrl = "";
  /**
   * 文章ID
   */
  private String articleId = "";

  /**
   * Set when the share popup is created and cleared by each dismiss path, so a second tap on the
   * share control cannot stack another popup.
   */
  private boolean isPopupShowing = false;

  // 是否来自收藏，是的话分享对话框中不显示收藏按钮。
  private boolean isFavor = false;
  // 是否为直播页面，如果是的话，隐藏底部栏。
  private boolean isLive = false;
  // 是否为视频播放
  private boolean isVideo = false;
  // 是否能分享
  private boolean isShareEnabled = true;
  // 是否为竞猜
  private boolean isGuess = false;
  // 页面类型
  private int pageType = -1;
  /**
   * Set from pageType (12 gives "10", 6 gives "6", otherwise it stays empty); a non-empty value
   * makes the in-page comment link open the typed comment list.
   */
  private String channelType = "";
  /**
   * Same object as this, used inside the web client, where this would mean the client.
   */
  private Activity activity;


  /**
   * Order matters here. The layout must be set before views are bound, and views and injected
   * services must exist before setupWebView. The intent extras must be read before the bar
   * visibility, URL and share decisions that depend on them.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    activity = this;
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);

    setupWebView();

    // Prefills the comment entry with any text kept in the stored preference; an empty preference
    // leaves the view's own text.
    if (!TextUtils.isEmpty(textStore.get())) {
      mEtCommit.setText(textStore.get());
    }

    bindListeners();

    originUri = getIntent().getData();
    news = (Article) getIntent().getParcelableExtra("news");
    isFavor = getIntent().getBooleanExtra("favor", false);
    isLive = getIntent().getBooleanExtra("isLive", false);
    isVideo = getIntent().getBooleanExtra("isVideo", false);
    gameId = getIntent().getStringExtra("gameId");
    // isShare defaults to true, so only callers that pass false hide the share control and get the
    // fixed rules title further down.
    isShareEnabled = getIntent().getBooleanExtra("isShare", true);
    pageType = getIntent().getIntExtra("type", -1);
    isGuess = getIntent().getBooleanExtra("isGuess", false);
    //拉取分享内容
    if (!TextUtils.isEmpty(gameId)) {
      // Runs only when a game id was passed; the share text arrives asynchronously, so a share
      // tapped before the reply uses the default text in share().
      loadShareInfo();
    }

    if (isLive) {
      mBottomBar.setVisibility(View.GONE);
    }

    // 支持带有Article对象的WebView请求。
    if (news != null) {
      articleId = news.articleId;
      // Paid articles are refetched in full. On success news is replaced and the comment label
      // shows the total, for example 5 gives 评论(5) and 0 gives plain 评论.
      if (news.shouldPay) {
        apiService.getArticleDetail(articleId).enqueue(new ApiCallback<ArticleResponse>() {
          @Override public void handleResponse(ApiResponse<ArticleResponse> response) {
            if (response.isSuccessful()) {
              news = response.getData().data;
              int commentTotal = response.getData().data.commentTotal;
              if (commentTotal > 0) {
                mTvCommit.setText("评论(" + commentTotal + ")");
              } else {
                mTvCommit.setText("评论");
              }
            }
          }
        });
        // Replaces the comment label's click so it opens the comment list for this article.
        mTvCommit.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            onAuthorClick(v);
          }
        });
      }
    } else {
      // article_id只对文章页面有用，我们需要通过该ID加载必要的信息。
      articleId = getIntent().getStringExtra("article_id");
    }


    // 如果是文章的话，显示评论入口
    if (!TextUtils.isEmpty(articleId)) {
      // Cancels a notification posted under the article id's hash code, so opening the article
      // clears its notification.
      NotificationUtils.cancelNotification(this, articleId.hashCode());

      // Article pages swap the browser navigation bar for the article bar; other pages show the
      // navigation bar unless the page is live.
      mBottomBar.setVisibility(View.GONE);
      mArticleBar.setVisibility(View.VISIBLE);
    } else {
      mBottomBar.setVisibility(isLive ? View.GONE : View.VISIBLE);
      mArticleBar.setVisibility(View.GONE);
    }

    // Page type 14 hides the article bar and sets an HTML entity as the share control's label.
    // onShareClick then opens the bottom popup for this type instead of the share dialog.
    if (pageType == 14) {
      mArticleBar.setVisibility(View.GONE);
      mRightMenu.setText(Html.fromHtml("&#xe62a;"));
    }
    if (12 == pageType) {
      channelType = "10";
    }
    if (pageType == 6) {
      channelType = "6";
    }
    Logger.event("pull", "c--" + channelType);

    // Without intent data an article id is needed to build the URL; the share link omits the
    // __from marker that the loaded URL carries, and with neither data nor id nothing is loaded.
    if (originUri == null) {
      if (!TextUtils.isEmpty(articleId)) {
        isArticlePage = true;
        setTitle("文章");
        shareUrl = Uri.parse(String.format("http://article.sportsnews.example/detail/%s", articleId)).toString();
        originUri = Uri.parse(String.format("http://article.sportsnews.example/detail/%s?__from=app", articleId));
        // Fetches the article to get news and the comment count; the label rule is the same as for
        // paid articles above.
        apiService.getArticleDetail(articleId).enqueue(new ApiCallback<ArticleResponse>() {
          @Override public void handleResponse(ApiResponse<ArticleResponse> response) {
            if (response.isSuccessful()) {
              news = response.getData().data;
              int commentTotal = response.getData().data.commentTotal;
              if (commentTotal > 0) {
                mTvCommit.setText("评论(" + commentTotal + ")");
              } else {
                mTvCommit.setText("评论");
              }
            }
          }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            onArticleClick(v);
          }
        });
      }
    } else {
      shareUrl = originUri.toString();
    }

    // Session cookies are dropped and the app cookie is set on the page host before loading, so
    // the first request already carries it; sync persists the change.
    if (originUri != null) {
      // set the cookie
      CookieSyncManager.createInstance(this);
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.removeSessionCookie();
      cookieManager.setCookie(originUri.getHost(), "__from=app;__appVersion=1.4");
      CookieSyncManager.getInstance().sync();

      // Parameters are appended after any existing query; for article id 42 the query becomes
      // __from=app&__in_reward=1&__from=app&__nbadb=1. Refresh and retry reload this augmented
      // address.
      originUri = originUri.buildUpon()
          .appendQueryParameter("__in_reward", "1")
          .appendQueryParameter("__from", "app")
          .appendQueryParameter("__nbadb", "1")
          .build();
      Logger.event("pull", originUri.toString());
      mWebView.loadUrl(originUri.toString());
    }

    // Product detail pages that also have an article id fetch their share title and summary.
    if (originUri != null
        && originUri.toString().contains("/products/detail")
        && !TextUtils.isEmpty(articleId)) {
      loadProductShareInfo();
    }
    // Remote WebView debugging is switched on only for debuggable builds on KitKat and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    // 统计事件
    MobclickAgent.onEvent(this, "news_detail");

    // Registration lets onEvent receive UrlHolder posts; onDestroy unregisters it.
    EventBus.getDefault().register(this);

    // With sharing disabled the share control keeps its space but is invisible, and the fixed
    // title replaces any title set above.
    if (!isShareEnabled) {
      mRightMenu.setVisibility(View.INVISIBLE);
      setTitle("每日问答规则");
    }

    // setupBanner creates bannerView, so it must run before loadAD.
    setupBanner();

    bannerView.loadAD();
  }

  /**
   * Both this handler and onArticleClick open the comment list for the current articleId; onCreate
   * wires them for paid articles and for id-only articles respectively.
   */
  final void onAuthorClick(View v) {
    IntentRouter.openComments(this, articleId);
  }

  final void onArticleClick(View v) {
    IntentRouter.openComments(this, articleId);
  }


  /**
   * Unregisters from EventBus, destroys the banner if closeAd has not already done so, and
   * destroys the WebView.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (bannerView != null) {
      bannerView.destroy();
      bannerView = null;
    }
    mWebView.destroy();
  }

  /**
   * Runs after onCreate, so the page has already loaded from the intent; restored values only
   * affect later refresh, retry and share, and each value is kept only when present in the bundle.
   */
  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    Uri tmpUri = savedInstanceState.getParcelable("origin_uri");
    if (tmpUri != null) {
      originUri = tmpUri;
    }

    Article tmpNews = savedInstanceState.getParcelable("news");
    if (tmpNews != null) {
      news = tmpNews;
    }

    String tmpArticleId = savedInstanceState.getString("article_id");
    if (!TextUtils.isEmpty(tmpArticleId)) {
      articleId = tmpArticleId;
    }

    String sUrl = savedInstanceState.getString("shareUrl");
    if (!TextUtils.isEmpty(sUrl)) {
      shareUrl = sUrl;
    }
  }

  /**
   * Saves only non-null or non-empty values, matching the checks made on restore.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (originUri != null) {
      outState.putParcelable("origin_uri", originUri);
    }

    if (news != null) {
      outState.putParcelable("news", news);
    }

    if (!TextUtils.isEmpty(articleId)) {
      outState.putString("article_id", articleId);
    }

    if (!TextUtils.isEmpty(shareUrl)) {
      outState.putString("shareUrl", shareUrl);
    }
  }

  /**
   * Routes the navigation bar and error retry buttons to their handlers; the comment, share and
   * back controls are wired by the view binder instead.
   */
  private void bindListeners() {
    mBtnEmpty.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onRetryClick(v);
      }
    });
    mGoForward.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onForwardClick(v);
      }
    });
    mGoBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackNavClick(v);
      }
    });
    mRefresh.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onWebRefresh(v);
      }
    });
    mOpenOther.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onOpenOtherClick(v);
      }
    });
  }

  /**
   * Enables JavaScript and DOM storage for the pages, uses wide viewport layout, and allows mixed
   * content on API 21 and later.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView() {
    mWebView.requestFocus();
    mWebView.setWebViewClient(new UrlWebViewClient());
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setUseWideViewPort(true);

    if (Build.VERSION.SDK_INT >= 21) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    // Maps the saved font size setting 0, 1 and 2 to smaller, normal and larger text; any other
    // value leaves the WebView default.
    switch (userManager.getPushSettings().fontSize) {
      case 0:
        settings.setTextSize(WebSettings.TextSize.SMALLER);
        break;
      case 1:
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        break;
      case 2:
        settings.setTextSize(WebSettings.TextSize.LARGER);
        break;
    }

    // Network images are blocked only when no network is available and the netEnabled setting is
    // off; if either condition fails they load.
    if (!NetworkUtil.isNetworkAvailable(this) && !userManager.getPushSettings().netEnabled) {
      settings.setBlockNetworkImage(true);
    } else {
      settings.setBlockNetworkImage(false);
    }
  }

  /**
   * After a load error the WebView shows about:blank, and back then closes the screen instead of
   * stepping through history; otherwise back walks the WebView history before leaving.
   */
  @Override public void onBackPressed() {
    if (!TextUtils.isEmpty(mWebView.getUrl()) && mWebView.getUrl().equals("about:blank")) {
      super.onBackPressed();
    } else {
      if (mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        super.onBackPressed();
      }
    }
  }

  @OnClick(R.id.tv_back) void onBackClick() {
    finish();
  }


  /**
   * Page type 14 opens the bottom popup with share and comment entries; every other type opens the
   * share dialog directly.
   */
  @OnClick(R.id.tv_share) void onShareClick() {
    if (pageType == 14) {
      showSharePopup();
    } else {
      share();
    }
  }

  // 点击评论
  @OnClick(R.id.et_commit) void onCommentClick() {
    // Without an article id the tap does nothing.
    if (!TextUtils.isEmpty(articleId)) {
      IntentRouter.openAddComment(this, articleId, null, false);
    }
  }

  /**
   * Both setTitle overloads write into the custom title view rather than the window title.
   */
  @Override public void setTitle(CharSequence title) {
    mTvTitle.setText(title);
  }

  @Override public void setTitle(int titleId) {
    mTvTitle.setText(titleId);
  }

  /**
   * Opens the WebView's current URL, not originUri, in another app through ACTION_VIEW.
   */
  protected void openInBrowser() {
    Uri uri = Uri.parse(mWebView.getUrl());
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }

  /**
   * Delivered by EventBus. For product detail pages it finishes the activity when the posted url
   * equals the page's goods_id query value, for example goods_id=7 and a holder url of 7.
   */
  public void onEvent(UrlHolder holder) {
    if (originUri.toString().contains("/product/detail")) {
      String goodsId = originUri.getQueryParameter("goods_id");
      if (holder.url.equals(goodsId)) {
        finish();
      }
    }
  }

  @Override protected void onPause() {
    super.onPause();
  }

  /**
   * Sends the game id and the answer string taken from the page link's query to the reward
   * endpoint, then toasts the server's status message on success or its error message otherwise.
   */
  private void submitAnswer(String result) {
    Map<String, String> request = new HashMap<>();
    request.put("gameId", gameId);
    request.put("answer", result);

    apiService.takeGuessReward(request).enqueue(new ApiCallback<BaseResponse2>() {
      @Override public void handleResponse(ApiResponse<BaseResponse2> response) {
        if (response.isSuccessful()) {
          // 提醒成功
          ToastUtils.showToastMessage(mWebView.getContext(), response.getData().status.message);
        } else {
          ToastUtils.showToastMessage(mWebView.getContext(), response.getErrorMessage());
        }
      }
    });
  }

  /**
   * Fills shareTitle and shareContent from the game share endpoint; on failure both keep their
   * previous values.
   */
  public void loadShareInfo() {
    apiService.getGameShare(gameId).enqueue(new ApiCallback<ArticleResponse2>() {

      @Override public void handleResponse(ApiResponse<ArticleResponse2> response) {
        if (response.isSuccessful()) {
          shareTitle = response.getData().data.title;
          shareContent = response.getData().data.summary;
          Logger.event("pull", "请求分享内容" + shareTitle + "------" + shareContent);
        }
      }
    });
  }

  /**
   * Works like loadShareInfo but is keyed by articleId and used for product pages.
   */
  private void loadProductShareInfo() {
    apiService.getShareInfo(articleId).enqueue(new ApiCallback<ArticleResponse2>() {
      @Override public void handleResponse(ApiResponse<ArticleResponse2> response) {
        if (response.isSuccessful()) {
          shareTitle = response.getData().data.title;
          shareContent = response.getData().data.summary;
          Logger.event("pull", "请求分享内容" + shareTitle + "------" + shareContent);
        }
      }
    });
  }

  /**
   * Chooses what to share. A passed or fetched article comes first, then product pages with
   * default or fetched text, then any other page with default text overridden field by field by
   * whatever share text has arrived.
   */
  private void share() {
    Article article;
    String pageName;
    if (news != null) {
      article = news;
      pageName = "news";
    } else if (originUri.toString().contains("/products/detail")) {
      // Product pages use the fetched title and summary together only once shareTitle is
      // non-empty; otherwise both defaults are used.
      if (TextUtils.isEmpty(shareTitle)) {
        article = new Article();
        article.url = originUri.toString();
        article.title = "来OnFire，拿大奖！";
        article.summary = "OnFire金币商场隆重上线，奖品多多，手慢无！";
        pageName = "activity";
      } else {
        article = new Article();
        article.title = shareTitle;
        article.summary = shareContent;
        article.url = originUri.toString();
        pageName = "activity";
      }
    } else {
      article = new Article();
      article.url = originUri.toString();
      article.title = "季后赛疯狂大猜想";
      article.summary = "改变命运，只需要1个金币";

      if (!TextUtils.isEmpty(shareTitle)) {
        article.title = shareTitle;
      }
      if (!TextUtils.isEmpty(shareContent)) {
        article.summary = shareContent;
      }

      pageName = "activity";
    }

    if (article != null) {
      // The dialog is built once and reused, so its favourite option is decided at creation: it is
      // hidden when opened from favourites or whenever a page type was passed.
      if (shareDialog == null) {
        shareDialog = new ShareDialog(this);
        // 来自客户端的收藏分享，屏蔽收藏按钮。
        if (isFavor || pageType != -1) {
          shareDialog.setOption1Visible(false);
        } else {
          shareDialog.setOption1Text(R.string.favor);
          shareDialog.setOption1Visible(true);
        }
      }

      // The favourite callback is attached only when news exists, because favorite reads
      // news.articleId.
      if (news != null) {
        shareDialog.setCallback(this::favorite);
      }

      // 付费文章的分享链接加多来源。
      if (news != null && news.shouldPay) {
        // Paid articles replace shareUrl with the paid-article link built from the article id, and
        // the replacement stays for later shares and saved state.
        shareUrl =
            "http://www.sportsnews.example/pay/article?p=article&articleid=" + news.articleId + "&__from=app";
      }

      shareDialog.show(article, shareUrl, false, pageName);
    }
  }


  /**
   * Share entry in the popup: closes the popup before opening the share dialog.
   */
  final void onShareDialogClick(PopupWindow popupWindow, View v) {
    popupWindow.dismiss();
    isPopupShowing = false;

    share();
  }

  /**
   * Adds the article to favourites and toasts on success; the analytics event is logged whether or
   * not the request succeeds.
   */
  final void favorite() {
    apiService.addFavArticle(news.articleId, "1").enqueue(new ApiCallback<BaseResponse2>() {
      @Override public void handleResponse(ApiResponse<BaseResponse2> response) {
        if (response.isSuccessful()) {
          ToastUtils.showToast("已收藏");
        }
      }
    });

    MobclickAgent.onEvent(this, "news_share_favorite");
  }

  /**
   * Without a window token the decor view is not attached and the popup cannot be shown, so the
   * call only logs.
   */
  private void showSharePopup() {
    boolean isWindow = getWindow().getDecorView().getWindowToken() == null;
    if (isWindow) {
      Logger.event("pull", "为空");
    } else {
      if (!isPopupShowing) {
        isPopupShowing = true;
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this)
            .inflate(R.layout.popupwindow_youzan, null, false);
        // Focusable popup, so a touch outside it or back dismisses it, and the dismiss listener
        // then removes the dim cover.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
        final TextView shareView = (TextView) contentView.findViewById(R.id.popup_window_youzan_share);
        final TextView linkView = (TextView) contentView.findViewById(R.id.popup_window_youzan_link);
        TextView cancelView = (TextView) contentView.findViewById(R.id.popup_window_cancel);

        // On API 21 only, the content is padded by the navigation bar height when a bar is
        // present, so the buttons sit above the bar.
        if (Build.VERSION.SDK_INT == 21) {
          boolean hasBar = ScreenUtils.hasNavigationBar(this);
          if (hasBar) {
            int navHeight = ScreenUtils.getNavigationBarHeight(this);
            contentView.setPadding(0, 0, 0, navHeight);
          }
        }


        // The popup's link entry is relabelled as comments and opens the lottery comment list
        // rather than a link.
        linkView.setText("评论");
        linkView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            onShareLinkClick(popupWindow, linkView, v);
          }
        });

        // Dim cover laid over the decor view while the popup is open; it fades in over 200 ms and
        // fades out on dismissal.
        final FrameLayout coverView = new FrameLayout(this);
        coverView.setForeground(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
        coverView.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
          popupWindow.setAttachedInDecor(true);
        }

        shareView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            onShareDialogClick(popupWindow, v);
          }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            onShareCancelClick(popupWindow, v);
          }
        });

        // A background drawable with no bitmap is set; on older platform versions a PopupWindow
        // needs a background to dismiss on outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override public void onDismiss() {
            fadeOutAndRemove(coverView);
          }
        });

        // 创建动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(200);
        coverView.setAnimation(alphaAnimation);

        ViewGroup parentView = (ViewGroup) getWindow().getDecorView();
        parentView.removeView(coverView);
        parentView.addView(coverView);

        View rootView = getWindow().getDecorView();
        if (!(popupWindow instanceof PopupWindow)) {
          popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
          VdsAgent.showAtLocation(popupWindow, rootView, Gravity.BOTTOM, 0, 0);
        }
      }
    }
  }

  /**
   * Page type 12 opens comments for the article id with type 10; any other page uses the game id
   * with type 5.
   */
  void onShareLinkClick(PopupWindow popupWindow, TextView linkView, View v) {
    popupWindow.dismiss();
    isPopupShowing = false;

    if (pageType == 12) {
      IntentRouter.openLotteryComments(linkView.getContext(), articleId, 10);
    } else {
      IntentRouter.openLotteryComments(linkView.getContext(), gameId, 5);
    }
  }

  /**
   * Closes the popup; the dismiss listener then fades out the cover.
   */
  void onShareCancelClick(PopupWindow popupWindow, View v) {
    popupWindow.dismiss();
    isPopupShowing = false;
  }

  /**
   * Fades the cover out over 200 ms and removes it when the animation ends. It also clears
   * isPopupShowing, because an outside touch dismisses the popup without going through the button
   * handlers.
   */
  void fadeOutAndRemove(final FrameLayout coverView) {
    AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
    alphaAnimation.setDuration(200);
    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        ViewGroup parentView = (ViewGroup) getWindow().getDecorView();
        parentView.removeView(coverView);
        isPopupShowing = false;
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    coverView.startAnimation(alphaAnimation);
  }

  /**
   * Builds the banner view, wires the close button and the ad listener, and adds the banner to
   * mBannerContainer; onCreate calls loadAD afterwards.
   */
  private void setupBanner() {
    bannerView = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID");

    mCloseADImg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        closeAd(v);
      }
    });
    bannerView.setRefresh(30);
    bannerView.setADListener(new AbstractBannerADListener() {

      @Override public void onNoAD(int errorCode) {}

      // The close button appears only after an ad has arrived; with no ad the banner stays empty
      // and shows no close button.
      @Override public void onADReceiv() {
        adShown = true;
        mCloseADImg.setVisibility(View.VISIBLE);
      }
    });
    // 将bannerView加入到ViewGroup上面
    mBannerContainer.addView(bannerView);
  }

  /**
   * Removes and destroys the banner and nulls the field, which lets onDestroy skip it.
   */
  void closeAd(View v) {
    mCloseADImg.setVisibility(View.GONE);
    mBannerContainer.removeAllViews();
    bannerView.destroy();
    bannerView = null;
  }


  /**
   * Forwards results to the share dialog so the share flows it starts can finish; if no dialog
   * exists yet, the result is dropped.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (shareDialog != null) {
      shareDialog.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Hides the error overlay and reloads the original address, not the URL that failed.
   */
  final void onRetryClick(View v) {
    mLayoutError.setVisibility(View.GONE);
    if (originUri != null) {
      mWebView.loadUrl(originUri.toString());
    }
  }

  /**
   * Forward and back buttons move through WebView history and do nothing at either end;
   * onPageFinished keeps their enabled state in step.
   */
  final void onForwardClick(View v) {
    if (mWebView.canGoForward()) {
      mWebView.goForward();
    }
  }

  final void onBackNavClick(View v) {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    }
  }

  /**
   * Refresh reloads originUri, so after in-page navigation it returns to the starting page.
   */
  final void onWebRefresh(View v) {
    if (originUri != null) {
      mWebView.loadUrl(originUri.toString());
    }
  }

  void onOpenOtherClick(View v) {
    openInBrowser();
  }

  /**
   * Intercepts navigation. App-scheme links run native actions, article detail links open the
   * native article screen, store links open the store web screen, and other URLs load in this
   * WebView.
   */
  public class UrlWebViewClient extends WebViewClient {

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Uri uri = Uri.parse(url);
      // Every host under the app scheme returns true below, so a host not listed here is consumed
      // without loading anything.
      if (uri.getScheme().equals("weltator")) {
        if (uri.getHost().equals("goToComment")) {
          // Comment target precedence is article id with channel type, then article id alone, then
          // game id with lottery type 6; with none of these nothing opens.
          if (!TextUtils.isEmpty(articleId) && !TextUtils.isEmpty(channelType)) {
            IntentRouter.openCommentsWithType(WebViewActivity.this, articleId, channelType);
          } else if (!TextUtils.isEmpty(articleId)) {
            IntentRouter.openComments(WebViewActivity.this, articleId);
          } else if (!TextUtils.isEmpty(gameId)) {
            IntentRouter.openLotteryComments(activity, gameId, 6);
          }
        } else if (uri.getHost().equals("goToArticleAlbum")) {
          Intent intent = new Intent(WebViewActivity.this, NewsImageGalleryActivity.class);
          intent.putExtra("is_article_album", true);
          intent.putExtra("params", uri.getQuery());
          startActivity(intent);
        } else if (uri.getHost().equals("goToTagNews")) {
          IntentRouter.openSubscription(view.getContext(), uri.getQuery());
        } else if (uri.getHost().equals("goToBuyProduct")) {
          // Buying and answering need a signed-in user; otherwise the login screen opens and the
          // link is not acted on.
          if (!userManager.isLoggedIn()) {
            IntentRouter.openLogin(view.getContext());
          } else {
            IntentRouter.openBuyProduct(view.getContext(), uri.getQuery());
          }
        } else if (uri.getHost().equals("doAnswer")) {
          if (!userManager.isLoggedIn()) {
            IntentRouter.openLogin(view.getContext());
          } else {
            submitAnswer(uri.getQuery());
          }
        } else if (uri.getHost().equals("goNotice")) {
          IntentRouter.openArticleRouter(view.getContext(), "8696");
        } else if (uri.getHost().equals("goToReward")) {
          IntentRouter.openForMoneyFromUser(WebViewActivity.this, articleId);
        } else if (uri.getHost().equals("goToPlayer")) {
          MobclickAgent.onEvent(activity, "stats_player");
          IntentRouter.openPlayerStats(view.getContext(), uri.getEncodedQuery());
        } else if (uri.getHost().equals("goToTeam")) {
          MobclickAgent.onEvent(activity, "stats_team");
          IntentRouter.openTeamStats(view.getContext(), uri.getEncodedQuery());
        }
      } else if (uri.toString().startsWith("http://article.sportsnews.example/detail/")
          || uri.toString().startsWith("https://article.sportsnews.example/detail/")) {
        // Takes the second path segment as the article id, for example the path detail/42 gives
        // 42; a URL with no such segment falls back to the generic router with the full URL.
        String path = null;
        if (uri.getPathSegments().size() >= 2) {
          path = uri.getPathSegments().get(1);
        }

        if (!TextUtils.isEmpty(path)) {
          IntentRouter.openArticleRouter(WebViewActivity.this, path);
        } else {
          IntentRouter.openRouter(WebViewActivity.this, uri.toString(), null, -1);
        }
      } else {
        if (url.startsWith("http://store.sportsnews.example")
            || url.startsWith("https://store.sportsnews.example")
            || url.startsWith("https://wap.koudaitong.com/v2/goods/")
            || url.startsWith("http://wap.koudaitong.com/v2/goods/")) {
          IntentRouter.openYouZanWeb(WebViewActivity.this, url);
        } else {
          // Returning the default lets the WebView load any other URL itself.
          return super.shouldOverrideUrlLoading(view, url);
        }
      }
      return true;
    }

    /**
     * Shows the spinner and hides refresh while loading; the top progress bar appears only for
     * article pages built from an id.
     */
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      mLoading.setVisibility(View.VISIBLE);
      mRefresh.setVisibility(View.GONE);

      if (isArticlePage) {
        mProgressbar.setVisibility(View.VISIBLE);
      } else {
        mProgressbar.setVisibility(View.GONE);
      }
    }

    /**
     * Brings back the refresh control, hides both loading indicators, and enables back and forward
     * according to the WebView history.
     */
    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      mLoading.setVisibility(View.GONE);
      mRefresh.setVisibility(View.VISIBLE);
      mGoBack.setEnabled(mWebView.canGoBack());
      mGoForward.setEnabled(mWebView.canGoForward());
      mProgressbar.setVisibility(View.GONE);
    }

    /**
     * Other errors replace the page with about:blank and show the error overlay; onBackPressed and
     * onRetryClick rely on that state.
     */
    @Override public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
      Logger.debugEvent("onfile_webview", "code:" + errorCode + ", " + description);
      // 忽略 ERROR_CONNECT (-6)
      if (errorCode != -6) {
        mWebView.loadUrl("about:blank"); // clear the webview
        mLayoutError.setVisibility(View.VISIBLE);
      }
    }

    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      super.onReceivedSslError(view, handler, error);
    }
  }
}
