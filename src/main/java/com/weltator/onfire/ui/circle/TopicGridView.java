/*
 * Renders one topic group as a titled block with two GridViews of topics. mCloseView holds at most
 * the first eight topics, mOpenView holds the full list, and a text toggle flips which of the two
 * is visible. The constructor inflates the layout into the view itself and binds its fields, so
 * bindTopic can be called right after construction. Tapping a topic in either grid opens its
 * detail through IntentRouter.openHotDetail. The expanded flag is per-view state that only the
 * toggle's click listener changes.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.router.IntentRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TopicGridView extends RelativeLayout {

    @Bind(R.id.topic_name) TextView mNameText;
    @Bind(R.id.topic_grid_view) GridView mOpenView;
    @Bind(R.id.topic_grid_close) GridView mCloseView;
    @Bind(R.id.circle_open_or_close_togger) TextView mOpenOrCloseText;

    /**
     * false means collapsed; each toggle click flips it, then sets which grid shows and what the
     * toggle says.
     */
    private boolean expanded = false;

    public TopicGridView(Context context) {
        this(context, null);
    }

    public TopicGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root adds the layout's children to this RelativeLayout, which
        // must happen before ButterKnife.bind(this) can find their ids.
        inflate(context, R.layout.layout_circle_grid, this);

        ButterKnife.bind(this);
    }

    public void bindTopic(TopicsResponse.TopicGroup group, boolean isDefault) {
        mNameText.setText(group.name);

        final TopicGridViewAdapter closeViewAdapter = new TopicGridViewAdapter();
        mOpenView.setAdapter(closeViewAdapter);

        List<TopicsResponse.Topic> closeList = new ArrayList<>();

        // Example: with 12 topics, closeList gets indices 0 to 7 and the toggle keeps its layout
        // visibility. With 8 or fewer, all topics are copied and the toggle is hidden because
        // there is nothing more to reveal.
        if (group.topicList.size() > 8) {

            for (int i = 0; i < 8; i++) {
                closeList.add(group.topicList.get(i));
            }

        } else {
            mOpenOrCloseText.setVisibility(View.GONE);
            closeList.addAll(group.topicList);
        }

        // The default group, which is the first one in TopicFragment, hides the toggle whatever
        // its size.
        if (isDefault) {
            mOpenOrCloseText.setVisibility(View.GONE);
        }
        // Grid visibility is set only on clicks, so before the first click both grids show as the
        // layout defines. After a click the toggle shows the first label when expanded and the
        // second when collapsed.
        mOpenOrCloseText.setOnClickListener(v -> {
            expanded = !expanded;
            mOpenView.setVisibility(expanded ? View.VISIBLE : View.GONE);
            mCloseView.setVisibility(expanded ? View.GONE : View.VISIBLE);
            mOpenOrCloseText.setText(expanded ? "收起" : "展开");
        });

        // The short list feeds mCloseView, which is given this adapter just below.
        closeViewAdapter.setData(closeList);

        mCloseView.setAdapter(closeViewAdapter);
        mCloseView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The item comes from the clicked grid's own adapter, so the same code serves
                // either grid.
                TopicsResponse.Topic topic = (TopicsResponse.Topic) parent.getItemAtPosition(position);
                IntentRouter.openHotDetail(parent.getContext(), topic);
            }
        });

        mOpenView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                TopicsResponse.Topic topic = (TopicsResponse.Topic) parent.getItemAtPosition(position);
                IntentRouter.openHotDetail(parent.getContext(), topic);
            }
        });

        // mOpenView ends up with this adapter, which holds the full topic list, and with the
        // listener below; these replace the adapter and listener set on it earlier in this method.
        final TopicGridViewAdapter openViewAdapter = new TopicGridViewAdapter();
        mOpenView.setAdapter(openViewAdapter);
        openViewAdapter.setData(group.topicList);
        mOpenView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                TopicsResponse.Topic topic = (TopicsResponse.Topic) parent.getItemAtPosition(position);
                IntentRouter.openHotDetail(parent.getContext(), topic);
            }
        });
    }

}
