/*
 * Shows the paged comments for one target in a pull-to-refresh list and lets the user add, reply
 * to or report comments. setTarget must supply the target id before getData sends any request.
 * Pull-to-refresh and the adapter's load callback both go through getData, which advances a
 * cursor. The response replaces the list when the cursor was "0" or empty, and appends when it was
 * not. EventBus events that arrive while the view is attached can change one comment in place or
 * reload the list. Tapping a comment opens a bottom popup over a dimmed overlay, and the
 * popupShowing flag keeps a second popup from opening.
 */
package com.weltator.onfire.ui.commit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.IBinder;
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
import android.widget.ListView;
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
import com.weltator.onfire.model.Comment;
import com.weltator.onfire.model.CommentPage;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.TextHolder;
import com.weltator.onfire.event.TitledIndex;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;

public class LotteryOrGuessCommentsListView extends RelativeLayout {
    @Inject
    ApiService commentService;

    @Inject
    Preference<String> commitHint;
    @Bind(R.id.list_view)
    PullToRefreshListView mListView;
    @Bind(R.id.et_commit)
    TextView mEtCommit;
    @Bind(R.id.article_bar)
    FrameLayout mArticleBar;
    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * While this is null or empty, getData sends no request and only ends the refresh.
     */
    private String targetId;
    /**
     * The comment type (5, 6 or 10), sent with the list and like requests and handed on to the
     * add-comment and report screens. setTarget can change it later.
     */
    private int pageSize = 5;
    private ArrayList<Comment> comments = new ArrayList<>();
    private LotteryOrGuessCommentAdapter adapter;
    /**
     * "0" or empty marks the first page, whose response replaces the list. After each successful
     * response it holds the server's nextOffset, and an empty value there ends paging.
     */
    private String cursor = "0";
    /**
     * The empty layout is attached after the first response, so it does not show while the first
     * page is still loading.
     */
    private boolean emptyViewSet;
    private boolean popupShowing;
    /**
     * Only the most recent request is kept here, and it is cancelled on detach.
     */
    private Call<CommentPage> pendingCall;

    public LotteryOrGuessCommentsListView(Context context) {
        this(context, null);
    }

    public LotteryOrGuessCommentsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryOrGuessCommentsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout has to be inflated into this view before ButterKnife.bind can find the ids.
        // Injection must run before commitHint is read below.
        LayoutInflater.from(context).inflate(R.layout.layout_comments_list_view, this, true);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        adapter = new LotteryOrGuessCommentAdapter();
        // This uses the default pageSize of 5 until setTarget passes the real one on.
        adapter.setViewType(pageSize);
        adapter.setItems(comments);
        // The adapter starts disabled. Only setLoadingIdle or a response from getData moves it to
        // another state.
        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);

        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this::onRefresh);
        adapter.setLoadCallback(this::loadInitialData);
        mListView.setOnItemClickListener(this::onItemClick);

        if (!TextUtils.isEmpty(commitHint.get())) {
            mEtCommit.setHint(commitHint.get());
        }
    }

    /**
     * Resetting the cursor to "0" makes the next response clear the list and put the hot comments
     * back at the top.
     */
    void onRefresh(PullToRefreshBase<ListView> refreshView) {
        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
        cursor = "0";
        getData();
    }

    /**
     * Pull-to-refresh stays off during a load-more request. getData turns it back on when the
     * response arrives, or at once if there is no target.
     */
    void loadInitialData() {

        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        getData();
    }

    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Object obj = parent.getAdapter().getItem(position);
        // Items that are null or are not a Comment do not open the popup.
        if (obj == null || !(obj instanceof Comment)) {
            return;
        }
        showPopup((Comment) obj);
    }

    public void setLoadingIdle() {
        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each register is paired with the unregister in onDetachedFromWindow, so the onEvent
        // methods only run while the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingCall != null) {
            // Cancelling the latest request keeps its callback from updating this view after
            // detach.
            pendingCall.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Must be called before any data is loaded. It also updates the adapter's view type, which
     * until now used the default of 5.
     */
    public void setTarget(String targetId, int pageSize) {
        this.targetId = targetId;
        this.pageSize = pageSize;
        adapter.setViewType(pageSize);
    }

    private void getData() {
        if(TextUtils.isEmpty(targetId)) {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mListView.onRefreshComplete();
            return;
        }
        // The request takes the target id, the constant 2, the current cursor and pageSize.
        pendingCall = commentService.getUserCommentList(targetId, 2, cursor, pageSize);

        pendingCall.enqueue(new ApiCallback<CommentPage>() {
            @Override
            public void handleResponse(ApiResponse<CommentPage> response) {
                if (response.isSuccessful()) {
                    // cursor is read here when the response arrives, not when the request was
                    // sent. A "0" or empty cursor means first page: the list is cleared and starts
                    // with the hot comments, whose count the adapter is given.
                    if (TextUtils.isEmpty(cursor) || cursor.equals("0")) {
                        comments.clear();
                        comments.addAll(response.getData().hot);
                        adapter.setHotCount(response.getData().hot.size());
                    }

                    cursor = response.getData().nextOffset;
                    comments.addAll(response.getData().data);
                    // An empty nextOffset disables the load-more state. Any other value sets it to
                    // idle, ready for the next page.
                    if (TextUtils.isEmpty(cursor)) {
                        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                    ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                    if (response.isTokenExpired()) {
                        IntentRouter.openLogin(getContext());
                    }
                }
                // The mode and refresh calls below run after both success and failure, so the
                // spinner always stops.
                if (!emptyViewSet) {
                    emptyViewSet = true;
                    mListView.setEmptyView(mLayoutEmpty);
                }
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mListView.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.article_bar)
    void onCommentClick() {

        IntentRouter.openAddLotteryComment(getContext(), targetId,null,pageSize);
    }

    /**
     * Only the first comment whose commentId equals event.title changes. It is marked hidden and
     * event.index is added to its likeCount, so 3 with an index of 1 becomes 4.
     */
    public void onEvent(TitledIndex event) {
        for (int i = 0; i < comments.size(); i ++) {
            final Comment obj = comments.get(i);
            if (obj.commentId.equals(event.title)) {
                obj.setHidden(true);
                obj.likeCount += event.index;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * A matching targetId resets the cursor to "0", so the reload replaces the whole list.
     */
    public void onEvent(TextHolder event) {
        if(event.value.equals(targetId))
        {
            cursor = "0";
            getData();
        }
    }

    private void showPopup(Comment commitModel){
        // The context must be an Activity, or this cast fails.
        Activity activity = (Activity) getContext();
        IBinder iBinder = activity.getWindow().getDecorView().getWindowToken();
        // Without a window token the decor view is not attached yet, so the popup cannot be shown
        // and nothing happens.
        if (iBinder == null) {
            Logger.event("pull", "为空");
            return;
        }

        // A second tap while a popup is open is ignored. The flag is cleared by each button
        // handler and again when the overlay finishes fading out.
        if (popupShowing) {
            return;
        }

        popupShowing = true;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_comment,null,false);
        // The popup is focusable, so it takes key input while it is shown.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);

        TextView reply = (TextView) contentView.findViewById(R.id.popup_window_comment);
        TextView report = (TextView) contentView.findViewById(R.id.popup_window_report);
        TextView cancel = (TextView) contentView.findViewById(R.id.popup_window_cancel);

        // On API 21 with a navigation bar, the popup is padded at the bottom by the bar's height.
        if(Build.VERSION.SDK_INT == 21 && ScreenUtils.hasNavigationBar(activity)){
            contentView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
        }

        report.setOnClickListener(view -> onReportClick(popupWindow, commitModel, view));
        // The dim overlay is a full-screen frame with a 20% black foreground. It is added to the
        // decor view behind the popup and fades in over 200 ms.
        final FrameLayout layout = new FrameLayout(activity);
        layout.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20)));
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(true);
        }

        reply.setOnClickListener(view -> onReplyClick(popupWindow, commitModel, view));
        cancel.setOnClickListener(view -> onCancelClick(popupWindow, view));

        // A non-null background drawable, even one with no bitmap, lets a tap outside dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // Every way of dismissing the popup, including a tap outside, goes through this listener,
        // which fades the overlay out and removes it.
        popupWindow.setOnDismissListener(() -> dismissPopupLayout(activity, layout));

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(200);
        layout.setAnimation(alphaAnimation);

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(layout);
        decorView.addView(layout);

        View view = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    void onReportClick(PopupWindow popup,Comment commitModel, View view){
        popup.dismiss();
        popupShowing = false;
        // pageSize is sent as a string type together with the comment's id.
        IntentRouter.openReport(getContext(), pageSize + "", commitModel.commentId);
    }

    void onReplyClick(PopupWindow popup,Comment commitModel, View view){
        popup.dismiss();
        popupShowing = false;
        // The reply is tied to the comment's otherId and commentId. onCommentClick passes the
        // target id and null in these places instead.
        IntentRouter.openAddLotteryComment(getContext(), commitModel.otherId,commitModel.commentId,pageSize);
    }

    void onCancelClick(PopupWindow popup, View view){
        popup.dismiss();
        popupShowing = false;
    }

    /**
     * The overlay is removed and popupShowing cleared only after the 200 ms fade-out ends.
     */
    void dismissPopupLayout(final Activity activity,final FrameLayout layout){

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                decorView.removeView(layout);
                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout.startAnimation(alphaAnimation);
    }
}
