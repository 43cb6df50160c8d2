/*
 * Shows another user's profile page as a full-screen FrameLayout: a header filled from the profile
 * API, four tabs of that user's content in a ViewPager, and bottom actions to chat, follow or
 * unfollow, and block or unblock. Nothing loads until setUserId is called; that call hides the
 * bottom actions on the logged-in user's own profile and starts the profile and block-status
 * requests. The follow and block flags start from those responses and change only when a later
 * request succeeds, and clicks read them to choose which request to send. While attached, the view
 * is registered on EventBus so that a logout event reloads both.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.BooleanResponse3;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SomeUserView extends FrameLayout {

    @Bind(R.id.iv_user_profile_bg)
    SimpleDraweeView mBgDraweeView;

    @Bind(R.id.iv_avatar)
    SimpleDraweeView mAvatarDraweeView;

    @Bind(R.id.tv_name)
    TextView mNameText;

    @Bind(R.id.tv_ming_yan)
    TextView mMingYanText;

    @Bind(R.id.some_user_view_pager)
    ViewPager mViewPager;

    @Bind(R.id.some_user_tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.some_user_chat)
    TextView mChatText;
    @Bind(R.id.some_user_attention)
    TextView mAttentionText;

    @Bind(R.id.some_user_city)
    TextView mCityText;

    @Bind(R.id.some_user_left)
    TextView mCloseText;

    @Bind(R.id.some_user_bottom_container)
    ViewGroup mBottomContainer;

    @Bind(R.id.some_user_vtype)
    ImageView mImageView;

    @Bind(R.id.some_user_black)
    TextView mBlackText;
    @Bind(R.id.tv_join_time)
    TextView mJoinTimeText;

    @Bind(R.id.some_user_onfire_rank_img)
    SimpleDraweeView mRankImg;
    @Bind(R.id.some_user_onfire_rank_txt)
    TextView mRankText;

    /**
     * Both are injected in the constructor; every login check and API call below depends on that
     * injection having run.
     */
    @Inject
    AppSettings session;

    @Inject
    ApiService api;

    /**
     * Empty until setUserId; the tab fragments and every request use this value.
     */
    private String userId = "";

    /**
     * Follow state used by the attention click. The profile load sets it, and it flips only after
     * a follow or unfollow call succeeds. It is package-private so ProfileCallback can write it.
     */
    boolean following = false;
    private TabPagerAdapter pagerAdapter;

    /**
     * Block state for the shown user: it decides between unblocking at once and showing the
     * confirmation dialog, and matches the block button's label.
     */
    private boolean blacklisted = false;

    public SomeUserView(Context context) {
        this(context, null);
    }

    public SomeUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept from the constructor for dialogs, toasts and closing; closeActivity casts it to
     * Activity.
     */
    Context context;

    public SomeUserView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, which finds the ids among the children just
        // added, and injection must come before any use of session or api.
        inflate(context, R.layout.activity_some_user, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        this.context = context;

        // The context has to be a BaseActivity, whose support FragmentManager hosts the tab
        // fragments; any other context fails this cast.
        pagerAdapter = new TabPagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 4 and four pages, every page is within range of any other, so each
        // fragment stays alive once created and switching tabs does not recreate it.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);

        mChatText.setOnClickListener(view -> startChat(context, view));
        mCloseText.setOnClickListener(view -> closeActivity(context, view));
    }

    /**
     * A guest gets a toast and the login screen. A logged-in user opens a private chat with the
     * shown user when RongIM has an instance; otherwise nothing happens.
     */
    void startChat(Context context, View view) {
        if (!session.isLoggedIn()) {
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(context);
        } else {
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().startPrivateChat(context, userId, "聊天");
            }
        }
    }

    /**
     * Finishes the hosting activity, which is why the context must be an Activity.
     */
    void closeActivity(Context context, View view) {
        ((Activity) context).finish();
    }

    /**
     * Must be called before anything appears: it stores the id used by later requests and tabs,
     * hides the bottom actions for the user's own profile, then starts loading. This view never
     * makes the hidden bottom actions visible again.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        if (session.isLoggedIn()) {
            if (session.getUserInfo().userId.equals(userId)) {
                mBottomContainer.setVisibility(View.GONE);
            }
        }
        refresh();
    }

    /**
     * EventBus delivers LogoutEvent here by method name while the view is attached. It repeats the
     * own-profile check from setUserId, then reloads block status and profile; unlike refresh, it
     * loads block status without checking login first.
     */
    public void onEvent(LogoutEvent logoutEvent) {
        if (session.isLoggedIn()) {
            if (session.getUserInfo().userId.equals(userId)) {
                mBottomContainer.setVisibility(View.GONE);
            }
        }
        loadBlackStatus();
        loadUserDetail();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so a detached view receives no events; register and
        // unregister have to stay paired.
        EventBus.getDefault().register(SomeUserView.this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(SomeUserView.this);
    }

    /**
     * index is a page position from 0 to 3 as counted by TabPagerAdapter; ViewPager clamps values
     * outside that range.
     */
    public void selectTab(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Every visitor gets the profile, but the block status needs the logged-in user's id, so it is
     * fetched only after login.
     */
    private void refresh() {
        loadUserDetail();
        if (session.isLoggedIn()) {
            loadBlackStatus();
        }
    }

    private void loadBlackStatus() {
        // Asks whether the logged-in user has blocked the shown user. The result sets blacklisted
        // and the button label; a failed response leaves both as they were.
        api.hasBlackUser(session.getUserInfo().userId, userId).enqueue(new ApiCallback<BooleanResponse3>() {
            @Override
            public void handleResponse(ApiResponse<BooleanResponse3> response) {
                if (response.isSuccessful()) {
                    blacklisted = response.getData().data;
                    if (blacklisted) {
                        mBlackText.setText("取消拉黑");
                    } else {
                        mBlackText.setText("拉黑");
                    }
                }
            }
        });
    }

    private void loadUserDetail() {
        // The profile endpoint expects the user id under the key userid.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        // The response is handled in ProfileCallback, which writes this view's bound fields and
        // following.
        api.getUserDetail(params).enqueue(new ProfileCallback(this));
    }

    @OnClick(R.id.some_user_attention)
    void onAttentionSomeUserClick() {
        // Without a login the user is sent to the login screen and no API call is made.
        if (!session.isLoggedIn()) {
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(getContext());
        } else {
            // The current flag decides the request. The icon and flag change only on success, so a
            // failure shows the server's error message and keeps the previous state.
            if (following) {
                api.unfollowUser(userId).enqueue(new ApiCallback<BaseResponse2>() {
                    @Override
                    public void handleResponse(ApiResponse<BaseResponse2> response) {
                        if (response.isSuccessful()) {
                            Drawable drawable = getResources().getDrawable(R.drawable.some_user_attention_no);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            mAttentionText.setCompoundDrawables(drawable, null, null, null);

                            following = false;
                        } else {
                            ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                        }
                    }
                });
            } else {
                api.followUser(userId).enqueue(new ApiCallback<BaseResponse2>() {
                    @Override
                    public void handleResponse(ApiResponse<BaseResponse2> response) {
                        if (response.isSuccessful()) {
                            Drawable drawable = getResources().getDrawable(R.drawable.some_user_attention_yes);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            mAttentionText.setCompoundDrawables(drawable, null, null, null);

                            following = true;
                        } else {
                            ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.some_user_black)
    void onClickBlack() {
        // Same login gate as the other actions, with the toast shown after the login screen is
        // opened.
        if (!session.isLoggedIn()) {
            IntentRouter.openLogin(context);
            ToastUtils.showToastMessage(context, "请先登录");
        } else {
            // A blocked user is unblocked at once; blocking goes through a confirmation dialog
            // first.
            if (blacklisted) {
                unblockUser();
            } else {
                showBlackDialog();
            }
        }
    }

    private void showBlackDialog() {
        Dialog dialog = new Dialog(context, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_black_user);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Centered, 60dp narrower than the screen and 160dp tall; e.g. on a 1080px-wide screen at
        // density 3, the width is 1080 - 180 = 900px and the height is 480px.
        window.setLayout(ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 60.0F), DensityUtils.dpToPx(context, 160.0F));
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        TextView enterView = (TextView) dialog.findViewById(R.id.black_user_enter);
        TextView cancelView = (TextView) dialog.findViewById(R.id.black_user_cancel);
        // Confirm closes the dialog and sends the block request; cancel only closes it.
        enterView.setOnClickListener(view -> confirmBlock(dialog, view));
        cancelView.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    /**
     * The dialog closes before the request is sent, so it is already gone whether the block
     * succeeds or fails; a failure shows a toast.
     */
    void confirmBlock(Dialog dialog, View view) {
        dialog.dismiss();
        blockUser();
    }

    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On success the flag and label switch to the blocked state; on failure only the error toast
     * appears.
     */
    private void blockUser() {
        api.addBlackUser(session.getUserInfo().userId, userId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    blacklisted = true;
                    mBlackText.setText("取消拉黑");
                } else {
                    ToastUtils.showToastMessage(context, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Mirror of blockUser: success switches the flag and label back to unblocked, and failure only
     * shows the error.
     */
    private void unblockUser() {
        api.removeBlackUser(session.getUserInfo().userId, userId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    blacklisted = false;
                    mBlackText.setText("拉黑");
                } else {
                    ToastUtils.showToastMessage(context, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Four fixed pages keyed by position, each fragment built for the current userId when the
     * FragmentManager first needs that page.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 3 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = "发表";
                    break;
                case 1:
                    title = "回复";
                    break;
                case 2:
                    title = "关注";
                    break;
                case 3:
                    title = "粉丝";
                    break;
            }
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // This order must stay aligned with getPageTitle, which labels the same positions, and
            // with getCount.
            switch (position) {
                case 0:
                    // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                    // position, so a later change of userId does not reach fragments already
                    // created.
                    fragment = SomeUserPublishFragment.newInstance(userId);
                    break;
                case 1:
                    fragment = SomeUserReplyFragment.newInstance(userId);
                    break;
                case 2:
                    fragment = SomeUserFansFragment.newInstance(userId);
                    break;
                case 3:
                    fragment = SomeUserAttentionFragment.newInstance(userId);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of cases handled in both switches; a higher count would make
            // getItem return null.
            return 4;
        }
    }

}
