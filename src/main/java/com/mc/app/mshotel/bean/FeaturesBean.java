/*
 * Pairs str_TypeCode with str_TypeName, both Strings, through plain accessors; nothing ties the
 * two together, so each must be set on its own.
 */
package com.mc.app.mshotel.bean;

/**
 * 客房特征实体类
 */
public class FeaturesBean {

    private String str_TypeName;
    private String str_TypeCode;

    public String getStr_TypeCode() {
        return str_TypeCode;
    }

    public void setStr_TypeCode(String str_TypeCode) {
        this.str_TypeCode = str_TypeCode;
    }

    public String getStr_TypeName() {
        return str_TypeName;
    }

    public void setStr_TypeName(String str_TypeName) {
        this.str_TypeName = str_TypeName;
    }
}
