/*
 * Feeds a ListView with game messages followed by a single load-more footer row. Each message
 * becomes a title, a timestamp, and either agree/deny buttons or a status label. setMessages and
 * setState replace the data or the footer state and call notifyDataSetChanged, which makes the
 * list query getCount, getItemViewType and getView again. The footer's State decides both how the
 * footer looks and whether drawing it asks the OnLoadMoreListener for more. Taps on agree or deny
 * go out through OnActionListener with the message id.
 */
package com.weltator.onfire.ui.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.MessageListResponse.Message2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewGameMessageAdapter extends BaseAdapter {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * idle requests the next page as soon as the footer is drawn. loading only shows progress.
     * error waits for a tap. disable removes the footer row altogether through getFooterCount.
     */
    public enum State {
        idle, loading, error, disable// 空闲状态，加载中，加载错误，消息全部加载完
    }

    /**
     * Starts in error, so before any setState the footer shows its tap-to-load text and drawing it
     * sends no request.
     */
    private State state = State.error;
    public OnActionListener actionListener;
    private List<Message2> messages = new ArrayList<>();
    private OnLoadMoreListener loadMoreListener;

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setState(State state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. A null argument makes addAll throw.
     */
    public void setMessages(List<Message2> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one row for the footer unless the state is disable. For example, 10 messages in
        // loading give 11 rows, and in disable give 10.
        return messages.size() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the last message belong to the footer, which has no item, so null is
        // returned.
        return position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Declaring both types lets ListView pass back only a recycled view of the same type, so
        // the getTag casts in getView get the matching holder.
        return 2;
    }

    private int getFooterCount() {
        return state == State.disable ? 0 : 1;//只要没加载完消息都显示footer
    }

    @Override
    public int getItemViewType(int position) {
        return position < messages.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == 1) {
            LoadMoreViewHolder footHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                footHolder = new LoadMoreViewHolder(convertView);
                convertView.setTag(footHolder);
            } else {
                footHolder = (LoadMoreViewHolder) convertView.getTag();
            }
            // updateState runs first, so in the idle case the listener is called before the state
            // switches to loading. setState's notifyDataSetChanged then redraws the footer as
            // loading, which does not call the listener a second time.
            footHolder.updateState(state, loadMoreListener);
            // The click listener is cleared on every bind because the footer view is recycled, and
            // only the error state puts it back.
            footHolder.mContent.setOnClickListener(null);
            if (state == State.idle) {
                setState(State.loading);
            } else if (state == State.error) {
                footHolder.mContent.setOnClickListener(this::onLoadMoreClick);//加载更多点击事件
            }
        } else {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_game_message_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Message2 message = (Message2) getItem(position);
            String type;
            if ("1".equals(message.type)) {
                type = "   邀请你加入   ";
            } else if ("2".equals(message.type)) {
                type = "   想要加入你创建的   ";
            } else {
                type = "把你请出房间: ";
            }

            viewHolder.mOneTitleText.setText(message.fromUser.screenName + type + message.roomInfo.name);

            SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // ctime is read as milliseconds since the epoch. A non-numeric value makes
            // Long.parseLong throw.
            viewHolder.mTimeText.setText(sft.format(new Date(Long.parseLong(message.ctime))));

            // Both areas start hidden because the row may be a recycled view that showed buttons
            // or a status for another message.
            viewHolder.mHandleContainer.setVisibility(View.GONE);
            viewHolder.mStatusText.setVisibility(View.GONE);
            // Messages of type "3" never show buttons or status. For other types the state string
            // decides: "1" shows agree and deny, "2" and "3" show the matching status text, and
            // any other value leaves both hidden.
            if (!"3".equals(message.type)) {
                //处理状态(1:未处理 2:已同意 3:已拒绝)
                switch (message.state) {
                    case "1":
                        viewHolder.mHandleContainer.setVisibility(View.VISIBLE);
                        // The lambdas capture this row's message, so a recycled row always reports
                        // the id of the message it currently shows.
                        viewHolder.mAgreeText.setOnClickListener(v -> onAgreeClick(message, v));
                        viewHolder.mDenyText.setOnClickListener(v -> onDenyClick(message, v));

                        break;
                    case "2":
                        viewHolder.mStatusText.setVisibility(View.VISIBLE);
                        viewHolder.mStatusText.setText("已同意");
                        break;
                    case "3":
                        viewHolder.mStatusText.setVisibility(View.VISIBLE);
                        viewHolder.mStatusText.setText("已拒绝");
                        break;
                    default:
                        break;
                }
            }
        }

        return convertView;
    }

    /**
     * Moves the footer to loading before asking for more, so the redraw shows progress and drops
     * the click listener until the next error.
     */
    void onLoadMoreClick(View v) {
        setState(State.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * actionListener must be set before any agree or deny button is tapped.
     */
    final void onAgreeClick(Message2 message2, View v) {//点击同意
        actionListener.onAction(true, message2.id);
    }

    final void onDenyClick(Message2 message2, View v) {//点击拒绝
        actionListener.onAction(false, message2.id);
    }

    static class ViewHolder {
        @Bind(R.id.new_game_title_one)
        TextView mOneTitleText;
        @Bind(R.id.new_game_time)
        TextView mTimeText;
        @Bind(R.id.new_game_message_handle_container)
        ViewGroup mHandleContainer;
        @Bind(R.id.new_game_message_agree)
        TextView mAgreeText;
        @Bind(R.id.new_game_message_deny)
        TextView mDenyText;
        @Bind(R.id.new_game_message_status)
        TextView mStatusText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar)
        ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text)
        TextView mText1;
        @Bind(R.id.load_more_content)
        View mContent;

        LoadMoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void updateState(State state, OnLoadMoreListener listener) {
            switch (state) {
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnActionListener {
        void onAction(boolean agree, String mid);//是否同意
    }
}
