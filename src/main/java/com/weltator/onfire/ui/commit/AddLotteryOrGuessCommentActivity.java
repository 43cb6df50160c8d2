/*
 * Runs a compose screen for a comment on an article, or for a reply to a parent comment when a
 * "cid" extra is present. The comment can carry text, emoji, friend mentions and one image, either
 * a local photo or a server emotion image. `onCreate` reads the extras and wires the emoji picker,
 * image selector and emotion list. User actions then update the shared fields `hasImage`,
 * `imagePath`, `imageUrl` and `atFriends`. On submit, `onSubmitClick` shows a progress dialog and,
 * if `hasImage` is set, uploads the photo first to get `imageUrl`; then `submitComment` posts and
 * closes the screen on success. `onPostCreate` also refreshes the stored token for login type "2".
 */
package com.weltator.onfire.ui.commit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.weltator.onfire.App;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.ScoreResultResponse;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.ThumbListResponse;
import com.weltator.onfire.model.WeixinTokenResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.emoji.EmojiPickerView;
import com.weltator.onfire.emoji.EmojiconEditText;
import com.weltator.onfire.event.LoginEvent;
import com.weltator.onfire.event.TextHolder;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import com.f2prateek.rx.preferences.Preference;

public class AddLotteryOrGuessCommentActivity extends ToolbarActivity {

    @Bind(R.id.et_content) EmojiconEditText mEtContent;
    @Bind(R.id.tv_count) TextView mTvCount;
    @Bind(R.id.tv_submit) TextView mTvSubmit;
    @Bind(R.id.emoji_picker) EmojiPickerView mEmojiPicker;
    @Bind(R.id.layout_content) LinearLayout mLayoutContent;
    @Bind(R.id.layout_root) RelativeLayout mLayoutRoot;
    @Bind(R.id.iv_emoji) ImageView mIvEmoji;
    @Bind(R.id.add_comment_simple_draweeview) SimpleDraweeView mPhotoImage;
    @Bind(R.id.add_comment_image_container) RelativeLayout mImageContainer;
    @Bind(R.id.add_comment_del_image) ImageView mDelIamge;
    @Bind(R.id.add_comment_recycle_view) RecyclerView mRecycleView;

    private OnFireEmotionAdapter emotionAdapter;
    private com.sw926.imagefileselector.ImageFileSelector imageSelector;
    private Activity activity;

    private String articleId;
    private String parentCommentId;
    /**
     * The default of 5 is used again as the fallback when the "type" extra is absent.
     */
    private int commentType = 5;
    /**
     * `hasImage` is true only while a picked local photo still needs uploading. `imageUrl` holds
     * either a picked emotion URL or the URL returned by the upload, and is sent as is when
     * `hasImage` is false.
     */
    private boolean hasImage = false;
    private String imagePath = "";
    private String imageUrl = "";
    private Set<String> atFriends = new HashSet<>();
    private ProgressDialog progressDialog;

    Preference<String> hintProvider;
    ApiService apiService;
    AppSettings accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        activity = this;
        // Binding must come before `mEmojiPicker.attach` and the adapter setup, which use the
        // bound fields. Injection must come before `hintProvider.get()`.
        ButterKnife.bind(this);

        AppComponentProvider.getComponent().inject(this);

        imageSelector = new com.sw926.imagefileselector.ImageFileSelector(this);
        // A quality of 20 is handed to the selector, which applies it when producing the image
        // file.
        imageSelector.setQuality(20);
        setupImageSelector();

        //使用 EmojiPickerView 的 attach 方法关联各个表情控件
        mEmojiPicker.attach(this, mLayoutRoot, mEtContent);

        articleId = getIntent().getStringExtra("articleid");
        parentCommentId = getIntent().getStringExtra("cid");
        commentType = getIntent().getIntExtra("type", 5);
        // The layout's hint is replaced only when the stored preference is non-empty.
        if (!TextUtils.isEmpty(hintProvider.get()))
            mEtContent.setHint(hintProvider.get());

