/*
 * Draws one emoji drawable inline in text, scaled to a fixed height. getDrawable loads the
 * resource on first use, keeps its width in proportion to that height and sets bounds that center
 * it inside containerHeight. draw takes the drawable through a weak-reference cache and positions
 * it using those bounds and verticalOffset. The drawable field and the bounds are filled lazily,
 * so verticalOffset is 0 until getDrawable has run.
 */
package com.weltator.onfire.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

class EmojiSpan extends DynamicDrawableSpan {

    private final Context context;
    private final int resourceId;
    private final int size;

    private Drawable drawable;
    private int width;
    private int height;
    private final int containerHeight;
    private int verticalOffset;
    private WeakReference<Drawable> drawableRef;

    public EmojiSpan(Context context, int resourceId, int size, int dynamicAlignmentMode,
                     int containerHeight) {
        super(dynamicAlignmentMode);
        this.context = context;
        this.resourceId = resourceId;
        this.size = size;
        // Until we've loaded the drawable, we lie and say we're square.
        height = size;
        width = size;
        this.containerHeight = containerHeight;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resourceId);
                // Scale the width to keep the aspect ratio at the requested height.
                height = size;
                // Integer math truncates the width. With size 48 and an intrinsic size of 60x40,
                // width is 48*60/40 = 72.
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // Centers the drawable vertically within the container.
                verticalOffset = (containerHeight - height) / 2;
                // Continuing the example with containerHeight 60: offset = (60-48)/2 = 6 and
                // bounds are (0,6,72,54). A container shorter than size makes the offset negative.
                drawable.setBounds(0, verticalOffset, width, verticalOffset + height);
            } catch (Exception e) {
                // Leave the drawable unset if it cannot be loaded.
            }
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        // By default the bottom edge of the bounds lines up with the line bottom: with bottom 80
        // and bounds.bottom 54, dy is 26, so the image fills 32..80.
        int dy = bottom - b.getBounds().bottom;
        // In ALIGN_BASELINE mode this code centers the image in the line instead. With top 0,
        // bottom 80, height 48 and offset 6: centerY 40, dy = 40-24-6 = 10, and the image fills
        // 16..64. verticalOffset is subtracted because the bounds already start at that offset.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int centerY = (bottom - top) / 2 + top;
            int subtractedHeight = b.getBounds().bottom - b.getBounds().top;
            dy = centerY - subtractedHeight / 2 - verticalOffset;
        }
        // save and restore undo this translate, so later drawing on the same canvas keeps its own
        // coordinates.
        canvas.translate(x, dy);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        if (drawableRef == null || drawableRef.get() == null) {
            // Renews the weak reference when it was never set or has been cleared. getDrawable
            // returns the field it has already loaded, so the resource is not reloaded.
            drawableRef = new WeakReference<Drawable>(getDrawable());
        }
        return drawableRef.get();
    }
}
