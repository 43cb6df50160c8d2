/*
 * Screen for writing a comment or reply on a post. The comment can hold text with emoji and
 * colored @mentions, an optional photo or stock emotion image, and an optional voice clip.
 * Submitting runs a chain of steps: upload the photo if hasImage, then upload the voice if
 * hasVoice, then post the comment. Each step starts the next one only on success; a failure
 * dismisses the progress dialog and shows a toast. The shared fields dataUrl, voiceUrl, hasImage,
 * hasVoice and atUsers carry state from the UI callbacks and the EventBus voice event into
 * submitComment.
 */
package com.weltator.onfire.ui.circle;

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
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.ImageMeta;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.ThumbListResponse;
import com.weltator.onfire.model.WeixinTokenResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.emoji.EmojiPickerView;
import com.weltator.onfire.emoji.EmojiconEditText;
import com.weltator.onfire.event.LongHolder;
import com.weltator.onfire.event.ShareEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.commit.OnFireEmotionAdapter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.sw926.imagefileselector.ImageFileSelector;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Call;
import com.f2prateek.rx.preferences.Preference;

/**
 * Layout fields are filled by the generated view binder during onCreate.
 */
public class AddPostCommentActivity extends ToolbarActivity {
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
    @Bind(R.id.add_comment_image_container)
    RelativeLayout mImageContainer;
    @Bind(R.id.iv_emoji)
    ImageView mIvEmoji;
    @Bind(R.id.add_comment_simple_draweeview)
    SimpleDraweeView mPhotoImage;
    @Bind(R.id.add_comment_del_image)
    ImageView mDelIamge;
    @Bind(R.id.add_comment_recycle_view)
    RecyclerView mRecycleView;
    private OnFireEmotionAdapter emotionAdapter;

    /**
     * userSession, apiService and hintSupplier are injected in onCreate. They are null before that
     * call.
     */
    AppSettings userSession;
    ApiService apiService;

    Preference<String> hintSupplier;


    private ImageFileSelector imageSelector;
    private ProgressDialog progressDialog;

    /**
     * postId and parentId come from the intent extras "postid" and "parentid". parentId may be
     * absent, and then it is left out of the request.
     */
    private String postId;
    private String parentId;
    /**
     * dataUrl stays an empty string when no media is attached, and that empty value is what gets
     * sent.
     */
    private String imagePath = "";
    private String dataUrl = "";
    private boolean hasVoice = false;
    private boolean hasImage = false;
    private long voiceDuration = 0;
    private String voiceUrl = "";
    /**
     * Holds this activity as a Context for use inside the network callbacks.
     */
    private Activity activity2;
    private Set<String> atUsers = new HashSet<>();

    /**
     * Kept so onDestroy can cancel a comment request that is still pending.
     */
    private Call<BaseResponse2> commentCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        // Binding must come before any view field is used. Injection must come before hintSupplier
        // is read.
        ButterKnife.bind(this);
        activity2 = this;
        AppComponentProvider.getComponent().inject(this);
        // Registration lets onEvent receive the recorded voice duration. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mEmojiPicker.attach(this, mLayoutRoot, mEtContent);
        //图片插件初始化
        imageSelector = new ImageFileSelector(this);
        imageSelector.setQuality(20);
        initImageSelector();
        postId = getIntent().getStringExtra("postid");
        parentId = getIntent().getStringExtra("parentid");


        // The stored hint replaces the layout hint only when it is non-empty.
        if (!TextUtils.isEmpty(hintSupplier.get())) {
            mEtContent.setHint(hintSupplier.get());
        }

        emotionAdapter = new OnFireEmotionAdapter();
        // The adapter starts empty. onClick fills it from the server.
        mRecycleView.setAdapter(emotionAdapter);

