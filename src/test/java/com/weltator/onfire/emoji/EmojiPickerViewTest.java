/*
 * Checks the emoji picker on an add-comment screen fed from a server data folder. The picker opens
 * from its button and lays out five grid pages. Each tapped cell inserts a bracketed code drawn as
 * an EmojiSpan, and the delete cell removes the last whole code. EmojiconTextView draws spans only
 * for codes it knows.
 */
package com.weltator.onfire.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.commit.AddCommentActivity;

import java.time.Duration;

import org.junit.Test;

import static android.os.Looper.getMainLooper;

public class EmojiPickerViewTest extends ServerTest {

    /**
     * Builds a fresh cell from the adapter of the page's grid, found by its Integer tag, so cells
     * on pages not shown can be clicked without swiping.
     */
    private static View cell(EmojiPickerView picker, int page, int position) {
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(R.id.scrollLayout)).findViewWithTag(page);
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Counts EmojiSpans over the whole text; the cast fails if the text is not Spanned.
     */
    private static int spans(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), EmojiSpan.class).length;
    }

    @Test
    public void pickerPagesInsertCodesShownAsImagesAndDeleteKeyErases() {
        serve("src/test/resources/server/mall");
        AddCommentActivity a = start(AddCommentActivity.class, intent(AddCommentActivity.class).putExtra("articleid", "1001"));
        EmojiPickerView picker = (EmojiPickerView) a.findViewById(R.id.emoji_picker);
        EditText edit = (EditText) a.findViewById(R.id.et_content);
        assertEquals(View.GONE, picker.getVisibility());
        a.findViewById(R.id.iv_emoji).performClick();
        // The picker shows only after the main looper runs; 200 ms on its clock is enough here.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, picker.getVisibility());

        assertEquals(5, ((ViewGroup) picker.findViewById(R.id.scrollLayout)).getChildCount());
        assertEquals(5, ((ViewGroup) picker.findViewWithTag("scroller")).getChildCount());
        cell(picker, 0, 0).performClick();
        cell(picker, 4, 18).performClick();
        assertEquals("[微笑][耶哈]", edit.getText().toString());
        assertEquals(2, spans(edit.getText()));
        // On the last page, cell 19 has no image and cell 20 deletes, removing the whole last code
        // in one step and leaving one span.
        assertNull(((ImageView) cell(picker, 4, 19)).getDrawable());
        cell(picker, 4, 20).performClick();
        assertEquals("[微笑]", edit.getText().toString());
        assertEquals(1, spans(edit.getText()));

        EmojiconTextView shown = new EmojiconTextView(a);
        shown.setText("好球[赞][不存在]");
        // Only the known code gets a span; the unknown bracketed code stays plain text.
        assertEquals(1, spans(shown.getText()));
    }
}
