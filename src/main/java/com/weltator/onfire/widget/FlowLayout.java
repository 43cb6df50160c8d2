/*
 * Places children one after another along lines that wrap when the next child would pass the
 * available size: as rows when orientation is 0, as columns otherwise. onMeasure does all the
 * work. It measures each visible child, decides its line and stores the child's top-left corner in
 * the child's LayoutParams; onLayout only reads those positions, so it depends on a preceding
 * measure pass. The gap after a child comes from its own LayoutParams when set and from the
 * layout-wide default otherwise. A child can force a new line with breakBefore. With debug drawing
 * on, spacing and break markers are painted over each child.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.R;

public class FlowLayout extends ViewGroup {

    /**
     * Default gaps in pixels after each child, along and across a line. They apply when a child's
     * LayoutParams leaves its own value unset.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    // 0 lays children out in rows, any other value in columns
    private int orientation = 0;

    /**
     * When true, drawChild paints spacing and break markers after every child.
     */
    private boolean debugDraw = false;

    /**
     * Simple constructor to use when creating a view from code.
     */
    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     * @param context Activity context
     * @param attrs An AttributeSet
     *
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style. This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating. For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyle</var>; this allows the
     * theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     * @param context Activity context
     * @param attrs An AttributeSet
     * @param defStyle The default style to apply to this view. If 0, no style
     *        will be applied (beyond what is included in the theme). This may
     *        either be an attribute resource, whose value will be retrieved
     *        from the current theme, or an explicit style resource.
     *
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }


    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The space available inside the padding. With an UNSPECIFIED mode this size sets no
        // limit, and the wrap test below ignores it.
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        final int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // "Extent" runs along a line and "cross" runs across lines, so one loop serves both
        // orientations: rows use width as the extent and columns use height.
        final int maxExtent;
        final int extentMode;
        if (orientation == 0) {
            maxExtent = maxWidth;
            extentMode = widthMode;
        }
        else {
            maxExtent = maxHeight;
            extentMode = heightMode;
        }

        int childIndex;
        // lineCrossWithSpacing is the largest child cross size plus its cross spacing on the
        // current line, and it is added to startCross at the next wrap. lineCross is the same
        // value without spacing. It feeds the total, so the last line adds no trailing gap.
        int lineCrossWithSpacing = 0;
        int lineCross = 0;
        // startExtent is where the next child would begin on the current line, already past the
        // previous child's spacing. startCross is where the current line begins.
        int startExtent = 0;
        int startCross = 0;
        int totalExtent = 0;
        int totalCross = 0;

        final int childCount = getChildCount();
        for (childIndex = 0; childIndex < childCount; childIndex++) {
            final View child = getChildAt(childIndex);
            // GONE children take no space and get no new position.
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // Each child is measured against the whole inner size, not against the room left
                // on its line.
                int widthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                        lp.width);
                int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                        lp.height);
                child.measure(widthSpec, heightSpec);

                final int horizontalSpacing = getHorizontalSpacing(lp);
                final int verticalSpacing = getVerticalSpacing(lp);

                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                final int childExtent;
                final int childCross;
                final int extentSpacing;
                final int crossSpacing;

                if (orientation == 0) {
                    childExtent = childWidth;
                    childCross = childHeight;
                    extentSpacing = horizontalSpacing;
                    crossSpacing = verticalSpacing;
                }
                else {
                    childExtent = childHeight;
                    childCross = childWidth;
                    extentSpacing = verticalSpacing;
                    crossSpacing = horizontalSpacing;
                }

                // nextExtent is where this child ends if it stays on the line; the spacing after
                // it is excluded, so a child may end exactly at maxExtent. Example: with a 100 px
                // inner width, 10 px spacing and three 40 px children, the first two end at 40 and
                // 90. The third would end at 140, so it wraps and ends at 40, and the x positions
                // come out as 0, 50 and 0.
                int nextExtent = startExtent + childExtent;

                int pastSpacingExtent = nextExtent + extentSpacing;
                startExtent = pastSpacingExtent;

                // start a new line when requested or when the child does not fit
                final int nextCross;
                // A first child that wraps leaves no empty line behind, because startCross grows
                // by lineCrossWithSpacing, which is still 0 at that point.
                if (lp.breakBefore || (extentMode != MeasureSpec.UNSPECIFIED && (nextExtent > maxExtent))) {
                    lineCross = childCross;
                    nextCross = childCross + crossSpacing;
                    startExtent = childExtent + extentSpacing;
                    startCross = startCross + lineCrossWithSpacing;
                    nextExtent = childExtent;
                } else {
                    nextCross = lineCrossWithSpacing;
                }

                lineCrossWithSpacing = Math.max(nextCross, childCross + crossSpacing);
                lineCross = Math.max(lineCross, childCross);

                int lex;
                int ley;


                // The top-left corner is the child's end minus its extent along the line, plus the
                // line's start across it, offset by the leading padding.
                if (orientation == 0) {
                    lex = getPaddingLeft() + nextExtent - childWidth;
                    ley = getPaddingTop() + startCross;
                }
                else {
                    lex = getPaddingLeft() + startCross;
                    ley = getPaddingTop() + nextExtent - childHeight;
                }

                // Stored here for onLayout, which positions children from nothing else.
                lp.setPosition(lex, ley);

                totalExtent = Math.max(totalExtent, nextExtent);
                // Assigned rather than maxed, because lines only move forward, so the line of the
                // last visible child sets the total.
                totalCross = startCross + lineCross;
            }
        }

        final int width;
        final int height;

        if (orientation == 0) {
            width = getPaddingLeft() + getPaddingRight() + totalExtent;
            height = totalCross + getPaddingBottom() + getPaddingTop();
        } else {
            // In column mode these two variables hold the vertical and horizontal sizes
            // respectively, each with its matching padding. The call below swaps them back into
            // width and height.
            width = getPaddingBottom() + getPaddingTop() + totalExtent;
            height = totalCross + getPaddingLeft() + getPaddingRight();
        }

        if (orientation == 0) {
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    resolveSize(height, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(height, widthMeasureSpec),
                    resolveSize(width, heightMeasureSpec));
        }
    }

    private int getVerticalSpacing(LayoutParams lp) {
        return lp.hasVerticalSpacing() ? lp.verticalSpacing : verticalSpacing;
    }

    private int getHorizontalSpacing(LayoutParams lp) {
        return lp.hasHorizontalSpacing() ? lp.horizontalSpacing : horizontalSpacing;
    }


    /**
     * Positions come only from the last onMeasure. The bounds passed in are not used, and child
     * coordinates are relative to this view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.positionX, lp.positionY,
                    lp.positionX + child.getMeasuredWidth(), lp.positionY + child.getMeasuredHeight());
        }

    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Markers are drawn after the child, so they appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugMarkers(canvas, child);
        return more;
    }

    /**
     * Returning false for other LayoutParams types makes ViewGroup convert them through
     * generateLayoutParams when a child is added. The casts in onMeasure and onLayout then find
     * this class.
     */
    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return createLayoutParams(lp);
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Only width and height come from the source. Spacing stays unset and breakBefore stays false.
     */
    protected LayoutParams createLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices 0 to 3 are positions in the FlowLayout styleable array, read as horizontal
        // spacing, vertical spacing, orientation and the debug flag. Any attribute that is missing
        // keeps a default of 0 or false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            orientation = a.getInteger(2, 0);
            debugDraw = a.getBoolean(3, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    /**
     * Draws the debug markers (if any) in a View's Layout Params.
     */
    private void drawDebugMarkers(Canvas canvas, View child) {
        // Yellow arrows mark a child's own spacing and green arrows the layout default. A red tick
        // marks breakBefore on the child's leading edge for the current orientation.
        if (debugDraw) {
            final Paint emptyPaint = createPaint(Color.YELLOW);
            final Paint debugPaint = createPaint(Color.GREEN);
            final Paint breakPaint = createPaint(Color.RED);

            final LayoutParams params = (LayoutParams) child.getLayoutParams();

            // Spacing arrows point right from the right edge and down from the bottom edge
            // whatever the orientation, each with a 4 px head.
            if (params.horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2.0f);
                canvas.drawLine(x, y, x + params.horizontalSpacing, y, emptyPaint);
                canvas.drawLine(x + params.horizontalSpacing - 4.0f, y - 4.0f,
                        x + params.horizontalSpacing, y, emptyPaint);
                canvas.drawLine(x + params.horizontalSpacing - 4.0f, y + 4.0f,
                        x + params.horizontalSpacing, y, emptyPaint);
            } else if (horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2.0f);
                canvas.drawLine(x, y, x + horizontalSpacing, y, debugPaint);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, debugPaint);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, debugPaint);
            }

            if (params.verticalSpacing > 0) {
                float x = child.getLeft() + (child.getWidth() / 2.0f);
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + params.verticalSpacing, emptyPaint);
                canvas.drawLine(x - 4.0f, y + params.verticalSpacing - 4.0f, x, y + params.verticalSpacing,
                        emptyPaint);
                canvas.drawLine(x + 4.0f, y + params.verticalSpacing - 4.0f, x, y + params.verticalSpacing,
                        emptyPaint);
            } else if (verticalSpacing > 0) {
                float x = child.getLeft() + (child.getWidth() / 2.0f);
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, debugPaint);
                canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, debugPaint);
                canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, debugPaint);
            }

            // In row mode the tick is a 12 px vertical stroke at the left edge; in column mode it
            // is a horizontal stroke at the top edge.
            if (params.breakBefore) {
                if (orientation == 0) {
                    float x = child.getLeft();
                    float y = child.getTop() + (child.getHeight() / 2.0f);
                    canvas.drawLine(x, y - 6.0f, x, y + 6.0f, breakPaint);
                }
                else {
                    float x = child.getLeft() + (child.getWidth() / 2.0f);
                    float y = child.getTop();
                    canvas.drawLine(x - 6.0f, y, x + 6.0f, y, breakPaint);
                }
            }
        }
    }

    /**
     * Builds an anti-aliased paint with a 2 px stroke, which every marker uses.
     */
    private Paint createPaint(int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(2.0f);
        return p;
    }


    /**
     * Holds per-child settings plus the position computed by onMeasure. The outer class reads
     * these private fields directly.
     */
    @SuppressWarnings({"JavaDoc", "UnusedDeclaration"})
    public static class LayoutParams extends android.view.ViewGroup.LayoutParams {

        // Sentinel meaning the spacing was not set, so the layout-wide default applies.
        private static int UNSET = -1;

        private int horizontalSpacing = UNSET;
        private int verticalSpacing = UNSET;

        private boolean breakBefore = false;

        // Top-left corner in this layout's coordinates, written by onMeasure and read by onLayout.
        private int positionX;
        private int positionY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Creates a new set of layout parameters with the specified values.
         *
         * @param context Application context
         * @param attrs Set of attributes
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            readAttributes(context, attrs);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != UNSET;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != UNSET;
        }

        public void setPosition(int x, int y) {
            positionX = x;
            positionY = y;
        }

        /**
         * Parses the individual attributes from an XML tag.
         * @param a XML attributes
         */
        private void readAttributes(Context c, AttributeSet a) {
            // A missing spacing attribute returns UNSET. hasHorizontalSpacing or
            // hasVerticalSpacing then stays false, and onMeasure falls back to the layout default.
            TypedArray t = c.obtainStyledAttributes(a, R.styleable.FlowLayout_LayoutParams);
            try {
                horizontalSpacing = t.getDimensionPixelSize(1, UNSET);
                verticalSpacing = t.getDimensionPixelSize(2, UNSET);
                breakBefore = t.getBoolean(0, false);
            } finally {
                t.recycle();
            }
        }
    }
}
