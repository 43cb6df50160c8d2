/*
 * Four stats menu scopes, each pairing a short code with a display label, returned by getCode and
 * getLabel.
 */
package com.weltator.onfire.ui.stats;

public enum MenuType {
  tbc("TBC", "球队-常规数据"), tdc("TDC", "球队-进阶数据"),
  pbc("PBC", "球员-常规数据"), pdc("PDC", "球员-进阶数据");

  String code;
  String label;

  MenuType(String code, String label) {
    this.code = code;
    this.label = label;
  }

  public String getCode() {
    return code;
  }

  public String getLabel() {
    return label;
  }
}
