/*
 * Holds a channel code, a channel name and Ing_pk_LimtID, all as Strings with plain accessors.
 */
package com.mc.app.mshotel.bean;

/**
 * 控房渠道实体类
 */
public class FitLimitChannelBean {

    String str_Channel; //渠道号码
    String str_ChannelName; //渠道名
    /**
     * A String despite the Ing_ prefix, so any comparison of ids is done on text; nothing here
     * parses or checks it.
     */
    String Ing_pk_LimtID;

    public String getIng_pk_LimtID() {
        return Ing_pk_LimtID;
    }

    public String getStr_Channel() {
        return str_Channel;
    }

    public String getStr_ChannelName() {
        return str_ChannelName;
    }

    /**
     * Assigns without this; only the lower-case parameter name separates it from the field.
     */
    public void setIng_pk_LimtID(String ing_pk_LimtID) {
        Ing_pk_LimtID = ing_pk_LimtID;
    }

    public void setStr_Channel(String str_Channel) {
        this.str_Channel = str_Channel;
    }

    public void setStr_ChannelName(String str_ChannelName) {
        this.str_ChannelName = str_ChannelName;
    }
}
