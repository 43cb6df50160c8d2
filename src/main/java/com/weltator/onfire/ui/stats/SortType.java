/*
 * Six sort groups, each holding a suffix string that getSuffix returns unchanged.
 */
package com.weltator.onfire.ui.stats;

public enum SortType {
  all(""), zzhw("_1"),
  dfhw("_2"), xqf("_3"),
  dqf("_4"), zf("_5");

  private String suffix;

  SortType(String suffix) {
    this.suffix = suffix;
  }

  public String getSuffix() {
    return suffix;
  }
}
