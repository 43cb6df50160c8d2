/*
 * Enum of decimal size units whose convert scales a count in that unit up to bytes by multiplying
 * by the matching power of 1000 through SafeMath.multiplyClamped, passing a bound so out-of-range
 * inputs saturate at Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
package com.melvilor;

/**
 * Represents units of information size based on powers of 1000.
 *
 */
public enum ByteUnit implements SizeConverter {

      BYTES{
          @Override
          public long convert(long value) {
              return value;
          }
      },
      KILOBYTES{
          @Override
          public long convert(long value) {
              // The bound is Long.MAX_VALUE / 1000: 9223372036854775 KB still fits, while
              // 9223372036854776 KB clamps to Long.MAX_VALUE.
              return SafeMath.multiplyClamped(value, 1000, 9223372036854775L);
          }
      },
      MEGABYTES{
          @Override
          public long convert(long value) {
              return SafeMath.multiplyClamped(value, 1000_000, 9223372036854L);
          }
      },
      GIGABYTES{
          @Override
          public long convert(long value) {
              return SafeMath.multiplyClamped(value, 1000_000_000, 9223372036L);
          }
      },
      TERABYTES{
          @Override
          public long convert(long value) {
              return SafeMath.multiplyClamped(value, 1000_000_000_000L, 9223372L);
          }
      },
      PETABYTES{
          @Override
          public long convert(long value) {
              return SafeMath.multiplyClamped(value, 1000_000_000_000_000L, 9223L);
          }
      };

    private static final String[] SUFFIXES = {"B", "KB", "MB", "GB", "TB", "PB"};
}
