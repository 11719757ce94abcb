/*
 * Holds str_pccode with two name strings, str_TypeName and str_TypeNameFull, each set on its own
 * through plain accessors.
 */
package com.mc.app.mshotel.bean;

/**
 * 获取消费的PC码
 */
public class GetPcCodeBean {

    String str_pccode;
    String str_TypeName;
    /**
     * Nothing derives this from str_TypeName or the other way round; the caller must fill both.
     */
    String str_TypeNameFull;

    public String getStr_TypeName() {
        return str_TypeName;
    }

    public void setStr_TypeName(String str_TypeName) {
        this.str_TypeName = str_TypeName;
    }

    public String getStr_pccode() {
        return str_pccode;
    }

    public String getStr_TypeNameFull() {
        return str_TypeNameFull;
    }

    public void setStr_pccode(String str_pccode) {
        this.str_pccode = str_pccode;
    }

    public void setStr_TypeNameFull(String str_TypeNameFull) {
        this.str_TypeNameFull = str_TypeNameFull;
    }
}
