// Stand-in (plain) for Tencent GDT ads' ADSize.
package com.qq.e.ads.banner;

public enum ADSize { BANNER }
