/*
 * Shows one circle post as a scrolling detail screen. The post body, author, topic, voice clip and
 * praise area form a list header, the comments fill the list below, and a bottom bar offers
 * report, collect and comment actions. setData is the entry point: it starts a detail request
 * whose success fills postDetail and calls bindPostDetail, loads the first comment page, and wires
 * the list and bar listeners. The callbacks share postDetail, postId, nextCursor, sortOrder and
 * popupShowing; most handlers that read postDetail are attached only once it is set. EventBus
 * events delivered while the view is attached re-render the header, reload or re-sort comments, or
 * mark the report icon.
 */
package com.weltator.onfire.ui.circle;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleDetailResponse;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.CommentResponse;
import com.weltator.onfire.model.DetailResponse;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.model.ImageGallery;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.emoji.EmojiconTextView;
import com.weltator.onfire.event.ClickEvent;
import com.weltator.onfire.event.FollowEvent;
import com.weltator.onfire.event.HideEvent;
import com.weltator.onfire.event.PayEvent;
import com.weltator.onfire.event.ShareEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.ui.gallery.NewsImageGalleryActivity;
import com.weltator.onfire.util.DateUtil;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.AvatarAndSexLayout;
import com.weltator.onfire.widget.FlowLayout;
import com.weltator.onfire.widget.IconTextView;
import com.weltator.onfire.widget.PlayVoiceContainer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * api and userSession are injected in the constructor. setRightMenu must be given the toolbar text
 * before the detail request answers, because both of its branches use rightMenuText.
 */
public class HotPostItemView extends FrameLayout {

    /**
     * This is static, so every instance shares it. onDetachedFromWindow resets it to false.
     */
    public static boolean sAttached = false;

    private PlayVoiceContainer voiceContainer;
    @Bind(R.id.hot_post_list_view)
    PullToRefreshListView mListView;
    @Bind(R.id.post_item_report)
    TextView mReportText;
    @Bind(R.id.hot_post_item_collection)
    TextView mCollectionText;
    @Bind(R.id.hot_post_item_comment)
    TextView mCommentText;
    @Bind(R.id.hot_post_item_delete)
    TextView mDetelteContent;
    @Bind(R.id.hot_post_bottom_container)
    ViewGroup mBottomContainer;
    @Bind(R.id.hot_post_item_progress)
    ProgressBar mProgressBar;
    /**
     * api and userSession stay null until AppComponentProvider injects them in the constructor, so
     * setData must not run before construction finishes.
     */
    ApiService api;
    AppSettings userSession;
    TextView rightMenuText;
    /**
     * This is null until the first successful detail response. bindPostDetail and the share,
     * profile, topic, praise and gallery handlers all dereference it.
     */
    FeedResponse.Post postDetail;
    PostCommentAdapter commentAdapter;

    Context context;
    private View headerView;
    private ViewGroup topicImageContainer;
    private AvatarAndSexLayout avatarLayout;
    private TextView nameText;
    private TextView whereText;
    private TextView titleText;
    private TextView timeText;
    private IconTextView praiseIcon;
    private TextView seeCommentText;
    /**
     * Holds the paging offset returned by the last comment response. loadComments resets it to ""
     * for the first page, and the retry listener sends it to fetch the next page.
     */
    private String nextCursor = "";
    /**
     * Set while a comment popup is open, so a second item click is ignored. The popup buttons
     * clear it, and so does the end of the overlay fade-out.
     */
    private boolean popupShowing = false;
    /**
     * Holds the one GIF that is currently running together with its play handle, so playGif can
     * stop it and show its handle again when another GIF starts.
     */
    Animatable playingAnimation;
    ImageView gifHandle;
    TextView praiseCoinText;
    TextView praiseInfoText;
    TextView praiseCountText;
    FlowLayout praiseImageContainer;
    /**
     * Set by setData. The event handlers and popup actions read it, so they act on the post last
     * passed to setData.
     */
    String postId = "";
    /**
     * Created on the first share and then reused.
     */
    private ShareDialog shareHelper;

    public HotPostItemView(Context context) {
        this(context, null);
    }

