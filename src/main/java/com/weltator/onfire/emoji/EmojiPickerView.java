/*
 * Builds a paged emoji keyboard inside a ScrollLayout with one GridView page for every 20 emoji.
 * Each cell either inserts that emoji's code into the attached EditText at the cursor or, in the
 * last cell, sends a delete key. attach must run before openPicker, hidePicker or any grid
 * drawing, because those use the stored activity and editText. openPicker hides the soft keyboard
 * and shows the panel 150 ms later, and hidePicker hides the panel and restores resize mode.
 */
package com.weltator.onfire.emoji;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.widget.ScrollLayout;

public class EmojiPickerView extends LinearLayout {

    /**
     * A single instance is made per picker and is installed on the container passed to attach, so
     * that container animates its layout changes.
     */
    private final LayoutTransition layoutTransition = new LayoutTransition();
    private EditText editText;
    private Activity activity;
    @Bind(R.id.scrollLayout)
    ScrollLayout mScrollLayout;

    public EmojiPickerView(Context context) {
        this(context, null);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_emoji_picker, this);
        // Must follow inflate, because binding looks up R.id.scrollLayout among the children just
        // inflated; mScrollLayout is null until this line.
        ButterKnife.bind(this);

        mScrollLayout.setIndicatorImages(R.drawable.keyboard_dot, R.drawable.keyboard_dot_selected);

        // 20 emojis per page
        int emojiconPagesNum = (int) Math.ceil(EmojiParser.resourceIds.size() / 20.0);
        // With 45 emoji, 45 / 20.0 = 2.25 rounds up to 3 pages, and the last page holds 5 emoji
        // and 15 empty cells.
        for (int i = 0; i < emojiconPagesNum; i++) {
            final View itemView = View.inflate(mScrollLayout.getContext(), R.layout.emoji_grid, null);
            final GridView gridView = (GridView) itemView.findViewWithTag("gridview");

            // A transparent ColorDrawable as selector shows no highlight when a cell is pressed.
            gridView.setSelector(new ColorDrawable(0));
            // Replaces the "gridview" tag the grid was found by, so this runs only after the
            // lookup above.
            gridView.setTag(i);
            gridView.setAdapter(new EmojiAdapter(i));
            mScrollLayout.addView(itemView);
        }
    }

    /**
     * Also sets the LayoutTransition on targetView.
     */
    public void attach(Activity activity, ViewGroup targetView, EditText editText) {
        this.editText = editText;
        this.activity = activity;
        targetView.setLayoutTransition(layoutTransition);
    }

    public void openPicker() {
        ScreenUtils.hideKeyboard(editText);
        // setSoftInputMode below runs at once, while showPanel runs on this view's queue 150 ms
        // after the call.
        postDelayed(this::showPanel, 150);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    final void showPanel() {
        setVisibility(View.VISIBLE);
    }

    public void hidePicker() {
        setVisibility(View.GONE);
        // Restores SOFT_INPUT_ADJUST_RESIZE, undoing the always-hidden mode that openPicker set.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * One adapter per page; page selects the slice of EmojiParser.resourceIds that the page shows.
     */
    class EmojiAdapter extends BaseAdapter {
        private int page;

        public EmojiAdapter(int page) {
            this.page = page;
        }

        // 20 emojis plus the delete key in the last cell
        @Override
        public int getCount() {
            // Always 21, even on a partly filled last page, so the delete key keeps the same cell
            // on every page.
            return 21;
        }

        @Override
        public Object getItem(int position) {
            if (position == 20) {
                return R.drawable.selector_emoji_delete_icon;
            } else {
                // Page 2, position 5 gives index 45; with 45 emoji (indices 0 to 44) that returns
                // null and the cell stays empty.
                int i = page * 20 + position;
                return (EmojiParser.resourceIds.size() > i) ? EmojiParser.resourceIds.get(i) : null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View itemView;
            if (convertView == null) {
                itemView = activity.getLayoutInflater().inflate(R.layout.emoji_image_view, parent, false);
            } else {
                itemView = convertView;
            }

            // Null items get image 0, which clears the drawable, and no click listener is set on
            // them here.
            if (getItem(position) != null) {
                ((ImageView) itemView).setImageResource((Integer) getItem(position));
                if (position == 20) {
                    itemView.setOnClickListener(this::onDeleteClick);
                } else {
                    itemView.setOnClickListener(v -> onEmojiClick(position, v));
                }

            } else {
                ((ImageView) itemView).setImageResource(0);
            }
            return itemView;
        }

        /**
         * Sends only an ACTION_DOWN KEYCODE_DEL event to the EditText.
         */
        final void onDeleteClick(View view) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

        final void onEmojiClick(int position, View view) {
            int start = editText.getSelectionStart();
            // Uses the same page * 20 + position index into EmojiParser.codes that getItem uses
            // into resourceIds, and inserts at the selection start.
            editText.getText().insert(start, EmojiParser.codes.get(page * 20 + position));
        }
    }
}
