/*
 * Tab container that inflates its own layout holding a row of tab buttons and a content frame,
 * then builds one button per adapter entry. Selecting a position highlights its button, hides
 * every existing content view and shows that position's view. The view is created through the
 * adapter on the first visit and reused afterwards. setAdapter must run before setCurrentItem,
 * which also reports analytics page transitions and notifies the listener. A button click reaches
 * setCurrentItem through onTabClicked.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.event.ShowEvent;
import com.weltator.onfire.util.Logger;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TabView extends RelativeLayout {
    /**
     * Supplies the tab count, each button's icon and title, and each tab's content view. A null
     * content view shows nothing for that tab.
     */
    public interface TabAdapter {

        int getCount();

        int getTabIconRes(int position);

        String getTabTitle(int position);

        View createTabContent(int position);
    }

    public interface OnTabSelectedListener {

        void onTabSelected(int position);
    }

    @Bind(R.id.custom_tabs)
    LinearLayout mTabs;
    @Bind(R.id.layout_content)
    FrameLayout mLayoutContent;
    /**
     * Buttons in position order, so index i matches adapter position i.
     */
    private final List<TabButtonView> tabButtons = new ArrayList<>();
    private final SparseArray<View> tabContents = new SparseArray<>();
    private TabAdapter adapter;
    /**
     * -1 means no tab is shown. setAdapter resets it so the next selection is never skipped as a
     * repeat.
     */
    private int currentItem = -1;
    /**
     * Last requested position. It is updated even when that position is already current, so a
     * repeated tap on tab 0 can be detected.
     */
    private int clickedItem = -1;

    private TabView.OnTabSelectedListener tabSelectedListener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mTabs and mLayoutContent are set by the bind call, and every other method relies on
        // them.
        inflate(context, R.layout.layout_tab_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Tears down everything built for a previous adapter: old content views leave the frame, the
     * buttons are rebuilt, and currentItem returns to -1 while clickedItem is kept. No tab is
     * shown until setCurrentItem is called.
     */
    public void setAdapter(TabAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < tabContents.size(); i++) {
            mLayoutContent.removeView(tabContents.valueAt(i));
        }
        tabContents.clear();
        currentItem = -1;
        mTabs.removeAllViews();
        tabButtons.clear();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            // Inflating with mTabs as parent but without attaching gives the button the row's
            // layout params. It is added to the row two lines later.
            TabButtonView tab = (TabButtonView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, mTabs, false);
            tab.setTabDrawableId(this.adapter.getTabIconRes(i));
            tab.setTabText(this.adapter.getTabTitle(i));
            tab.setOnClickListener(TabViewClickListener.create(this, i));
            mTabs.addView(tab);
            tabButtons.add(tab);
        }
    }

    final void onTabClicked(int position, View view) {
        setCurrentItem(position);
    }

    public void setCurrentItem(int position) {
        // Tapping tab 0 when it was also the previous request, such as a second tap on the first
        // tab, posts a ShowEvent on the default EventBus.
        if (position == 0 && clickedItem == position) {
            EventBus.getDefault().post(new ShowEvent());
        }
        clickedItem = position;
        // Re-selecting the shown tab stops here, with no analytics, visibility change or listener
        // call.
        if (currentItem == position) return;
        // Positions 0 to 4 each log a click and send an analytics event. Other positions send
        // none.
        switch (position) {
            case 0:
                Logger.event("pull", "点击了新闻");
                MobclickAgent.onEvent(getContext(), "News");
                break;
            case 1:
                Logger.event("pull", "点击了直播");
                MobclickAgent.onEvent(getContext(), "Matches");
                break;
            case 2:
                Logger.event("pull", "点击了范特西");
                MobclickAgent.onEvent(getContext(), "Fantasy");
                break;
            case 3:
                Logger.event("pull", "点击了数据");
                MobclickAgent.onEvent(getContext(), "Stats");
                break;
            case 4:
                Logger.event("pull", "点击了圈子");
                MobclickAgent.onEvent(getContext(), "Circle");
                break;
        }

        // The ending page is reported only for a valid previous index, so the first selection
        // (currentItem -1) only starts a page. position itself must index mainTabTitles.
        if (this.currentItem >= 0 && this.currentItem < ImageUtils.mainTabTitles.length) {
            MobclickAgent.onPageEnd(ImageUtils.mainTabTitles[this.currentItem]);
        }
        MobclickAgent.onPageStart(ImageUtils.mainTabTitles[position]);

        this.currentItem = position;
        for (int i = 0; i < tabButtons.size(); i++) {
            if (i != this.currentItem) {
                tabButtons.get(i).setSelected(false);
            } else {
                tabButtons.get(i).setSelected(true);
            }
        }
        // Contents are hidden rather than removed, so each tab keeps its view state across
        // switches.
        for (int i = 0; i < tabContents.size(); i++) {
            tabContents.valueAt(i).setVisibility(View.INVISIBLE);
        }
        View tabContent = tabContents.get(position);
        // A null result from the adapter is not cached, so the adapter is asked again on the next
        // visit.
        if (tabContent == null) {
            tabContent = adapter.createTabContent(position);
            if (tabContent != null) {
                tabContents.append(position, tabContent);
                mLayoutContent.addView(tabContent);
            }
        }
        if (tabContent != null) {
            tabContent.setVisibility(View.VISIBLE);
        }
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position);
        }
    }

    public View getTabView(int position) {
        return tabContents.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }
}
