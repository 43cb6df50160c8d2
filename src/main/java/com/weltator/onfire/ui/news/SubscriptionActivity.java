/*
 * Shows the news feed for one tag, named by the "params" extra, under a header with the tag's
 * name, intro, icon, blurred background and a subscribe toggle. onCreate builds the header into
 * the news list, configures the NewsView for that tag, and registers bindTagInfo to run when feed
 * data arrives. It then asks the server whether the tag is subscribed. The subscribed flag, set by
 * that query and by each toggle response, decides whether a tap subscribes or unsubscribes and
 * what the button reads.
 */
package com.weltator.onfire.ui.news;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.BooleanResponse2;
import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.IdHolder;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.greenrobot.event.EventBus;
import jp.wasabeef.fresco.processors.BlurPostprocessor;

import javax.inject.Inject;

public class SubscriptionActivity extends ToolbarActivity {

    @Bind(R.id.tag_news_view)
    NewsView mTagNewsView;

    private View headerView;
    private SimpleDraweeView headBgImage;
    private SimpleDraweeView iconImage;
    private TextView nameText;
    private TextView introText;
    private TextView subscribeText;
    private SimpleDraweeView foregroundImage;
    private RelativeLayout headerLayout;
    private NewsChannel column;
    private boolean subscribed = false;

    @Inject
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        // Injection must precede the isTagSubscribed call below, which uses apiService.
        AppComponentProvider.getComponent().inject(this);

        String info = getIntent().getStringExtra("params");
        // The raw tag string serves both as the screen title and as the column's tagInfo.
        setTitle(info);
        // The header views must exist before the refresh callback is registered, because
        // bindTagInfo writes into them.
        initHeader();
        column = new NewsChannel();
        column.isTag = true;
        column.tagInfo = info;
        mTagNewsView.setNewsColumn(column);
        mTagNewsView.setRefreshDataCallback(data -> bindTagInfo(data));
        mTagNewsView.markIdle();

        // If this query fails, subscribed stays false and the button keeps the text from its
        // layout.
        apiService.isTagSubscribed(info).enqueue(new ApiCallback<BooleanResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BooleanResponse2> response) {
                if (response.isSuccessful()) {
                    subscribed = response.getData().data;
                    updateSubscribeText(subscribed);
                }
            }
        });
    }

    /**
     * Casts the payload to TagFeedResponse, so any other payload type throws ClassCastException.
     */
    void bindTagInfo(ApiResponse data) {
        nameText.setText(((TagFeedResponse) data.getData()).tagInfo.name);
        introText.setText(((TagFeedResponse) data.getData()).tagInfo.intro);

        // The blur uses 25 iterations normally. On screens narrower than 500 px it uses only 5 and
        // puts the black_alpha_50 colour behind the foreground instead, so a 480 px screen gets 5.
        int iterations = 25;
        final int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        if (deviceWidth < 500) {
            foregroundImage.setBackgroundResource(R.color.black_alpha_50);
            iterations = 5;
        }
        BlurPostprocessor rs = new BlurPostprocessor(SubscriptionActivity.this, iterations);
        ImageRequest imageRequest = null;
        // With a thumb, the same URL feeds both the icon and the blurred background. Without one,
        // the launcher icon is blurred as the background and the icon view is left unchanged.
        if (!TextUtils.isEmpty(((TagFeedResponse) data.getData()).tagInfo.thumb)) {
            iconImage.setImageURI(Uri.parse(((TagFeedResponse) data.getData()).tagInfo.thumb));
            imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(((TagFeedResponse) data.getData()).tagInfo.thumb))
                    .setPostprocessor(rs)
                    .build();
        } else {
            imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.mipmap.ic_launcher)
                    .setPostprocessor(rs)
                    .build();
        }
        // Passing the old controller lets Fresco reuse it rather than build a new one on each
        // refresh.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                .setOldController(headBgImage.getController())
                .build();
        headBgImage.setController(controller);
    }

    private void initHeader() {
        ListView newsList = (ListView) mTagNewsView.getListView().getRefreshableView();
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_tag, newsList, false);
        newsList.addHeaderView(headerView);
        headBgImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_tags_head_bg);
        iconImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_tag_icon);
        foregroundImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_foreground);
        nameText = (TextView) headerView.findViewById(R.id.tv_tags_name);
        introText = (TextView) headerView.findViewById(R.id.tv_tags_intro);
        subscribeText = (TextView) headerView.findViewById(R.id.tv_subscription_tag);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.layout_tags_header);

        // Tapping the subscribe text calls onLeftMenuClick.
        subscribeText.setOnClickListener(view -> onLeftMenuClick(view));
    }

    /**
     * Chooses subscribe or unsubscribe from the current flag. The flag changes only inside the
     * responses, so taps made before a response arrives send the same request again.
     */
    void onLeftMenuClick(View view) {
        if (!subscribed) {
            apiService.subscribeTagByName(column.tagInfo).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        subscribed = true;
                        ToastUtils.showToast("订阅成功");
                    } else if (response.isRetryable()) {
                        subscribed = false;
                        IntentRouter.openLogin(SubscriptionActivity.this);
                    } else {
                        subscribed = false;
                    }
                    updateSubscribeText(subscribed);
                }
            });
        } else {
            apiService.unsubscribeTagByName(column.tagInfo).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        subscribed = false;
                        ToastUtils.showToast("取消订阅成功");
                        // A successful unsubscribe also posts an IdHolder carrying the tag string
                        // to the default EventBus.
                        EventBus.getDefault().post(new IdHolder(column.tagInfo));
                    } else {
                        // A failed unsubscribe keeps the flag true so the button still offers to
                        // cancel.
                        subscribed = true;
                        ToastUtils.showToast("取消订阅失败");
                    }
                    updateSubscribeText(subscribed);
                }
            });
        }
    }

    /**
     * The parameter shadows the field. The text names the action a tap will take: "取消" while
     * subscribed, "订阅" otherwise.
     */
    private void updateSubscribeText(boolean subscribed) {
        if (subscribed) {
            subscribeText.setText("取消");
        } else {
            subscribeText.setText("订阅");
        }
    }
}
