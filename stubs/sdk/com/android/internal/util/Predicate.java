// Stand-in (working) for Android's hidden com.android.internal.util.Predicate, which Fresco 0.12
// uses and SDK 35's android-all no longer holds.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
