/*
 * Holds one version record: an int Ing_versionCode plus String id, name, content, url and two time
 * fields, each behind plain accessors. Only Ing_versionCode is numeric, so only it can be compared
 * with < or > without parsing. The two dt_ fields are text and compare as strings.
 */
package com.mc.app.mshotel.bean;

/**
 * 获取版本实体类
 */
public class GetAppVison {

    String Ing_Pk_vesionId;
    /**
     * Defaults to 0 if never set, so comparing it against a real code such as 3 ranks an unset
     * record lower.
     */
    int Ing_versionCode;
    String str_versionName;
    String str_content;
    String str_url;
    String dt_createtime;
    String dt_modifytime;

    public int getIng_versionCode() {
        return Ing_versionCode;
    }

    public String getDt_createtime() {
        return dt_createtime;
    }

    public String getDt_modifytime() {
        return dt_modifytime;
    }

    public String getIng_Pk_vesionId() {
        return Ing_Pk_vesionId;
    }

    public String getStr_content() {
        return str_content;
    }

    public String getStr_url() {
        return str_url;
    }

    /**
     * Assigns without this; Ing_Pk_vesionId and ing_Pk_vesionId differ only in case, so the
     * parameter must keep its distinct spelling.
     */
    public void setIng_Pk_vesionId(String ing_Pk_vesionId) {
        Ing_Pk_vesionId = ing_Pk_vesionId;
    }

    public String getStr_versionName() {
        return str_versionName;
    }

    public void setDt_createtime(String dt_createtime) {
        this.dt_createtime = dt_createtime;
    }

    public void setDt_modifytime(String dt_modifytime) {
        this.dt_modifytime = dt_modifytime;
    }

    public void setIng_versionCode(int ing_versionCode) {
        Ing_versionCode = ing_versionCode;
    }

    public void setStr_content(String str_content) {
        this.str_content = str_content;
    }

    public void setStr_url(String str_url) {
        this.str_url = str_url;
    }

    public void setStr_versionName(String str_versionName) {
        this.str_versionName = str_versionName;
    }
}
