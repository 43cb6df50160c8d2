/*
 * Shows a paid article's preview and its author, lets the reader pay for the article or subscribe
 * to the author, then opens the full article. onCreate injects newsApi, binds views and calls
 * loadPayInfo, whose callback stores payInfo and the paid and subscribed flags; bindPayInfo then
 * fills the screen and attaches the click listeners. Those listeners lead to choosePayOption,
 * onLeftMenuClick or the pay-options popup. Paying goes through requestPayment, the Ping++ screen
 * and onActivityResult, and each route to the full article runs through openPaidArticle, which
 * fetches a sign, opens the article and finishes this activity.
 */
package com.weltator.onfire.ui.news.payNews;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.model.PurchaseResponse;
import com.weltator.onfire.model.StringResponse;
import com.weltator.onfire.model.UserInfo2;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.FlowLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.pingplusplus.android.Pingpp;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

public class SubscribeNewsActivity extends ToolbarActivity {

    @Bind(R.id.pay_avatar)
    SimpleDraweeView mAvatarImg;
    @Bind(R.id.pay_name)
    TextView mNameText;
    @Bind(R.id.pay_introduce)
    TextView mIntroduceText;
    @Bind(R.id.pay_person_count)
    TextView mPersonCountText;

    @Bind(R.id.article_title)
    TextView mTitleText;
    @Bind(R.id.article_time)
    TextView mTimeText;
    @Bind(R.id.article_content)
    TextView mContentText;

    @Bind(R.id.start_read)
    TextView mStartReadText;
    @Bind(R.id.pay_author_container)
    ViewGroup mPayAuthorContainer;
    @Bind(R.id.hot_post_praise_image_container)
    FlowLayout mAvatarContainer;

    @Bind(R.id.article_read_count)
    TextView mReadCountText;
    @Bind(R.id.article_read_notice)
    TextView mReadNoticeText;

    /**
     * Set to this in onCreate and used as the context for dialogs, toasts, inflation and routing.
     */
    private Activity hostActivity;
    /**
     * Null until getPayInfo succeeds. onLeftMenuClick reads it, but its listener is attached only
     * in bindPayInfo, after this field is set.
     */
    private PurchaseResponse.PurchaseInfo payInfo;
    /**
     * Replaced on each showPaymentProgress call, and dismissed when the order request fails or the
     * activity pauses.
     */
    private ProgressDialog paymentDialog;
    private Dialog loadingDialog;
    private OrderResponse paymentOrder;
    private Article newsItem;
    /**
     * Copied from the "News" extra's articleId; both the pay-info request and the sign request use
     * it.
     */
    private String newsId="";

    /**
     * These flags start from the server's hasPayed and hasOrderAuthor. isPaid also turns true
     * after a successful payment, so a later tap on the read button opens the article instead of
     * paying again.
     */
    private boolean isPaid = false;
    private boolean isSubscribed = false;
    /**
     * Stops showPayOptions from stacking a second popup and overlay. It is cleared when the
     * dismiss fade ends.
     */
    private boolean isPayOptionsShowing = false;

