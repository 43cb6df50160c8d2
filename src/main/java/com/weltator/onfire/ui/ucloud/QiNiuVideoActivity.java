/*
 * Broadcasts the device camera live with the Qiniu streaming SDK while showing room details, a
 * comment feed and a viewer count. onCreate reads the stream ID and stream JSON from the intent,
 * binds views, injects the ApiService, then builds the streaming profile and manager before
 * loading room details. A successful room-detail load fetches the first comments, whose reply
 * starts a three-second poll for new comments and the viewer count; both requests depend on
 * videoId and lastCommentTime set by earlier replies. SDK state changes restart streaming or
 * report status "1", destroying the activity reports "4" and stops polling, and pressing back asks
 * for confirmation before finishing.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.CommentPage;
import com.weltator.onfire.model.FollowStatusResponse;
import com.weltator.onfire.model.LiveResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.IMMListenerRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuVideoActivity extends BaseActivity implements StreamingStateChangedListener {

	@Inject
	ApiService apiService;

	@Bind(R.id.ucloud_video_icon)
	SimpleDraweeView mVideoImage;
	@Bind(R.id.ucloud_video_title)
	TextView mVideoTitle;
	@Bind(R.id.ucloud_video_name)
	TextView mVideoName;
	@Bind(R.id.ucloud_video_count)
	TextView mVideoCount;
	@Bind(R.id.video_data_container)
	RelativeLayout mDataContainer;
	@Bind(R.id.video_camera)
	ImageView mCameraSwitch;
	@Bind(R.id.ucloud_say)
	EditText mSayText;
	@Bind(R.id.ucloud_comment_list)
	ListView mCommentListView;
	@Bind(R.id.content)
	IMMListenerRelativeLayout mRootView;
	@Bind(R.id.qi_niu_bottom_container)
	ViewGroup mBottomContainer;
	@Bind(R.id.qi_niu_bottom_chat)
	ImageView mChatImg;
	@Bind(R.id.qi_niu_bottom_close)
	ImageView mCloseImg;

	/**
	 * Same object as this, kept so anonymous callbacks can pass it as a Context.
	 */
	private Activity activity;
	private MediaStreamingManager streamingManager;
	private StreamingProfile streamingProfile;
	private String streamId;
	private UCloudCommentAdapter commentAdapter;
	private CameraSwitcher cameraSwitcher;
	/**
	 * Index into the device's cameras; starts at 0 and only CameraSwitcher changes it.
	 */
	private int cameraIndex;
	/**
	 * Null until startPolling runs, which happens only after the first comment reply.
	 */
	private ScheduledExecutorService pollExecutor;
	/**
	 * Set in onDestroy so a comment reply arriving later does not start a new poller.
	 */
	private boolean destroyed;

	/**
	 * Empty until room details load; every comment request sends it, so comment calls made earlier
	 * would send an empty ID.
	 */
	private String videoId = "";
	/**
	 * Creation time in whole seconds of the newest comment seen so far, sent as the cursor for the
	 * next comment request.
	 */
	private String lastCommentTime = "";
	private String streamJson = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiniu_video);
		streamId = getIntent().getStringExtra("streamId");
		streamJson = getIntent().getStringExtra("stream");
		// Views must be bound before setupCamera, which sets listeners on mCameraSwitch, mRootView
		// and mChatImg.
		ButterKnife.bind(this);
		// Injection has to precede setupViews, whose loadVideoInfo call uses apiService straight
		// away.
		AppComponentProvider.getComponent().inject(this);
		activity = this;
		setupCamera();
		setupViews();
	}

	private void setupCamera() {
		cameraSwitcher = new CameraSwitcher();
		AspectFrameLayout afl = (AspectFrameLayout) findViewById(R.id.cameraPreview_afl);
		afl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);

		GLSurfaceView cameraPreviewView = (GLSurfaceView) findViewById(R.id.cameraPreview_surfaceView);

		streamingProfile = new StreamingProfile();
		try {
			// If the JSON fails to parse, only the stack trace is printed; the profile keeps no
			// stream and setup continues.
			JSONObject streamJSON = new JSONObject(streamJson);
			StreamingProfile.Stream stream = new StreamingProfile.Stream(streamJSON);
			streamingProfile.setStream(stream);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		streamingProfile.setVideoQuality(20)
				.setAudioQuality(11)
				.setEncodingSizeLevel(1)
				.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);

		// Here to initiate MediaStreamingManager and bind it to the input surface.
		CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
		cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
				.setContinuousFocusModeEnabled(true)
				.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
				.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

		streamingManager = new MediaStreamingManager(this, afl, cameraPreviewView,
				AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
		// prepare receives the camera setting and the finished profile, so quality and stream
		// settings must be applied before this call.
		streamingManager.prepare(cameraStreamingSetting, streamingProfile);
		streamingManager.setStreamingStateListener(this);
		mCameraSwitch.setOnClickListener(VideoCloseClickListener.create(this));
		// Reverses onChatClick once the keyboard hides: the input is hidden and the bottom bar
		// comes back.
		mRootView.setImmListener(new IMMListenerRelativeLayout.ImmStateListener() {
			@Override
			public void onKeyboardStateChanged(boolean isShow) {
				if (!isShow) {
					mSayText.setVisibility(View.GONE);
					mBottomContainer.setVisibility(View.VISIBLE);
				}
			}
		});
		mChatImg.setOnClickListener(VideoOtherClickListener.create(this));
	}

	// Cycles to the next available camera.
	private class CameraSwitcher implements Runnable {
		@Override
		public void run() {
			// With two cameras the index alternates 1, 0, 1, ...; each value is matched against
			// the ordinals of the back and front facing IDs, and any value matching neither
			// selects the third facing.
			cameraIndex += 1;
			cameraIndex %= CameraStreamingSetting.getNumberOfCameras();

			CameraStreamingSetting.CAMERA_FACING_ID facingId;
			if (cameraIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
				facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
			} else if (cameraIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
					.ordinal()) {
				facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
			} else {
				facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
			}
			streamingManager.switchCamera(facingId);
		}
	}

	final void onCameraSwitchClick(View v) {
		// The switch runs 100 ms later through the view's message queue, so it executes on the UI
		// thread.
		mCameraSwitch.postDelayed(cameraSwitcher, 100);
	}

	private void onChatClick(View v) {
		mBottomContainer.setVisibility(View.GONE);
		mSayText.setVisibility(View.VISIBLE);
		mSayText.requestFocus();
		// The keyboard is requested 150 ms after the field is made visible and focused, not in the
		// same pass.
		mChatImg.postDelayed(new Runnable() {
			@Override
			public void run() {
				ScreenUtils.showKeyboard(mSayText);
			}
		}, 150);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause keep the streaming manager in step with the activity's foreground
		// state.
		streamingManager.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		streamingManager.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The end status "4" is sent before the poller stops; the reply is ignored.
		sendStreamStatus("4");
		destroyed = true;
		if (pollExecutor != null) {
			// By default a ScheduledExecutorService cancels periodic tasks on shutdown, so no
			// further polls run after this.
			pollExecutor.shutdown();
		}
		streamingManager.destroy();
	}

	@Override
	public void onStateChanged(StreamingState streamingState, Object extra) {
		Logger.event("pull", "---------------------" + streamingState);
		switch (streamingState) {
			// READY and SHUTDOWN both call startStreaming on a new thread, keeping the call off
			// the thread delivering this callback; other states are only logged.
			case READY:
				new Thread(new Runnable() {
					@Override
					public void run() {
						streamingManager.startStreaming();
					}
				}).start();
				break;
			case STREAMING:
				// Reports status "1" to the server each time the SDK enters the streaming state.
				sendStreamStatus("1");
				break;
			case SHUTDOWN:
				new Thread(new Runnable() {
					@Override
					public void run() {
						streamingManager.startStreaming();
					}
				}).start();

				break;
		}
	}

	private void setupViews() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The adapter is set before loadVideoInfo because that chain ends by adding comments to
		// it.
		commentAdapter = new UCloudCommentAdapter();
		mCommentListView.setAdapter(commentAdapter);
		loadVideoInfo();
		mCloseImg.setOnClickListener(VideoExtraClickListener.create(this));
		mSayText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean finished = false;
				// Only the send action posts the comment and returns true to consume it; any other
				// action returns false and gets the default handling.
				if (EditorInfo.IME_ACTION_SEND == actionId) {
					sendComment();
					finished = true;
				}
				return finished;
			}
		});
	}

	private void onEndClick(View v) {
		showEndDialog();
	}

	private void loadVideoInfo() {
		apiService.getLiveDetail(streamId).enqueue(new ApiCallback<LiveResponse>() {

			@Override
			public void handleResponse(ApiResponse<LiveResponse> response) {
				// On failure nothing more happens, so the comment load and polling never start.
				if (response.isSuccessful()) {
					mDataContainer.setVisibility(View.VISIBLE);
					LiveResponse.LiveRoom room = response.getData().data;
					// The thumbnail is requested at 70 dp by 70 dp and only when the URL string is
					// non-empty.
					if (!TextUtils.isEmpty(room.thumb)) {
						mVideoImage.setImageURI(ImageUtils.toSizedUri(room.thumb, DensityUtils.dpToPx(activity, 70), DensityUtils.dpToPx(activity, 70)));
					}
					videoId = room.id;
					mVideoTitle.setText(room.name);
					mVideoName.setText(room.userInfo.screenName);
					mVideoCount.setText(room.usercount);

					// Comments are loaded only now because they need the videoId set just above.
					loadInitialComments();
				}
			}
		});
	}

	private void pollNewComments() {
		// The cursor becomes "0" if it is still empty here, which happens when the first comment
		// load returned nothing.
		if (TextUtils.isEmpty(lastCommentTime)) {
			lastCommentTime = "0";
		}

		apiService.getLatestComments("5", videoId, lastCommentTime).enqueue(
				new ApiCallback<CommentPage>() {
					@Override
					public void handleResponse(ApiResponse<CommentPage> response) {
						if (response.isSuccessful()) {
							if (response.getData().data.size() != 0) {
								// Element 0 gives the new cursor before the list is reversed; for
								// example a creation time of 5,250 ms becomes "5". Reversing puts
								// that element last, so it is appended at the bottom of the list
								// the view scrolls to.
								lastCommentTime = "" + response.getData().data.get(0).createTime.getTime() / 1000;
								Collections.reverse(response.getData().data);
								commentAdapter.addComments(response.getData().data);
								mCommentListView.smoothScrollToPosition(mCommentListView.getCount() - 1);
							}
						}
					}
				});
	}

	private void loadInitialComments() {
		// The first request sends the cursor as it stands, an empty string, unlike
		// pollNewComments, which substitutes "0".
		apiService.getCommentListType9("5", videoId, lastCommentTime).enqueue(
				new ApiCallback<CommentPage>() {
					@Override
					public void handleResponse(ApiResponse<CommentPage> response) {
						if (response.isSuccessful()) {
							if (response.getData().data.size() != 0) {
								// Same cursor update, reversal and scroll as in pollNewComments.
								lastCommentTime = "" + response.getData().data.get(0).createTime.getTime() / 1000;
								Collections.reverse(response.getData().data);
								commentAdapter.addComments(response.getData().data);
								mCommentListView.smoothScrollToPosition(mCommentListView.getCount() - 1);
							}
						}
						// Polling starts after any reply this callback handles, successful or
						// empty, but only from this one callback.
						startPolling();
					}
				});
	}

	private void sendComment() {
		String comment = mSayText.getText().toString();
		// Empty text shows a toast and sends nothing.
		if (TextUtils.isEmpty(comment)) {
			ToastUtils.showToastMessage(activity, "内容不能为空");
		} else {
			// The device ID is sent as the user ID, the same value sendStreamStatus sends.
			String userId = ScreenUtils.getDeviceId(activity);
			apiService.postUserComment(userId, videoId, comment, "9")
					.enqueue(new ApiCallback<BaseResponse2>() {
						@Override
						public void handleResponse(ApiResponse<BaseResponse2> response) {
							if (response.isSuccessful()) {
								// The input is cleared only when the post succeeds, keeping the
								// text for a retry; the keyboard is hidden in both cases.
								mSayText.setText("");
							} else {
								ToastUtils.showToastMessage(activity, response.getErrorMessage());
							}
							ScreenUtils.hideKeyboard(mSayText);
						}
					});
		}
	}

	private void startPolling() {
		// Checked because this runs from an asynchronous reply that may arrive after onDestroy.
		if (destroyed) {
			return;
		}
		pollExecutor = Executors.newSingleThreadScheduledExecutor();
		// First run after 3 s, then 3 s after each run ends; each run starts both asynchronous
		// requests without waiting for their replies.
		pollExecutor.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				Logger.event("pull", "---" + lastCommentTime);
				pollNewComments();
				refreshViewerCount();
			}
		}, 3, 3, TimeUnit.SECONDS);
	}

	/**
	 * Status codes used are "1" when streaming starts and "4" on destroy; the reply is ignored.
	 */
	private void sendStreamStatus(String status) {
		String userId = ScreenUtils.getDeviceId(activity);
		apiService.updateLiveState(status, streamId, userId).enqueue(new ApiCallback<BaseResponse2>() {
			@Override
			public void handleResponse(ApiResponse<BaseResponse2> response) {
			}
		});
	}

	private void refreshViewerCount() {
		apiService.getLiveInfo(streamId).enqueue(new ApiCallback<FollowStatusResponse>() {
			@Override
			public void handleResponse(ApiResponse<FollowStatusResponse> response) {
				if (response.isSuccessful()) {
					FollowStatusResponse.FollowStatus status = response.getData().data;
					// Overwrites the count first set by loadVideoInfo on each poll that succeeds.
					mVideoCount.setText(status.usercount);
				}
			}
		});
	}

	private void showEndDialog() {
		Dialog dialog = new Dialog(activity, R.style.dialog_theme);
		dialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// The dialog is centered, 140 dp tall, and as wide as the screen less a 60 dp margin.
		window.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60),
				DensityUtils.dpToPx(activity, 140));
		dialog.setCanceledOnTouchOutside(true);
		// dialog is always a Dialog here, so the VdsAgent.showDialog branch is the one taken.
		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog((Dialog) dialog);
		}
		// The views are looked up after the dialog has been shown with its content layout set.
		TextView confirm = (TextView) dialog.findViewById(R.id.black_user_enter);
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
		TextView cancel = (TextView) dialog.findViewById(R.id.black_user_cancel);
		title.setText("确定结束直播？");
		confirm.setText("确定");
		confirm.setOnClickListener(VideoDialogCancelClickListener.create(this, dialog));
		cancel.setOnClickListener(VideoDialogClickListener.create(dialog));
	}

	final void onEndConfirm(Dialog dialog, View v) {
		dialog.dismiss();
		// Finishing leads to onDestroy, which reports the end status and stops polling.
		activity.finish();
	}

	/**
	 * Only dismisses the dialog; the broadcast keeps running.
	 */
	static void onEndCancel(Dialog dialog, View v) {
		dialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly; it always asks first through the end dialog.
		showEndDialog();
	}

	// Lets the listener classes reach the private handlers.
	static void dispatchExtraClick(QiNiuVideoActivity activity, View view) {
		activity.onEndClick(view);
	}

	/**
	 * Gives other classes in the package access to the private onChatClick, as dispatchExtraClick
	 * does for onEndClick.
	 */
	static void dispatchOtherClick(QiNiuVideoActivity activity, View view) {
		activity.onChatClick(view);
	}
}
