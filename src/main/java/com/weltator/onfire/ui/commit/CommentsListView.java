/*
 * A pull-to-refresh list of comments, paged by an offset cursor, with an add-comment bar and a
 * bottom popup menu for replying to or reporting a comment. The constructor inflates the layout,
 * binds the views, injects the API service and hint preference, and hands the adapter small
 * listener objects that call back into the package-private methods here. getData chooses an
 * endpoint from articleId, commentType and matchLive. The first page replaces the list with hot
 * comments followed by regular ones, and later pages append. EventBus registration follows window
 * attach and detach, and events can hide a comment or reload the list. popupShowing keeps at most
 * one action popup open.
 */
package com.weltator.onfire.ui.commit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.TextHolder;
import com.weltator.onfire.event.TitledIndex;
import com.weltator.onfire.model.Comment;
import com.weltator.onfire.model.CommentPage;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;

public class CommentsListView extends RelativeLayout {
  private Context context;

  @Bind(R.id.list_view)
  PullToRefreshListView mListView;
  @Bind(R.id.et_commit)
  TextView mEtCommit;
  @Bind(R.id.article_bar)
  FrameLayout mArticleBar;
  @Bind(R.id.layout_empty)
  LinearLayout mLayoutEmpty;

  private CommentItemAdapter adapter;
  /**
   * Both are filled by the inject call in the constructor, so they are null before that line runs.
   */
  ApiService commentService;
  Preference<String> hintSource;

  private boolean matchLive = false;

  /**
   * The adapter is given this list at construction; getData and onEvent change it in place and
   * then call notifyDataSetChanged.
   */
  private ArrayList<Comment> comments = new ArrayList<>();
  /**
   * pageCursor is "0" or empty for the first page and otherwise holds the last nextOffset. An
   * empty nextOffset in a response means there are no more pages.
   */
  private String articleId, pageCursor = "0";
  private String commentType = "";
  /**
   * Only the most recent call is kept, and it is cancelled on detach.
   */
  private Call<CommentPage> request;
  /**
   * The empty view is attached only after the first response, so the empty layout does not appear
   * while the first page is loading.
   */
  private boolean popupShowing, emptyViewSet;

  public CommentsListView(Context context) {
    this(context, null);
  }

  public CommentsListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommentsListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout must be inflated into this view before ButterKnife.bind can find the ids.
    inflate(context, R.layout.layout_comments_list_view, this);
    this.context = context;

    ButterKnife.bind(this);
    // Injection has to happen before hintSource is read below.
    AppComponentProvider.getComponent().inject(this);

    adapter = new CommentItemAdapter();
    adapter.setItems(comments);
    // Auto-load stays off until a response reports a next page.
    adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
    mListView.setAdapter(adapter);
    mListView.setOnRefreshListener(CommentsListRefreshListener.create(this));
    adapter.setLoadCallback(CommentsListLoadMoreListener.create(this));
    mListView.setOnItemClickListener(CommentsListItemClickListener.create(this));

    if (!TextUtils.isEmpty(hintSource.get()))
      mEtCommit.setHint(hintSource.get());

    mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getAdapter().getItem(position);
        if (o != null && o instanceof Comment) {
          Comment comment = (Comment) o;
          ScreenUtils.copyToClipboard(CommentsListView.this.context, comment.content);
        }
        // Returning true consumes the long press, so the item click popup is not opened as well.
        return true;
      }
    });
  }

  /**
   * Resetting the cursor makes handleResponse treat the result as a first page that replaces the
   * list. Disabling auto-load stops a load-more from running during the refresh.
   */
  void onPullRefresh(PullToRefreshBase refreshView) {
    adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
    pageCursor = "0";
    getData();
  }

  /**
   * Pulling is turned off while loading and turned back on to PULL_FROM_START in handleResponse.
   * The current pageCursor is reused and is not reset.
   */
  final void reload() {
    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
    getData();
  }

  /**
   * Rows whose item is not a Comment do not open the popup.
   */
  final void onCommentItemClick(AdapterView<?> parent, View view, int position, long id) {
    Object o = parent.getAdapter().getItem(position);
    if (o != null && o instanceof Comment) {
      Comment comment = (Comment) o;
      showActionPopup(comment);
    }
  }


  @SuppressWarnings("unused")
  public void markLoadIdle() {
    adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
  }

  public void setIsMatchLive(boolean isMatchLive) {
    this.matchLive = isMatchLive;
    adapter.setMatchLive(matchLive);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling stops the response callback from touching views after detach. Unregistering pairs
    // with the register call made on attach.
    if (request != null) request.cancel();
    EventBus.getDefault().unregister(this);
  }

  public void setArticleid(String articleid) {
    this.articleId = articleid;
  }

  public void setType(String type){
    this.commentType=type;
  }

  /**
   * Example: with articleId "a1", an empty commentType and matchLive true, getComments("a1", 2,
   * cursor) is called. An empty articleId always uses getReplyUserComments, whatever the type or
   * live flag.
   */
  private void getData() {
    if (!TextUtils.isEmpty(articleId)) {
      if(!TextUtils.isEmpty(commentType)){
        request = commentService.getUserCommentListByType(articleId, 2, pageCursor, commentType);
      } else if (matchLive) {
        request = commentService.getComments(articleId, 2, pageCursor);
      } else {
        request = commentService.getCommentList(articleId, 2, pageCursor);
      }
    } else {
      request = commentService.getReplyUserComments(pageCursor);
    }

    request.enqueue(new ApiCallback<CommentPage>() {
      @Override
      public void handleResponse(ApiResponse<CommentPage> response) {
        if (response.isSuccessful()) {
          // Example: with cursor "0", 3 hot and 10 regular comments, and nextOffset "20", the list
          // becomes 3 hot comments plus 10 regular ones, hotCount is 3 and the cursor becomes
          // "20". The next page appends its regular comments and ignores its hot ones.
          if (TextUtils.isEmpty(pageCursor) || pageCursor.equals("0")) {
            comments.clear();
            comments.addAll(response.getData().hot);
            adapter.setHotCount(response.getData().hot.size());
          }
          pageCursor = response.getData().nextOffset;
          comments.addAll(response.getData().data);
          // The check reads the new cursor, so the page just loaded decides whether load-more
          // stays available.
          if (TextUtils.isEmpty(pageCursor)) {
            adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
          } else {
            adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
          }
          adapter.notifyDataSetChanged();
        } else {
          // On failure the list is left as it was. The error state lets the adapter show a failed
          // load, and an expired token also opens the login screen.
          adapter.setLoadState(AutoLoadAdapter.LoadState.error);
          ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
          if (response.isTokenExpired()) {
            IntentRouter.openLogin(CommentsListView.this.getContext());
          }
        }
        if (!emptyViewSet) {
          emptyViewSet = true;
          mListView.setEmptyView(mLayoutEmpty);
        }
        // This runs on both success and failure, so pulling is re-enabled after reload and the
        // refresh indicator always stops.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.onRefreshComplete();
      }
    });
  }

  @OnClick(R.id.article_bar)
  void onCommentClick() {
    if (TextUtils.isEmpty(commentType)) {
      IntentRouter.openAddComment(getContext(), articleId, null, matchLive);
    } else {
      IntentRouter.openAddCommentTyped(getContext(), articleId, null, commentType);
    }
  }

  /**
   * event.title is matched against commentId and event.index is added to likeCount. Only the first
   * matching comment is changed.
   */
  public void onEvent(TitledIndex event) {
    for (int i = 0; i < comments.size(); i++) {
      Comment item = comments.get(i);
      if (item.commentId.equals(event.title)) {
        item.setHidden(true);
        item.likeCount = item.likeCount + event.index;
        adapter.notifyDataSetChanged();
        break;
      }
    }
  }

  public void onEvent(TextHolder event) {
    if (event.value.equals(articleId)) {
      // 从第一页重新加载
      pageCursor = "0";
      getData();
    }
  }

  /**
   * 弹出评论操作菜单
   */
  private void showActionPopup(Comment comment) {
    // The context must be an Activity, or this cast throws. With no window token the decor view is
    // not attached and the popup cannot be shown, so the method returns.
    Activity activity = (Activity) getContext();
    if (activity.getWindow().getDecorView().getWindowToken() == null) {
      Logger.event("pull", "为空");
      return;
    }
    if (popupShowing)
      return;

    popupShowing = true;
    View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_comment, null, false);
    // A focusable popup receives the back key.
    PopupWindow menu = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
    menu.setAnimationStyle(R.style.anim_menu_bottom_bar);
    //获取弹出框里面的控件
    TextView comment_share = (TextView) view.findViewById(R.id.popup_window_comment);
    TextView comment_report = (TextView) view.findViewById(R.id.popup_window_report);
    TextView comment_cancel = (TextView) view.findViewById(R.id.popup_window_cancel);

    // Only on API 21 with a navigation bar, bottom padding keeps the menu items above the bar.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && ScreenUtils.hasNavigationBar(activity)) {
      view.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
    }
    comment_report.setOnClickListener(CommentsListShareClickListener.create(this, menu, comment));

    // This dimming layer is added over the whole decor view, fades in over 200 ms, and is removed
    // by dismissPopupOverlay through the dismiss listener.
    final FrameLayout popupOverlay = new FrameLayout(activity);
    popupOverlay.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20)));
    popupOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // setAttachedInDecor exists only from API 22.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      menu.setAttachedInDecor(true);
    }
    comment_share.setOnClickListener(CommentsListReplyClickListener.create(this, menu, comment));
    comment_cancel.setOnClickListener(CommentsListPopupClickListener.create(this, menu));
    // A non-null background drawable lets the popup be dismissed by touches outside it.
    menu.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    menu.setOnDismissListener(CommentsListPopupDismissListener.create(this, activity, popupOverlay));

    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
    animation.setDuration(200);
    popupOverlay.setAnimation(animation);

    ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
    container.removeView(popupOverlay);
    container.addView(popupOverlay);

    View rootview = activity.getWindow().getDecorView();
    VdsAgent.showAtLocation(menu, rootview, Gravity.BOTTOM, 0, 0);
  }

  final void onReportClick(PopupWindow menu, Comment comment, View view) {
    // The report type is commentType when one is set, otherwise "4" for match-live lists and "3"
    // for anything else.
    String myCommentType = "3";
    if (!TextUtils.isEmpty(commentType)) {
      myCommentType = commentType;
    } else if (matchLive) {
      myCommentType = "4";
    }
    menu.dismiss();
    // The flag is cleared here right away and cleared again when the overlay fade ends.
    popupShowing = false;
    IntentRouter.openReport(getContext(), myCommentType, comment.commentId);
  }

  final void onReplyClick(PopupWindow menu, Comment comment, View view) {
    menu.dismiss();
    popupShowing = false;
    if(TextUtils.isEmpty(commentType)){
      IntentRouter.openAddComment(getContext(), comment.articleId, comment.commentId, matchLive);
    } else {
      // Typed replies target comment.otherId, while untyped replies use the comment's articleId.
      IntentRouter.openAddCommentTyped(getContext(), comment.otherId, comment.commentId, commentType);
    }
  }



  void onCancelClick(PopupWindow menu, View view) {
    menu.dismiss();
    popupShowing = false;
  }

  /**
   * Fades the overlay out over 200 ms, then removes it from the decor view and clears
   * popupShowing. This runs from the popup's dismiss listener, so outside touches and the back key
   * reach it too.
   */
  void dismissPopupOverlay(final Activity activity, final FrameLayout popupOverlay) {
    AlphaAnimation animation = new AlphaAnimation(1f, 0f);
    animation.setDuration(200);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        container.removeView(popupOverlay);
        popupShowing = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    popupOverlay.startAnimation(animation);
  }

}
