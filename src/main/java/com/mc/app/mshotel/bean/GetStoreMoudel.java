/*
 * Two public String fields that also have getters and setters, so reading a field directly or
 * through its getter gives the same value.
 */
package com.mc.app.mshotel.bean;

/**
 * 获取酒店模块实体类
 */

public class GetStoreMoudel {
    public String Ing_PublishClear;
    /**
     * A String rather than a boolean or int, so any test on it is a string comparison.
     */
    public String Ing_NoIdentOrManage;

    public String getIng_NoIdentOrManage() {
        return Ing_NoIdentOrManage;
    }

    public String getIng_PublishClear() {
        return Ing_PublishClear;
    }

    public void setIng_NoIdentOrManage(String ing_NoIdentOrManage) {
        Ing_NoIdentOrManage = ing_NoIdentOrManage;
    }

    public void setIng_PublishClear(String ing_PublishClear) {
        Ing_PublishClear = ing_PublishClear;
    }
}
