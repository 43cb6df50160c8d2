/*
 * Shows a live play-by-play feed for one match, with a bullet-comment overlay on top. Events reach
 * the list adapter three ways: a REST load when the view is created, pull-to-refresh and adapter
 * load-more requests keyed by the adapter's first and last item, and WebSocket pushes whose JSON
 * is parsed on the main thread. After new events arrive from the socket or a refresh, the
 * adapter's first item is passed to OnEventsListener. The comment overlay loads its history
 * whenever the keyboard listener reports false. It then polls for newer comments every three
 * seconds, using lastTimestamp as a cursor in seconds. onDestroy sets the destroyed flag, closes
 * the socket and stops the poller.
 */
package com.weltator.onfire.ui.stats;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weltator.onfire.App;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Comment;
import com.weltator.onfire.model.CommentPage;
import com.weltator.onfire.model.PlayByPlayData;
import com.weltator.onfire.model.ScoreResultResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.DanMuLayout;
import com.weltator.onfire.widget.IMMListenerRelativeLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class MatchLiveFragment extends Fragment {

  /**
   * Replaced in onViewCreated by the "matchId" argument that newInstance stores; every API call
   * and the socket join message use it.
   */
  private String matchId = "";

  /**
   * Filled by the component injection in onViewCreated, which runs before initViews issues the
   * first request.
   */
  @Inject ApiService apiService;
  @Bind(R.id.empty_container) ViewGroup mContainer;
  @Bind(R.id.match_live_list_view) PullToRefreshListView mPullTorefreshListView;
  @Bind(R.id.progressbar) ProgressBar mProgessBar;
  @Bind(R.id.match_live__comment_edit) EditText mCommentEdit;
  @Bind(R.id.match_live_imm_listener) IMMListenerRelativeLayout mIMMListenerLayout;
  @Bind(R.id.match_live_dan_mu) DanMuLayout mDanMuLayout;
  @Bind(R.id.danmu_toggle) ImageView mToggleImg;
  @Bind(R.id.danmu_close) ImageView mCloseImage;
  @Bind(R.id.danmu_container) ViewGroup mDanmuContainer;
  @Bind(R.id.danmu_toggle_one) ImageView mToggleToContainer;

  /**
   * Created in the constructor, so it already exists before any view or callback touches it. Its
   * first item key is the refresh cursor and its last item key is the load-more cursor.
   */
  private MatchLiveAdapter adapter;
  /**
   * Counts keyboard-state callbacks so that the very first one does not run the input-reset block.
   */
  private int imeChangeCount = 0;
  /**
   * Empty means a new top-level comment; a clicked comment's id means a reply. It is cleared when
   * the keyboard listener reports false.
   */
  private String replyToId = "";
  private ScheduledExecutorService scheduler;
  /**
   * Written from main-thread callbacks and read on the scheduler thread, hence volatile. It holds
   * seconds as a decimal string, and empty is sent as "0".
   */
  private volatile String lastTimestamp = "";
  /**
   * Read by the background connect thread to close a socket that finished connecting after the
   * fragment was destroyed.
   */
  private volatile boolean destroyed = false;
  /**
   * Wall-clock milliseconds of the last load or refresh that returned events; refreshLatest
   * compares against it.
   */
  private long lastRefreshTime = 0;
  private OnEventsListener listener;

  /**
   * The id travels in the arguments Bundle, so a fragment the system rebuilds through the no-arg
   * constructor still finds it in onViewCreated.
   */
  public static MatchLiveFragment newInstance(String matchId) {
    MatchLiveFragment fragment = new MatchLiveFragment();
    Bundle arg = new Bundle();
    arg.putString("matchId", matchId);
    fragment.setArguments(arg);
    return fragment;
  }

  public MatchLiveFragment() {
    adapter = new MatchLiveAdapter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_match_live, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters here: connectWebSocket reads matchId, and initViews needs the injected
    // apiService and the bound views.
    matchId = getArguments().getString("matchId");
    AppComponentProvider.getComponent().inject(this);
    ButterKnife.bind(this, view);

    connectWebSocket();

    initViews();
  }

  public void setListener(OnEventsListener listener) {
    this.listener = listener;
  }

  private void initViews() {
    bindListeners();
    // Only pull-down refresh is enabled on the list; older items are fetched through the adapter's
    // load-more callback instead.
    mPullTorefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    mPullTorefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshLatest();
      }
    });
    adapter.setLoadMoreListener(new MatchLiveAdapter.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
    mPullTorefreshListView.setAdapter(adapter);
    loadInitialData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    if (socketClient.isOpen()) socketClient.close();
    mDanMuLayout.stop();
    if (scheduler != null) scheduler.shutdownNow();
  }

  /**
   * Created together with the fragment but only connected in connectWebSocket. Its callbacks run
   * on the client's own thread, not the UI thread.
   */
  private org.java_websocket.client.WebSocketClient socketClient = new org.java_websocket.client.WebSocketClient(URI.create(System.getProperty("onfire.live", "ws://live.sports-feed.example:9502"))) {


    @Override
    public void onOpen(org.java_websocket.handshake.ServerHandshake h) {
      Logger.event("pull", "开启了websocket-->" + h.getHttpStatus());
    }

    @Override
    public void onMessage(String message) {
      Logger.event("pull", "收到的消息-->" + message);
      // Adapter and view updates must happen on the UI thread, so parsing is posted to the main
      // looper.
      new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> handleMessage(message));
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

    }

    @Override
    public void onError(Exception exception) {

    }
  };

  /**
   * Expects an object whose "data" array holds events with all ten keys, including lowercase
   * "teamid". A missing key throws JSONException before addItems, so the whole batch is dropped
   * and only logged; for example, if item 2 of 3 lacks "text", none of the three are added.
   */
  private void handleMessage(String message) {
    try {
      JSONObject object = new JSONObject(message);
      JSONArray data = object.getJSONArray("data"); //每次返回为一个array

      List<PlayByPlayData.PlayEvent> temp = new ArrayList<>();

      for (int i = 0; i < data.length(); i++) {
        PlayByPlayData.PlayEvent item = new PlayByPlayData.PlayEvent();
        JSONObject o = data.getJSONObject(i);
        item.id = o.getLong("id");
        item.homeScore = o.getString("homeScore");
        item.awayScore = o.getString("awayScore");
        item.second = o.getString("second");
        item.quarter = o.getString("quarter");
        item.minute = o.getString("minute");
        item.status = o.getString("status");
        item.sequenceNum = o.getString("sequenceNum");
        item.teamId = o.getString("teamid");
        item.text = o.getString("text");
        temp.add(item);
      }

      // An empty array adds nothing and does not notify the listener.
      if (temp.size() != 0) {
        adapter.addItems(temp);
        listener.onEvent(adapter.getFirstItem());
      }
    } catch (JSONException e) {
      Logger.event("pull", "返回数据解析错误" + e.toString());
      e.printStackTrace();
    }
  }

  /**
   * Sends a join request as a Gson-serialised JSON object with keys liveType, action and matchid.
   * connectBlocking waits for the handshake, so it runs on its own thread. Exceptions from
   * connecting or sending are only printed.
   */
  private void connectWebSocket() {
    Logger.event("pull", "开始调用");
    Gson signer = new Gson();
    Map<String, String> params = new HashMap<>();
    params.put("liveType", "2");
    params.put("action", "joinMatch");
    params.put("matchid", matchId);
    String signed = signer.toJson(params);
    new Thread() {
      @Override
      public void run() {
        try {
          socketClient.connectBlocking();
          // The fragment may be destroyed while the handshake is in progress; in that case the
          // socket is closed without joining.
          if (destroyed) {
            socketClient.close();
            return;
          }
          socketClient.send(signed);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.start();
  }

  /**
   * On success, a non-empty result sets the adapter to idle and an empty one sets it to disable; a
   * failure sets it to error. The progress bar is hidden and lastRefreshTime is stamped whether or
   * not the call succeeded.
   */
  private void loadInitialData() {
    mProgessBar.setVisibility(View.VISIBLE);
    apiService.getManPbp(matchId).enqueue(new ApiCallback<PlayByPlayData>() {
      @Override
      public void handleResponse(ApiResponse<PlayByPlayData> response) {
        if (response.isSuccessful()) {
          adapter.addItems(response.getData().events);
          if (response.getData().events.size() != 0) {
            mContainer.setVisibility(View.GONE);
            adapter.setLoadState(MatchLiveAdapter.LoadState.idle);
          } else {
            mContainer.setVisibility(View.VISIBLE);
            adapter.setLoadState(MatchLiveAdapter.LoadState.disable);
          }
          // Recomputes emptiness from the adapter itself, so items already held from earlier
          // socket pushes decide the final visibility.
          updateEmptyView();
        } else {
          adapter.setLoadState(MatchLiveAdapter.LoadState.error);
        }
        mProgessBar.setVisibility(View.GONE);
        lastRefreshTime = new Date().getTime();
      }
    });
  }

  private void updateEmptyView() {
    if (adapter.isDataEmpty()) {
      mContainer.setVisibility(View.VISIBLE);
    } else {
      mContainer.setVisibility(View.GONE);
    }
  }

  /**
   * An empty first key means nothing is loaded yet, so the spinner is just finished without a
   * request.
   */
  private void refreshLatest() {
    if ("".equals(adapter.getFirstItemKey())) {
      mPullTorefreshListView.onRefreshComplete();
      mPullTorefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      return;
    }
    apiService.refreshManPbp(matchId, adapter.getFirstItemKey()).enqueue(new ApiCallback<PlayByPlayData>() {
      @Override
      public void handleResponse(ApiResponse<PlayByPlayData> response) {
        if (response.isSuccessful()) {
          adapter.addItems(response.getData().events);
          if (response.getData().events.size() != 0) {
            listener.onEvent(adapter.getFirstItem());
            lastRefreshTime = new Date().getTime();
          } else {
            // nothing new for over a minute: reload the whole list
            long curTime = new Date().getTime();
            // For example, with lastRefreshTime at 10 000 and curTime at 75 000, the gap of 65 000
            // exceeds 60 000, so the full list reloads. A failed response skips this branch but
            // still ends the spinner.
            if (curTime - lastRefreshTime > 60 * 1000) {
              loadInitialData();
              lastRefreshTime = curTime;
            }
          }
          updateEmptyView();
        }
        mPullTorefreshListView.onRefreshComplete();
        mPullTorefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      }
    });
  }

  /**
   * Pages backwards from the last item's key. An empty page disables further load-more, and a
   * failure leaves the adapter in the error state.
   */
  private void loadMore() {
    Logger.event("pull", "加载更多" + adapter.getLastItemKey());
    apiService.getMoreManPbp(matchId, adapter.getLastItemKey()).enqueue(new ApiCallback<PlayByPlayData>() {
      @Override
      public void handleResponse(ApiResponse<PlayByPlayData> response) {
        if (response.isSuccessful()) {
          adapter.addItems(response.getData().events);
          if (response.getData().events.size() == 0) {
            adapter.setLoadState(MatchLiveAdapter.LoadState.disable);
          } else {
            adapter.setLoadState(MatchLiveAdapter.LoadState.idle);
          }
        } else {
          adapter.setLoadState(MatchLiveAdapter.LoadState.error);
        }
        mProgessBar.setVisibility(View.GONE);
      }
    });
  }

  private void bindListeners() {
    mToggleToContainer.setOnClickListener(this::showDanmu);
    mToggleImg.setOnClickListener(this::showCommentInput);

    mIMMListenerLayout.setImmListener(new IMMListenerRelativeLayout.ImmStateListener() {
      @Override
      public void onKeyboardStateChanged(boolean state) {
        // On every false callback after the first, the input is hidden and the reply target, hint
        // and text are reset. The comment overlay is then shown again.
        if (imeChangeCount != 0 && !state) {
          mCommentEdit.setVisibility(View.INVISIBLE);
          replyToId = "";
          mCommentEdit.setHint("发弹幕");
          mCommentEdit.setText("");
          mDanmuContainer.setVisibility(View.VISIBLE);
          mToggleToContainer.setVisibility(View.INVISIBLE);
        }
        // Every false callback reloads the history, and through it restarts polling.
        if (!state) {
          loadDanmuHistory();
        }
        if (state) {
          mDanmuContainer.setVisibility(View.INVISIBLE);
        }
        imeChangeCount++;
      }
    });

    mCloseImage.setOnClickListener(this::hideDanmu);


    // Clicking a bullet comment opens the input as a reply to that comment, and replyToId routes
    // sendComment to the reply call.
    mDanMuLayout.setCommentCallBack(new DanMuLayout.CommentCallback() {
      @Override
      public void onCommentClick(Comment comment) {
        mCommentEdit.setVisibility(View.VISIBLE);
        mToggleToContainer.setVisibility(View.INVISIBLE);
        mCommentEdit.requestFocus();
        ScreenUtils.showKeyboard(mCommentEdit);
        mCommentEdit.setHint("回复" + comment.user.nickname);
        replyToId = comment.commentId;
      }
    });

    mCommentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4 is the IME "send" action
        if (4 == actionId) {
          // Blank text keeps the keyboard open and shows a toast. The action still returns true,
          // so the IME does not handle it further.
          if (TextUtils.isEmpty(mCommentEdit.getText().toString())) {
            ToastUtils.showToastMessage(mCommentEdit.getContext(), "内容不能为空");
          } else {
            ScreenUtils.hideKeyboard(mCommentEdit);
            sendComment();
          }
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Clears the overlay and fetches the first page with an empty cursor. Unlike loadDanmuHistory,
   * it neither sets lastTimestamp nor starts polling.
   */
  final void showDanmu(View view) {
    mDanmuContainer.setVisibility(View.VISIBLE);
    mDanMuLayout.clearAll();
    mToggleToContainer.setVisibility(View.INVISIBLE);
    apiService.getComments(matchId, 0, "").enqueue(new ApiCallback<CommentPage>() {
      @Override
      public void handleResponse(ApiResponse<CommentPage> response) {
        if (response.isSuccessful()) {
          List<Comment> data = response.getData().data;
          if (data.size() != 0) mDanMuLayout.setCommentData(data);
        }
      }
    });
  }

  void showCommentInput(View view) {
    mCommentEdit.setVisibility(View.VISIBLE);
    mToggleToContainer.setVisibility(View.INVISIBLE);
    mCommentEdit.requestFocus();
    ScreenUtils.showKeyboard(mCommentEdit);
  }

  /**
   * Only hides the overlay and shows the toggle; polling keeps running.
   */
  void hideDanmu(View view) {
    mDanmuContainer.setVisibility(View.INVISIBLE);
    mToggleToContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Chooses the call by replyToId: empty sends a top-level comment, otherwise a reply to that
   * comment id. Either result is shown as a toast, and the input text is cleared later by the
   * keyboard listener rather than here.
   */
  private void sendComment() {
    String deviceInfo = ScreenUtils.getDeviceId(App.getInstance());
    String content = mCommentEdit.getText().toString();
    if (TextUtils.isEmpty(replyToId)) {
      apiService.replyToComment(matchId, content, "", "", deviceInfo).enqueue(new ApiCallback<ScoreResultResponse>() {
        @Override
        public void handleResponse(ApiResponse<ScoreResultResponse> response) {
          if (!response.isSuccessful()) {
            ToastUtils.showToastMessage(mCommentEdit.getContext(), response.getErrorMessage());
          } else {
            ToastUtils.showToastMessage(mCommentEdit.getContext(), "发布成功");
          }
        }
      });
    } else {
      apiService.replyToCommentWithParent(matchId, replyToId, content, "", "", deviceInfo).enqueue(new ApiCallback<ScoreResultResponse>() {
        @Override
        public void handleResponse(ApiResponse<ScoreResultResponse> response) {
          if (!response.isSuccessful()) {
            ToastUtils.showToastMessage(mCommentEdit.getContext(), response.getErrorMessage());
          } else {
            ToastUtils.showToastMessage(mCommentEdit.getContext(), "发布成功");
          }
        }
      });
    }
  }

  /**
   * Shuts down any earlier executor first, so repeated calls leave a single poller. The 3-second
   * delay counts from when each run enqueues its request, not from when the response arrives.
   */
  private void startPolling() {
    if (scheduler != null) {
      scheduler.shutdownNow();
    }
    scheduler = Executors.newSingleThreadScheduledExecutor();
    scheduler.scheduleWithFixedDelay(new Runnable() {
      @Override
      public void run() {
        String cursor = lastTimestamp;
        if (TextUtils.isEmpty(cursor)) cursor = "0";
        apiService.getNewestComments(matchId, "12", cursor).enqueue(new ApiCallback<CommentPage>() {
          @Override
          public void handleResponse(ApiResponse<CommentPage> response) {
            if (response.isSuccessful()) {
              List<Comment> data = response.getData().data;
              if (data.size() != 0) {
                // Milliseconds become whole seconds by integer division; for example, a createTime
                // of 5 500 ms gives "5".
                lastTimestamp = "" + data.get(0).createTime.getTime() / 1000;
                mDanMuLayout.setNewestData(data);
              }
            }
          }
        });
      }
    }, 0, 3, TimeUnit.SECONDS);
  }

  /**
   * Polling starts after this response whether or not it succeeded, from lastTimestamp or from "0"
   * if it is still empty.
   */
  private void loadDanmuHistory() {
    apiService.getComments(matchId, 0, "").enqueue(new ApiCallback<CommentPage>() {
      @Override
      public void handleResponse(ApiResponse<CommentPage> response) {
        if (response.isSuccessful()) {
          List<Comment> data = response.getData().data;
          if (data.size() != 0) {
            mDanMuLayout.setCommentData(data);
            Logger.event("pull","---@@@@@@@@@@@@@@@@@00"+data.get(0).createTime.getTime() / 1000);
            lastTimestamp = "" + data.get(0).createTime.getTime() / 1000;
          }
        }
        startPolling();
      }
    });
  }

  /**
   * This method and the three after it keep the superclass behaviour and also report the
   * fragment's visibility changes to VdsAgent.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    VdsAgent.onFragmentHiddenChanged(this, hidden);
  }

  @Override
  public void onPause() {
    super.onPause();
    VdsAgent.onFragmentPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    VdsAgent.onFragmentResume(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
  }

  /**
   * Receives the adapter's first item after new events are added from the socket or a refresh. It
   * is called without a null check, so setListener must run before events arrive.
   */
  public interface OnEventsListener {
    void onEvent(PlayByPlayData.PlayEvent event);
  }
}
