/*
 * Screen for writing a comment on an article, either top-level or as a reply to another comment,
 * with text, emoji, @-mentions and either a local photo or a sticker image. onCreate reads the
 * target ids from the intent and wires up the emoji picker, image selector and sticker list; the
 * user's picks update hasImage, imageUrl and atFriendIds. Submitting shows a progress dialog,
 * uploads a local photo first when hasImage is set, then sends the comment to one of six endpoints
 * and finishes on success. After creation, users whose login type is "2" also get a WeChat token
 * refresh.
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
import android.text.SpannableString;
import android.text.Spanned;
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

public class AddCommentActivity extends ToolbarActivity {
    @Bind(R.id.et_content)
    EmojiconEditText mEtContent;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.emoji_picker)
    EmojiPickerView mEmojiPicker;
    @Bind(R.id.layout_content)
    LinearLayout mLayoutContent;
    @Bind(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @Bind(R.id.iv_emoji)
    ImageView mIvEmoji;
    @Bind(R.id.add_comment_simple_draweeview)
    SimpleDraweeView mPhotoImage;
    @Bind(R.id.add_comment_image_container)
    RelativeLayout mImageContainer;
    @Bind(R.id.add_comment_del_image)
    ImageView mDelIamge;
    @Bind(R.id.add_comment_recycle_view)
    RecyclerView mRecycleView;

    private OnFireEmotionAdapter emotionAdapter;
    private Activity activity;
    /**
     * True only while a locally picked photo waits to be uploaded. Submit then uploads imagePath
     * and overwrites imageUrl with the result.
     */
    private boolean hasImage = false;
    private String imagePath = "";
    /**
     * URL sent with the comment: a sticker's thumb, an uploaded photo's URL, or empty after the
     * image is removed.
     */
    private String imageUrl = "";
    private String commentType = "";

    /**
     * These three package-private fields are filled by the component inject call in onCreate, so
     * they are null before it runs.
     */
    ApiService communityApi;
    AppSettings userSession;
    Preference<String> hintProvider;

    private ProgressDialog submitDialog;
    private com.sw926.imagefileselector.ImageFileSelector imageSelector;
    private String articleId;
    private String commentId;
    private boolean isLive = false;
    private Call<ScoreResultResponse> submitCall;
    private Set<String> atFriendIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        activity = this;
        // Views must be bound before the emoji picker, adapter and hint below use them.
        ButterKnife.bind(this);

        AppComponentProvider.getComponent().inject(this);

        imageSelector = new com.sw926.imagefileselector.ImageFileSelector(this);
        imageSelector.setQuality(20);
        // The selector callback is set here, before any pick can come back through
        // onActivityResult.
        initImageSelector();

        mEmojiPicker.attach(this, mLayoutRoot, mEtContent);

        final Intent intent = getIntent();
        // cid names the parent comment, and an empty value means a top-level comment. type selects
        // the typed endpoints and isLive the live ones; see submitComment.
        articleId = intent.getStringExtra("articleid");
        Logger.event("pull", "article333---" + articleId);
        isLive = intent.getBooleanExtra("isLive", false);
        commentId = intent.getStringExtra("cid");
        commentType = intent.getStringExtra("type");

        Logger.event("pull", "type----" + commentType);
        // The hint comes from a stored preference and replaces the layout hint only when it is
        // non-empty.
        if (!TextUtils.isEmpty(hintProvider.get())) {
            mEtContent.setHint(hintProvider.get());
        }

        emotionAdapter = new OnFireEmotionAdapter();
        mRecycleView.setAdapter(emotionAdapter);
        // A sticker sets imageUrl and sets hasImage to false, so submit skips the upload step and
        // sends the sticker URL directly.
        emotionAdapter.setListener(new OnFireEmotionAdapter.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(ThumbListResponse.ThumbItem item) {
                imageUrl = item.thumb;
                hasImage = false;
                mImageContainer.setVisibility(View.VISIBLE);

                com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(item.thumb))
                        .setAutoPlayAnimations(true)
                        .build();
                mPhotoImage.setController(controller);
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Only logged-in users whose login type equals "2" refresh the WeChat token.
        if (userSession.isLoggedIn() && userSession.getLoginType().equals("2")) {
            refreshWeixinToken();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open emoji picker without showing the keyboard; only a
        // later press leaves the screen.
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the pending comment call, if submitComment has created one.
        if (submitCall != null) {
            submitCall.cancel();
        }
    }

    @OnClick(R.id.add_comment_at_friend)
    void onAtFriendClick(){
        IntentRouter.openAtFriends(this);
    }

    private void refreshWeixinToken() {
        final String APP_CONFIG_ID = "YOUR_WECHAT_APP_ID";

        // The base URL comes from the onfire.server system property and defaults to the public
        // WeChat API. The refresh token from the saved login info is added as a query parameter.
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl
                .parse(System.getProperty("onfire.server", "https://api.weixin.qq.com/") + "sns/oauth2/refresh_token?grant_type=refresh_token");
        okhttp3.HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("appid", APP_CONFIG_ID);
        builder.addQueryParameter("refresh_token", userSession.getLoginInfo().refreshToken);

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(builder.build())
                .build();
        // OkHttp runs this callback on a background thread, not the main thread.
        new okhttp3.OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException exception) {

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();

                        final WeixinTokenResponse token = new com.google.gson.GsonBuilder().create().fromJson(responseData,
                                WeixinTokenResponse.class);
                        // A new account is registered only when WeChat returns errorCode "0" and a
                        // non-empty openId that differs from the one saved at login. If the openId
                        // is the same, nothing changes.
                        if (token.errorCode.equals("0")
                                && !TextUtils.isEmpty(token.openId)
                                && !token.openId.equals(userSession.getLoginInfo().openId)) {
                            communityApi.registerOtherUser("2", token.accessToken, token.openId)
                                    .enqueue(new ApiCallback<TaskResponse>() {
                                        @Override
                                        public void handleResponse(ApiResponse<TaskResponse> response) {
                                            if (response.isSuccessful()) {
                                                // The saved login info is replaced only after the
                                                // server accepts the registration. It is saved with
                                                // login type "2" and the new openId and tokens.
                                                userSession.saveLoginInfo("2", token.openId,
                                                        token.accessToken, token.refreshToken);
                                            }
                                        }
                                    });
                        }
                    }
                } catch (Throwable throwable) {
                    // Any exception, such as malformed JSON or a missing field, is only printed.
                    throwable.printStackTrace();
                } finally {
                    // The body is closed whether or not parsing succeeded.
                    response.body().close();
                }
            }
        });
    }

    /**
     * ButterKnife passes the start offset of the change, which this handler does not use.
     */
    @OnTextChanged(R.id.et_content)
    void onTextChange(int start) {
        // The value shown is the current length of the text in the field.
        mTvCount.setText(mEtContent.getText().length() + "/255");
    }

    @OnClick(R.id.iv_emoji)
    void onEmojiClick() {
        // The emoji icon toggles the picker. Closing it brings the keyboard back, and opening it
        // marks the icon selected; either way the sticker list is hidden.
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(true);
            mIvEmoji.setSelected(false);
        } else {
            showEmojiPicker();
            mIvEmoji.setSelected(true);
        }

        if (mRecycleView.isShown()) {
            mRecycleView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.et_content)
    void onEditClick() {
        // Tapping the text field closes the emoji picker with the keyboard shown and hides the
        // sticker list.
        hideEmojiPicker(true);

        if (mRecycleView.isShown()) {
            mRecycleView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_finish)
    void onFinishClick() {
        // Done hides the keyboard, the emoji picker and the sticker list, and does not bring the
        // keyboard back.
        ScreenUtils.hideKeyboard(mEtContent);
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
        }

        if(mRecycleView.isShown()) { mRecycleView.setVisibility(View.GONE); }
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // The empty check uses trimmed text, but submitComment sends the untrimmed text, so
        // leading and trailing spaces are kept.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastMessage(this, "内容不能为空");
            return;
        }

        showSubmitDialog(AddCommentActivity.this);

        // A local photo must be uploaded first, and uploadImage then calls submitComment. A
        // sticker, or no image at all, goes straight to submit with the current imageUrl.
        if (hasImage) {
            uploadImage();
        } else {
            submitComment();
        }
    }

    private void showEmojiPicker() {
        mEmojiPicker.openPicker();
    }

    public void hideEmojiPicker(boolean showKeyboard) {
        // Does nothing when the picker is already hidden, so callers may call it unconditionally.
        if (mEmojiPicker.isShown()) {
            if (showKeyboard) {
                mEmojiPicker.hidePicker();
                ScreenUtils.showKeyboard(mEtContent);
            } else {
                mEmojiPicker.hidePicker();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 23 with data is handled as a friend pick carrying id and name extras.
        // Every other result goes to the image selector.
        if(resultCode == 23 && data != null){
            final String id = data.getStringExtra("id");
            final String name = data.getStringExtra("name");

            // Example: name Ann and id 7 store "@Ann|7" and insert "@Ann" into the text.
            final String atFriendText = "@" + name + "|" + id;
            atFriendIds.add(atFriendText);

            insertAtFriend("@" + name);

        }else {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void insertAtFriend(final String name){
        // getSelectionStart returns -1 when there is no cursor, which falls through to appending
        // at the end.
        final int start = mEtContent.getSelectionStart();
        final Editable editable = mEtContent.getEditableText();

        // Two spaces follow the name so typing continues after the mention. Only the name is
        // colored, and the exclusive flags keep text typed at its edges uncolored.
        final SpannableString spannableString = new SpannableString(name + "  ");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(start < 0 || start > editable.length()){
            // Append
            editable.append(spannableString);
        }else{
            // Insert
            editable.insert(start, spannableString);
        }

        Logger.event("pull", "###内容---" + mEtContent.getText().toString());
    }

    private String buildAtFriendIds(){
        String ids = "";
        // An empty set returns an empty string.
        if(atFriendIds.size() == 0){
            return ids;
        }

        // A friend counts only if "@name" still appears in the text, so mentions the user deleted
        // are dropped. Example: entries "@Ann|7" and "@Bo|9" with only "@Ann" left give ",7". Each
        // kept id is preceded by a comma, and set iteration order decides the order of the ids.
        for (String idString : atFriendIds) {
            final String content = mEtContent.getText().toString();

            final String string[] = idString.split("\\|");
            if(content.contains(string[0])){
                ids = ids + "," + string[1];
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

    private void initImageSelector() {
        imageSelector.setCallback(new com.sw926.imagefileselector.ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String imagePath) {
                // A pick counts only if the path is non-empty and the file exists; otherwise
                // nothing changes and no message is shown.
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        // Setting hasImage makes the next submit upload this file. An imageUrl
                        // left from an earlier sticker stays until the upload replaces it.
                        hasImage = true;
                        mImageContainer.setVisibility(View.VISIBLE);
                        AddCommentActivity.this.imagePath = imagePath;
                        mPhotoImage.setVisibility(View.VISIBLE);
                        // Decoding is resized to 70 by 50 dp converted to pixels. The old
                        // controller is passed so Fresco can reuse it.
                        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
                                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(DensityUtils.dpToPx(mPhotoImage.getContext(), 70.0F), DensityUtils.dpToPx(mPhotoImage.getContext(), 50.0F)))
                                .build();
                        com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setOldController(mPhotoImage.getController())
                                .setImageRequest(request)
                                .build();
                        mPhotoImage.setController(controller);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToastMessage(AddCommentActivity.this, "选取图片失败");
            }
        });
    }

    @OnClick(R.id.add_comment_del_image)
    void onClickDelImage() {
        // Clearing both fields means the next submit sends no image. imagePath keeps the old file
        // but is not uploaded while hasImage is false.
        imageUrl = "";
        hasImage = false;
        mImageContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_comment_simple_draweeview)
    void onClickScanImage() {
        IntentRouter.openLocalImage(this, imagePath);
    }

    private void showSubmitDialog(Context context) {
        // A new dialog is created on every submit, and touching outside it does not cancel it. It
        // is dismissed in the upload or comment callback.
        submitDialog = new ProgressDialog(context);
        submitDialog.setCanceledOnTouchOutside(false);
        submitDialog.setTitle("正在发表评论，请稍后");
        if (!(submitDialog instanceof ProgressDialog)) {
            submitDialog.show();
        } else {
            VdsAgent.showDialog((ProgressDialog) submitDialog);
        }
    }

    private void uploadImage() {
        // The file at imagePath is sent as image/jpeg whatever its actual format.
        okhttp3.RequestBody file = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new File(
                imagePath));
        communityApi
                .uploadImage(file, "")
                .enqueue(new ApiCallback<ImageInfo>() {
                    @Override
                    public void handleResponse(ApiResponse<ImageInfo> response) {
                        // The upload counts as successful only when the data's state is "SUCCESS".
                        // Its url becomes imageUrl, and the dialog stays open through
                        // submitComment.
                        if (response != null
                                && response.getData() != null
                                && "SUCCESS".equals(response.getData().state)) {
                            imageUrl = response.getData().url;
                            submitComment();
                        } else {
                            // On upload failure the comment is not sent.
                            submitDialog.dismiss();
                            ToastUtils.showToastMessage(activity,
                                    "评论失败，请稍后重试");
                        }
                    }
                });
    }

    private void submitComment() {
        // The device id is sent as the device token with every endpoint variant.
        String deviceToken = ScreenUtils.getDeviceId(App.getInstance());
        String content = mEtContent.getText().toString();

        // A non-empty type uses the typed calls, otherwise isLive picks the live calls, otherwise
        // the plain reply calls are used. Within each, an empty commentId makes a top-level
        // comment and a set one a reply to it. Example: type empty, isLive true and cid "5" call
        // replyToCommentWithParent.
        if(!TextUtils.isEmpty(commentType)){
            if (TextUtils.isEmpty(commentId)) {
                submitCall = communityApi.createUserReplyTyped(articleId, content, buildAtFriendIds(), imageUrl, deviceToken, commentType);
            } else {
                submitCall = communityApi.createUserReplyToParentTyped(articleId, commentId, content, buildAtFriendIds(),
                        imageUrl, deviceToken, commentType);
            }
        }else {
            if (isLive) {
                if (TextUtils.isEmpty(commentId)) {
                    submitCall = communityApi.replyToComment(articleId, content, buildAtFriendIds(), imageUrl, deviceToken);
                } else {
                    submitCall = communityApi.replyToCommentWithParent(articleId, commentId, content, buildAtFriendIds(),
                            imageUrl, deviceToken);
                }
            } else {
                if (TextUtils.isEmpty(commentId)) {
                    submitCall = communityApi.createReply(articleId, content, buildAtFriendIds(), imageUrl, deviceToken);
                } else {
                    submitCall = communityApi.createReplyToParent(articleId, commentId, content, buildAtFriendIds(),
                            imageUrl, deviceToken);
                }
            }
        }

        // The toolbar's right menu stays disabled until the response arrives and is re-enabled
        // after every branch.
        getRightMenu().setEnabled(false);
        submitCall.enqueue(new ApiCallback<ScoreResultResponse>() {
            @Override
            public void handleResponse(ApiResponse<ScoreResultResponse> response) {
                submitDialog.dismiss();

                if (response.isSuccessful()) {
                    // A score toast and a LoginEvent are posted only when the response carries a
                    // score result. TextHolder with the article id is posted on every success
                    // before the screen closes.
                    if (response.getData() != null && response.getData().scoreResult != null) {
                        ToastUtils.showScoreChangeToast(AddCommentActivity.this, response.getData().scoreResult);
                        de.greenrobot.event.EventBus.getDefault().post(new LoginEvent());
                    }

                    de.greenrobot.event.EventBus.getDefault().post(new TextHolder(articleId));

                    finish();
                } else if (response.isRetryable()) {
                    IntentRouter.openLogin(AddCommentActivity.this);
                } else {
                    ToastUtils.showToastMessage(AddCommentActivity.this, response.getErrorMessage());
                }

                getRightMenu().setEnabled(true);
            }
        });
    }

    @OnClick(R.id.onfire_emotion)
    void onClick() {
        // Only when the sticker list is hidden: the keyboard is hidden, the emoji picker is
        // removed and the list appears 150 ms later.
        if(!mRecycleView.isShown()){
            ScreenUtils.hideKeyboard(mEtContent);
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecycleView.setVisibility(View.VISIBLE);
                }
            },150L);

            mEmojiPicker.setVisibility(View.GONE);
        }

        // Every tap sets a new single-row horizontal layout manager and fetches the sticker list
        // again, replacing the adapter items on success.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        communityApi.getAllEmotions().enqueue(new ApiCallback<ThumbListResponse>() {
            @Override
            public void handleResponse(ApiResponse<ThumbListResponse> response) {
                if (response.isSuccessful()) {
                    emotionAdapter.setItems(response.getData().data);
                }
            }
        });
    }
}
