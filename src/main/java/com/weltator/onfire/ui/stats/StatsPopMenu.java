/*
 * Runs a focusable drop-down menu that picks a menu type and, for the pbc and pdc types, a sort
 * type, then reports the pair to an OnSortSelectedListener. A data panel and a sort panel share
 * one title and scroll view, and setSortPanelVisible swaps them. show copies the caller's current
 * choice in, highlights it and opens the matching panel; tapping pbc or pdc only opens the sort
 * panel, while tapping a final item stores the choice, dismisses and notifies. The showing flag,
 * cleared on dismiss, stops show from opening the window twice.
 */
package com.weltator.onfire.ui.stats;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.widget.IconTextView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;

public class StatsPopMenu {
    private Activity activity;
    /**
     * Built once with the inflated menu as content, wrap-content size and focus, and reused by
     * every show.
     */
    private final PopupWindow popupWindow;
    @Bind(R.id.tv_tbc)
    TextView mTvTbc;
    @Bind(R.id.tv_tdc)
    TextView mTvTdc;
    @Bind(R.id.tv_pbc)
    TextView mTvPbc;
    @Bind(R.id.tv_pdc)
    TextView mTvPdc;
    @Bind({R.id.tv_tbc, R.id.tv_tdc, R.id.tv_stats_sort_all, R.id.tv_stats_sort_zzhw, R.id.tv_stats_sort_dfhw, R.id.tv_stats_sort_xqf, R.id.tv_stats_sort_dqf, R.id.tv_stats_sort_zf})
    List<TextView> mTextViews;
    @Bind(R.id.layout_data)
    LinearLayout mLayoutData;
    @Bind(R.id.tv_stats_sort_all)
    TextView mTvStatsSortAll;
    @Bind(R.id.tv_stats_sort_zzhw)
    TextView mTvStatsSortZzhw;
    @Bind(R.id.tv_stats_sort_dfhw)
    TextView mTvStatsSortDfhw;
    @Bind(R.id.tv_stats_sort_xqf)
    TextView mTvStatsSortXqf;
    @Bind(R.id.tv_stats_sort_dqf)
    TextView mTvStatsSortDqf;
    @Bind(R.id.tv_stats_sort_zf)
    TextView mTvStatsSortZf;
    @Bind(R.id.layout_sort)
    LinearLayout mLayoutSort;
    @Bind(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @Bind(R.id.tv_stats_menu_title)
    TextView mTvStatsMenuTitle;
    @Bind(R.id.tv_stats_menu_back)
    IconTextView mTvStatsMenuBack;
    @Bind(R.id.sv_stats_menu)
    ScrollView mSvStatsMenu;

    /**
     * The last choice, kept between shows; sortType is null after tbc or tdc is picked.
     */
    private MenuType menuType;
    private SortType sortType;
    private boolean showing = false;

    public StatsPopMenu(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(this.activity).inflate(R.layout.layout_stats_menu, null, false);
        ButterKnife.bind(this, view);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An empty but non-null background lets the focusable window be dismissed by outside
        // touches and Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // Resets showing however the window closes, whether through dismiss() or by the user.
        popupWindow.setOnDismissListener(this::clearShowing);
    }

    final void clearShowing() {
        showing = false;
    }

    public void show(View anchor, MenuType type, SortType sort) {
        // Does nothing while the activity's window has no token, since a popup cannot be attached
        // without one, or while the menu is already open.
        if (activity.getWindow().getDecorView().getWindowToken() == null) {
            return;
        }
        if (showing) {
            return;
        }

        menuType = type;
        sortType = sort;
        updateSelectedState();
        updateSelection();

        // showing is set only once the popup is about to appear, so an early return above leaves
        // it false.
        showing = true;
        VdsAgent.showAsDropDown(popupWindow, anchor);
    }

    /**
     * For pbc or pdc the sort panel opens, tagged with that type; dqf and zf scroll down to the
     * sort section, the other sorts reset the scroll to the top, and a null sort leaves the scroll
     * as it was.
     */
    private void updateSelection() {
        if (menuType == MenuType.pbc || menuType == MenuType.pdc) {
            mLayoutSort.setTag(menuType);
            setSortPanelVisible(true);
            if (sortType != null) {
                switch (sortType) {
                    case all:
                    case zzhw:
                    case dfhw:
                    case xqf:
                        mSvStatsMenu.scrollTo(0, 0);
                        break;
                    case dqf:
                    case zf:
                        // Posted so the scroll runs after the layout pass that follows making the
                        // panel visible.
                        mSvStatsMenu.post(this::scrollToSortSection);
                        break;
                }
            }
        } else {
            setSortPanelVisible(false);
        }
    }

    final void scrollToSortSection() {
        // Sets the scroll offset to 96 dp converted to pixels for this screen's density, wherever
        // it was before.
        mSvStatsMenu.setScrollY(DensityUtils.dpToPx(activity, 96.0F));
    }

    /**
     * Clears every highlight first, including pbc and pdc, which mTextViews leaves out, then
     * selects one type item and at most one sort item; for example, pdc with zf leaves only mTvPdc
     * and mTvStatsSortZf selected.
     */
    private void updateSelectedState() {
        for (TextView textView : mTextViews) {
            textView.setSelected(false);
        }
        mTvPbc.setSelected(false);
        mTvPdc.setSelected(false);

        switch (menuType) {
            case tbc:
                mTvTbc.setSelected(true);
                break;
            case tdc:
                mTvTdc.setSelected(true);
                break;
            case pbc:
                mTvPbc.setSelected(true);
                break;
            case pdc:
                mTvPdc.setSelected(true);
                break;
        }

        if (sortType != null) {
            switch (sortType) {
                case all:
                    mTvStatsSortAll.setSelected(true);
                    break;
                case zzhw:
                    mTvStatsSortZzhw.setSelected(true);
                    break;
                case dfhw:
                    mTvStatsSortDfhw.setSelected(true);
                    break;
                case xqf:
                    mTvStatsSortXqf.setSelected(true);
                    break;
                case dqf:
                    mTvStatsSortDqf.setSelected(true);
                    break;
                case zf:
                    mTvStatsSortZf.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Checks isShowing so a call after the window has closed does nothing.
     */
    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R.id.tv_tbc, R.id.tv_tdc, R.id.tv_stats_sort_all, R.id.tv_stats_sort_zzhw, R.id.tv_stats_sort_dfhw, R.id.tv_stats_sort_xqf, R.id.tv_stats_sort_dqf, R.id.tv_stats_sort_zf})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tbc:
                menuType = MenuType.tbc;
                sortType = null;
                break;
            case R.id.tv_tdc:
                menuType = MenuType.tdc;
                sortType = null;
                break;
            case R.id.tv_stats_sort_all:
                // Sort items take the type from the panel's tag, which show, onPbcClick or
                // onPDcClick set. A sort choice therefore applies to whichever of pbc or pdc opened the
                // panel.
                menuType = (MenuType) mLayoutSort.getTag();
                sortType = SortType.all;
                break;
            case R.id.tv_stats_sort_zzhw:
                menuType = (MenuType) mLayoutSort.getTag();
                sortType = SortType.zzhw;
                break;
            case R.id.tv_stats_sort_dfhw:
                menuType = (MenuType) mLayoutSort.getTag();
                sortType = SortType.dfhw;
                break;
            case R.id.tv_stats_sort_xqf:
                menuType = (MenuType) mLayoutSort.getTag();
                sortType = SortType.xqf;
                break;
            case R.id.tv_stats_sort_dqf:
                menuType = (MenuType) mLayoutSort.getTag();
                sortType = SortType.dqf;
                break;
            case R.id.tv_stats_sort_zf:
                menuType = (MenuType) mLayoutSort.getTag();
                sortType = SortType.zf;
                break;
        }

        updateSelectedState();
        // dismiss fires clearShowing through the dismiss listener so the menu can open again; the
        // listener then gets the final pair, for example (pdc, dqf) after tapping pdc then dqf, or
        // (tbc, null) after tbc.
        dismiss();

        if (listener != null) {
            listener.onSortSelected(menuType, sortType);
        }
    }

