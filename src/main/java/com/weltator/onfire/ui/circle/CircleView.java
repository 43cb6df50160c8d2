/*
 * Builds the forum screen: a row of up to four tab labels over a ViewPager of tab fragments, a
 * sliding indicator image under the tabs, the user's avatar with an unread-notification dot, and
 * buttons for posting and for the menu. The constructor inflates the layout, binds the fields and
 * injects the stored settings. initViews then fills the tabs, avatar and pager from those
 * settings, while setupTabIndicator records tab positions after the first layout and moves the
 * indicator as pages scroll. topicList is shared by the labels and by TabPagerAdapter, which maps
 * each visible tab's type to a fragment. While attached, the view listens on the default EventBus
 * to refresh the avatar and the dot.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.TabGroup;
import com.weltator.onfire.base.HomeToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.PayEvent;
import com.weltator.onfire.event.ChangeEvent;
import com.weltator.onfire.event.SelectEvent;
import com.weltator.onfire.event.UpdateEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CircleView extends FrameLayout {

    @Bind(R.id.circle_view_pager)
    ViewPager mViewPager;
    @Bind(R.id.menu_left)
    RelativeLayout mOpenMenu;
    @Bind(R.id.circle_avatar)
    SimpleDraweeView mAvatarImage;
    @Bind(R.id.circle_red_point)
    ImageView mRedPointImage;
    @Bind(R.id.circle_topic)
    TextView mTopicText;
    @Bind(R.id.circle_hot_post)
    TextView mHotText;
    @Bind(R.id.circle_attention)
    TextView mAttentionText;
    @Bind(R.id.circle_newest)
    TextView mNewestTest;
    @Bind(R.id.circle_tab_image)
    ImageView mTabImage;
    @Bind(R.id.circe_post_button)
    ImageView mPostImage;
    @Bind(R.id.onfire_fifty)
    ImageView mOnfireFiftyText;

    /**
     * Pixel geometry of the tab labels, filled in once by the layout listeners. Each value stays 0
     * until its label's first layout pass, so scrolling before then computes the indicator from
     * zeros.
     */
    private float topicWidth = 0.0f;
    private float topicLeft = 0.0f;
    private float hotLeft = 0.0f;
    private float attentionLeft = 0.0f;
    private float newestLeft = 0.0f;
    /**
     * The indicator's own layout params, read once and changed in place. Each position change
     * edits leftMargin and sets the same object back to request a new layout.
     */
    private RelativeLayout.LayoutParams tabImageParams;
    /**
     * Tab labels in pager order, so visible tab i is shown on tabTextViews.get(i).
     */
    private List<TextView> tabTextViews = new ArrayList<TextView>();
    /**
     * Tab configuration from the settings store. When it is null, the labels keep their layout
     * text and the pager has no pages.
     */
    private TabGroup topicList;
    private Context mContext;
    @Inject
    AppSettings accountManager;

    public CircleView(Context context) {this(context, null);}
    public CircleView(Context context, AttributeSet attrs) {this(context, attrs, 0);}
    /**
     * The order matters: the layout must be inflated before ButterKnife can find the bound views,
     * and injection must run before initViews because initViews reads accountManager. The two
     * shorter constructors pass null attrs and style 0 through to this one.
     */
    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_circle, this);
        mContext = context;
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        initViews();
        setupTabIndicator();
    }

    /**
     * Each listener below runs on its label's first global layout, stores the measured value and
     * then removes itself. Positions are therefore captured once, and later relayouts such as text
     * changes do not update them.
     */
    private void setupTabIndicator() {
        tabImageParams = (RelativeLayout.LayoutParams) mTabImage.getLayoutParams();
        // Record the tab positions once laid out, and place the indicator under the first tab
        mTopicText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topicWidth = mTopicText.getWidth();
                topicLeft = mTopicText.getLeft();
                // Centers the indicator on the first tab, shifted left by 5dp. For example, with
                // topicLeft 40px, topicWidth 60px and 5dp equal to 10px at density 2, leftMargin
                // becomes 40 - 10 + 30 = 60.
                int marginLeft = (int) (topicLeft - DensityUtils.dpToPx(mTopicText.getContext(), 5.0f)
                        + topicWidth / 2);
                tabImageParams.leftMargin = marginLeft;
                mTabImage.setLayoutParams(tabImageParams);
                mTopicText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mHotText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hotLeft = mHotText.getLeft();
                mHotText.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });
        mAttentionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                attentionLeft = mAttentionText.getLeft();
                mAttentionText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mNewestTest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                newestLeft = mNewestTest.getLeft();
                mNewestTest.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });
        // Slide the indicator from the current tab towards the next one while paging
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // ViewPager reports the page left of the scroll point as position and the fraction
            // towards the next page as positionOffset. The margin is the current tab's base
            // position plus that fraction of the gap to the next tab. With the first-layout
            // example and hotLeft 160, half way from page 0 to 1 gives 60 + (160 - 40) * 0.5 =
            // 120. Every branch adds topicWidth / 2, so all tabs are centered using the first
            // tab's width.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    int marginLeft = (int) (topicLeft - DensityUtils.dpToPx(mTopicText.getContext(), 5.0f)
                            + topicWidth / 2 + (hotLeft - topicLeft) * positionOffset);
                    tabImageParams.leftMargin = marginLeft;
                    mTabImage.setLayoutParams(tabImageParams);
                } else if (position == 1) {
                    int marginLeft = (int) (hotLeft - DensityUtils.dpToPx(mTopicText.getContext(), 5.0f)
                            + topicWidth / 2 + (attentionLeft - hotLeft) * positionOffset);
                    tabImageParams.leftMargin = marginLeft;
                    mTabImage.setLayoutParams(tabImageParams);
                } else if (position == 2) {
                    int marginLeft = (int) (attentionLeft - DensityUtils.dpToPx(mTopicText.getContext(), 5.0f)
                            + topicWidth / 2 + (newestLeft - attentionLeft) * positionOffset);
                    tabImageParams.leftMargin = marginLeft;
                    mTabImage.setLayoutParams(tabImageParams);
                } else if (position == 3) {
                    int marginLeft = (int) (newestLeft - DensityUtils.dpToPx(mTopicText.getContext(), 5.0f)
                            + topicWidth / 2 + (newestLeft - attentionLeft) * positionOffset);
                    tabImageParams.leftMargin = marginLeft;
                    mTabImage.setLayoutParams(tabImageParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Runs once from the constructor, so tab titles, avatar and notification dot show the settings
     * at construction time. Later changes reach this view only through the EventBus handlers.
     */
    private void initViews() {
        mPostImage.setOnClickListener(this::onPostClick);
        tabTextViews.add(mTopicText);
        tabTextViews.add(mHotText);
        tabTextViews.add(mAttentionText);
        tabTextViews.add(mNewestTest);
        topicList = accountManager.getForumTabs();
        if (topicList != null) {
            // Shows one label for each visible tab, in order. tabTextViews holds four labels, so a
            // list with more than four visible items would run past its end on the fifth.
            for (int i = 0; i < topicList.getVisibleItems().size(); i++) {
                TextView textView = tabTextViews.get(i);
                textView.setText(topicList.getVisibleItems().get(i).title);
                textView.setVisibility(VISIBLE);
            }
            // These four fixed titles are applied after the loop, so they replace the loop's
            // titles on all four labels. The loop still decides which labels become visible.
            mTopicText.setText(topicList.first.title);
            mHotText.setText(topicList.second.title);
            mAttentionText.setText(topicList.third.title);
            mNewestTest.setText(topicList.fourth.title);
        }
        if (accountManager.isLoggedIn()) {
            if (!TextUtils.isEmpty(accountManager.getUserInfo().avatar)) {
                // The avatar is decoded at 30dp square. Passing the old controller lets Fresco
                // reuse it when the view is bound again.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(accountManager.getUserInfo().avatar))
                        .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(getContext(), 30.0f), DensityUtils.dpToPx(getContext(), 30.0f)))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(mAvatarImage.getController())
                        .setImageRequest(request)
                        .build();
                mAvatarImage.setController(controller);
            }
            RewardResponse.RewardCounts rewards = accountManager.getUnreadReplyCount();
            // With no stored counts, the dot keeps whatever visibility the layout gave it.
            if (rewards != null) {
                if (rewards.hasNotifications()) {
                    mRedPointImage.setVisibility(VISIBLE);
                } else {
                    mRedPointImage.setVisibility(GONE);
                }
            }
        } else {
            // A logged-out user gets an empty avatar and no dot.
            mAvatarImage.setImageURI((Uri) null);
            mRedPointImage.setVisibility(GONE);
        }

        // Keeping four pages on either side of the current one retains all of the at most four tab
        // fragments, instead of letting the pager destroy their views.
        mViewPager.setOffscreenPageLimit(4);
        // The cast requires the view's context to be a HomeToolbarActivity, whose fragment manager
        // owns the tab fragments. The adapter is created after topicList is loaded above, because
        // getCount and getItem read it.
        TabPagerAdapter adapter = new TabPagerAdapter(((HomeToolbarActivity) getContext()).getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTopicText.setOnClickListener(this::onTopicTabClick);
        mHotText.setOnClickListener(this::onHotTabClick);
        mAttentionText.setOnClickListener(this::onAttentionTabClick);
        mNewestTest.setOnClickListener(this::onNewestTabClick);
        mOnfireFiftyText.setOnClickListener(this::onOnfireFiftyClick);
    }

    /**
     * Posting requires a logged-in user; otherwise only a toast is shown. The logged-in path
     * records an analytics event and opens the publish screen for a result, which needs the
     * context to be a HomeActivity.
     */
    final void onPostClick(View view){
        if (!accountManager.isLoggedIn()) {
            ToastUtils.showToastMessage(mPostImage.getContext(), "请先登录");
        } else {
            MobclickAgent.onEvent(mContext, "user_onfire_50");
            IntentRouter.openPublishPostForResult(((HomeActivity) getContext()));
        }
    }
    /**
     * Each tab click selects the page at its fixed index, and the scroll callbacks that follow
     * move the indicator.
     */
    final void onTopicTabClick(View view) {
        mViewPager.setCurrentItem(0);
    }
    final void onHotTabClick(View view){
        mViewPager.setCurrentItem(1);
    }
    final void onAttentionTabClick(View view){
        mViewPager.setCurrentItem(2);
    }
    final void onNewestTabClick(View view){
        mViewPager.setCurrentItem(3);
    }
    final void onOnfireFiftyClick(View view){
        IntentRouter.openOnfireFifty(mContext);
    }

    /**
     * Reached through the binder's click listener on the menu area. It opens the host
     * HomeActivity's sliding menu, then posts an UpdateEvent for other subscribers, since this
     * view has no handler for it.
     */
    @OnClick(R.id.menu_left)
    void openMenu() {
        ((HomeActivity) getContext()).getSlidingMenu().showMenu();
        EventBus.getDefault().post(new UpdateEvent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached ties event delivery to the window lifetime, and
        // unregistering on detach stops the bus from holding on to a removed view. EventBus finds
        // the onEvent methods below by name and parameter type.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This handler and the SelectEvent handler reload the avatar from the stored URL only when a
     * user is logged in, and leave it unchanged otherwise.
     */
    public void onEvent(LogoutEvent event) {
        if (accountManager.isLoggedIn()) {
            mAvatarImage.setImageURI(Uri.parse(accountManager.getUserInfo().avatar));
        }
    }
    public void onEvent(SelectEvent event) {
        if (accountManager.isLoggedIn()) {
            mAvatarImage.setImageURI(Uri.parse(accountManager.getUserInfo().avatar));
        }
    }

    /**
     * Re-reads the unread counts and shows the dot only when hasNotifications returns true, hiding
     * it otherwise.
     */
    public void onEvent(ChangeEvent event) {
        RewardResponse.RewardCounts rewards = accountManager.getUnreadReplyCount();
        Logger.event("pull", "----" + rewards.hasNotifications());
        if (rewards.hasNotifications()) {
            mRedPointImage.setVisibility(VISIBLE);
        } else {
            mRedPointImage.setVisibility(GONE);
        }
    }
    /**
     * Clears the avatar and hides the dot, the same state initViews sets for a logged-out user.
     */
    public void onEvent(PayEvent event) {
        mAvatarImage.setImageURI((Uri) null);
        mRedPointImage.setVisibility(GONE);

    }

    /**
     * Builds one fragment per visible tab, reading topicList at call time, so pages follow the
     * order of getVisibleItems.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return createFragment(topicList.getVisibleItems().get(position).type);
        }

        /**
         * Maps the four known type strings to their fragments; any other type leaves fragment as
         * null.
         */
        private Fragment createFragment(String type) {
            Fragment fragment = null;
            switch (type) {
                case "topic":
                    fragment = TopicFragment.newInstance();
                    break;
                case "hot":
                    fragment = HotPostFragment.newInstance();
                    break;
                case "focus":
                    fragment = AttentionFragment.newInstance();
                    break;
                case "latest":
                    fragment = CircleNewestFragment.newInstance();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // A null topicList (no stored tabs) yields an empty pager.
            return topicList == null ? 0 : topicList.getVisibleItems().size();
        }

    }

}
