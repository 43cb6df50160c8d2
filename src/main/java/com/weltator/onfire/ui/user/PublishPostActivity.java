/*
 * Builds and sends a post made of a title, emoji-capable text, inline images, an optional recorded
 * voice clip, @ mentions and a target topic. A picked image goes into the content as a "
 * {{path|width|height}} " marker, which is shown as an image span. Publishing runs a chain of
 * async calls: the voice file uploads first if there is one, then uploadNextImage uploads one
 * local image at a time and swaps its marker for the returned url. Once no local image is left,
 * submitPost sends the post. The fields content, the uploaded lists and publishEnabled carry state
 * between these callbacks, and EventBus events set or clear the voice flag.
 */
package com.weltator.onfire.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.App;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.ImageMeta;
import com.weltator.onfire.model.TopicResponse;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.CommentEvent;
import com.weltator.onfire.event.LongHolder;
import com.weltator.onfire.event.RefreshEvent;
import com.weltator.onfire.emoji.EmojiPickerView;
import com.weltator.onfire.emoji.EmojiconEditText;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.sw926.imagefileselector.ImageFileSelector;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;

public class PublishPostActivity extends ToolbarActivity {

    /**
     * This field and apiService are filled only by the inject call in onCreate, so both are null
     * until that call runs.
     */
    @Inject AppSettings appSettings;
    @Bind(R.id.publish_post_title)
    EmojiconEditText mTitleEdit;   // 标题
    @Bind(R.id.publish_post_content)
    EmojiconEditText mContentEdit;  // 内容
    @Bind(R.id.publish_post_take_photo)
    ImageView mTakePhotoImage; // 拍照
    @Bind(R.id.publish_post_photo)
    ImageView mPhotoImage;  // 照片
    @Bind(R.id.publish_post_at)
    ImageView mAtImage;  //at
    @Bind(R.id.publish_post_emoji_picker_one)
    EmojiPickerView mContentPickerView;
    @Bind(R.id.publish_post_emoji_picker_two)
    EmojiPickerView mTitlePickerView;
    @Bind(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @Bind(R.id.add_voice)
    ImageView mAddVoice;
    @Bind(R.id.send_post_last_name)
    TextView mLastNameText;
    @Bind(R.id.send_post_last_thumb)
    SimpleDraweeView mLastThumbImg;
    @Bind(R.id.send_post_last_container)
    ViewGroup mLastTopicContianer;

    private ImageFileSelector imageSelector;
    /**
     * Set by the title's focus listener. toggleEmojiPicker reads it to decide which picker opens.
     */
    private boolean titleFocused = false;
    private Activity activity;
    /**
     * Holds a copy of the content text taken in publish. Image uploads rewrite this copy, and
     * submitPost sends it, so edits made in the field during upload are not included.
     */
    private String content = "";

    @Inject ApiService apiService;
    /**
     * Set true at the start of each publish and false when an upload fails. uploadNextImage stops
     * as soon as it is false.
     */
    private boolean publishEnabled = true;  // 是否允许提交请求
    private ProgressDialog progressDialog;

    /**
     * These three hold the url, width and height of each uploaded image, comma-joined in upload
     * order. Each value ends with a comma that submitPost trims.
     */
    private String uploadedUrls = "";
    private String uploadedWidths = "";
    private String uploadedHeights = "";

    /**
     * Set by the LongHolder event and cleared by RefreshEvent. It decides whether publish uploads
     * the cached voice file first.
     */
    private boolean hasVoice = false;
    private long voiceDuration = 0;
    /**
     * Only the latest call of the chain is kept, so onDestroy can cancel only the step that is
     * currently in flight.
     */
    private Call pendingCall;   // 异步请求

    private Set<String> atUserTags = new HashSet<>();   // Tag|FriendId
    private String voiceUrl = "";

    /**
     * Topic fields start empty. onCreate and the topic-picker result replace them, and
     * loadDefaultTopic fills topicId when none was passed in.
     */
    private String topicId = "";
    private String topicName = "";
    private String topicThumb = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);

