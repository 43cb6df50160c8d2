// Stand-in (plain) for the shop web SDK's share data of a page.
package com.mall.sdk.model;

/**
 * Holds one page's share title, description, link and image address, all fixed when built.
 */
public class ShareModel {
    private final String title;
    private final String desc;
    private final String link;
    private final String imgUrl;

    public ShareModel(String title, String desc, String link, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.link = link;
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
