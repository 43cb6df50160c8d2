/*
 * Shows the user's diamond and gold balances, a list of mall categories, and a bottom popup of six
 * diamond packs that starts a Ping++ payment. initViews wires the click handlers and fires two
 * requests: loadBalance fills the balance texts and caches diamondBalance, and loadMallItems fills
 * FantasyMallAdapter. Choosing a pack dismisses the popup, sends buyProduct and keeps the returned
 * order in paymentOrder. Pingpp.createPayment reports back through onActivityResult, and on
 * success refreshAfterPayment confirms the order with the server and reloads the balance.
 * popupShowing is shared by the popup, its gift handlers and the overlay fade-out, and keeps a
 * second popup from opening while one is up.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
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
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.CourseCatalog;
import com.weltator.onfire.model.GoodsItem;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.model.RewardInfo;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.Pingpp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewGameRechargeActivity extends ToolbarActivity {
    private FantasyMallAdapter mallAdapter;
    /**
     * Holds this activity so lambdas and anonymous callbacks can pass it as a Context without
     * qualifying this.
     */
    private Activity activity;
    /**
     * True from the moment a popup is built until a gift is chosen or the overlay fade-out ends;
     * showRechargePopup does nothing while it is set.
     */
    private boolean popupShowing;
    /**
     * Last diamond count from a successful balance load. It is 0 until then and is shown in the
     * popup's balance label.
     */
    private int diamondBalance;
    /**
     * Order from the latest successful buyProduct call. refreshAfterPayment reads its charge ids,
     * so it must be set before a payment reports success.
     */
    private OrderResponse paymentOrder;
    /**
     * A new dialog is created for each purchase by showPaymentProgress. It is dismissed when the
     * order request fails and in onPause; only the newest dialog is referenced.
     */
    private ProgressDialog progressDialog;

    @Bind(R.id.new_game_recharge_diamond)
    TextView mDiamondText;
    @Bind(R.id.new_game_recharge_recharge)
    TextView mRechargeText;
    @Bind(R.id.new_game_recharge_detail)
    TextView mDetailText;
    @Bind(R.id.new_game_recharge_gold)
    TextView mGoldText;
    @Bind(R.id.new_game_recharge_list_view)
    ListView mListView;
    @Bind(R.id.new_game_recharge_diamond_price)
    TextView mDiamondPriceText;
    @Bind(R.id.new_game_jinbi_detail)
    TextView mJinBiDetailText;

    @Inject
    AppSettings appSettings;

    @Inject
    ApiService rechargeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.activity_new_game_recharge);
        activity = this;
        ButterKnife.bind(this);
        // Injection has to happen before initViews, because initViews calls loadBalance and
        // loadMallItems, which use rechargeApi.
        AppComponentProvider.getComponent().inject(this);
        initViews();
    }

    /**
     * Attaches the adapter before any data arrives, so the list starts empty and fills when
     * loadMallItems returns. The balance and mall requests run independently and may finish in
     * either order.
     */
    private void initViews() {
        mallAdapter = new FantasyMallAdapter();
        mListView.setAdapter(mallAdapter);
        // The toolbar's right menu shows a glyph and opens the score history through
        // onLeftMenuClick.
        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setText(Html.fromHtml("&#xe62e;"));
        getRightMenu().setOnClickListener(v -> {
            onLeftMenuClick(v);
        });
        mRechargeText.setOnClickListener(v -> {
            onRechargeClick(v);
        });
        mDetailText.setOnClickListener(v -> {
            onDiamondDetailClick(v);
        });
        mJinBiDetailText.setOnClickListener(v -> {
            openDetailPage(v);
        });
        loadBalance();
        loadMallItems();
    }

    final void openDetailPage(View view) {
        IntentRouter.openLineupHistory(activity);
    }

    final void onRechargeClick(View view) {
        showRechargePopup();
    }

    private void onDiamondDetailClick(View view) {
        MobclickAgent.onEvent(activity, "log_diamond");
        IntentRouter.openDiamondHistory(activity);
    }

    void onLeftMenuClick(View view) {
        MobclickAgent.onEvent(activity, "log_coin");
        IntentRouter.openScoreHistory(activity);
    }

    private void loadBalance() {
        // On success with rewardData present, writes the diamond and score counts, caches
        // diamondBalance and shows the info text as the diamond price. Otherwise the texts keep
        // their previous values. Example: diamond 120 and score 3400 give the labels 120 and 3400,
        // with diamondBalance 120.
        rechargeApi.getScoreCurrent().enqueue(new ApiCallback<RewardInfo>() {
            @Override
            public void handleResponse(ApiResponse<RewardInfo> response) {
                if (response.isSuccessful() && response.getData().rewardData != null) {
                    mDiamondText.setText(String.valueOf(response.getData().rewardData.diamond));
                    mGoldText.setText(String.valueOf(response.getData().rewardData.score));
                    diamondBalance = response.getData().rewardData.diamond;
                    mDiamondPriceText.setText(response.getData().info);
                }
            }
        });
    }

    /**
     * Builds and shows the diamond-pack popup over a dimming overlay. It reads
     * appSettings.getDiamondProducts, which must hold at least six items; the first six are bound
     * to gift_1 through gift_6 in order.
     */
    private void showRechargePopup() {
        Activity context = activity;
        // Without a window token the decor view is not attached to a window, so no popup is shown
        // and the tap is only logged.
        if (context.getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
        } else {
            if (!popupShowing) {
                // Set before building so a second tap while the popup is being shown cannot stack
                // another one.
                popupShowing = true;
                View duelPopupView = LayoutInflater.from(context).inflate(R.layout.popwindow_new_game_recharge, null, false);
                // Full width and content height, focusable so it takes touches and key input.
                final PopupWindow window = new PopupWindow(duelPopupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setAnimationStyle(R.style.anim_menu_bottom_bar);
                ViewGroup giftGroup1 = (ViewGroup) duelPopupView.findViewById(R.id.gift_1);
                ViewGroup giftGroup2 = (ViewGroup) duelPopupView.findViewById(R.id.gift_2);
                ViewGroup giftGroup3 = (ViewGroup) duelPopupView.findViewById(R.id.gift_3);
                ViewGroup giftGroup4 = (ViewGroup) duelPopupView.findViewById(R.id.gift_4);
                ViewGroup giftGroup5 = (ViewGroup) duelPopupView.findViewById(R.id.gift_5);
                ViewGroup giftGroup6 = (ViewGroup) duelPopupView.findViewById(R.id.gift_6);
                TextView giftBalanceTwo = (TextView) duelPopupView.findViewById(R.id.gif_balance_two);
                TextView giftBalanceThree = (TextView) duelPopupView.findViewById(R.id.gif_balance_three);
                giftBalanceThree.setText(appSettings.getPromotionTitle());
                // Uses the cached diamondBalance, so the label reads 0 if the balance request has
                // not succeeded yet.
                giftBalanceTwo.setText("余额: " + diamondBalance);
                List<GoodsItem> products = appSettings.getDiamondProducts();
                bindGiftItem(giftGroup1, products.get(0));
                bindGiftItem(giftGroup2, products.get(1));
                bindGiftItem(giftGroup3, products.get(2));
                bindGiftItem(giftGroup4, products.get(3));
                bindGiftItem(giftGroup5, products.get(4));
                bindGiftItem(giftGroup6, products.get(5));
                // Every group passes the same list to its handler, which buys the product at the
                // matching index.
                giftGroup1.setOnClickListener(v -> {
                    onGift1Click(window, products, v);
                });
                giftGroup2.setOnClickListener(v -> {
                    onGift2Click(window, products, v);
                });
                giftGroup3.setOnClickListener(v -> {
                    onGift3Click(window, products, v);
                });
                giftGroup4.setOnClickListener(v -> {
                    onGift4Click(window, products, v);
                });
                giftGroup5.setOnClickListener(v -> {
                    onGift5Click(window, products, v);
                });
                giftGroup6.setOnClickListener(v -> {
                    onGift6Click(window, products, v);
                });

                // Only on API 21 exactly, and only when a navigation bar exists, the content gets
                // bottom padding equal to the bar height, so the packs sit above the bar.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    if (ScreenUtils.hasNavigationBar(context)) {
                        int height = ScreenUtils.getNavigationBarHeight(context);
                        duelPopupView.setPadding(0, 0, 0, height);
                    }
                }
                //添加遮罩层
                final FrameLayout layout = new FrameLayout(context);
                // The overlay is a full-screen FrameLayout whose translucent foreground dims
                // everything behind the popup.
                layout.setForeground(new ColorDrawable(context.getResources().getColor(R.color.black_alpha_20)));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setLayoutParams(params);
                // Gives the popup a non-null, empty background, which PopupWindow needs on older
                // platform levels to dismiss on outside touches.
                window.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
                // Any dismissal, including an outside touch, fades the overlay out, and the end of
                // that fade clears popupShowing.
                window.setOnDismissListener(() -> {
                    removeOverlay(context, layout);
                });
                // The overlay fades in over 200 ms when it is added.
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(200);
                layout.setAnimation(animation);

                //加载遮罩层
                ViewGroup ViewGroup = (ViewGroup) context.getWindow().getDecorView();
                // The overlay goes onto the decor view itself, so it also covers the toolbar.
                // Removing it first guards against adding a view that already has this parent.
                ViewGroup.removeView(layout);
                ViewGroup.addView(layout);
                View mParentView = context.getWindow().getDecorView();
                // Anchored to the decor view at the bottom with no offset, using the animation
                // style set above.
                window.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Dismissing first starts the overlay fade-out, and popupShowing is cleared right away rather
     * than after the fade. The payment request is queued before the progress dialog appears, and
     * the dialog is dismissed again if the order request fails.
     */
    final void onGift1Click(PopupWindow window, List<GoodsItem> products, View view) {
        window.dismiss();
        popupShowing = false;
        startPayment(products.get(0).goodsId);
        showPaymentProgress(activity);
    }

    /**
     * Same as onGift1Click but for the product at index 1; onGift3Click through onGift6Click
     * follow the same pattern for indexes 2 to 5.
     */
    final void onGift2Click(PopupWindow window, List<GoodsItem> products, View view) {
        window.dismiss();
        popupShowing = false;
        startPayment(products.get(1).goodsId);
        showPaymentProgress(activity);
    }

    final void onGift3Click(PopupWindow window, List<GoodsItem> products, View view) {
        window.dismiss();
        popupShowing = false;
        startPayment(products.get(2).goodsId);
        showPaymentProgress(activity);
    }

    final void onGift4Click(PopupWindow window, List<GoodsItem> products, View view) {
        window.dismiss();
        popupShowing = false;
        startPayment(products.get(3).goodsId);
        showPaymentProgress(activity);
    }

    final void onGift5Click(PopupWindow window, List<GoodsItem> products, View view) {
        window.dismiss();
        popupShowing = false;
        startPayment(products.get(4).goodsId);
        showPaymentProgress(activity);
    }

    void onGift6Click(PopupWindow window, List<GoodsItem> products, View view) {
        window.dismiss();
        popupShowing = false;
        startPayment(products.get(5).goodsId);
        showPaymentProgress(activity);
    }

    /**
     * Fades the overlay from opaque to clear in 200 ms, then detaches it from the decor view and
     * clears popupShowing.
     */
    void removeOverlay(final Activity context, final FrameLayout layout) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits for the end of the animation so the fade stays visible; context is
                // the activity whose decor view received the overlay.
                ViewGroup vp = (ViewGroup) context.getWindow().getDecorView();
                vp.removeView(layout);
                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout.startAnimation(animation);
    }

    private void startPayment(String goodsId) {
        // Orders the goods with the given id. On success the whole response is kept in
        // paymentOrder for the later confirmation, and the order's chargeStr is handed to
        // Pingpp.createPayment, whose outcome returns through onActivityResult. On failure the
        // server's error message is toasted and any progress dialog is dismissed.
        rechargeApi.buyProduct("测试用户", "13000000000", "_", goodsId, "1")
                .enqueue(new ApiCallback<OrderResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<OrderResponse> response) {
                        if (response.isSuccessful()) {
                            OrderResponse.OrderInfo order = response.getData().data;
                            paymentOrder = response.getData();
                            Pingpp.createPayment(activity, order.chargeStr);
                        } else {
                            ToastUtils.showToast(response.getErrorMessage());
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Fills one popup pack: child 0 gets the title and child 2 the subtitle, while child 1 is left
     * alone. The popup layout must keep TextViews at those two positions, or the casts fail.
     */
    private void bindGiftItem(ViewGroup group, GoodsItem goods) {
        TextView diamond = (TextView) group.getChildAt(0);
        TextView price = (TextView) group.getChildAt(2);
        diamond.setText(goods.title);
        price.setText(goods.subtitle);
    }

    /**
     * Precondition: paymentOrder was set by a successful startPayment. Sends the charge's orderId
     * and orderNo for server confirmation, and only a successful confirmation reloads the balance
     * on screen.
     */
    public void refreshAfterPayment() {
        OrderResponse.PayOrder order = paymentOrder.data.charge;
        rechargeApi.confirmPayResult(order.orderId, order.orderNo)
                .enqueue(new ApiCallback<BaseResponse2>() {
                    @Override
                    public void handleResponse(ApiResponse<BaseResponse2> response) {
                        if (response.isSuccessful()) {
                            loadBalance();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only Ping++ payment results with RESULT_OK, reading the outcome from the
        // pay_result extra. success shows a toast and confirms the order. cancel, invalid and fail
        // only show a toast, with invalid asking the user to install the WeChat client. Any other
        // value does nothing.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // data and its extras are read without null checks, so a RESULT_OK reply must
                // carry them.
                String resultCodeString = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                if ("success".equals(resultCodeString)) {
                    ToastUtils.showToastMessage(activity, "支付成功");
                    refreshAfterPayment();
                } else if ("cancel".equals(resultCodeString)) {
                    ToastUtils.showToastMessage(activity, "支付取消");
                } else if ("invalid".equals(resultCodeString)) {
                    ToastUtils.showToastMessage(activity, "请安装微信客户端");
                } else if ("fail".equals(resultCodeString)) {
                    ToastUtils.showToastMessage(activity, "支付失败");
                }
            }
        }
    }

    private void loadMallItems() {
        // Replaces the adapter's categories on success; a failure leaves the list as it was.
        rechargeApi.getFantasyProducts().enqueue(new ApiCallback<CourseCatalog>() {
            @Override
            public void handleResponse(ApiResponse<CourseCatalog> response) {
                if (response.isSuccessful()) {
                    // categories must be non-null, because the adapter calls size() on whatever
                    // list it holds.
                    mallAdapter.setItems(response.getData().categories);
                }
            }
        });
    }

    /**
     * Shows one row per category, each with a title, two product tiles and a more button. setItems
     * swaps the whole list at once.
     */
    class FantasyMallAdapter extends BaseAdapter {
        List<CourseCatalog.Category> items = new ArrayList<>();

        private FantasyMallAdapter() {
        }

        private void setItems(List<CourseCatalog.Category> items) {
            // Keeps the caller's list as given and redraws the rows.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id does not follow a category across setItems.
            return position;
        }

        /**
         * Reuses row views through a ViewHolder stored as the view's tag. Because rows are
         * recycled, every field and listener is rewritten on each call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fantasy_mall_item, parent, false);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.fantasy_mall_title);
                holder.oneName = (TextView) convertView.findViewById(R.id.fantasy_mall_one_name);
                holder.oneImage = (SimpleDraweeView) convertView.findViewById(R.id.fantasy_mall_one_img);
                holder.onePrice = (TextView) convertView.findViewById(R.id.fantasy_mall_one_price);
                holder.twoName = (TextView) convertView.findViewById(R.id.fantasy_mall_two_name);
                holder.twoPrice = (TextView) convertView.findViewById(R.id.fantasy_mall_two_price);
                holder.twoImage = (SimpleDraweeView) convertView.findViewById(R.id.fantasy_mall_two_img);
                holder.oneContainer = (ViewGroup) convertView.findViewById(R.id.fantasy_mall_one_container);
                holder.twoContainer = (ViewGroup) convertView.findViewById(R.id.fantasy_mall_two_container);
                holder.moreButton = (TextView) convertView.findViewById(R.id.fantasy_mall_more);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CourseCatalog.Category item = (CourseCatalog.Category) getItem(position);
            holder.title.setText(item.name);
            List<CourseCatalog.Product> products = item.products;
            // A category with products shows its first two, so that list needs at least two
            // entries. A null product list blanks both tiles and removes their listeners, so a
            // recycled row keeps nothing from an earlier category.
            if (products != null) {
                final CourseCatalog.Product itemA = products.get(0);
                final CourseCatalog.Product itemB = products.get(1);
                holder.oneName.setText(itemA.name);
                // An empty or null thumb clears the image instead of leaving the recycled row's
                // old picture.
                if (!TextUtils.isEmpty(itemA.thumb)) {
                    holder.oneImage.setImageURI(Uri.parse(itemA.thumb));
                } else {
                    holder.oneImage.setImageURI((Uri) null);
                }
                holder.onePrice.setText(priceText(itemA));
                holder.twoName.setText(itemB.name);
                if (!TextUtils.isEmpty(itemB.thumb)) {
                    holder.twoImage.setImageURI(Uri.parse(itemB.thumb));
                } else {
                    holder.twoImage.setImageURI((Uri) null);
                }
                holder.twoPrice.setText(priceText(itemB));
                // itemA and itemB are captured on each call, so each tile opens the product it
                // currently shows.
                holder.oneContainer.setOnClickListener(v -> {
                    onMallItemOneClick(itemA, v);
                });
                holder.twoContainer.setOnClickListener(v -> {
                    onMallItemTwoClick(itemB, v);
                });
            } else {
                holder.oneName.setText("");
                holder.oneImage.setImageURI((Uri) null);
                holder.onePrice.setText("");
                holder.twoName.setText("");
                holder.twoImage.setImageURI((Uri) null);
                holder.twoPrice.setText("");
                holder.oneContainer.setOnClickListener(null);
                holder.twoContainer.setOnClickListener(null);
            }
            // The more button opens the mall web view whatever the category.
            holder.moreButton.setOnClickListener(v -> {
                openMallMore(v);
            });
            return convertView;
        }

        /**
         * Opens the product screen for the tapped tile's id, passing the fixed value 12 as the
         * last argument.
         */
        final void onMallItemOneClick(CourseCatalog.Product itemA, View view) {
            IntentRouter.openProduct(activity, itemA.id, 12);
        }

        final void onMallItemTwoClick(CourseCatalog.Product itemB, View view) {
            IntentRouter.openProduct(activity, itemB.id, 12);
        }

        void openMallMore(View view) {
            IntentRouter.openMallWebView(activity);
        }

        // Picks the price field that matches the product type.
        private String priceText(CourseCatalog.Product product) {
            String price = "";
            // Types 1 and 2 use scorePrice, 3 and 4 use diamondPrice, and 5 and 6 use rmbPrice;
            // for example, type 4 gives diamondPrice. Any other type yields the empty string.
            switch (product.type) {
                case 1:
                case 2:
                    price = product.scorePrice;
                    break;
                case 3:
                case 4:
                    price = product.diamondPrice;
                    break;
                case 5:
                case 6:
                    price = product.rmbPrice;
                    break;
            }
            return price;
        }
    }

    /**
     * Replaces the reference with a new dialog each time. The dialog cannot be dismissed by
     * touching outside and stays up while the app moves to the payment screen.
     */
    private void showPaymentProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在跳转到支付页面");
        progressDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog whenever the activity pauses, such as when the payment screen
        // opens on top.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Caches one row's views so getView skips the lookups on recycled rows. The one and two
     * prefixes belong to the first and second product tiles.
     */
    class ViewHolder {
        TextView oneName;
        SimpleDraweeView oneImage;
        TextView onePrice;
        TextView twoName;
        TextView twoPrice;
        SimpleDraweeView twoImage;
        TextView title;
        ViewGroup oneContainer;
        ViewGroup twoContainer;
        TextView moreButton;
    }
}
