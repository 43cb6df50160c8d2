/*
 * A drop-down popup that lets the user choose between two stats menus and reports the choice to a
 * SelectionListener. The constructor inflates and binds the menu, labels the first two text items
 * and hides the other two. show records the current type and sort selection, highlights the
 * matching item and opens the popup under an anchor; the showing flag blocks another show until
 * clearShowing resets it. A tap sets the type, clears the sort selection, closes the popup and
 * then notifies the listener.
 */
package com.weltator.onfire.ui.stats;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class CBAStatsPopMenu {
    private Activity activity;
    private boolean showing = false;

    private final PopupWindow popupWindow;
    private MenuType selectedType;
    private SortType selection;

    private SelectionListener listener;

    @Bind(R.id.sv_stats_menu) ScrollView mSvStatsMenu;
    @Bind(R.id.tv_tbc) TextView mTvTbc;
    @Bind(R.id.tv_tdc) TextView mTvTdc;
    @Bind(R.id.tv_pbc) TextView mTvPbc;
    @Bind(R.id.tv_pdc) TextView mTvPdc;


    public CBAStatsPopMenu(Activity activity) {
        this.activity = activity;

        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_stats_menu, null, false);
        ButterKnife.bind(this, inflate);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Wrapping a null bitmap gives a drawable that paints nothing while still giving the popup
        // a non-null background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(CBAStatsPopMenuDismissListener.create(this));

        mTvTbc.setText("球队");
        mTvTdc.setText("球员");
        mTvPbc.setVisibility(View.INVISIBLE);
        mTvPdc.setVisibility(View.INVISIBLE);
    }

    final void clearShowing() {
        this.showing = false;
    }

    public void show(View anchor, MenuType type, SortType statsGroup) {
        // Returns without showing while the activity window has no token, as before it is
        // attached.
        if (activity.getWindow().getDecorView().getWindowToken() == null) return;
        if (showing) return;

        selectedType = type;
        selection = statsGroup;
        updateSelection();
        showing = true;
        VdsAgent.showAsDropDown(popupWindow, anchor);
    }

    private void updateSelection() {
        mTvTbc.setSelected(false);
        mTvTdc.setSelected(false);
        // Type tbc highlights the first item and type pbc the second; any other type leaves both
        // items unselected.
        switch (selectedType) {
            case tbc:
                mTvTbc.setSelected(true);
                break;
            case pbc:
                mTvTdc.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R.id.tv_tbc, R.id.tv_tdc})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tbc:
                selectedType = MenuType.tbc;
                // A tap resets the sort selection to null, so the listener receives the new type
                // with no sort group.
                selection = null;
                break;
            case R.id.tv_tdc:
                selectedType = MenuType.pbc;
                selection = null;
                break;
        }
        updateSelection();
        // dismiss acts only while the popup is showing, and the listener is notified either way.
        dismiss();

        if (null != listener) {
            listener.onSelected(selectedType, selection);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelected(MenuType type, SortType group);
    }
}