        emotionAdapter = new OnFireEmotionAdapter();
        mRecycleView.setAdapter(emotionAdapter);
        emotionAdapter.setListener(new OnFireEmotionAdapter.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(ThumbListResponse.ThumbItem thumbItem) {
                // Picking an emotion sets imageUrl and clears hasImage, so a previously selected
                // local photo is not uploaded over this URL on submit.
                imageUrl = thumbItem.thumb;
                hasImage = false;
                mImageContainer.setVisibility(View.VISIBLE);
                com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(thumbItem.thumb))
                        .setAutoPlayAnimations(true)
                        .build();
                mPhotoImage.setController(controller);
            }
        });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The refresh runs only for a logged-in account whose login type is "2".
        if (accountManager.isLoggedIn() && accountManager.getLoginType().equals("2")) {
            refreshWeixinToken();
        }
    }

    @Override
    public void onBackPressed() {
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
            return;
        }
        super.onBackPressed();
    }

    private Call<ScoreResultResponse> submitCall;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a submit request still in flight when the screen is destroyed; the upload and
        // emotion requests are not tracked here.
        if (submitCall != null) {
            submitCall.cancel();
        }
    }

    @OnClick(R.id.add_comment_at_friend)
    void onAtFriendClick() {
        IntentRouter.openAtFriends(this);
    }

    /**
     * Uses the stored refresh token. Only when errCode is "0" and the returned openId is non-empty
     * and differs from the stored one does it register with the server as type "2". It saves the
     * new token, openId and refresh token only if that call succeeds. Network failures are ignored. A
     * malformed body or missing field ends in the catch below.
     */
    private void refreshWeixinToken() {
        okhttp3.HttpUrl.Builder httpBuilder =
                okhttp3.HttpUrl.parse(System.getProperty("onfire.server", "https://api.weixin.qq.com/") + "sns/oauth2/refresh_token?grant_type=refresh_token")
                .newBuilder();
        httpBuilder.addQueryParameter("appid", "YOUR_WEIXIN_APP_ID");
        httpBuilder.addQueryParameter("refresh_token", accountManager.getLoginInfo().refreshToken);
        final okhttp3.Request request =
                new okhttp3.Request.Builder()
                        .url(httpBuilder.build())
                        .build();
        final okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException{
                try {
                    if (response.isSuccessful()) {
                        // OkHttp runs this callback on a worker thread, so the body is read and
                        // parsed off the main thread.
                        String respStr = response.body().string();
                        final WeixinTokenResponse weixin = new com.google.gson.GsonBuilder().create().fromJson(respStr, WeixinTokenResponse.class);
                        if (weixin.errorCode.equals("0") && !TextUtils.isEmpty(weixin.openId) && !weixin.openId.equals(accountManager.getLoginInfo().openId)) {
                            apiService.registerOtherUser("2", weixin.accessToken, weixin.openId)
                                    .enqueue(new ApiCallback<TaskResponse>() {
                                        @Override
                                        public void handleResponse(ApiResponse<TaskResponse> response) {
                                            if (response.isSuccessful()) {
                                                accountManager.saveLoginInfo("2", weixin.openId, weixin.accessToken, weixin.refreshToken);
                                            }
                                        }
                                    });
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // Closing in `finally` releases the response even when parsing or field access
                    // throws.
                    response.close();
                }
            }
        });
    }

    @OnTextChanged(R.id.et_content)
    void onTextChange(int textCount) {
        // The count is read from the field, not from the parameter. For example, 12 characters
        // shows "12/255".
        mTvCount.setText(mEtContent.length() + "/" + 255);
    }

    @OnClick(R.id.iv_emoji)
    void onEmojiClick() {
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(true);
            mIvEmoji.setSelected(false);
        } else {
            showEmojiPicker();
            mIvEmoji.setSelected(true);
        }
        // The emoji picker and the emotion list are never left open together; opening or closing
        // the picker hides the list.
        if (mRecycleView.isShown())
            mRecycleView.setVisibility(View.GONE);
    }

    @OnClick(R.id.et_content)
    void onEditClick() {
        hideEmojiPicker(true);
        if (mRecycleView.isShown())
            mRecycleView.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_finish)
    void onFinishClick() {
        ScreenUtils.hideKeyboard(mEtContent);
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
        }
        if (mRecycleView.isShown())
            mRecycleView.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Only the trimmed text is checked, so whitespace-only input gets the toast.
        // `submitComment` later sends the untrimmed text.
        String input = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToastMessage(this, "内容不能为空");
        } else {
            showProgressDialog(this);
            // A pending local photo goes through the upload path; otherwise the current `imageUrl`
            // (emotion URL or "") is submitted directly.
            if (hasImage) {
                uploadImageAndSubmit();
            } else {
                submitComment();
            }
        }
    }

    private void showEmojiPicker() {
        //显示表情选择器
        mEmojiPicker.openPicker();
    }

    /**
     * Does nothing when the picker is hidden. Passing true also reopens the keyboard on the
     * content field.
     */
    public void hideEmojiPicker(boolean isShowKeyboard) {
        //隐藏表情选择器
        if (mEmojiPicker.isShown()) {
            if (isShowKeyboard) {
                mEmojiPicker.hidePicker();
                ScreenUtils.showKeyboard(mEtContent);
            } else {
                mEmojiPicker.hidePicker();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 23 with data is treated as an at-friend pick. Every other result is
        // forwarded to the image selector, which handles its own gallery and camera results.
        if (resultCode == 23 && data != null) {
            String uid = data.getStringExtra("id");
            String nickname = data.getStringExtra("name");
            // For example, nickname "Ann" and uid "42" store "@Ann|42" and insert "@Ann" into the
            // text.
            String atName = "@" + nickname + "|" + uid;
            atFriends.add(atName);
            insertAtText("@" + nickname);
        } else {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void insertAtText(String name) {
        int index = mEtContent.getSelectionStart(); // 获取光标所在位置
        Editable edit = mEtContent.getEditableText();
        // Two spaces follow the name, and the color span covers only the name, so text typed
        // afterwards is not colored.
        SpannableString spannableStr = new SpannableString(name + "  ");
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // When there is no cursor, `getSelectionStart` returns -1, and the mention is appended at
        // the end instead.
        if (index >= 0 && index <= edit.length()) {
            edit.insert(index, spannableStr); // 光标所在位置插入文字
        } else {
            edit.append(spannableStr);
        }
        Logger.event("pull", "###内容---" + mEtContent.getText().toString());
    }

    private String buildAtFriendIds() {
        String ids = "";
        if (atFriends.size() != 0) {
            for (String atName : atFriends) {
                // Mentions the user deleted from the text are dropped here even though they stay
                // in `atFriends`.
                if (mEtContent.getText().toString().contains(atName.split("\\|")[0])) {
                    ids += "," + atName.split("\\|")[1];
                }
            }
        }
        return ids;
    }

    @OnClick(R.id.add_comment_photo)
    void onClickPhoto() {
        imageSelector.selectImage(this);
    }

    @OnClick(R.id.add_comment_take_photo)
    void onClickTakePhoto() {
        imageSelector.takePhoto(this);
    }

    private void setupImageSelector() {
        imageSelector.setCallback(new com.sw926.imagefileselector.ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String imgFilePath) {
                if (!TextUtils.isEmpty(imgFilePath)) {
                    File imgFile = new File(imgFilePath);
                    if (imgFile.exists()) {
                        // GIFs over 3 * 1024 * 1024 = 3,145,728 bytes are rejected; other image
                        // types have no size check here.
                        if (ScreenUtils.isGifFile(imgFilePath) && imgFile.length() > 3 * 1024 * 1024) {
                            ToastUtils.showToastMessage(mEtContent.getContext(), "选择的动图请在3兆以内");
                        } else {
                            hasImage = true;
                            mImageContainer.setVisibility(View.VISIBLE);
                            imagePath = imgFilePath;
                            mPhotoImage.setVisibility(View.VISIBLE);
                            // The preview is decoded at 70 by 50 dp instead of full size.
                            com.facebook.imagepipeline.request.ImageRequest thumbRequest = com.facebook.imagepipeline.request.ImageRequestBuilder
                                    .newBuilderWithSource(Uri.fromFile(imgFile))
                                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(DensityUtils.dpToPx(mPhotoImage.getContext(), 70.0F),
                                            DensityUtils.dpToPx(mPhotoImage.getContext(), 50.0F)))
                                    .build();
                            com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                    .setOldController(mPhotoImage.getController())
                                    .setImageRequest(thumbRequest)
                                    .build();
                            mPhotoImage.setController(controller);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToastMessage(AddLotteryOrGuessCommentActivity.this, "选取图片失败");
            }
        });
    }

    @OnClick(R.id.add_comment_del_image)
    void onClickDelImage() {
        // Clears both image sources, so the next submit sends an empty image URL.
        imageUrl = "";
        hasImage = false;
        mImageContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_comment_simple_draweeview)
    void onClickScanImage() {
        IntentRouter.openLocalImage(this, imagePath);
    }

    private void showProgressDialog(Context context) {
        // A new dialog is built on every submit, replacing the reference to any earlier one.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在发表评论，请稍后");
        if (!(progressDialog instanceof ProgressDialog)) progressDialog.show();
        else
            VdsAgent.showDialog(progressDialog);
    }

    private void uploadImageAndSubmit() {
        okhttp3.RequestBody requestEntity =
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new File(imagePath));
        apiService.uploadImage(requestEntity, "").enqueue(new ApiCallback<ImageInfo>() {
            @Override
            public void handleResponse(ApiResponse<ImageInfo> response) {
                // Only a non-null body whose state is exactly "SUCCESS" continues to
                // `submitComment`.
                if (response != null && response.getData() != null && "SUCCESS".equals(response.getData().state)) {
                    imageUrl = response.getData().url;
                    submitComment();
                } else {
                    // The dialog must be closed here because `submitComment`, which normally
                    // dismisses it, will not run.
                    progressDialog.dismiss();
                    ToastUtils.showToastMessage(activity, "评论失败，请稍后重试");
                }
            }
        });
    }

    private void submitComment() {
        // The device id is sent in the `clienttime` argument.
        String clienttime = ScreenUtils.getDeviceId(App.getInstance());
        String input = mEtContent.getText().toString();
        if (TextUtils.isEmpty(parentCommentId)) {
            // Without a parent comment id this posts a top-level reply; otherwise
            // `createUserReplyToParent` posts a reply under that comment.
            submitCall = apiService.createUserReply(articleId, input, buildAtFriendIds(), imageUrl, clienttime, commentType);
        } else {
            submitCall = apiService.createUserReplyToParent(articleId, parentCommentId, input, buildAtFriendIds(), imageUrl, clienttime, commentType);
        }
        // The toolbar's right menu stays disabled until a response arrives.
        getRightMenu().setEnabled(false);
        submitCall.enqueue(new ApiCallback<ScoreResultResponse>() {
            @Override
            public void handleResponse(ApiResponse<ScoreResultResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A `LoginEvent` is posted only when the server returns a score result, while
                    // the `TextHolder` for the article is posted on every success.
                    if (response.getData() != null && response.getData().scoreResult != null) {
                        ToastUtils.showScoreChangeToast(AddLotteryOrGuessCommentActivity.this, response.getData().scoreResult);
                        de.greenrobot.event.EventBus.getDefault().post(new LoginEvent());
                    }
                    de.greenrobot.event.EventBus.getDefault().post(new TextHolder(articleId));
                    finish();
                } else {
                    // A retryable failure opens the login screen; any other failure shows the
                    // server's error message.
                    if (response.isRetryable()) {
                        IntentRouter.openLogin(AddLotteryOrGuessCommentActivity.this);
                    } else {
                        ToastUtils.showToastMessage(AddLotteryOrGuessCommentActivity.this, response.getErrorMessage());
                    }
                }
                // The menu is enabled again after every response, including a success that has
                // just called `finish`.
                getRightMenu().setEnabled(true);
            }
        });
    }

    @OnClick(R.id.onfire_emotion)
    void onClick() {
        // The list appears 150 ms after the keyboard is hidden, and the emoji picker is hidden at
        // once.
        if (!mRecycleView.isShown()) {
            ScreenUtils.hideKeyboard(mEtContent);
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecycleView.setVisibility(View.VISIBLE);
                }
            }, 150);
            mEmojiPicker.setVisibility(View.GONE);
        }
        // Every tap sets a new single-row horizontal layout manager and fetches the emotion list
        // again.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        apiService.getAllEmotions()
                .enqueue(new ApiCallback<ThumbListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<ThumbListResponse> response) {
                        if (response.isSuccessful()) {
                            // A successful fetch replaces the adapter's items; a failed one leaves
                            // the current list as it is.
                            emotionAdapter.setItems(response.getData().data);
                        }
                    }
                });
    }
}
