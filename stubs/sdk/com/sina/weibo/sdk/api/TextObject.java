// Stand-in (plain) for the Sina Weibo SDK's TextObject: the text part of a share message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class TextObject {
    public String identify;
    public String text;
    public Bitmap thumb;

    public void setThumbImage(Bitmap bitmap) {
        thumb = bitmap;
    }
}
