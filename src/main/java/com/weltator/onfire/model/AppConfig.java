/*
 * Plain Gson target for application configuration: news channels, string column names, goods
 * items, a tab group and a boolean flag. None of its fields is parceled.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    @SerializedName("chargeIntro")
    public String chargeIntro;
    @SerializedName("newsColumns")
    public ArrayList<NewsChannel> newsColumns = new ArrayList<NewsChannel>();
    @SerializedName("rumorColumns")
    public ArrayList<String> rumorColumns = new ArrayList<String>();
    @SerializedName("commentPlaceholder")
    public String commentPlaceholder;

    @SerializedName("chargeItems")
    public List<GoodsItem> chargeItems = new ArrayList<GoodsItem>();

    @SerializedName("circleTab")
    public TabGroup circleTab;
    @SerializedName("scheduleCBA")
    public boolean scheduleCBA;
}
