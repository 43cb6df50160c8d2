package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain holder, neither Parcelable nor Serializable. Lists start empty, circleTab and the
 * strings start null, and scheduleCBA reads false until set.
 */
public class AppConfig {
    @c_2(a = "chargeIntro")
    public String chargeIntro;
    @c_2(a = "newsColumns")
    public ArrayList<NewsChannel> newsColumns = new ArrayList<NewsChannel>();
    @c_2(a = "rumorColumns")
    public ArrayList<String> rumorColumns = new ArrayList<String>();
    @c_2(a = "commentPlaceholder")
    public String commentPlaceholder;

    @c_2(a = "chargeItems")
    public List<GoodsItem> chargeItems = new ArrayList<GoodsItem>();

    @c_2(a = "circleTab")
    public TabGroup circleTab;
    @c_2(a = "scheduleCBA")
    public boolean scheduleCBA;
}
