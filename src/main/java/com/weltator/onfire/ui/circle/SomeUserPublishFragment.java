/*
 * Shows a pull-to-refresh list of posts by the user passed in through newInstance, paged 12 at a
 * time from apiService.getUserPosts with the same cursor scheme as the fans list. When the
 * logged-in user is viewing their own list, the adapter enables deletion. Its topic-click callback
 * then opens a bottom popup over a dimming overlay attached to the activity's decor view.
 * Confirming calls apiService.deletePost and reloads the first page on success. The popupShowing
 * flag stops a second popup from opening. It is cleared by the delete and cancel handlers and at
 * the end of the overlay's fade-out.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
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
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.FeedResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class SomeUserPublishFragment extends Fragment {

    private PullToRefreshListView listView;
    private ProgressBar progressBar;
    private HotDetailAdapter adapter;
    private String cursor = "";
    private String userId = "";
    private ViewGroup emptyContainer;
    /**
     * True from the moment a popup is shown until it is deleted through, cancelled or faded out.
     * While it is set, showDeletePopup does nothing.
     */
    private boolean popupShowing = false;

    ApiService apiService;
    /**
     * Injected together with apiService in onCreateView, and read in setUpListView to decide
     * whether deletion is allowed.
     */
    AppSettings appSettings;

    public static SomeUserPublishFragment newInstance(String userId) {
        SomeUserPublishFragment fragment = new SomeUserPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_some_user_publish, container, false);
        // initViews only touches views, so it may run before injection. Everything that needs
        // apiService or appSettings waits for onViewCreated.
        initViews(view);
        AppComponentProvider.getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getString("userId");
        setUpListView();
    }

    private void setUpListView() {
        adapter = new HotDetailAdapter();
        adapter.setAvatarClickable(false);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        // isLoggedIn is checked first, so getUserInfo is read only for a logged-in user. Delete is
        // enabled only when that user's id equals the listed userId.
        if (appSettings.isLoggedIn() && appSettings.getUserInfo().userId.equals(userId)) {
            adapter.setDeleteEnabled(true);
        }
        progressBar.setVisibility(View.VISIBLE);
        loadFirstPage();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });
        adapter.setLoadMoreListener(new HotDetailAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                // The state stays at disable while the request runs. The callback then sets idle,
                // disable or error.
                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                apiService.getUserPosts(userId, cursor, "12").enqueue(new ApiCallback<FeedResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedResponse> response) {
                        if (response.isSuccessful()) {
                            // The cursor is updated before the items are appended. A full page of
                            // 12 keeps paging idle; a shorter one ends it.
                            cursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                            }
                        } else {
                            adapter.setLoadState(HotDetailAdapter.LoadState.error);
                        }
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                FeedResponse.Post item = (FeedResponse.Post) parent.getItemAtPosition(position);
                IntentRouter.openHotPostItem(parent.getContext(), item.id);
            }
        });
        // The string passed to this callback is used as the post id for the delete popup and the
        // deletePost request.
        adapter.setTopicClickListener(new HotDetailAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(String s) {
                showDeletePopup(s);
            }
        });
    }

    private void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.some_user_publish_list_view);
        progressBar = (ProgressBar) view.findViewById(R.id.some_user_progress_bar);
        emptyContainer = (ViewGroup) view.findViewById(R.id.empty_container);

        ImageView imageView = (ImageView) emptyContainer.getChildAt(0);
        TextView textView = (TextView) emptyContainer.getChildAt(1);
        imageView.setImageResource(R.drawable.empty_fabiao);
        textView.setText("暂时还未发表过帖子");
    }

    /**
     * The current cursor is saved before it is reset to empty. If the request fails it is restored
     * at the error branch, so a later load-more still continues from the page the list already
     * shows.
     */
    private void loadFirstPage() {
        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
        final String previousCursor = cursor;
        cursor = "";
        apiService.getUserPosts(userId, cursor, "12").enqueue(new ApiCallback<FeedResponse>() {
            @Override
            public void handleResponse(ApiResponse<FeedResponse> response) {
                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    adapter.setItems(response.getData().items);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(HotDetailAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(HotDetailAdapter.LoadState.idle);
                    }
                    if (response.getData().items.size() == 0) {
                        // The empty view is set only when the first page comes back with no posts.
                        listView.setEmptyView(emptyContainer);
                    }
                } else {
                    cursor = previousCursor;
                    adapter.setLoadState(HotDetailAdapter.LoadState.error);
                }
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the bottom popup that lets the user delete the given post.
     */
    private void showDeletePopup(final String postId) {
        // The fragment's context is cast to Activity, so it must be attached to one when this
        // runs.
        final Activity activity = (Activity) getContext();
        IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
        // With no window token the decor view is not attached to a window, so only a log event is
        // written and no popup is shown.
        if (windowToken == null) {
            Logger.event("pull", "为空");
        } else if (!popupShowing) {
            popupShowing = true;
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_delete_post, null, false);
            // The last argument makes the popup focusable, so it takes key and touch focus while
            // open.
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
            final TextView deleteText = (TextView) contentView.findViewById(R.id.popup_window_delete);
            final TextView cancelText = (TextView) contentView.findViewById(R.id.popup_window_cancel);

            if (Build.VERSION.SDK_INT == 21 && ScreenUtils.hasNavigationBar(activity)) {
                //5.0上适配底部虚拟键
                int navBarHeight = ScreenUtils.getNavigationBarHeight(activity);
                contentView.setPadding(0, 0, 0, navBarHeight);
            }
            // Tapping delete dismisses the popup, which fires the dismiss listener below, and then
            // sends the delete request.
            deleteText.setOnClickListener(v -> deletePost(popupWindow, postId, v));

            // A full-screen FrameLayout whose foreground colour dims everything under the popup;
            // it is added to the decor view further down.
            final FrameLayout layout = new FrameLayout(activity);
            layout.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20)));
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // setAttachedInDecor exists only from API 22, hence the version check.
            if (Build.VERSION.SDK_INT >= 22) {
                popupWindow.setAttachedInDecor(true);
            }

            cancelText.setOnClickListener(v -> dismissPopup(popupWindow, v));

            // A non-null but empty background lets PopupWindow dismiss itself on an outside touch
            // or Back. Those dismissals skip dismissPopup, so the dismiss listener is what removes
            // the overlay.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
            popupWindow.setOnDismissListener(() -> fadeOutAndRemove(activity, layout));

            // The overlay fades in over 200 ms; fadeOutAndRemove uses the same length for the
            // fade-out.
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(200L);
            layout.setAnimation(animation);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The overlay is added last to the decor view, so it draws above the activity's
            // content before the popup is shown at the bottom.
            decorView.removeView(layout);
            decorView.addView(layout);
            View popupParent = activity.getWindow().getDecorView();
            // popupWindow is always a PopupWindow here, so the VdsAgent.showAtLocation branch is
            // the one taken.
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAtLocation(popupParent, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) popupWindow, popupParent, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * The popup is dismissed and popupShowing cleared before the request, so the UI does not wait
     * on the network. The body sends the id under the key "postid". On success it shows a toast
     * and reloads the first page; on failure it only shows a toast and leaves the list as is.
     */
    final void deletePost(PopupWindow popupWindow, String postId, View v) {
        popupWindow.dismiss();
        popupShowing = false;
        Map<String,String> map = new HashMap<>();
        map.put("postid", postId);
        apiService.deletePost(map).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToast("删除成功");
                    loadFirstPage();
                } else {
                    ToastUtils.showToast("删除失败，请稍后重试");
                }
            }
        });

    }

    /**
     * Used by the cancel button. Dismissing also triggers the overlay fade-out through the dismiss
     * listener.
     */
    void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        popupShowing = false;
    }

    /**
     * Fades the overlay from opaque to transparent in 200 ms. On animation end it removes the
     * overlay from the decor view and clears popupShowing, which also covers dismissals by outside
     * touch or Back.
     */
    void fadeOutAndRemove(final Activity activity, final FrameLayout layout) {
        final AlphaAnimation alphaOut = new AlphaAnimation(1, 0);
        alphaOut.setDuration(200L);
        alphaOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(layout);
                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(alphaOut);
    }

    /**
     * These four overrides call the framework first and then forward hidden, pause, resume and
     * visibility changes to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
