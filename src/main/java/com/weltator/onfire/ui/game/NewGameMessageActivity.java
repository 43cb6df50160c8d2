package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.MessageListResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.FlagHolder;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

public class NewGameMessageActivity extends ToolbarActivity {
    @Inject
    ApiService messageService;

    private NewGameMessageAdapter adapter;
    @Bind(R.id.empty_container)
    ViewGroup mEmptyMessage;
    private Activity activity;
    private String cursor = "";
    @Bind(R.id.some_user_publish_list_view)
    PullToRefreshListView mListView;
    @Bind(R.id.message_text)
    TextView mMessageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_message);
        activity = this;
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        mListView.setBackgroundColor(Color.parseColor("#08172E"));
        mMessageText.setTextColor(Color.WHITE);
        initViews();

    }

    private void initViews() {
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        loadMessages();
        adapter = new NewGameMessageAdapter();
        adapter.setState(NewGameMessageAdapter.State.loading);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMessages();
            }
        });
        adapter.setActionListener(new NewGameMessageAdapter.OnActionListener() {
            @Override
            public void onAction(boolean isBlock, String messageId) {
                if (isBlock) blockUser(messageId);
                else unblockUser(messageId);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MessageListResponse.Message2 message2 = (MessageListResponse.Message2) parent.getItemAtPosition(position);
                showDeleteDialog(message2.id);
                return true;
            }
        });

    }

    private void loadMessages() {
        messageService.getMessageRoll(cursor).enqueue(new ApiCallback<MessageListResponse>() {
            @Override
            public void handleResponse(ApiResponse<MessageListResponse> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new FlagHolder());
                    if (response.getData().messages.size() == 0) {
                        mEmptyMessage.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyMessage.setVisibility(View.GONE);
                        adapter.setMessages(response.getData().messages);
                    }
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                adapter.setState(NewGameMessageAdapter.State.disable);
            }

        });
    }

    private void blockUser(String messageId) {
        messageService.agreeMessage(messageId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    mListView.setRefreshing(true);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    private void unblockUser(String messageId) {
        messageService.refuseMessage(messageId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    mListView.setRefreshing(true);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    private void showDeleteDialog(final String messageId) {
        final Dialog mDialog;
        mDialog = new Dialog(activity, R.style.dialog_theme);
        mDialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        final TextView mDialogTitle = (TextView) mDialog.findViewById(R.id.dialog_title);
        mDialogTitle.setText("是否删除该消息？");
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60), DensityUtils.dpToPx(activity, 140));

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        final TextView mDeleteDialogEnter = (TextView) mDialog.findViewById(R.id.black_user_enter);
        final TextView mDeleteDialogCancel = (TextView) mDialog.findViewById(R.id.black_user_cancel);
        mDeleteDialogEnter.setText("确定");

        mDeleteDialogEnter.setOnClickListener(v -> confirmDelete(messageId, mDialog, v));
        mDeleteDialogCancel.setOnClickListener(v -> dismissDialog(mDialog, v));
    }

    void confirmDelete(String messageId, Dialog mDialog, View v) {
        deleteMessage(messageId);
        mDialog.dismiss();
    }

    static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    private void deleteMessage(String messageId) {
        messageService.deleteMessage(messageId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    mListView.setRefreshing(true);
                    ToastUtils.showToastMessage(activity, "消息删除成功");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }


}
