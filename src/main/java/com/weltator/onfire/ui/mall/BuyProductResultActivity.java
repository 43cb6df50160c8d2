/*
 * Shows the outcome of a mall purchase and lets the user share the product or close the screen.
 * onCreate reads the order and product id passed in by BuyProductActivity and fills the title,
 * tip, score text and thumbnail from the order's data. Tapping the score text builds a share item
 * from the same order and opens a ShareDialog, which is created once and reused; onActivityResult
 * forwards results to that dialog. Closing posts a UrlHolder carrying the product id on the
 * default EventBus, then finishes the screen.
 */
package com.weltator.onfire.ui.mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.event.UrlHolder;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class BuyProductResultActivity extends ToolbarActivity {

    private OrderResponse orderResult;
    private String productId;
    private ShareDialog shareHelper;

    @Bind(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @Bind(R.id.tv_result_title)
    TextView mTvResultTitle;
    @Bind(R.id.layout_header)
    LinearLayout mLayoutHeader;
    @Bind(R.id.iv_icon)
    SimpleDraweeView mIvIcon;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.product_share)
    TextView mTvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_product_result);
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra("product_id");
        // Both callers in BuyProductActivity put this extra, and every later step reads
        // orderResult.data, so the screen needs it to be present.
        orderResult = getIntent().getParcelableExtra("result");

        mTvResultTitle.setText(orderResult.data.title);
        mTvTip.setText(orderResult.data.tips);
        mTvShare.setText(orderResult.data.scoreInfo);
        Logger.event("pull","---"+orderResult.data.scoreInfo);
        mIvIcon.setImageURI(Uri.parse(orderResult.data.thumb));

        mTvShare.setOnClickListener(v -> onLeftMenuClick(v));
    }

    void onLeftMenuClick(View v) {
        Logger.event("pull","点击分享");
        share();
    }

    @OnClick(R.id.tv_close)
    void onCloseClick() {
        // The event is sent before finish and carries only the product id.
        EventBus.getDefault().post(new UrlHolder(productId));
        finish();
    }

    public void share() {
        Logger.event("pull","参加分享---");
        // Created on the first share and kept, so results from the share flow reach the same
        // instance in onActivityResult.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(this);
        }
        Article share = new Article();
        // The link is the product's detail page with the product id appended as goods_id.
        share.url = "http://www.shop.example/api/product/detail?p=mall&goods_id=" + productId;
        share.title = orderResult.data.shareTitle;
        share.summary = orderResult.data.shareSummary;
        share.thumb = orderResult.data.thumb;
        shareHelper.show(share, share.url, false, "news");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any share has been opened the helper is null, and results are ignored.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