    /**
     * Opens the sort panel for pbc without changing menuType, which only changes when a sort item
     * is tapped. If pbc is already current its sort stays highlighted; otherwise every sort
     * highlight is cleared so the other type's sort does not look chosen.
     */
    @OnClick(R.id.tv_pbc)
    void onPbcClick() {
        mLayoutSort.setTag(MenuType.pbc);
        if (menuType == MenuType.pbc) {
            updateSelectedState();
        } else {
            mTvStatsSortAll.setSelected(false);
            mTvStatsSortZzhw.setSelected(false);
            mTvStatsSortDfhw.setSelected(false);
            mTvStatsSortXqf.setSelected(false);
            mTvStatsSortDqf.setSelected(false);
            mTvStatsSortZf.setSelected(false);
        }
        setSortPanelVisible(true);
    }

    /**
     * Same steps as onPbcClick, for pdc.
     */
    @OnClick(R.id.tv_pdc)
    void onPDcClick() {
        mLayoutSort.setTag(MenuType.pdc);
        if (menuType == MenuType.pdc) {
            updateSelectedState();
        } else {
            mTvStatsSortAll.setSelected(false);
            mTvStatsSortZzhw.setSelected(false);
            mTvStatsSortDfhw.setSelected(false);
            mTvStatsSortXqf.setSelected(false);
            mTvStatsSortDqf.setSelected(false);
            mTvStatsSortZf.setSelected(false);
        }
        setSortPanelVisible(true);
    }

    /**
     * Returns to the data panel and leaves the tag and menuType as they were.
     */
    @OnClick(R.id.tv_stats_menu_back)
    void onBackClick() {
        setSortPanelVisible(false);
    }

    /**
     * On the data panel the back button is INVISIBLE rather than GONE, so it keeps its layout
     * space; the title text also changes with the panel.
     */
    private void setSortPanelVisible(boolean show) {
        if (show) {
            mLayoutData.setVisibility(View.GONE);
            mLayoutSort.setVisibility(View.VISIBLE);
            mTvStatsMenuBack.setVisibility(View.VISIBLE);
            mTvStatsMenuTitle.setText("按位置");
        } else {
            mLayoutData.setVisibility(View.VISIBLE);
            mLayoutSort.setVisibility(View.GONE);
            mTvStatsMenuBack.setVisibility(View.INVISIBLE);
            mTvStatsMenuTitle.setText("切换");
        }
    }

    /**
     * Called after each final choice with the stored menu type and sort type, the sort being null
     * for tbc and tdc.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(MenuType menuType, SortType sortType);
    }

    /**
     * Optional; onItemClick skips the callback while it is null.
     */
    private OnSortSelectedListener listener;

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }
}