    @Inject
    ApiService newsApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before loadPayInfo because that method calls newsApi at once. Views are
        // bound before it so that bindPayInfo, which runs later from the callback, finds them set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_pay);
        hostActivity=this;
        AppComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);
        loadPayInfo();
    }

    private void loadPayInfo() {
        loadingDialog = ScreenUtils.showLoadingDialog(hostActivity);
        // The intent must carry a parcelable Article under "News".
        newsItem = getIntent().getParcelableExtra("News");
        newsId = newsItem.articleId;
        // The request runs asynchronously and handleResponse arrives later, so the loading dialog
        // stays up until then.
        newsApi.getPayInfo(newsId).enqueue(new ApiCallback<PurchaseResponse>() {
            @Override
            public void handleResponse(ApiResponse<PurchaseResponse> response) {
                if (response.isSuccessful()) {
                    payInfo = response.getData().purchase;
                    isPaid = payInfo.hasPayed;
                    isSubscribed = payInfo.hasOrderAuthor;
                    bindPayInfo();
                } else {
                    ToastUtils.showToastMessage(hostActivity, "获取付费信息失败，请稍后重试");
                }
                // Reached whichever branch ran, so the loading dialog closes on failure as well as
                // on success.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Expects payInfo to carry author, article and articleGoods; only payedUsers is allowed to be
     * null.
     */
    private void bindPayInfo() {
        PurchaseResponse.Author author = payInfo.author;
        PurchaseResponse.Article article = payInfo.article;
        PurchaseResponse.Goods articleGoods = payInfo.articleGoods;

        // When thumb is empty, the avatar view keeps whatever image the layout gives it.
        if (!TextUtils.isEmpty(author.thumb)) {
            mAvatarImg.setImageURI(Uri.parse(author.thumb));
        }
        mNameText.setText(author.name);
        mIntroduceText.setText(author.intro);
        // For example, an orderCount of 12 shows as "12人订阅".
        mPersonCountText.setText(author.orderCount + "人订阅");

        mTitleText.setText(article.title);
        // HH is the 24-hour field, so 14:05 shows as "14:05".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        mTimeText.setText(format.format(article.createTime));

        mContentText.setText(article.summary);

        // Both views are made visible here, once pay info has arrived.
        mStartReadText.setVisibility(View.VISIBLE);
        mReadNoticeText.setVisibility(View.VISIBLE);
        // rmbPrice is joined to the text as it is, so a price of 3 reads "3元阅读".
        mStartReadText.setText(articleGoods.rmbPrice+"元阅读");

        // Both listeners are attached only here, so these handlers cannot run before payInfo is
        // set.
        mStartReadText.setOnClickListener(PayOptionClickListener.create(this, articleGoods));
        mPayAuthorContainer.setOnClickListener(AuthorClickListener.create(this));

        if (payInfo.payedUsers != null) {
            // An empty list leaves the count line as the layout has it. With 5 users, the sentence
            // shows 5 in red.
            if (payInfo.payedUsers.size() != 0) {
                mReadCountText.setText(Html.fromHtml("已经有<font color='red'>" + payInfo.payedUsers.size() + "</font>位上火儿付费阅读"));
            }
            for (UserInfo2 subscriber : payInfo.payedUsers) {
                // Inflated against mAvatarContainer with attachToRoot false. The view gets the
                // container's layout params but is added only if the user has an avatar.
                SimpleDraweeView view = (SimpleDraweeView)
                        LayoutInflater.from(hostActivity)
                                .inflate(R.layout.layout_round_image, mAvatarContainer, false);
                // Users with an empty avatar get no view at all, so the row can show fewer avatars
                // than the count above it.
                if (!TextUtils.isEmpty(subscriber.avatar)) {
                    // URLs containing this marker go through ImageUtils.toSizedUri with 62 by 62.
                    // Other URLs get a Fresco request whose ResizeOptions decode at about 62 by 62
                    // pixels, and setOldController lets Fresco reuse the view's existing
                    // controller.
                    if (subscriber.avatar.contains("cdn.example")) {
                        view.setImageURI(ImageUtils.toSizedUri(subscriber.avatar, 62, 62));
                    } else {
                        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(subscriber.avatar))
                                .setResizeOptions(new ResizeOptions(62, 62))
                                .build();
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setOldController(view.getController())
                                .setImageRequest(imageRequest)
                                .build();
                        view.setController(controller);
                    }
                    mAvatarContainer.addView(view);
                    // The listener keeps this view and this user, so each avatar opens its own
                    // user's profile.
                    view.setOnClickListener(AvatarClickListener.create(view, subscriber));
                }
            }
        }
    }

    /**
     * Opens the article if it is already paid, otherwise starts paying for the given goods.
     */
    void choosePayOption(PurchaseResponse.Goods option, View view) {
        // The progress dialog goes up before the order request. It stays until the request fails
        // or this activity pauses for the payment screen.
        if (!isPaid) {
            showPaymentProgress(hostActivity);
            requestPayment(option.id);
        } else {
            openPaidArticle();
        }
    }

    /**
     * Handles taps on the author area: an unsubscribed reader gets the popup listing
     * payInfo.authorGoods, and a subscribed reader goes straight to the article.
     */
    void onLeftMenuClick(View view) {
        if (!isSubscribed) {
            showPayOptions(payInfo.authorGoods);
        } else {
            openPaidArticle();
        }
    }

    /**
     * Takes its context from the avatar view, which lets this method be static.
     */
    static void openUserProfile(SimpleDraweeView view, UserInfo2 subscriber, View v) {
        IntentRouter.openSomeUser(view.getContext(), subscriber.userId, 0);
    }

    private void requestPayment(String id) {
        // Orders the goods with the given id. On success, the charge string goes to
        // Pingpp.createPayment, which opens the payment screen and reports back through
        // onActivityResult with REQUEST_CODE_PAYMENT.
        newsApi.buyProduct("张三", "13000000000", "_", id, "1").enqueue(new ApiCallback<OrderResponse>() {
            @Override
            public void handleResponse(ApiResponse<OrderResponse> response) {
                if (response.isSuccessful()) {
                    OrderResponse.OrderInfo order = response.getData().data;
                    paymentOrder = response.getData();
                    Pingpp.createPayment(hostActivity, order.chargeStr);
                } else {
                    // The progress dialog is closed here because no payment screen will open to
                    // pause the activity.
                    ToastUtils.showToast(response.getErrorMessage());
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the payment request is handled; other request codes and result codes
        // are ignored. A result other than the four strings checked below shows nothing.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
            /* 处理返回值
             * "success" - payment succeed
             * "fail"    - payment failed
             * "cancel"  - user canceled
             * "invalid" - payment plugin not installed
             */
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                if ("success".equals(result)) {
                    ToastUtils.showToastMessage(hostActivity, "付费成功");
                    // Set before openPaidArticle. If the sign request then fails, a later tap on
                    // the read button retries opening the article rather than paying again.
                    isPaid = true;
                    openPaidArticle();
                } else if ("cancel".equals(result)) {
                    ToastUtils.showToastMessage(hostActivity, "付费取消");
                } else if ("invalid".equals(result)) {
                    ToastUtils.showToastMessage(hostActivity, "请安装微信客户端");
                } else if ("fail".equals(result)) {
                    ToastUtils.showToastMessage(hostActivity, "付费失败");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the "redirecting to payment" dialog once the payment screen covers this activity,
        // or on any other pause.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
    }

    private void showPaymentProgress(Context context) {
        // Each call creates a new dialog that replaces the field. It is not cancelled by touches
        // outside it and is shown through VdsAgent.showDialog.
        paymentDialog = new ProgressDialog(context);
        paymentDialog.setCanceledOnTouchOutside(false);
        paymentDialog.setTitle("正在跳转到支付页面");
        VdsAgent.showDialog(paymentDialog);
    }

    /**
     * Fetches a sign for newsId. On success it opens the paid article with that sign and the
     * Article, then finishes this activity so Back does not return to the pay screen. On failure
     * it shows the server's message and the activity stays open.
     */
    private void openPaidArticle() {
        //request sign
        newsApi.getPaySign(newsId).enqueue(new ApiCallback<StringResponse>() {
            @Override
            public void handleResponse(ApiResponse<StringResponse> response) {
                if(response.isSuccessful()) {
                    IntentRouter.openPaidNews(hostActivity, response.getData().data, newsItem);
                    hostActivity.finish();
                }else{
                    ToastUtils.showToastMessage(hostActivity, response.getErrorMessage());
                }
            }
        });

    }

    private void showPayOptions(List<PurchaseResponse.Goods> list) {
        Activity activity = hostActivity;
        // A PopupWindow needs a window token. While the decor view has none, the request is logged
        // and dropped.
        if (activity.getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
            return;
        }

        // Taps that arrive while the popup is open, or while its overlay is still fading out, stop
        // here.
        if (isPayOptionsShowing) {
            return;
        }
        isPayOptionsShowing = true;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_live, null, false);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.anim_menu_bottom_bar);

        LinearLayout liveWay = (LinearLayout) contentView.findViewById(R.id.live_way_container);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_action_live);
        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        titleView.setText("请选择付费方式");

        // Adds one 35dp-high row per goods, each with its own PayWayClickListener. An empty list
        // leaves only the title and the cancel row.
        for(PurchaseResponse.Goods item : list) {
            TextView tv = new TextView(hostActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(hostActivity, 35));
            tv.setLayoutParams(params);
            tv.setOnClickListener(PayWayClickListener.create(this, window, item));
            tv.setText(item.name);
            liveWay.addView(tv);
        }
        // Only on API 21 with a navigation bar, the content is padded by the bar's height so the
        // bottom rows stay visible above it.
        if (Build.VERSION.SDK_INT == 21 && ScreenUtils.hasNavigationBar(activity)) {
            contentView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
        }
        // A full-screen overlay whose black_alpha_20 foreground dims the activity behind the
        // popup.
        final FrameLayout layout = new FrameLayout(activity);
        layout.setForeground(
                new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20))
        );
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Build.VERSION.SDK_INT >= 22) {
            window.setAttachedInDecor(true);
        }

        cancelTV.setOnClickListener(PayWayCancelClickListener.create(this, window));
        // An empty BitmapDrawable still gives the popup a non-null background, which older
        // PopupWindow versions need before an outside touch or Back will dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // Every close, whether from a row, the cancel row or an outside touch, goes through this
        // listener, which removes the overlay and clears isPayOptionsShowing.
        window.setOnDismissListener(PayWayDismissListener.create(this, activity, layout));

        // A 200ms fade-in that matches the fade-out in dismissPayOptionsOverlay.
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(200);
        layout.setAnimation(anim);

        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.removeView(layout);
        // The overlay joins the decor view's children above the content. The popup is a separate
        // window and appears above both.
        root.addView(layout);

        final View parent = activity.getWindow().getDecorView();
        VdsAgent.showAtLocation(window, parent, Gravity.BOTTOM, 0, 0);
    }

    void onPayOptionSelected(PopupWindow window, PurchaseResponse.Goods option, View view) {
        // Dismissing first starts the overlay fade-out before the progress dialog appears.
        window.dismiss();
        showPaymentProgress(hostActivity);
        requestPayment(option.id);
    }

    /**
     * The flag is cleared when the fade-out started by the dismiss ends.
     */
    void onPayOptionsCancel(PopupWindow window, View view) {
        window.dismiss();
    }

    void dismissPayOptionsOverlay(final Activity activity, final FrameLayout overlay) {
        // Fades the overlay from 1 to 0 over 200ms. The overlay is removed only in onAnimationEnd,
        // so the fade is visible.
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(overlay);
                // From this point, a tap on the author area can open the popup again.
                isPayOptionsShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        overlay.startAnimation(anim);
    }
}
