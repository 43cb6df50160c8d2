/*
 * Shows a gift store: gifts appear in pages of 8 in a ScrollLayout, and tapping one marks it as
 * the single selection and enables the send text. Sending calls giveGift for the selected gift,
 * and the charge button swaps the gift panel for a money panel of three images. Each image buys
 * its own fixed goods id and hands the returned charge string to Pingpp. attach must come before
 * setGiftData and any click, setCallBack before any click handler runs, and queryOrder only after
 * a successful pay has stored order.
 */
package com.weltator.onfire.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.DiamondGoodsResponse;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.ScrollLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

public class GiftPickerView extends LinearLayout {

    @Bind(R.id.scrollLayout)
    ScrollLayout mScrollLayout;

    @Bind(R.id.gif_balance)
    TextView mTextView;
    @Bind(R.id.gif_balance_two)
    TextView mTwoTextView;
    @Bind(R.id.gif_send)
    TextView mSendGiftText;

    @Bind(R.id.gift_container)
    ViewGroup mGiftContainer;
    @Bind(R.id.gift_charge)
    TextView mGiftCharge;

    @Bind(R.id.money_container)
    ViewGroup mMoneyContainer;
    @Bind(R.id.gift_five)
    ImageView mFiveImg;
    @Bind(R.id.gift_ten)
    ImageView mTenImg;
    @Bind(R.id.gift_twenty)
    ImageView mTwentyImg;

    /**
     * Called first by every charge and send click handler.
     */
    private GiftCallback callback;
    ApiService api;
    private Activity activity;
    /**
     * Set by a successful pay response and read by queryOrder; null until then.
     */
    private OrderResponse order;

    private String senderId;
    private String receiverId;
    /**
     * selectedGift and selectedStatusIcon together track the single selection across all pages.
     */
    private DiamondGoodsResponse.Goods selectedGift;
    private ImageView selectedStatusIcon;

    /**
     * Shared with every GiftAdapter, which reads it by index at draw time.
     */
    private List<DiamondGoodsResponse.Goods> gifts = new ArrayList<>();

    public GiftPickerView(Context context) {
        this(context, null);
    }

    public GiftPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Empty strings until attach replaces them.
        senderId = "";
        receiverId = "";
        inflate(context, R.layout.layout_gift_picker, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since the buttons it wires are null before binding.
        bindClicks();
    }

    public void attach(ApiService api, Activity activity, String senderId, String receiverId) {
        this.api = api;
        this.activity = activity;
        this.senderId = senderId;
        this.receiverId = receiverId;
    }

    private void bindClicks() {
        mGiftCharge.setOnClickListener(this::showChargePanel);
        mFiveImg.setOnClickListener(this::chargeFive);
        mTenImg.setOnClickListener(this::chargeTen);
        mTwentyImg.setOnClickListener(this::chargeTwenty);
        mSendGiftText.setOnClickListener(this::sendSelected);
    }

    /**
     * Hides the gift grid and shows the charge images.
     */
    final void showChargePanel(View view) {

        mGiftContainer.setVisibility(GONE);
        mMoneyContainer.setVisibility(VISIBLE);
    }

    final void chargeFive(View view) {
        callback.onComplete();
        // The three charge handlers differ only in the goods id passed to pay.
        pay("123");
    }

    final void chargeTen(View view) {
        callback.onComplete();
        pay("124");
    }

    final void chargeTwenty(View view) {
        callback.onComplete();
        pay("125");
    }

    /**
     * callback.onComplete fires even when no gift is selected; sendGift runs only if one is.
     */
    void sendSelected(View v) {
        callback.onComplete();
        if (selectedGift != null)
            sendGift(selectedGift.id, senderId, receiverId);

    }

    // Orders go out with a fixed contact name and phone number
    private void pay(String goodsId) {
        // On success the response is kept as order for queryOrder, and its chargeStr starts the
        // payment through Pingpp.createPayment. On failure the error message is shown as a toast.
        api.buyProduct("张三", "13800000000", "_", goodsId, "1").enqueue(new ApiCallback<OrderResponse>() {
            @Override
            public void handleResponse(ApiResponse<OrderResponse> response) {
                if (response.isSuccessful()) {

                    OrderResponse.OrderInfo data = response.getData().data;

                    order = response.getData();

                    Pingpp.createPayment(activity, data.chargeStr);
                } else {
                    ToastUtils.showToast(response.getErrorMessage());
                }
            }
        });

    }