        // Binding must happen before the attach calls below, because they use the bound edits and
        // the layout root.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        activity = this;
        mContentPickerView.attach(this, mLayoutRoot, mContentEdit);
        mTitlePickerView.attach(this, mLayoutRoot, mTitleEdit);
        imageSelector = new ImageFileSelector(this);
        imageSelector.setQuality(20);
        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setText("发布");
        getRightMenu().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Missing extras come back as null. Id and name are turned into empty strings so
        // submitPost never sends a null topic id. topicThumb may stay null, and showLastTopic
        // skips a null thumb.
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("name");
        topicThumb = getIntent().getStringExtra("thumb");
        if (topicId == null) {
            topicId = "";
        }
        if (topicName == null) {
            topicName = "";
        }
        showLastTopic(topicName, topicThumb);
        // Injection must run before setupListeners, because loadDefaultTopic inside it calls
        // apiService.
        AppComponentProvider.getComponent().inject(this);
        setupListeners();
        // The toolbar back button goes through the same unsaved-content check as the system back
        // key.
        leftMenu.setOnClickListener(this::onFinishClick);
    }

    final void onFinishClick(View v) {
        // Only the content field counts as unsaved work. A screen with just a title filled in
        // closes at once.
        if (!TextUtils.isEmpty(mContentEdit.getText().toString())) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void setupListeners() {
        if (TextUtils.isEmpty(topicId)) {
            loadDefaultTopic();
        }

        mLastTopicContianer.setOnClickListener(view -> IntentRouter.openTopicList(activity));
        imageSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String imgPath) {
                if (!TextUtils.isEmpty(imgPath)) {

                    File imageFile = new File(imgPath);
                    if (imageFile.exists()) {
                        int index = mContentEdit.getSelectionStart(); // 获取光标所在位置
                        Editable editable = mContentEdit.getEditableText();

                        // The image span is given explicit bounds so it fills the text width
                        // instead of the bitmap's own size.
                        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath());
                        ImageSpan imageSpan = new ImageSpan(PublishPostActivity.this, bmp);
                        // The width is the screen width less 36dp, and the height keeps the aspect
                        // ratio in integer math. Example: a 1080px screen at density 3 gives 1080
                        // - 108 = 972, and an 800x600 bitmap then gets a height of 972 * 600 / 800
                        // = 729.
                        int width = ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 36);
                        imageSpan.getDrawable().setBounds(0, 0, width, width * bmp.getHeight() / bmp.getWidth());
                        // 将选择的图片追加到EditText中光标所在位置
                        String str = " {{" + imageFile.getPath() + "|" + bmp.getWidth() + "|" + bmp.getHeight() + "}} ";
                        // The marker carries path, width and height between braces so later steps
                        // can split them back out. The span runs from 1 to length - 1, so the
                        // surrounding spaces stay plain text and the image covers only the marker.
                        SpannableString ss = new SpannableString(str);
                        ss.setSpan(imageSpan, 1, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The image is appended when there is no cursor (-1) or the cursor is at
                        // or past the end; otherwise it is inserted at the cursor.
                        if (index < 0 || index >= editable.length()) {
                            editable.append(ss);
                        } else {
                            editable.insert(index, ss);  // 将图片显示到光标所在位置
                        }
                        Logger.event("pull", "插入的信息：" + mContentEdit.getText().toString() + "drawable----" + mContentEdit.getWidth());
                    }

                }
            }


            @Override
            public void onError() {
                Logger.event("pull", "插入的图片：");

            }
        });

        // Focusing either field hides the other field's picker without bringing up the keyboard.
        // The title listener also records the focus for toggleEmojiPicker.
        mTitleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideContentPicker(false);
                titleFocused = hasFocus;
            }
        });

        mContentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideTitlePicker(false);

            }
        });

        getRightMenu().setOnClickListener(view -> publish());
        // The content field is focused before the friend list opens. The chosen name comes back
        // through onActivityResult and is inserted at the content cursor.
        mAtImage.setOnClickListener(view -> {
            mContentEdit.requestFocus();
            IntentRouter.openAtFriends(activity);
        });
    }

    /**
     * Each attempt resets the upload state. Content is read again from the field, so after a
     * failure every image, including ones already uploaded, is sent again.
     */
    void publish() {
        publishEnabled = true;
        uploadedUrls = "";
        uploadedWidths = "";
        uploadedHeights = "";
        if (TextUtils.isEmpty(mTitleEdit.getText().toString())) {
            ToastUtils.showToastMessage(this, "标题不能为空");
        } else {
            content = mContentEdit.getText().toString();
            // Without a voice clip, hasInvalidImageTags must be false for publishing to go on.
            // Empty content gives true and is refused, while normal text gives false.
            boolean invalid = hasInvalidImageTags();
            if (invalid && !hasVoice) {
                ToastUtils.showToastMessage(this, "请写点啥或说句话吧");
            } else {
                showProgressDialog(mContentEdit.getContext());
                if (hasVoice) {
                    uploadVoice();
                } else {
                    uploadNextImage();
                }
            }
        }
    }

    private void uploadVoice() {
        // The voice is always read from the fixed onfire.aac file in the cache directory, the same
        // file that submitPost deletes after a successful post.
        File file = new File(this.activity.getCacheDir(), "onfire.aac");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), file);
        Map<String, okhttp3.RequestBody> params = new HashMap<String, okhttp3.RequestBody>();
        // The key closes the part name's quote and adds a filename attribute. Where the key is
        // written into a quoted form-data name, the part then also carries the file name.
        params.put("upfile\";filename=\"" + file.getName(), body);
        pendingCall = apiService.uploadVoice(params);
        pendingCall.enqueue(new ApiCallback<ImageMeta>() {
            @Override
            public void handleResponse(ApiResponse<ImageMeta> result) {
                // Only a data state of "SUCCESS" lets the chain go on to the images. Any other
                // result stops it, re-enables the menu and sets publishEnabled to false.
                if (result != null && result.getData() != null && "SUCCESS".equals(result.getData().state)) {
                    voiceUrl = result.getData().url;
                    uploadNextImage();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    getRightMenu().setEnabled(true);
                    publishEnabled = false;
                    ToastUtils.showToast("发帖失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Splitting on {{ and }} makes marker bodies and plain text alternate as segments. The method
     * returns false as soon as a non-empty segment does not split into exactly three parts on "|",
     * and true otherwise, including when no segment is non-empty. Examples: "" gives true, "hi"
     * gives false, and " {{p|1|2}} " gives false at its leading " " segment.
     */
    private boolean hasInvalidImageTags() {
        String[] strings = content.split("\\{\\{|\\}\\}");
        List<String> imageTags = new ArrayList<>();
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                String[] splits = str.split("\\|");
                if (splits.length != 3) {
                    return false;
                }
                File file = new File(splits[0]);
                if (file.exists()) {
                    imageTags.add(str);
                }
            }

        }
        return true;
    }

    /**
     * Each pass rescans content and uploads only the first marker whose path is an existing file.
     * The upload callback calls back here, so images go one at a time in text order, and
     * submitPost runs once none are left.
     */
    private void uploadNextImage() {
        // The publish menu stays disabled for the whole chain. Only the failure paths turn it back
        // on.
        getRightMenu().setEnabled(false);
        if (!publishEnabled) {
            return;
        }
        String[] strings = content.split("\\{\\{|\\}\\}");
        List<String> imageTags = new ArrayList<String>();
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                String[] splits = str.split("\\|");
                // Segments without exactly three parts are plain text and are skipped here,
                // whereas hasInvalidImageTags returns on them.
                if (splits.length != 3) continue;
                File file = new File(splits[0]);
                if (file.exists()) {
                    imageTags.add(str);
                }
            }

        }
        if (imageTags.size() != 0) {
            String tag = imageTags.get(0);
            String[] parts = tag.split("\\|");
            uploadImage(new File(parts[0]), tag, parts[1], parts[2]);
        }

        if (imageTags.size() == 0) {
            submitPost();
        }

    }

    /**
     * The whole marker body (path|width|height) is sent as the md5 form field, together with the
     * separate width and height parts and the file itself.
     */
    private void uploadImage(File file, String tag, String w, String h) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("md5", tag);
        builder.addFormDataPart("width", w);
        builder.addFormDataPart("height", h);
        builder.addFormDataPart("pos", "0");
        builder.addFormDataPart("upfile", file.getName(), body);
        okhttp3.MultipartBody requestBody = builder.build();
        pendingCall = apiService.uploadImageBody(requestBody);
        pendingCall.enqueue(new ApiCallback<ImageMeta>() {
            @Override
            public void handleResponse(ApiResponse<ImageMeta> result) {
                if (result != null && result.getData() != null && "SUCCESS".equals(result.getData().state)) {
                    // The returned md5 is the text replaced in content, with url|width|height put
                    // in its place. A remote url is not an existing local path, so the next pass
                    // moves on to the next image.
                    String md5Old = result.getData().md5;
                    String url = result.getData().url + "|" + result.getData().width + "|" + result.getData().height;
                    content = content.replace(md5Old, url);
                    uploadedUrls += result.getData().url + ",";
                    uploadedWidths += result.getData().width + ",";
                    uploadedHeights += result.getData().height + ",";

                    // The chain continues only while publishEnabled is still true.
                    if (publishEnabled) {
                        uploadNextImage();
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    getRightMenu().setEnabled(true);
                    publishEnabled = false;
                    ToastUtils.showToast("发帖失败，请稍后重试");
                }
            }

        });

    }

    private void submitPost() {
        String title = mTitleEdit.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("topicid", topicId);
        // Trailing commas are trimmed, so "u1,u2," becomes "u1,u2". With no images, all three
        // values stay empty strings.
        if (uploadedUrls.endsWith(",")) {
            uploadedUrls = uploadedUrls.substring(0, uploadedUrls.lastIndexOf(","));
        }
        if (uploadedWidths.endsWith(",")) {
            uploadedWidths = uploadedWidths.substring(0, uploadedWidths.lastIndexOf(","));
        }
        if (uploadedHeights.endsWith(",")) {
            uploadedHeights = uploadedHeights.substring(0, uploadedHeights.lastIndexOf(","));
        }

        // duration and voiceurl are sent only when a voice clip was uploaded earlier in this
        // chain.
        if (hasVoice) {
            params.put("duration", "" + voiceDuration);
            params.put("voiceurl", voiceUrl);
        }

        String idfaadfa = ScreenUtils.getDeviceId(App.getInstance());
        params.put("idfaadfa", idfaadfa);
        Logger.event("pull", "devcieId-设备号-" + idfaadfa);
        params.put("urls", uploadedUrls);
        params.put("widths", uploadedWidths);
        params.put("heights", uploadedHeights);
        params.put("atuserids", buildAtUserIds());
        Logger.event("pull", "@@@@" + buildAtUserIds());
        pendingCall = apiService.createPost(params);
        pendingCall.enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                // On success the activity sets its result, posts a CommentEvent, finishes, clears
                // the stored voice flag and deletes the cached voice file. On failure it
                // re-enables the menu so the user can tap again.
                if (response.isSuccessful()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    activity.setResult(RESULT_OK);
                    EventBus.getDefault().post(new CommentEvent());
                    activity.finish();
                    ToastUtils.showToast("发布帖子成功");
                    appSettings.saveHasVoice(false, 0L);
                    File cacheDir = activity.getCacheDir();
                    File file = new File(cacheDir.getPath(), "onfire.aac");
                    file.delete();

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    getRightMenu().setEnabled(true);
                    ToastUtils.showToast("发布失败，请稍后重试");
                }
            }
        });

    }

    private String buildAtUserIds() {
        String ids = "";
        if(atUserTags.size() == 0){
            return ids;
        }
        for (String atTag : atUserTags) {
            String content = mContentEdit.getText().toString();
            String[] split = atTag.split("\\|");
            if(content.contains(split[0])){
                ids += "," + split[1];
            }
        }
        return ids;
    }

    /**
     * Opens the picker of whichever field last had focus according to titleFocused, defaulting to
     * the content picker.
     */
    private void toggleEmojiPicker() {
        if (titleFocused) {
            mTitlePickerView.openPicker();
        } else {
            mContentPickerView.openPicker();
        }
    }

    @OnClick(R.id.publish_post_photo)
    void onPhotoClick() {
        mContentEdit.requestFocus();
        imageSelector.selectImage(this);
    }

    @OnClick(R.id.publish_post_take_photo)
    void onTakePhotoClick() {
        // The camera opens only after CAMERA permission is granted. A denial does nothing.
        requestPermissions("需要照相权限,请点击允许", new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                mContentEdit.requestFocus();
                imageSelector.takePhoto(PublishPostActivity.this);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);

    }

    /**
     * Does nothing unless the picker is showing. With force, it also shows the keyboard for that
     * field, which is how tapping a field swaps its picker for the keyboard. The title and content
     * click handlers force only their own field's picker.
     */
    public void hideContentPicker(boolean force) {
        if (mContentPickerView.isShown()) {
            if (force) {
                mContentPickerView.hidePicker();
                ScreenUtils.showKeyboard(mContentEdit);
            } else {
                mContentPickerView.hidePicker();
            }
        }
    }

    public void hideTitlePicker(boolean force) {
        if (mTitlePickerView.isShown()) {
            if (force) {
                mTitlePickerView.hidePicker();
                ScreenUtils.showKeyboard(mTitleEdit);
            } else {
                mTitlePickerView.hidePicker();
            }
        }
    }

    @OnClick(R.id.publish_post_emoji)
    void showEmoji() {
        toggleEmojiPicker();
    }

    @OnClick(R.id.publish_post_title)
    void onTitleClick() {
        hideContentPicker(false);
        hideTitlePicker(true);
    }

    @OnClick(R.id.publish_post_content)
    void onContentClik() {
        hideContentPicker(true);
        hideTitlePicker(false);
    }

    /**
     * Hides the keyboard through the content field and closes both pickers without showing a
     * keyboard again.
     */
    @OnClick(R.id.publish_post_finish)
    void closeEmoji() {
        ScreenUtils.hideKeyboard(mContentEdit);
        hideContentPicker(false);
        hideTitlePicker(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77: a topic was picked; result 23: a friend was picked for an @ mention
        if (requestCode == 77 && data != null) {
            // A picked topic replaces the one passed in or loaded by loadDefaultTopic.
            topicId = data.getStringExtra("id");
            topicName = data.getStringExtra("name");
            topicThumb = data.getStringExtra("thumb");
            showLastTopic(topicName, topicThumb);
        } else if (resultCode == 23 && data != null) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            // The tag keeps the id next to the displayed name, so buildAtUserIds can later match
            // the visible text to an id.
            String atTag = "@" + name + "|" + id;
            atUserTags.add(atTag);
            insertAtMention("@" + name);


        } else {
            // Any other result, including image picks and camera shots, is passed to the selector,
            // which reports back through the callback set in setupListeners.
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the name is coloured; the two trailing spaces stay plain, and the exclusive span does
     * not spread onto text typed after it. Unlike the image insert, a cursor equal to the length
     * inserts at the end, which gives the same text as appending.
     */
    private void insertAtMention(String name) {
        int index = mContentEdit.getSelectionStart(); // 获取光标所在位置
        Editable editable = mContentEdit.getEditableText();
        SpannableString ss = new SpannableString(name + "  ");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (index < 0 || index > editable.length()) {
            editable.append(ss);
        } else {
            editable.insert(index, ss);
        }
        Logger.event("pull", "###" + "内容---" + mContentEdit.getText().toString());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selector's saved state and permission results are forwarded here and below, so it
        // can finish a pick that spans activity recreation or a permission prompt.
        imageSelector.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageSelector.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imageSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showProgressDialog(Context context) {
        // A new dialog is created for each publish. The failure paths, the success path and
        // onDestroy each dismiss whichever dialog is current.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在发表帖子请稍后");
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * EventBus delivers LongHolder here while the activity is registered. Its value becomes the
     * voice duration that submitPost sends.
     */
    public void onEvent(LongHolder holder) {
        this.voiceDuration = holder.value;
        this.hasVoice = true;
        mAddVoice.setImageResource(R.drawable.posts_audio_yes);

    }

    /**
     * Clears the voice flag so publish skips the voice upload. voiceDuration keeps its old value
     * but is sent only when hasVoice is true.
     */
    public void onEvent(RefreshEvent refreshEvent) {
        this.hasVoice = false;
        mAddVoice.setImageResource(R.drawable.posts_audio);
    }

    @Override
    protected void onDestroy() {
        // Cancels only the latest request of the chain, unregisters to match the register in
        // onCreate, and clears the stored voice flag as a successful post does.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        EventBus.getDefault().unregister(this);
        appSettings.saveHasVoice(false, 0L);

    }

    @OnClick(R.id.add_voice)
    void onClickAddVoice() {
        IntentRouter.openAddVoice(this);
    }

    private void showExitDialog() {
        Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The dialog is the screen width less 60dp wide and a fixed 140dp tall.
        window.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60), DensityUtils.dpToPx(activity, 140));
        dialog.setCanceledOnTouchOutside(true);
        VdsAgent.showDialog(dialog);
        TextView enterView = (TextView) dialog.findViewById(R.id.black_user_enter);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView cancelView = (TextView) dialog.findViewById(R.id.black_user_cancel);
        titleView.setText("帖子还未发布，是否退出编辑？");
        enterView.setText("确定");

        // Confirming closes the screen without keeping the draft.
        enterView.setOnClickListener(view -> {
            dialog.dismiss();
            activity.finish();
        });
        cancelView.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        // The same content-only check as onFinishClick, so both back paths behave alike.
        if (!TextUtils.isEmpty(mContentEdit.getText().toString())) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs only when no topic id was passed in. It fills topicId and the label from the server's
     * last topic but leaves topicName and topicThumb unchanged. A failed response changes nothing,
     * so topicId stays empty.
     */
    private void loadDefaultTopic() {
        apiService.getLastTopic().enqueue(new ApiCallback<TopicResponse>() {
            @Override
            public void handleResponse(ApiResponse<TopicResponse> response) {
                if (response.isSuccessful()) {
                    TopicsResponse.Topic topic = response.getData().data;
                    topicId = topic.id;
                    showLastTopic(topic.name, topic.thumb);
                }
            }
        });
    }

    private void showLastTopic(String name, String thumb) {
        // The colour starts at 6, the length of the fixed prefix, so only the topic name is
        // highlighted. An empty or null thumb leaves the current image unchanged.
        SpannableString s = new SpannableString("将发表于: " + name);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#0071c7")), 6, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLastNameText.setText(s);
        if (!TextUtils.isEmpty(thumb)) {
            mLastThumbImg.setImageURI(Uri.parse(thumb));
        }
    }
}
