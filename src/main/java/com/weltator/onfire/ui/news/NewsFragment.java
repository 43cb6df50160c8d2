/*
 * Shows one NewsChannel in a NewsView and delays the markIdle call until the fragment's view
 * exists and the fragment is visible to the user. The viewCreated and dataLoaded flags, set by
 * onViewCreated, onDestroyView and setUserVisibleHint, make loadIfVisible fire once per created
 * view. While attached, the fragment also receives ShowEvent posts from the default EventBus.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.base.BaseFragment;
import com.weltator.onfire.event.ShowEvent;

import de.greenrobot.event.EventBus;

public class NewsFragment extends BaseFragment {

    private NewsView newsView;
    private NewsChannel newsColumn;

    private boolean viewCreated = false;
    private boolean dataLoaded = false;

    /**
     * The channel travels in the arguments Bundle, so it must be Parcelable. It is read back in
     * onViewCreated, including after the framework recreates the fragment.
     */
    public static NewsFragment newInstance(NewsChannel newsColumn) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_column", newsColumn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each ShowEvent posted while the fragment is registered. Only an
     * instance whose user visible hint is true starts refreshing; other instances ignore the
     * event.
     */
    public void onEvent(ShowEvent event){
        if(getUserVisibleHint())
            newsView.startRefreshing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newsView = new NewsView(container.getContext());
        return newsView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        newsColumn = getArguments().getParcelable("news_column");

        newsView.setNewsColumn(newsColumn);

        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so that a view created later loads again once it is visible.
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    // Loads once, after the view exists and the page is visible to the user
    private void loadIfVisible() {
        if (!dataLoaded && getUserVisibleHint() && viewCreated) {
            // Set before loading so later visibility changes never trigger a second load for this
            // view.
            dataLoaded = true;
            newsView.markIdle();
        }
    }
}