        emotionAdapter.setListener(new OnFireEmotionAdapter.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(ThumbListResponse.ThumbItem item) {
                // An emotion is sent by its existing URL. hasImage is cleared, so submitting
                // skips the upload step and an earlier photo does not overwrite dataUrl.
                dataUrl = item.thumb;
                hasImage = false;
                mImageContainer.setVisibility(View.VISIBLE);
                DraweeController controller = Fresco.newDraweeControllerBuilder()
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
        // Refreshes the token only for a logged-in session whose login type is "2".
        if (userSession.isLoggedIn() && userSession.getLoginType().equals("2")) {
            refreshWeChatToken();
        }
    }

    /**
     * Closes the picker without reopening the keyboard; only a press without the picker leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (commentCall != null) {
            commentCall.cancel();
        }
    }


    private void refreshWeChatToken() {
        // The base URL can be overridden by the "onfire.server" system property. The refresh path
        // and grant type are appended to it, and the app id and stored refresh token are added as
        // query parameters.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(System.getProperty("onfire.server", "https://api.weixin.qq.com/") + "sns/oauth2/refresh_token?grant_type=refresh_token").newBuilder();
        urlBuilder.addQueryParameter("appid", "YOUR_WECHAT_APP_ID");
        urlBuilder.addQueryParameter("refresh_token", userSession.getLoginInfo().refreshToken);

        Request request = new Request.Builder().url(urlBuilder.build()).build();

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                try {
                    // The stored login info changes only when the body parses with errorCode "0",
                    // has a non-empty openId, and that openId differs from the stored one. Even
                    // then it changes only after registerOtherUser succeeds.
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        final WeixinTokenResponse tokenResponse = new GsonBuilder().create().fromJson(body, WeixinTokenResponse.class);
                        if (tokenResponse.errorCode.equals("0") && !TextUtils.isEmpty(tokenResponse.openId)) {
                            if (!tokenResponse.openId.equals(userSession.getLoginInfo().openId)) {
                                apiService.registerOtherUser("2", tokenResponse.accessToken, tokenResponse.openId).enqueue(new ApiCallback<TaskResponse>() {
                                    @Override
                                    public void handleResponse(ApiResponse<TaskResponse> response) {
                                        if (response.isSuccessful()) {
                                            userSession.saveLoginInfo("2", tokenResponse.openId, tokenResponse.accessToken, tokenResponse.refreshToken);
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                } finally {
                    // The finally block closes the body on every path, including parse exceptions.
                    response.body().close();
                }
            }
        });
    }

    @OnTextChanged(R.id.et_content)
    void onTextChange(int text) {
        // Ignores its argument and recounts the whole text. For example, 12 characters shows
        // "12/255".
        mTvCount.setText(mEtContent.getText().length() + "/255");
    }

    @OnClick(R.id.iv_emoji)
    void onEmojiClick() {
        // Toggles the picker and keeps the icon's selected state in step with it. The emotion row
        // is hidden either way.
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
        // A tap on the editor closes the picker and brings the keyboard back.
        hideEmojiPicker(true);
        if (mRecycleView.isShown()) {
            mRecycleView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_finish)
    void onFinishClick() {
        // Hides the keyboard and both panels without reopening the keyboard.
        ScreenUtils.hideKeyboard(mEtContent);

        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
        }
        if (mRecycleView.isShown()) {
            mRecycleView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Text that is empty after trimming is rejected, even when an image or voice clip is
        // attached.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            ToastUtils.showToastMessage(this, "内容不能为空");
            return;
        }
        // The dialog is shown before branching, so every success and failure path below must
        // dismiss it.
        showProgressDialog(this);
        if (hasImage) {
            uploadImageAndSubmit();
        } else if (hasVoice) {
            uploadVoice();
        } else {
            submitComment();
        }

    }

    private void showEmojiPicker() {
        mEmojiPicker.openPicker();
    }

    /**
     * 是否点击后回去输入板
     *
     * @param isNeedEt
     */
    public void hideEmojiPicker(boolean isNeedEt) {
        // Does nothing when the picker is already hidden. isNeedEt chooses whether the keyboard
        // comes back.
        if (mEmojiPicker.isShown()) {
            if (isNeedEt) {
                mEmojiPicker.hidePicker();
                ScreenUtils.showKeyboard(mEtContent);
            } else {
                mEmojiPicker.hidePicker();
            }
        }
    }

    @OnClick(R.id.add_comment_at_friend)
    void onAtFriendClick() {
        IntentRouter.openAtFriends(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 23 with data is handled as an at-friend pick. Every other result goes to the
        // image selector.
        if (resultCode == 23 && data != null) {
            String uuid = data.getStringExtra("id");
            String userName = data.getStringExtra("name");

            // The id is kept after a "|" so getAtUserIds can split it off again. Only "@name" goes
            // into the text.
            String atName = "@" + userName + "|" + uuid;
            atUsers.add(atName);

            insertAtMention("@" + userName);
        } else {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void insertAtMention(String atName) {
        // A selection start outside the text, such as -1, appends at the end instead of inserting.
        int index = mEtContent.getSelectionStart();
        Editable edit = mEtContent.getEditableText();
        SpannableString spanText = new SpannableString(atName + "  ");
        // Colors only the name. For "@x", the span covers characters 0 to 2 of "@x  ", and the two
        // trailing spaces stay plain. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
        // uncolored.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (index < 0 || index > edit.length()) {
            edit.append(spanText);
        } else {
            edit.insert(index, spanText);
        }

        String content = mEtContent.getText().toString();

        Logger.event("pull", "###内容---" + content);
    }

    private String getAtUserIds() {
        String ids = "";
        if (atUsers.size() == 0) {
            return ids;
        }
        for (String item : atUsers) {
            String content = mEtContent.getText().toString();
            String[] pair = item.split("\\|");
            if (content.contains(pair[0])) {
                ids += ("," + pair[1]);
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
        imageSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String imagePath) {
                // Accepts only a path to a file that exists. It sets hasImage so submit uploads
                // the file, and keeps the path for upload and preview.
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        hasImage = true;
                        mImageContainer.setVisibility(View.VISIBLE);

                        AddPostCommentActivity.this.imagePath = imagePath;

                        mPhotoImage.setVisibility(View.VISIBLE);
                        // Decodes at about 70x50 dp for the thumbnail. Passing the old controller
                        // lets Fresco reuse it.
                        ImageRequest ir = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
                                .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(mPhotoImage.getContext(), 70), DensityUtils.dpToPx(mPhotoImage.getContext(), 50)))
                                .build();
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setOldController(mPhotoImage.getController())
                                .setImageRequest(ir)
                                .build();
                        mPhotoImage.setController(controller);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToastMessage(AddPostCommentActivity.this, "选取图片失败");
            }
        });
    }


