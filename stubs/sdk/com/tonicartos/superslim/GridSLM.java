// Stand-in (working) for SuperSLiM's GridSLM: the grid section layout's id and the layout params
// each row carries (its section's first position, column count, header display).
package com.tonicartos.superslim;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GridSLM {

    public static final String ID = "grid";

    public static class LayoutParams extends RecyclerView.LayoutParams {
        /** How a section header shows (the stand-in lays every header full width above its section). */
        public int headerDisplay;
        int firstPosition;
        int numColumns = 1;
        String slm = ID;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams other = (LayoutParams) source;
                headerDisplay = other.headerDisplay;
                firstPosition = other.firstPosition;
                numColumns = other.numColumns;
                slm = other.slm;
            }
        }

        public static LayoutParams from(ViewGroup.LayoutParams source) {
            return new LayoutParams(source == null
                    ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : source);
        }

        public void setSlm(String id) {
            slm = id;
        }

        public void setNumColumns(int numColumns) {
            this.numColumns = Math.max(1, numColumns);
        }

        /** The adapter position of the section's header. */
        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
