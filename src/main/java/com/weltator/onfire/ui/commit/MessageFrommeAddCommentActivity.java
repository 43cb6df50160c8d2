/*
 * Runs a screen for writing a comment on an article or replying to an earlier comment, with input
 * for emoji, stickers, photos and friend mentions. onCreate binds the views, injects the services
 * and reads the article id, parent comment id and type from the intent. Picked photos and stickers
 * share one preview. A photo is held as a local path and uploaded first on submit, while a
 * sticker's URL is sent as is. submitComment picks an endpoint from the type and parent id, adds
 * the ids of mentioned friends still in the text, and finishes the screen after a successful post.
 * For login type "2", a token refresh also runs in the background.
 */
package com.weltator.onfire.ui.commit;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.f2prateek.rx.preferences.Preference;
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
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.emoji.EmojiPickerView;
import com.weltator.onfire.emoji.EmojiconEditText;
import com.weltator.onfire.event.LoginEvent;
import com.weltator.onfire.event.TextHolder;
import com.weltator.onfire.router.IntentRouter;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.sw926.imagefileselector.ImageFileSelector;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Call;

public class MessageFrommeAddCommentActivity extends ToolbarActivity {
    @Bind(R.id.et_content)
    EmojiconEditText mEtContent;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.emoji_picker)
    EmojiPickerView mEmojiPicker;
    @Bind(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @Bind(R.id.iv_emoji)
    ImageView mIvEmoji;
    @Bind(R.id.add_comment_simple_draweeview)
    SimpleDraweeView mPhotoImage;
    @Bind(R.id.add_comment_image_container)
    RelativeLayout mImageContainer;
    @Bind(R.id.onfire_emotion)
    ImageView mEmotionImg;
    @Bind(R.id.add_comment_del_image)
    ImageView mDelIamge;
    @Bind(R.id.add_comment_recycle_view)
    RecyclerView mRecycleView;

    /**
     * True only while photoPath holds a picked local picture that still needs uploading. A sticker
     * or the delete button sets it back to false.
     */
    private boolean hasPhoto = false;
    private String articleId;
    private String commentParentId;
    private String commentType;
    /**
     * photoPath is the local file shown in the preview and opened by the preview click. photoUrl
     * is what submitComment sends: a sticker URL, an uploaded photo's URL, or empty for no image.
     */
    private String photoPath = "";
    private String photoUrl = "";
    /**
     * Both calls are kept so that onDestroy can cancel whichever is still in flight.
     */
    private Call<ScoreResultResponse> submitCall;
    private Call<ImageInfo> uploadCall;
    private ImageFileSelector imageSelector;

    private OnFireEmotionAdapter emotionAdapter;

    /**
     * The three injected fields stay null until inject runs in onCreate, so nothing may read them
     * before that.
     */
    @Inject
    ApiService apiService;
    @Inject
    AppSettings loginManager;
    @Inject
    Preference<String> hintSource;

    private ProgressDialog progressDialog;
    // entries have the form "@name|userId"
    private Set<String> atFriendIds = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding finds the views by id
        // in the inflated layout. Injection must also run before hintSource is read below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        mEmojiPicker.attach(this, mLayoutRoot, mEtContent);
        imageSelector = new ImageFileSelector(this);
        imageSelector.setQuality(20);
        initImageSelector();

        // These extras may be absent. A missing cid selects the plain reply endpoint, unless type
        // is "1", "2" or "3".
        articleId = getIntent().getStringExtra("articleid");
        commentParentId = getIntent().getStringExtra("cid");
        commentType = getIntent().getStringExtra("type");
        // The stored hint replaces the layout's hint only when it is non-empty.
        if (!TextUtils.isEmpty(hintSource.get())) {
            mEtContent.setHint(hintSource.get());
        }

        emotionAdapter = new OnFireEmotionAdapter();
        mRecycleView.setAdapter(emotionAdapter);
        emotionAdapter.setListener(new OnFireEmotionAdapter.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(ThumbListResponse.ThumbItem item) {
                // A sticker sets photoUrl and clears hasPhoto, so submitting sends this URL as is
                // with no upload.
                photoUrl = item.thumb;
                hasPhoto = false;
                mImageContainer.setVisibility(View.VISIBLE);
                // setAutoPlayAnimations lets an animated sticker start playing in the preview as
                // soon as it loads.
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(item.thumb)).setAutoPlayAnimations(true).build();
                mPhotoImage.setController(controller);
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so loginManager has already been injected. Only login type "2"
        // triggers the refresh.
        if (loginManager.isLoggedIn() && loginManager.getLoginType().equals("2")) {
            refreshWeixinToken();
        }
    }

    @Override
    public void onBackPressed() {
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
            return;
        }
        // Back closes an open picker; only a press without the picker leaves the screen.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(submitCall != null) {
            submitCall.cancel();
        }
        if(uploadCall != null) {
            uploadCall.cancel();
        }
        // The dialog is dismissed if it is still showing, because a dialog left open after its
        // activity is destroyed leaks its window.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.add_comment_at_friend)
    void onAtFriendClick() {
        IntentRouter.openAtFriends(this);
    }

    // refreshes the WeChat token and registers the new one when it changed
    private void refreshWeixinToken() {
        // The base URL can be overridden with the onfire.server system property. The path is
        // appended directly, so any override must end with a slash, as the default does.
        String url = System.getProperty("onfire.server", "https://api.weixin.qq.com/") + "sns/oauth2/refresh_token?grant_type=refresh_token";
        HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
        httpUrl.addQueryParameter("appid", "YOUR_WEIXIN_APP_ID");
        httpUrl.addQueryParameter("refresh_token", loginManager.getLoginInfo().refreshToken);
        Request mRequest = new Request.Builder().url(httpUrl.build()).build();
        // A new OkHttpClient is made for this one call, and enqueue returns at once. onResponse
        // runs later on an OkHttp background thread, not the main thread.
        okhttp3.Call call = new OkHttpClient().newCall(mRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call request, IOException e) {}

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                try {
                    if(response.isSuccessful()) {
                        String json = response.body().string();
                        Gson gson = new GsonBuilder().create();
                        final WeixinTokenResponse token = gson.fromJson(json, WeixinTokenResponse.class);

                        // An errorCode of "0" with a non-empty access token counts as a good
                        // refresh. If the token is unchanged, the method returns early, and the
                        // finally block still closes the body.
                        if(token.errorCode.equals("0") && !TextUtils.isEmpty(token.accessToken)) {
                            if(token.accessToken.equals(loginManager.getLoginInfo().accessToken)) {
                                return;
                            }

                            // The new token is registered with the app's server as login type "2".
                            // Only after that succeeds are the openId, access token and refresh
                            // token saved locally.
                            apiService.registerOtherUser("2", token.accessToken, token.openId).enqueue(new ApiCallback<TaskResponse>() {
                                @Override
                                public void handleResponse(ApiResponse<TaskResponse> response) {
                                    if (response.isSuccessful()) {
                                        loginManager.saveLoginInfo("2", token.openId, token.accessToken, token.refreshToken);
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // The body is closed on every path, including the early return and a
                    // non-successful response.
                    response.body().close();
                }
            }
        });
    }

    @OnTextChanged(R.id.et_content)
    void onTextChange(int count) {
        // Shows the current text length as "N/255"; nothing here limits the text length.
        mTvCount.setText(mEtContent.length() + "/255");
    }

    @OnClick(R.id.iv_emoji)
    void onEmojiClick() {
        // The emoji button toggles the picker and mirrors its state in the button's selected flag.
        // Closing the picker this way reopens the keyboard.
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(true);
            mIvEmoji.setSelected(false);
        } else {
            showEmojiPicker();
            mIvEmoji.setSelected(true);
        }
        // In either case the sticker list is hidden, so the picker and the list are never left
        // showing together after this click.
        if(mRecycleView.isShown()) {
            mRecycleView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.et_content)
    void onEditClick() {
        // When the picker is already closed, hideEmojiPicker does nothing, so tapping the field
        // has no effect here.
        hideEmojiPicker(true);
    }

    @OnClick(R.id.tv_finish)
    void onFinishClick() {
        ScreenUtils.hideKeyboard(mEtContent);
        if (mEmojiPicker.isShown()) {
            hideEmojiPicker(false);
        }
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Emptiness is checked on the trimmed text, so whitespace alone is refused. submitComment
        // later sends the untrimmed text.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastMessage(this, "内容不能为空");
        } else {
            showProgressDialog(this);
            // A picked photo must be uploaded first to get a URL. With a sticker or no image,
            // photoUrl is already final and the comment is sent directly.
            if (hasPhoto) {
                uploadPhotoThenSubmit();
            } else {
                submitComment();
            }
        }
    }

    private void showEmojiPicker() {
        mEmojiPicker.openPicker();
    }

    /**
     * Does nothing when the picker is hidden. openInput decides whether the keyboard reappears
     * after the picker closes.
     */
    public void hideEmojiPicker(boolean openInput) {
        if (mEmojiPicker.isShown()) {
            if (openInput) {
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

        // 23 is the result code of the friend picker
        if (resultCode == 23 && data != null) {
            String friendId = data.getStringExtra("id");
            String friendName = data.getStringExtra("name");
            // Stored as "@name|id" so buildAtUserIds can match the visible name and extract the
            // id. Picking the same friend twice keeps a single entry, because the set ignores
            // duplicates.
            String atFriend = "@" + friendName + "|" + friendId;
            atFriendIds.add(atFriend);

            insertAtFriend("@" + friendName);
        } else {
            // Any other result, including a friend result without data, is handed to the image
            // selector so its gallery or camera request can complete.
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void insertAtFriend(String friendName) {
        // Inserts at the cursor. When getSelectionStart is -1 or past the end of the text, the
        // mention is appended instead.
        int start = mEtContent.getSelectionStart();
        Editable editable = mEtContent.getEditableText();
        // Only the name is coloured, not the two trailing spaces. For "@Ann" the string is "@Ann
        // " and the span covers 0 to 4. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or
        // after the name uncoloured.
        final SpannableString spanString = new SpannableString((friendName + "  "));
        ForegroundColorSpan readOnlySpan = new ForegroundColorSpan(Color.parseColor("#0071c7"));
        spanString.setSpan(readOnlySpan, 0, friendName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (start >= 0 && start <= editable.length()) {
            editable.insert(start, spanString);
        } else {
            editable.append(spanString);
        }

        Logger.event("pull", "###内容---" + mEtContent.getText().toString());
    }

    // ids of the mentioned friends still present in the text, each prefixed with ","
    private String buildAtUserIds() {
        String atUserIds = "";

        // Each stored mention counts only if its "@name" part still appears in the text, so
        // deleting a mention drops its id. With entries "@Tom|42" and "@Ann|7" and the text "hi
        // @Tom", the result is ",42". The order of several ids follows HashSet iteration, which is
        // unspecified.
        if (atFriendIds.size() != 0) {
            for (String friend : atFriendIds) {
                String content = mEtContent.getText().toString();
                String[] friends = friend.split("\\|");
                if (content.contains(friends[0])) {
                    atUserIds = atUserIds + "," + friends[1];
                }
            }
        }

        return atUserIds;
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
                // A path is accepted only when the file exists. Otherwise the image state is left
                // unchanged and no message is shown.
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        hasPhoto = true;
                        mImageContainer.setVisibility(View.VISIBLE);
                        photoPath = imagePath;
                        mPhotoImage.setVisibility(View.VISIBLE);
                        // The preview decodes the image resized to about 70 by 50 dp. Passing the
                        // old controller lets Fresco replace the current preview in place.
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file)).
                                setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(mPhotoImage.getContext(), 70.0F),
                                        DensityUtils.dpToPx(mPhotoImage.getContext(), 50.0F))).
                                build();
                        DraweeController controller = Fresco.newDraweeControllerBuilder().
                                setOldController(mPhotoImage.getController()).setImageRequest(request).
                                build();
                        mPhotoImage.setController(controller);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToastMessage(MessageFrommeAddCommentActivity.this, "选取图片失败");
            }
        });
    }

    @OnClick(R.id.add_comment_del_image)
    void onClickDelImage() {
        // photoPath is left as is, but with hasPhoto false it is no longer uploaded.
        photoUrl = "";
        hasPhoto = false;
        mImageContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_comment_simple_draweeview)
    void onClickScanImage() {
        // The preview click always opens photoPath, and picking a sticker does not change that
        // field.
        IntentRouter.openLocalImage(this, photoPath);
    }

    private void showProgressDialog(Context context) {
        // A new dialog is created on each submit and replaces the previous reference. Touches
        // outside it do not close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在发表评论，请稍后");
        VdsAgent.showDialog(progressDialog);
    }

    public void submitComment() {
        String content = mEtContent.getText().toString();
        String idfaadfa = ScreenUtils.getDeviceId(App.getInstance());

        // The parent id chooses a default call. The type checks below replace that call for types
        // "1", "2" and "3", so the default is used only for any other type or none.
        if (TextUtils.isEmpty(commentParentId)) {
            submitCall = apiService.createReply(articleId, content, buildAtUserIds(), photoUrl, idfaadfa);
        } else {
            submitCall = apiService.createReplyToParent(articleId, commentParentId, content, buildAtUserIds(), photoUrl, idfaadfa);
        }


        // the comment type picks the endpoint
        if("1".equals(commentType)) {
            submitCall = apiService.createReplyToParent(articleId, commentParentId, content, buildAtUserIds(), photoUrl, idfaadfa);
        } else if("2".equals(commentType)) {
            submitCall = apiService.replyToCommentWithParent(articleId, commentParentId, content, buildAtUserIds(), photoUrl, idfaadfa);
        } else if("3".equals(commentType)) {
            // Type "3" posts a form map instead. The dataurl key is added only when an image URL
            // exists.
            Map<String, String> parmas = new HashMap<>();
            parmas.put("postid", articleId);
            parmas.put("parentid", commentParentId);
            parmas.put("atuserids", buildAtUserIds());
            parmas.put("content", content);
            parmas.put("idfaadfa", idfaadfa);

            if(!TextUtils.isEmpty(photoUrl)) {
                parmas.put("dataurl", photoUrl);
            }

            submitCall = apiService.replyToCommentCircleResult(parmas);
        }

        // The right menu stays disabled until the end of the response handler, which re-enables
        // it.
        getRightMenu().setEnabled(false);

        submitCall.enqueue(new ApiCallback<ScoreResultResponse>() {
            @Override
            public void handleResponse(ApiResponse<ScoreResultResponse> response) {

                // The dialog is dismissed before any branch, so it closes on success and on
                // failure.
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // A score toast and a LoginEvent appear only when the server returns a score
                    // result. TextHolder with the article id is posted on every success, before
                    // the screen closes.
                    if (response.getData() != null && ((response.getData().scoreResult) != null)) {
                        ToastUtils.showScoreChangeToast(MessageFrommeAddCommentActivity.this, response.getData().scoreResult);
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    EventBus.getDefault().post(new TextHolder(articleId));
                    finish();
                } else {
                    // A retryable failure sends the user to login instead of retrying. Other
                    // failures show the server's message and keep the screen open.
                    if (response.isRetryable()) {
                        IntentRouter.openLogin(MessageFrommeAddCommentActivity.this);
                    } else {
                        ToastUtils.showToastMessage(MessageFrommeAddCommentActivity.this, response.getErrorMessage());
                    }
                }
                getRightMenu().setEnabled(true);
            }

        });
    }

    private void uploadPhotoThenSubmit() {
        // The file at photoPath is sent as image/jpeg whatever its real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(photoPath));
        uploadCall = apiService.uploadImage(requestBody, "");
        uploadCall.enqueue(new ApiCallback<ImageInfo>() {
            @Override
            public void handleResponse(ApiResponse<ImageInfo> response) {
                // Success needs response data whose state is "SUCCESS". The returned URL then
                // replaces photoUrl, and submitComment posts with it while the dialog stays open
                // across both calls. Any other result closes the dialog and shows a toast.
                if (response != null && response.getData() != null && "SUCCESS".equals(response.getData().state)) {
                    photoUrl = response.getData().url;
                    submitComment();
                } else {
                    progressDialog.dismiss();
                    ToastUtils.showToastMessage(MessageFrommeAddCommentActivity.this, "评论失败，请稍后重试");
                }
            }
        });
    }

    @OnClick(R.id.onfire_emotion)
    void onClick() {
        // When the sticker list is hidden, the keyboard is closed, the emoji picker is hidden at
        // once, and the list appears 150 ms later.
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

        // Every click rebuilds the single-row horizontal layout and fetches all stickers again,
        // even when the list is already visible.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL);

        mRecycleView.setLayoutManager(staggeredGridLayoutManager);

        apiService.getAllEmotions().enqueue(new ApiCallback<ThumbListResponse>() {
            @Override
            public void handleResponse(ApiResponse<ThumbListResponse> response) {
                // Only a successful response passes new items to the adapter. A failed one leaves
                // the adapter untouched.
                if(response.isSuccessful()) {
                    emotionAdapter.setItems(response.getData().data);
                }
            }
        });
    }
}
