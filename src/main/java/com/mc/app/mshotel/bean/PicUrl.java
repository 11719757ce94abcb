/*
 * Wraps a single picture address string, the element type of the picture lists in OrderClearInfo.
 */
package com.mc.app.mshotel.bean;

public class PicUrl {
    String PicUrl;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }
}
