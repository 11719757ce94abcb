/*
 * Holds one ranking row as six String fields behind plain accessors, including the Ing_ fields,
 * which some other beans here keep as int.
 */
package com.mc.app.mshotel.bean;

/**
 * 客单积分兑换排行
 */
public class ExchgRankInfo {

    /**
     * No setter parses or validates, so a value like "12" stays text, and sorting rows by it would
     * compare strings and put "12" before "9".
     */
    private String Ing_jfid;
    private String str_jf;
    private String str_jfz;
    private String str_df;
    private String str_dfz;
    private String Ing_StoreID;

    public String getIng_jfid() {
        return Ing_jfid;
    }

    public void setIng_jfid(String ing_jfid) {
        this.Ing_jfid = ing_jfid;
    }

    public String getStr_jf() {
        return str_jf;
    }

    public void setStr_jf(String str_jf) {
        this.str_jf = str_jf;
    }

    public String getStr_jfz() {
        return str_jfz;
    }

    public void setStr_jfz(String str_jfz) {
        this.str_jfz = str_jfz;
    }

    public String getStr_df() {
        return str_df;
    }

    public void setStr_df(String str_df) {
        this.str_df = str_df;
    }

    public String getStr_dfz() {
        return str_dfz;
    }

    public void setStr_dfz(String str_dfz) {
        this.str_dfz = str_dfz;
    }

    public String getIng_StoreID() {
        return Ing_StoreID;
    }

    public void setIng_StoreID(String ing_StoreID) {
        this.Ing_StoreID = ing_StoreID;
    }
}