    public HotPostItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before ButterKnife.bind, because bind looks the ids up among the
     * children that were just attached. Injection must come before setData, which uses api and
     * userSession.
     */
    public HotPostItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.layout_hot_post_item, this);
        ButterKnife.bind(this);
        this.context = context;

        AppComponentProvider.getComponent().inject(this);

        setupHeader();
    }

    /**
     * Builds the detail header and caches its child views. It runs from the constructor, so the
     * header is added to the list before setData sets the adapter.
     */
    private void setupHeader() {
        //添加头部布局
        ListView mListView2 = mListView.getRefreshableView();
        // The parent is passed so the header gets layout params, but attachToRoot is false because
        // addHeaderView attaches it to the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_post_item_detail_header,
                mListView2, false);
        mListView2.addHeaderView(headerView);
        avatarLayout = (AvatarAndSexLayout) headerView.findViewById(R.id.hot_post_avatar);
        voiceContainer = (PlayVoiceContainer) headerView.findViewById(R.id.post_detail_play_voice_container);
        nameText = (TextView) headerView.findViewById(R.id.hot_post_name);
        whereText = (TextView) headerView.findViewById(R.id.hot_post_where);
        titleText = (TextView) headerView.findViewById(R.id.hot_post_title);
        timeText = (TextView) headerView.findViewById(R.id.hot_post_time_topic);
        praiseIcon = (IconTextView) headerView.findViewById(R.id.hot_post_praise);
        praiseCountText = (TextView) headerView.findViewById(R.id.hot_post_praise_count);
        topicImageContainer = (ViewGroup) headerView.findViewById(R.id.hot_post_topic_image_container);
        praiseImageContainer = (FlowLayout) headerView.findViewById(R.id.hot_post_praise_image_container);
        seeCommentText = (TextView) headerView.findViewById(R.id.see_comment);
        praiseCoinText = (TextView) headerView.findViewById(R.id.praise_coin_or_diamond);
        praiseInfoText = (TextView) headerView.findViewById(R.id.hot_post_praise_info);


        // Tapping the see-comment text scrolls past the header to the comment rows.
        seeCommentText.setOnClickListener(v -> scrollListView(mListView2, v));

        // 1.5 is the resting scale. The praise animations grow the icon to 2 and then return it to
        // 1.5.
        praiseIcon.setScaleX(1.5f);
        praiseIcon.setScaleY(1.5f);

        // Only pull-down refresh is enabled. Later pages come through the adapter's retry listener
        // instead.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);


    }


    /**
     * Moves the selection to the fixed adapter position 2. Header views added to a ListView count
     * toward its positions. The headerView argument is not read.
     */
    static void scrollListView(ListView listView, View headerView) {
        int position = 2;
        listView.setSelection(position);
    }

    public void setRightMenu(TextView rightMenu) {
        this.rightMenuText = rightMenu;
    }

    /**
     * The detail request and the first comment request run at the same time, and each callback
     * updates only its own part of the screen. Each call builds a new adapter, so comments loaded
     * by an earlier call are discarded.
     */
    public void setData(final String postId) {
        this.postId = postId;
        commentAdapter = new PostCommentAdapter();
        mListView.setAdapter(commentAdapter);
        api.getPostDetail(postId).enqueue(new ApiCallback<ArticleDetailResponse>() {
            @Override
            public void handleResponse(ApiResponse<ArticleDetailResponse> response) {
                if (response.isSuccessful()) {
                    // postDetail is assigned first because the listeners and bindPostDetail below
                    // read it.
                    postDetail = response.getData().data;
                    // The adapter receives the author's userId.
                    commentAdapter.setPostId(postDetail.userId);

                    praiseCoinText.setOnClickListener(v -> openPraisePostOwner(postId, v));
                    // The praise-info link appears only when awarding is allowed and the text is
                    // non-empty. Wrapping the text in a u tag makes Html.fromHtml underline it.
                    if (postDetail.canAward && !TextUtils.isEmpty(postDetail.praiseInfo)) {
                        praiseInfoText.setVisibility(View.VISIBLE);
                        praiseInfoText.setText(Html.fromHtml("<u>" + postDetail.praiseInfo + "</u>"));
                        praiseInfoText.setOnClickListener(v -> openPraisePostList(postId, v));
                    }

                    bindPostDetail();
                } else {
                    // On failure, the list, bottom bar and menu are hidden and the server's status
                    // message is shown in their place. Any exception raised while reading the
                    // response or changing the views is logged instead of being thrown.
                    try {
                        rightMenuText.setVisibility(GONE);
                        mListView.setVisibility(GONE);
                        mBottomContainer.setVisibility(GONE);
                        mDetelteContent.setVisibility(VISIBLE);
                        mDetelteContent.setText(response.getData().status.message);

                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
                // The spinner is hidden whether the request succeeded or failed.
                mProgressBar.setVisibility(GONE);
            }
        });

        loadComments(postId);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadComments(postId);
            }
        });
        // Loads the next page without resetting nextCursor and appends the results to what is
        // already shown. Pull-to-refresh is disabled during the request, so a refresh cannot reset
        // the cursor halfway, and it is restored in the callback.
        commentAdapter.setRetryListener(new PostCommentAdapter.PostCommentRetryListener() {
            @Override
            public void onRetry() {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                api.getPostComments(postId, nextCursor, "20", sortOrder).enqueue(new ApiCallback<CommentResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<CommentResponse> response) {
                        if (response.isSuccessful()) {
                            nextCursor = response.getData().nextOffset;
                            commentAdapter.appendComments(response.getData().data);
                            // A page with fewer than 12 comments ends paging. For example, 8 items
                            // sets disable, while a full page of 20 sets idle so another page can
                            // be requested.
                            if (response.getData().data.size() < 12) {
                                commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.disable);
                            } else
                                commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.idle);
                        } else {
                            commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.error);
                        }
                        mListView.onRefreshComplete();
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
        mReportText.setOnClickListener(v -> openCommentPage(postId, v));
        mCommentText.setOnClickListener(v -> openPostDetail(postId, v));
        // Tapping a comment requires a login. Otherwise it opens the reply/report popup for that
        // comment.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the click on to the GrowingIO analytics agent before handling it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (!userSession.isLoggedIn()) {
                    IntentRouter.openLogin(getContext());
                    ToastUtils.showToast("请先登录");
                } else {
                    CommentResponse.Comment comment = (CommentResponse.Comment) parent.getItemAtPosition(position);
                    // Header rows added with addHeaderView(view) report a null item, so this check
                    // skips taps on the detail header.
                    if (comment != null) {
                        showPopupMenu(comment.id);
                    }
                }
            }

        });
        // A long press copies the comment text. Returning true consumes the event, so the normal
        // click does not also fire.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CommentResponse.Comment comment = (CommentResponse.Comment) parent.getItemAtPosition(position);
                if (comment != null) {
                    ScreenUtils.copyToClipboard(context, comment.content);
                }
                return true;
            }
        });
        mCollectionText.setOnClickListener(v -> collectPost(postId, v));
    }


    /**
     * Reads postDetail.userId. That is safe to do because this listener is attached only after
     * postDetail has been set.
     */
    final void openPraisePostOwner(String postId, View view) {
        IntentRouter.openPraisePostOwner(context, postDetail.userId, postId);
    }

    final void openPraisePostList(String postId, View view) {
        IntentRouter.openPraisePostList(context, postId);
    }

    /**
     * Unlike the two-argument overload, this one uses the postId field. It is the form used by the
     * HideEvent handler.
     */
    void openPraisePostList(View v) {
        IntentRouter.openPraisePostList(context, postId);
    }

    /**
     * Requires a login, then opens the report screen with the literal "1" and this post's id. The
     * comment popup's report action passes "2" instead.
     */
    final void openCommentPage(String postId, View view) {
        if (!userSession.isLoggedIn()) {
            IntentRouter.openLogin(getContext());
            ToastUtils.showToast("请先登录");
        } else {
            IntentRouter.openReport(getContext(), "1", postId);
        }
    }

    /**
     * Opens the add-comment screen with an empty comment id. The popup's comment action passes the
     * chosen comment's id instead.
     */
    void openPostDetail(String postId, View v) {
        if (!userSession.isLoggedIn()) {
            IntentRouter.openLogin(getContext());
            ToastUtils.showToast("请先登录");
        } else {
            IntentRouter.openAddPostComment(getContext(), postId, "");
        }
    }

    /**
     * Requires a login. On success it swaps the collect icon to the filled drawable. On failure it
     * shows the server's error message and leaves the icon unchanged.
     */
    void collectPost(String postId, View v) {
        if (!userSession.isLoggedIn()) {
            IntentRouter.openLogin(getContext());
            ToastUtils.showToast("请先登录");
        } else {
            api.addFavArticle(postId, "2").enqueue(
                    new ApiCallback<BaseResponse2>() {
                        @Override
                        public void handleResponse(ApiResponse<BaseResponse2> response) {
                            if (response.isSuccessful()) {
                                ToastUtils.showToast("已收藏");
                                Drawable drawable = getResources().getDrawable(R.drawable.post_collection_yes);
                                // setCompoundDrawables draws using the drawable's own bounds, so
                                // the bounds are set to its intrinsic size first; without this the
                                // icon would not appear.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                mCollectionText.setCompoundDrawables(drawable, null, null, null);
                            } else
                                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                        }
                    }
            );
        }
    }

    /**
     * Re-renders the header from the cached postDetail without fetching it again.
     */
    public void onEvent(PayEvent event) {
        bindPostDetail();
    }

    /**
     * Fills the header from postDetail and attaches the handlers that read it. The avatar is set
     * only when a head-image URL is present, and the voice player appears only when the voice clip
     * has a URL.
     */
    final void bindPostDetail() {
        rightMenuText.setVisibility(View.VISIBLE);
        rightMenuText.setOnClickListener(v -> sharePost(v));
        if (!TextUtils.isEmpty(postDetail.userInfo.headImageUrl))
            avatarLayout.setData(postDetail.userInfo.headImageUrl,
                    postDetail.userInfo.sex);
        avatarLayout.setOnClickListener(v -> openUserProfile(v));
        if (postDetail.voice != null && postDetail.voice.voiceUrl != null) {
            voiceContainer.setVisibility(VISIBLE);
            voiceContainer.bindVoice(postDetail.voice.voiceUrl, postDetail.voice.duration);
        }

        titleText.setText(postDetail.title);
        nameText.setText(postDetail.userInfo.screenName);

        // Date.parse turns the createTime string into epoch milliseconds for the relative-time
        // formatter. The suffix is then appended, and the whole string is colored grey.
        SpannableString where = new SpannableString(DateUtil.formatRelativeTime(Date.parse(postDetail.createTime)) + "    发表于");
        where.setSpan(new ForegroundColorSpan(Color.parseColor("#939393")), 0, where.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(where);
        // The topic name links to the topic. openLinkedPost fetches that topic before navigating.
        whereText.setText(postDetail.topicInfo.name);
        whereText.setOnClickListener(v -> openLinkedPost(v));
        timeText.setText(builder);

        // renderContent rebuilds the body from the content markup. It is covered by its own doc
        // comment.
        renderContent(postDetail.content);

        // These branches are exclusive. Posts that allow awarding show only the coin button. Other
        // posts show the praise count, the avatars and the praise icon.
        if (postDetail.canAward)
            praiseCoinText.setVisibility(VISIBLE);
        else
            bindPraiseSection(postDetail);
        if (postDetail.isPraised)
            praiseIcon.setSelected(true);
        praiseIcon.setOnClickListener(v -> togglePraise(v));
    }

    /**
     * Builds an Article from the post and shows the share dialog. The thumbnail is the first
     * image, if the post has any. Casting the context requires this view to live in an Activity.
     */
    final void sharePost(View v) {
        Article article = new Article();
        article.title = postDetail.title;
        article.summary = postDetail.summary;
        // The share link carries this post's id.
        article.url = "http://www.sample-app.example/post/detail?postid=" + postDetail.id + "&p=circle";
        if (postDetail.images.size() != 0)
            article.thumb = postDetail.images.get(0).url;
        if (shareHelper == null)
            shareHelper = new ShareDialog((Activity) getContext());
        shareHelper.show(article, article.url, false, "post");
    }

    void openUserProfile(View v) {
        IntentRouter.openSomeUser(getContext(), postDetail.userInfo.userId, 0);
    }

    /**
     * Fetches the topic by postDetail.topicId and opens it only on success. A failed request does
     * nothing.
     */
    void openLinkedPost(View v) {
        api.getTopicDetail(postDetail.topicId).enqueue(
                new ApiCallback<DetailResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<DetailResponse> response) {
                        if(response.isSuccessful()) {
                            IntentRouter.openHotDetail(whereText.getContext(),
                                    response.getData().data);
                        }
                    }
                }
        );
    }

    /**
     * Requires a login, then animates the icon toward the opposite state. The request is sent only
     * when the animation ends, and the selected state changes only after the server succeeds.
     */
    void togglePraise(View v) {
        if (!userSession.isLoggedIn()) {
            IntentRouter.openLogin(getContext());
            ToastUtils.showToast("请先登录");
        } else {
            if (postDetail.isPraised) {
                animateUnpraise();
            } else {
                animatePraise();
            }
        }
    }

    /**
     * Shows the praise count and rebuilds the avatar row. removeAllViews first means repeated
     * calls replace the avatars rather than adding more. The work is posted through the Activity
     * to the UI thread because callers include network callbacks.
     */
    private void bindPraiseSection(final FeedResponse.Post post) {
        praiseCountText.setVisibility(View.VISIBLE);
        praiseImageContainer.setVisibility(View.VISIBLE);
        praiseIcon.setVisibility(VISIBLE);
        praiseCountText.setText(post.praiseCount + "赞");
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                praiseImageContainer.removeAllViews();
                for (int i = 0; i < post.praiseUsers.size(); i++) {
                    final FeedResponse.UserAvatar item = post.praiseUsers.get(i);
                    final SimpleDraweeView draweeView = (SimpleDraweeView)
                            (SimpleDraweeView) LayoutInflater.from(praiseCountText
                                    .getContext()).inflate(
                                    R.layout.layout_round_image,
                                    praiseImageContainer,
                                    false
                            );
                    // Users with an empty head-image URL are skipped and get no avatar.
                    if (!TextUtils.isEmpty(item.headImageUrl)) {
                        // URLs on the checked host get a server-side sized URI at 62x62. Any other
                        // URL is loaded through a Fresco request that resizes the decode to 62x62.
                        if (item.headImageUrl.contains("oss.sample-app.example")) {
                            draweeView.setImageURI(ImageUtils.toSizedUri
                                    (item.headImageUrl, 62, 62));
                        } else {
                            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.headImageUrl))
                                    .setResizeOptions(new ResizeOptions(62, 62))
                                    .build();
                            DraweeController controller = Fresco
                                    .newDraweeControllerBuilder()
                                    .setOldController(draweeView.getController())
                                    .setImageRequest(request)
                                    .build();
                            draweeView.setController(controller);
                        }
                        praiseImageContainer.addView(draweeView);
                        // Each avatar opens the profile of the user it shows.
                        draweeView.setOnClickListener(v -> openPraiseUser(draweeView, item, v));
                    }
                }
            }
        });
    }

    static void openPraiseUser(SimpleDraweeView draweeView, FeedResponse.UserAvatar item, View view2) {
        IntentRouter.openSomeUser(draweeView.getContext(), item.userId, 0);
    }

    /**
     * Starts as "desc". FollowEvent flips it, and both the first-page and next-page comment
     * requests send it.
     */
    private String sortOrder = "desc";

    /**
     * Reloads comments from the first page. The state is set to disable while the request is in
     * flight; the response then decides between idle, disable and error. On success, setComments
     * replaces the list and also receives the hot comments and the total.
     */
    private void loadComments(String postId) {
        nextCursor = "";
        commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.disable);
        api.getPostComments(postId, nextCursor, "20",sortOrder).enqueue(
                new ApiCallback<CommentResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<CommentResponse> response) {
                        if (response.isSuccessful()) {
                            commentAdapter.setComments(response.getData().data, response.getData().hot, response.getData().total);
                            nextCursor = response.getData().nextOffset;
                            if (response.getData().data.size() < 12) {
                                commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.disable);
                            } else
                                commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.idle);
                        } else {
                            commentAdapter.setLoadState(PostCommentAdapter.PostCommentLoadState.error);
                        }
                        // Ends the pull indicator and re-enables pull-down refresh, which the
                        // retry path may have disabled.
                        mListView.onRefreshComplete();
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
        );
    }

    /**
     * Counts the images placed by renderContent. Each image's tag records its count value, which
     * becomes the gallery's starting index.
     */
    private int imageIndex = 0;

    /**
     * Splits content at "{{" and "}}". Each piece shaped "url|width|height" whose url contains the
     * checked host becomes an image. Any other non-empty piece becomes a text view. Views replace
     * the previous contents of topicImageContainer.
     */
    private void renderContent(String content) {
        // The index and the container are both reset so that re-rendering does not duplicate views
        // or shift indexes.
        imageIndex = 0;
        topicImageContainer.removeAllViews();
        // Splitting on both delimiters turns "a{{x|400|300}}b" into "a", "x|400|300" and "b". A
        // leading "{{" produces an empty first piece, which the text branch skips.
        String[] parts = content.split("\\{\\{|\\}\\}");
        for (String part : parts) {
            final String[] attrs = part.split("\\|");
            // A piece becomes an image only if it has exactly three fields and its first field
            // contains the checked host. Any other non-empty piece, including a malformed image
            // tag, is shown as text.
            if (attrs.length == 3 && !TextUtils.isEmpty(attrs[0]) && attrs[0].contains("oss.sample-app.example")) {
                View parent = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_simple_draweeview, null, false);
                final SimpleDraweeView draweeView = (SimpleDraweeView) parent.findViewById(R.id.simple_draweeview);
                final ImageView gifIcon = (ImageView) parent.findViewById(R.id.gif_handle);

                // The width is the screen width minus 20dp, and the height keeps the source ratio.
                // For example, on a 1080px screen at density 3 the width is 1080-60=1020, and
                // 400|300 gives 1020*300/400=765. A non-numeric width or height throws
                // NumberFormatException.
                int resizeWidth = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 20);
                int resizeHeight = (int) (resizeWidth * Float.valueOf(attrs[2]) / Float.valueOf(attrs[1]));

                // RelativeLayout.LayoutParams extends MarginLayoutParams, so the cast below
                // succeeds and a 5dp bottom margin can be set.
                RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(resizeWidth, resizeHeight);
                draweeView.setLayoutParams(parentLayoutParams);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) draweeView.getLayoutParams();
                layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 5);

                // Decoding at display size keeps large source images from being decoded at full
                // resolution.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(attrs[0]))
                        .setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight))
                        .build();

                ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (animatable != null) {
                            gifIcon.setVisibility(VISIBLE);
                            gifIcon.setOnClickListener(v -> playGif(animatable, gifIcon, v));
                        }
                    }
                };
                DraweeController controller = Fresco
                        .newDraweeControllerBuilder()
                        .setOldController(draweeView.getController())
                        .setControllerListener(controllerListener)
                        .setImageRequest(request)
                        .build();
                draweeView.setController(controller);
                topicImageContainer.addView(parent);
                // openImageGallery reads this tag back as the start index into the URL list built
                // from postDetail.images.
                draweeView.setTag(imageIndex);
                imageIndex++;
                draweeView.setOnClickListener(v -> openImageGallery(draweeView, v));
            } else {
                if (!TextUtils.isEmpty(part)) {
                    EmojiconTextView textView = new EmojiconTextView(getContext());
                    textView.setText(part);

                    // Web URLs in the text become links, and LinkMovementMethod makes those links
                    // respond to taps.
                    textView.setAutoLinkMask(Linkify.WEB_URLS);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                    textView.setTextColor(Color.parseColor("#404040"));
                    textView.setLineSpacing(10, 1f);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    topicImageContainer.addView(textView);
                }
            }
        }
    }

    /**
     * Stops the GIF that was playing and shows its handle again, then starts the new one and hides
     * its handle. Tapping GIF B while A plays leaves A stopped with its handle back, and B running
     * without one.
     */
    void playGif(Animatable animatable, ImageView gifIcon, View view) {
        if (playingAnimation != null)
            playingAnimation.stop();
        if (gifHandle != null)
            gifHandle.setVisibility(VISIBLE);
        animatable.start();
        gifHandle = gifIcon;
        gifHandle.setVisibility(GONE);
        playingAnimation = animatable;
    }

    /**
     * Passes the gallery as JSON in the "params" extra, with the tapped image's tag as the start
     * index and every URL from postDetail.images.
     */
    void openImageGallery(SimpleDraweeView draweeView, View v){
        Intent intent = new Intent(draweeView.getContext(), NewsImageGalleryActivity.class);
        intent.putExtra("is_article_album", true);
        com.google.gson.Gson serializer = new com.google.gson.Gson();
        ImageGallery gallery = new ImageGallery();
        gallery.index = (Integer) draweeView.getTag();
        gallery.urls = extractImageUrls(postDetail.images);
        intent.putExtra("params", serializer.toJson(gallery));
        draweeView.getContext().startActivity(intent);
    }

    /**
     * Keeps the list order. An empty list gives an empty result.
     */
    private ArrayList<String> extractImageUrls(List<FeedResponse.ImageRef> items) {
        ArrayList<String> strings = new ArrayList<>();
        for (FeedResponse.ImageRef item : items) {
            strings.add(item.url);
        }
        return strings;
    }

    /**
     * The icon grows to 2x, then shrinks back to 1.5x, and only then is the praise request sent.
     * On success the icon is marked and the post is fetched again, so the praise count and avatars
     * are redrawn from server data instead of being adjusted locally.
     */
    private void animatePraise() {
        praiseIcon.animate().scaleY(2f).scaleX(2f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                praiseIcon.animate().scaleY(1.5f).scaleX(1.5f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Map<String, String> body = new HashMap<>();
                        body.put("postid", postDetail.id);
                        api.praisePost(body).enqueue(new ApiCallback<BaseResponse2>() {
                            @Override
                            public void handleResponse(ApiResponse<BaseResponse2> response) {
                                if (response.isSuccessful()) {
                                    praiseIcon.setSelected(true);
                                    postDetail.isPraised = true;
                                    // Logs the count held before the refetch. The fresh count is
                                    // used only when the praise section is redrawn.
                                    Logger.event("pull", "-----" + postDetail.praiseCount);
                                    api.getPostDetail(postId).enqueue(new ApiCallback<ArticleDetailResponse>() {
                                        @Override
                                        public void handleResponse(ApiResponse<ArticleDetailResponse> response) {
                                            if (response.isSuccessful()) {
                                                bindPraiseSection(response.getData().data);
                                            } else {
                                                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                }
                            }

                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Mirrors animatePraise using the unpraise request. On success it clears the selected state
     * and refetches the post to redraw the praise section.
     */
    private void animateUnpraise() {
        praiseIcon.animate().scaleY(2f).scaleX(2f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                praiseIcon.animate().scaleY(1.5f).scaleX(1.5f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Map<String, String> body = new HashMap<>();
                        body.put("postid", postDetail.id);
                        api.unpraisePost(body).enqueue(new ApiCallback<BaseResponse2>() {
                            @Override
                            public void handleResponse(ApiResponse<BaseResponse2> response) {
                                if (response.isSuccessful()) {
                                    praiseIcon.setSelected(false);
                                    postDetail.isPraised = false;
                                    Logger.event("pull", "--de---" + postDetail.praiseCount);
                                    api.getPostDetail(postId).enqueue(new ApiCallback<ArticleDetailResponse>() {
                                        @Override
                                        public void handleResponse(ApiResponse<ArticleDetailResponse> response) {
                                            if (response.isSuccessful()) {
                                                bindPraiseSection(response.getData().data);
                                            } else {
                                                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Switches the report icon to its reported drawable. The bounds are set for the same reason as
     * in collectPost.
     */
    public void onEvent(ClickEvent event) {
        Drawable drawable = getResources().getDrawable(R.drawable.post_report_yes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mReportText.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Reloads comments from the first page.
     */
    public void onEvent(ShareEvent event) {
        loadComments(postId);
    }

    /**
     * Flips the sort order, for example from "desc" to "asc", and reloads from the first page so
     * the cursor matches the new order.
     */
    public void onEvent(FollowEvent event) {
        if ("asc".equals(sortOrder))
            sortOrder = "desc";
        else
            sortOrder = "asc";
        loadComments(postId);
    }

    /**
     * Registration is paired with unregistration in onDetachedFromWindow, so events reach this
     * view only while it is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sAttached = false;
        EventBus.getDefault().unregister(this);
        // Stops voice playback when the view leaves the window.
        voiceContainer.stop();
    }

    //PopupWindow
    private void showPopupMenu(final String commentId) {
        final Activity activity = (Activity) getContext();
        // PopupWindow cannot be shown without a window token, so when the decor view has none the
        // event is logged and nothing is shown.
        if (null == activity.getWindow().getDecorView().getWindowToken()) {
            Logger.event("pull", "为空");
        } else {
            if (!popupShowing) {
                popupShowing = true;
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_comment, null, false);
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
                TextView popup_window_comment = (TextView) contentView.findViewById(R.id.popup_window_comment);
                final TextView popup_window_report = (TextView) contentView.findViewById(R.id.popup_window_report);
                TextView popup_window_cancel = (TextView) contentView.findViewById(R.id.popup_window_cancel);
                // Only on API 21, and only when a navigation bar exists, the content is padded by
                // the bar's height so the buttons are not hidden under it.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && ScreenUtils.hasNavigationBar(activity)) {
                    contentView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
                }
                popup_window_report.setOnClickListener(v -> dismissAndOpenReport(popupWindow, v));
                final FrameLayout overlay = new FrameLayout(activity);
                overlay.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20)));
                overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    popupWindow.setAttachedInDecor(true);
                }
                popup_window_comment.setOnClickListener(v -> dismissAndOpenComment(popupWindow, commentId, v));
                popup_window_cancel.setOnClickListener(v -> dismissPopup(popupWindow, v));
                // The popup is given a non-null background drawable. Older PopupWindow versions
                // rely on one to dismiss on an outside touch or the back key.
                popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
                // Every dismissal path, including outside touches, reaches this listener, so the
                // overlay is always faded out and removed.
                popupWindow.setOnDismissListener(() -> fadeOutOverlay(activity, overlay));

                AlphaAnimation am0 = new AlphaAnimation(0f, 1f);
                am0.setDuration(200);
                overlay.setAnimation(am0);

                ViewGroup decorGroup = (ViewGroup) activity.getWindow().getDecorView();
                decorGroup.removeView(overlay);
                decorGroup.addView(overlay);
                View rootView = activity.getWindow().getDecorView();
                // Routes showAtLocation through the GrowingIO agent and anchors the popup to the
                // bottom of the window.
                VdsAgent.showAtLocation(popupWindow, rootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Reports the post: it passes the post id, not the comment id, together with the literal "2".
     */
    void dismissAndOpenReport(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        popupShowing = false;
        IntentRouter.openReport(getContext(), "2", postId);
    }

    /**
     * Opens the add-comment screen as a reply to the chosen comment.
     */
    final void dismissAndOpenComment(PopupWindow popupWindow, String commentId, View view) {
        popupWindow.dismiss();
        popupShowing = false;
        IntentRouter.openAddPostComment(getContext(), postId, commentId);
    }

    void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        popupShowing = false;
    }


    /**
     * Fades the overlay out over 200ms, then removes it from the decor view. Clearing popupShowing
     * here covers dismissals that did not come through a popup button.
     */
    void fadeOutOverlay(final Activity activity, final FrameLayout overlay) {
        //淡入淡出 动画
        AlphaAnimation am = new AlphaAnimation(1f, 0f);
        am.setDuration(200);
        am.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup decorGroup = (ViewGroup) activity.getWindow().getDecorView();
                decorGroup.removeView(overlay);
                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        overlay.startAnimation(am);
    }

    /**
     * Fetches the post again and updates only the praise-info link. Unlike setData, this path does
     * not check canAward before showing the link.
     */
    public void onEvent(HideEvent event) {
        api.getPostDetail(postId).enqueue(new ApiCallback<ArticleDetailResponse>() {
            @Override
            public void handleResponse(ApiResponse<ArticleDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (!TextUtils.isEmpty(response.getData().data.praiseInfo)) {
                        praiseInfoText.setVisibility(View.VISIBLE);
                        praiseInfoText.setText(Html.fromHtml("<u>" + response.getData().data.praiseInfo + "</u>"));
                        praiseInfoText.setOnClickListener(v -> openPraisePostList(v));
                    }
                }
            }
        });
    }

}
