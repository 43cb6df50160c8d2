/*
 * Multiplies a long by a factor, saturating to the long limits once its magnitude exceeds the
 * caller's bound.
 */
package com.melvilor;

final class SafeMath {

    static long multiplyClamped(long value, long mul, long maxValue){
        if(value > maxValue){
            return Long.MAX_VALUE;
        }
        if(value < -maxValue){
            return Long.MIN_VALUE;
        }
        return value * mul;
    }

}
