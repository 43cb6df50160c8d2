package com.melvilor;

/**
 * Converts an amount in one unit of information size to bytes.
 */
public interface SizeConverter {

    long convert(long value);
}
