/*
 * Fixed set of feed categories. Each one carries a comma-separated list of type ids, an optional
 * subtype, a display label, a priority, and tab, extra and group strings, all exposed as public
 * final fields.
 */
package com.weltator.onfire.ui.news;

public enum NewsCategory {
  
  recommend("1,2,3,12,13,14,16,17,18,19,22", "6", "推荐", 1,"15","15",""),
  hotPost("12", null, "热帖", 2,"15","15","circle"),
  equipment("33,34,35,36,37", null, "装备", 1,"15","15",""),
  column("2,23,24,25,26,27,28", null, "专栏", 1,"15","15",""),
  perfect("3", null, "精译", 1,"15","15",""),
  topic("15", null, "专题", 3,"15","15",""), 
  video("14", null, "视频", 1,"15","15",""),
  picture("12",null,"高清图",2,"15","15","");

  public final String typeIds;
  /**
   * Null for every constant except recommend.
   */
  public final String subType;
  public final String displayName;
  public final int priority; 
  
  public final String tabId;
  
  public final String extraId; 
  
  public final String group;
  
  /**
   * Arguments bind to fields by position, so reordering parameters would swap the string values of
   * every constant without a compile error.
   */
  NewsCategory(String typeIds, String subType, String displayName, int priority,String tabId,String extraId,String group) {
    this.typeIds = typeIds;
    this.displayName = displayName;
    this.subType = subType;
    this.priority = priority;
    this.tabId=tabId;
    this.extraId=extraId;
    this.group=group;
  }
}