    private void uploadImageAndSubmit() {
        // Sends the file as image/jpeg. Only a "SUCCESS" state counts, and its url becomes dataUrl
        // before the chain continues.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(imagePath));
        apiService.uploadImage(requestBody, "")
                .enqueue(new ApiCallback<ImageInfo>() {
                    @Override
                    public void handleResponse(ApiResponse<ImageInfo> response) {
                        if (response != null && response.getData() != null && "SUCCESS".equals(response.getData().state)) {
                            dataUrl = response.getData().url;
                            if (hasVoice) {
                                uploadVoice();
                            } else {
                                submitComment();
                            }
                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showToastMessage(activity2, "评论失败，请稍后重试");
                        }
                    }
                });
    }


    private void uploadVoice() {
        // The voice clip is always read from a fixed file name in the cache directory.
        File file = new File(activity2.getCacheDir(), "onfire.aac");
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Map<String, RequestBody> body = new HashMap<>();
        // the part key also carries the multipart file name
        body.put("upfile\";filename=\"" + file.getName(), fileRequestBody);
        apiService.uploadVoice(body).enqueue(new ApiCallback<ImageMeta>() {
            @Override
            public void handleResponse(ApiResponse<ImageMeta> response) {
                if (response != null && response.getData() != null && "SUCCESS".equals(response.getData().state)) {
                    // Stores the uploaded clip's url so submitComment can send it as "voiceurl".
                    voiceUrl = response.getData().url;
                    submitComment();
                } else {
                    progressDialog.dismiss();
                    ToastUtils.showToastMessage(activity2, "评论失败，请稍后重试");
                }

            }
        });
    }


    private void submitComment() {
        // "dataurl", "idfaadfa", "atuserids" and "content" are always sent. "parentid" is sent
        // only when present, and "duration" and "voiceurl" only with a voice clip.
        Map<String, String> body = new HashMap<>();
        body.put("postid", postId);
        if (!TextUtils.isEmpty(parentId)) {
            body.put("parentid", parentId);
        }
        body.put("dataurl", dataUrl);
        if (hasVoice) {
            body.put("duration", "" + voiceDuration);
            body.put("voiceurl", voiceUrl);
        }

        body.put("idfaadfa", ScreenUtils.getDeviceId(App.getInstance()));
        body.put("atuserids", getAtUserIds());
        body.put("content", mEtContent.getText().toString());

        commentCall = apiService.replyToCommentCircle(body);

        // Disables the right menu while the request is pending. Every handled response re-enables
        // it below.
        getRightMenu().setEnabled(false);

        commentCall.enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    // Status codes 0 and 11 both count as success: the server message is shown,
                    // the screen closes, and a ShareEvent is posted.
                    if (0 == response.getData().status.code || 11 == response.getData().status.code) {
                        ToastUtils.showToast(response.getData().status.message);
                        finish();
                        EventBus.getDefault().post(new ShareEvent());
                    } else {
                        ToastUtils.showToast("评论失败，请稍后重试");
                    }

                } else {
                    ToastUtils.showToast("评论失败，请稍后重试");
                }

                getRightMenu().setEnabled(true);

            }
        });

    }

    @OnClick(R.id.add_voice)
    void onClickAddVoice() {
        IntentRouter.openAddVoice(this);
    }

    @OnClick(R.id.add_comment_del_image)
    void onClickDelImage() {
        // Clearing dataUrl and hasImage makes submit send no image. imagePath is left as it was.
        dataUrl = "";
        hasImage = false;
        mImageContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_comment_simple_draweeview)
    void onClickScanImage() {
        IntentRouter.openLocalImage(this, imagePath);
    }


    private void showProgressDialog(Context context) {
        // Creates a new dialog on each submit. A touch outside the dialog does not close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在发表评论，请稍后");
        VdsAgent.showDialog(progressDialog);
    }


    /**
     * Called through EventBus with the recorded duration. Only this method sets hasVoice; nothing
     * here clears it again.
     */
    public void onEvent(LongHolder duration) {
        hasVoice = true;
        voiceDuration = duration.value;
    }

    @OnClick(R.id.onfire_emotion)
    void onClick() {
        // Only when the emotion row is hidden: the keyboard is dismissed, the emoji picker is
        // hidden, and the row appears 150 ms later.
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
        // Every tap sets a fresh one-row horizontal grid and fetches the emotion list again. On
        // success the adapter's items are replaced.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        apiService.getAllEmotions().enqueue(new ApiCallback<ThumbListResponse>() {
            @Override
            public void handleResponse(ApiResponse<ThumbListResponse> response) {
                if (response.isSuccessful()) {
                    emotionAdapter.setItems(response.getData().data);
                }
            }
        });
    }
}
