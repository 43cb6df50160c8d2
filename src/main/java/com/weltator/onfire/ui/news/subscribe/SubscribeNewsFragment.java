/*
 * Fragment that hosts a SubscribeNewsView, built in onCreateView and refreshed once in
 * onViewCreated. Between onAttach and onDetach it is registered on the default EventBus. Logout
 * and reload events reload the view's first page, but only while getUserVisibleHint returns true.
 */
package com.weltator.onfire.ui.news.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.base.BaseFragment;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.ReloadEvent;

import de.greenrobot.event.EventBus;

public class SubscribeNewsFragment extends BaseFragment {

  private SubscribeNewsView newsView;

  public static SubscribeNewsFragment newInstance() {
    return new SubscribeNewsFragment();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // EventBus delivers to the public onEvent methods below by matching their parameter type to
    // the posted event.
    EventBus.getDefault().register(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    EventBus.getDefault().unregister(this);
  }

  public void onEvent(LogoutEvent event) {
    if (getUserVisibleHint()) {
      newsView.reloadFirstPage();
    }
  }

  public void onEvent(ReloadEvent event) {
    if (getUserVisibleHint()) {
      newsView.reloadFirstPage();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The view is built with the parent container's context, so container must not be null here.
    newsView = new SubscribeNewsView(container.getContext());
    return newsView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // refresh loads the first page for a logged-in user and otherwise only shows the empty view.
    newsView.refresh();
  }
}
