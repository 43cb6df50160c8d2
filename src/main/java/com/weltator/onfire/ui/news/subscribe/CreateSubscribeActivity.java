/*
 * Loads every tag group and the user's current tags in one request, then draws a first section of
 * subscribed tags followed by one section per group, with each tag shown as a button. Tapping a
 * button sends a subscribe or unsubscribe request. It then flips the tag's selected flag, moves
 * the tag object between selectedTags and its group's list, and redraws every section from those
 * two lists. The two lists are the only state, and the screen is rebuilt from them after each tap.
 * Leaving through the toolbar's left menu or the back key posts a ReloadEvent so that
 * subscribed-news listeners can refetch.
 */
package com.weltator.onfire.ui.news.subscribe;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ReloadEvent;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.TagResponse;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CreateSubscribeActivity extends ToolbarActivity {

  /**
   * Holds this activity so the anonymous callbacks can pass it as the Context for inflation and
   * toasts.
   */
  private Activity activity;
  private ViewGroup container;
  /**
   * Tags drawn in the first, subscribed section; updateSelection moves the same tag objects
   * between this list and the groups' tag lists.
   */
  private List<TagResponse.UserTag> selectedTags = new ArrayList<>();
  private List<TagResponse.TagGroup> groups = new ArrayList<>();

  /**
   * Set by the members injector during onCreate's inject call, so it is null before that call.
   */
  ApiService apiService;
  AppSettings accountManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_subscribe);
    activity = this;
    // Injection has to run before fetchData, which uses apiService right away.
    AppComponentProvider.getComponent().inject(this);
    container = (ViewGroup) findViewById(R.id.subscribe_container);
    fetchData();
  }

  private void fetchData() {
    // leftMenu is not declared here, so it comes from ToolbarActivity; this listener is attached
    // before the tag request is sent.
    leftMenu.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onLeftMenuClick(v);
      }
    });
    apiService.getAllTags().enqueue(new ApiCallback<TagResponse>() {
      @Override public void handleResponse(ApiResponse<TagResponse> response) {
        if (response.isSuccessful()) {
          TagResponse.TagPayload payload = response.getData().data;
          // fetchData is called only from onCreate, so both lists are empty when these appends
          // run.
          groups.addAll(payload.tagGroups);
          selectedTags.addAll(payload.userTags);
          renderSections();
        } else {
          ToastUtils.showToastMessage(activity, response.getErrorMessage());
        }
      }
    });
  }

  private void onLeftMenuClick(View v) {
    EventBus.getDefault().post(new ReloadEvent());
    finish();
  }

  private void renderSections() {
    // Removing the old views first lets every toggle call this again without stacking duplicate
    // sections.
    container.removeAllViews();
    // Passing true draws these buttons as selected; addSection skips empty lists, so with no
    // subscriptions the first section is not shown at all.
    addSection("我的订阅", selectedTags, true);
    for (TagResponse.TagGroup group : groups) {
      addSection(group.name, group.tags, false);
    }
  }

  private void addTagButton(final TagResponse.UserTag tag, final ViewGroup parent,
      boolean subscribed) {
    // attachToRoot is false because the button is added to parent explicitly below, after it is
    // styled.
    final TextView view =
        (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_create_subscribe_button,
            parent, false);
    view.setText(tag.name);
    // The flag is overwritten from the section being drawn, so after each render it matches the
    // list the tag is drawn from.
    tag.selected = subscribed;
    if (tag.selected) {
      view.setBackgroundResource(R.drawable.subscribe_select_bg);
      view.setTextColor(Color.parseColor("#0071c7"));
    } else {
      view.setBackgroundResource(R.drawable.subscribe_un_select_bg);
      view.setTextColor(Color.parseColor("#6a6a6a"));
    }
    parent.addView(view);
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleTag(tag, v);
      }
    });
  }

  /**
   * The request is sent before the local state changes, and the redraw does not wait for it. For
   * example, tapping an unselected tag in group A calls subscribe(id), sets selected to true,
   * moves the tag from A's list into selectedTags, and redraws it in the first section.
   */
  private void toggleTag(TagResponse.UserTag tag, View v) {
    if (tag.selected) {
      unsubscribe(tag.id);
    } else {
      subscribe(tag.id);
    }
    tag.selected = !tag.selected;
    updateSelection(tag.selected, tag);
    // The tapped view v is discarded; every button is recreated by the full redraw.
    renderSections();
  }

  // Moves the tag between the subscribed list and the group it belongs to.
  private void updateSelection(boolean selected, TagResponse.UserTag tag) {
    // Groups are matched by tag.groupid equals group.id. When no group matches, an unselected tag
    // is removed from selectedTags and added to no group, so it disappears from the screen.
    if (selected) {
      selectedTags.add(tag);
      for (TagResponse.TagGroup group : groups) {
        if (tag.groupid.equals(group.id)) {
          group.tags.remove(tag);
        }
      }
    } else {
      selectedTags.remove(tag);
      for (TagResponse.TagGroup group : groups) {
        if (tag.groupid.equals(group.id)) {
          group.tags.add(tag);
        }
      }
    }
  }

  private void addSection(final String title, final List<TagResponse.UserTag> tags,
      boolean subscribed) {
    // An empty list produces no section, not even its header.
    if (tags.size() != 0) {
      View child = LayoutInflater.from(activity)
          .inflate(R.layout.layout_subcribe_item, container, false);
      FlowLayout selectedContainer =
          (FlowLayout) child.findViewById(R.id.create_subscribe_un_select_container);
      final TextView titleView = (TextView) child.findViewById(R.id.subscribe_title);
      TextView handle = (TextView) child.findViewById(R.id.subscribe_title_handle);
      if (subscribed) {
        handle.setText("点击取消订阅");
      } else {
        handle.setText("点击添加订阅");
      }
      titleView.setText(title);
      container.addView(child);
      for (TagResponse.UserTag tag : tags) {
        addTagButton(tag, selectedContainer, subscribed);
      }
    }
  }

  private void subscribe(String id) {
    // Any response, including a failure, leaves the local toggle as it is; the callback body is
    // empty.
    apiService.subscribeTag(accountManager.getUserInfo().userId, id)
        .enqueue(new ApiCallback<BaseResponse2>() {
          @Override public void handleResponse(ApiResponse<BaseResponse2> response) {

          }
        });
  }

  private void unsubscribe(String id) {
    apiService.unsubscribeTag(accountManager.getUserInfo().userId, id)
        .enqueue(new ApiCallback<BaseResponse2>() {
          @Override public void handleResponse(ApiResponse<BaseResponse2> response) {

          }
        });
  }

  @Override public void onBackPressed() {
    // The event is posted right after super.onBackPressed, so listeners are notified while this
    // screen closes.
    super.onBackPressed();
    EventBus.getDefault().post(new ReloadEvent());
  }
}
