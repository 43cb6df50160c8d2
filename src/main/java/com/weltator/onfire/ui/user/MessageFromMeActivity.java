/*
 * Shows a pull-to-refresh list of reply comments for the user held in AppSettings, paged twelve at
 * a time by an offset token. loadFirstPage resets the offset and replaces the list, and the
 * adapter's load-more callback appends the next page. Both paths set the load state from the page
 * size and restore pull-from-start mode when the response arrives. Tapping a row opens a bottom
 * popup with comment, report and cancel buttons over an overlay added to the decor view. The
 * popupShowing flag allows one popup at a time; each button clears it, and so does the end of the
 * overlay's fade-out.
 */
package com.weltator.onfire.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.CommentListResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.circle.SomeUserReplyAdapter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

public class MessageFromMeActivity extends ToolbarActivity {

    /**
     * Stays empty when AppSettings has no user info, and is then sent as it is with every request.
     */
    private String userId = "";
    /**
     * Offset token for the next page. Empty asks for the first page, and each successful response
     * replaces it with nextOffset.
     */
    private String lastId = "";

    @Inject
    ApiService api;

    @Inject
    AppSettings userManager;

    private PullToRefreshListView listView;
    private ProgressBar progressBar;
    private ViewGroup emptyContainer;
    private SomeUserReplyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_some_user_publish);

        // Injection has to come before userManager is read below and before setupList sends the
        // first request.
        AppComponentProvider.getComponent().inject(this);
        if (userManager.getUserInfo() != null) {
            userId = userManager.getUserInfo().userId;
        }
        initViews();
        // setupList needs the views that initViews found.
        setupList();
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) findViewById(R.id.some_user_progress_bar);

        emptyContainer = (ViewGroup) findViewById(R.id.empty_container);

    }

    private void setupList() {
        adapter = new SomeUserReplyAdapter();
        listView.setAdapter(adapter);

        // The spinner stays until the first page's response hides it, whether or not that response
        // succeeded.
        progressBar.setVisibility(View.VISIBLE);
        loadFirstPage();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });

        adapter.setLoadMoreListener(new SomeUserReplyAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Turns pull-to-refresh off while a page is fetched, so a refresh cannot reset
                // lastId and replace the list during this append. Both outcomes turn it back on.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                adapter.setLoadState(SomeUserReplyAdapter.LoadState.loading);
                // Sends the offset saved from the last response, with a page size of 12.
                api.getReplyMessages(userId, lastId, "" + 12)
                        .enqueue(new ApiCallback<CommentListResponse>() {
                            @Override
                            public void handleResponse(ApiResponse<CommentListResponse> response) {
                                if (response.isSuccessful()) {
                                    // Saving nextOffset here makes the following load-more
                                    // continue after this page.
                                    lastId = response.getData().nextOffset;
                                    adapter.appendReplies(response.getData().items);

                                    // A short page ends paging. For example, 7 items set disable,
                                    // while exactly 12 set idle and let the adapter ask again.
                                    if (response.getData().items.size() < 12)
                                        adapter.setLoadState(SomeUserReplyAdapter.LoadState.disable);
                                    else {
                                        adapter.setLoadState(SomeUserReplyAdapter.LoadState.idle);
                                    }
                                } else {
                                    // On failure lastId keeps its old value, so a retry asks for
                                    // the same page.
                                    adapter.setLoadState(SomeUserReplyAdapter.LoadState.error);
                                }
                                // Ends any refresh animation and re-enables pull-from-start after
                                // either outcome.
                                listView.onRefreshComplete();
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        });
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the click to the GrowingIO agent before the app's own handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                CommentListResponse.CommentItem item = (CommentListResponse.CommentItem)parent.getItemAtPosition(position);
                // A row that yields no comment item shows no popup.
                if (item != null) {
                    showCommentPopup(item);
                }
            }
        });

    }



    private void loadFirstPage() {
        // Disables load-more and clears the offset, so this request asks for the first page and a
        // later load-more continues from its nextOffset.
        adapter.setLoadState(SomeUserReplyAdapter.LoadState.disable);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lastId = "";
        api.getReplyMessages(userId, lastId, "" + 12).enqueue(new ApiCallback<CommentListResponse>() {
            @Override
            public void handleResponse(ApiResponse<CommentListResponse> response) {
                if (response.isSuccessful()) {
                    lastId = response.getData().nextOffset;
                    // Replaces all rows, unlike the append in load-more.
                    adapter.setReplies(response.getData().items);

                    if (response.getData().items.size() < 12)
                        adapter.setLoadState(SomeUserReplyAdapter.LoadState.disable);
                    else {
                        adapter.setLoadState(SomeUserReplyAdapter.LoadState.idle);
                    }
                    // The empty container becomes the list's empty view only when a first page
                    // comes back with zero items.
                    if(response.getData().items.size()==0) {
                        listView.setEmptyView(emptyContainer);
                    }

                } else {
                    // On failure the old rows stay and the state becomes error.
                    adapter.setLoadState(SomeUserReplyAdapter.LoadState.error);
                }
                // Hides the startup spinner on both outcomes.
                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }


    /**
     * True from the moment a popup is built until a button handler or the end of the overlay
     * fade-out clears it. While it is true, showCommentPopup does nothing.
     */
    private boolean popupShowing = false;

    private void showCommentPopup(CommentListResponse.CommentItem item) {
        // Without a window token the activity's window is not attached and a popup cannot be
        // shown, so the tap is logged and dropped.
        if(getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
            return;
        }
        if (!popupShowing) {
            popupShowing = true;
            View root = LayoutInflater.from(this).inflate(R.layout.popupwindow_comment, null, false);
            // A focusable popup that is full width and as tall as its content.
            PopupWindow menuPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
            TextView btnComment = (TextView) root.findViewById(R.id.popup_window_comment);
            TextView btnReport = (TextView) root.findViewById(R.id.popup_window_report);
            TextView btnCancel = (TextView) root.findViewById(R.id.popup_window_cancel);

            // Only on API 21 with a navigation bar, pads the bottom by the bar's height so the
            // buttons are not drawn under it. From API 22, setAttachedInDecor below keeps the
            // popup within the decor.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && ScreenUtils.hasNavigationBar(this)) {
                root.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(this));
            }
            // Report button: closes the popup, then opens the report screen for this item.
            btnReport.setOnClickListener(v -> onCommentClick(menuPopupWindow, item, v));
            final FrameLayout overContainer = new FrameLayout(this);
            // The overlay spans the window with the black_alpha_20 colour as its foreground.
            overContainer.setForeground(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
            //设置宽高，铺满整个Window
            overContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                menuPopupWindow.setAttachedInDecor(true);
            }

            // Comment button: closes the popup, then opens the add-comment screen for this item.
            btnComment.setOnClickListener(v -> onRouteClick(menuPopupWindow, item, v));

            btnCancel.setOnClickListener(v -> onCancelClick(menuPopupWindow, v));


            // Gives the popup a non-null background, which PopupWindow needs on older releases
            // before outside touches and back can dismiss it.
            menuPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            //当PopupWindow消失后从DecorView移除遮罩
            menuPopupWindow.setOnDismissListener(() -> removeOverlay(overContainer));
            // Fades the overlay in over 200 ms once it is added.
            AlphaAnimation animation = new AlphaAnimation(0.f, 1.f);
            animation.setDuration(200);
            overContainer.setAnimation(animation);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.removeView(overContainer);
            decorView.addView(overContainer);
            View parent = getWindow().getDecorView();
            // Shows the popup at the bottom of the decor view through the GrowingIO agent's
            // wrapper.
            VdsAgent.showAtLocation(menuPopupWindow, parent, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Picks the id to report: commentId for type "1" or "2", itemId for type "3", and an empty id
     * for any other type. For example, type "3" reports the pair ("3", itemId).
     */
    final void onCommentClick(PopupWindow window, CommentListResponse.CommentItem item, View btn) {
        window.dismiss();
        // Clears the flag at once; the dismiss listener's fade-out clears it again 200 ms later.
        popupShowing = false;
        String tempId = "";
        if ("1".equals(item.type)) {
            tempId = item.commentId;
        } else if ("2".equals(item.type)) {
            tempId = item.commentId;
        } else if ("3".equals(item.type)) {
            tempId = item.itemId;
        }
        IntentRouter.openReport(this,item.type,tempId);
    }

    /**
     * Opens add-comment with a target id and a comment id chosen by type: articleId and commentId
     * for "1", match.matchId and commentId for "2", and post.postId and itemId for "3". Any other
     * type only closes the popup.
     */
    void onRouteClick(PopupWindow window, CommentListResponse.CommentItem item, View btn) {
        window.dismiss();
        popupShowing = false;
        if ("1".equals(item.type)) {
            IntentRouter.openMessageAddComment((Context) this, item.articleId, item.commentId, item.type);
        } else if ("2".equals(item.type)) {
            IntentRouter.openMessageAddComment((Context) this, item.match.matchId, item.commentId, item.type);
        } else if ("3".equals(item.type)) {
            IntentRouter.openMessageAddComment((Context) this, item.post.postId, item.itemId, item.type);
        }

    }

    /**
     * Closing the popup still runs the dismiss listener, which fades out and removes the overlay.
     */
    void onCancelClick(PopupWindow window, View btn) {
        window.dismiss();
        popupShowing = false;
    }

    /**
     * Fades the overlay out over 200 ms, and only then removes it from the decor view and clears
     * popupShowing. When the popup is dismissed by back or an outside touch, this is the only
     * place the flag is cleared.
     */
    void removeOverlay(final FrameLayout overContainer) {
        AlphaAnimation anim = new AlphaAnimation(1.f, 0.f);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.removeView(overContainer);
                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        overContainer.startAnimation(anim);
    }

}
