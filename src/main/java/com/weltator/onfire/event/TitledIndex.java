package com.weltator.onfire.event;

/**
 * Immutable pair of a title string and an int index, both set together.
 */
public class TitledIndex {
    public final String title;
    public final int index;

    public TitledIndex(String title, int index) {
        this.title = title;
        this.index = index;
    }
}