    /**
     * Sends the orderId and orderNo of the charge stored by the last successful pay; the response
     * is not used.
     */
    public void queryOrder() {
        OrderResponse.PayOrder payOrder = order.data.charge;
        api.confirmPayResult(payOrder.orderId, payOrder.orderNo).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {

            }
        });
    }


    public void setGiftData(DiamondGoodsResponse diamondGoodsResponse) {
        // Both balance texts show the same diamond count, one for each panel.
        mTextView.setText("余额: " + diamondGoodsResponse.diamond);
        mTwoTextView.setText("余额: " + diamondGoodsResponse.diamond);
        // This replaces the list and the pages, so each call shows only the gifts it is given.
        gifts.clear();
        mScrollLayout.removeAllViews();
        gifts.addAll(diamondGoodsResponse.data);

        // 8 gifts per page, 4 columns
        int pages = (int) Math.ceil(gifts.size() / 8.0);
        mScrollLayout.setIndicatorImages(R.drawable.keyboard_dot, R.drawable.keyboard_dot_selected);
        for (int i = 0; i < pages; i++) {
            // Inflated with the attached activity, so attach must already have run.
            final View itemView = View.inflate(activity, R.layout.emoji_grid, null);
            final GridView gridView = (GridView) itemView.findViewWithTag("gridview");

            gridView.setSelector(new ColorDrawable(0));
            gridView.setNumColumns(4);

            // Each adapter gets only its page number and reads gifts directly.
            gridView.setAdapter(new GiftAdapter(i));
            gridView.setTag(i);
            mScrollLayout.addView(itemView);
        }
    }

    /**
     * Reports the outcome as a toast, with the success text or the server's error message.
     */
    private void sendGift(String goodsId, String userId, String touserId) {
        api.giveGift(goodsId, userId, touserId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity, "发送礼物成功");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    public void setCallBack(GiftCallback callback) {
        this.callback = callback;
    }

    public interface GiftCallback {
        void onComplete();
    }

    class GiftAdapter extends BaseAdapter {
        int page;

        public GiftAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // With 19 gifts, page 2 gives min(8, 19 - 16) = 3 cells.
            return Math.min(8, gifts.size() - page * 8);
        }

        @Override
        public Object getItem(int position) {
            int i = page * 8 + position;
            // page * 8 + position; page 2, position 1 reads gifts index 17.
            return gifts.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_gift_gridview_item, parent, false);
            GiftViewHolder holder = new GiftViewHolder();
            holder.image = (SimpleDraweeView) view.findViewById(R.id.gift_img);
            holder.priceText = (TextView) view.findViewById(R.id.gift_price);
            holder.statusIcon = (ImageView) view.findViewById(R.id.gift_status);

            final DiamondGoodsResponse.Goods data = (DiamondGoodsResponse.Goods) getItem(position);

            // The selected flag lives on the Goods item, so a redrawn cell shows the right status
            // icon again.
            if (data.selected) {
                holder.statusIcon.setVisibility(VISIBLE);
            } else {
                holder.statusIcon.setVisibility(INVISIBLE);
            }

            holder.priceText.setText("" + data.diamondPrice);
            // goodsInfo and its thumb must be present, or this line throws.
            holder.image.setImageURI(Uri.parse(data.goodsInfo.thumb));
            // The listener captures this cell's holder and item, so selectGift can update the icon
            // that was tapped.
            view.setOnClickListener(v -> selectGift(holder, data, v));

            return view;
        }

        /**
         * Enables the send text, then clears the previous icon and the previous item's flag before
         * marking this one. This keeps at most one gift selected across all pages.
         */
        final void selectGift(GiftViewHolder holder, DiamondGoodsResponse.Goods data, View view) {
            mSendGiftText.setBackgroundResource(R.drawable.tab_shape);
            mSendGiftText.setEnabled(true);

            if (selectedStatusIcon != null) {
                selectedStatusIcon.setVisibility(GONE);
            }

            if (selectedGift != null) {
                selectedGift.selected = false;
            }

            holder.statusIcon.setVisibility(VISIBLE);
            selectedStatusIcon = holder.statusIcon;

            data.selected = true;
            selectedGift = data;
        }
    }

    /**
     * Holds the three views of one gift cell for selectGift.
     */
    class GiftViewHolder {
        SimpleDraweeView image;
        TextView priceText;
        ImageView statusIcon;
    }
}
