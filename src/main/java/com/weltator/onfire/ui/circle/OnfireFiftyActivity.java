/*
 * Shows the ranked contributors returned by api.getOfRankIndex() in a list, followed by a footer
 * row that reflects the state of the request. initView enqueues the request, builds a fresh
 * OnfireFiftyAdapter in the loading state and wires up the row click. A successful response fills
 * the adapter and moves it to disable, which removes the footer. A failed one moves it to error,
 * which makes the footer tappable, and that tap calls initView again through the retry listener.
 * Item rows and the footer are told apart by position: every position past the last item is the
 * footer.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ContributionListResponse;
import com.weltator.onfire.model.FeedResponse2;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen showing a ranked contribution list, fetched once from api.getOfRankIndex() and again from
 * the error footer. Tapping a ranked row opens that user's page.
 */
public class OnfireFiftyActivity extends BaseActivity {
    /**
     * Keeps a reference to this screen so the anonymous click listener, where this means the
     * listener, can pass the activity to IntentRouter.
     */
    private Activity activity;

    private TextView closeText;
    private ListView listView;
    private OnfireFiftyAdapter adapter;

    @Inject
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before initView looks up its views. Injection must also run
        // before initView, because initView calls api straight away.
        setContentView(R.layout.activity_onfire_fifty);
        AppComponentProvider.getComponent().inject(this);
        initView();
    }

    private void initView() {
        closeText = (TextView) findViewById(R.id.close_text);
        listView = (ListView) findViewById(R.id.onfire_fifty_list_view);

        // Tapping the close label only finishes the screen.
        closeText.setOnClickListener(this::onCloseClick);

        // The callback reads the adapter field, which is assigned a few lines below, so it relies
        // on the response being delivered after initView has returned.
        api.getOfRankIndex().enqueue(new ApiCallback<ContributionListResponse>() {
            @Override
            public void handleResponse(ApiResponse<ContributionListResponse> apiResponse) {
                // A success replaces the rows and sets disable, so getFooterCount drops to zero
                // and only ranked rows remain. Any failure leaves the rows as they were and shows
                // the tap-to-retry footer.
                if (apiResponse.isSuccessful()) {
                    adapter.setItems(apiResponse.getData().data);
                    adapter.setLoadState(OnfireFiftyAdapter.OnfireFiftyLoadState.disable);
                } else {
                    adapter.setLoadState(OnfireFiftyAdapter.OnfireFiftyLoadState.error);
                }
            }
        });

        adapter = new OnfireFiftyAdapter();
        // Retrying reruns the whole setup: view lookup, a new request, a new adapter and new
        // listeners, so a retry starts from an empty list.
        adapter.retryListener = this::initView;
        listView.setAdapter(adapter);
        // Starting in loading shows the spinner footer until the callback arrives, instead of the
        // adapter's initial error state.
        adapter.setLoadState(OnfireFiftyAdapter.OnfireFiftyLoadState.loading);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // getItemAtPosition returns the adapter's getItem, which is null for the footer
                // position, so tapping the footer never opens a user page.
                ContributionListResponse.ContributionItem item = (ContributionListResponse.ContributionItem) parent.getItemAtPosition(position);

                if (item != null) {
                    IntentRouter.openSomeUser(activity, item.userInfo.userId,0);
                }
            }
        });

    }

    void onCloseClick(View closeBtn) {
        finish();
    }

    /**
     * Lists the ranked items followed by at most one footer row. Positions below items.size() are
     * items (view type 0); anything at or past it is the footer (type 1).
     */
    static class OnfireFiftyAdapter extends BaseAdapter {
        public enum OnfireFiftyLoadState {idle, loading, error, disable}

        /**
         * Starts at error, so the footer would show its tap prompt until the activity sets
         * loading.
         */
        private OnfireFiftyLoadState loadState = OnfireFiftyLoadState.error;
        private OnfireFiftyRetryListener retryListener;
        /**
         * setItems clears this list and copies the given entries into it, rather than keeping the
         * caller's list.
         */
        private List<ContributionListResponse.ContributionItem> items = new ArrayList<>();

        public void setLoadState(OnfireFiftyLoadState loadState) {
            this.loadState = loadState;
            notifyDataSetChanged();
        }

        public void setItems(List<ContributionListResponse.ContributionItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With 50 items the count is 51 while loading or on error, and 50 once disabled.
            return items.size() + getFooterCount();
        }

        @Override
        public Object getItem(int position) {
            // The footer has no data item, so its position yields null.
            return position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let the list recycle footer rows and item rows separately. This way a
            // convertView handed to getView always matches the layout its position needs, and the
            // tag casts hold.
            return 2;
        }

        // The footer row is dropped once loading is disabled
        private int getFooterCount() {
            if (loadState == OnfireFiftyLoadState.disable) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 items, positions 0 to 2 are type 0 and position 3 is the footer.
            return position < items.size() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 1) {
                LoadMoreViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                    holder = new LoadMoreViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (LoadMoreViewHolder) convertView.getTag();
                }
                // bindState may itself call the retry listener when the state is idle.
                holder.bindState(loadState, retryListener);
                // Footer views are recycled, so the listener is cleared first. Only the error
                // branch below re-attaches one, so a loading footer cannot be tapped.
                holder.mContent.setOnClickListener(null);

                // An idle footer has just fired a retry in bindState. Switching to loading
                // notifies the list, which rebinds the footer as loading, so the retry runs once
                // rather than on every redraw.
                if (loadState == OnfireFiftyLoadState.idle) {
                    setLoadState(OnfireFiftyLoadState.loading);
                } else if (loadState == OnfireFiftyLoadState.error) {
                    holder.mContent.setOnClickListener(this::onLoadMoreClick);
                }

            } else {
                OnfireFiftyItemViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_onfire_fifty_item, parent, false);
                    holder = new OnfireFiftyItemViewHolder();
                    holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.onfire_fifty_avatar);
                    holder.nameView = (TextView) convertView.findViewById(R.id.onfire_fifty_name);
                    holder.rankImage = (SimpleDraweeView) convertView.findViewById(R.id.onfire_fifty_rank_img);
                    holder.rankView = (TextView) convertView.findViewById(R.id.onfire_fifty_rank);
                    convertView.setTag(holder);
                } else {
                    holder = (OnfireFiftyItemViewHolder) convertView.getTag();
                }

                // The view type guarantees position < items.size() here, so item is not null.
                ContributionListResponse.ContributionItem item = (ContributionListResponse.ContributionItem) getItem(position);
                FeedResponse2.UserRef user = item.userInfo;

                // TextUtils.isEmpty also covers null, so a missing avatar URL skips the image
                // call.
                if (!TextUtils.isEmpty(user.avatarUrl)) {
                    holder.avatar.setImageURI(Uri.parse(user.avatarUrl));
                }
                holder.nameView.setText(user.screenName);
                holder.rankView.setText(item.contributionValue);
                // The rank image is chosen by position + 1: the first row gets rank image 1, so
                // the order of items decides each rank.
                holder.rankImage.setImageURI(Uri.parse(String.format("http://oss.cdn.example/app/images/user_rank_%d.png", position + 1)));
            }

            return convertView;
        }

        /**
         * Caches the four child views of an item row in the view's tag, so recycled rows skip the
         * findViewById lookups.
         */
        static class OnfireFiftyItemViewHolder {
            SimpleDraweeView avatar;
            TextView nameView;
            TextView rankView;
            SimpleDraweeView rankImage;
        }

        /**
         * ButterKnife.bind fills these fields through the matching ViewBinder, which fails if any
         * of the three ids is missing from the footer layout.
         */
        static class LoadMoreViewHolder {
            @Bind(R.id.load_more_progressBar) ProgressBar mProgressBar1;
            @Bind(R.id.load_more_text) TextView mText1;
            @Bind(R.id.load_more_content) View mContent;

            LoadMoreViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Only the idle case has a side effect: besides showing the spinner, it calls the
             * retry listener. The disable case hides the text view instead of changing its text.
             */
            void bindState(OnfireFiftyLoadState state, OnfireFiftyRetryListener retryListener) {
                switch (state) {
                    case error:
                        mProgressBar1.setVisibility(View.GONE);
                        mText1.setText("点击加载更多");
                        break;
                    case idle:
                        mProgressBar1.setVisibility(View.VISIBLE);
                        mText1.setText("加载中...");
                        if (retryListener != null) retryListener.onRetry();
                        break;
                    case loading:
                        mProgressBar1.setVisibility(View.VISIBLE);
                        mText1.setText("加载中...");
                        break;
                    case disable:
                        mProgressBar1.setVisibility(View.GONE);
                        mText1.setVisibility(View.GONE);
                        break;
                }
            }
        }

        /**
         * The activity implements this with initView, so a retry restarts the whole fetch.
         */
        public interface OnfireFiftyRetryListener {
            void onRetry();
        }

        /**
         * Setting loading first redraws the footer with a spinner and no click listener. The
         * listener then starts the retry.
         */
        void onLoadMoreClick(View view) {
            setLoadState(OnfireFiftyLoadState.loading);
            if (retryListener != null) retryListener.onRetry();
        }
    }
}
